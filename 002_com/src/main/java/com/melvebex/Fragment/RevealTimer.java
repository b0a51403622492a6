package com.melvebex.Fragment;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.quavero.EditTextRefresher;

// Shows the MPIN digits while ticking and masks them again when finished
public final class RevealTimer extends CountDownTimer {

    /**
     * Sheet whose six fields are revealed and masked.
     */
    public final RevealClickListener clickListener;

    public RevealTimer(RevealClickListener listener) {
        // Runs one second in total with a tick about every 100 ms, so the digits stay readable for
        // roughly a second before onFinish.
        super(1000, 100);
        clickListener = listener;
    }

    /**
     * Runs on every tick and re-applies the same state to the same six fields each time, so
     * repeating it has no further effect.
     */
    @Override
    public void onTick(long l) {
        // Each field gets its transformation first and is then refreshed so the change shows at
        // once. Its text size is then set from maxPinLength, in scaled pixels.
        clickListener.authentication.mpinDigit1.setTransformationMethod(HideReturnsTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.mpinDigit1);
        clickListener.authentication.mpinDigit1.setTextSize(clickListener.authentication.maxPinLength);

        clickListener.authentication.firstEditText.setTransformationMethod(HideReturnsTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.firstEditText);
        clickListener.authentication.firstEditText.setTextSize(clickListener.authentication.maxPinLength);

        clickListener.authentication.firstInput.setTransformationMethod(HideReturnsTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.firstInput);
        clickListener.authentication.firstInput.setTextSize(clickListener.authentication.maxPinLength);

        clickListener.authentication.mpinDigit4.setTransformationMethod(HideReturnsTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.mpinDigit4);
        clickListener.authentication.mpinDigit4.setTextSize(clickListener.authentication.maxPinLength);

        clickListener.authentication.confirmPinField.setTransformationMethod(HideReturnsTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.confirmPinField);
        clickListener.authentication.confirmPinField.setTextSize(clickListener.authentication.maxPinLength);

        clickListener.authentication.mpinDigit6.setTransformationMethod(HideReturnsTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.mpinDigit6);
        clickListener.authentication.mpinDigit6.setTextSize(clickListener.authentication.maxPinLength);
    }

    /**
     * Masks all six fields again with PasswordTransformationMethod and resets their text size from
     * pinTimeout. Any change to the field list must be mirrored in onTick.
     */
    @Override
    public void onFinish() {
        clickListener.authentication.mpinDigit1.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.mpinDigit1);
        clickListener.authentication.mpinDigit1.setTextSize(clickListener.authentication.pinTimeout);

        clickListener.authentication.firstEditText.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.firstEditText);
        clickListener.authentication.firstEditText.setTextSize(clickListener.authentication.pinTimeout);

        clickListener.authentication.firstInput.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.firstInput);
        clickListener.authentication.firstInput.setTextSize(clickListener.authentication.pinTimeout);

        clickListener.authentication.mpinDigit4.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.mpinDigit4);
        clickListener.authentication.mpinDigit4.setTextSize(clickListener.authentication.pinTimeout);

        clickListener.authentication.confirmPinField.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.confirmPinField);
        clickListener.authentication.confirmPinField.setTextSize(clickListener.authentication.pinTimeout);

        clickListener.authentication.mpinDigit6.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
        EditTextRefresher.refresh(clickListener.authentication.mpinDigit6);
        clickListener.authentication.mpinDigit6.setTextSize(clickListener.authentication.pinTimeout);
    }
}
