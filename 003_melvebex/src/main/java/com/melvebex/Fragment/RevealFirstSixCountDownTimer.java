package com.melvebex.Fragment;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

/**
 * Shows boxes 1–6 unmasked for about one second. The text size changes with the masking:
 * revealedTextSize (14) while shown, maskedTextSize (45) when masked again. Several clicks start
 * several timers, and an earlier timer's onFinish masks the boxes even while a later one is still
 * ticking.
 */
public class RevealFirstSixCountDownTimer extends CountDownTimer {
        public final RevealFirstSixClickListener listener;

        public RevealFirstSixCountDownTimer(RevealFirstSixClickListener revealFirstSixClickListener, long ms, long countDownInterval) {
            super(ms, countDownInterval);
            this.listener=revealFirstSixClickListener;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Reapplied on every 100 ms tick. setSelection keeps the cursor after the character
            // once the transformation changes.
            listener.sheet.editBox1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet.  editBox1.setSelection(listener.sheet.editBox1.getText().length());
            listener.sheet.  editBox1.setTextSize(listener.sheet.revealedTextSize);
            listener.sheet.editBox2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet.  editBox2.setSelection(listener.sheet.editBox2.getText().length());
            listener.sheet.  editBox2.setTextSize(listener.sheet.revealedTextSize);
            listener.sheet.editBox3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet.  editBox3.setSelection(listener.sheet.editBox3.getText().length());
            listener.sheet.  editBox3.setTextSize(listener.sheet.revealedTextSize);
            listener.sheet.editBox4.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet.  editBox4.setSelection(listener.sheet.editBox4.getText().length());
            listener.sheet.  editBox4.setTextSize(listener.sheet.revealedTextSize);
            listener.sheet.editBox5.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet.  editBox5.setSelection(listener.sheet.editBox5.getText().length());
            listener.sheet.  editBox5.setTextSize(listener.sheet.revealedTextSize);
            listener.sheet.editBox6.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet.  editBox6.setSelection(listener.sheet.editBox6.getText().length());
            listener.sheet.  editBox6.setTextSize(listener.sheet.revealedTextSize);
        }

        @Override
        public void onFinish() {
            // Masks the boxes and restores the larger size, with the cursor again placed after the
            // character.
            listener.sheet.editBox1.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  editBox1.setSelection(listener.sheet.editBox1.getText().length());
            listener.sheet.  editBox1.setTextSize(listener.sheet.maskedTextSize);
            listener.sheet.editBox2.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  editBox2.setSelection(listener.sheet.editBox2.getText().length());
            listener.sheet.  editBox2.setTextSize(listener.sheet.maskedTextSize);
            listener.sheet.editBox3.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  editBox3.setSelection(listener.sheet.editBox3.getText().length());
            listener.sheet.  editBox3.setTextSize(listener.sheet.maskedTextSize);
            listener.sheet.editBox4.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  editBox4.setSelection(listener.sheet.editBox4.getText().length());
            listener.sheet.  editBox4.setTextSize(listener.sheet.maskedTextSize);
            listener.sheet.editBox5.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  editBox5.setSelection(listener.sheet.editBox5.getText().length());
            listener.sheet.  editBox5.setTextSize(listener.sheet.maskedTextSize);
            listener.sheet.editBox6.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  editBox6.setSelection(listener.sheet.editBox6.getText().length());
            listener.sheet.  editBox6.setTextSize(listener.sheet.maskedTextSize);

        }



}
