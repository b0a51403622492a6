package com.melvebex.callbacks;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

/**
 * Backspace for box 10 of the SetPin fragment. If box 10 is empty, focus moves back to box 9 and
 * clears it.
 */
public class SetPinBox10BackspaceListener implements View.OnKeyListener {
    public final BottomSheetSetPin pin;

    public SetPinBox10BackspaceListener(BottomSheetSetPin pin) {this.pin = pin;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of delete counts, so one press acts once and not again on key-up.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            // Check if the EditText is empty
            if (pin.pinBox10.getText().toString().isEmpty()) {
                // Move focus to the previous EditText
                pin.pinBox9.requestFocus();
                pin.pinBox9.getText().clear(); // Also clear the previous EditText
            } else {
                // If the current EditText is not empty, just clear it
                pin.pinBox10.getText().clear();
            }
            return true; // Consume the event
        }
        return false; // Do not consume the event
    }

}
