package com.ui.consent;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

/**
 * Handles sheet.mpinBox3; sheet.mpinBox2 is the box focus returns to when the third is empty.
 */
public final class DebitCardConfirmMpinKeyListener implements android.view.View.OnKeyListener {
    public final BottomSheetDebitCardSetMpin sheet;

    public DebitCardConfirmMpinKeyListener(BottomSheetDebitCardSetMpin sheet) {
        this.sheet = sheet;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts on delete key-down only; every other event returns false so the field handles it.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        // Backspace on an empty box moves back to the previous box and clears it.
        if (EditTextUtils.isEmpty(this.sheet.mpinBox3)) {
            this.sheet.mpinBox2.requestFocus();
            this.sheet.mpinBox2.getText().clear();
        } else {
            this.sheet.mpinBox3.getText().clear();
        }
        // Consumed, so the default delete is not also applied.
        return true;
    }
}
