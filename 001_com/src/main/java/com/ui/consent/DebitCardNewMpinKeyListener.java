package com.ui.consent;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

/**
 * Acts on sheet.fifthDigit; sheet.fourthDigit receives focus when the fifth is empty.
 */
public final class DebitCardNewMpinKeyListener implements android.view.View.OnKeyListener {
    public final BottomSheetDebitCardSetMpin sheet;

    public DebitCardNewMpinKeyListener(BottomSheetDebitCardSetMpin sheet) {
        this.sheet = sheet;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of delete is acted on; everything else returns false to the field.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        // Backspace on an empty box moves back to the previous box and clears it.
        if (EditTextUtils.isEmpty(this.sheet.fifthDigit)) {
            this.sheet.fourthDigit.requestFocus();
            this.sheet.fourthDigit.getText().clear();
        } else {
            this.sheet.fifthDigit.getText().clear();
        }
        // The press is consumed, so the field's own delete does not follow.
        return true;
    }
}
