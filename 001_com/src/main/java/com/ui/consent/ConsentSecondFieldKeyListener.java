package com.ui.consent;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.ETBCustomerConsentActivity;

/**
 * Covers the activity's thirdDigit box, falling back to secondDigit once it holds nothing.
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
        if (EditTextUtils.isEmpty(this.activity.thirdDigit)) {
            this.activity.secondDigit.requestFocus();
            this.activity.secondDigit.getText().clear();
        } else {
            this.activity.thirdDigit.getText().clear();
        }
        // True stops the field from running its own delete too.
        return true;
    }
}
