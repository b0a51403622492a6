/*
 * Implements an on-screen numeric keypad, inflated from R.layout.keyboard, that sends every key
 * press through onClick. A digit fills the first empty box of the active group in pinBoxes, chosen
 * by inputType and by which layout is visible, and is then passed to inputConnection through
 * commitText. Delete clears the last filled box of that group, or for "AadhaarInfo" deletes
 * through inputConnection. After each change, highlightNextBox or disableNextBox recolours the
 * touched box and the box after it. Callers must set an input connection, then the boxes and type
 * through one of the setup methods and any layouts that type reads, and a listener before done is
 * pressed.
 */
package com.melvebex.Utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quavero.TextMatchUtils;
import com.melvebex.R;
import com.melvebex.interfaces.KeyBoardListner;

/**
 * Custom numeric keypad that writes digits into single-character boxes or an Aadhaar field,
 * depending on inputType. For "setmpin", pinBoxes needs at least 18 boxes in three groups of six:
 * 0–5 for the OTP layout, 6–11 for set MPIN and 12–17 for confirm MPIN. For
 * "GENERATE_DEBIT_CARD_PIN" it needs 14: 0–5 under mpinLayout and 6–13 under pinLayout, with
 * confirmPinLayout reusing 9–13. Any other type except "AadhaarInfo" uses boxes 0–5.
 */
public class KeyboardView extends FrameLayout implements View.OnClickListener, TextWatcher {
    /**
     * Target of every digit's commitText and of the Aadhaar delete; the PIN-box delete paths
     * change only the boxes and never write to it.
     */
    public InputConnection inputConnection;
    /**
     * Maps a digit button's view id to the one-character string it types; filled by initViews and
     * read once per digit press in onClick.
     */
    public SparseArray<String> buttonTexts = new SparseArray<>();
    /**
     * Called only by the done key; the other keys never touch it.
     */
    public KeyBoardListner keyBoardListener;
    /**
     * Shared by onClick, highlightNextBox and disableNextBox, which index it directly, so the
     * array must hold at least as many boxes as the highest index its mode uses.
     */
    public EditText[] pinBoxes;
    public EditText aadhaarField;
    /**
     * Chooses the mode in onClick and in both tint helpers through equals, so it must be non-null
     * before any delete or digit key is pressed; done does not read it.
     */
    public String inputType;
    /**
     * Visibility of these three decides the active group for "setmpin"; they are read on every key
     * press, not cached.
     */
    public RelativeLayout otpLayout, setMpinLayout, confirmMpinLayout;
    /**
     * Visibility of these three decides the active group for "GENERATE_DEBIT_CARD_PIN"; digit
     * entry checks mpin, pin, confirm in that order.
     */
    public LinearLayout mpinLayout, pinLayout, confirmPinLayout;

    /**
     * Characters rejected by charFilter. The check is a substring match on one character at a
     * time, so each listed character is blocked on its own.
     */
    public String blockedChars = "+(/)N,*;#.-_";
    /**
     * A single filter instance owned by this view and installed on the Aadhaar field by
     * inItAadhaar.
     */
    public CharBlockFilter charFilter = new CharBlockFilter();

