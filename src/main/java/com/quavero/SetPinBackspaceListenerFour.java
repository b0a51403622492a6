/*
 * Handles DEL for pinBox9 of a BottomSheetSetPin sheet. A key-down clears it, or, when it is
 * already empty, moves focus to pinBox8 and clears that box.
 */
package com.quavero;

import android.view.KeyEvent;
import android.view.View;

import com.ui.consent.EditTextUtils;
import com.melvebex.Fragment.BottomSheetSetPin;

public final class SetPinBackspaceListenerFour implements View.OnKeyListener {
    public final BottomSheetSetPin pin;

    public SetPinBackspaceListenerFour(BottomSheetSetPin pin) {
        this.pin = pin;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Returning true consumes only the DEL key-down, so the EditText's own delete does not
        // also run; other events pass through.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (EditTextUtils.isEmpty(
                pin.pinBox9)) {
                pin.pinBox8
                    .requestFocus();
                pin.pinBox8
                    .getText()
                    .clear();
            } else {
                pin.pinBox9
                    .getText()
                    .clear();
            }
            return true;
        } else {
            return false;
        }
    }
}
