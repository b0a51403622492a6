/*
 * Makes DEL in the fourth auth input box clear it, then step back to the third box once it is
 * empty.
 */
package com.quavero;

import android.view.KeyEvent;
import android.view.View;

import com.ui.consent.EditTextUtils;
import com.melvebex.Fragment.BottomSheetAuthentication;

/**
 * On DEL key-down, clears editBox4; if editBox4 is already empty, moves focus back to
 * editBox3 and clears that field instead.
 */
public final class AuthBackspaceListenerThree implements View.OnKeyListener {
    public final BottomSheetAuthentication authentication;

    public AuthBackspaceListenerThree(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // For example, with editBox4 holding "5", the first DEL clears it and the second moves
        // focus to editBox3 and clears that box. Only the DEL key-down returns true; all other
        // events pass through.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (EditTextUtils.isEmpty(
                authentication.editBox4)) {
                authentication.editBox3.requestFocus();
                authentication.editBox3.getText().clear();
            } else {
                authentication.editBox4.getText().clear();
            }
            return true;
        } else {
            return false;
        }
    }
}
