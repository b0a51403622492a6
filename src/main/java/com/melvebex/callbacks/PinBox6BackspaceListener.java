/*
 * Backspace handling for the sixth and last MPIN box. On a delete key-down it clears this box when
 * it holds a digit. If it is already empty, it focuses box five and clears it. For example, with
 * box five filled and box six empty, one press empties box five and focuses it.
 */
package com.melvebex.callbacks;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

public class PinBox6BackspaceListener
        implements View.OnKeyListener
{

    public final BottomSheetDebitCardSetMpin mpinSheet;

    public PinBox6BackspaceListener(BottomSheetDebitCardSetMpin bottomSheetDebitCardSetMpin) {
        mpinSheet = bottomSheetDebitCardSetMpin;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent)
    {
        if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_DEL)) {
            if (mpinSheet.mpinBox6.getText().toString().isEmpty()) {
                mpinSheet.mpinBox5.requestFocus();
                mpinSheet.mpinBox5.getText().clear();
            } else {
                mpinSheet.mpinBox6.getText().clear();
            }
            // Returning true marks the delete press as handled so the box's default delete does
            // not also run.
            return true;
        }
        return false;

    }
}
