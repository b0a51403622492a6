/*
 * Moves focus along six single-character MPIN boxes and, once they hold six characters in total,
 * hands off to the consent activity through its CheckBoxCallback. Each box has its own watcher
 * instance whose view is that box, and only one box is open at a time. This watcher only ever sets
 * the disabled tint; what happens on completion is left to getCallBack.
 */
package com.melvebex.Utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.melvebex.ETBCustomerConsentActivity;
import com.melvebex.R;
import com.melvebex.interfaces.CheckBoxCallback;

public class EtbMPINTextWatcher implements TextWatcher {

    public View view;
    public final EditText[] editBoxes;
    public Button proceedButton;
    public Context context;
    public CheckBoxCallback consentCallback;


    /**
     * The activity is stored as a CheckBoxCallback, so it must implement that interface, and the
     * constructor accepts only that activity type.
     */
    public EtbMPINTextWatcher(View view, EditText[] editBoxes, Button btnProcced, Context context, ETBCustomerConsentActivity checkBoxCallback) {
        this.view = view;
        this.editBoxes = editBoxes;
        proceedButton = btnProcced;
        this.context = context;
        consentCallback = checkBoxCallback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        String text = s.toString();
        // R.id values are not compile-time constants in a library module, so no switch
        int id = view.getId();
        if (id == R.id.edit_box1) {
            // One character in box 1 enables and focuses box 2 and locks box 1; clearing reverses
            // that.
            if (text.length() == 1) {
                editBoxes[1].setEnabled(true);
                editBoxes[1].requestFocus();
                editBoxes[0].setEnabled(false);
            } else if (text.length() == 0) {
                editBoxes[0].setEnabled(true);
                editBoxes[0].requestFocus();
                editBoxes[1].setEnabled(false);
            }
        } else if (id == R.id.edit_box2) {
            if (text.length() == 1) {
                editBoxes[2].setEnabled(true);
                editBoxes[2].requestFocus();
                editBoxes[1].setEnabled(false);
            } else if (text.length() == 0) {
                editBoxes[1].setEnabled(true);
                editBoxes[1].requestFocus();
                editBoxes[2].setEnabled(false);
            }
        } else if (id == R.id.edit_box3) {
            if (text.length() == 1) {
                editBoxes[3].setEnabled(true);
                editBoxes[3].requestFocus();
                editBoxes[2].setEnabled(false);
            } else if (text.length() == 0) {
                editBoxes[2].setEnabled(true);
                editBoxes[2].requestFocus();
                editBoxes[3].setEnabled(false);
            }
        } else if (id == R.id.edit_box4) {
            if (text.length() == 1) {
                editBoxes[4].setEnabled(true);
                editBoxes[4].requestFocus();
                editBoxes[3].setEnabled(false);
            } else if (text.length() == 0) {
                editBoxes[3].setEnabled(true);
                editBoxes[3].requestFocus();
                editBoxes[4].setEnabled(false);
            }
        } else if (id == R.id.edit_box5) {
            if (text.length() == 1) {
                editBoxes[5].setEnabled(true);
                editBoxes[5].requestFocus();
                editBoxes[4].setEnabled(false);
            } else if (text.length() == 0) {
                editBoxes[4].setEnabled(true);
                editBoxes[4].requestFocus();
                editBoxes[5].setEnabled(false);
            }
        } else if (id == R.id.edit_box6) {
            // Last box: filling it moves focus nowhere, but the completeness check below still
            // runs.
            if (text.length() == 1) {
            } else if (text.length() == 0) {
                editBoxes[5].setEnabled(true);
                editBoxes[5].requestFocus();
            }
        }
        // Only the first six boxes are read, so editBoxes needs at least six entries.
        String eachBoxValue = editBoxes[0].getText().toString()+editBoxes[1].getText().toString()+editBoxes[2].getText()
                .toString()+editBoxes[3].getText().toString()+editBoxes[4].getText().toString()+editBoxes[5].getText()
                .toString();
        // Runs on every edit that ends with six characters in total, not only the first time.
        if (eachBoxValue.length() == 6) {
            consentCallback.getCallBack();
        } else {
            // Clearing any box drops the total below six and resets the tint to disabled.
            proceedButton.setBackgroundTintList(context.getResources().getColorStateList(R.color.tpt_btn_disable_color));
        }
    }
}
