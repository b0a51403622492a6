package com.ui.consent;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

/**
 * Handles sheet.thirdDigit; sheet.secondDigit is the box focus returns to when the third is empty.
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
        if (EditTextUtils.isEmpty(this.sheet.thirdDigit)) {
            this.sheet.secondDigit.requestFocus();
            this.sheet.secondDigit.getText().clear();
        } else {
            this.sheet.thirdDigit.getText().clear();
        }
        // Consumed, so the default delete is not also applied.
        return true;
    }
}
