package com.melvebex.callbacks;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetAuthentication;

/**
 * Handles backspace key events for EditText fields in the Authentication fragment.
 * Implements custom backspace navigation between PIN input boxes.
 */
public class AuthConfirmPinBackspaceListener implements View.OnKeyListener {
    public final BottomSheetAuthentication authentication;

    public AuthConfirmPinBackspaceListener(BottomSheetAuthentication authentication) {this.authentication = authentication;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of delete counts. If editBox2 is empty, focus goes back to
        // editBox1 and clears it, so editBox1 comes before this field in the backspace order.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            // Check if the EditText is empty
            if (authentication.editBox2.getText().toString().isEmpty()) {
                // Move focus to the previous EditText
                authentication.editBox1.requestFocus();
                authentication.editBox1.getText().clear(); // Also clear the previous EditText
            } else {
                // If the current EditText is not empty, just clear it
                authentication.editBox2.getText().clear();
            }
            return true; // Consume the event
        }
        return false; // Do not consume the event
    }

}
