package com.ui.consent;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

/**
 * Handles sheet.pinBox3; sheet.pinBox2 is the box it falls back to.
 */
public final class SetPinConfirmKeyListener implements android.view.View.OnKeyListener {
    public final BottomSheetSetPin sheet;

    public SetPinConfirmKeyListener(BottomSheetSetPin sheet) {
        this.sheet = sheet;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only delete key-down is handled; key-up and other keys reach the field.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        // Backspace on an empty box moves back to the previous box and clears it.
        if (EditTextUtils.isEmpty(this.sheet.pinBox3)) {
            this.sheet.pinBox2.requestFocus();
            this.sheet.pinBox2.getText().clear();
        } else {
            this.sheet.pinBox3.getText().clear();
        }
        // True prevents the field's own delete as well.
        return true;
    }
}
