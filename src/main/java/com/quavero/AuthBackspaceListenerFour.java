package com.quavero;

import android.view.KeyEvent;
import android.view.View;

import com.ui.consent.EditTextUtils;
import com.melvebex.Fragment.BottomSheetAuthentication;

/**
 * On DEL key-down, clears editBox5; if editBox5 is already empty, moves focus back
 * to editBox4, its predecessor, and clears that field instead.
 */
public final class AuthBackspaceListenerFour implements View.OnKeyListener {
    public final BottomSheetAuthentication authentication;

    public AuthBackspaceListenerFour(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (EditTextUtils.isEmpty(
                authentication.editBox5)) {
                authentication.editBox4.requestFocus();
                authentication.editBox4.getText().clear();
            } else {
                authentication.editBox5.getText().clear();
            }
            // Returning true consumes the key-down. Key-up and other keys return false and pass
            // through.
            return true;
        } else {
            return false;
        }
    }
}
