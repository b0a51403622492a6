package com.melvebex.Fragment;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

/**
 * Shows boxes 13–18 unmasked for about one second. The text size changes with the masking:
 * revealedTextSize (14) while shown, maskedTextSize (45) when masked again. Several clicks start
 * several timers, and an earlier timer's onFinish masks the boxes even while a later one is still
 * ticking.
 */
public class RevealThirdSixCountDownTimer extends CountDownTimer {
        public final RevealThirdSixClickListener listener;

        public RevealThirdSixCountDownTimer(RevealThirdSixClickListener revealThirdSixClickListener, long ms, long countDownInterval) {
            super(ms, countDownInterval);
            this.listener=revealThirdSixClickListener;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Reapplied on every 100 ms tick. setSelection keeps the cursor after the character
            // once the transformation changes.
            listener.sheet.editBox13.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet.  editBox13.setSelection(listener.sheet.editBox13.getText().length());
            listener.sheet.  editBox13.setTextSize(listener.sheet.revealedTextSize);
            listener.sheet.editBox14.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet.  editBox14.setSelection(listener.sheet.editBox14.getText().length());
            listener.sheet.  editBox14.setTextSize(listener.sheet.revealedTextSize);
            listener.sheet.editBox15.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet.  editBox15.setSelection(listener.sheet.editBox15.getText().length());
            listener.sheet.  editBox15.setTextSize(listener.sheet.revealedTextSize);
            listener.sheet.editBox16.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet.  editBox16.setSelection(listener.sheet.editBox16.getText().length());
            listener.sheet.  editBox16.setTextSize(listener.sheet.revealedTextSize);
            listener.sheet.editBox17.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet.  editBox17.setSelection(listener.sheet.editBox17.getText().length());
            listener.sheet.  editBox17.setTextSize(listener.sheet.revealedTextSize);
            listener.sheet.editBox18.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.sheet.  editBox18.setSelection(listener.sheet.editBox18.getText().length());
            listener.sheet.  editBox18.setTextSize(listener.sheet.revealedTextSize);


        }

        @Override
        public void onFinish() {
            // Masks the boxes and restores the larger size, with the cursor again placed after the
            // character.
            listener.sheet.editBox13.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  editBox13.setSelection(listener.sheet.editBox13.getText().length());
            listener.sheet.  editBox13.setTextSize(listener.sheet.maskedTextSize);
            listener.sheet.editBox14.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  editBox14.setSelection(listener.sheet.editBox14.getText().length());
            listener.sheet.  editBox14.setTextSize(listener.sheet.maskedTextSize);
            listener.sheet.editBox15.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  editBox15.setSelection(listener.sheet.editBox15.getText().length());
            listener.sheet.  editBox15.setTextSize(listener.sheet.maskedTextSize);
            listener.sheet.editBox16.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  editBox16.setSelection(listener.sheet.editBox16.getText().length());
            listener.sheet.  editBox16.setTextSize(listener.sheet.maskedTextSize);
            listener.sheet.editBox17.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  editBox17.setSelection(listener.sheet.editBox17.getText().length());
            listener.sheet.  editBox17.setTextSize(listener.sheet.maskedTextSize);
            listener.sheet.editBox18.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.sheet.  editBox18.setSelection(listener.sheet.editBox18.getText().length());
            listener.sheet.  editBox18.setTextSize(listener.sheet.maskedTextSize);

        }



}
