package com.ui.consent;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

/**
 * Works on sheet.pinBox2, stepping back to sheet.pinBox1 when it is empty.
 */
public final class SetPinKeyListener implements android.view.View.OnKeyListener {
    public final BottomSheetSetPin sheet;

    public SetPinKeyListener(BottomSheetSetPin sheet) {
        this.sheet = sheet;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Delete key-down only, so one press acts once; other events return false.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        // Backspace on an empty box moves back to the previous box and clears it.
        if (EditTextUtils.isEmpty(this.sheet.pinBox2)) {
            this.sheet.pinBox1.requestFocus();
            this.sheet.pinBox1.getText().clear();
        } else {
            this.sheet.pinBox2.getText().clear();
        }
        // Consumed, so the field does not delete again.
        return true;
    }
}
