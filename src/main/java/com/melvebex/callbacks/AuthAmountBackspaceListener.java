package com.melvebex.callbacks;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetAuthentication;

/**
 * Backspace for editBox6, the last field in the chain. If it is empty, focus steps back to
 * editBox5 and clears it.
 */
public class AuthAmountBackspaceListener implements View.OnKeyListener {
    public final BottomSheetAuthentication authentication;

    public AuthAmountBackspaceListener(BottomSheetAuthentication authentication) {this.authentication = authentication;}

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of delete counts, so each press acts once.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            // Check if the EditText is empty
            if (authentication.editBox6.getText().toString().isEmpty()) {
                // Move focus to the previous EditText
                authentication.editBox5.requestFocus();
                authentication.editBox5.getText().clear(); // Also clear the previous EditText
            } else {
                // If the current EditText is not empty, just clear it
                authentication.editBox6.getText().clear();
            }
            return true; // Consume the event
        }
        return false; // Do not consume the event
    }

}
