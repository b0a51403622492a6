package com.ui.consent;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

/**
 * Acts on sheet.pinBox4, with sheet.pinBox3 as the previous box.
 */
public final class SetPinNewKeyListener implements android.view.View.OnKeyListener {
    public final BottomSheetSetPin sheet;

    public SetPinNewKeyListener(BottomSheetSetPin sheet) {
        this.sheet = sheet;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only delete key-down acts; every other event returns false to the field.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        // Backspace on an empty box moves back to the previous box and clears it.
        if (EditTextUtils.isEmpty(this.sheet.pinBox4)) {
            this.sheet.pinBox3.requestFocus();
            this.sheet.pinBox3.getText().clear();
        } else {
            this.sheet.pinBox4.getText().clear();
        }
        // Consuming it stops a second, default delete.
        return true;
    }
}
