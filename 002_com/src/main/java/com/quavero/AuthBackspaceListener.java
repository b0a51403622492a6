package com.quavero;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetAuthentication;

/**
 * On DEL key-down, clears firstEditText; if firstEditText is already empty, moves focus back to
 * mpinDigit1 and clears that field instead.
 */
public final class AuthBackspaceListener implements View.OnKeyListener {
    public final BottomSheetAuthentication authentication;

    public AuthBackspaceListener(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (FieldEmptyChecker.isEmpty(
                authentication.firstEditText)) {
                authentication.mpinDigit1.requestFocus();
                authentication.mpinDigit1.getText().clear();
            } else {
                authentication.firstEditText.getText().clear();
            }
            // Returning true consumes the key-down. Key-up and other keys return false and pass
            // through.
            return true;
        } else {
            return false;
        }
    }
}
