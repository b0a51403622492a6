package com.ui.consent;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

/**
 * Acts on sheet.fourthDigit, with sheet.thirdDigit as the previous box.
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
        if (EditTextUtils.isEmpty(this.sheet.fourthDigit)) {
            this.sheet.thirdDigit.requestFocus();
            this.sheet.thirdDigit.getText().clear();
        } else {
            this.sheet.fourthDigit.getText().clear();
        }
        // Consuming it stops a second, default delete.
        return true;
    }
}
