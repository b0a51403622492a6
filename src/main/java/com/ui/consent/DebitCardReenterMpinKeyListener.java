package com.ui.consent;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

/**
 * Bound to sheet.mpinBox4; sheet.mpinBox3 is the previous box it falls back to.
 */
public final class DebitCardReenterMpinKeyListener implements android.view.View.OnKeyListener {
    public final BottomSheetDebitCardSetMpin sheet;

    public DebitCardReenterMpinKeyListener(BottomSheetDebitCardSetMpin sheet) {
        this.sheet = sheet;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Delete key-down only; other keys and key-up return false and reach the field unchanged.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        // Backspace on an empty box moves back to the previous box and clears it.
        if (EditTextUtils.isEmpty(this.sheet.mpinBox4)) {
            this.sheet.mpinBox3.requestFocus();
            this.sheet.mpinBox3.getText().clear();
        } else {
            this.sheet.mpinBox4.getText().clear();
        }
        // Consuming the event prevents a second, default delete.
        return true;
    }
}
