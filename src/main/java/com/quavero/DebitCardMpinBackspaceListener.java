/*
 * Handles DEL in the sixth MPIN box of a BottomSheetDebitCardSetMpin sheet. A key-down clears
 * mpinBox6, or, when it is already empty, moves focus to mpinBox5 and clears that box.
 */
package com.quavero;

import android.view.KeyEvent;
import android.view.View;

import com.ui.consent.EditTextUtils;
import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

public final class DebitCardMpinBackspaceListener implements View.OnKeyListener {
    public final BottomSheetDebitCardSetMpin dialog;

    public DebitCardMpinBackspaceListener(BottomSheetDebitCardSetMpin bottomSheetDebitCardSetMpin) {
        this.dialog = bottomSheetDebitCardSetMpin;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        // Returning true consumes only the DEL key-down. For example, with mpinBox6 empty, one
        // press empties and focuses mpinBox5. Other events return false.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (EditTextUtils.isEmpty(
                dialog.mpinBox6)) {
                dialog.mpinBox5
                    .requestFocus();
                dialog.mpinBox5
                    .getText()
                    .clear();
            } else {
                dialog.mpinBox6
                    .getText()
                    .clear();
            }
            return true;
        } else {
            return false;
        }
    }
}
