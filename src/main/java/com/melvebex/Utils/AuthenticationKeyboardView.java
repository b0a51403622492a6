/*
 * A numeric keypad view that fills rows of single-character PIN boxes, or one free-text field
 * (aadhaarBox), from its own digit buttons and a delete button. Callers configure it after
 * construction. They call setInputConnection, then one of setEditTextArray,
 * setAuthenticationEditTextArray or inItAadhaar to supply the box array and the type string, and
 * getLayouts for the "setmpin" flow. Each click reaches onClick, which uses type and the
 * visibility of the caller's layouts to pick one index group in pinBoxes. It then writes or clears
 * one box and recolors boxes through highlightNextBox or highlightCurrentBox. In the
 * "GENERATE_DEBIT_CARD_PIN" flow, updateConfirmButton compares two 4-digit entries to enable or
 * disable the OK layout.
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
import android.widget.TextView;

import com.quavero.TextMatchUtils;
import com.melvebex.R;
import com.melvebex.interfaces.KeyBoardListner;

/**
 * Implements OnClickListener so that all ten digit buttons and the delete button share the single
 * onClick handler.
 */
public class AuthenticationKeyboardView extends FrameLayout implements View.OnClickListener, TextWatcher {
    /**
     * Target of the final commitText in onClick; while it is null every click is ignored, so
     * setInputConnection must run before any key responds.
     */
    public InputConnection inputConnection;
    /**
     * Maps each digit button's view id to its one-character string; it is filled in setupKeyboard,
     * and the delete button has no entry because onClick tests its id first.
     */
    public SparseArray<String> buttonValues;
    public KeyBoardListner listener;
    /**
     * Shared box array whose index ranges depend on type: 0-5 for the default flow, 0-17 in three
     * groups of six for "setmpin", and 0-13 for "GENERATE_DEBIT_CARD_PIN" (0-5, then 6-9 and
     * 10-13). onClick indexes it directly, so it must be at least that long.
     */
    public EditText[] pinBoxes;
    /**
     * Selects the branch in onClick and highlightNextBox; it is compared with equals, so it must
     * be set to a non-null value before the first click.
     */
    public String type;
    // Define the blocked symbols
    public String blockedSymbols = "+(/)N,*;#.-_";
    /**
     * Free-text field used when type is "AadhaarInfo"; inItAadhaar installs its input filters.
     */
    public EditText aadhaarBox;
    /**
     * Layouts of the "setmpin" flow; only their visibility is read, and the first visible one, in
     * the order each method checks them, decides which box group a key acts on.
     */
    public RelativeLayout otpLayout,setMpinLayout,confirmMpinLayout;
    /**
     * Layouts of the "GENERATE_DEBIT_CARD_PIN" flow plus the OK button layout, all set by
     * setAuthenticationEditTextArray; visibility again picks the active group.
     */
    public LinearLayout mpinLayout,pinLayout,confirmCardMpinLayout,okLayout;
    /**
     * Shown by updateConfirmButton when two complete 4-digit entries differ, and hidden while
     * either entry is incomplete.
     */
    public TextView confirmErrorText;
    /**
     * Constructor context, used by updateConfirmButton to resolve color state lists.
     */
    public Context context;

