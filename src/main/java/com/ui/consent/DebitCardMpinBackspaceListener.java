package com.ui.consent;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

/**
 * Works on sheet.mpinBox2, with sheet.mpinBox1 as the box it steps back to.
 */
public final class DebitCardMpinBackspaceListener implements android.view.View.OnKeyListener {
    public final BottomSheetDebitCardSetMpin sheet;

    public DebitCardMpinBackspaceListener(BottomSheetDebitCardSetMpin sheet) {
        this.sheet = sheet;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Key-up and any key other than delete return false untouched, so only one action runs per
        // press.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        // Backspace on an empty box moves back to the previous box and clears it.
        if (EditTextUtils.isEmpty(this.sheet.mpinBox2)) {
            this.sheet.mpinBox1.requestFocus();
            this.sheet.mpinBox1.getText().clear();
        } else {
            this.sheet.mpinBox2.getText().clear();
        }
        // True consumes the press so the field's own deletion does not run as well.
        return true;
    }
}
