/*
 * Turns a ten-digit keypad with a delete key into input for rows of single-character boxes, and
 * reports progress to a listener. The host calls one or more setters to hand over the box array, a
 * mode string, the layouts to check for visibility and the listener. onClick then branches on the
 * mode and on which layout is visible. It fills the first empty box in the active group, or clears
 * the last filled one, and recolours boxes through activateField and deactivateField. In "setmpin"
 * mode validatePin checks the new PIN and its confirmation and locks or unlocks the slide control.
 * Every click is ignored until setInputConnection has supplied a connection.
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

import androidx.core.content.ContextCompat;

import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.R;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;

import java.util.regex.Pattern;

/**
 * Listens to its own keypad buttons. The TextWatcher methods further down have empty bodies, so
 * registering this view as a watcher changes nothing.
 */
public class BottomSheetKeyboardView extends FrameLayout
        implements View.OnClickListener, TextWatcher {
    /**
     * Digit keys looked up in initViews. Each one sends its clicks to onClick, which reads the
     * digit from buttonValues.
     */
    public TextView button1,button2, button3, button4, button5, button6, button7, button8, button9, button0;
    public ImageView deleteButton;
    /**
     * Maps each digit key's view id to the one-character string it types. It is filled once in
     * initViews and read in onClick, so a key with no entry here would type null.
     */
    public SparseArray<String> buttonValues = new SparseArray<>();
    /**
     * Must be non-null for onClick to do anything. In every mode each digit is also committed
     * through it, and in "AadhaarInfo" mode deletions go through it too.
     */
    public InputConnection inputConnection;
    public KeyBoardListner keyBoardListner;
    /**
     * Receives getkeyboardCallBack(true) when the group being typed is complete and false
     * otherwise. Only setEditTextArray, setPinBottomSheetEditTextArray,
     * setBottomSheetAuthenticationEditTextArray and setDebitcardMpinBottom set it.
     */
    public BottomSheetKeyBoardListner bottomSheetKeyBoardListner;
    /**
     * Box layout depends on mode. Indexes 0–5 are always a six-box group. In "setmpin" mode 6–11
     * hold the new PIN and 12–17 its confirmation. In the two GENERATE modes 6–13 form an
     * eight-box PIN.
     */
    public EditText[] pinEditTexts;
    public EditText aadhaarEditText;
    /**
     * Compared with "setmpin", "AadhaarInfo", "GENERATE_DEBIT_CARD_PIN" and "GENERATE_CC_PIN". Any
     * other value, or the default branch, treats the boxes as a single six-box group. Every setter
     * that takes a mode overwrites it.
     */
    public String mode;
    public Context context;
    /**
     * In "setmpin" mode these three layouts select the box range by their visibility, checked in
     * the order written in onClick. They come only from getLayouts, which must be called before
     * the first click in that mode.
     */
    public RelativeLayout otpLayout, setMpinLayout, confirmMpinLayout;
    /**
     * In the two GENERATE modes, mpinLayout being visible selects boxes 0–5 for typing and
     * pinLayout being visible selects boxes 6–13.
     */
    public LinearLayout mpinLayout, pinLayout;
    /**
     * Characters that inputFilter rejects. One occurrence anywhere in an inserted chunk drops the
     * whole chunk.
     */
    public String blockedChars = "+(/)N,*;#.-_";
    /**
     * Locked or unlocked only by validatePin and lockSlider, so it must be supplied through
     * setPinBottomSheetEditTextArray before "setmpin" input starts.
     */
    public SlideToActView slideToActView;
    public TextView confirmPinErrorText,pinErrorText;

    public BottomSheetKeyboardView(Context context) {
        this(context, null, 0);
    }

    public BottomSheetKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here with defaults, so every instance inflates its keypad
     * and wires its buttons during construction.
     */
    public BottomSheetKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        initViews(context);
    }

    @Override
    public void onClick(View v) {
        int index =-1;
        // Silently drops clicks until the host has attached a connection, even in modes that never
        // use it.
        if (inputConnection == null)
            return;

        // Delete key. index starts at 0 here rather than -1, so if no box in the scanned range
        // holds text, deactivateField still runs for box 0.
        if (v.getId() == R.id.dlt_btn) {
            index = 0;
            if (mode.equals("setmpin")) {
                // The confirm layout is checked first. The scan runs from 17 down to 6, so once
                // the confirmation row is empty, further deletes continue into the new-PIN row.
                if (confirmMpinLayout.getVisibility() == View.VISIBLE) {
                    if (!pinEditTexts[17].getText().toString().equals("")) {
                        pinEditTexts[17].setText("");
                        index =17;
                    } else if (!pinEditTexts[16].getText().toString().equals("")) {
                        pinEditTexts[16].setText("");
                        index =16;
                    } else if (!pinEditTexts[15].getText().toString().equals("")) {
                        pinEditTexts[15].setText("");
                        index =15;
                    } else if (!pinEditTexts[14].getText().toString().equals("")) {
                        pinEditTexts[14].setText("");
                        index =14;
                    } else if (!pinEditTexts[13].getText().toString().equals("")) {
                        pinEditTexts[13].setText("");
                        index =13;
                    }else if (!pinEditTexts[12].getText().toString().equals("")) {
                        pinEditTexts[12].setText("");
                        index =12;
                    } else if (!pinEditTexts[11].getText().toString().equals("")) {
                        pinEditTexts[11].setText("");
                        index =11;
                    } else if (!pinEditTexts[10].getText().toString().equals("")) {
                        pinEditTexts[10].setText("");
                        index =10;
                    } else if (!pinEditTexts[9].getText().toString().equals("")) {
                        pinEditTexts[9].setText("");
                        index =9;
                    } else if (!pinEditTexts[8].getText().toString().equals("")) {
                        pinEditTexts[8].setText("");
                        index =8;
                    } else if (!pinEditTexts[7].getText().toString().equals("")) {
                        pinEditTexts[7].setText("");
                        index =7;
                    } else if (!pinEditTexts[6].getText().toString().equals("")) {
                        pinEditTexts[6].setText("");
                        index =6;
                    }
                    // deactivateField recolours the cleared box as active and the box after it as
                    // disabled. validatePin then re-evaluates both PINs, for example locking the
                    // slider once the new PIN drops below six digits.
                    deactivateField(pinEditTexts,index);
                    validatePin();
                } else if (setMpinLayout.getVisibility() == View.VISIBLE) {
                    // Only the new-PIN row, boxes 11 down to 6, is scanned here.
                    if (!pinEditTexts[11].getText().toString().equals("")) {
                        pinEditTexts[11].setText("");
                        index =11;
                    } else if (!pinEditTexts[10].getText().toString().equals("")) {
                        pinEditTexts[10].setText("");
                        index =10;
                    } else if (!pinEditTexts[9].getText().toString().equals("")) {
                        pinEditTexts[9].setText("");
                        index =9;
                    } else if (!pinEditTexts[8].getText().toString().equals("")) {
                        pinEditTexts[8].setText("");
                        index =8;
                    } else if (!pinEditTexts[7].getText().toString().equals("")) {
                        pinEditTexts[7].setText("");
                        index =7;
                    } else if (!pinEditTexts[6].getText().toString().equals("")) {
                        pinEditTexts[6].setText("");
                        index =6;
                    }
                    deactivateField(pinEditTexts,index);
                    validatePin();

                } else if (otpLayout.getVisibility() == View.VISIBLE) {
                    // OTP row: clears the last filled box among 0–5, then reports whether all six
                    // boxes still hold a digit.
                    if (!pinEditTexts[5].getText().toString().equals("")) {
                        pinEditTexts[5].setText("");
                        index =5;
                    } else if (!pinEditTexts[4].getText().toString().equals("")) {
                        pinEditTexts[4].setText("");
                        index =4;
                    } else if (!pinEditTexts[3].getText().toString().equals("")) {
                        pinEditTexts[3].setText("");
                        index =3;
                    } else if (!pinEditTexts[2].getText().toString().equals("")) {
                        index =2;
                        pinEditTexts[2].setText("");
                    } else if (!pinEditTexts[1].getText().toString().equals("")) {
                        index =1;
                        pinEditTexts[1].setText("");
                    } else if (!pinEditTexts[0].getText().toString().equals("")) {
                        index =0;
                        pinEditTexts[0].setText("");
                    }
                    deactivateField(pinEditTexts,index);

                    // Each box holds at most one digit, so a length of 6 after trimming means
                    // every box is filled. For example, after clearing box 5 the length is 5 and
                    // the listener receives false.
                    String otp = pinEditTexts[0].getText().toString().trim() +
                            pinEditTexts[1].getText().toString().trim()
                            + pinEditTexts[2].getText().toString().trim()
                            + pinEditTexts[3].getText().toString().trim()
                            + pinEditTexts[4].getText().toString().trim()
                            + pinEditTexts[5].getText().toString().trim();

                    if (otp.length() == 6)
                        bottomSheetKeyBoardListner.getkeyboardCallBack(true);
                    else
                        bottomSheetKeyBoardListner.getkeyboardCallBack(false);
                }
            }else if (mode.equals("AadhaarInfo")){
                // With no selection, one character before the cursor is removed. With a selection,
                // committing an empty string replaces it.
                if (TextUtils.isEmpty(inputConnection.getSelectedText(0))) {
                    inputConnection.deleteSurroundingText(1, 0);
                } else {
                    inputConnection.commitText("", 1);
                }
            } else if (mode.equals("GENERATE_DEBIT_CARD_PIN")) {
                // Deletion only acts while the eight-box row is visible. When only the first row
                // is showing, the key does nothing in this mode.
                if (pinLayout.getVisibility() == View.VISIBLE) {
                    if (!pinEditTexts[13].getText().toString().equals("")) {
                        pinEditTexts[13].setText("");
                        index =13;
                    } else if (!pinEditTexts[12].getText().toString().equals("")) {
                        pinEditTexts[12].setText("");
                        index =12;
                    } else if (!pinEditTexts[11].getText().toString().equals("")) {
                        pinEditTexts[11].setText("");
                        index =11;
                    } else if (!pinEditTexts[10].getText().toString().equals("")) {
                        index =10;
                        pinEditTexts[10].setText("");
                    } else if (!pinEditTexts[9].getText().toString().equals("")) {
                        index =9;
                        pinEditTexts[9].setText("");
                    } else if (!pinEditTexts[8].getText().toString().equals("")) {
                        index =8;
                        pinEditTexts[8].setText("");
                    } else if (!pinEditTexts[7].getText().toString().equals("")) {
                        index =7;
                        pinEditTexts[7].setText("");
                    } else if (!pinEditTexts[6].getText().toString().equals("")) {
                        index =6;
                        pinEditTexts[6].setText("");
                    }
                    // In this mode deactivateField also recomputes the eight-digit PIN from boxes
                    // 6–13 and reports completeness, so no separate length check follows here.
                    deactivateField(pinEditTexts,index);

                }
            } else if (mode.equals("GENERATE_CC_PIN")) {
                if (pinLayout.getVisibility() == View.VISIBLE) {
                    if (!pinEditTexts[13].getText().toString().equals("")) {
                        pinEditTexts[13].setText("");
                        index =13;
                    } else if (!pinEditTexts[12].getText().toString().equals("")) {
                        pinEditTexts[12].setText("");
                        index =12;
                    } else if (!pinEditTexts[11].getText().toString().equals("")) {
                        pinEditTexts[11].setText("");
                        index =11;
                    } else if (!pinEditTexts[10].getText().toString().equals("")) {
                        index =10;
                        pinEditTexts[10].setText("");
                    } else if (!pinEditTexts[9].getText().toString().equals("")) {
                        index =9;
                        pinEditTexts[9].setText("");
                    } else if (!pinEditTexts[8].getText().toString().equals("")) {
                        index =8;
                        pinEditTexts[8].setText("");
                    } else if (!pinEditTexts[7].getText().toString().equals("")) {
                        index =7;
                        pinEditTexts[7].setText("");
                    } else if (!pinEditTexts[6].getText().toString().equals("")) {
                        index =6;
                        pinEditTexts[6].setText("");
                    }
                    deactivateField(pinEditTexts,index);

                }
            } else {
                // Default mode: a single six-box group.
                if (!pinEditTexts[5].getText().toString().equals("")) {
                    pinEditTexts[5].setText("");
                    index =5;
                } else if (!pinEditTexts[4].getText().toString().equals("")) {
                    pinEditTexts[4].setText("");
                    index =4;
                } else if (!pinEditTexts[3].getText().toString().equals("")) {
                    pinEditTexts[3].setText("");
                    index =3;
                } else if (!pinEditTexts[2].getText().toString().equals("")) {
                    pinEditTexts[2].setText("");
                    index =2;
                } else if (!pinEditTexts[1].getText().toString().equals("")) {
                    pinEditTexts[1].setText("");
                    index =1;
                } else if (!pinEditTexts[0].getText().toString().equals("")) {
                    pinEditTexts[0].setText("");
                    index =0;
                }
                // index is always 0–5 here, because the delete branch starts it at 0, so this
                // guard always passes.
                if (index <= 5 && index !=-1)
                    deactivateField(pinEditTexts,index);
                String pin = pinEditTexts[0].getText().toString().trim() +
                        pinEditTexts[1].getText().toString().trim()
                        + pinEditTexts[2].getText().toString().trim()
                        + pinEditTexts[3].getText().toString().trim()
                        + pinEditTexts[4].getText().toString().trim()
                        + pinEditTexts[5].getText().toString().trim();

                if (pin.length() == 6)
                    bottomSheetKeyBoardListner.getkeyboardCallBack(true);
                else
                    bottomSheetKeyBoardListner.getkeyboardCallBack(false);
            }
        } else {

            // Digit key. The string comes from the id map built in initViews.
            String value = buttonValues.get(v.getId());
            if (mode.equals("setmpin")) {
                // In this mode the OTP layout takes precedence over the set and confirm layouts
                // when deciding which boxes a digit goes into.
                if (otpLayout.getVisibility() == View.VISIBLE) {
                    // Digits fill the first empty box from left to right. When all six are full,
                    // index stays -1 and the guard below skips recolouring.
                    if (pinEditTexts[0].getText().toString().equals("")) {
                        pinEditTexts[0].setText(value);
                        index =0;
                    } else if (pinEditTexts[1].getText().toString().equals("")) {
                        pinEditTexts[1].setText(value);
                        index =1;
                    } else if (pinEditTexts[2].getText().toString().equals("")) {
                        pinEditTexts[2].setText(value);
                        index =2;
                    } else if (pinEditTexts[3].getText().toString().equals("")) {
                        pinEditTexts[3].setText(value);
                        index =3;
                    } else if (pinEditTexts[4].getText().toString().equals("")) {
                        pinEditTexts[4].setText(value);
                        index =4;
                    } else if (pinEditTexts[5].getText().toString().equals("")) {
                        pinEditTexts[5].setText(value);
                        index =5;
                    }
                    if (index <= 5 && index !=-1)
                        activateField(pinEditTexts,index);
                    String otp = pinEditTexts[0].getText().toString().trim() +
                            pinEditTexts[1].getText().toString().trim()
                            + pinEditTexts[2].getText().toString().trim()
                            + pinEditTexts[3].getText().toString().trim()
                            + pinEditTexts[4].getText().toString().trim()
                            + pinEditTexts[5].getText().toString().trim();

                    if (otp.length() == 6)
                        bottomSheetKeyBoardListner.getkeyboardCallBack(true);
                    else
                        bottomSheetKeyBoardListner.getkeyboardCallBack(false);
                } else if (setMpinLayout.getVisibility() == View.VISIBLE) {
                    // The scan continues past 11 into the confirmation boxes, so a seventh digit
                    // typed while only the set layout is visible lands in box 12.
                    if (pinEditTexts[6].getText().toString().equals("")) {
                        pinEditTexts[6].setText(value);
                        index =6;
                    } else if (pinEditTexts[7].getText().toString().equals("")) {
                        pinEditTexts[7].setText(value);
                        index =7;
                    } else if (pinEditTexts[8].getText().toString().equals("")) {
                        pinEditTexts[8].setText(value);
                        index =8;
                    } else if (pinEditTexts[9].getText().toString().equals("")) {
                        pinEditTexts[9].setText(value);
                        index =9;
                    } else if (pinEditTexts[10].getText().toString().equals("")) {
                        pinEditTexts[10].setText(value);
                        index =10;
                    } else if (pinEditTexts[11].getText().toString().equals("")) {
                        pinEditTexts[11].setText(value);
                        index =11;
                    }else if (pinEditTexts[12].getText().toString().equals("")) {
                        pinEditTexts[12].setText(value);
                        index =12;
                    } else if (pinEditTexts[13].getText().toString().equals("")) {
                        pinEditTexts[13].setText(value);
                        index =13;
                    } else if (pinEditTexts[14].getText().toString().equals("")) {
                        pinEditTexts[14].setText(value);
                        index =14;
                    } else if (pinEditTexts[15].getText().toString().equals("")) {
                        pinEditTexts[15].setText(value);
                        index =15;
                    }else if (pinEditTexts[16].getText().toString().equals("")) {
                        pinEditTexts[16].setText(value);
                        index =16;
                    } else if (pinEditTexts[17].getText().toString().equals("")) {
                        pinEditTexts[17].setText(value);
                        index =17;
                    }
                    // The upper bound 17 already excludes -1, so the last condition never changes
                    // the outcome.
                    if (index > 5 && index <= 17 && index !=-1)
                        activateField(pinEditTexts,index);
                    // Runs after every digit, so the error texts and the slider state always
                    // reflect the current box contents.
                    validatePin();

                } else if (confirmMpinLayout.getVisibility() == View.VISIBLE) {
                    // Confirmation row only. Once boxes 12–17 are full, further digits are not
                    // placed in any box.
                    if (pinEditTexts[12].getText().toString().equals("")) {
                        pinEditTexts[12].setText(value);
                        index =12;
                    } else if (pinEditTexts[13].getText().toString().equals("")) {
                        pinEditTexts[13].setText(value);
                        index =13;
                    } else if (pinEditTexts[14].getText().toString().equals("")) {
                        pinEditTexts[14].setText(value);
                        index =14;
                    } else if (pinEditTexts[15].getText().toString().equals("")) {
                        pinEditTexts[15].setText(value);
                        index =15;
                    }else if (pinEditTexts[16].getText().toString().equals("")) {
                        pinEditTexts[16].setText(value);
                        index =16;
                    } else if (pinEditTexts[17].getText().toString().equals("")) {
                        pinEditTexts[17].setText(value);
                        index =17;
                    }
                    if (index > 11 && index <= 17 && index !=-1)
                        activateField(pinEditTexts,index);
                    validatePin();
                }
            }else if (mode.equals("AadhaarInfo")){
                if (aadhaarEditText.getText().toString().length() > 14){
                    aadhaarEditText.setText(value);
                }
            } else if (mode.equals("GENERATE_DEBIT_CARD_PIN")) {
                // First row of the GENERATE modes: boxes 0–5. No completeness callback is sent
                // from this row.
                if (mpinLayout.getVisibility() == View.VISIBLE) {
                    if (pinEditTexts[0].getText().toString().equals("")) {
                        pinEditTexts[0].setText(value);
                        index =0;
                    } else if (pinEditTexts[1].getText().toString().equals("")) {
                        pinEditTexts[1].setText(value);
                        index =1;
                    } else if (pinEditTexts[2].getText().toString().equals("")) {
                        pinEditTexts[2].setText(value);
                        index =2;
                    } else if (pinEditTexts[3].getText().toString().equals("")) {
                        pinEditTexts[3].setText(value);
                        index =3;
                    } else if (pinEditTexts[4].getText().toString().equals("")) {
                        pinEditTexts[4].setText(value);
                        index =4;
                    } else if (pinEditTexts[5].getText().toString().equals("")) {
                        pinEditTexts[5].setText(value);
                        index =5;
                    }
                    if (index <= 5 && index !=-1)
                        activateField(pinEditTexts,index);

                } else if (pinLayout.getVisibility() == View.VISIBLE) {
                    // Eight-box row. activateField sends the completeness callback for boxes 6–13,
                    // so the listener hears after each digit whether all eight are filled.
                    if (pinEditTexts[6].getText().toString().equals("")) {
                        pinEditTexts[6].setText(value);
                        index =6;
                    } else if (pinEditTexts[7].getText().toString().equals("")) {
                        pinEditTexts[7].setText(value);
                        index =7;
                    } else if (pinEditTexts[8].getText().toString().equals("")) {
                        pinEditTexts[8].setText(value);
                        index =8;
                    } else if (pinEditTexts[9].getText().toString().equals("")) {
                        pinEditTexts[9].setText(value);
                        index =9;
                    } else if (pinEditTexts[10].getText().toString().equals("")) {
                        pinEditTexts[10].setText(value);
                        index =10;
                    } else if (pinEditTexts[11].getText().toString().equals("")) {
                        pinEditTexts[11].setText(value);
                        index =11;
                    }else if (pinEditTexts[12].getText().toString().equals("")) {
                        pinEditTexts[12].setText(value);
                        index =12;
                    } else if (pinEditTexts[13].getText().toString().equals("")) {
                        pinEditTexts[13].setText(value);
                        index =13;
                    }
                    if (index > 5 && index <= 13 && index !=-1)
                        activateField(pinEditTexts,index);
                }
            } else if (mode.equals("GENERATE_CC_PIN")) {
                if (mpinLayout.getVisibility() == View.VISIBLE) {
                    if (pinEditTexts[0].getText().toString().equals("")) {
                        pinEditTexts[0].setText(value);
                        index =0;
                    } else if (pinEditTexts[1].getText().toString().equals("")) {
                        pinEditTexts[1].setText(value);
                        index =1;
                    } else if (pinEditTexts[2].getText().toString().equals("")) {
                        pinEditTexts[2].setText(value);
                        index =2;
                    } else if (pinEditTexts[3].getText().toString().equals("")) {
                        pinEditTexts[3].setText(value);
                        index =3;
                    } else if (pinEditTexts[4].getText().toString().equals("")) {
                        pinEditTexts[4].setText(value);
                        index =4;
                    } else if (pinEditTexts[5].getText().toString().equals("")) {
                        pinEditTexts[5].setText(value);
                        index =5;
                    }
                    if (index <= 5 && index !=-1)
                        activateField(pinEditTexts,index);

                } else if (pinLayout.getVisibility() == View.VISIBLE) {
                    if (pinEditTexts[6].getText().toString().equals("")) {
                        pinEditTexts[6].setText(value);
                        index =6;
                    } else if (pinEditTexts[7].getText().toString().equals("")) {
                        pinEditTexts[7].setText(value);
                        index =7;
                    } else if (pinEditTexts[8].getText().toString().equals("")) {
                        pinEditTexts[8].setText(value);
                        index =8;
                    } else if (pinEditTexts[9].getText().toString().equals("")) {
                        pinEditTexts[9].setText(value);
                        index =9;
                    } else if (pinEditTexts[10].getText().toString().equals("")) {
                        pinEditTexts[10].setText(value);
                        index =10;
                    } else if (pinEditTexts[11].getText().toString().equals("")) {
                        pinEditTexts[11].setText(value);
                        index =11;
                    }else if (pinEditTexts[12].getText().toString().equals("")) {
                        pinEditTexts[12].setText(value);
                        index =12;
                    } else if (pinEditTexts[13].getText().toString().equals("")) {
                        pinEditTexts[13].setText(value);
                        index =13;
                    }
                    if (index > 5 && index <= 13 && index !=-1)
                        activateField(pinEditTexts,index);
                }
            } else {
                // Default mode fills boxes 0–5.
                if (pinEditTexts[0].getText().toString().equals("")) {
                    pinEditTexts[0].setText(value);
                    index =0;
                } else if (pinEditTexts[1].getText().toString().equals("")) {
                    pinEditTexts[1].setText(value);
                    index =1;
                } else if (pinEditTexts[2].getText().toString().equals("")) {
                    pinEditTexts[2].setText(value);
                    index =2;
                } else if (pinEditTexts[3].getText().toString().equals("")) {
                    pinEditTexts[3].setText(value);
                    index =3;
                } else if (pinEditTexts[4].getText().toString().equals("")) {
                    pinEditTexts[4].setText(value);
                    index =4;
                } else if (pinEditTexts[5].getText().toString().equals("")) {
                    pinEditTexts[5].setText(value);
                    index =5;
                }
                // Unlike the other branches this call has no guard. When all boxes are full, index
                // is -1, the resulting array exception is swallowed by activateField's catch, and
                // nothing is recoloured.
                activateField(pinEditTexts,index);
                String pin = pinEditTexts[0].getText().toString().trim() +
                        pinEditTexts[1].getText().toString().trim()
                        + pinEditTexts[2].getText().toString().trim()
                        + pinEditTexts[3].getText().toString().trim()
                        + pinEditTexts[4].getText().toString().trim()
                        + pinEditTexts[5].getText().toString().trim();

                // For example, typing the sixth digit gives a length of 6 and the listener
                // receives true. Any earlier digit gives false.
                if (pin.length() == 6)
                    bottomSheetKeyBoardListner.getkeyboardCallBack(true);
                else
                    bottomSheetKeyBoardListner.getkeyboardCallBack(false);
            }
            // Runs for every digit in every mode, after the box handling above. In "AadhaarInfo"
            // mode this is what types into the focused field.
            inputConnection.commitText(value, 1);
        }


    }

    public void setInputConnection(InputConnection ic) {
        this.inputConnection = ic;
    }

    public void setInItListner(KeyBoardListner keyBoardListner) {
        this.keyBoardListner = keyBoardListner;
    }


    /**
     * Suited to the default six-box mode: supplies the boxes, the mode and the listener, but none
     * of the layouts.
     */
    public void setEditTextArray(EditText[] pinEditTexts, String mode, BottomSheetKeyBoardListner bottomSheetKeyBoardListner) {
        this.pinEditTexts = pinEditTexts;
        this.mode = mode;
        this.bottomSheetKeyBoardListner = bottomSheetKeyBoardListner;
    }

    /**
     * Supplies the slider and both error texts that validatePin needs in "setmpin" mode.
     * getLayouts must also be called for that mode.
     */
    public void setPinBottomSheetEditTextArray(EditText[] pinEditTexts, String mode, BottomSheetKeyBoardListner bottomSheetKeyBoardListner, SlideToActView slideToActView, TextView pinErrortxt,TextView confirmPinErroTxt) {
        this.pinEditTexts = pinEditTexts;
        this.mode = mode;
        this.bottomSheetKeyBoardListner = bottomSheetKeyBoardListner;
        this.slideToActView = slideToActView;
        this.pinErrorText=pinErrortxt;
        this.confirmPinErrorText=confirmPinErroTxt;
    }

    /**
     * Sets the two row layouts for the GENERATE modes but not the listener. The completeness
     * callbacks in those modes therefore need a listener set through another setter.
     */
    public void setAuthenticationEditTextArray(EditText[] pinEditTexts, String mode, LinearLayout mpin, LinearLayout pin) {
        this.pinEditTexts = pinEditTexts;
        this.mode = mode;
        this.mpinLayout = mpin;
        this.pinLayout = pin;
    }

    /**
     * Supplies everything the GENERATE modes read: the boxes, both row layouts and the listener.
     */
    public void setBottomSheetAuthenticationEditTextArray(EditText[] pinEditTexts, String mode, LinearLayout mpin, LinearLayout pin, BottomSheetKeyBoardListner bottomSheetKeyBoardListner) {
        this.pinEditTexts = pinEditTexts;
        this.mode = mode;
        this.mpinLayout = mpin;
        this.pinLayout = pin;
        this.bottomSheetKeyBoardListner = bottomSheetKeyBoardListner;
    }


    public void setDebitcardMpinBottom(EditText[] pinEditTexts, String mode, BottomSheetKeyBoardListner bottomSheetKeyBoardListner) {
        this.pinEditTexts = pinEditTexts;
        this.mode = mode;
        this.bottomSheetKeyBoardListner = bottomSheetKeyBoardListner;
    }

    /**
     * The filters are applied in array order: blocked characters are rejected first, then input is
     * cut to fit 14 characters.
     */
    public void inItAadhaar(EditText aadhaarEditText, String mode) {
        this.aadhaarEditText = aadhaarEditText;
        this.mode = mode;
        InputFilter[] filters = new InputFilter[2];
        filters[0] = inputFilter;
        filters[1] = new InputFilter.LengthFilter(14);
        this.aadhaarEditText.setFilters(filters);
    }

    /**
     * Despite the name, this only stores the three "setmpin" layouts that onClick and
     * activateField test for visibility.
     */
    public void getLayouts(RelativeLayout otpLayout, RelativeLayout setMpinLayout, RelativeLayout confirmMpinLayout) {
        this.otpLayout = otpLayout;
        this.setMpinLayout = setMpinLayout;
        this.confirmMpinLayout = confirmMpinLayout;
    }

    public final void initViews(Context context) {
        // attachToRoot is true, so the keypad views become children of this FrameLayout and
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.bottom_sheet_keyboard, this, true);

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

        // These ids must match the ones wired above. A click on a key with no entry here would
        // commit null.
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
     * Tints the box just filled with the white colour and, in most cases, the next box with the
     * active colour. Any exception, such as an out-of-range index, is caught and ignored, so
     * callers can pass an index of -1 or the last box without a crash.
     */
    public final void activateField(EditText[] pinEditTexts, int index) {
        try {
            pinEditTexts[index].getBackground().setTint(getResources().getColor(R.color.tpt_btn_white));
            if (mode.equals("setmpin")) {
                if (otpLayout.getVisibility() == View.VISIBLE) {
                    // Box 5 is the last in the OTP row, so no following box is tinted.
                    if (index != 5)
                        pinEditTexts[index + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                } else if (setMpinLayout.getVisibility() == View.VISIBLE) {
                    // There is no guard here. Filling box 17 makes the next index 18, which is out
                    // of range and ends in the catch below.
                    pinEditTexts[index + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                }
            }else if (mode.equals("GENERATE_DEBIT_CARD_PIN")) {
                if (mpinLayout.getVisibility() == View.VISIBLE) {
                    if (index != 5)
                        pinEditTexts[index + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                } else if (pinLayout.getVisibility() == View.VISIBLE) {
                    // In the eight-box row the next box is not recoloured. Instead, the
                    // eight-digit PIN is rebuilt and its completeness is reported.
                    if (index !=14){
                        String pin = pinEditTexts[6].getText().toString().trim() +
                                pinEditTexts[7].getText().toString().trim()
                                + pinEditTexts[8].getText().toString().trim()
                                + pinEditTexts[9].getText().toString().trim()
                                + pinEditTexts[10].getText().toString().trim()
                                + pinEditTexts[11].getText().toString().trim()
                                + pinEditTexts[12].getText().toString().trim() +
                                pinEditTexts[13].getText().toString().trim();
                        // For example, with boxes 6–12 filled the length is 7 and the listener
                        // receives false. Filling box 13 makes it 8 and the listener receives
                        // true.
                        if (pin.length() == 8)
                            bottomSheetKeyBoardListner.getkeyboardCallBack(true);
                        else
                            bottomSheetKeyBoardListner.getkeyboardCallBack(false);
                    }

                }
            }else if (mode.equals("GENERATE_CC_PIN")) {
                if (mpinLayout.getVisibility() == View.VISIBLE) {
                    if (index != 5)
                        pinEditTexts[index + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                } else if (pinLayout.getVisibility() == View.VISIBLE) {
                    if (index !=14){
                        String pin = pinEditTexts[6].getText().toString().trim() +
                                pinEditTexts[7].getText().toString().trim()
                                + pinEditTexts[8].getText().toString().trim()
                                + pinEditTexts[9].getText().toString().trim()
                                + pinEditTexts[10].getText().toString().trim()
                                + pinEditTexts[11].getText().toString().trim()
                                + pinEditTexts[12].getText().toString().trim() +
                                pinEditTexts[13].getText().toString().trim();
                        if (pin.length() == 8)
                            bottomSheetKeyBoardListner.getkeyboardCallBack(true);
                        else
                            bottomSheetKeyBoardListner.getkeyboardCallBack(false);
                    }

                }
            } else {
                // Default six-box group: box 5 has no successor.
                if (index != 5)
                    pinEditTexts[index + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
            }

        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * The reverse of activateField. The cleared box goes back to the active colour and the box
     * after it to the disabled colour. Errors are swallowed in the same way.
     */
    public final void deactivateField(EditText[] pinEditTexts, int index) {
        try {
            pinEditTexts[index].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
            if (mode.equals("setmpin")) {
                // Limited to 16 so that index+1 stays within the 18-box array in "setmpin" mode.
                if (index <= 16)
                    pinEditTexts[index + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_disable_color));
            }else if (mode.equals("GENERATE_DEBIT_CARD_PIN")) {
                // The GENERATE modes tint no following box. While the eight-box row is visible,
                // they report whether the PIN is still complete, which after a delete is false.
                if (pinLayout.getVisibility() == View.VISIBLE) {
                    String pin = pinEditTexts[6].getText().toString().trim() +
                            pinEditTexts[7].getText().toString().trim()
                            + pinEditTexts[8].getText().toString().trim()
                            + pinEditTexts[9].getText().toString().trim()
                            + pinEditTexts[10].getText().toString().trim()
                            + pinEditTexts[11].getText().toString().trim()
                            + pinEditTexts[12].getText().toString().trim() +
                            pinEditTexts[13].getText().toString().trim();
                    if (pin.length() == 8)
                        bottomSheetKeyBoardListner.getkeyboardCallBack(true);
                    else
                        bottomSheetKeyBoardListner.getkeyboardCallBack(false);
                }
            }else if (mode.equals("GENERATE_CC_PIN")) {
                if (pinLayout.getVisibility() == View.VISIBLE) {
                    String pin = pinEditTexts[6].getText().toString().trim() +
                            pinEditTexts[7].getText().toString().trim()
                            + pinEditTexts[8].getText().toString().trim()
                            + pinEditTexts[9].getText().toString().trim()
                            + pinEditTexts[10].getText().toString().trim()
                            + pinEditTexts[11].getText().toString().trim()
                            + pinEditTexts[12].getText().toString().trim() +
                            pinEditTexts[13].getText().toString().trim();
                    if (pin.length() == 8)
                        bottomSheetKeyBoardListner.getkeyboardCallBack(true);
                    else
                        bottomSheetKeyBoardListner.getkeyboardCallBack(false);
                }
            } else {
                // Limited to 4 so that index+1 stays inside the six-box group.
                if (index <= 4)
                    pinEditTexts[index + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_disable_color));
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    // Rejects the whole input if it contains any of the blocked characters
    public InputFilter inputFilter = new InputFilter() {
        // Returning an empty string tells the framework to drop the whole inserted range, and
        // returning null keeps it unchanged. For example, pasting "12-34" inserts nothing because
        // of the '-'.
        @Override
        public CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                // Each character is turned into a one-character string so that String.contains can
                // test membership in blockedChars.
                if (blockedChars.contains(charSequence.charAt(i)+"")) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Checks the new PIN (boxes 6–11) against the confirmation (boxes 12–17). It updates both
     * error texts and the slider in a fixed order: format errors on the new PIN first, then
     * whether the two match.
     */
    public final void validatePin() {

        String newPin = pinEditTexts[6].getText().toString()+pinEditTexts[7].getText().toString()+pinEditTexts[8].getText().toString()+pinEditTexts[9].getText().toString()+pinEditTexts[10].getText().toString()+pinEditTexts[11].getText().toString();
        String confirmPin = pinEditTexts[12].getText().toString()+pinEditTexts[13].getText().toString()+pinEditTexts[14].getText().toString()+pinEditTexts[15].getText().toString()+pinEditTexts[16].getText().toString()+pinEditTexts[17].getText().toString();

        // The rules run only once all six new-PIN boxes are filled. Before that, the slider stays
        // locked and both errors are hidden.
        if(newPin.length() ==6){
                // String.matches must match the whole input, so this alternation accepts exactly
                // the listed runs. For example, "123456" matches, but "123457" does not.
                String seqChk = "012345|123456|234567|345678|456789|543210|654321|765432|876543|987654";
                // The back-references require the first character to repeat at least twice more to
                // the end of the string. Under matches(), "111111" is caught, while "111112" is
                // not.
                String allsame = "\\b([a-zA-Z0-9])\\1\\1+\\b";

                Pattern samePattern = Pattern.compile(allsame);

                if (newPin.matches(seqChk)) {
                    lockSlider();
                    pinErrorText.setText(context.getString(R.string.Sequential_PIN_not_allowed_tpt));
                    pinErrorText.setVisibility(View.VISIBLE);
                } else if (samePattern.matcher(newPin).matches()) {
                    lockSlider();
                    pinErrorText.setText(context.getString(R.string.All_digits_should_not_be_same_tpt));
                    pinErrorText.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the space for the new-PIN error in the
                    // layout. The confirmation error uses GONE below.
                    pinErrorText.setVisibility(View.INVISIBLE);
                    // Matching is compared only once the confirmation row is full. A partial
                    // confirmation just hides its error.
                    if (confirmPin.length() == 6) {
                        // Only this path unlocks the slider. For example, "135790" in both rows
                        // unlocks it, while "135790" against "135791" locks it and shows the
                        // confirmation error.
                        if (newPin.equals(confirmPin)) {
                            slideToActView.setLocked(false);
                            slideToActView.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                            slideToActView.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                        } else {
                            lockSlider();
                            confirmPinErrorText.setVisibility(View.VISIBLE);
                        }
                    } else
                        confirmPinErrorText.setVisibility(View.GONE);
                }
        }else {
            // The slider is locked whenever the new PIN is incomplete, including after a delete
            // drops it below six digits.
            lockSlider();
            pinErrorText.setVisibility(View.INVISIBLE);
            confirmPinErrorText.setVisibility(View.GONE);
        }
    }

    /**
     * Locks the slider and greys both its outer and icon colours, so the disabled look stays in
     * step with the locked state.
     */
    public final void lockSlider() {
        slideToActView.setLocked(true);
        slideToActView.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
        slideToActView.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
    }

}