    // Rejects any input that contains one of the blocked characters
    public final class CharBlockFilter implements InputFilter {
        /**
         * Returning "" discards the whole inserted chunk, not only the blocked characters. Pasting
         * "12-34" inserts nothing, while "1234" passes. Returning null keeps the source unchanged.
         */
        @Override
        public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only the inserted range from start up to end is scanned; dest and the existing text
            // are never examined.
            for (int i = start; i < end; i++) {
                // Turns the char into a one-character String so that String.contains can test it
                // against blockedChars.
                String str = source.charAt(i) + "";
                if (blockedChars.contains(str)) {
                    return "";
                }
            }
            // Reached only when no inserted character is blocked, so the edit goes through as
            // typed.
            return null;
        }
    }

    /**
     * Used when the view is created in code; it chains through the two-argument constructor to the
     * three-argument one.
     */
    public KeyboardView(Context context) {
        this(context, null);
    }

    /**
     * Used when the view is inflated from XML; it passes a style attribute of 0, so no default
     * style attribute is applied.
     */
    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The FrameLayout superclass must be set up before initViews inflates children into it.
        super(context, attrs, defStyleAttr);
        // Every constructor path ends here, so the keypad is always inflated and wired before any
        // setter runs.
        initViews(context);
    }

    /**
     * Every key, including done, is ignored until a connection is set here.
     */
    public void setInputConnection(InputConnection ic) {
        // Replacing the connection redirects all later digits; passing null turns the whole keypad
        // off again.
        this.inputConnection = ic;
    }

    /**
     * Stores the receiver for the done key; calling it again replaces the previous listener.
     */
    public void setInItListner(KeyBoardListner keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }

    /**
     * Only pinBoxes and inputType are replaced. Layouts from an earlier setup call stay in place
     * and are still read by the visibility checks.
     */
    public void setEditTextArray(EditText[] pinBoxes, String type) {
        // The new array takes the place of the old one for all later key presses and tint updates.
        this.pinBoxes = pinBoxes;
        this.inputType = type;
    }

    /**
     * For "GENERATE_DEBIT_CARD_PIN", all three layouts must be non-null before any key is pressed,
     * because onClick reads their visibility directly.
     */
    public void setAuthenticationEditTextArray(EditText[] pinBoxes, String type, LinearLayout mpinLayout, LinearLayout pinLayout, LinearLayout confirmPinLayout) {
        // Boxes 0–13 are read in this mode, so the array needs at least 14 entries.
        this.pinBoxes = pinBoxes;
        this.inputType = type;
        this.mpinLayout = mpinLayout;
        this.pinLayout = pinLayout;
        this.confirmPinLayout = confirmPinLayout;
    }

    /**
     * Filters run in array order, so blocked characters are dropped before the 14-character cap
     * applies. setFilters replaces any filters the field already had.
     */
    public void inItAadhaar(EditText mAadhaar, String type) {
        // Stored for the Aadhaar branch of digit handling; the delete path for this mode goes
        // through inputConnection instead.
        this.aadhaarField = mAadhaar;
        this.inputType = type;
        // With the length cap at 14, an edit that would push the text past 14 characters is cut
        // down to fit.
        mAadhaar.setFilters(new InputFilter[]{charFilter, new InputFilter.LengthFilter(14)});
    }

    /**
     * For "setmpin", these three layouts must be set before the first key press. Their visibility
     * decides which group of six boxes a key acts on.
     */
    public void getLayouts(RelativeLayout otpLayout, RelativeLayout setMpinLayout, RelativeLayout confirmMpinLayout) {
        // These references are read again on every key press, so hiding or showing a layout later
        // changes which group the next key affects.
        this.otpLayout = otpLayout;
        this.setMpinLayout = setMpinLayout;
        this.confirmMpinLayout = confirmMpinLayout;
    }


    /**
     * These TextWatcher callbacks are empty, and nothing in this class registers the view as a
     * watcher.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Only digit buttons get an entry in buttonTexts. Delete and done are matched by id in onClick
     * before any lookup.
     */
    public final void initViews(Context context) {
        // Inflates with this view as parent and attachToRoot set to true, so the keys become
        // children of this FrameLayout and findViewById below can find them.
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.keyboard, this, true);
        // All twelve keys, ten digits plus delete and done, share this view as their click
        // listener, so onClick tells them apart by view id.
        findViewById(R.id.button_1).setOnClickListener(this);
        findViewById(R.id.button_2).setOnClickListener(this);
        findViewById(R.id.button_3).setOnClickListener(this);
        findViewById(R.id.button_4).setOnClickListener(this);
        findViewById(R.id.button_5).setOnClickListener(this);
        findViewById(R.id.button_6).setOnClickListener(this);
        findViewById(R.id.button_7).setOnClickListener(this);
        findViewById(R.id.button_8).setOnClickListener(this);
        findViewById(R.id.button_9).setOnClickListener(this);
        findViewById(R.id.button_0).setOnClickListener(this);
        findViewById(R.id.dlt_btn).setOnClickListener(this);
        findViewById(R.id.btn_done).setOnClickListener(this);


        // SparseArray keeps the int resource ids unboxed; these ten ids are the only keys whose
        // lookup in onClick returns a non-null text.
        buttonTexts.put(R.id.button_1, "1");
        buttonTexts.put(R.id.button_2, "2");
        buttonTexts.put(R.id.button_3, "3");
        buttonTexts.put(R.id.button_4, "4");
        buttonTexts.put(R.id.button_5, "5");
        buttonTexts.put(R.id.button_6, "6");
        buttonTexts.put(R.id.button_7, "7");
        buttonTexts.put(R.id.button_8, "8");
        buttonTexts.put(R.id.button_9, "9");
        buttonTexts.put(R.id.button_0, "0");
    }

    @Override
    public void onClick(View view) {
        // With no input connection, every key, including done, does nothing.
        if (inputConnection != null) {
            // Delete is tested first, then done, so every other id reaching the final branch is
            // treated as a digit.
            if (view.getId() == R.id.dlt_btn) {

                // Starts at 0. If no box in the active group holds text, the tint reset in
                // disableNextBox lands on that group's first box.
                int editetxtFillposition = 0;

                // Delete checks the layouts in the order confirm, set, OTP, which is the reverse
                // of digit entry. If more than one layout is visible, the two paths can act on
                // different groups. Within a group, the last filled box is cleared, scanning from
                // the highest index down.
                if (inputType.equals("setmpin")) {
                    // Confirm group, boxes 12–17. Example: with 12–14 filled, the scan clears 14,
                    // and disableNextBox(14) tints 14 active and 15 disabled.
                    if (confirmMpinLayout.getVisibility() == View.VISIBLE) {
                        // Holds the group's first index for the case where all six boxes are
                        // already empty, so the tint reset targets box 12.
                        editetxtFillposition = 12;
                        if (!TextMatchUtils.textEquals(pinBoxes[17], "")) {
                            pinBoxes[17].setText("");
                            editetxtFillposition = 17;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[16], "")) {
                            pinBoxes[16].setText("");
                            editetxtFillposition = 16;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[15], "")) {
                            pinBoxes[15].setText("");
                            editetxtFillposition = 15;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[14], "")) {
                            pinBoxes[14].setText("");
                            editetxtFillposition = 14;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[13], "")) {
                            pinBoxes[13].setText("");
                            editetxtFillposition = 13;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[12], "")) {
                            pinBoxes[12].setText("");
                            editetxtFillposition = 12;
                        }
                        // Runs even when nothing was cleared, so the tints are reset each time
                        // delete is pressed while this layout is visible.
                        disableNextBox(pinBoxes, editetxtFillposition);

                    } else if (setMpinLayout.getVisibility() == View.VISIBLE) {
                        // Set group, boxes 6–11; when the group is empty the position stays 6 and
                        // box 6 is tinted active.
                        editetxtFillposition = 6;
                        if (!TextMatchUtils.textEquals(pinBoxes[11], "")) {
                            pinBoxes[11].setText("");
                            editetxtFillposition = 11;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[10], "")) {
                            pinBoxes[10].setText("");
                            editetxtFillposition = 10;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[9], "")) {
                            pinBoxes[9].setText("");
                            editetxtFillposition = 9;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[8], "")) {
                            pinBoxes[8].setText("");
                            editetxtFillposition = 8;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[7], "")) {
                            pinBoxes[7].setText("");
                            editetxtFillposition = 7;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[6], "")) {
                            pinBoxes[6].setText("");
                            editetxtFillposition = 6;
                        }
                        disableNextBox(pinBoxes, editetxtFillposition);

                    } else if (otpLayout.getVisibility() == View.VISIBLE) {
                        if (!TextMatchUtils.textEquals(pinBoxes[5], "")) {
                            pinBoxes[5].setText("");
                            editetxtFillposition = 5;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[4], "")) {
                            pinBoxes[4].setText("");
                            editetxtFillposition = 4;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[3], "")) {
                            pinBoxes[3].setText("");
                            editetxtFillposition = 3;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[2], "")) {
                            editetxtFillposition = 2;
                            pinBoxes[2].setText("");
                        } else if (!TextMatchUtils.textEquals(pinBoxes[1], "")) {
                            editetxtFillposition = 1;
                            pinBoxes[1].setText("");
                        } else if (!TextMatchUtils.textEquals(pinBoxes[0], "")) {
                            editetxtFillposition = 0;
                            pinBoxes[0].setText("");
                        }
                        disableNextBox(pinBoxes, editetxtFillposition);

                    }
                } else if (inputType.equals("AadhaarInfo")) {

                    // With no selection, one character before the cursor is removed. With a
                    // selection, committing "" replaces it.
                    if (TextUtils.isEmpty(inputConnection.getSelectedText(0))) {
                        // Deletes one character before the cursor and none after it, which is a
                        // single backspace.
                        inputConnection.deleteSurroundingText(1, 0);
                    } else {
                        // Committing an empty string over the selection replaces it, so the whole
                        // selection is removed in one press.
                        inputConnection.commitText("", 1);
                    }

                } else if (inputType.equals("GENERATE_DEBIT_CARD_PIN")) {
                    // pinLayout is checked before mpinLayout, so when both are visible, delete
                    // clears boxes 6–13 first.
                    if (pinLayout.getVisibility() == View.VISIBLE) {
                        // Pin group, boxes 6–13, eight boxes. Example: with 6–9 filled, the scan
                        // clears 9, and disableNextBox(9) tints 9 active and 10 disabled, since 9
                        // lies in the 6–12 range.
                        if (!TextMatchUtils.textEquals(pinBoxes[13], "")) {
                            pinBoxes[13].setText("");
                            editetxtFillposition = 13;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[12], "")) {
                            pinBoxes[12].setText("");
                            editetxtFillposition = 12;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[11], "")) {
                            pinBoxes[11].setText("");
                            editetxtFillposition = 11;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[10], "")) {
                            pinBoxes[10].setText("");
                            editetxtFillposition = 10;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[9], "")) {
                            pinBoxes[9].setText("");
                            editetxtFillposition = 9;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[8], "")) {
                            pinBoxes[8].setText("");
                            editetxtFillposition = 8;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[7], "")) {
                            pinBoxes[7].setText("");
                            editetxtFillposition = 7;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[6], "")) {
                            pinBoxes[6].setText("");
                            editetxtFillposition = 6;
                        }
                        disableNextBox(pinBoxes, editetxtFillposition);

                    } else if (mpinLayout.getVisibility() == View.VISIBLE) {
                        // mpin group, boxes 0–5; reached only when pinLayout is not visible.
                        if (!TextMatchUtils.textEquals(pinBoxes[5], "")) {
                            pinBoxes[5].setText("");
                            editetxtFillposition = 5;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[4], "")) {
                            pinBoxes[4].setText("");
                            editetxtFillposition = 4;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[3], "")) {
                            pinBoxes[3].setText("");
                            editetxtFillposition = 3;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[2], "")) {
                            editetxtFillposition = 2;
                            pinBoxes[2].setText("");
                        } else if (!TextMatchUtils.textEquals(pinBoxes[1], "")) {
                            editetxtFillposition = 1;
                            pinBoxes[1].setText("");
                        } else if (!TextMatchUtils.textEquals(pinBoxes[0], "")) {
                            editetxtFillposition = 0;
                            pinBoxes[0].setText("");
                        }
                        disableNextBox(pinBoxes, editetxtFillposition);

                    } else if (confirmPinLayout.getVisibility() == View.VISIBLE) {
                        // Starts at 9, the first box of the confirm group, so an all-empty group
                        // resets the tint on box 9.
                        editetxtFillposition = 9;
                        if (!TextMatchUtils.textEquals(pinBoxes[13], "")) {
                            pinBoxes[13].setText("");
                            editetxtFillposition = 13;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[12], "")) {
                            pinBoxes[12].setText("");
                            editetxtFillposition = 12;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[11], "")) {
                            pinBoxes[11].setText("");
                            editetxtFillposition = 11;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[10], "")) {
                            pinBoxes[10].setText("");
                            editetxtFillposition = 10;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[9], "")) {
                            pinBoxes[9].setText("");
                            editetxtFillposition = 9;
                        }
                        disableNextBox(pinBoxes, editetxtFillposition);

                    }
                } else {
                    // Default mode uses boxes 0–5 only. Example: with 0–3 filled, box 3 is
                    // cleared, then 3 is tinted active and 4 disabled.
                    if (!TextMatchUtils.textEquals(pinBoxes[5], "")) {
                        pinBoxes[5].setText("");
                        editetxtFillposition = 5;
                    } else if (!TextMatchUtils.textEquals(pinBoxes[4], "")) {
                        pinBoxes[4].setText("");
                        editetxtFillposition = 4;
                    } else if (!TextMatchUtils.textEquals(pinBoxes[3], "")) {
                        pinBoxes[3].setText("");
                        editetxtFillposition = 3;
                    } else if (!TextMatchUtils.textEquals(pinBoxes[2], "")) {
                        pinBoxes[2].setText("");
                        editetxtFillposition = 2;
                    } else if (!TextMatchUtils.textEquals(pinBoxes[1], "")) {
                        pinBoxes[1].setText("");
                        editetxtFillposition = 1;
                    } else if (!TextMatchUtils.textEquals(pinBoxes[0], "")) {
                        pinBoxes[0].setText("");
                        editetxtFillposition = 0;
                    }
                    // The position here is always between 0 and 5, so disableNextBox runs on every
                    // delete in this mode.
                    if (editetxtFillposition <= 5 && editetxtFillposition != -1) {
                        disableNextBox(pinBoxes, editetxtFillposition);
                    }
                }
            } else if (view.getId() == R.id.btn_done) {
                // keyBoardListener must have been set through setInItListner before done can be
                // pressed.
                keyBoardListener.getDonekeyboardCallBack();
            } else {
                // -1 means no empty box was found in the active group. The range checks below then
                // skip the highlight.
                int editetxtFillposition = -1;

                // Holds "0"–"9" for the digit buttons.
                String buttonText = buttonTexts.get(view.getId());


                // The digit branch checks layouts in forward order, OTP then set then confirm, so
                // a digit and a delete can act on different groups when more than one layout is
                // visible.
                if (inputType.equals("setmpin")) {

                    // A digit goes into the first empty box of the first visible layout, checked
                    // in the order OTP, set, confirm. A full group leaves the position at -1.
                    if (otpLayout.getVisibility() == View.VISIBLE) {
                        // A box counts as empty when TextMatchUtils.textEquals reports its text
                        // equals ""; the first such box from the left takes the digit.
                        if (TextMatchUtils.textEquals(pinBoxes[0], "")) {
                            pinBoxes[0].setText(buttonText);
                            editetxtFillposition = 0;
                        } else if (TextMatchUtils.textEquals(pinBoxes[1], "")) {
                            pinBoxes[1].setText(buttonText);
                            editetxtFillposition = 1;
                        } else if (TextMatchUtils.textEquals(pinBoxes[2], "")) {
                            pinBoxes[2].setText(buttonText);
                            editetxtFillposition = 2;
                        } else if (TextMatchUtils.textEquals(pinBoxes[3], "")) {
                            pinBoxes[3].setText(buttonText);
                            editetxtFillposition = 3;
                        } else if (TextMatchUtils.textEquals(pinBoxes[4], "")) {
                            pinBoxes[4].setText(buttonText);
                            editetxtFillposition = 4;
                        } else if (TextMatchUtils.textEquals(pinBoxes[5], "")) {
                            pinBoxes[5].setText(buttonText);
                            editetxtFillposition = 5;
                        }
                        // Limits the highlight to the OTP group, 0–5. When the group is full the
                        // position is -1 and the call is skipped.
                        if (editetxtFillposition <= 5 && editetxtFillposition != -1) {
                            highlightNextBox(pinBoxes, editetxtFillposition);
                        }
                    } else if (setMpinLayout.getVisibility() == View.VISIBLE) {
                        // Set group, boxes 6–11. Example: with 6 and 7 filled, pressing 4 writes
                        // "4" into box 8, and highlightNextBox(8) whitens 8 and tints 9 active.
                        if (TextMatchUtils.textEquals(pinBoxes[6], "")) {
                            pinBoxes[6].setText(buttonText);
                            editetxtFillposition = 6;
                        } else if (TextMatchUtils.textEquals(pinBoxes[7], "")) {
                            pinBoxes[7].setText(buttonText);
                            editetxtFillposition = 7;
                        } else if (TextMatchUtils.textEquals(pinBoxes[8], "")) {
                            pinBoxes[8].setText(buttonText);
                            editetxtFillposition = 8;
                        } else if (TextMatchUtils.textEquals(pinBoxes[9], "")) {
                            pinBoxes[9].setText(buttonText);
                            editetxtFillposition = 9;
                        } else if (TextMatchUtils.textEquals(pinBoxes[10], "")) {
                            pinBoxes[10].setText(buttonText);
                            editetxtFillposition = 10;
                        } else if (TextMatchUtils.textEquals(pinBoxes[11], "")) {
                            pinBoxes[11].setText(buttonText);
                            editetxtFillposition = 11;
                        }
                        // The range 6–11 keeps the highlight inside the set group; -1 from a full
                        // group fails the first test.
                        if (editetxtFillposition > 5 && editetxtFillposition <= 11 && editetxtFillposition != -1) {
                            highlightNextBox(pinBoxes, editetxtFillposition);
                        }
                    } else if (confirmMpinLayout.getVisibility() == View.VISIBLE) {
                        // Confirm group, boxes 12–17, the top of the array, so pinBoxes needs 18
                        // entries in this mode.
                        if (TextMatchUtils.textEquals(pinBoxes[12], "")) {
                            pinBoxes[12].setText(buttonText);
                            editetxtFillposition = 12;
                        } else if (TextMatchUtils.textEquals(pinBoxes[13], "")) {
                            pinBoxes[13].setText(buttonText);
                            editetxtFillposition = 13;
                        } else if (TextMatchUtils.textEquals(pinBoxes[14], "")) {
                            pinBoxes[14].setText(buttonText);
                            editetxtFillposition = 14;
                        } else if (TextMatchUtils.textEquals(pinBoxes[15], "")) {
                            pinBoxes[15].setText(buttonText);
                            editetxtFillposition = 15;
                        } else if (TextMatchUtils.textEquals(pinBoxes[16], "")) {
                            pinBoxes[16].setText(buttonText);
                            editetxtFillposition = 16;
                        } else if (TextMatchUtils.textEquals(pinBoxes[17], "")) {
                            pinBoxes[17].setText(buttonText);
                            editetxtFillposition = 17;
                        }
                        // A digit into box 17 still whitens it, but highlightNextBox stops there
                        // because 17 is the last box of the group.
                        if (editetxtFillposition > 11 && editetxtFillposition <= 17 && editetxtFillposition != -1) {

                            highlightNextBox(pinBoxes, editetxtFillposition);
                        }
                    }

                } else if (inputType.equals("GENERATE_DEBIT_CARD_PIN")) {
                    // Entry order is mpin, pin, confirm, the reverse of the delete order, which
                    // checks pin before mpin.
                    if (mpinLayout.getVisibility() == View.VISIBLE) {
                        if (TextMatchUtils.textEquals(pinBoxes[0], "")) {
                            pinBoxes[0].setText(buttonText);
                            editetxtFillposition = 0;
                        } else if (TextMatchUtils.textEquals(pinBoxes[1], "")) {
                            pinBoxes[1].setText(buttonText);
                            editetxtFillposition = 1;
                        } else if (TextMatchUtils.textEquals(pinBoxes[2], "")) {
                            pinBoxes[2].setText(buttonText);
                            editetxtFillposition = 2;
                        } else if (TextMatchUtils.textEquals(pinBoxes[3], "")) {
                            pinBoxes[3].setText(buttonText);
                            editetxtFillposition = 3;
                        } else if (TextMatchUtils.textEquals(pinBoxes[4], "")) {
                            pinBoxes[4].setText(buttonText);
                            editetxtFillposition = 4;
                        } else if (TextMatchUtils.textEquals(pinBoxes[5], "")) {
                            pinBoxes[5].setText(buttonText);
                            editetxtFillposition = 5;
                        }
                        if (editetxtFillposition <= 5 && editetxtFillposition != -1) {

                            highlightNextBox(pinBoxes, editetxtFillposition);
                        }

                    } else if (pinLayout.getVisibility() == View.VISIBLE) {
                        // Pin group spans eight boxes, 6–13. Example: with 6–8 filled, a digit
                        // goes into 9, then 9 is whitened and 10 tinted active.
                        if (TextMatchUtils.textEquals(pinBoxes[6], "")) {
                            pinBoxes[6].setText(buttonText);
                            editetxtFillposition = 6;
                        } else if (TextMatchUtils.textEquals(pinBoxes[7], "")) {
                            pinBoxes[7].setText(buttonText);
                            editetxtFillposition = 7;
                        } else if (TextMatchUtils.textEquals(pinBoxes[8], "")) {
                            pinBoxes[8].setText(buttonText);
                            editetxtFillposition = 8;
                        } else if (TextMatchUtils.textEquals(pinBoxes[9], "")) {
                            pinBoxes[9].setText(buttonText);
                            editetxtFillposition = 9;
                        } else if (TextMatchUtils.textEquals(pinBoxes[10], "")) {
                            pinBoxes[10].setText(buttonText);
                            editetxtFillposition = 10;
                        } else if (TextMatchUtils.textEquals(pinBoxes[11], "")) {
                            pinBoxes[11].setText(buttonText);
                            editetxtFillposition = 11;
                        } else if (TextMatchUtils.textEquals(pinBoxes[12], "")) {
                            pinBoxes[12].setText(buttonText);
                            editetxtFillposition = 12;
                        } else if (TextMatchUtils.textEquals(pinBoxes[13], "")) {
                            pinBoxes[13].setText(buttonText);
                            editetxtFillposition = 13;
                        }
                        // Accepts positions 6–13; a full pin group leaves -1, and no highlight
                        // follows.
                        if (editetxtFillposition > 5 && editetxtFillposition <= 13 && editetxtFillposition != -1) {
                            highlightNextBox(pinBoxes, editetxtFillposition);
                        }
                    } else if (confirmPinLayout.getVisibility() == View.VISIBLE) {
                        // The confirm group shares boxes 9–13 with pinLayout, so it only ever
                        // fills those five.
                        if (TextMatchUtils.textEquals(pinBoxes[9], "")) {
                            // Confirm writes into the same boxes 9–13 as the pin group, so digits
                            // already there count as filled and are skipped.
                            pinBoxes[9].setText(buttonText);
                            editetxtFillposition = 9;
                        } else if (TextMatchUtils.textEquals(pinBoxes[10], "")) {
                            pinBoxes[10].setText(buttonText);
                            editetxtFillposition = 10;
                        } else if (TextMatchUtils.textEquals(pinBoxes[11], "")) {
                            pinBoxes[11].setText(buttonText);
                            editetxtFillposition = 11;
                        } else if (TextMatchUtils.textEquals(pinBoxes[12], "")) {
                            pinBoxes[12].setText(buttonText);
                            editetxtFillposition = 12;
                        } else if (TextMatchUtils.textEquals(pinBoxes[13], "")) {
                            pinBoxes[13].setText(buttonText);
                            editetxtFillposition = 13;
                        }
                        // The lower bound of 5 lets every confirm position 9–13 through; 13
                        // whitens its box without tinting a next one.
                        if (editetxtFillposition > 5 && editetxtFillposition <= 13 && editetxtFillposition != -1) {

                            highlightNextBox(pinBoxes, editetxtFillposition);
                        }
                    }

                } else if (inputType.equals("AadhaarInfo")) {

                    // In Aadhaar mode no PIN box is touched; the digit is still sent to the editor
                    // through inputConnection below.
                    if (aadhaarField.getText().toString().length() > 14) {
                        aadhaarField.setText(buttonText);
                    }
                } else {
                    // Default mode fills boxes 0–5 from the left. Example: with 0 and 1 filled,
                    // pressing 7 writes "7" into box 2, and box 3 is tinted active.
                    if (TextMatchUtils.textEquals(pinBoxes[0], "")) {
                        pinBoxes[0].setText(buttonText);
                        editetxtFillposition = 0;
                    } else if (TextMatchUtils.textEquals(pinBoxes[1], "")) {
                        pinBoxes[1].setText(buttonText);
                        editetxtFillposition = 1;
                    } else if (TextMatchUtils.textEquals(pinBoxes[2], "")) {
                        pinBoxes[2].setText(buttonText);
                        editetxtFillposition = 2;
                    } else if (TextMatchUtils.textEquals(pinBoxes[3], "")) {
                        pinBoxes[3].setText(buttonText);
                        editetxtFillposition = 3;
                    } else if (TextMatchUtils.textEquals(pinBoxes[4], "")) {
                        pinBoxes[4].setText(buttonText);
                        editetxtFillposition = 4;
                    } else if (TextMatchUtils.textEquals(pinBoxes[5], "")) {
                        pinBoxes[5].setText(buttonText);
                        editetxtFillposition = 5;
                    }
                    // When all six boxes are full the position is -1, and the resulting index
                    // exception is caught inside highlightNextBox.
                    highlightNextBox(pinBoxes, editetxtFillposition);

                }
                // Runs for every digit in every mode, after any box update, so the digit also
                // reaches whichever editor owns inputConnection.
                inputConnection.commitText(buttonText, 1);
            }
        }
    }

    /**
     * Turns the just-filled box white with text size 45 (scaled pixels). It then tints the next
     * box active unless the filled box is the last of its group: 5, 11 or 17 for "setmpin", 5 or
     * 13 for "GENERATE_DEBIT_CARD_PIN", and 5 otherwise. Any exception, such as an out-of-range
     * index, is swallowed.
     */
    public final void highlightNextBox(EditText[] pinBoxesbox, int editetxtFillposition) {
        // The whole body is guarded, so a null background, a missing layout or a bad index leaves
        // the tints partly updated instead of throwing to onClick.
        try {
            // Whitening marks the box that was just filled; the colour comes from the
            // tpt_btn_white resource.
            pinBoxesbox[editetxtFillposition].getBackground().setTint(getResources().getColor(R.color.tpt_btn_white));
            pinBoxesbox[editetxtFillposition].setTextSize(45);
            // Visibility is checked again here in the same order as digit entry, so the limit
            // matches the group that was just written.
            if (inputType.equals("setmpin")) {
                if (otpLayout.getVisibility() == View.VISIBLE) {
                    if (editetxtFillposition != 5) {
                        // Example: a digit into box 2 tints box 3 active; box 5 gets no successor,
                        // so box 6 of the next group keeps its tint.
                        pinBoxesbox[editetxtFillposition + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                } else if (setMpinLayout.getVisibility() == View.VISIBLE) {
                    if (editetxtFillposition != 11) {
                        // The limit 11 keeps the set group from tinting box 12, the first confirm
                        // box.
                        pinBoxesbox[editetxtFillposition + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                } else if (confirmMpinLayout.getVisibility() == View.VISIBLE) {
                    if (editetxtFillposition != 17) {
                        // Box 17 is the last index this mode uses, so the limit also keeps the
                        // index inside an 18-box array.
                        pinBoxesbox[editetxtFillposition + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                }
            } else if (inputType.equals("GENERATE_DEBIT_CARD_PIN")) {
                if (mpinLayout.getVisibility() == View.VISIBLE) {
                    if (editetxtFillposition != 5) {
                        // Stops at 5 so the first pin box, 6, is not tinted from the mpin group.
                        pinBoxesbox[editetxtFillposition + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                } else if (pinLayout.getVisibility() == View.VISIBLE) {
                    if (editetxtFillposition != 13) {
                        // The pin group runs to 13, so filling 12 tints 13 and filling 13 tints
                        // nothing.
                        pinBoxesbox[editetxtFillposition + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                } else if (confirmPinLayout.getVisibility() == View.VISIBLE) {
                    if (editetxtFillposition != 13) {
                        // Confirm shares the upper end of the pin range, so it uses the same limit
                        // of 13.
                        pinBoxesbox[editetxtFillposition + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                }
            } else {
                if (editetxtFillposition != 5) {
                    // Covers every other type, "AadhaarInfo" included, but only the default PIN
                    // branch calls this method with a real index.
                    pinBoxesbox[editetxtFillposition + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                }
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Reverses the highlight after a delete: the cleared box gets the active tint and the box
     * after it the disabled tint. The successor is only touched up to index 16 for "setmpin", so
     * +1 stays within 17, up to index 4 otherwise, and also from 6 to 12 for
     * "GENERATE_DEBIT_CARD_PIN". Exceptions are swallowed.
     */
    public final void disableNextBox(EditText[] pinBoxesbox, int editetxtFillposition) {
        try {
            // The cleared box is shown as the active one, ready for the next digit.
            pinBoxesbox[editetxtFillposition].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
            if (inputType.equals("setmpin")) {
                // Up to 16 the successor exists. Example: a delete that clears box 16 tints 16
                // active and 17 disabled; clearing 17 leaves nothing after it.
                if (editetxtFillposition <= 16) {
                    pinBoxesbox[editetxtFillposition + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_disable_color));
                }
            } else {
                // Example for "GENERATE_DEBIT_CARD_PIN": clearing 5 passes neither test, so box 6,
                // the first pin box, is not changed; clearing 12 disables 13, and clearing 13
                // disables nothing.
                if (editetxtFillposition <= 4 || (inputType.equals("GENERATE_DEBIT_CARD_PIN") && editetxtFillposition > 5 && editetxtFillposition <= 12)) {
                    pinBoxesbox[editetxtFillposition + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_disable_color));
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
