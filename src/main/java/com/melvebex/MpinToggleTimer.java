/*
 * Shows the six PIN cells of the listener's activity as plain text for a while, then masks them
 * again. Once started, CountDownTimer calls onTick at each interval and onFinish once at the end,
 * on the thread that started it. Both methods reach the views and the two text sizes through
 * toggleListener.activity, so that activity and its six pinBox fields must exist before the first
 * tick.
 */
package com.melvebex;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

/**
 * Reveals the six PIN digits while the timer runs, then masks them again. Every tick re-applies
 * the reveal. Moving the selection to the end keeps the cursor after the text when the
 * transformation changes.
 */
public class MpinToggleTimer extends CountDownTimer {

    /**
     * Set once in the constructor and never replaced. It is the only path to the views, so a null
     * listener or activity fails on the first tick.
     */
    public final MpinToggleClickListener toggleListener;

    /**
     * millisInFuture is the total run time and countDownInterval is the spacing between ticks. For
     * example, 2000 and 500 give about four ticks, then onFinish.
     */
    public MpinToggleTimer(MpinToggleClickListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.toggleListener = listener;
    }

    /**
     * millisUntilFinished is ignored, so every tick writes the same state. Repeated calls change
     * nothing after the first, and a late tick still shows the digits.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // With the 1000 ms / 100 ms timer from the click listener, this runs about ten times over
        // roughly one second.
        toggleListener.activity.pinBox1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        // The length is read after the transformation is swapped. An empty cell gives 0, which is
        // still a valid cursor position.
        toggleListener.activity.pinBox1.setSelection(toggleListener.activity.pinBox1.getText().length());
        // plainTextSize is read again on every tick, so a change to it on the activity shows up at
        // the next tick.
        toggleListener.activity.pinBox1.setTextSize(toggleListener.activity.plainTextSize);

        toggleListener.activity.pinBox2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        toggleListener.activity.pinBox2.setSelection(toggleListener.activity.pinBox2.getText().length());
        toggleListener.activity.pinBox2.setTextSize(toggleListener.activity.plainTextSize);

        toggleListener.activity.pinBox3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        toggleListener.activity.pinBox3.setSelection(toggleListener.activity.pinBox3.getText().length());
        toggleListener.activity.pinBox3.setTextSize(toggleListener.activity.plainTextSize);

        toggleListener.activity.pinBox4.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        toggleListener.activity.pinBox4.setSelection(toggleListener.activity.pinBox4.getText().length());
        toggleListener.activity.pinBox4.setTextSize(toggleListener.activity.plainTextSize);

        toggleListener.activity.pinBox5.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        toggleListener.activity.pinBox5.setSelection(toggleListener.activity.pinBox5.getText().length());
        toggleListener.activity.pinBox5.setTextSize(toggleListener.activity.plainTextSize);

        toggleListener.activity.pinBox6.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        toggleListener.activity.pinBox6.setSelection(toggleListener.activity.pinBox6.getText().length());
        toggleListener.activity.pinBox6.setTextSize(toggleListener.activity.plainTextSize);
    }

    /**
     * This runs only when the timer reaches its end. Calling cancel() on a CountDownTimer skips
     * onFinish, so the cells would stay in the revealed state.
     */
    @Override
    public void onFinish() {
        // Masking returns with the larger pass, so the dots fill the cell again.
        toggleListener.activity.pinBox1.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The same cursor-at-end step as in onTick. It keeps typing appending after the existing
        // digit once the dots return.
        toggleListener.activity.pinBox1.setSelection(toggleListener.activity.pinBox1.getText().length());
        // The mask, cursor and size steps mirror onTick in order. Each of the six cells is handled
        // on its own, so a change to one block leaves the others as they are.
        toggleListener.activity.pinBox1.setTextSize(toggleListener.activity.passwordTextSize);

        toggleListener.activity.pinBox2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        toggleListener.activity.pinBox2.setSelection(toggleListener.activity.pinBox2.getText().length());
        toggleListener.activity.pinBox2.setTextSize(toggleListener.activity.passwordTextSize);

        toggleListener.activity.pinBox3.setTransformationMethod(PasswordTransformationMethod.getInstance());
        toggleListener.activity.pinBox3.setSelection(toggleListener.activity.pinBox3.getText().length());
        toggleListener.activity.pinBox3.setTextSize(toggleListener.activity.passwordTextSize);

        toggleListener.activity.pinBox4.setTransformationMethod(PasswordTransformationMethod.getInstance());
        toggleListener.activity.pinBox4.setSelection(toggleListener.activity.pinBox4.getText().length());
        toggleListener.activity.pinBox4.setTextSize(toggleListener.activity.passwordTextSize);

        toggleListener.activity.pinBox5.setTransformationMethod(PasswordTransformationMethod.getInstance());
        toggleListener.activity.pinBox5.setSelection(toggleListener.activity.pinBox5.getText().length());
        toggleListener.activity.pinBox5.setTextSize(toggleListener.activity.passwordTextSize);

        toggleListener.activity.pinBox6.setTransformationMethod(PasswordTransformationMethod.getInstance());
        toggleListener.activity.pinBox6.setSelection(toggleListener.activity.pinBox6.getText().length());
        toggleListener.activity.pinBox6.setTextSize(toggleListener.activity.passwordTextSize);
    }
}
