/*
 * Runs a one-second reveal of the six MPIN boxes of a BottomSheetAuthentication, which it reaches
 * through the RevealClickListener that created it. Every onTick switches all six boxes to plain
 * text at plainTextSize, and onFinish switches them back to masked text at passwordTextSize. Each
 * click creates and starts its own timer, so overlapping clicks run timers side by side. A later
 * timer's ticks can then show the digits again after an earlier timer's onFinish has masked them.
 */
package com.melvebex.Fragment;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.quavero.EditTextRefresher;

// Shows the MPIN digits while ticking and masks them again when finished
public final class RevealTimer extends CountDownTimer {

    /**
     * This is the timer's only path to the fields and text sizes; the timer holds no other state.
     */
    public final RevealClickListener clickListener;

    public RevealTimer(RevealClickListener listener) {
        // The timer runs 1000 ms in total at 100 ms intervals. onTick fires roughly every 100 ms,
        // at most about ten times, and onFinish fires once when the second has passed.
        // CountDownTimer posts these callbacks on the Looper of the thread that built it, which
        // for a click is the main thread.
        super(1000, 100);
        clickListener = listener;
    }

    /**
     * The remaining time l is not used. Every tick applies the same state, so the boxes turn plain
     * on the first tick and later ticks repeat it. HideReturnsTransformationMethod shows
     * characters as typed and hides only carriage returns, which removes the password dots.
     */
    @Override
    public void onTick(long l) {
        // Each field gets its transformation first and is then refreshed so the change shows at
        // once. Its text size is then set from plainTextSize, in scaled pixels.
        clickListener.authentication.editBox1.setTransformationMethod(HideReturnsTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.editBox1);
        clickListener.authentication.editBox1.setTextSize(clickListener.authentication.plainTextSize);

        clickListener.authentication.editBox2.setTransformationMethod(HideReturnsTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.editBox2);
        clickListener.authentication.editBox2.setTextSize(clickListener.authentication.plainTextSize);

        clickListener.authentication.editBox3.setTransformationMethod(HideReturnsTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.editBox3);
        clickListener.authentication.editBox3.setTextSize(clickListener.authentication.plainTextSize);

        clickListener.authentication.editBox4.setTransformationMethod(HideReturnsTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.editBox4);
        clickListener.authentication.editBox4.setTextSize(clickListener.authentication.plainTextSize);

        clickListener.authentication.editBox5.setTransformationMethod(HideReturnsTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.editBox5);
        clickListener.authentication.editBox5.setTextSize(clickListener.authentication.plainTextSize);

        clickListener.authentication.editBox6.setTransformationMethod(HideReturnsTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.editBox6);
        clickListener.authentication.editBox6.setTextSize(clickListener.authentication.plainTextSize);
    }

    /**
     * Masks all six fields again with PasswordTransformationMethod and resets their text size from
     * passwordTextSize. Any change to the field list must be mirrored in onTick.
     */
    @Override
    public void onFinish() {
        clickListener.authentication.editBox1.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.editBox1);
        clickListener.authentication.editBox1.setTextSize(clickListener.authentication.passwordTextSize);

        clickListener.authentication.editBox2.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.editBox2);
        clickListener.authentication.editBox2.setTextSize(clickListener.authentication.passwordTextSize);

        clickListener.authentication.editBox3.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.editBox3);
        clickListener.authentication.editBox3.setTextSize(clickListener.authentication.passwordTextSize);

        clickListener.authentication.editBox4.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.editBox4);
        clickListener.authentication.editBox4.setTextSize(clickListener.authentication.passwordTextSize);

        clickListener.authentication.editBox5.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.editBox5);
        clickListener.authentication.editBox5.setTextSize(clickListener.authentication.passwordTextSize);

        clickListener.authentication.editBox6.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.editBox6);
        clickListener.authentication.editBox6.setTextSize(clickListener.authentication.passwordTextSize);
    }
}
