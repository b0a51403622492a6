/*
 * A numeric on-screen keypad that inflates a layout of ten digit keys, a delete key and a done
 * key, and handles every tap in onClick. Before any key is pressed, callers must supply an
 * InputConnection (taps are ignored while it is null), a mode string, the EditText cells and, in
 * the PIN modes, the layouts whose visibility decides which cells are in use. In the PIN modes a
 * digit fills the first empty cell of the visible layout's range, and delete clears the last
 * filled one. highlightNextField or highlightDeletedField then retints the cells. In "AadhaarInfo"
 * mode deletion goes through the InputConnection instead, and the done key hands control to the
 * listener.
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
 * Acts as the click listener for all twelve keys. Its TextWatcher callbacks are empty, so
 * implementing that interface adds no behaviour.
 */
public class KeyboardView extends FrameLayout implements View.OnClickListener, TextWatcher {
    /**
     * Read once per click; while it is null, onClick does nothing at all, including for the done
     * key.
     */
    public InputConnection inputConnection;
    /**
     * Must be set through setInItListner before the done key is pressed, because onClick calls it
     * directly.
     */
    public KeyBoardListner listener;
    public TextView button1;
    public TextView button2;
    public TextView button3;
    public TextView button4;
    public TextView button5;
    public TextView button6;
    public TextView button7;
    public TextView button8;
    public TextView button9;
    public TextView button0;
    public TextView deleteButton;
    public ImageView doneButton;
    /**
     * Cell indices are shared across layouts. In "setmpin" mode, 0-5 belong to the OTP layout,
     * 6-11 to the set layout and 12-17 to the confirm layout, so the array needs at least 18
     * cells. "GENERATE_DEBIT_CARD_PIN" uses indices 0 to 13, and any other mode uses 0 to 5.
     */
    public EditText[] pinFields;
    public EditText aadhaarField;
    /**
     * Compared with equals in onClick and in both highlight methods, so it must be set before the
     * first key press. Values other than "setmpin", "AadhaarInfo" and "GENERATE_DEBIT_CARD_PIN"
     * fall through to the six-cell handling.
     */
    public String mode;
    /**
     * In "setmpin" mode the visible layout chooses the cell range. The checks run in a fixed
     * order, so if two layouts are visible the first one checked wins.
     */
    public RelativeLayout otpLayout,setMpinLayout,confirmMpinLayout;
    public LinearLayout mpinLayout,pinLayout,confirmCardMpinLayout;

