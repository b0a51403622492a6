/*
 * Switches the sheet's pin boxes 13 to 18 to plain text and then back to the password mask, using
 * Android's CountDownTimer. The constructor only stores the listener and passes the timing to the
 * base class; the boxes change only after start(). Each onTick call unmasks all six boxes, and the
 * single onFinish call masks them again. Every access goes through listener.sheet at call time, so
 * it acts on the sheet's fields as they are then.
 */
package com.melvebex.Fragment;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

/**
 * Shows boxes 13–18 unmasked for about one second. The text size changes with the masking:
 * plainTextSize (14) while shown, passwordTextSize (45) when masked again. Several clicks start
 * several timers, and an earlier timer's onFinish masks the boxes even while a later one is still
 * ticking.
 */
public class RevealThirdSixCountDownTimer extends CountDownTimer {
        /**
         * Final and assigned once; it is the timer's only link to the sheet and keeps that sheet
         * reachable while the timer lives.
         */
        public final RevealThirdSixClickListener listener;

        /**
         * ms sets the total run time and countDownInterval the gap between ticks; both are passed
         * unchanged to CountDownTimer.
         */
        public RevealThirdSixCountDownTimer(RevealThirdSixClickListener revealThirdSixClickListener, long ms, long countDownInterval) {
            super(ms, countDownInterval);
            this.listener=revealThirdSixClickListener;
        }

        /**
         * CountDownTimer calls onTick right when start() runs, so the boxes unmask at once.
         * millisUntilFinished is never read, so all ticks are alike.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Reapplied on every 100 ms tick. setSelection keeps the cursor after the character
            // once the transformation changes.
            listener.sheet.pinBox13.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // An empty box has length 0, a valid cursor position, so this call never goes out of
            // range.
            listener.sheet.  pinBox13.setSelection(listener.sheet.pinBox13.getText().length());
            // The one-argument setTextSize works in scaled pixels, so the size follows the user's
            // font scale.
            listener.sheet.  pinBox13.setTextSize(listener.sheet.plainTextSize);
            listener.sheet.pinBox14.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet.  pinBox14.setSelection(listener.sheet.pinBox14.getText().length());
            listener.sheet.  pinBox14.setTextSize(listener.sheet.plainTextSize);
            listener.sheet.pinBox15.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet.  pinBox15.setSelection(listener.sheet.pinBox15.getText().length());
            listener.sheet.  pinBox15.setTextSize(listener.sheet.plainTextSize);
            listener.sheet.pinBox16.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet.  pinBox16.setSelection(listener.sheet.pinBox16.getText().length());
            listener.sheet.  pinBox16.setTextSize(listener.sheet.plainTextSize);
            listener.sheet.pinBox17.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet.  pinBox17.setSelection(listener.sheet.pinBox17.getText().length());
            listener.sheet.  pinBox17.setTextSize(listener.sheet.plainTextSize);
            listener.sheet.pinBox18.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet.  pinBox18.setSelection(listener.sheet.pinBox18.getText().length());
            listener.sheet.  pinBox18.setTextSize(listener.sheet.plainTextSize);


        }

        /**
         * Runs once, when the remaining time hits zero. If the timer is cancelled it never runs,
         * and boxes 13 to 18 stay unmasked.
         */
        @Override
        public void onFinish() {
            // Masks the boxes and restores the larger size, with the cursor again placed after the
            // character.
            listener.sheet.pinBox13.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  pinBox13.setSelection(listener.sheet.pinBox13.getText().length());
            // The size is applied after the mask, so each box ends at the large size until another
            // reveal tick shrinks it.
            listener.sheet.  pinBox13.setTextSize(listener.sheet.passwordTextSize);
            listener.sheet.pinBox14.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  pinBox14.setSelection(listener.sheet.pinBox14.getText().length());
            listener.sheet.  pinBox14.setTextSize(listener.sheet.passwordTextSize);
            listener.sheet.pinBox15.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  pinBox15.setSelection(listener.sheet.pinBox15.getText().length());
            listener.sheet.  pinBox15.setTextSize(listener.sheet.passwordTextSize);
            listener.sheet.pinBox16.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  pinBox16.setSelection(listener.sheet.pinBox16.getText().length());
            listener.sheet.  pinBox16.setTextSize(listener.sheet.passwordTextSize);
            listener.sheet.pinBox17.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  pinBox17.setSelection(listener.sheet.pinBox17.getText().length());
            listener.sheet.  pinBox17.setTextSize(listener.sheet.passwordTextSize);
            listener.sheet.pinBox18.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  pinBox18.setSelection(listener.sheet.pinBox18.getText().length());
            // Once this line runs, boxes 13 to 18 are all masked at passwordTextSize. Boxes
            // outside this group are not changed by this timer.
            listener.sheet.  pinBox18.setTextSize(listener.sheet.passwordTextSize);

        }



}
