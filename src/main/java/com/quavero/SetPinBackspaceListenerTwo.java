/*
 * Handles DEL for pinBox6 of a BottomSheetSetPin sheet. A key-down clears it, or, when it is
 * already empty, moves focus to pinBox5 and clears that box.
 */
package com.quavero;

import android.view.KeyEvent;
import android.view.View;

import com.ui.consent.EditTextUtils;
import com.melvebex.Fragment.BottomSheetSetPin;

public final class SetPinBackspaceListenerTwo implements View.OnKeyListener {
    public final BottomSheetSetPin pin;

    public SetPinBackspaceListenerTwo(BottomSheetSetPin pin) {
        this.pin = pin;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // For example, pinBox6 empty: one DEL focuses pinBox5 and clears it entirely. Any event
        // other than a DEL key-down returns false.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (EditTextUtils.isEmpty(
                pin.pinBox6)) {
                pin.pinBox5
                    .requestFocus();
                pin.pinBox5
                    .getText()
                    .clear();
            } else {
                pin.pinBox6
                    .getText()
                    .clear();
            }
            return true;
        } else {
            return false;
        }
    }
}