    /**
     * Characters that specialCharFilter refuses to let into the field.
     */
    public String specialChars = "+(/)N,*;#.-_";
    /**
     * If any character in the inserted range is in specialChars, the whole insertion becomes
     * empty. For example, pasting "12-34" inserts nothing because of the '-'. Returning null keeps
     * the source unchanged.
     */
    public InputFilter specialCharFilter =new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (specialChars.contains("" + source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };
    /**
     * Keys commit their digits to this connection. onClick ignores every tap until it is set.
     */
    public void setInputConnection(InputConnection ic) {
        this.inputConnection = ic;
    }

    /**
     * Receives the done-key callback.
     */
    public void setInItListner(KeyBoardListner keyBoardListner){
        this.listener = keyBoardListner;
    }

    /**
     * Sets up a mode that needs no layouts. For "setmpin", getLayouts must also be called, since
     * onClick checks the visibility of those three layouts.
     */
    public void setEditTextArray(EditText[] editTexts,String mode) {
        this.pinFields = editTexts;
        this.mode = mode;
    }

    /**
     * Setup for "GENERATE_DEBIT_CARD_PIN" mode. The three layouts decide whether cells 0-5, 6-13
     * or 9-13 are in use.
     */
    public void setAuthenticationEditTextArray(EditText[] editTexts,String mode,LinearLayout mpin,LinearLayout pin,LinearLayout lnrcomfirmcardmpin){
        this.pinFields = editTexts;
        this.mode = mode;
        this.mpinLayout = mpin;
        this.pinLayout = pin;
        this.confirmCardMpinLayout = lnrcomfirmcardmpin;
    }

    /**
     * setFilters replaces whatever filters the field had with the character filter plus a
     * 14-character length cap.
     */
    public void inItAadhaar(EditText aadhaar,String mode){
        this.aadhaarField = aadhaar;
        this.mode = mode;
        aadhaarField.setFilters(new InputFilter[]{specialCharFilter,new InputFilter.LengthFilter(14)});
    }
    /**
     * Stores the three layouts for "setmpin" mode rather than returning anything.
     */
    public void getLayouts(RelativeLayout otpLayout,RelativeLayout setMpinLayout,RelativeLayout confirmMpinLayout) {
        this.otpLayout = otpLayout;
        this.setMpinLayout = setMpinLayout;
        this.confirmMpinLayout = confirmMpinLayout;
    }
    public KeyboardView(Context context) {
        this(context, null, 0);

    }

    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so every instance inflates its keys and registers their values
     * before it can be used.
     */
    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }
    /**
     * Maps each digit key's view id to the digit it types. Instance initializers run right after
     * super(), so this map exists before initLayout fills it, even though it is declared below the
     * constructors.
     */
    public SparseArray<String> buttonValues = new SparseArray<String>();
    @Override
    public void onClick(View view) {
        InputConnection ic = inputConnection;
        if (ic != null) {
            // Delete never writes to the InputConnection in the PIN modes. It only clears a cell
            // directly, while the "AadhaarInfo" branch edits through the connection.
            if (view.getId() == R.id.dlt_btn) {
                int rc = 0;
                // The delete checks run in the order confirm, set, OTP, which is the reverse of
                // the order the digit checks use.
                if (mode.equals("setmpin")) {
                    if(confirmMpinLayout.getVisibility() == View.VISIBLE){
                        // Default used when every confirm cell is already empty. Cell 12 is then
                        // retinted as the active cell, and no text changes.
                        rc=12;
                        // Scanning from the highest index down clears the most recently filled
                        // cell.
                        if(!pinFields[17].getText().toString().equals("")){
                            pinFields[17].setText("");
                            rc=17;
                        }else if(!pinFields[16].getText().toString().equals("")){
                            pinFields[16].setText("");
                            rc=16;
                        }else if(!pinFields[15].getText().toString().equals("")){
                            pinFields[15].setText("");
                            rc=15;
                        }else if(!pinFields[14].getText().toString().equals("")){
                            pinFields[14].setText("");
                            rc=14;
                        }else if(!pinFields[13].getText().toString().equals("")){
                            pinFields[13].setText("");
                            rc=13;
                        }else if(!pinFields[12].getText().toString().equals("")){
                            pinFields[12].setText("");
                            rc=12;
                        }
                        highlightDeletedField(pinFields,rc);
                    }else if(setMpinLayout.getVisibility() == View.VISIBLE){
                        // Same fallback for the set range: with cells 6-11 all empty, cell 6 stays
                        // active.
                        rc=6;
                        if(!pinFields[11].getText().toString().equals("")){
                            pinFields[11].setText("");
                            rc=11;
                        }else if(!pinFields[10].getText().toString().equals("")){
                            pinFields[10].setText("");
                            rc=10;
                        }else if(!pinFields[9].getText().toString().equals("")){
                            pinFields[9].setText("");
                            rc=9;
                        }else if(!pinFields[8].getText().toString().equals("")){
                            pinFields[8].setText("");
                            rc=8;
                        }else if(!pinFields[7].getText().toString().equals("")){
                            pinFields[7].setText("");
                            rc=7;
                        }else if(!pinFields[6].getText().toString().equals("")){
                            pinFields[6].setText("");
                            rc=6;
                        }

                        highlightDeletedField(pinFields,rc);
                    }else if(otpLayout.getVisibility() == View.VISIBLE){
                        // rc starts at 0, so pressing delete with all OTP cells empty just marks
                        // cell 0 active again.
                        if(!pinFields[5].getText().toString().equals("")){
                            pinFields[5].setText("");
                            rc=5;
                        }else if(!pinFields[4].getText().toString().equals("")){
                            pinFields[4].setText("");
                            rc=4;
                        }else if(!pinFields[3].getText().toString().equals("")){
                            pinFields[3].setText("");
                            rc=3;
                        }else if(!pinFields[2].getText().toString().equals("")){
                            pinFields[2].setText("");
                            rc=2;
                        }else if(!pinFields[1].getText().toString().equals("")){
                            pinFields[1].setText("");
                            rc=1;
                        }else if(!pinFields[0].getText().toString().equals("")){
                            pinFields[0].setText("");
                            rc=0;
                        }
                        highlightDeletedField(pinFields,rc);
                    }
                } else if (mode.equals("AadhaarInfo")) {
                    // With no selection, deletes one character before the cursor. Otherwise,
                    // committing empty text replaces the selected text.
                    if (TextUtils.isEmpty(ic.getSelectedText(0)))
                        ic.deleteSurroundingText(1, 0);
                    else ic.commitText("", 1);
                }else if (mode.equals("GENERATE_DEBIT_CARD_PIN")) {
                    // Checks the layouts in the order pin, mpin, confirm-card. The pin layout
                    // spans cells 6 to 13.
                    if(pinLayout.getVisibility() == View.VISIBLE){
                        if(!pinFields[13].getText().toString().equals("")){
                            pinFields[13].setText("");
                            rc=13;
                        }else if(!pinFields[12].getText().toString().equals("")){
                            pinFields[12].setText("");
                            rc=12;
                        }else if(!pinFields[11].getText().toString().equals("")){
                            pinFields[11].setText("");
                            rc=11;
                        }else if(!pinFields[10].getText().toString().equals("")){
                            pinFields[10].setText("");
                            rc=10;
                        }else if(!pinFields[9].getText().toString().equals("")){
                            pinFields[9].setText("");
                            rc=9;
                        }else if(!pinFields[8].getText().toString().equals("")){
                            pinFields[8].setText("");
                            rc=8;
                        }else if(!pinFields[7].getText().toString().equals("")){
                            pinFields[7].setText("");
                            rc=7;
                        }else if(!pinFields[6].getText().toString().equals("")){
                            pinFields[6].setText("");
                            rc=6;
                        }
                        // If cells 6-13 are all empty, rc is still 0, so cell 0 is marked active
                        // while cell 1 is tinted disabled.
                        highlightDeletedField(pinFields,rc);
                    }else if(mpinLayout.getVisibility() == View.VISIBLE){
                        if(!pinFields[5].getText().toString().equals("")){
                            pinFields[5].setText("");
                            rc=5;
                        }else if(!pinFields[4].getText().toString().equals("")){
                            pinFields[4].setText("");
                            rc=4;
                        }else if(!pinFields[3].getText().toString().equals("")){
                            pinFields[3].setText("");
                            rc=3;
                        }else if(!pinFields[2].getText().toString().equals("")){
                            pinFields[2].setText("");
                            rc=2;
                        }else if(!pinFields[1].getText().toString().equals("")){
                            pinFields[1].setText("");
                            rc=1;
                        }else if(!pinFields[0].getText().toString().equals("")){
                            pinFields[0].setText("");
                            rc=0;
                        }
                        highlightDeletedField(pinFields,rc);
                    }else if(confirmCardMpinLayout.getVisibility() == View.VISIBLE){
                        // The confirm-card range is cells 9-13, which overlaps the pin range. When
                        // all of those cells are empty, cell 9 becomes active again.
                        rc=9;
                        if(!pinFields[13].getText().toString().equals("")){
                            pinFields[13].setText("");
                            rc=13;
                        }else if(!pinFields[12].getText().toString().equals("")){
                            pinFields[12].setText("");
                            rc=12;
                        }else if(!pinFields[11].getText().toString().equals("")){
                            pinFields[11].setText("");
                            rc=11;
                        }else if(!pinFields[10].getText().toString().equals("")){
                            pinFields[10].setText("");
                            rc=10;
                        }else if(!pinFields[9].getText().toString().equals("")){
                            pinFields[9].setText("");
                            rc=9;
                        }
                        highlightDeletedField(pinFields,rc);
                    }

                } else{
                    // Six-cell handling for every other mode, clearing cells from 5 down to 0.
                    if(!pinFields[5].getText().toString().equals("")){
                        pinFields[5].setText("");
                        rc=5;
                    }else if(!pinFields[4].getText().toString().equals("")){
                        pinFields[4].setText("");
                        rc=4;
                    }else if(!pinFields[3].getText().toString().equals("")){
                        pinFields[3].setText("");
                        rc=3;
                    }else if(!pinFields[2].getText().toString().equals("")){
                        pinFields[2].setText("");
                        rc=2;
                    }else if(!pinFields[1].getText().toString().equals("")){
                        pinFields[1].setText("");
                        rc=1;
                    }else if(!pinFields[0].getText().toString().equals("")){
                        pinFields[0].setText("");
                        rc=0;
                    }
                    if (!(rc > 5) && rc != -1) {
                        highlightDeletedField(pinFields, rc);
                    }
                }
            } else if (view.getId() == R.id.btn_done) {
                // The done key only notifies the listener. It neither clears nor reads the cells.
                listener.getDonekeyboardCallBack();
            } else {
                // -1 means that no empty cell was found, so the range is already full.
                int rc = -1;
                // Every view wired to this listener, apart from delete and done, is a digit key
                // registered in buttonValues, so value holds a single digit.
                String value = buttonValues.get(view.getId());
                if (mode.equals("setmpin")) {
                    // Digits fill the visible range from its lowest empty cell. For example, with
                    // cells 6 and 7 filled in the set layout, the next digit goes to cell 8.
                    if(otpLayout.getVisibility() == View.VISIBLE){
                        if (pinFields[0].getText().toString().equals("")) {
                            pinFields[0].setText(value);
                            rc = 0;
                        } else if (pinFields[1].getText().toString().equals("")) {
                            pinFields[1].setText(value);
                            rc = 1;
                        } else if (pinFields[2].getText().toString().equals("")) {
                            pinFields[2].setText(value);
                            rc = 2;
                        } else if (pinFields[3].getText().toString().equals("")) {
                            pinFields[3].setText(value);
                            rc = 3;
                        } else if (pinFields[4].getText().toString().equals("")) {
                            pinFields[4].setText(value);
                            rc = 4;
                        } else if (pinFields[5].getText().toString().equals("")) {
                            pinFields[5].setText(value);
                            rc = 5;
                        }
                        // When the OTP range is full, rc stays -1 and no tint changes, but the
                        // digit is still committed below.
                        if (rc <= 5 && rc != -1) {
                            highlightNextField(pinFields, rc);
                        }
                    } else if(setMpinLayout.getVisibility()==View.VISIBLE) {
                        if (pinFields[6].getText().toString().equals("")) {
                            pinFields[6].setText(value);
                            rc = 6;
                        } else if (pinFields[7].getText().toString().equals("")) {
                            pinFields[7].setText(value);
                            rc = 7;
                        } else if (pinFields[8].getText().toString().equals("")) {
                            pinFields[8].setText(value);
                            rc = 8;
                        } else if (pinFields[9].getText().toString().equals("")) {
                            pinFields[9].setText(value);
                            rc = 9;
                        } else if (pinFields[10].getText().toString().equals("")) {
                            pinFields[10].setText(value);
                            rc = 10;
                        }else if (pinFields[11].getText().toString().equals("")) {
                            pinFields[11].setText(value);
                            rc = 11;
                        }
                        // Limits highlighting to the set range, so a full range (rc = -1) causes
                        // no retint.
                        if (rc > 5 && rc <= 11 && rc != -1) {
                            highlightNextField(pinFields,rc);
                        }
                    }else if(confirmMpinLayout.getVisibility() == View.VISIBLE)
                    {
                        if (pinFields[12].getText().toString().equals("")) {
                            pinFields[12].setText(value);
                            rc = 12;
                        } else if (pinFields[13].getText().toString().equals("")) {
                            pinFields[13].setText(value);
                            rc = 13;
                        } else if (pinFields[14].getText().toString().equals("")) {
                            pinFields[14].setText(value);
                            rc = 14;
                        } else if (pinFields[15].getText().toString().equals("")) {
                            pinFields[15].setText(value);
                            rc = 15;
                        } else if (pinFields[16].getText().toString().equals("")) {
                            pinFields[16].setText(value);
                            rc = 16;
                        }else if (pinFields[17].getText().toString().equals("")) {
                            pinFields[17].setText(value);
                            rc = 17;
                        }
                        if (rc > 11 && rc <= 17 && rc != -1) {
                            highlightNextField(pinFields,rc);
                        }
                    }
                } else if (mode.equals("GENERATE_DEBIT_CARD_PIN")) {
                    // Digit checks run in the order mpin, pin, confirm-card, the reverse of the
                    // order the delete checks use for the first two.
                    if(mpinLayout.getVisibility()==View.VISIBLE) {
                        if (pinFields[0].getText().toString().equals("")) {
                            pinFields[0].setText(value);
                            rc = 0;
                        } else if (pinFields[1].getText().toString().equals("")) {
                            pinFields[1].setText(value);
                            rc = 1;
                        } else if (pinFields[2].getText().toString().equals("")) {
                            pinFields[2].setText(value);
                            rc = 2;
                        } else if (pinFields[3].getText().toString().equals("")) {
                            pinFields[3].setText(value);
                            rc = 3;
                        } else if (pinFields[4].getText().toString().equals("")) {
                            pinFields[4].setText(value);
                            rc = 4;
                        } else if (pinFields[5].getText().toString().equals("")) {
                            pinFields[5].setText(value);
                            rc = 5;
                        }
                        if (rc <= 5 && rc != -1) {
                            highlightNextField(pinFields, rc);
                        }
                    } else if(pinLayout.getVisibility()==View.VISIBLE) {
                        if (pinFields[6].getText().toString().equals("")) {
                            pinFields[6].setText(value);
                            rc = 6;
                        } else if (pinFields[7].getText().toString().equals("")) {
                            pinFields[7].setText(value);
                            rc = 7;
                        } else if (pinFields[8].getText().toString().equals("")) {
                            pinFields[8].setText(value);
                            rc = 8;
                        } else if (pinFields[9].getText().toString().equals("")) {
                            pinFields[9].setText(value);
                            rc = 9;
                        } else if (pinFields[10].getText().toString().equals("")) {
                            pinFields[10].setText(value);
                            rc = 10;
                        }else if (pinFields[11].getText().toString().equals("")) {
                            pinFields[11].setText(value);
                            rc = 11;
                        } else if (pinFields[12].getText().toString().equals("")) {
                            pinFields[12].setText(value);
                            rc = 12;
                        }else if (pinFields[13].getText().toString().equals("")) {
                            pinFields[13].setText(value);
                            rc = 13;
                        }
                        if (rc > 5 && rc <= 13 && rc != -1) {
                            highlightNextField(pinFields,rc);
                        }
                    } else if(confirmCardMpinLayout.getVisibility()==View.VISIBLE){

                        // The confirm-card range starts at cell 9, so cells 6-8 are never filled
                        // while that layout is the one checked.
                        if (pinFields[9].getText().toString().equals("")) {
                            pinFields[9].setText(value);
                            rc = 9;
                        } else if (pinFields[10].getText().toString().equals("")) {
                            pinFields[10].setText(value);
                            rc = 10;
                        }else if (pinFields[11].getText().toString().equals("")) {
                            pinFields[11].setText(value);
                            rc = 11;
                        }  else if (pinFields[12].getText().toString().equals("")) {
                            pinFields[12].setText(value);
                            rc = 12;
                        }else if (pinFields[13].getText().toString().equals("")) {
                            pinFields[13].setText(value);
                            rc = 13;
                        }
                        if (rc > 5 && rc <= 13 && rc != -1) {
                            highlightNextField(pinFields,rc);
                        }
                    }

                } else if (mode.equals("AadhaarInfo")) {
                    if (aadhaarField.getText().toString().length() > 14)  aadhaarField.setText(value);

                } else {
                    if(pinFields[0].getText().toString().equals("")){
                        pinFields[0].setText(value);
                        rc=0;
                    }else if(pinFields[1].getText().toString().equals("")){
                        pinFields[1].setText(value);
                        rc=1;
                    }else if(pinFields[2].getText().toString().equals("")){
                        pinFields[2].setText(value);
                        rc=2;
                    }else if(pinFields[3].getText().toString().equals("")){
                        pinFields[3].setText(value);
                        rc=3;
                    }else if(pinFields[4].getText().toString().equals("")){
                        pinFields[4].setText(value);
                        rc=4;
                    }else if(pinFields[5].getText().toString().equals("")){
                        pinFields[5].setText(value);
                        rc=5;
                    }

                    // Runs even when all six cells are full. In that case the index -1 makes
                    // highlightNextField throw, and its catch swallows the error.
                    highlightNextField(pinFields,rc);
                }

                // After any cell update, the digit is also sent to the connected editor, in every
                // mode.
                ic.commitText(value, 1);
            }
        }
    }

