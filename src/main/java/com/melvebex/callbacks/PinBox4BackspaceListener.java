/*
 * Backspace handling for the fourth MPIN box. On a delete key-down it clears this box when it
 * holds text. When the box is empty, it focuses box three and clears it. For example, with box
 * three holding "4" and box four empty, one press leaves box three empty and focused.
 */
package com.melvebex.callbacks;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

public class PinBox4BackspaceListener
        implements View.OnKeyListener
{

    public final BottomSheetDebitCardSetMpin mpinSheet;

    public PinBox4BackspaceListener(BottomSheetDebitCardSetMpin bottomSheetDebitCardSetMpin) {
        mpinSheet = bottomSheetDebitCardSetMpin;
    }


    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent)
    {
        if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (i == KeyEvent.KEYCODE_DEL)) {
            if (mpinSheet.mpinBox4.getText().toString().isEmpty()) {
                mpinSheet.mpinBox3.requestFocus();
                mpinSheet.mpinBox3.getText().clear();
            } else {
                mpinSheet.mpinBox4.getText().clear();
            }
            // Returning true consumes the key-down so no second delete happens.
            return true;
        }
        return false;
    }
}
