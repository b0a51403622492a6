package com.ui.consent;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.ETBCustomerConsentActivity;

/**
 * Covers the activity's pinBox3 box, falling back to pinBox2 once it holds nothing.
 */
public final class ConsentSecondFieldKeyListener implements android.view.View.OnKeyListener {
    public final ETBCustomerConsentActivity activity;

    public ConsentSecondFieldKeyListener(ETBCustomerConsentActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only delete key-down passes; the key-up of the same press is ignored so it acts once.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        // Backspace on an empty box moves back to the previous box and clears it.
        if (EditTextUtils.isEmpty(this.activity.pinBox3)) {
            this.activity.pinBox2.requestFocus();
            this.activity.pinBox2.getText().clear();
        } else {
            this.activity.pinBox3.getText().clear();
        }
        // True stops the field from running its own delete too.
        return true;
    }
}