    /**
     * The TextWatcher callbacks are empty, so registering this view as a watcher has no effect.
     */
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
     * Inflates the keyboard layout directly into this FrameLayout, points every key at this
     * listener, and registers the digit values. The method is final, so the constructor's call
     * cannot reach an override.
     */
    public final void initLayout(Context context) {
        // initialize buttons
        LayoutInflater.from(context).inflate(R.layout.keyboard, this, true);
        button1 = (TextView) findViewById(R.id.button_1);
        button1.setOnClickListener(this);
        button2 = (TextView) findViewById(R.id.button_2);
        button2.setOnClickListener(this);
        button3 = (TextView) findViewById(R.id.button_3);
        button3.setOnClickListener(this);
        button4 = (TextView) findViewById(R.id.button_4);
        button4.setOnClickListener(this);
        button5 = (TextView) findViewById(R.id.button_5);
        button5.setOnClickListener(this);
        button6 = (TextView) findViewById(R.id.button_6);
        button6.setOnClickListener(this);
        button7 = (TextView) findViewById(R.id.button_7);
        button7.setOnClickListener(this);
        button8 = (TextView) findViewById(R.id.button_8);
        button8.setOnClickListener(this);
        button9 = (TextView) findViewById(R.id.button_9);
        button9.setOnClickListener(this);
        button0 = (TextView) findViewById(R.id.button_0);
        button0.setOnClickListener(this);
        deleteButton = (TextView) findViewById(R.id.dlt_btn);
        deleteButton.setOnClickListener(this);
        doneButton = (ImageView) findViewById(R.id.btn_done);
        doneButton.setOnClickListener(this);
        // Add button Ids and values
        buttonValues.put(R.id.button_1,"1");
        buttonValues.put(R.id.button_2,"2");
        buttonValues.put(R.id.button_3,"3");
        buttonValues.put(R.id.button_4,"4");
        buttonValues.put(R.id.button_5,"5");
        buttonValues.put(R.id.button_6,"6");
        buttonValues.put(R.id.button_7,"7");
        buttonValues.put(R.id.button_8,"8");
        buttonValues.put(R.id.button_9,"9");
        buttonValues.put(R.id.button_0,"0");
    }

