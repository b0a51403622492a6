/*
 * Backspace handling for the fifth MPIN box. On a delete key-down it clears this box if it is
 * non-empty. If it is already empty, it returns focus to box four and clears that, so repeated
 * presses walk left one box at a time.
 */
package com.melvebex.callbacks;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

public class PinBox5BackspaceListener
        implements View.OnKeyListener
{

    public final BottomSheetDebitCardSetMpin mpinSheet;

    public PinBox5BackspaceListener(BottomSheetDebitCardSetMpin bottomSheetDebitCardSetMpin) {
        mpinSheet = bottomSheetDebitCardSetMpin;
    }


    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent)
    {
        // Only the delete key-down is handled here; everything else returns false and is processed
        // normally.
        if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (i == KeyEvent.KEYCODE_DEL)) {
            if (mpinSheet.mpinBox5.getText().toString().isEmpty()) {
                mpinSheet.mpinBox4.requestFocus();
                mpinSheet.mpinBox4.getText().clear();
            } else {
                mpinSheet.mpinBox5.getText().clear();
            }
            return true;
        }
        return false;
    }

}
