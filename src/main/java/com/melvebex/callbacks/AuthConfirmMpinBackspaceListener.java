package com.melvebex.callbacks;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetAuthentication;

/**
 * Backspace for confirmMpinField. If it is empty, focus steps back to accountNoInput and clears
 * it, one link in the editBox1 to amountInput chain.
 */
public class AuthConfirmMpinBackspaceListener implements View.OnKeyListener {
    public final BottomSheetAuthentication authentication;

    public AuthConfirmMpinBackspaceListener(BottomSheetAuthentication authentication) {this.authentication = authentication;}

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of delete counts, so each press acts once.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            // Check if the EditText is empty
            if (authentication.confirmMpinField.getText().toString().isEmpty()) {
                // Move focus to the previous EditText
                authentication.accountNoInput.requestFocus();
                authentication.accountNoInput.getText().clear(); // Also clear the previous EditText
            } else {
                // If the current EditText is not empty, just clear it
                authentication.confirmMpinField.getText().clear();
            }
            return true; // Consume the event
        }
        return false; // Do not consume the event
    }
}