    /**
     * Tints the just-filled cell white, sets its text size to 45 (scaled pixels by default), then
     * tints the following cell as active unless the filled cell is the last in the visible range.
     * For example, in "setmpin" mode with the set layout visible, index 8 activates cell 9, and
     * index 11 activates nothing.
     */
    public final void highlightNextField(EditText[] pinFields, int currentIndex) {
        try {
            pinFields[currentIndex].getBackground().setTint(getResources().getColor(R.color.tpt_btn_white));
            pinFields[currentIndex].setTextSize(45.0F);
            if (mode.equals("setmpin")) {
                if(otpLayout.getVisibility()==View.VISIBLE) {
                    if (currentIndex != 5) {
                        pinFields[currentIndex + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                }else if(setMpinLayout.getVisibility() == View.VISIBLE){
                    if (currentIndex != 11) {
                        pinFields[currentIndex + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                }else if(confirmMpinLayout.getVisibility() == View.VISIBLE){
                    if (currentIndex != 17) {
                        pinFields[currentIndex + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                }

            } else if (mode.equals("GENERATE_DEBIT_CARD_PIN")) {
                if(mpinLayout.getVisibility() == View.VISIBLE){
                    if (currentIndex != 5) {
                        pinFields[currentIndex + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                }
                else if(pinLayout.getVisibility() == View.VISIBLE){
                    // The pin and confirm-card ranges both end at cell 13, so filling 13 leaves no
                    // cell active.
                    if (currentIndex != 13) {
                        pinFields[currentIndex + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                }else if(confirmCardMpinLayout.getVisibility() == View.VISIBLE){
                    if (currentIndex != 13) {
                        pinFields[currentIndex + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                }
            } else {
                // Six-cell modes stop at cell 5. Index -1 fails on the first line above and never
                // gets here.
                if (currentIndex != 5) {
                    pinFields[currentIndex + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Tints the cleared cell as active and the cell after it as disabled, so the active marker
     * moves back one place. For example, clearing cell 3 makes 3 active and 4 disabled.
     */
    public final void highlightDeletedField(EditText[] pinFields, int currentIndex) {
        try {
            pinFields[currentIndex].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
            if (mode.equals("setmpin")) {
                // In "setmpin" mode any index up to 16 disables the following cell, even across
                // range boundaries. Clearing cell 5, for instance, also tints cell 6.
                if (currentIndex <= 16) {
                    pinFields[currentIndex + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_disable_color));
                }
            }else {
                // Other modes treat cell 5 as the last, so only indices up to 4 tint a following
                // cell; in "GENERATE_DEBIT_CARD_PIN" mode indices 6 to 12 also do.
                if (currentIndex <= 4 || (mode.equals("GENERATE_DEBIT_CARD_PIN") && currentIndex > 5 && currentIndex <= 12)) {
                    pinFields[currentIndex + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_disable_color));
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
