/*
 * Handles input in one of six single-character MPIN boxes, with sourceView telling it which box it
 * watches, so each box needs its own instance. After each edit it enables and focuses the next box
 * when a character is entered, or this box when it is cleared, and disables the other box of the
 * pair, so input moves through the boxes one at a time. It then joins all six boxes in order. With
 * six characters it calls the consent activity's callback; otherwise it tints the proceed button
 * with the disabled color.
 */
package com.melvebex.Utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ui.consent.EditTextAppender;
import com.melvebex.ETBCustomerConsentActivity;
import com.melvebex.R;
import com.melvebex.interfaces.CheckBoxCallback;

public class EtbMPINTextWatcher implements TextWatcher {
    public View sourceView;
    /**
     * Must hold at least six boxes, ordered box1 to box6, because indices 0 to 5 are read on every
     * change.
     */
    public final EditText[] editBoxes;
    public Button proceedButton;
    public Context context;
    /**
     * Cast to CheckBoxCallback when the code is complete, so the activity passed in must implement
     * that interface or a ClassCastException is thrown.
     */
    public ETBCustomerConsentActivity consentActivity;

    public EtbMPINTextWatcher(View sourceView, EditText[] editBoxes, Button btnProcced, Context context,
                              ETBCustomerConsentActivity getEncryptedAadhaarInfoActivity) {
        this.sourceView = sourceView;
        this.editBoxes = editBoxes;
        this.proceedButton = btnProcced;
        this.context = context;
        this.consentActivity = getEncryptedAadhaarInfoActivity;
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
        int id = sourceView.getId();
        // Move focus to the next box once a digit is entered, back to this box when it is cleared
        if (id == R.id.edit_box1) {
            // For example, a digit in box1 enables and focuses box2 and disables box1; text longer
            // than one character, such as a paste, matches neither branch and leaves focus
            // unchanged.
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
            // The last box has no forward step: entering a digit changes no focus, and clearing it
            // only refocuses this box while box5 stays disabled.
            if (text.length() == 0) {
               editBoxes[5].setEnabled(true);
               editBoxes[5].requestFocus();

            }
        }

        // Boxes one to five go through EditTextAppender in order, and the sixth box's text is
        // appended directly at the end.
        StringBuilder builder = new StringBuilder();
        StringBuilder builder1 = EditTextAppender.appendText(editBoxes[0], builder);
        StringBuilder builder2 = EditTextAppender.appendText(editBoxes[1], builder1);
        StringBuilder builder3 = EditTextAppender.appendText(editBoxes[2], builder2);
        StringBuilder builder4 = EditTextAppender.appendText(editBoxes[3], builder3);
        String message = EditTextAppender.appendText(editBoxes[4], builder4)
                    .append(editBoxes[5].getText().toString())
                    .toString();
        // With one character per box, a length of 6 means every box is filled; for example "12345"
        // takes the else branch.
        if (message.length() == 6) {
            ((CheckBoxCallback) consentActivity).getCallBack();
        } else {
            // Only the tint changes here; the button's enabled state and click handling are not
            // touched.
            proceedButton.setBackgroundTintList(context.getResources().getColorStateList(R.color.tpt_btn_disable_color));
        }

    }

}
