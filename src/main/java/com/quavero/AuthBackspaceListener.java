/*
 * Makes DEL in the second auth input box act as a whole-field backspace that steps back to the
 * first box once the second is empty.
 */
package com.quavero;

import android.view.KeyEvent;
import android.view.View;

import com.ui.consent.EditTextUtils;
import com.melvebex.Fragment.BottomSheetAuthentication;

/**
 * On DEL key-down, clears editBox2; if editBox2 is already empty, moves focus back to
 * editBox1 and clears that field instead.
 */
public final class AuthBackspaceListener implements View.OnKeyListener {
    public final BottomSheetAuthentication authentication;

    public AuthBackspaceListener(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only a DEL key-down is consumed by returning true, so the EditText's own delete does not
        // also run. Key-ups and other keys return false and are handled normally. The view
        // argument is not read.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (EditTextUtils.isEmpty(
                authentication.editBox2)) {
                authentication.editBox1.requestFocus();
                authentication.editBox1.getText().clear();
            } else {
                authentication.editBox2.getText().clear();
            }
            return true;
        } else {
            return false;
        }
    }
}
