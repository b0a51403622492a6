/*
 * On DEL key-down, clears pinBox12 of the BottomSheetSetPin; if pinBox12 is already empty, moves
 * focus back to pinBox11 and clears that box instead.
 */
package com.quavero;

import android.view.KeyEvent;
import android.view.View;

import com.ui.consent.EditTextUtils;
import com.melvebex.Fragment.BottomSheetSetPin;

public final class SetPinBackspaceListenerSeven implements View.OnKeyListener {
    public final BottomSheetSetPin pin;

    public SetPinBackspaceListenerSeven(BottomSheetSetPin pin) {
        this.pin = pin;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            // Only an empty pinBox12 moves the erase back one box; a filled pinBox12 is cleared
            // where it is.
            if (EditTextUtils.isEmpty(
                pin.pinBox12)) {
                pin.pinBox11
                    .requestFocus();
                pin.pinBox11
                    .getText()
                    .clear();
            } else {
                pin.pinBox12
                    .getText()
                    .clear();
            }
            // Returning true consumes the DEL key-down; key-up and other keys return false and
            // pass through.
            return true;
        } else {
            return false;
        }
    }
}
