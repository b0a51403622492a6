package com.quavero;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetAuthentication;

/**
 * On DEL key-down, clears firstInput; if firstInput is already empty, moves focus back to
 * firstEditText and clears that field instead.
 */
public final class AuthBackspaceListenerTwo implements View.OnKeyListener {
    public final BottomSheetAuthentication authentication;

    public AuthBackspaceListenerTwo(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (FieldEmptyChecker.isEmpty(
                authentication.firstInput)) {
                authentication.firstEditText.requestFocus();
                authentication.firstEditText.getText().clear();
            } else {
                authentication.firstInput.getText().clear();
            }
            // Returning true consumes the key-down. Key-up and other keys return false and pass
            // through.
            return true;
        } else {
            return false;
        }
    }
}
