/*
 * Handles DEL for pinBox10 of a BottomSheetSetPin sheet. A key-down clears it, or, when it is
 * already empty, focuses pinBox9 and clears that box.
 */
package com.quavero;

import android.view.KeyEvent;
import android.view.View;

import com.ui.consent.EditTextUtils;
import com.melvebex.Fragment.BottomSheetSetPin;

public final class SetPinBackspaceListenerFive implements View.OnKeyListener {
    public final BottomSheetSetPin pin;

    public SetPinBackspaceListenerFive(BottomSheetSetPin pin) {
        this.pin = pin;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // For example, pinBox10 empty and pinBox9 holding "3": one DEL empties pinBox9 and focuses
        // it. Other events return false.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (EditTextUtils.isEmpty(
                pin.pinBox10)) {
                pin.pinBox9
                    .requestFocus();
                pin.pinBox9
                    .getText()
                    .clear();
            } else {
                pin.pinBox10
                    .getText()
                    .clear();
            }
            return true;
        } else {
            return false;
        }
    }
}
