/*
 * Draws a numeric keypad with a delete key and routes its presses into a caller-supplied array of
 * one-digit EditText boxes or into an Aadhaar field. Before any press, the caller must set an
 * InputConnection and a mode string through setEditTextArray, setAuthenticationEditTextArray or
 * inItAadhaar, and must also call getLayouts for "setmpin". onClick picks the index range of
 * whichever section is visible, fills the first empty box or clears the last filled one, then
 * retints boxes through highlightNextBox or setActiveBox. In the debit-card PIN mode,
 * validateConfirmPin compares two four-box groups to enable an OK layout, and typed digits are
 * also committed through the InputConnection.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvebex.R;
import com.melvebex.interfaces.KeyBoardListner;

/**
 * Every key, the delete key included, is registered with this object as its click listener, so all
 * input arrives through onClick.
 */
public class AuthenticationKeyboardView extends FrameLayout implements View.OnClickListener, TextWatcher {

    public TextView button1, button2, button3, button4, button5, button6, button7, button8, button9, button0;
    public ImageView deleteButton;
    /**
     * Maps each digit key's view id to the digit string it types, and is filled in initView. The
     * delete key has no entry because onClick handles it and returns before the lookup.
     */
    public SparseArray<String> buttonValues = new SparseArray<>();
    /**
     * Receives every typed digit through commitText, and in the Aadhaar mode the deletions as
     * well. While it is null, onClick ignores every key.
     */
    public InputConnection inputConnection;
    public KeyBoardListner listener;
    /**
     * Digit boxes indexed by position, one character each. In "setmpin" the three sections use
     * 0–5, 6–11 and 12–17. The debit-card mode uses 0–5 and 6–13, where 6–9 hold the PIN and 10–13
     * its confirmation. Other modes use 0–5.
     */
    public EditText[] pinBoxes;
    /**
     * Section containers for the "setmpin" mode, supplied through getLayouts. Their visibility
     * decides which index range a key acts on.
     */
    public RelativeLayout otpLayout;
    public RelativeLayout setMpinLayout, confirmMpinLayout;
    /**
     * Debit-card mode containers from setAuthenticationEditTextArray: mpinLayout covers boxes 0–5
     * and pinLayout covers boxes 6–13.
     */
    public LinearLayout mpinLayout, pinLayout;
    /**
     * confirmCardMpinLayout covers boxes 10–13. okLayout is enabled only when validateConfirmPin
     * finds a matching four-digit PIN and confirmation.
     */
    public LinearLayout confirmCardMpinLayout, okLayout;

    /**
     * Kept for the colour resource lookups in validateConfirmPin.
     */
    public Context context;

