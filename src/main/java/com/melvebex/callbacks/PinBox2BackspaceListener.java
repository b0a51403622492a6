/*
 * Backspace handling for the second MPIN box. On a delete key-down it clears this box if it holds
 * a digit. If the box is already empty, it moves focus back to the first box and clears that. For
 * example, with box 1 holding "7" and box 2 empty, one backspace leaves both empty with box 1
 * focused.
 */
package com.melvebex.callbacks;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

public class PinBox2BackspaceListener implements View.OnKeyListener {

    public final BottomSheetDebitCardSetMpin mpinSheet;

    public PinBox2BackspaceListener(BottomSheetDebitCardSetMpin bottomSheetDebitCardSetMpin) {
        mpinSheet = bottomSheetDebitCardSetMpin;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only the key-down of delete is handled; the key-up and every other key return false.
        if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (i == KeyEvent.KEYCODE_DEL)) {
            if (mpinSheet.mpinBox2.getText().toString().isEmpty()) {
                mpinSheet.mpinBox1.requestFocus();
                mpinSheet.mpinBox1.getText().clear();
            } else {
                mpinSheet.mpinBox2.getText().clear();
            }
            // Consuming the event stops the EditText from also running its own delete on the same
            // press.
            return true;
        }
        return false;
    }
}
