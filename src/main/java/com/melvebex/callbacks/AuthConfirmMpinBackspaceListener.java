package com.melvebex.callbacks;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetAuthentication;

/**
 * Backspace for editBox4. If it is empty, focus steps back to editBox3 and clears
 * it, one link in the editBox1 to editBox6 chain.
 */
public class AuthConfirmMpinBackspaceListener implements View.OnKeyListener {
    public final BottomSheetAuthentication authentication;

    public AuthConfirmMpinBackspaceListener(BottomSheetAuthentication authentication) {this.authentication = authentication;}

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of delete counts, so each press acts once.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            // Check if the EditText is empty
            if (authentication.editBox4.getText().toString().isEmpty()) {
                // Move focus to the previous EditText
                authentication.editBox3.requestFocus();
                authentication.editBox3.getText().clear(); // Also clear the previous EditText
            } else {
                // If the current EditText is not empty, just clear it
                authentication.editBox4.getText().clear();
            }
            return true; // Consume the event
        }
        return false; // Do not consume the event
    }
}
