/*
 * Handles delete presses in the set-PIN sheet: box 3 is cleared, or when it is already empty,
 * focus moves back to box 2, which is cleared.
 */
package com.quavero;

import android.view.KeyEvent;
import android.view.View;

import com.ui.consent.EditTextUtils;
import com.melvebex.Fragment.BottomSheetSetPin;

public final class SetPin2KeyListener implements View.OnKeyListener {
    public final BottomSheetSetPin sheet;

    public SetPin2KeyListener(BottomSheetSetPin sheet) {
        this.sheet = sheet;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            // If box 3 holds a digit, only that box is cleared; a second delete finds it empty and
            // clears box 2.
            if (EditTextUtils.isEmpty(sheet.pinBox3)) {
                ((View) sheet.pinBox2).requestFocus();
                sheet.pinBox2.getText().clear();
            } else {
                sheet.pinBox3.getText().clear();
            }
            return true;
        }
        return false;
    }
}
