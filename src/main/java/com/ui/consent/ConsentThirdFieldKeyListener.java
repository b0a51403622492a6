package com.ui.consent;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.ETBCustomerConsentActivity;

/**
 * Covers the activity's pinBox4 box, stepping back to pinBox3 when it is empty.
 */
public final class ConsentThirdFieldKeyListener implements android.view.View.OnKeyListener {
    public final ETBCustomerConsentActivity activity;

    public ConsentThirdFieldKeyListener(ETBCustomerConsentActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Key-up and non-delete keys are passed on, so one press triggers one action.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        // Backspace on an empty box moves back to the previous box and clears it.
        if (EditTextUtils.isEmpty(this.activity.pinBox4)) {
            this.activity.pinBox3.requestFocus();
            this.activity.pinBox3.getText().clear();
        } else {
            this.activity.pinBox4.getText().clear();
        }
        // Returning true stops the field deleting on its own as well.
        return true;
    }
}
