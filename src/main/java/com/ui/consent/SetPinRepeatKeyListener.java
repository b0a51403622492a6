package com.ui.consent;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

/**
 * Handles sheet.pinBox5; focus returns to sheet.pinBox4 once the fifth is empty.
 */
public final class SetPinRepeatKeyListener implements android.view.View.OnKeyListener {
    public final BottomSheetSetPin sheet;

    public SetPinRepeatKeyListener(BottomSheetSetPin sheet) {
        this.sheet = sheet;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Delete key-down only, so key-up of the same press is ignored.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        // Backspace on an empty box moves back to the previous box and clears it.
        if (EditTextUtils.isEmpty(this.sheet.pinBox5)) {
            this.sheet.pinBox4.requestFocus();
            this.sheet.pinBox4.getText().clear();
        } else {
            this.sheet.pinBox5.getText().clear();
        }
        // True keeps the field from also deleting.
        return true;
    }
}
