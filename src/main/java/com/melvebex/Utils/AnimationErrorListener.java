package com.melvebex.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.melvebex.R;

/**
 * Falls back to the bundled clock animation when the requested animation fails to load.
 */
public final class AnimationErrorListener implements LottieListener<Throwable> {
    public final LottieAnimationView animationView;

    public AnimationErrorListener(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public final void onResult(Throwable result) {
        animationView.setAnimation(R.raw.clockwithborders_tpt);
    }
}
