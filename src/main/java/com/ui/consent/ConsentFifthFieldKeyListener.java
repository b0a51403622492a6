/*
 * Handles backspace for the activity's pinBox6, clearing pinBox6 when it has text and otherwise
 * moving focus back to pinBox5 and clearing that.
 */
package com.ui.consent;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.ETBCustomerConsentActivity;

public final class ConsentFifthFieldKeyListener implements android.view.View.OnKeyListener {
    public final ETBCustomerConsentActivity activity;

    public ConsentFifthFieldKeyListener(ETBCustomerConsentActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only delete key-down acts, so the key-up of the same press is ignored.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        // Backspace on an empty box moves back to the previous box and clears it.
        if (EditTextUtils.isEmpty(this.activity.pinBox6)) {
            this.activity.pinBox5.requestFocus();
            this.activity.pinBox5.getText().clear();
        } else {
            this.activity.pinBox6.getText().clear();
        }
        // Consumed, so the field does not also delete.
        return true;
    }
}
