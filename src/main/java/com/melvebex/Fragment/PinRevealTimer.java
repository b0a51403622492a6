/*
 * CountDownTimer that briefly shows the six PIN boxes of clickListener.authentication as plain
 * text and then masks them again. Every onTick switches each box to plain text with plainTextSize,
 * and onFinish switches each box back to password masking with passwordTextSize. Each switch also
 * moves the cursor to the end of the box's text. The caller sets the reveal length and tick
 * interval through the constructor and starts the timer with start().
 */
package com.melvebex.Fragment;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PinRevealTimer extends CountDownTimer{
    /**
     * Gives access to the authentication object whose editBox1 to editBox6, plainTextSize and
     * passwordTextSize are read on every callback.
     */
    public final PinRevealClickListener clickListener;

    public PinRevealTimer(PinRevealClickListener pinRevealClickListener, long millisInFuture, long countDownInterval) {
        // millisInFuture is how long the boxes stay revealed; countDownInterval is how often
        // onTick reapplies the plain state.
        super(millisInFuture, countDownInterval);
        this.clickListener = pinRevealClickListener;
    }

    /**
     * The first tick runs right after start(), so the boxes show plain text at once; later ticks
     * only reapply the same state.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        //show password

        clickListener.authentication.editBox1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        // setSelection with the text length puts the cursor after the last character, for example
        // index 1 for a one-digit box.
        clickListener.authentication.editBox1.setSelection(clickListener.authentication.editBox1.getText().length());
        // Visible text uses plainTextSize, while onFinish switches to passwordTextSize, so the size
        // changes together with the masking.
        clickListener.authentication.editBox1.setTextSize(clickListener.authentication.plainTextSize);

        // Box 2 gets the same three steps as box 1; boxes 3 to 6 repeat them below.
        clickListener.authentication.editBox2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        clickListener.authentication.editBox2.setSelection(clickListener.authentication.editBox2.getText().length());
        clickListener.authentication.editBox2.setTextSize(clickListener.authentication.plainTextSize);

        clickListener.authentication.editBox3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        clickListener.authentication.editBox3.setSelection(clickListener.authentication.editBox3.getText().length());
        clickListener.authentication.editBox3.setTextSize(clickListener.authentication.plainTextSize);


        clickListener.authentication.editBox4.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        clickListener.authentication.editBox4.setSelection(clickListener.authentication.editBox4.getText().length());
        clickListener.authentication.editBox4.setTextSize(clickListener.authentication.plainTextSize);

        clickListener.authentication.editBox5.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        clickListener.authentication.editBox5.setSelection(clickListener.authentication.editBox5.getText().length());
        clickListener.authentication.editBox5.setTextSize(clickListener.authentication.plainTextSize);

        clickListener.authentication.editBox6.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        clickListener.authentication.editBox6.setSelection(clickListener.authentication.editBox6.getText().length());
        clickListener.authentication.editBox6.setTextSize(clickListener.authentication.plainTextSize);



    }

    /**
     * Runs only when the countdown ends; CountDownTimer.cancel() does not call onFinish, so a
     * cancelled timer leaves the boxes unmasked.
     */
    @Override
    public void onFinish() {
        //hide password
        clickListener.authentication.editBox1.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The cursor goes back to the end of the text after the switch to masking.
        clickListener.authentication.editBox1.setSelection(clickListener.authentication.editBox1.getText().length());
        // Masked text uses passwordTextSize as its size, read as scaled pixels by
        // setTextSize(float).
        clickListener.authentication.editBox1.setTextSize(clickListener.authentication.passwordTextSize);

        // Boxes 2 to 6 are masked and resized the same way as box 1.
        clickListener.authentication.editBox2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        clickListener.authentication.editBox2.setSelection(clickListener.authentication.editBox2.getText().length());
        clickListener.authentication.editBox2.setTextSize(clickListener.authentication.passwordTextSize);


        clickListener.authentication.editBox3.setTransformationMethod(PasswordTransformationMethod.getInstance());
        clickListener.authentication.editBox3.setSelection(clickListener.authentication.editBox3.getText().length());
        clickListener.authentication.editBox3.setTextSize(clickListener.authentication.passwordTextSize);


        clickListener.authentication.editBox4.setTransformationMethod(PasswordTransformationMethod.getInstance());
        clickListener.authentication.editBox4.setSelection(clickListener.authentication.editBox4.getText().length());
        clickListener.authentication.editBox4.setTextSize(clickListener.authentication.passwordTextSize);


        clickListener.authentication.editBox5.setTransformationMethod(PasswordTransformationMethod.getInstance());
        clickListener.authentication.editBox5.setSelection(clickListener.authentication.editBox5.getText().length());
        clickListener.authentication.editBox5.setTextSize(clickListener.authentication.passwordTextSize);

        clickListener.authentication.editBox6.setTransformationMethod(PasswordTransformationMethod.getInstance());
        clickListener.authentication.editBox6.setSelection(clickListener.authentication.editBox6.getText().length());
        clickListener.authentication.editBox6.setTextSize(clickListener.authentication.passwordTextSize);

    }
}
