/*
 * Handles delete presses in the debit-card MPIN sheet: box 2 is cleared, or if it is already
 * empty, focus steps back to box 1, which is cleared.
 */
package com.quavero;

import android.view.KeyEvent;
import android.view.View;

import com.ui.consent.EditTextUtils;
import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

public final class DebitCardPin1KeyListener implements View.OnKeyListener {
    public final BottomSheetDebitCardSetMpin sheet;

    public DebitCardPin1KeyListener(BottomSheetDebitCardSetMpin sheet) {
        this.sheet = sheet;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Other keys and key-up events return false and get default handling; a delete press
        // returns true, which consumes it.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        if (EditTextUtils.isEmpty(sheet.mpinBox2)) {
            ((View) sheet.mpinBox1).requestFocus();
            sheet.mpinBox1.getText().clear();
            return true;
        }
        sheet.mpinBox2.getText().clear();
        return true;
    }
}
