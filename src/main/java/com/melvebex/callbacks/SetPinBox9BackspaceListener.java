package com.melvebex.callbacks;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

/**
 * Handles backspace key events for EditText fields in the SetPin fragment.
 * Implements custom backspace navigation between PIN input boxes.
 */
public class SetPinBox9BackspaceListener implements View.OnKeyListener {
    public final BottomSheetSetPin pin;

    public SetPinBox9BackspaceListener(BottomSheetSetPin pin) {this.pin = pin;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of delete is acted on, so each press is handled once. If box 9 is
        // empty, focus steps back to box 8 and clears it, so one press removes the previous digit.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            // Check if the EditText is empty
            if (pin.pinBox9.getText().toString().isEmpty()) {
                // Move focus to the previous EditText
                pin.pinBox8.requestFocus();
                pin.pinBox8.getText().clear(); // Also clear the previous EditText
            } else {
                // If the current EditText is not empty, just clear it
                pin.pinBox9.getText().clear();
            }
            return true; // Consume the event
        }
        return false; // Do not consume the event
    }

}
