/*
 * Handles delete presses in the set-PIN sheet: box 4 is cleared, or when it is already empty,
 * focus moves back to box 3, which is cleared.
 */
package com.quavero;

import android.view.KeyEvent;
import android.view.View;

import com.ui.consent.EditTextUtils;
import com.melvebex.Fragment.BottomSheetSetPin;

public final class SetPin3KeyListener implements View.OnKeyListener {
    public final BottomSheetSetPin sheet;

    public SetPin3KeyListener(BottomSheetSetPin sheet) {
        this.sheet = sheet;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (EditTextUtils.isEmpty(sheet.pinBox4)) {
                ((View) sheet.pinBox3).requestFocus();
                sheet.pinBox3.getText().clear();
            } else {
                sheet.pinBox4.getText().clear();
            }
            // Returning true consumes the delete press, so no default deletion follows the
            // clearing above.
            return true;
        }
        return false;
    }
}
