/*
 * Handles delete presses in the debit-card MPIN sheet: box 5 is cleared, or when it is already
 * empty, focus moves back to box 4, which is cleared.
 */
package com.quavero;

import android.view.KeyEvent;
import android.view.View;

import com.ui.consent.EditTextUtils;
import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

public final class DebitCardPin4KeyListener implements View.OnKeyListener {
    public final BottomSheetDebitCardSetMpin sheet;

    public DebitCardPin4KeyListener(BottomSheetDebitCardSetMpin sheet) {
        this.sheet = sheet;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (EditTextUtils.isEmpty(sheet.mpinBox5)) {
                ((View) sheet.mpinBox4).requestFocus();
                sheet.mpinBox4.getText().clear();
            } else {
                sheet.mpinBox5.getText().clear();
            }
            return true;
        }
        // Non-delete keys and key-up events return false, which leaves them to the view's normal
        // handling.
        return false;
    }
}
