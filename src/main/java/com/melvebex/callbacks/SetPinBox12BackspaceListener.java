package com.melvebex.callbacks;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

/**
 * Backspace for box 12 of the SetPin fragment. If box 12 is empty, focus moves back to box 11 and
 * clears it.
 */
public class SetPinBox12BackspaceListener implements View.OnKeyListener{
    public final BottomSheetSetPin pin;

    public SetPinBox12BackspaceListener(BottomSheetSetPin pin) {this.pin = pin;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of delete counts, so one press acts once and not again on key-up.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            // Check if the EditText is empty
            if (pin.pinBox12.getText().toString().isEmpty()) {
                // Move focus to the previous EditText
                pin.pinBox11.requestFocus();
                pin.pinBox11.getText().clear(); // Also clear the previous EditText
            } else {
                // If the current EditText is not empty, just clear it
                pin.pinBox12.getText().clear();
            }
            return true; // Consume the event
        }
        return false; // Do not consume the event
    }

}
