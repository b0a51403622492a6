/*
 * Temporarily reveals the consent screen's six PIN boxes after a tap, working on the boxes and
 * text sizes of the activity held by the click listener.
 */
package com.melvebex;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.quavero.EditTextRefresher;

/**
 * Shows the PIN digits for 1000 ms and then masks them again. Each tick reapplies plain text at
 * size plainTextSize, and onFinish restores password masking at size passwordTextSize. Timers
 * from repeated taps overlap: an earlier timer's onFinish masks the boxes, and a later timer still
 * running shows them again on its next tick until it finishes too.
 */
public final class PinRevealTimer extends CountDownTimer {
    /**
     * Kept only to reach the listener's activity field.
     */
    public final PinRevealClickListener clickListener;

    public PinRevealTimer(PinRevealClickListener clickListener) {
        // The timer runs 1000 ms with a 100 ms interval, so onTick fires about ten times and
        // onFinish once. Its callbacks run on the thread that created it, here the UI thread of
        // the click handler.
        super(1000L, 100L);
        this.clickListener = clickListener;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Each box gets the same steps in the same order: swap the transformation method, refresh
        // the box through EditTextRefresher, then set the size. setTextSize reads the value in
        // scaled pixels, so plainTextSize 14 gives 14sp digits.
        clickListener.activity.pinBox1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextRefresher.refresh(clickListener.activity.pinBox1);
        clickListener.activity.pinBox1.setTextSize(clickListener.activity.plainTextSize);

        clickListener.activity.pinBox2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextRefresher.refresh(clickListener.activity.pinBox2);
        clickListener.activity.pinBox2.setTextSize(clickListener.activity.plainTextSize);

        clickListener.activity.pinBox3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextRefresher.refresh(clickListener.activity.pinBox3);
        clickListener.activity.pinBox3.setTextSize(clickListener.activity.plainTextSize);

        clickListener.activity.pinBox4.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextRefresher.refresh(clickListener.activity.pinBox4);
        clickListener.activity.pinBox4.setTextSize(clickListener.activity.plainTextSize);

        clickListener.activity.pinBox5.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextRefresher.refresh(clickListener.activity.pinBox5);
        clickListener.activity.pinBox5.setTextSize(clickListener.activity.plainTextSize);

        clickListener.activity.pinBox6.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextRefresher.refresh(clickListener.activity.pinBox6);
        clickListener.activity.pinBox6.setTextSize(clickListener.activity.plainTextSize);
    }

    @Override
    public final void onFinish() {
        // Mirrors onTick: PasswordTransformationMethod hides the digits again and
        // passwordTextSize, 45 unless changed, is restored. Every box is handled on each call, so
        // a box typed into during the reveal also ends up masked.
        clickListener.activity.pinBox1.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextRefresher.refresh(clickListener.activity.pinBox1);
        clickListener.activity.pinBox1.setTextSize(clickListener.activity.passwordTextSize);

        clickListener.activity.pinBox2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextRefresher.refresh(clickListener.activity.pinBox2);
        clickListener.activity.pinBox2.setTextSize(clickListener.activity.passwordTextSize);

        clickListener.activity.pinBox3.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextRefresher.refresh(clickListener.activity.pinBox3);
        clickListener.activity.pinBox3.setTextSize(clickListener.activity.passwordTextSize);

        clickListener.activity.pinBox4.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextRefresher.refresh(clickListener.activity.pinBox4);
        clickListener.activity.pinBox4.setTextSize(clickListener.activity.passwordTextSize);

        clickListener.activity.pinBox5.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextRefresher.refresh(clickListener.activity.pinBox5);
        clickListener.activity.pinBox5.setTextSize(clickListener.activity.passwordTextSize);

        clickListener.activity.pinBox6.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextRefresher.refresh(clickListener.activity.pinBox6);
        clickListener.activity.pinBox6.setTextSize(clickListener.activity.passwordTextSize);
    }
}
