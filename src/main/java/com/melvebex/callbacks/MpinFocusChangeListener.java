/*
 * Focus listener for the debit card MPIN sheet; it keeps no sheet reference and ignores focus
 * changes.
 */
package com.melvebex.callbacks;

import android.view.View;

import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

public class MpinFocusChangeListener implements View.OnFocusChangeListener {

    public MpinFocusChangeListener(BottomSheetDebitCardSetMpin bottomSheetDebitCardSetMpin) {
    }

    @Override
    public void onFocusChange(View view, boolean b) {

    }
}
