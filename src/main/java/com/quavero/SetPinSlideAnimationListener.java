/*
 * Switches a BottomSheetSetPin sheet to its next panel when a slide-out animation ends. The
 * outgoing view is hidden, the confirm slider is shown locked in the disabled color, the header
 * title changes, and the incoming view is shown and animated in.
 */
package com.quavero;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.melvebex.Fragment.BottomSheetSetPin;
import com.melvebex.R;

public final class SetPinSlideAnimationListener implements Animation.AnimationListener {
    public final View hideView;
    public final BottomSheetSetPin pin;
    public final View showView;
    public final Animation showAnimation;

    public SetPinSlideAnimationListener(BottomSheetSetPin pin, RelativeLayout hideView, LinearLayout showView, TranslateAnimation showAnimation) {
        this.pin = pin;
        this.hideView = hideView;
        this.showView = showView;
        this.showAnimation = showAnimation;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        hideView.setVisibility(View.GONE);
        // The slider is made visible but locked, with its outer and icon colors both set to the
        // disabled color, so it starts unusable on the new panel.
        pin.confirmSlider.setVisibility(View.VISIBLE);
        pin.confirmSlider.setLocked(true);
        pin.confirmSlider.setOuterColor(
            ContextCompat.getColor(
                pin.getContext(),
                R.color.tpt_slide_disable_color));
        pin.confirmSlider.setIconColor(
            ContextCompat.getColor(
                pin.getContext(),
                R.color.tpt_slide_disable_color));
        pin.headerTitle.setText(
            pin.getContext()
                .getString(
                    R.string.SET_MPIN_tpt));
        // The incoming view is made visible before its animation starts, so the slide-in is drawn;
        // this happens only after the previous animation has ended.
        showView.setVisibility(View.VISIBLE);
        showView.startAnimation(showAnimation);
    }
}
