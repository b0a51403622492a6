/*
 * Moves focus along a row of single-character PIN boxes and tints a proceed button once all twelve
 * hold input. Each box gets its own watcher instance, and its view field is that box, so
 * afterTextChanged knows which box changed. It enables, focuses or disables neighbours so only one
 * box in a group is open at a time. Boxes one to six and seven to twelve form separate groups, and
 * editBoxes must hold at least twelve EditTexts in edit_box order.
 */
package com.melvebex.Utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.melvebex.R;

public class EnterOTPMpinTextWatcher implements TextWatcher {

    /**
     * The box this watcher is attached to; its id picks the branch in afterTextChanged.
     */
    public View view;
    public final EditText[] editBoxes;
    public LinearLayout proceedButton;
    public Context context;


    public EnterOTPMpinTextWatcher(View view, EditText[] editBoxes, LinearLayout btnProcced, Context context) {
        this.view = view;
        this.editBoxes = editBoxes;
        proceedButton = btnProcced;
        this.context = context;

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
            // One character hands focus forward: box 1 enables and focuses box 2 and locks itself,
            // so earlier boxes stay locked until later ones are cleared.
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
            // Box 6 ends the first group, so filling it moves focus nowhere and box 7 is not
            // enabled from here.
            if (text.length() == 1) {

            } else if (text.length() == 0) {
                editBoxes[5].setEnabled(true);
                editBoxes[5].requestFocus();
            }
        } else if (id == R.id.edit_box7) {
            // Array index is box number minus one, so index 7 is box 8.
            if (text.length() == 1) {
                editBoxes[7].setEnabled(true);
                editBoxes[7].requestFocus();
                editBoxes[6].setEnabled(false);
            } else if (text.length() == 0) {
                // Clearing box 7 keeps focus on box 7 rather than moving back to box 6, since the
                // groups are separate.
                editBoxes[6].setEnabled(true);
                editBoxes[6].requestFocus();
                editBoxes[7].setEnabled(false);
            }
        } else if (id == R.id.edit_box8) {
            if (text.length() == 1) {
                editBoxes[8].setEnabled(true);
                editBoxes[8].requestFocus();
                editBoxes[7].setEnabled(false);
            } else if (text.length() == 0) {
                editBoxes[7].setEnabled(true);
                editBoxes[7].requestFocus();
                editBoxes[8].setEnabled(false);
            }
        } else if (id == R.id.edit_box9) {
            if (text.length() == 1) {
                editBoxes[9].setEnabled(true);
                editBoxes[9].requestFocus();
                editBoxes[8].setEnabled(false);
            } else if (text.length() == 0) {
                editBoxes[8].setEnabled(true);
                editBoxes[8].requestFocus();
                editBoxes[9].setEnabled(false);
            }
        } else if (id == R.id.edit_box10) {
            if (text.length() == 1) {
                editBoxes[10].setEnabled(true);
                editBoxes[10].requestFocus();
                editBoxes[9].setEnabled(false);
            } else if (text.length() == 0) {
                editBoxes[9].setEnabled(true);
                editBoxes[9].requestFocus();
                editBoxes[10].setEnabled(false);
            }
        } else if (id == R.id.edit_box11) {
            if (text.length() == 1) {
                editBoxes[11].setEnabled(true);
                editBoxes[11].requestFocus();
                editBoxes[10].setEnabled(false);
            } else if (text.length() == 0) {
                editBoxes[10].setEnabled(true);
                editBoxes[10].requestFocus();
                editBoxes[11].setEnabled(false);
            }
        } else if (id == R.id.edit_box12) {
            // Last box: filling it only affects the tint check below.
            if (text.length() == 1) {

            } else if (text.length() == 0) {
                editBoxes[11].setEnabled(true);
                editBoxes[11].requestFocus();
            }
        }
        // All twelve boxes are read on every edit, whichever box changed.
        String eachBoxValue = editBoxes[0].getText().toString() + editBoxes[1].getText().toString() + editBoxes[2].getText().toString() + editBoxes[3].getText().toString() + editBoxes[4].getText().toString() + editBoxes[5].getText().toString() + editBoxes[6].getText().toString() + editBoxes[7].getText().toString() + editBoxes[8].getText().toString() + editBoxes[9].getText().toString() + editBoxes[10].getText().toString() + editBoxes[11].getText().toString();
        // With one character per box, 12 means all boxes are filled; eleven filled boxes give 11
        // and the disabled tint.
        if (eachBoxValue.length() == 12) {
            proceedButton.setBackgroundTintList(context.getResources().getColorStateList(R.color.tpt_btn_active_color));

        } else {
            proceedButton.setBackgroundTintList(context.getResources().getColorStateList(R.color.tpt_btn_disable_color));
        }
    }
}
