package com.quavero;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetAuthentication;

/**
 * On DEL key-down, clears mpinDigit6; if mpinDigit6 is already empty, moves focus back to
 * confirmPinField, its predecessor, and clears that field instead.
 */
public final class AuthBackspaceListenerFive implements View.OnKeyListener {
    public final BottomSheetAuthentication authentication;

    public AuthBackspaceListenerFive(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (FieldEmptyChecker.isEmpty(
                authentication.mpinDigit6)) {
                authentication.confirmPinField.requestFocus();
                authentication.confirmPinField.getText().clear();
            } else {
                authentication.mpinDigit6.getText().clear();
            }
            // Returning true consumes the key-down. Key-up and other keys return false and pass
            // through.
            return true;
        } else {
            return false;
        }
    }
}
