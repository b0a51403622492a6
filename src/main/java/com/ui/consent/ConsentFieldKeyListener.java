package com.ui.consent;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.ETBCustomerConsentActivity;

/**
 * Works on the activity's pinBox2 box, stepping back to pinBox1 when it is empty.
 */
public final class ConsentFieldKeyListener implements android.view.View.OnKeyListener {
    public final ETBCustomerConsentActivity activity;

    public ConsentFieldKeyListener(ETBCustomerConsentActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Filters to delete key-down; key-up would otherwise repeat the action for the same press.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        // Backspace on an empty box moves back to the previous box and clears it.
        if (EditTextUtils.isEmpty(this.activity.pinBox2)) {
            this.activity.pinBox1.requestFocus();
            this.activity.pinBox1.getText().clear();
        } else {
            this.activity.pinBox2.getText().clear();
        }
        // Returning true keeps the field from applying its own delete on top.
        return true;
    }
}
