package com.quavero;

import android.view.KeyEvent;
import android.view.View;

import com.ui.consent.EditTextUtils;
import com.melvebex.Fragment.BottomSheetAuthentication;

/**
 * On DEL key-down, clears editBox6; if editBox6 is already empty, moves focus back to
 * editBox5, its predecessor, and clears that field instead.
 */
public final class AuthBackspaceListenerFive implements View.OnKeyListener {
    public final BottomSheetAuthentication authentication;

    public AuthBackspaceListenerFive(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (EditTextUtils.isEmpty(
                authentication.editBox6)) {
                authentication.editBox5.requestFocus();
                authentication.editBox5.getText().clear();
            } else {
                authentication.editBox6.getText().clear();
            }
            // Returning true consumes the key-down. Key-up and other keys return false and pass
            // through.
            return true;
        } else {
            return false;
        }
    }
}
