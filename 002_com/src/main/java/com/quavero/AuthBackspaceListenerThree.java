package com.quavero;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetAuthentication;

/**
 * On DEL key-down, clears mpinDigit4; if mpinDigit4 is already empty, moves focus back to
 * firstInput and clears that field instead.
 */
public final class AuthBackspaceListenerThree implements View.OnKeyListener {
    public final BottomSheetAuthentication authentication;

    public AuthBackspaceListenerThree(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (FieldEmptyChecker.isEmpty(
                authentication.mpinDigit4)) {
                authentication.firstInput.requestFocus();
                authentication.firstInput.getText().clear();
            } else {
                authentication.mpinDigit4.getText().clear();
            }
            // Returning true consumes the key-down. Key-up and other keys return false and pass
            // through.
            return true;
        } else {
            return false;
        }
    }
}
