package com.quavero;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetAuthentication;

/**
 * On DEL key-down, clears confirmPinField; if confirmPinField is already empty, moves focus back
 * to mpinDigit4, its predecessor, and clears that field instead.
 */
public final class AuthBackspaceListenerFour implements View.OnKeyListener {
    public final BottomSheetAuthentication authentication;

    public AuthBackspaceListenerFour(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (FieldEmptyChecker.isEmpty(
                authentication.confirmPinField)) {
                authentication.mpinDigit4.requestFocus();
                authentication.mpinDigit4.getText().clear();
            } else {
                authentication.confirmPinField.getText().clear();
            }
            // Returning true consumes the key-down. Key-up and other keys return false and pass
            // through.
            return true;
        } else {
            return false;
        }
    }
}
