package com.melvebex.Fragment;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

/**
 * Shows boxes 7–12 unmasked for about one second. The text size changes with the masking:
 * revealedTextSize (14) while shown, maskedTextSize (45) when masked again. Several clicks start
 * several timers, and an earlier timer's onFinish masks the boxes even while a later one is still
 * ticking.
 */
public class RevealSecondSixCountDownTimer extends CountDownTimer {
        public final RevealSecondSixClickListener listener;

        public RevealSecondSixCountDownTimer(RevealSecondSixClickListener revealSecondSixClickListener, long ms, long countDownInterval) {
            super(ms, countDownInterval);
            this.listener=revealSecondSixClickListener;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Reapplied on every 100 ms tick. setSelection keeps the cursor after the character
            // once the transformation changes.
            listener.sheet.editBox7.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet. editBox7.setSelection(listener.sheet.editBox7.getText().length());
            listener.sheet. editBox7.setTextSize(listener.sheet.revealedTextSize);
            listener.sheet.editBox8.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet. editBox8.setSelection(listener.sheet.editBox8.getText().length());
            listener.sheet. editBox8.setTextSize(listener.sheet.revealedTextSize);
            listener.sheet.editBox9.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet. editBox9.setSelection(listener.sheet.editBox9.getText().length());
            listener.sheet. editBox9.setTextSize(listener.sheet.revealedTextSize);
            listener.sheet.editBox10.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet. editBox10.setSelection(listener.sheet.editBox10.getText().length());
            listener.sheet. editBox10.setTextSize(listener.sheet.revealedTextSize);
            listener.sheet.editBox11.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet. editBox11.setSelection(listener.sheet.editBox11.getText().length());
            listener.sheet. editBox11.setTextSize(listener.sheet.revealedTextSize);
            listener.sheet.editBox12.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet. editBox12.setSelection(listener.sheet.editBox12.getText().length());
            listener.sheet. editBox12.setTextSize(listener.sheet.revealedTextSize);


        }

        @Override
        public void onFinish() {
            // Masks the boxes and restores the larger size, with the cursor again placed after the
            // character.
            listener.sheet.editBox7.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet. editBox7.setSelection(listener.sheet.editBox7.getText().length());
            listener.sheet. editBox7.setTextSize(listener.sheet.maskedTextSize);
            listener.sheet.editBox8.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet. editBox8.setSelection(listener.sheet.editBox8.getText().length());
            listener.sheet. editBox8.setTextSize(listener.sheet.maskedTextSize);
            listener.sheet.editBox9.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet. editBox9.setSelection(listener.sheet.editBox9.getText().length());
            listener.sheet. editBox9.setTextSize(listener.sheet.maskedTextSize);
            listener.sheet.editBox10.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet. editBox10.setSelection(listener.sheet.editBox10.getText().length());
            listener.sheet. editBox10.setTextSize(listener.sheet.maskedTextSize);
            listener.sheet.editBox11.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet. editBox11.setSelection(listener.sheet.editBox11.getText().length());
            listener.sheet. editBox11.setTextSize(listener.sheet.maskedTextSize);
            listener.sheet.editBox12.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet. editBox12.setSelection(listener.sheet.editBox12.getText().length());
            listener.sheet. editBox12.setTextSize(listener.sheet.maskedTextSize);

        }



}
