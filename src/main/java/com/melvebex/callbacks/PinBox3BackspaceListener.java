/*
 * Backspace handling for the third MPIN box. On a delete key-down it clears this box if it has
 * text. If the box is already empty, it moves focus back to box two and clears that, so each press
 * removes exactly one digit, stepping left.
 */
package com.melvebex.callbacks;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

public class PinBox3BackspaceListener
        implements View.OnKeyListener
{

    public final BottomSheetDebitCardSetMpin mpinSheet;

    public PinBox3BackspaceListener(BottomSheetDebitCardSetMpin bottomSheetDebitCardSetMpin) {
        mpinSheet = bottomSheetDebitCardSetMpin;
    }


    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent)
    {
        // Other keys and the delete key-up fall through with false, which leaves them to the
        // view's default handling.
        if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (i == KeyEvent.KEYCODE_DEL)) {
            if (mpinSheet.mpinBox3.getText().toString().isEmpty()) {
                mpinSheet.mpinBox2.requestFocus();
                mpinSheet.mpinBox2.getText().clear();
            } else {
                mpinSheet.mpinBox3.getText().clear();
            }
            return true;
        }
        return false;
    }
}
