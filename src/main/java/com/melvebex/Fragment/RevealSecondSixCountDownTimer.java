/*
 * Switches the sheet's pin boxes 7 to 12 to plain text and then back to the password mask, using
 * Android's CountDownTimer. The constructor only stores the listener, and nothing runs until
 * start() is called. The base class then calls onTick again and again, each time unmasking the six
 * boxes, and calls onFinish once at the end to mask them. All boxes and both sizes are read
 * through listener.sheet on each call, so the current sheet fields are what get changed.
 */
package com.melvebex.Fragment;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

/**
 * Shows boxes 7–12 unmasked for about one second. The text size changes with the masking:
 * plainTextSize (14) while shown, passwordTextSize (45) when masked again. Several clicks start
 * several timers, and an earlier timer's onFinish masks the boxes even while a later one is still
 * ticking.
 */
public class RevealSecondSixCountDownTimer extends CountDownTimer {
        /**
         * Final and set once in the constructor; it is the only route to the sheet and keeps the
         * sheet reachable while the timer lives.
         */
        public final RevealSecondSixClickListener listener;

        /**
         * ms is the total duration and countDownInterval the spacing of onTick calls; both go
         * unchanged to CountDownTimer.
         */
        public RevealSecondSixCountDownTimer(RevealSecondSixClickListener revealSecondSixClickListener, long ms, long countDownInterval) {
            super(ms, countDownInterval);
            this.listener=revealSecondSixClickListener;
        }

        /**
         * The first onTick arrives as soon as start() runs, so there is no delay before the digits
         * show. The remaining time is ignored, and each tick repeats the same work.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Reapplied on every 100 ms tick. setSelection keeps the cursor after the character
            // once the transformation changes.
            listener.sheet.pinBox7.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // The length of an empty box is 0, which is still a valid cursor position, so this
            // call stays in range.
            listener.sheet. pinBox7.setSelection(listener.sheet.pinBox7.getText().length());
            // Single-argument setTextSize takes scaled pixels, so the size follows the user's font
            // scale setting.
            listener.sheet. pinBox7.setTextSize(listener.sheet.plainTextSize);
            listener.sheet.pinBox8.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet. pinBox8.setSelection(listener.sheet.pinBox8.getText().length());
            listener.sheet. pinBox8.setTextSize(listener.sheet.plainTextSize);
            listener.sheet.pinBox9.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet. pinBox9.setSelection(listener.sheet.pinBox9.getText().length());
            listener.sheet. pinBox9.setTextSize(listener.sheet.plainTextSize);
            listener.sheet.pinBox10.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet. pinBox10.setSelection(listener.sheet.pinBox10.getText().length());
            listener.sheet. pinBox10.setTextSize(listener.sheet.plainTextSize);
            listener.sheet.pinBox11.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet. pinBox11.setSelection(listener.sheet.pinBox11.getText().length());
            listener.sheet. pinBox11.setTextSize(listener.sheet.plainTextSize);
            listener.sheet.pinBox12.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet. pinBox12.setSelection(listener.sheet.pinBox12.getText().length());
            listener.sheet. pinBox12.setTextSize(listener.sheet.plainTextSize);


        }

        /**
         * Called once when the time runs out. A cancelled timer never calls it, and boxes 7 to 12
         * then stay unmasked.
         */
        @Override
        public void onFinish() {
            // Masks the boxes and restores the larger size, with the cursor again placed after the
            // character.
            listener.sheet.pinBox7.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet. pinBox7.setSelection(listener.sheet.pinBox7.getText().length());
            // The size is set after the mask, so each box ends at the large size until another
            // reveal tick shrinks it.
            listener.sheet. pinBox7.setTextSize(listener.sheet.passwordTextSize);
            listener.sheet.pinBox8.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet. pinBox8.setSelection(listener.sheet.pinBox8.getText().length());
            listener.sheet. pinBox8.setTextSize(listener.sheet.passwordTextSize);
            listener.sheet.pinBox9.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet. pinBox9.setSelection(listener.sheet.pinBox9.getText().length());
            listener.sheet. pinBox9.setTextSize(listener.sheet.passwordTextSize);
            listener.sheet.pinBox10.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet. pinBox10.setSelection(listener.sheet.pinBox10.getText().length());
            listener.sheet. pinBox10.setTextSize(listener.sheet.passwordTextSize);
            listener.sheet.pinBox11.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet. pinBox11.setSelection(listener.sheet.pinBox11.getText().length());
            listener.sheet. pinBox11.setTextSize(listener.sheet.passwordTextSize);
            listener.sheet.pinBox12.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet. pinBox12.setSelection(listener.sheet.pinBox12.getText().length());
            // Once this runs, boxes 7 to 12 are all masked at passwordTextSize. Other boxes are
            // not touched by this timer.
            listener.sheet. pinBox12.setTextSize(listener.sheet.passwordTextSize);

        }



}