    /**
     * Characters that invalidCharFilter rejects, each matched on its own with String.contains.
     */
    public String invalidChars = "+(/)N,*;#.-_";
    public TextView errorText;
    /**
     * Rejects an insertion as a whole if any of its characters appears in invalidChars. Returning
     * "" replaces the inserted range with nothing, and returning null tells Android to keep the
     * source as typed. Example: pasting "12-34" finds '-' at index 2 and drops all five
     * characters, not just the dash.
     */
    public InputFilter invalidCharFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start,
                                   int end, Spanned dest, int dstart,
                                   int dend) {
            for (int i = start; i < end; i++) {
                if (invalidChars.contains(source.charAt(i) + "")) {
                    return "";
                }
            }
            return null;
        }
    };


    /**
     * Mode string set by the caller: "setmpin", "GENERATE_DEBIT_CARD_PIN", "AadhaarInfo", or any
     * other value for a single six-box row. onClick and highlightNextBox call equals on it, so it
     * must be set before the first key press.
     */
    public String type;

    /**
     * Target field for the "AadhaarInfo" mode. inItAadhaar attaches the character filter and a
     * 14-character limit to it.
     */
    public EditText aadhaarEditText;

    /**
     * Each constructor chains down to the three-argument form, which inflates the keypad at once.
     * A defStyleAttr of 0 means no default style attribute is applied.
     */
    public AuthenticationKeyboardView(Context context) {
        this(context, null);
    }

    public AuthenticationKeyboardView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AuthenticationKeyboardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        // initView is final, so a subclass cannot change the inflation that runs during
        // construction.
        initView(context);
    }


    /**
     * Handles both the delete key and the digit keys. Delete clears the last filled box of the
     * visible section and returns before anything is committed. A digit fills the first empty box
     * of that section, retints boxes, and is then sent to inputConnection. Each section is walked
     * by an if-else chain over fixed indexes, so the array the caller passes must be long enough
     * for every index the mode uses.
     */
    @Override
    public void onClick(View view) {
        if (inputConnection == null)
            return;
        if (view.getId() == R.id.dlt_btn) {
            // Starts at 0, not -1. If the visible section has no filled box, position stays 0, so
            // setActiveBox tints box 0 active and box 1 disabled, whichever section is showing.
            int position = 0;
            if (type.equals("setmpin")) {
                // The delete chain checks the later sections first (confirm, then set, then OTP),
                // which is the reverse of the fill chain. If several sections are visible, delete
                // edits the later one.
                if (confirmMpinLayout.getVisibility() == VISIBLE) {

                    // Scans from the last box back to the first, so the most recently typed digit
                    // is cleared. Example: with boxes 12–14 filled, box 14 is emptied and made
                    // active, and box 15 is tinted disabled.
                    if (!pinBoxes[17].getText().toString().equals("")) {
                        pinBoxes[17].setText("");
                        position = 17;
                    } else if (!pinBoxes[16].getText().toString().equals("")) {
                        pinBoxes[16].setText("");
                        position = 16;
                    } else if (!pinBoxes[15].getText().toString().equals("")) {
                        pinBoxes[15].setText("");
                        position = 15;
                    } else if (!pinBoxes[14].getText().toString().equals("")) {
                        pinBoxes[14].setText("");
                        position = 14;
                    } else if (!pinBoxes[13].getText().toString().equals("")) {
                        pinBoxes[13].setText("");
                        position = 13;
                    } else if (!pinBoxes[12].getText().toString().equals("")) {
                        pinBoxes[12].setText("");
                        position = 12;
                    }
                    setActiveBox(pinBoxes, position);
                } else if (setMpinLayout.getVisibility() == VISIBLE) {

                    if (!pinBoxes[11].getText().toString().equals("")) {
                        pinBoxes[11].setText("");
                        position = 11;
                    } else if (!pinBoxes[10].getText().toString().equals("")) {
                        pinBoxes[10].setText("");
                        position = 10;
                    } else if (!pinBoxes[9].getText().toString().equals("")) {
                        pinBoxes[9].setText("");
                        position = 9;
                    } else if (!pinBoxes[8].getText().toString().equals("")) {
                        pinBoxes[8].setText("");
                        position = 8;
                    } else if (!pinBoxes[7].getText().toString().equals("")) {
                        pinBoxes[7].setText("");
                        position = 7;
                    } else if (!pinBoxes[6].getText().toString().equals("")) {
                        pinBoxes[6].setText("");
                        position = 6;
                    }
                    setActiveBox(pinBoxes, position);
                } else if (otpLayout.getVisibility() == VISIBLE) {

                    if (!pinBoxes[5].getText().toString().equals("")) {
                        pinBoxes[5].setText("");
                        position = 5;
                    } else if (!pinBoxes[4].getText().toString().equals("")) {
                        pinBoxes[4].setText("");
                        position = 4;
                    } else if (!pinBoxes[3].getText().toString().equals("")) {
                        pinBoxes[3].setText("");
                        position = 3;
                    } else if (!pinBoxes[2].getText().toString().equals("")) {
                        pinBoxes[2].setText("");
                        position = 2;
                    } else if (!pinBoxes[1].getText().toString().equals("")) {
                        pinBoxes[1].setText("");
                        position = 1;
                    } else if (!pinBoxes[0].getText().toString().equals("")) {
                        pinBoxes[0].setText("");
                        position = 0;
                    }
                    setActiveBox(pinBoxes, position);

                }

            } else if (type.equals("AadhaarInfo")) {

                // With flag 0, getSelectedText returns plain text. An empty or null result means
                // there is no selection at the cursor.
                CharSequence selectedText = inputConnection.getSelectedText(0);

                if (TextUtils.isEmpty(selectedText)) {
                    // no selection, so delete previous character
                    inputConnection.deleteSurroundingText(1, 0);
                } else {
                    // delete the selection
                    inputConnection.commitText("", 1);
                }


            } else if (type.equals("GENERATE_DEBIT_CARD_PIN")) {

                // pinLayout is checked before mpinLayout. The clear can change the PIN or its
                // confirmation, so validateConfirmPin runs again afterwards to update the OK
                // button and the error text.
                if (pinLayout.getVisibility() == VISIBLE) {

                    if (!pinBoxes[13].getText().toString().equals("")) {
                        pinBoxes[13].setText("");
                        position = 13;
                    } else if (!pinBoxes[12].getText().toString().equals("")) {
                        pinBoxes[12].setText("");
                        position = 12;
                    } else if (!pinBoxes[11].getText().toString().equals("")) {
                        pinBoxes[11].setText("");
                        position = 11;
                    } else if (!pinBoxes[10].getText().toString().equals("")) {
                        pinBoxes[10].setText("");
                        position = 10;
                    } else if (!pinBoxes[9].getText().toString().equals("")) {
                        pinBoxes[9].setText("");
                        position = 9;
                    } else if (!pinBoxes[8].getText().toString().equals("")) {
                        pinBoxes[8].setText("");
                        position = 8;
                    } else if (!pinBoxes[7].getText().toString().equals("")) {
                        pinBoxes[7].setText("");
                        position = 7;
                    } else if (!pinBoxes[6].getText().toString().equals("")) {
                        pinBoxes[6].setText("");
                        position = 6;
                    }
                    setActiveBox(pinBoxes, position);
                    validateConfirmPin();

                } else if (mpinLayout.getVisibility() == VISIBLE) {

                    if (!pinBoxes[5].getText().toString().equals("")) {
                        pinBoxes[5].setText("");
                        position = 5;
                    } else if (!pinBoxes[4].getText().toString().equals("")) {
                        pinBoxes[4].setText("");
                        position = 4;
                    } else if (!pinBoxes[3].getText().toString().equals("")) {
                        pinBoxes[3].setText("");
                        position = 3;
                    } else if (!pinBoxes[2].getText().toString().equals("")) {
                        pinBoxes[2].setText("");
                        position = 2;
                    } else if (!pinBoxes[1].getText().toString().equals("")) {
                        pinBoxes[1].setText("");
                        position = 1;
                    } else if (!pinBoxes[0].getText().toString().equals("")) {
                        pinBoxes[0].setText("");
                        position = 0;
                    }
                    setActiveBox(pinBoxes, position);
                }
            } else {

                // Default mode: the same last-to-first clear, limited to boxes 0–5.
                if (!pinBoxes[5].getText().toString().equals("")) {
                    pinBoxes[5].setText("");
                    position = 5;
                } else if (!pinBoxes[4].getText().toString().equals("")) {
                    pinBoxes[4].setText("");
                    position = 4;
                } else if (!pinBoxes[3].getText().toString().equals("")) {
                    pinBoxes[3].setText("");
                    position = 3;
                } else if (!pinBoxes[2].getText().toString().equals("")) {
                    pinBoxes[2].setText("");
                    position = 2;
                } else if (!pinBoxes[1].getText().toString().equals("")) {
                    pinBoxes[1].setText("");
                    position = 1;
                } else if (!pinBoxes[0].getText().toString().equals("")) {
                    pinBoxes[0].setText("");
                    position = 0;
                }
                // position only takes values 0–5 in this block, so both checks pass and
                // setActiveBox runs even when nothing was cleared.
                if (position <= 5) {
                    if (position != -1)
                        setActiveBox(pinBoxes, position);
                }

            }
            // Returning here keeps a delete from reaching the buttonValues lookup and the
            // commitText call below.
            return;
        }
        // -1 means no empty box was found. The range checks below then skip highlighting when the
        // section is already full.
        int position = -1;
        // Digit string for the pressed key, for example "7" for button_7.
        String value = buttonValues.get(view.getId());
        if (type.equals("setmpin")) {
            // Fill checks run OTP, then set, then confirm, and fill the first empty box from front
            // to back.
            if (otpLayout.getVisibility() == VISIBLE) {

                // Example: boxes 0–2 hold digits, so box 3 takes the value and position becomes 3.
                // highlightNextBox then tints box 3 white and box 4 active.
                if (pinBoxes[0].getText().toString().equals(""))
                {
                    pinBoxes[0].setText(value);
                    position = 0;
                }
                else if (pinBoxes[1].getText().toString().equals(""))
                {
                    pinBoxes[1].setText(value);
                    position = 1;
                }
                else if (pinBoxes[2].getText().toString().equals(""))
                {
                    pinBoxes[2].setText(value);
                    position = 2;
                }
                else if (pinBoxes[3].getText().toString().equals(""))
                {
                    pinBoxes[3].setText(value);
                    position = 3;
                }
                else if (pinBoxes[4].getText().toString().equals(""))
                {
                    pinBoxes[4].setText(value);
                    position = 4;
                }
                else if (pinBoxes[5].getText().toString().equals(""))
                {
                    pinBoxes[5].setText(value);
                    position = 5;
                }
                if (position <= 5) {
                    if (position != -1)
                        highlightNextBox(pinBoxes, position);
                }


            } else if (setMpinLayout.getVisibility() == VISIBLE) {

                if (pinBoxes[6].getText().toString().equals(""))
                {
                    pinBoxes[6].setText(value);
                    position = 6;
                }
                else if (pinBoxes[7].getText().toString().equals(""))
                {
                    pinBoxes[7].setText(value);
                    position = 7;
                }
                else if (pinBoxes[8].getText().toString().equals(""))
                {
                    pinBoxes[8].setText(value);
                    position = 8;
                }
                else if (pinBoxes[9].getText().toString().equals(""))
                {
                    pinBoxes[9].setText(value);
                    position = 9;
                }
                else if (pinBoxes[10].getText().toString().equals(""))
                {
                    pinBoxes[10].setText(value);
                    position = 10;
                }
                else if (pinBoxes[11].getText().toString().equals(""))
                {
                    pinBoxes[11].setText(value);
                    position = 11;
                }
                // At this point position is either -1 or a value in 6–11, so these checks amount
                // to "a box was filled".
                if (position > 5) {
                    if (position <= 11) {
                        if (position != -1)
                            highlightNextBox(pinBoxes, position);
                    }
                }
            } else if (confirmMpinLayout.getVisibility() == VISIBLE) {

                if (pinBoxes[12].getText().toString().equals(""))
                {
                    pinBoxes[12].setText(value);
                    position = 12;
                }
                else if (pinBoxes[13].getText().toString().equals(""))
                {
                    pinBoxes[13].setText(value);
                    position = 13;
                }
                else if (pinBoxes[14].getText().toString().equals(""))
                {
                    pinBoxes[14].setText(value);
                    position = 14;
                }
                else if (pinBoxes[15].getText().toString().equals(""))
                {
                    pinBoxes[15].setText(value);
                    position = 15;
                }
                else if (pinBoxes[16].getText().toString().equals(""))
                {
                    pinBoxes[16].setText(value);
                    position = 16;
                }
                else if (pinBoxes[17].getText().toString().equals(""))
                {
                    pinBoxes[17].setText(value);
                    position = 17;
                }
                if (position > 11) {

                    if (position <= 17) {
                        if (position != -1)
                            highlightNextBox(pinBoxes, position);
                    }
                }
            }
        } else if (type.equals("GENERATE_DEBIT_CARD_PIN")) {

            // mpinLayout covers boxes 0–5 and is checked first. No PIN comparison runs for this
            // section.
            if (mpinLayout.getVisibility() == VISIBLE) {

                if (pinBoxes[0].getText().toString().equals(""))
                {
                    pinBoxes[0].setText(value);
                    position = 0;
                }
                else if (pinBoxes[1].getText().toString().equals(""))
                {
                    pinBoxes[1].setText(value);
                    position = 1;
                }
                else if (pinBoxes[2].getText().toString().equals(""))
                {
                    pinBoxes[2].setText(value);
                    position = 2;
                }
                else if (pinBoxes[3].getText().toString().equals(""))
                {
                    pinBoxes[3].setText(value);
                    position = 3;
                }
                else if (pinBoxes[4].getText().toString().equals(""))
                {
                    pinBoxes[4].setText(value);
                    position = 4;
                }
                else if (pinBoxes[5].getText().toString().equals(""))
                {
                    pinBoxes[5].setText(value);
                    position = 5;
                }
                if (position <= 5) {
                    if (position != -1)
                        highlightNextBox(pinBoxes, position);
                }


            } else if (pinLayout.getVisibility() == VISIBLE) {

                // Fills boxes 6–13 in one run, which covers both the PIN (6–9) and its
                // confirmation (10–13).
                if (pinBoxes[6].getText().toString().equals(""))
                {
                    pinBoxes[6].setText(value);
                    position = 6;
                }
                else if (pinBoxes[7].getText().toString().equals(""))
                {
                    pinBoxes[7].setText(value);
                    position = 7;
                }
                else if (pinBoxes[8].getText().toString().equals(""))
                {
                    pinBoxes[8].setText(value);
                    position = 8;
                }
                else if (pinBoxes[9].getText().toString().equals(""))
                {
                    pinBoxes[9].setText(value);
                    position = 9;
                }
                else if (pinBoxes[10].getText().toString().equals(""))
                {
                    pinBoxes[10].setText(value);
                    position = 10;
                }
                else if (pinBoxes[11].getText().toString().equals(""))
                {
                    pinBoxes[11].setText(value);
                    position = 11;
                }
                else if (pinBoxes[12].getText().toString().equals(""))
                {
                    pinBoxes[12].setText(value);
                    position = 12;
                }
                else if (pinBoxes[13].getText().toString().equals(""))
                {
                    pinBoxes[13].setText(value);
                    position = 13;
                }
                if (position > 5) {
                    if (position <= 13) {
                        if (position != -1)
                            highlightNextBox(pinBoxes, position);
                    }
                }

                // Runs after every digit, so the OK button enables as soon as the eighth box makes
                // the two halves match.
                validateConfirmPin();

            } else if (confirmCardMpinLayout.getVisibility() == VISIBLE) {

                // This section fills only boxes 10-13, so boxes 6-9 must already hold digits or be
                // left as they are.
                if (pinBoxes[10].getText().toString().equals(""))
                {
                    pinBoxes[10].setText(value);
                    position = 10;
                }
                else if (pinBoxes[11].getText().toString().equals(""))
                {
                    pinBoxes[11].setText(value);
                    position = 11;
                }
                else if (pinBoxes[12].getText().toString().equals(""))
                {
                    pinBoxes[12].setText(value);
                    position = 12;
                }
                else if (pinBoxes[13].getText().toString().equals(""))
                {
                    pinBoxes[13].setText(value);
                    position = 13;
                }
                // position is -1 or a value in 10–13 here, so the checks pass whenever a box was
                // filled.
                if (position > 5) {
                    if (position <= 13) {
                        if (position != -1)
                            highlightNextBox(pinBoxes, position);
                    }
                }
                validateConfirmPin();
            }
        } else if (type.equals("AadhaarInfo")) {

            // The field is replaced with the digit only when its text is longer than 14
            // characters. Otherwise, the commitText call after this chain is the only thing that
            // passes the digit on.
            String str = aadhaarEditText.getText().toString();
            if (str.length() > 14) {
                aadhaarEditText.setText(value);
            }

        } else {


            if (pinBoxes[0].getText().toString().equals(""))
            {
                pinBoxes[0].setText(value);
                position = 0;
            }
            else if (pinBoxes[1].getText().toString().equals(""))
            {
                pinBoxes[1].setText(value);
                position = 1;
            }
            else if (pinBoxes[2].getText().toString().equals(""))
            {
                pinBoxes[2].setText(value);
                position = 2;
            }
            else if (pinBoxes[3].getText().toString().equals(""))
            {
                pinBoxes[3].setText(value);
                position = 3;
            }
            else if (pinBoxes[4].getText().toString().equals(""))
            {
                pinBoxes[4].setText(value);
                position = 4;
            }
            else if (pinBoxes[5].getText().toString().equals(""))
            {
                pinBoxes[5].setText(value);
                position = 5;
            }
            // No range check guards this call. If all six boxes are full, position is -1 and
            // editText[-1] throws. The catch in highlightNextBox absorbs the exception, so no tint
            // changes.
            highlightNextBox(pinBoxes, position);
        }
        // Every digit press is also committed to the InputConnection, and newCursorPosition 1
        // places the cursor after the inserted text.
        inputConnection.commitText(value, 1);

    }

    /**
     * Must be called with a non-null connection before keys have any effect, because onClick
     * returns at once while it is null.
     */
    public void setInputConnection(InputConnection ic) {
        this.inputConnection = ic;
    }

    public void setInItListner(KeyBoardListner keyBoardListner) {
        this.listener = keyBoardListner;
    }

    /**
     * Sets only the boxes and the mode. "setmpin" also needs getLayouts, and the debit-card mode
     * needs setAuthenticationEditTextArray instead.
     */
    public void setEditTextArray(EditText[] editTextArray, String s) {
        this.pinBoxes = editTextArray;
        this.type = s;
    }

    /**
     * Sets up the debit-card mode: the boxes, the mode string, the section layouts that onClick
     * and highlightNextBox consult, and the OK layout and error text that validateConfirmPin
     * updates.
     */
    public void setAuthenticationEditTextArray(EditText[] editTextArray, String s, LinearLayout lnrmpin,
                                               LinearLayout lnrPin, LinearLayout lnrcomfirmcardmpin, LinearLayout lnrNo, LinearLayout lnrOk, TextView txtconfirm6digitpinerror) {
        this.pinBoxes = editTextArray;
        this.type = s;
        this.mpinLayout = lnrmpin;
        this.pinLayout = lnrPin;
        this.confirmCardMpinLayout = lnrcomfirmcardmpin;
        this.okLayout = lnrOk;
        this.errorText = txtconfirm6digitpinerror;

    }

    /**
     * Sets the Aadhaar mode and installs invalidCharFilter followed by a 14-character
     * LengthFilter. setFilters replaces any filters the field already had.
     */
    public void inItAadhaar(EditText aadhaarText, String type) {
        this.aadhaarEditText = aadhaarText;
        this.type = type;
        aadhaarText.setFilters(new InputFilter[]{invalidCharFilter, new InputFilter.LengthFilter(14)});
    }

    /**
     * Supplies the three "setmpin" sections. Call it before any key press in that mode, because
     * onClick and highlightNextBox read the visibility of these layouts directly.
     */
    public void getLayouts(RelativeLayout otp, RelativeLayout setmpin, RelativeLayout confirmmpin) {

        this.otpLayout = otp;
        this.setMpinLayout = setmpin;
        this.confirmMpinLayout = confirmmpin;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Inflates the keypad into this view with attachToRoot true and registers this object as the
     * click listener for the ten digit keys and delete. It then fills buttonValues so onClick can
     * turn a view id into its digit.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.authentication_sheet_keyboard, this, true);
        button1 = findViewById(R.id.button_1);
        button1.setOnClickListener(this);
        button2 = findViewById(R.id.button_2);
        button2.setOnClickListener(this);
        button3 = findViewById(R.id.button_3);
        button3.setOnClickListener(this);
        button4 = findViewById(R.id.button_4);
        button4.setOnClickListener(this);
        button5 = findViewById(R.id.button_5);
        button5.setOnClickListener(this);
        button6 = findViewById(R.id.button_6);
        button6.setOnClickListener(this);
        button7 = findViewById(R.id.button_7);
        button7.setOnClickListener(this);
        button8 = findViewById(R.id.button_8);
        button8.setOnClickListener(this);
        button9 = findViewById(R.id.button_9);
        button9.setOnClickListener(this);
        button0 = findViewById(R.id.button_0);
        button0.setOnClickListener(this);
        deleteButton = findViewById(R.id.dlt_btn);
        deleteButton.setOnClickListener(this);

        buttonValues.put(R.id.button_1, "1");
        buttonValues.put(R.id.button_2, "2");
        buttonValues.put(R.id.button_3, "3");
        buttonValues.put(R.id.button_4, "4");
        buttonValues.put(R.id.button_5, "5");
        buttonValues.put(R.id.button_6, "6");
        buttonValues.put(R.id.button_7, "7");
        buttonValues.put(R.id.button_8, "8");
        buttonValues.put(R.id.button_9, "9");
        buttonValues.put(R.id.button_0, "0");
    }

    /**
     * Marks box mCurrentFocusIndex as filled with a white tint and tints the next box active. This
     * is skipped at the last box of the visible section: 5, 11 or 17 in "setmpin", 5 or 13 in the
     * debit-card mode, and 5 otherwise. Any exception, such as an index outside the array, is
     * caught, which can leave the first tint applied without the second.
     */
    public final void highlightNextBox(EditText[] editText, int mCurrentFocusIndex) {
        try {
            editText[mCurrentFocusIndex].getBackground().setTint(getResources().getColor(R.color.tpt_btn_white));

            // Sections are checked in the same order as the fill chain in onClick, so the end
            // index matches the section that was just filled.
            if (type.equals("setmpin")) {
                if (otpLayout.getVisibility() == VISIBLE) {
                    if (mCurrentFocusIndex != 5) {
                        editText[mCurrentFocusIndex + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                } else if (setMpinLayout.getVisibility() == VISIBLE) {
                    if (mCurrentFocusIndex != 11) {
                        editText[mCurrentFocusIndex + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                } else if (confirmMpinLayout.getVisibility() == VISIBLE) {
                    if (mCurrentFocusIndex != 17) {
                        editText[mCurrentFocusIndex + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                }
            } else if (type.equals("GENERATE_DEBIT_CARD_PIN")) {
                if (mpinLayout.getVisibility() == VISIBLE) {
                    if (mCurrentFocusIndex != 5) {
                        editText[mCurrentFocusIndex + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                } else if (pinLayout.getVisibility() == VISIBLE) {
                    if (mCurrentFocusIndex != 13) {
                        editText[mCurrentFocusIndex + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                } else if (confirmCardMpinLayout.getVisibility() == VISIBLE) {
                    // The confirmation section also ends at box 13, the same as pinLayout, because
                    // both finish at the confirmation's last box.
                    if (mCurrentFocusIndex != 13) {
                        editText[mCurrentFocusIndex + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                }
            } else {
                if (mCurrentFocusIndex != 5) {
                    editText[mCurrentFocusIndex + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Makes box mCurrentFocusIndex active and tints the box after it disabled, replacing the
     * active tint that highlightNextBox had put there. Indexes 15 and up skip the second tint: for
     * 17 only one tint is set, and for 16 box 17 is left unchanged. An index past the end of the
     * array throws, and the catch keeps the first tint.
     */
    public final void setActiveBox(EditText[] editText, int mCurrentFocusIndex) {
        try {
            int lengthToDisable = 15;
            editText[mCurrentFocusIndex].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
            if (mCurrentFocusIndex < lengthToDisable) {
                editText[mCurrentFocusIndex + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_disable_color));
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Reads boxes 6–9 as the PIN and boxes 10–13 as the confirmation, and compares them only once
     * both reach four characters. A match enables okLayout with the active tint, and a mismatch
     * disables it and shows errorText. Example: "1234" against "1243" shows the error. "1234"
     * against "12" fails the length check, so the button stays disabled and the error stays hidden
     * while typing continues.
     */
    public final void validateConfirmPin() {
        String pin = pinBoxes[6].getText().toString() + pinBoxes[7].getText().toString() + pinBoxes[8].getText().toString() + pinBoxes[9].getText().toString();
        String confirmPin = pinBoxes[10].getText().toString() + pinBoxes[11].getText().toString() + pinBoxes[12].getText().toString() + pinBoxes[13].getText().toString();
        if (pin.length() == 4 && confirmPin.length() == 4) {
            if (pin.equals(confirmPin)) {
                okLayout.setEnabled(true);
                okLayout.setBackgroundTintList(context.getResources().getColorStateList(R.color.tpt_btn_active_color));
            } else {
                okLayout.setEnabled(false);
                okLayout.setBackgroundTintList(context.getResources().getColorStateList(R.color.tpt_btn_disable_color));
                errorText.setVisibility(VISIBLE);
            }
        } else {
            okLayout.setEnabled(false);
            okLayout.setBackgroundTintList(context.getResources().getColorStateList(R.color.tpt_btn_disable_color));
            errorText.setVisibility(GONE);
        }

    }

}
