/*
 * Makes a view visible and starts a given animation on it when run.
 */
package com.quavero;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public final class ShowAndAnimateRunnable implements Runnable {
    public final Animation animation;
    public final View view;

    public ShowAndAnimateRunnable(LinearLayout linearLayout, TranslateAnimation translateAnimation) {
        this.view = linearLayout;
        this.animation = translateAnimation;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Visibility is set first so the animation plays on a view that is drawn.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }
}
