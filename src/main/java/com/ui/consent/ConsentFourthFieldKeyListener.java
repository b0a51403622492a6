package com.ui.consent;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.ETBCustomerConsentActivity;

/**
 * Works on the activity's pinBox5 box, with pinBox4 as the box it steps back to.
 */
public final class ConsentFourthFieldKeyListener implements android.view.View.OnKeyListener {
    public final ETBCustomerConsentActivity activity;

    public ConsentFourthFieldKeyListener(ETBCustomerConsentActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Limited to delete key-down so a press acts once; other events go to the field.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        // Backspace on an empty box moves back to the previous box and clears it.
        if (EditTextUtils.isEmpty(this.activity.pinBox5)) {
            this.activity.pinBox4.requestFocus();
            this.activity.pinBox4.getText().clear();
        } else {
            this.activity.pinBox5.getText().clear();
        }
        // True keeps the default delete from running as well.
        return true;
    }
}
