/*
 * Switches the sheet's first six pin boxes to plain text and then back to the password mask, using
 * Android's CountDownTimer. The constructor only stores the listener; nothing happens until
 * start() is called. The base class then calls onTick repeatedly, and each call unmasks all six
 * boxes, and finally calls onFinish once to mask them again. Each call reads the boxes and sizes
 * through listener.sheet, so it always acts on the sheet's current fields.
 */
package com.melvebex.Fragment;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

/**
 * Shows boxes 1–6 unmasked for about one second. The text size changes with the masking:
 * plainTextSize (14) while shown, passwordTextSize (45) when masked again. Several clicks start
 * several timers, and an earlier timer's onFinish masks the boxes even while a later one is still
 * ticking.
 */
public class RevealFirstSixCountDownTimer extends CountDownTimer {
        /**
         * Final and set once; it is the only way to reach the sheet, and it keeps that sheet
         * reachable while the timer lives.
         */
        public final RevealFirstSixClickListener listener;

        /**
         * ms is the total run time and countDownInterval the gap between onTick calls; both go
         * unchanged to CountDownTimer.
         */
        public RevealFirstSixCountDownTimer(RevealFirstSixClickListener revealFirstSixClickListener, long ms, long countDownInterval) {
            super(ms, countDownInterval);
            this.listener=revealFirstSixClickListener;
        }

        /**
         * CountDownTimer gives the first onTick as soon as start() runs, so the boxes unmask at
         * once. millisUntilFinished is unused, so every tick does the same work.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Reapplied on every 100 ms tick. setSelection keeps the cursor after the character
            // once the transformation changes.
            listener.sheet.pinBox1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // getText().length() is 0 for an empty box, so the position is always in range, even
            // before anything is typed.
            listener.sheet.  pinBox1.setSelection(listener.sheet.pinBox1.getText().length());
            // The one-argument setTextSize reads the value in scaled pixels, so the size also
            // follows the user's font scale.
            listener.sheet.  pinBox1.setTextSize(listener.sheet.plainTextSize);
            listener.sheet.pinBox2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet.  pinBox2.setSelection(listener.sheet.pinBox2.getText().length());
            listener.sheet.  pinBox2.setTextSize(listener.sheet.plainTextSize);
            listener.sheet.pinBox3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet.  pinBox3.setSelection(listener.sheet.pinBox3.getText().length());
            listener.sheet.  pinBox3.setTextSize(listener.sheet.plainTextSize);
            listener.sheet.pinBox4.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet.  pinBox4.setSelection(listener.sheet.pinBox4.getText().length());
            listener.sheet.  pinBox4.setTextSize(listener.sheet.plainTextSize);
            listener.sheet.pinBox5.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet.  pinBox5.setSelection(listener.sheet.pinBox5.getText().length());
            listener.sheet.  pinBox5.setTextSize(listener.sheet.plainTextSize);
            listener.sheet.pinBox6.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet.  pinBox6.setSelection(listener.sheet.pinBox6.getText().length());
            listener.sheet.  pinBox6.setTextSize(listener.sheet.plainTextSize);
        }

        /**
         * Runs once, when the remaining time reaches zero. A cancelled timer skips it, and the
         * boxes stay unmasked.
         */
        @Override
        public void onFinish() {
            // Masks the boxes and restores the larger size, with the cursor again placed after the
            // character.
            listener.sheet.pinBox1.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  pinBox1.setSelection(listener.sheet.pinBox1.getText().length());
            // The size is set after the mask, so each box ends large until another reveal tick
            // shrinks it.
            listener.sheet.  pinBox1.setTextSize(listener.sheet.passwordTextSize);
            listener.sheet.pinBox2.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  pinBox2.setSelection(listener.sheet.pinBox2.getText().length());
            listener.sheet.  pinBox2.setTextSize(listener.sheet.passwordTextSize);
            listener.sheet.pinBox3.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  pinBox3.setSelection(listener.sheet.pinBox3.getText().length());
            listener.sheet.  pinBox3.setTextSize(listener.sheet.passwordTextSize);
            listener.sheet.pinBox4.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  pinBox4.setSelection(listener.sheet.pinBox4.getText().length());
            listener.sheet.  pinBox4.setTextSize(listener.sheet.passwordTextSize);
            listener.sheet.pinBox5.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  pinBox5.setSelection(listener.sheet.pinBox5.getText().length());
            listener.sheet.  pinBox5.setTextSize(listener.sheet.passwordTextSize);
            listener.sheet.pinBox6.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  pinBox6.setSelection(listener.sheet.pinBox6.getText().length());
            // After this line all six boxes are masked at passwordTextSize.
            listener.sheet.  pinBox6.setTextSize(listener.sheet.passwordTextSize);

        }



}
