/*
 * Makes DEL in the third auth input box clear it, then step back to the second box once it is
 * empty.
 */
package com.quavero;

import android.view.KeyEvent;
import android.view.View;

import com.ui.consent.EditTextUtils;
import com.melvebex.Fragment.BottomSheetAuthentication;

/**
 * On DEL key-down, clears editBox3; if editBox3 is already empty, moves focus back to
 * editBox2 and clears that field instead.
 */
public final class AuthBackspaceListenerTwo implements View.OnKeyListener {
    public final BottomSheetAuthentication authentication;

    public AuthBackspaceListenerTwo(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // For example, with editBox3 holding "2", the first DEL empties it and the second focuses
        // editBox2 and empties it. Returning true only for DEL key-down keeps other keys normal.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (EditTextUtils.isEmpty(
                authentication.editBox3)) {
                authentication.editBox2.requestFocus();
                authentication.editBox2.getText().clear();
            } else {
                authentication.editBox3.getText().clear();
            }
            return true;
        } else {
            return false;
        }
    }
}
