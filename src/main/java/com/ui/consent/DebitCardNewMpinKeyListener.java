package com.ui.consent;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

/**
 * Acts on sheet.mpinBox5; sheet.mpinBox4 receives focus when the fifth is empty.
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
        if (EditTextUtils.isEmpty(this.sheet.mpinBox5)) {
            this.sheet.mpinBox4.requestFocus();
            this.sheet.mpinBox4.getText().clear();
        } else {
            this.sheet.mpinBox5.getText().clear();
        }
        // The press is consumed, so the field's own delete does not follow.
        return true;
    }
}
