/*
 * Handles delete presses in the set-PIN sheet: box 2 is cleared, or when it is already empty,
 * focus moves back to box 1, which is cleared.
 */
package com.quavero;

import android.view.KeyEvent;
import android.view.View;

import com.ui.consent.EditTextUtils;
import com.melvebex.Fragment.BottomSheetSetPin;

public final class SetPin1KeyListener implements View.OnKeyListener {
    public final BottomSheetSetPin sheet;

    public SetPin1KeyListener(BottomSheetSetPin sheet) {
        this.sheet = sheet;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Key-up events and other keys return false, so the view handles them as usual.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        if (EditTextUtils.isEmpty(sheet.pinBox2)) {
            ((View) sheet.pinBox1).requestFocus();
            sheet.pinBox1.getText().clear();
            return true;
        }
        sheet.pinBox2.getText().clear();
        return true;
    }
}
