package com.quavero;

import android.widget.TextView;

import com.melvebex.Fragment.BottomSheetAuthentication;

public final class BottomSheetTextUtils {
    /**
     * Sets the text as a side effect; the result comes only from validateTransactionDetails().
     */
    public static boolean setTextFromResource(BottomSheetAuthentication dialog, int resource, TextView view) {
        view.setText(dialog.getString(resource));
        return dialog.validateTransactionDetails();
    }
}