    /**
     * The delegating constructors converge on the three-argument one, so the setup steps below run
     * once on every creation path.
     */
    public AuthenticationKeyboardView(Context context) {
        this(context, null,0);
    }
    public AuthenticationKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public AuthenticationKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created before setupKeyboard because setupKeyboard puts the digit mappings into it;
        // reversing these lines would fail with a NullPointerException.
        buttonValues = new SparseArray<>();
        this.context = context;
        setupKeyboard(context);
    }
    /**
     * Must be called before keys respond: onClick returns without doing anything while
     * inputConnection is null.
     */
    public void setInputConnection(InputConnection inputConnection) {
        this.inputConnection = inputConnection;
    }
    public void setInItListner(KeyBoardListner kListner) {
        this.listener = kListner;
    }
    /**
     * Configures the default or "setmpin" flows. The array is kept by reference, so onClick writes
     * straight into the caller's EditText views. Any type other than the three named strings uses
     * boxes 0-5.
     */
    public void setEditTextArray(EditText[] editTexts,String str) {
        this.pinBoxes = editTexts;
        this.type = str;
    }
    /**
     * Configures the "GENERATE_DEBIT_CARD_PIN" flow. The first layout argument becomes mpinLayout
     * (boxes 0-5), the second pinLayout (boxes 6-13) and the third confirmCardMpinLayout (boxes
     * 10-13). okButtonLayout and the error text are then driven by updateConfirmButton.
     */
    public void setAuthenticationEditTextArray(EditText[] editTexts, String str, LinearLayout linearLayout, LinearLayout mpinLinearLayout, LinearLayout cardLayout, LinearLayout cancelLayout, LinearLayout okButtonLayout, TextView txtconfirm6digitpinerror) {

        this.pinBoxes = editTexts;
        this.type = str;
        this.mpinLayout = linearLayout;
        this.pinLayout = mpinLinearLayout;
        this.confirmCardMpinLayout = cardLayout;
        this.okLayout = okButtonLayout;
        this.confirmErrorText = txtconfirm6digitpinerror;
    }
    /**
     * Switches to the "AadhaarInfo" flow and replaces any filters already set on the field.
     */
    public void inItAadhaar(EditText ids, String fromReg){
        this.aadhaarBox = ids;
        this.type = fromReg;
        // Filters run in array order. symbolFilter first drops any insertion that holds a blocked
        // symbol, then LengthFilter caps the field at 14 characters. For example, with 12
        // characters present, inserting "345" keeps only "34".
        InputFilter[] inputs = new InputFilter[]{symbolFilter,new InputFilter.LengthFilter(14)};
        aadhaarBox.setFilters(inputs);
    }
    /**
     * Needed only for "setmpin": onClick and highlightNextBox read these layouts' visibility
     * without null checks, so this must be called before the first key press in that flow.
     */
    public void getLayouts(RelativeLayout otp,RelativeLayout setMpin,RelativeLayout confirmMpin){
        this.otpLayout = otp;
        this.setMpinLayout = setMpin;
        this.confirmMpinLayout = confirmMpin;
    }
    /**
     * The three TextWatcher callbacks take no action on any text change.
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
     * Must run after buttonValues exists; the constructor calls it exactly once.
     */
    public final void setupKeyboard(Context context) {
        // Inflate the keyboard layout XML
        LayoutInflater.from(context).inflate(R.layout.authentication_sheet_keyboard, this, true);

        // Assign click listeners to buttons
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
        // The delete button gets the same listener but no digit mapping below, so buttonValues.get
        // would return null for its id; onClick branches on that id before reading a value.
        findViewById(R.id.dlt_btn).setOnClickListener(this);

        // Add button values to SparseArray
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
     * Rejects an entire insertion when any of its characters appears in blockedSymbols; for
     * example, typing or pasting "12-34" inserts nothing because of the '-'. Returning null
     * accepts the source unchanged. blockedSymbols is read on every call, so changing that public
     * field changes the filter at once.
     */
    public InputFilter symbolFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // Scans only the inserted range from start to end, never the existing text in dest. A
            // deletion has an empty range, so the loop body does not run and the deletion is
            // accepted.
            for (int i = start; i < end; i++) {
                if (blockedSymbols.contains(source.charAt(i)+"")) {
                    return "";
                }
            }
            return null;
        }
    };
    @Override
    public void onClick(View view) {
        InputConnection inputCon = inputConnection;
        // Both digit and delete handling are skipped entirely until an InputConnection has been
        // supplied.
        if (inputCon != null) {
            // Delete: each box-based flow scans its active group from the last box backwards,
            // clears the first non-empty box and re-highlights it, so digits are removed in
            // reverse entry order.
            if (view.getId() == R.id.dlt_btn) {
                // Starts at 0, which is the index kept when a group starting at box 0 has nothing
                // to clear.
                int focusedIndex = 0; // Track the index of the focused EditText
                // In "setmpin" the groups are tested in the order confirm (12-17), set (6-11), OTP
                // (0-5); the first visible layout wins, and if none is visible nothing happens.
                if (type.equals("setmpin")){
                    if (confirmMpinLayout.getVisibility() == VISIBLE){
                        // Example: boxes 12 and 13 hold digits and 14-17 are empty. The scan
                        // clears 13, focusedIndex becomes 13, and highlightCurrentBox tints 13
                        // active and 14 disabled.
                        if (!TextMatchUtils.textEquals(pinBoxes[17],"")) {
                            pinBoxes[17].setText("");
                            focusedIndex = 17;
                        } else if(!TextMatchUtils.textEquals(pinBoxes[16],"")) {
                            pinBoxes[16].setText("");
                            focusedIndex = 16;
                        }else if(!TextMatchUtils.textEquals(pinBoxes[15],"")) {
                            pinBoxes[15].setText("");
                            focusedIndex = 15;
                        }else if(!TextMatchUtils.textEquals(pinBoxes[14],"")) {
                            pinBoxes[14].setText("");
                            focusedIndex = 14;
                        }else if(!TextMatchUtils.textEquals(pinBoxes[13],"")) {
                            pinBoxes[13].setText("");
                            focusedIndex = 13;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[12],"")) {
                            pinBoxes[12].setText("");
                            focusedIndex = 12;
                        } else {
                            // With the whole group empty, focus stays on the group's first box,
                            // 12, instead of falling back to an index in another group.
                            focusedIndex = 12;
                        }
                        highlightCurrentBox(pinBoxes, focusedIndex);
                    } else if (setMpinLayout.getVisibility() == VISIBLE){
                        if (!TextMatchUtils.textEquals(pinBoxes[11],"")) {
                            pinBoxes[11].setText("");
                            focusedIndex = 11;
                        } else if(!TextMatchUtils.textEquals(pinBoxes[10],"")) {
                            pinBoxes[10].setText("");
                            focusedIndex = 10;
                        }else if(!TextMatchUtils.textEquals(pinBoxes[9],"")) {
                            pinBoxes[9].setText("");
                            focusedIndex = 9;
                        }else if(!TextMatchUtils.textEquals(pinBoxes[8],"")) {
                            pinBoxes[8].setText("");
                            focusedIndex = 8;
                        }else if(!TextMatchUtils.textEquals(pinBoxes[7],"")) {
                            pinBoxes[7].setText("");
                            focusedIndex = 7;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[6],"")) {
                            pinBoxes[6].setText("");
                            focusedIndex = 6;
                        } else {
                            // Same fallback to the set group's first box, 6, when boxes 6-11 are
                            // all empty.
                            focusedIndex = 6;
                        }
                        highlightCurrentBox(pinBoxes, focusedIndex);
                    }else if (otpLayout.getVisibility() == VISIBLE) {
                        // When boxes 0-5 are all empty, no box is cleared and focusedIndex keeps
                        // its starting value of 0.
                        if (!TextMatchUtils.textEquals(pinBoxes[5],"")) {
                            pinBoxes[5].setText("");
                            focusedIndex = 5;
                        } else if(!TextMatchUtils.textEquals(pinBoxes[4],"")) {
                            pinBoxes[4].setText("");
                            focusedIndex = 4;
                        }else if(!TextMatchUtils.textEquals(pinBoxes[3],"")) {
                            pinBoxes[3].setText("");
                            focusedIndex = 3;
                        }else if(!TextMatchUtils.textEquals(pinBoxes[2],"")) {
                            focusedIndex = 2;
                            pinBoxes[2].setText("");
                        }else if(!TextMatchUtils.textEquals(pinBoxes[1],"")) {
                            focusedIndex = 1;
                            pinBoxes[1].setText("");
                        } else if (!TextMatchUtils.textEquals(pinBoxes[0],"")) {
                            focusedIndex = 0;
                            pinBoxes[0].setText("");
                        }
                        highlightCurrentBox(pinBoxes, focusedIndex);
                    }

                } else if (type.equals("AadhaarInfo")) {
                    // Deletes through the InputConnection instead of a box array;
                    // getSelectedText(0) returns the selection without styling.
                    CharSequence selectedText = inputCon.getSelectedText(0);
                    if (TextUtils.isEmpty(selectedText)) {
                        // With no selection, removes one character before the cursor.
                        inputCon.deleteSurroundingText(1, 0);
                    } else {
                        // With a selection, committing an empty string replaces the selected text,
                        // deleting it in one step.
                        inputCon.commitText("", 1);
                    }
                } else if(type.equals("GENERATE_DEBIT_CARD_PIN")) {
                    // pinLayout (boxes 6-13) is tested before mpinLayout (0-5). Deleting from 13
                    // down to 6 covers both 4-digit entries, so boxes 10-13 are emptied before
                    // 6-9.
                    if (pinLayout.getVisibility() == VISIBLE) {
                        if (!TextMatchUtils.textEquals(pinBoxes[13], "")) {
                            pinBoxes[13].setText("");
                            focusedIndex = 13;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[12], "")) {
                            pinBoxes[12].setText("");
                            focusedIndex = 12;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[11], "")) {
                            pinBoxes[11].setText("");
                            focusedIndex = 11;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[10], "")) {
                            pinBoxes[10].setText("");
                            focusedIndex = 10;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[9], "")) {
                            pinBoxes[9].setText("");
                            focusedIndex = 9;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[8], "")) {
                            pinBoxes[8].setText("");
                            focusedIndex = 8;
                        }else if (!TextMatchUtils.textEquals(pinBoxes[7], "")) {
                            pinBoxes[7].setText("");
                            focusedIndex = 7;
                        }else if (!TextMatchUtils.textEquals(pinBoxes[6], "")) {
                            pinBoxes[6].setText("");
                            focusedIndex = 6;
                        } else {
                            focusedIndex = 6;
                        }
                        highlightCurrentBox(pinBoxes, focusedIndex);
                        // Re-evaluates the OK button after each deletion, so clearing any of boxes
                        // 6-13 disables it again.
                        updateConfirmButton();

                    } else if (mpinLayout.getVisibility() == VISIBLE) {
                        // mpinLayout's group is 0-5; if all six are empty, nothing is cleared and
                        // focusedIndex keeps 0.
                        if (!TextMatchUtils.textEquals(pinBoxes[5], "")) {
                            pinBoxes[5].setText("");
                            focusedIndex = 5;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[4], "")) {
                            pinBoxes[4].setText("");
                            focusedIndex = 4;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[3], "")) {
                            pinBoxes[3].setText("");
                            focusedIndex = 3;
                        } else if (!TextMatchUtils.textEquals(pinBoxes[2], "")) {
                            focusedIndex = 2;
                            pinBoxes[2].setText("");
                        } else if (!TextMatchUtils.textEquals(pinBoxes[1], "")) {
                            focusedIndex = 1;
                            pinBoxes[1].setText("");
                        } else if (!TextMatchUtils.textEquals(pinBoxes[0], "")) {
                            focusedIndex = 0;
                            pinBoxes[0].setText("");
                        }
                        highlightCurrentBox(pinBoxes, focusedIndex);
                    }
                }else {
                    // Clear the last filled EditText
                    if (!TextMatchUtils.textEquals(pinBoxes[5], "")) {
                        pinBoxes[5].setText("");
                        focusedIndex = 5;
                    } else if (!TextMatchUtils.textEquals(pinBoxes[4], "")) {
                        pinBoxes[4].setText("");
                        focusedIndex = 4;
                    } else if (!TextMatchUtils.textEquals(pinBoxes[3], "")) {
                        pinBoxes[3].setText("");
                        focusedIndex = 3;
                    } else if (!TextMatchUtils.textEquals(pinBoxes[2], "")) {
                        pinBoxes[2].setText("");
                        focusedIndex = 2;
                    } else if (!TextMatchUtils.textEquals(pinBoxes[1], "")) {
                        pinBoxes[1].setText("");
                        focusedIndex = 1;
                    } else if (!TextMatchUtils.textEquals(pinBoxes[0], "")) {
                        pinBoxes[0].setText("");
                        focusedIndex = 0;
                    }

                    // Highlight the cleared EditText
                    if (focusedIndex <= 5 && focusedIndex != -1) {
                        highlightCurrentBox(pinBoxes, focusedIndex);
                    }
                }
            } else {
                // Digit keys: value is the string mapped in setupKeyboard, such as "7" for
                // button_7.
                String value = buttonValues.get(view.getId());
                // -1 marks that no empty box was found, meaning the active group is already full.
                // Each highlight call below is guarded against -1 except the one in the default
                // branch.
                int focusedIndex = -1;
                // Digits go to the first empty box of the visible group. Here OTP (0-5) is tested
                // before set (6-11) and confirm (12-17), the reverse of the delete order.
                if (type.equals("setmpin")) {
                    if (otpLayout.getVisibility() == VISIBLE){
                        if (TextMatchUtils.textEquals(pinBoxes[0],"")) {
                            pinBoxes[0].setText(value);
                            focusedIndex = 0;
                        } else if (TextMatchUtils.textEquals(pinBoxes[1],"")) {
                            pinBoxes[1].setText(value);
                            focusedIndex = 1;
                        } else if (TextMatchUtils.textEquals(pinBoxes[2],"")) {
                            pinBoxes[2].setText(value);
                            focusedIndex = 2;
                        } else if (TextMatchUtils.textEquals(pinBoxes[3],"")) {
                            pinBoxes[3].setText(value);
                            focusedIndex = 3;
                        } else if (TextMatchUtils.textEquals(pinBoxes[4],"")) {
                            pinBoxes[4].setText(value);
                            focusedIndex = 4;
                        } else if (TextMatchUtils.textEquals(pinBoxes[5],"")) {
                            pinBoxes[5].setText(value);
                            focusedIndex = 5;
                        }
                        // Example: filling box 2 gives focusedIndex 2, so highlightNextBox marks 2
                        // as filled and 3 as active; a full group leaves -1 and skips
                        // highlighting.
                        if (focusedIndex <= 5 && focusedIndex != -1){
                            highlightNextBox(pinBoxes, focusedIndex);
                        }
                    } else if (setMpinLayout.getVisibility() == VISIBLE){
                        if (TextMatchUtils.textEquals(pinBoxes[6],"")) {
                            pinBoxes[6].setText(value);
                            focusedIndex = 6;
                        } else if (TextMatchUtils.textEquals(pinBoxes[7],"")) {
                            pinBoxes[7].setText(value);
                            focusedIndex = 7;
                        } else if (TextMatchUtils.textEquals(pinBoxes[8],"")) {
                            pinBoxes[8].setText(value);
                            focusedIndex = 8;
                        } else if (TextMatchUtils.textEquals(pinBoxes[9],"")) {
                            pinBoxes[9].setText(value);
                            focusedIndex = 9;
                        } else if (TextMatchUtils.textEquals(pinBoxes[10],"")) {
                            pinBoxes[10].setText(value);
                            focusedIndex = 10;
                        } else if (TextMatchUtils.textEquals(pinBoxes[11],"")) {
                            pinBoxes[11].setText(value);
                            focusedIndex = 11;
                        }
                        // The range test keeps focusedIndex inside this group's indexes, 6-11.
                        if (focusedIndex > 5 && focusedIndex <= 11 && focusedIndex != -1){
                            highlightNextBox(pinBoxes, focusedIndex);
                        }
                    }
                    else if (confirmMpinLayout.getVisibility() == VISIBLE){
                        // Reached only when neither the OTP nor the set layout is visible.
                        if (TextMatchUtils.textEquals(pinBoxes[12],"")) {
                            pinBoxes[12].setText(value);
                            focusedIndex = 12;
                        } else if (TextMatchUtils.textEquals(pinBoxes[13],"")) {
                            pinBoxes[13].setText(value);
                            focusedIndex = 13;
                        } else if (TextMatchUtils.textEquals(pinBoxes[14],"")) {
                            pinBoxes[14].setText(value);
                            focusedIndex = 14;
                        } else if (TextMatchUtils.textEquals(pinBoxes[15],"")) {
                            pinBoxes[15].setText(value);
                            focusedIndex = 15;
                        } else if (TextMatchUtils.textEquals(pinBoxes[16],"")) {
                            pinBoxes[16].setText(value);
                            focusedIndex = 16;
                        } else if (TextMatchUtils.textEquals(pinBoxes[17],"")) {
                            pinBoxes[17].setText(value);
                            focusedIndex = 17;
                        }
                        if (focusedIndex > 11 && focusedIndex <= 17 && focusedIndex != -1){
                            highlightNextBox(pinBoxes, focusedIndex);
                        }
                    }

                }
                else if (type.equals("GENERATE_DEBIT_CARD_PIN")){
                    // Order is mpinLayout, then pinLayout, then confirmCardMpinLayout; the first
                    // visible one receives the digit.
                    if (mpinLayout.getVisibility() == VISIBLE){
                        if (TextMatchUtils.textEquals(pinBoxes[0],"")) {
                            pinBoxes[0].setText(value);
                            focusedIndex = 0;
                        } else if (TextMatchUtils.textEquals(pinBoxes[1],"")) {
                            pinBoxes[1].setText(value);
                            focusedIndex = 1;
                        } else if (TextMatchUtils.textEquals(pinBoxes[2],"")) {
                            pinBoxes[2].setText(value);
                            focusedIndex = 2;
                        } else if (TextMatchUtils.textEquals(pinBoxes[3],"")) {
                            pinBoxes[3].setText(value);
                            focusedIndex = 3;
                        } else if (TextMatchUtils.textEquals(pinBoxes[4],"")) {
                            pinBoxes[4].setText(value);
                            focusedIndex = 4;
                        } else if (TextMatchUtils.textEquals(pinBoxes[5],"")) {
                            pinBoxes[5].setText(value);
                            focusedIndex = 5;
                        }
                        if (focusedIndex <= 5 && focusedIndex != -1){
                            highlightNextBox(pinBoxes, focusedIndex);
                        }
                    } else if (pinLayout.getVisibility() == VISIBLE){
                        // pinLayout fills 6-13 in one run, so the first four digits form the entry
                        // read from boxes 6-9 and the next four form the one read from 10-13.
                        if (TextMatchUtils.textEquals(pinBoxes[6],"")) {
                            pinBoxes[6].setText(value);
                            focusedIndex = 6;
                        } else if (TextMatchUtils.textEquals(pinBoxes[7],"")) {
                            pinBoxes[7].setText(value);
                            focusedIndex = 7;
                        } else if (TextMatchUtils.textEquals(pinBoxes[8],"")) {
                            pinBoxes[8].setText(value);
                            focusedIndex = 8;
                        } else if (TextMatchUtils.textEquals(pinBoxes[9],"")) {
                            pinBoxes[9].setText(value);
                            focusedIndex = 9;
                        } else if (TextMatchUtils.textEquals(pinBoxes[10],"")) {
                            pinBoxes[10].setText(value);
                            focusedIndex = 10;
                        } else if (TextMatchUtils.textEquals(pinBoxes[11],"")) {
                            pinBoxes[11].setText(value);
                            focusedIndex = 11;
                        }else if (TextMatchUtils.textEquals(pinBoxes[12],"")) {
                            pinBoxes[12].setText(value);
                            focusedIndex = 12;
                        }else if (TextMatchUtils.textEquals(pinBoxes[13],"")) {
                            pinBoxes[13].setText(value);
                            focusedIndex = 13;
                        }
                        if (focusedIndex > 5 && focusedIndex <= 13 && focusedIndex != -1){
                            highlightNextBox(pinBoxes, focusedIndex);
                        }
                        // Called after every digit in this group, so the OK button enables as soon
                        // as box 13 completes a matching pair; for example, entries 4321 and 4321
                        // enable it.
                        updateConfirmButton();
                    } else if (confirmCardMpinLayout.getVisibility() == VISIBLE){
                        // confirmCardMpinLayout fills only boxes 10-13, the confirmation half of
                        // the indexes used by pinLayout.
                        if (TextMatchUtils.textEquals(pinBoxes[10],"")) {
                            pinBoxes[10].setText(value);
                            focusedIndex = 10;
                        } else if (TextMatchUtils.textEquals(pinBoxes[11],"")) {
                            pinBoxes[11].setText(value);
                            focusedIndex = 11;
                        }else if (TextMatchUtils.textEquals(pinBoxes[12],"")) {
                            pinBoxes[12].setText(value);
                            focusedIndex = 12;
                        }else if (TextMatchUtils.textEquals(pinBoxes[13],"")) {
                            pinBoxes[13].setText(value);
                            focusedIndex = 13;
                        }
                        // The 6-13 range admits indexes 10-13, the only ones this group writes.
                        if (focusedIndex > 5 && focusedIndex <= 13 && focusedIndex != -1){
                            highlightNextBox(pinBoxes, focusedIndex);
                        }
                        updateConfirmButton();
                    }


                }
                else if (type.equals("AadhaarInfo")) {
                    // The field is replaced by this single digit only when it already holds more
                    // than 14 characters; otherwise its text is not touched here.
                    String len = aadhaarBox.getText().toString();
                    if (len.length() > 14){
                        aadhaarBox.setText(value);
                    }

                } else {
                    // Default flow: six boxes, 0-5, with no layout checks.
                    if (TextMatchUtils.textEquals(pinBoxes[0],"")) {
                        pinBoxes[0].setText(value);
                        focusedIndex = 0;
                    } else if (TextMatchUtils.textEquals(pinBoxes[1],"")) {
                        pinBoxes[1].setText(value);
                        focusedIndex = 1;
                    } else if (TextMatchUtils.textEquals(pinBoxes[2],"")) {
                        pinBoxes[2].setText(value);
                        focusedIndex = 2;
                    } else if (TextMatchUtils.textEquals(pinBoxes[3],"")) {
                        pinBoxes[3].setText(value);
                        focusedIndex = 3;
                    } else if (TextMatchUtils.textEquals(pinBoxes[4],"")) {
                        pinBoxes[4].setText(value);
                        focusedIndex = 4;
                    } else if (TextMatchUtils.textEquals(pinBoxes[5],"")) {
                        pinBoxes[5].setText(value);
                        focusedIndex = 5;
                    }
                    // Called even when all six boxes are full. Then focusedIndex is -1,
                    // pinBoxes[-1] throws inside highlightNextBox, and its catch absorbs the
                    // exception, so no box is recolored.
                    highlightNextBox(pinBoxes, focusedIndex);
                }
                // Runs for every type after the box update, committing the same digit through
                // inputConnection; newCursorPosition 1 leaves the cursor just after the inserted
                // text.
                inputCon.commitText(value, 1); // Send keystroke to EditText
            }
        }
    }
    /**
     * Tints pinBoxes[currentIndex] white to mark it filled and, unless it is the last box of the
     * visible group, tints the following box as active. The last indexes are 5, 11 and 17 for
     * "setmpin", 5 and 13 for "GENERATE_DEBIT_CARD_PIN", and 5 otherwise.
     */
    public final void highlightNextBox(EditText[] pinBoxes, int currentIndex) {
        // Any exception, including a bad index, a null background or an unset layout, is caught
        // and discarded, so a misconfigured caller sees no recoloring instead of a crash.
        try {
            pinBoxes[currentIndex].getBackground().setTint(getResources().getColor(R.color.tpt_btn_white));
            // The layout checks repeat onClick's order for this type, so the group chosen here
            // matches the one whose box was just written, provided visibility has not changed in
            // between.
            if (type.equals("setmpin")){
                if (otpLayout.getVisibility() == VISIBLE){
                    if (currentIndex != 5) {
                        pinBoxes[currentIndex + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color)); // Set color for the next EditText
                        // You can customize the color and background of the next EditText here
                    }
                }else if (setMpinLayout.getVisibility() == VISIBLE){
                    if (currentIndex != 11) {
                        pinBoxes[currentIndex + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color)); // Set color for the next EditText
                        // You can customize the color and background of the next EditText here
                    }
                }else if (confirmMpinLayout.getVisibility() == VISIBLE){
                    if (currentIndex != 17) {
                        pinBoxes[currentIndex + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color)); // Set color for the next EditText
                        // You can customize the color and background of the next EditText here
                    }
                }

            }else if(type.equals("GENERATE_DEBIT_CARD_PIN")){
                if (mpinLayout.getVisibility() == VISIBLE){
                    if (currentIndex != 5) {
                        pinBoxes[currentIndex + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color)); // Set color for the next EditText
                        // You can customize the color and background of the next EditText here
                    }
                }else if (pinLayout.getVisibility() == VISIBLE){
                    if (currentIndex != 13) {
                        pinBoxes[currentIndex + 1].getBackground().setTint(getResources().getColor(
                                R.color.tpt_btn_active_color)); // Set color for the next EditText
                        // You can customize the color and background of the next EditText here
                    }
                }else if (confirmCardMpinLayout.getVisibility() == VISIBLE){
                    if (currentIndex != 13) {
                        pinBoxes[currentIndex + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color)); // Set color for the next EditText
                        // You can customize the color and background of the next EditText here
                    }
                }

            }else{
                if (currentIndex != 5) {
                    pinBoxes[currentIndex + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color)); // Set color for the next EditText
                    // You can customize the color and background of the next EditText here
                }
            }

        } catch (Exception eMsg){
            eMsg.getMessage();
        }

    }
    /**
     * Used after a deletion: the cleared box gets the active tint and the box after it the
     * disabled tint, so the next digit visibly lands at currentIndex.
     */
    public final void highlightCurrentBox(EditText[] pinBoxes, int currentIndex) {
        try {
            pinBoxes[currentIndex].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
            // The next box is only touched below index 17. For a group's last box, such as 5 in a
            // six-box array, the index past the end is absorbed by the catch.
            if (currentIndex < 17) {
                pinBoxes[currentIndex + 1].getBackground().setTint(getResources().getColor(com.melvebex.R.color.tpt_btn_disable_color)); // Set color for the next EditText
                // You can customize the color and background of the next EditText here
            }
        } catch (Exception eMsg){
            eMsg.getMessage();
        }

    }

    /**
     * Concatenates boxes 6-9 and 10-13 and drives the OK layout from them. It reads pinBoxes up to
     * index 13 and needs okLayout, confirmErrorText and context set, so it fits only the
     * "GENERATE_DEBIT_CARD_PIN" configuration.
     */
    public final void updateConfirmButton() {

        String mpin = pinBoxes[6].getText().toString()+pinBoxes[7].getText().toString()+pinBoxes[8].getText().toString()+pinBoxes[9].getText().toString();
        String confirmMpin = pinBoxes[10].getText().toString()+pinBoxes[11].getText().toString()+pinBoxes[12].getText().toString()+pinBoxes[13].getText().toString();

        // Each entry must total exactly 4 characters; with one digit per box, that means all eight
        // boxes are filled. For example, boxes 6-9 holding "1", "2", "3", "4" give "1234".
        if (mpin.length() == 4 && confirmMpin.length() == 4) {
            // Plain string comparison: "1234" against "1234" enables OK, while "1234" against
            // "1243" disables it and shows the error.
            if (mpin.equals(confirmMpin)) {
                okLayout.setEnabled(true);
                // Use the active color when both 4-digit PINs match
                okLayout.setBackgroundTintList(context.getResources().getColorStateList(R.color.tpt_btn_active_color));
            } else {
                okLayout.setEnabled(false);
                // Use the disabled color when the PINs do not match
                okLayout.setBackgroundTintList(context.getResources().getColorStateList(R.color.tpt_btn_disable_color));
                confirmErrorText.setVisibility(VISIBLE);

            }
        } else {
            // While either entry is incomplete, OK stays disabled and the error is hidden, so the
            // message disappears once a box is cleared. Only the mismatch branch shows it, and the
            // match branch leaves its visibility as it was.
            okLayout.setEnabled(false);
            // Use the disabled color while either PIN is incomplete
            okLayout.setBackgroundTintList(context.getResources().getColorStateList(R.color.tpt_btn_disable_color));
            confirmErrorText.setVisibility(GONE);

        }
    }
}
