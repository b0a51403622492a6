/*
 * Moves focus through single-character input boxes as the user types or deletes. It tints the
 * proceed button active only when the joined text of twelve boxes is twelve characters long. The
 * boxes form two separate groups of six, edit_box1 to edit_box6 and edit_box7 to edit_box12:
 * typing moves forward within a group and clearing moves back. Each box needs its own instance,
 * because the id of watchedView, not the edited text, chooses the branch.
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
     * An id outside edit_box1 to edit_box12 skips the focus logic but still updates the tint.
     */
    public View watchedView;
    /**
     * Must hold at least twelve boxes, since indexes 0 to 11 are read on every change; fewer throw
     * ArrayIndexOutOfBoundsException.
     */
    public final EditText[] editBoxes;
    /**
     * Only its tint changes here; its enabled state is left alone.
     */
    public LinearLayout proceedButton;
    public Context context;


    public EnterOTPMpinTextWatcher(View view, EditText[] ebs, LinearLayout btnProcced, Context context) {
        watchedView = view;
        editBoxes = ebs;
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
        String str = s.toString();
        int id = watchedView.getId();
        // For edit_box1 to edit_box5, one character enables and focuses the next index and
        // disables the filled box. Emptying a box focuses the index before it and disables the one
        // after, e.g. clearing edit_box3 focuses editBoxes[1] and disables editBoxes[3].
        if (id == R.id.edit_box1) {
            if (str.length() == 1) {
                editBoxes[1].setEnabled(true);
                editBoxes[1].requestFocus();
                editBoxes[0].setEnabled(false);
            } else if (str.length() == 0) {
                editBoxes[0].setEnabled(true);
                editBoxes[0].requestFocus();
                editBoxes[1].setEnabled(false);
            }
        } else if (id == R.id.edit_box2) {
            if (str.length() == 1) {
                editBoxes[2].setEnabled(true);
                editBoxes[2].requestFocus();
                editBoxes[1].setEnabled(false);
            } else if (str.length() == 0) {
                editBoxes[0].setEnabled(true);
                editBoxes[0].requestFocus();
                editBoxes[2].setEnabled(false);
            }
        } else if (id == R.id.edit_box3) {
            if (str.length() == 1) {
                editBoxes[3].setEnabled(true);
                editBoxes[3].requestFocus();
                editBoxes[2].setEnabled(false);
            } else if (str.length() == 0) {
                editBoxes[1].setEnabled(true);
                editBoxes[1].requestFocus();
                editBoxes[3].setEnabled(false);
            }
        } else if (id == R.id.edit_box4) {
            if (str.length() == 1) {
                editBoxes[4].setEnabled(true);
                editBoxes[4].requestFocus();
                editBoxes[3].setEnabled(false);
            } else if (str.length() == 0) {
                editBoxes[2].setEnabled(true);
                editBoxes[2].requestFocus();
                editBoxes[4].setEnabled(false);
            }
        } else if (id == R.id.edit_box5) {
            if (str.length() == 1) {
                editBoxes[5].setEnabled(true);
                editBoxes[5].requestFocus();
                editBoxes[4].setEnabled(false);
            } else if (str.length() == 0) {
                editBoxes[3].setEnabled(true);
                editBoxes[3].requestFocus();
                editBoxes[5].setEnabled(false);
            }
        } else if (id == R.id.edit_box6) {
            // edit_box6 ends the first group: a typed character does not move on to edit_box7, and
            // clearing it keeps focus on editBoxes[5].
            if (str.length() == 0) {
                editBoxes[5].setEnabled(true);
                editBoxes[5].requestFocus();
            }
        } else if (id == R.id.edit_box7) {
            if (str.length() == 1) {
                editBoxes[7].setEnabled(true);
                editBoxes[7].requestFocus();
                editBoxes[6].setEnabled(false);
            } else if (str.length() == 0) {
                editBoxes[6].setEnabled(true);
                editBoxes[6].requestFocus();
                editBoxes[7].setEnabled(false);
            }
        } else if (id == R.id.edit_box8) {
            if (str.length() == 1) {
                editBoxes[8].setEnabled(true);
                editBoxes[8].requestFocus();
                editBoxes[7].setEnabled(false);
            } else if (str.length() == 0) {
                editBoxes[6].setEnabled(true);
                editBoxes[6].requestFocus();
                editBoxes[8].setEnabled(false);
            }
        } else if (id == R.id.edit_box9) {
            if (str.length() == 1) {
                editBoxes[9].setEnabled(true);
                editBoxes[9].requestFocus();
                editBoxes[8].setEnabled(false);
            } else if (str.length() == 0) {
                editBoxes[7].setEnabled(true);
                editBoxes[7].requestFocus();
                editBoxes[9].setEnabled(false);
            }
        } else if (id == R.id.edit_box10) {
            if (str.length() == 1) {
                editBoxes[10].setEnabled(true);
                editBoxes[10].requestFocus();
                editBoxes[9].setEnabled(false);
            } else if (str.length() == 0) {
                editBoxes[8].setEnabled(true);
                editBoxes[8].requestFocus();
                editBoxes[10].setEnabled(false);
            }
        } else if (id == R.id.edit_box11) {
            if (str.length() == 1) {
                editBoxes[11].setEnabled(true);
                editBoxes[11].requestFocus();
                editBoxes[10].setEnabled(false);
            } else if (str.length() == 0) {
                editBoxes[9].setEnabled(true);
                editBoxes[9].requestFocus();
                editBoxes[11].setEnabled(false);
            }
        } else if (id == R.id.edit_box12) {
            // Like edit_box6, typing here leaves focus where it is, and clearing refocuses
            // editBoxes[11].
            if (str.length() == 0) {
                editBoxes[11].setEnabled(true);
                editBoxes[11].requestFocus();
            }
        }

        // Reads every box on each change, not just the watched one.
        String newMpin = new StringBuilder().append(editBoxes[0].getText().toString())
                .append(editBoxes[1].getText().toString())
                .append(editBoxes[2].getText().toString())
                .append(editBoxes[3].getText().toString())
                .append(editBoxes[4].getText().toString())
                .append(editBoxes[5].getText().toString())
                .append(editBoxes[6].getText().toString())
                .append(editBoxes[7].getText().toString())
                .append(editBoxes[8].getText().toString())
                .append(editBoxes[9].getText().toString())
                .append(editBoxes[10].getText().toString())
                .append(editBoxes[11].getText().toString()).toString();

        // The check counts characters in the joined text. Twelve one-digit boxes give 12 and the
        // active tint, and any other length gives the disabled tint.
        if (newMpin.length() == 12) {
            proceedButton.setBackgroundTintList(context.getResources().getColorStateList(R.color.tpt_btn_active_color));
        } else {
            proceedButton.setBackgroundTintList(context.getResources().getColorStateList(R.color.tpt_btn_disable_color));
        }
    }

}
