/*
 * Handles DEL for pinBox11 of a BottomSheetSetPin sheet. A key-down clears it, or, when it is
 * already empty, moves focus to pinBox10 and clears that box.
 */
package com.quavero;

import android.view.KeyEvent;
import android.view.View;

import com.ui.consent.EditTextUtils;
import com.melvebex.Fragment.BottomSheetSetPin;

public final class SetPinBackspaceListenerSix implements View.OnKeyListener {
    public final BottomSheetSetPin pin;

    public SetPinBackspaceListenerSix(BottomSheetSetPin pin) {
        this.pin = pin;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // For example, pinBox11 holding "8": the first DEL empties it and the second empties and
        // focuses pinBox10. Non-DEL events return false.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (EditTextUtils.isEmpty(
                pin.pinBox11)) {
                pin.pinBox10
                    .requestFocus();
                pin.pinBox10
                    .getText()
                    .clear();
            } else {
                pin.pinBox11
                    .getText()
                    .clear();
            }
            return true;
        } else {
            return false;
        }
    }
}
