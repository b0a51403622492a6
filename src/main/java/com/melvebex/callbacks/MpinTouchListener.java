/*
 * Touch listener for the debit card MPIN sheet that keeps no sheet reference and never consumes a
 * touch.
 */
package com.melvebex.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

public class MpinTouchListener implements View.OnTouchListener {

    public MpinTouchListener(BottomSheetDebitCardSetMpin bottomSheetDebitCardSetMpin) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false lets the view run its normal touch handling.
        return false;
    }
}
