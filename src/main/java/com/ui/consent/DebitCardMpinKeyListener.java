package com.ui.consent;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

/**
 * Reads and clears sheet.mpinBox6, falling back to sheet.mpinBox5 once the sixth box is empty.
 */
public final class DebitCardMpinKeyListener implements android.view.View.OnKeyListener {
    public final BottomSheetDebitCardSetMpin sheet;

    public DebitCardMpinKeyListener(BottomSheetDebitCardSetMpin sheet) {
        this.sheet = sheet;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of delete acts, so one press acts once; other keys return false to the
        // field.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        // Backspace on an empty box moves back to the previous box and clears it.
        if (EditTextUtils.isEmpty(this.sheet.mpinBox6)) {
            this.sheet.mpinBox5.requestFocus();
            this.sheet.mpinBox5.getText().clear();
        } else {
            this.sheet.mpinBox6.getText().clear();
        }
        // Consumed so the field does not also delete.
        return true;
    }
}
