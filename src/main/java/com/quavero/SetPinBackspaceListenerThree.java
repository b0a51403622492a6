/*
 * Handles DEL for pinBox8 of a BottomSheetSetPin sheet. A key-down clears it, or, when it is
 * already empty, moves focus to pinBox7 and clears that box.
 */
package com.quavero;

import android.view.KeyEvent;
import android.view.View;

import com.ui.consent.EditTextUtils;
import com.melvebex.Fragment.BottomSheetSetPin;

public final class SetPinBackspaceListenerThree implements View.OnKeyListener {
    public final BottomSheetSetPin pin;

    public SetPinBackspaceListenerThree(BottomSheetSetPin pin) {
        this.pin = pin;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only a DEL key-down returns true and is consumed; key-ups and other keys fall through to
        // the EditText. The view argument is not read.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (EditTextUtils.isEmpty(
                pin.pinBox8)) {
                pin.pinBox7
                    .requestFocus();
                pin.pinBox7
                    .getText()
                    .clear();
            } else {
                pin.pinBox8
                    .getText()
                    .clear();
            }
            return true;
        } else {
            return false;
        }
    }
}
