/*
 * Provides an in-layout numeric keypad with ten digit keys and a delete key that fill a row of
 * single-digit EditText boxes, steered by a mode string and by which caller-supplied layout is
 * visible. A caller first hands over the box array, mode, layouts and listener through one of the
 * setter methods, and an InputConnection through setInputConnection; onClick does nothing until
 * that connection exists. In box modes a digit goes into the first empty box of the active range
 * and delete clears the last filled one. highlightNextBox or dimNextBox then retints the boxes,
 * and completeness is reported to the bottom-sheet listener or, in setmpin mode, checked by
 * validatePin, which locks or unlocks a slide-to-act control. AadhaarInfo mode instead sends
 * digits and deletions through the InputConnection to one field limited by a character filter and
 * a 14-character cap.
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
import com.quavero.TextMatchUtils;
import com.quavero.PinTextAppender;
import com.quavero.TextAppender;
import com.melvebex.R;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;

import java.util.regex.Pattern;

/**
 * All the fields are public and are filled by whichever setter the caller used, so each mode's
 * branch in onClick relies on that setter having run first. For example, setmpin mode dereferences
 * otpLayout, setMpinLayout and confirmMpinLayout from getLayouts, and slideToAct and both error
 * views from setPinBottomSheetEditTextArray.
 */
public class BottomSheetKeyboardView extends FrameLayout implements View.OnClickListener, TextWatcher {

    /**
     * Maps each digit key's view id to the one-character string it types; initViews fills it, and
     * onClick looks the clicked id up here.
     */
    public SparseArray<String> buttonValues = new SparseArray<>();
    /**
     * onClick returns at once while this is null, so the keypad is inert until setInputConnection
     * is called.
     */
    public InputConnection inputConnection;
    public KeyBoardListner keyBoardListener;
    public BottomSheetKeyBoardListner bottomSheetListener;
    /**
     * Index layout by mode: setmpin uses 18 boxes (0-5 OTP, 6-11 new PIN, 12-17 confirmation), the
     * two GENERATE_ modes use 14 (0-5, then 6-13 as an eight-box group), and the default mode uses
     * 6.
     */
    public EditText[] pinBoxes;
    /**
     * Compared with equals against fixed strings, so it must be set before the first click; any
     * unmatched value falls through to the six-box default path.
     */
    public String mode;
    public RelativeLayout otpLayout;
    public RelativeLayout setMpinLayout;
    public RelativeLayout confirmMpinLayout;
    public SlideToActView slideToAct;
    public LinearLayout mpinLayout, pinLayout;
    public TextView pinErrorView, confirmPinErrorView;

    /**
     * Characters rejected by BlockedCharFilter; a typed or pasted chunk is dropped whole if it
     * contains any one of these.
     */
    public String blockedChars = "+(/)N,*;#.-_";
    /**
     * One filter instance for the view; it reads blockedChars at filter time, so reassigning that
     * string changes what later input rejects.
     */
    public BlockedCharFilter blockedCharFilter = new BlockedCharFilter();
    public EditText aadhaarField;
    /**
     * Kept so validatePin can resolve error strings.
     */
    public Context context;

    public BottomSheetKeyboardView(Context context) {
        this(context, null);
    }

    public BottomSheetKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The keypad layout is inflated and the key listeners attached here, so every constructor path
     * ends with working keys that still wait for an InputConnection.
     */
    public BottomSheetKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }

    /**
     * Every digit press ends by committing its digit through this connection, and AadhaarInfo
     * deletions use it as well.
     */
    public void setInputConnection(InputConnection ic) {
        this.inputConnection = ic;
    }

    public void setInItListner(KeyBoardListner keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }

    /**
     * Sets boxes, mode and listener but no layouts, so it suits only the default six-box path,
     * which reads nothing but pinBoxes[0..5] and the listener.
     */
    public void setEditTextArray(EditText[] editTextArray, String mode, BottomSheetKeyBoardListner bottomSheetListener) {
        this.pinBoxes = editTextArray;
        this.mode = mode;
        this.bottomSheetListener = bottomSheetListener;
    }
    /**
     * The only setter that supplies slideToAct and both error views, all of which validatePin and
     * lockSlider dereference; setmpin mode therefore needs this call plus getLayouts.
     */
    public void setPinBottomSheetEditTextArray(EditText[] editTextArray, String mode, BottomSheetKeyBoardListner bottomSheetListener, SlideToActView slideToAct, TextView pinErrorView, TextView confirmPinErrorView) {
        this.pinBoxes = editTextArray;
        this.mode = mode;
        this.bottomSheetListener = bottomSheetListener;
        this.slideToAct=slideToAct;
        this.pinErrorView=pinErrorView;
        this.confirmPinErrorView=confirmPinErrorView;
    }

    /**
     * Leaves bottomSheetListener as an earlier call left it, yet the GENERATE_ paths report to
     * that listener from highlightNextBox and dimNextBox once the eight-box group is visible.
     */
    public void setAuthenticationEditTextArray(EditText[] editTextArray, String mode, LinearLayout mpinLayout, LinearLayout pinLayout) {
        this.pinBoxes = editTextArray;
        this.mode = mode;
        this.mpinLayout = mpinLayout;
        this.pinLayout = pinLayout;
    }

    /**
     * Same wiring as setAuthenticationEditTextArray but also sets the listener, which covers every
     * field the GENERATE_ branches read.
     */
    public void setBottomSheetAuthenticationEditTextArray(EditText[] editTextArray, String mode, LinearLayout mpinLayout, LinearLayout pinLayout, BottomSheetKeyBoardListner bottomSheetListener) {
        this.pinBoxes = editTextArray;
        this.mode = mode;
        this.mpinLayout = mpinLayout;
        this.pinLayout = pinLayout;
        this.bottomSheetListener = bottomSheetListener;
    }
    /**
     * Assigns the same three fields as setEditTextArray.
     */
    public void setDebitcardMpinBottom(EditText[] editTextArray, String mode, BottomSheetKeyBoardListner bottomSheetListener) {
        this.pinBoxes = editTextArray;
        this.mode = mode;
        this.bottomSheetListener = bottomSheetListener;
    }



    /**
     * setFilters replaces any filters the field already had; the blocked-character check runs
     * first and the 14-character cap second.
     */
    public void inItAadhaar(EditText et, String mode) {
        aadhaarField = et;
        this.mode = mode;
        ((TextView) et).setFilters(new InputFilter[]{blockedCharFilter, new InputFilter.LengthFilter(14)});
    }

    /**
     * Supplies the three layouts whose visibility selects the box range in setmpin mode; the code
     * checks them in a fixed order, so with several visible the first match wins.
     */
    public void getLayouts(RelativeLayout otpLayout, RelativeLayout setMpinLayout, RelativeLayout confirmMpinLayout) {
        this.otpLayout = otpLayout;
        this.setMpinLayout = setMpinLayout;
        this.confirmMpinLayout = confirmMpinLayout;
    }

    /**
     * Delete and digit presses are told apart by view id, and each mode then picks its box range
     * from layout visibility before retinting and reporting.
     */
    @Override
    public void onClick(View v) {
        // Silently ignores presses until setInputConnection has been called.
        if (inputConnection == null)
            return;

        // Delete scans from the highest box of the active range down and clears the first
        // non-empty one; deletebox records that index and stays 0 when nothing was cleared.
        if (v.getId() == R.id.dlt_btn) {
            //code isusued for delete action
            int deletebox = 0;
            // The confirmation layout is tested first here, while digit input tests the OTP layout
            // first.
            if (mode.equals("setmpin")){
                // The scan runs 17 down to 6, so with the confirmation boxes empty a delete keeps
                // clearing the new-PIN boxes 11..6.
                if (confirmMpinLayout.getVisibility() == VISIBLE){
                    if (!TextMatchUtils.textEquals(pinBoxes[17],"")){
                        pinBoxes[17].setText("");
                        deletebox=17;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[16],"")){
                        pinBoxes[16].setText("");
                        deletebox=16;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[15],"")){
                        pinBoxes[15].setText("");
                        deletebox=15;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[14],"")){
                        pinBoxes[14].setText("");
                        deletebox=14;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[13],"")){
                        pinBoxes[13].setText("");
                        deletebox=13;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[12],"")){
                        pinBoxes[12].setText("");
                        deletebox=12;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[11],"")){
                        pinBoxes[11].setText("");
                        deletebox=11;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[10],"")){
                        pinBoxes[10].setText("");
                        deletebox=10;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[9],"")){
                        pinBoxes[9].setText("");
                        deletebox=9;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[8],"")){
                        pinBoxes[8].setText("");
                        deletebox=8;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[7],"")){
                        pinBoxes[7].setText("");
                        deletebox=7;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[6],"")){
                        pinBoxes[6].setText("");
                        deletebox=6;
                    }
                    // Makes the cleared box the active one and greys the box after it; with
                    // deletebox still 0 this retints boxes 0 and 1.
                    dimNextBox(pinBoxes,deletebox);
                    // Re-runs the PIN checks so the slider locks again once a needed box has been
                    // emptied.
                    validatePin();
                }else if (setMpinLayout.getVisibility() == VISIBLE){
                    if (!TextMatchUtils.textEquals(pinBoxes[11],"")){
                        pinBoxes[11].setText("");
                        deletebox=11;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[10],"")){
                        pinBoxes[10].setText("");
                        deletebox=10;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[9],"")){
                        pinBoxes[9].setText("");
                        deletebox=9;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[8],"")){
                        pinBoxes[8].setText("");
                        deletebox=8;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[7],"")){
                        pinBoxes[7].setText("");
                        deletebox=7;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[6],"")){
                        pinBoxes[6].setText("");
                        deletebox=6;
                    }
                    dimNextBox(pinBoxes,deletebox);
                    validatePin();
                }else if (otpLayout.getVisibility() == VISIBLE){
                    if (!TextMatchUtils.textEquals(pinBoxes[5],"")){
                        pinBoxes[5].setText("");
                        deletebox=5;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[4],"")){
                        pinBoxes[4].setText("");
                        deletebox=4;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[3],"")){
                        pinBoxes[3].setText("");
                        deletebox=3;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[2],"")){
                       deletebox=2;
                        pinBoxes[2].setText("");
                    }else if (!TextMatchUtils.textEquals(pinBoxes[1],"")){
                       deletebox=1;
                        pinBoxes[1].setText("");
                    }else if (!TextMatchUtils.textEquals(pinBoxes[0],"")){
                       deletebox=0;
                        pinBoxes[0].setText("");
                    }
                    dimNextBox(pinBoxes,deletebox);
                    // Boxes 0-4 are gathered through PinTextAppender and box 5's trimmed text is
                    // appended directly, so the total length counts the filled boxes.
                    StringBuilder pinNumber = new StringBuilder();
                    pinNumber = PinTextAppender.append(pinBoxes[0], pinNumber);
                    pinNumber = PinTextAppender.append(pinBoxes[1], pinNumber);
                    pinNumber = PinTextAppender.append(pinBoxes[2], pinNumber);
                    pinNumber = PinTextAppender.append(pinBoxes[3], pinNumber);
                    pinNumber = PinTextAppender.append(pinBoxes[4], pinNumber);
                    pinNumber.append(pinBoxes[5].getText().toString().trim());
                    // Six characters means every OTP box holds a digit; for example, clearing box
                    // 5 of "123456" leaves length 5 and sends false.
                    if (pinNumber.length()==6){
                        bottomSheetListener.getkeyboardCallBack(true);
                    }else {
                        bottomSheetListener.getkeyboardCallBack(false);
                    }
                }
            } else if (mode.equals("AadhaarInfo")) {
                // Without a selection one character before the cursor is removed; with a
                // selection, committing an empty string replaces it.
                if (TextUtils.isEmpty(inputConnection.getSelectedText(0)))
                    // no selection, so delete previous character
                    inputConnection.deleteSurroundingText(1, 0);
                else
                    // delete the selection
                    inputConnection.commitText("", 1);
                // Returns early so none of the box tinting below runs for the free-text field.
                return;
            }
            else if (mode.equals("GENERATE_DEBIT_CARD_PIN")){
                // Only the eight-box group 6-13 is cleared; while mpinLayout is visible a delete
                // changes no box, and dimNextBox itself sends the listener callback here.
                if (pinLayout.getVisibility() == VISIBLE){
                    if (!TextMatchUtils.textEquals(pinBoxes[13],"")){
                        pinBoxes[13].setText("");
                        deletebox=13;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[12],"")){
                        pinBoxes[12].setText("");
                        deletebox=12;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[11],"")){
                        pinBoxes[11].setText("");
                        deletebox=11;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[10],"")){
                        deletebox=10;
                        pinBoxes[10].setText("");
                    }else if (!TextMatchUtils.textEquals(pinBoxes[9],"")){
                        deletebox=9;
                        pinBoxes[9].setText("");
                    }else if (!TextMatchUtils.textEquals(pinBoxes[8],"")){
                        deletebox=8;
                        pinBoxes[8].setText("");
                    }else if (!TextMatchUtils.textEquals(pinBoxes[7],"")){
                        deletebox=7;
                        pinBoxes[7].setText("");
                    }else if (!TextMatchUtils.textEquals(pinBoxes[6],"")){
                        deletebox=6;
                        pinBoxes[6].setText("");
                    }
                    // In this mode dimNextBox sends no "next" tint; it totals boxes 6-13 and
                    // reports whether all eight are filled.
                    dimNextBox(pinBoxes,deletebox);
                }
            }else if (mode.equals("GENERATE_CC_PIN")){
                // Same handling as the debit-card mode above, over the same indices.
                if (pinLayout.getVisibility() == VISIBLE){
                    if (!TextMatchUtils.textEquals(pinBoxes[13],"")){
                        pinBoxes[13].setText("");
                        deletebox=13;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[12],"")){
                        pinBoxes[12].setText("");
                        deletebox=12;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[11],"")){
                        pinBoxes[11].setText("");
                        deletebox=11;
                    }else if (!TextMatchUtils.textEquals(pinBoxes[10],"")){
                        deletebox=10;
                        pinBoxes[10].setText("");
                    }else if (!TextMatchUtils.textEquals(pinBoxes[9],"")){
                        deletebox=9;
                        pinBoxes[9].setText("");
                    }else if (!TextMatchUtils.textEquals(pinBoxes[8],"")){
                        deletebox=8;
                        pinBoxes[8].setText("");
                    }else if (!TextMatchUtils.textEquals(pinBoxes[7],"")){
                        deletebox=7;
                        pinBoxes[7].setText("");
                    }else if (!TextMatchUtils.textEquals(pinBoxes[6],"")){
                        deletebox=6;
                        pinBoxes[6].setText("");
                    }
                    dimNextBox(pinBoxes,deletebox);
                }
            }else {
                // Default six-box path: clears from box 5 down and, after retinting, reports
                // whether all six boxes are filled.
                int deleteboxno = 0;
                if (!TextMatchUtils.textEquals(pinBoxes[5],"")){
                    pinBoxes[5].setText("");
                    deleteboxno=5;
                }else if (!TextMatchUtils.textEquals(pinBoxes[4],"")){
                    pinBoxes[4].setText("");
                    deleteboxno=4;
                }else if (!TextMatchUtils.textEquals(pinBoxes[3],"")){
                    pinBoxes[3].setText("");
                    deleteboxno=3;
                }else if (!TextMatchUtils.textEquals(pinBoxes[2],"")){
                    pinBoxes[2].setText("");
                    deleteboxno=2;
                }else if (!TextMatchUtils.textEquals(pinBoxes[1],"")){
                    pinBoxes[1].setText("");
                    deleteboxno=1;
                }else if (!TextMatchUtils.textEquals(pinBoxes[0],"")){
                    pinBoxes[0].setText("");
                    deleteboxno=0;
                }
                // deleteboxno starts at 0 and only takes values 0-5, so this condition holds on
                // every pass.
                if (deleteboxno<=5 && deleteboxno!= -1){
                    dimNextBox(pinBoxes,deleteboxno);
                }
                // Same gather as the OTP path: boxes 0-4 through PinTextAppender, then box 5's
                // trimmed text, with exactly six characters sending true.
                StringBuilder pinNumber = new StringBuilder();
                pinNumber = PinTextAppender.append(pinBoxes[0], pinNumber);
                pinNumber = PinTextAppender.append(pinBoxes[1], pinNumber);
                pinNumber = PinTextAppender.append(pinBoxes[2], pinNumber);
                pinNumber = PinTextAppender.append(pinBoxes[3], pinNumber);
                pinNumber = PinTextAppender.append(pinBoxes[4], pinNumber);
                pinNumber.append(pinBoxes[5].getText().toString().trim());
                if (pinNumber.length()==6){
                    bottomSheetListener.getkeyboardCallBack(true);
                }else {
                    bottomSheetListener.getkeyboardCallBack(false);
                }
            }

        } else {
            //code is used for keyboard click
            int highlightbox = -1;
            // The id is one of the ten digit keys registered in initViews, so value is a single
            // digit character.
            String value = buttonValues.get(v.getId());
            // Fill checks run from the lowest empty box upward, and highlightbox stays -1 when the
            // range is already full.
            if (mode.equals("setmpin")){
                // OTP range 0-5; the -1 guard skips retinting when all six boxes are filled.
                if (otpLayout.getVisibility() == VISIBLE){
                    if (TextMatchUtils.textEquals(pinBoxes[0],"")){
                        pinBoxes[0].setText(value);
                        highlightbox=0;
                    }else if (TextMatchUtils.textEquals(pinBoxes[1],"")){
                        pinBoxes[1].setText(value);
                        highlightbox=1;
                    }else if (TextMatchUtils.textEquals(pinBoxes[2],"")){
                        pinBoxes[2].setText(value);
                        highlightbox=2;
                    }else if (TextMatchUtils.textEquals(pinBoxes[3],"")){
                        pinBoxes[3].setText(value);
                        highlightbox=3;
                    }else if (TextMatchUtils.textEquals(pinBoxes[4],"")){
                        pinBoxes[4].setText(value);
                        highlightbox=4;
                    }else if (TextMatchUtils.textEquals(pinBoxes[5],"")){
                        pinBoxes[5].setText(value);
                        highlightbox=5;
                    }
                    // Tints the box just filled as done and, below box 5, the next box as active.
                    if (highlightbox<=5 && highlightbox!= -1){
                        highlightNextBox(pinBoxes,highlightbox);
                    }
                    StringBuilder pinNumber = new StringBuilder();
                    pinNumber = PinTextAppender.append(pinBoxes[0], pinNumber);
                    pinNumber = PinTextAppender.append(pinBoxes[1], pinNumber);
                    pinNumber = PinTextAppender.append(pinBoxes[2], pinNumber);
                    pinNumber = PinTextAppender.append(pinBoxes[3], pinNumber);
                    pinNumber = PinTextAppender.append(pinBoxes[4], pinNumber);
                    pinNumber.append(pinBoxes[5].getText().toString().trim());
                    if (pinNumber.length()==6){
                        bottomSheetListener.getkeyboardCallBack(true);
                    }else {
                        bottomSheetListener.getkeyboardCallBack(false);
                    }
                }else if (setMpinLayout.getVisibility() == VISIBLE){
                    // The scan continues past 11 into 12-17, so the new-PIN layout can also fill
                    // the confirmation boxes.
                    if (TextMatchUtils.textEquals(pinBoxes[6],"")){
                        pinBoxes[6].setText(value);
                        highlightbox=6;
                    }else if (TextMatchUtils.textEquals(pinBoxes[7],"")){
                        pinBoxes[7].setText(value);
                        highlightbox=7;
                    }else if (TextMatchUtils.textEquals(pinBoxes[8],"")){
                        pinBoxes[8].setText(value);
                        highlightbox=8;
                    }else if (TextMatchUtils.textEquals(pinBoxes[9],"")){
                        pinBoxes[9].setText(value);
                        highlightbox=9;
                    }else if (TextMatchUtils.textEquals(pinBoxes[10],"")){
                        pinBoxes[10].setText(value);
                        highlightbox=10;
                    }else if (TextMatchUtils.textEquals(pinBoxes[11],"")){
                        pinBoxes[11].setText(value);
                        highlightbox=11;
                    }else if (TextMatchUtils.textEquals(pinBoxes[12],"")){
                        pinBoxes[12].setText(value);
                        highlightbox=12;
                    }else if (TextMatchUtils.textEquals(pinBoxes[13],"")){
                        pinBoxes[13].setText(value);
                        highlightbox=13;
                    }else if (TextMatchUtils.textEquals(pinBoxes[14],"")){
                        pinBoxes[14].setText(value);
                        highlightbox=14;
                    }else if (TextMatchUtils.textEquals(pinBoxes[15],"")){
                        pinBoxes[15].setText(value);
                        highlightbox=15;
                    }else if (TextMatchUtils.textEquals(pinBoxes[16],"")){
                        pinBoxes[16].setText(value);
                        highlightbox=16;
                    }else if (TextMatchUtils.textEquals(pinBoxes[17],"")){
                        pinBoxes[17].setText(value);
                        highlightbox=17;
                    }
                    // Accepts 6-17, so when box 17 is filled highlightNextBox is called for the
                    // last index.
                    if (highlightbox>5 && highlightbox<=17&& highlightbox!= -1){
                        highlightNextBox(pinBoxes,highlightbox);
                    }
                    // Checks the PIN after each digit, so the slider unlocks on the keystroke that
                    // completes a matching, allowed confirmation.
                    validatePin();
                }else if (confirmMpinLayout.getVisibility() == VISIBLE){
                    // Confirmation range 12-17; validatePin then compares it with boxes 6-11.
                    if (TextMatchUtils.textEquals(pinBoxes[12],"")){
                        pinBoxes[12].setText(value);
                        highlightbox=12;
                    }else if (TextMatchUtils.textEquals(pinBoxes[13],"")){
                        pinBoxes[13].setText(value);
                        highlightbox=13;
                    }else if (TextMatchUtils.textEquals(pinBoxes[14],"")){
                        pinBoxes[14].setText(value);
                        highlightbox=14;
                    }else if (TextMatchUtils.textEquals(pinBoxes[15],"")){
                        pinBoxes[15].setText(value);
                        highlightbox=15;
                    }else if (TextMatchUtils.textEquals(pinBoxes[16],"")){
                        pinBoxes[16].setText(value);
                        highlightbox=16;
                    }else if (TextMatchUtils.textEquals(pinBoxes[17],"")){
                        pinBoxes[17].setText(value);
                        highlightbox=17;
                    }
                    // Accepts only indices from this layout's range, 12-17.
                    if (highlightbox>11 && highlightbox<=17&& highlightbox!= -1){
                        highlightNextBox(pinBoxes,highlightbox);
                    }
                    validatePin();
                }
            }else  if (mode.equals("GENERATE_DEBIT_CARD_PIN")){
                // Fills boxes 0-5 without any listener callback; highlightNextBox only moves the
                // highlight in this layout.
                if (mpinLayout.getVisibility() == VISIBLE ){
                    if (TextMatchUtils.textEquals(pinBoxes[0],"")){
                        pinBoxes[0].setText(value);
                        highlightbox=0;
                    }else if (TextMatchUtils.textEquals(pinBoxes[1],"")){
                        pinBoxes[1].setText(value);
                        highlightbox=1;
                    }else if (TextMatchUtils.textEquals(pinBoxes[2],"")){
                        pinBoxes[2].setText(value);
                        highlightbox=2;
                    }else if (TextMatchUtils.textEquals(pinBoxes[3],"")){
                        pinBoxes[3].setText(value);
                        highlightbox=3;
                    }else if (TextMatchUtils.textEquals(pinBoxes[4],"")){
                        pinBoxes[4].setText(value);
                        highlightbox=4;
                    }else if (TextMatchUtils.textEquals(pinBoxes[5],"")){
                        pinBoxes[5].setText(value);
                        highlightbox=5;
                    }
                    if (highlightbox<=5 && highlightbox!= -1){
                        highlightNextBox(pinBoxes,highlightbox);
                    }
                }else if (pinLayout.getVisibility() == VISIBLE ){
                    // The eight-box group 6-13; highlightNextBox reports to the listener whether
                    // all eight are filled.
                    if (TextMatchUtils.textEquals(pinBoxes[6],"")){
                        pinBoxes[6].setText(value);
                        highlightbox=6;
                    }else if (TextMatchUtils.textEquals(pinBoxes[7],"")){
                        pinBoxes[7].setText(value);
                        highlightbox=7;
                    }else if (TextMatchUtils.textEquals(pinBoxes[8],"")){
                        pinBoxes[8].setText(value);
                        highlightbox=8;
                    }else if (TextMatchUtils.textEquals(pinBoxes[9],"")){
                        pinBoxes[9].setText(value);
                        highlightbox=9;
                    }else if (TextMatchUtils.textEquals(pinBoxes[10],"")){
                        pinBoxes[10].setText(value);
                        highlightbox=10;
                    }else if (TextMatchUtils.textEquals(pinBoxes[11],"")){
                        pinBoxes[11].setText(value);
                        highlightbox=11;
                    }else if (TextMatchUtils.textEquals(pinBoxes[12],"")){
                        pinBoxes[12].setText(value);
                        highlightbox=12;
                    }else if (TextMatchUtils.textEquals(pinBoxes[13],"")){
                        pinBoxes[13].setText(value);
                        highlightbox=13;
                    }
                    // The range check matches the eight-box group, so highlightbox -1 (group
                    // already full) skips the call.
                    if (highlightbox>5 && highlightbox<=13&& highlightbox!= -1){
                        highlightNextBox(pinBoxes,highlightbox);
                    }
                }
            }else  if (mode.equals("GENERATE_CC_PIN")){
                if (mpinLayout.getVisibility() == VISIBLE ){
                    if (TextMatchUtils.textEquals(pinBoxes[0],"")){
                        pinBoxes[0].setText(value);
                        highlightbox=0;
                    }else if (TextMatchUtils.textEquals(pinBoxes[1],"")){
                        pinBoxes[1].setText(value);
                        highlightbox=1;
                    }else if (TextMatchUtils.textEquals(pinBoxes[2],"")){
                        pinBoxes[2].setText(value);
                        highlightbox=2;
                    }else if (TextMatchUtils.textEquals(pinBoxes[3],"")){
                        pinBoxes[3].setText(value);
                        highlightbox=3;
                    }else if (TextMatchUtils.textEquals(pinBoxes[4],"")){
                        pinBoxes[4].setText(value);
                        highlightbox=4;
                    }else if (TextMatchUtils.textEquals(pinBoxes[5],"")){
                        pinBoxes[5].setText(value);
                        highlightbox=5;
                    }
                    if (highlightbox<=5 && highlightbox!= -1){
                        highlightNextBox(pinBoxes,highlightbox);
                    }
                }else if (pinLayout.getVisibility() == VISIBLE ){
                    if (TextMatchUtils.textEquals(pinBoxes[6],"")){
                        pinBoxes[6].setText(value);
                        highlightbox=6;
                    }else if (TextMatchUtils.textEquals(pinBoxes[7],"")){
                        pinBoxes[7].setText(value);
                        highlightbox=7;
                    }else if (TextMatchUtils.textEquals(pinBoxes[8],"")){
                        pinBoxes[8].setText(value);
                        highlightbox=8;
                    }else if (TextMatchUtils.textEquals(pinBoxes[9],"")){
                        pinBoxes[9].setText(value);
                        highlightbox=9;
                    }else if (TextMatchUtils.textEquals(pinBoxes[10],"")){
                        pinBoxes[10].setText(value);
                        highlightbox=10;
                    }else if (TextMatchUtils.textEquals(pinBoxes[11],"")){
                        pinBoxes[11].setText(value);
                        highlightbox=11;
                    }else if (TextMatchUtils.textEquals(pinBoxes[12],"")){
                        pinBoxes[12].setText(value);
                        highlightbox=12;
                    }else if (TextMatchUtils.textEquals(pinBoxes[13],"")){
                        pinBoxes[13].setText(value);
                        highlightbox=13;
                    }
                    if (highlightbox>5 && highlightbox<=13&& highlightbox!= -1){
                        highlightNextBox(pinBoxes,highlightbox);
                    }
                }
            }else if (mode.equals("AadhaarInfo")) {
                // The field is only overwritten when it holds more than 14 characters; otherwise
                // the digit reaches it through the commitText call at the end of onClick.
                if (aadhaarField.getText().toString().length() > 14) {
                    aadhaarField.setText(value);
                }
            }else {
                // Default six-box path, mirroring the default delete branch.
                if (TextMatchUtils.textEquals(pinBoxes[0],"")){
                    pinBoxes[0].setText(value);
                    highlightbox=0;
                }else if (TextMatchUtils.textEquals(pinBoxes[1],"")){
                    pinBoxes[1].setText(value);
                    highlightbox=1;
                }else if (TextMatchUtils.textEquals(pinBoxes[2],"")){
                    pinBoxes[2].setText(value);
                    highlightbox=2;
                }else if (TextMatchUtils.textEquals(pinBoxes[3],"")){
                    pinBoxes[3].setText(value);
                    highlightbox=3;
                }else if (TextMatchUtils.textEquals(pinBoxes[4],"")){
                    pinBoxes[4].setText(value);
                    highlightbox=4;
                }else if (TextMatchUtils.textEquals(pinBoxes[5],"")){
                    pinBoxes[5].setText(value);
                    highlightbox=5;
                }
                // Called without a -1 guard; when all six boxes are full the index error inside
                // highlightNextBox is caught there and no tint changes.
                highlightNextBox(pinBoxes,highlightbox);
                StringBuilder pinNumber = new StringBuilder();
                pinNumber = PinTextAppender.append(pinBoxes[0], pinNumber);
                pinNumber = PinTextAppender.append(pinBoxes[1], pinNumber);
                pinNumber = PinTextAppender.append(pinBoxes[2], pinNumber);
                pinNumber = PinTextAppender.append(pinBoxes[3], pinNumber);
                pinNumber = PinTextAppender.append(pinBoxes[4], pinNumber);
                pinNumber.append(pinBoxes[5].getText().toString().trim());
                if (pinNumber.length()==6){
                    bottomSheetListener.getkeyboardCallBack(true);
                }else {
                    bottomSheetListener.getkeyboardCallBack(false);
                }
            }
            // Runs for every digit press in every mode, so the connection's target receives each
            // digit in addition to any box that was set above.
            inputConnection.commitText(value, 1);
        }
    }

    /**
     * Must run once before any click; it wires the eleven keys to onClick and fills buttonValues,
     * which the delete key is deliberately left out of.
     */
    public final void initViews(Context context) {
        // Attaches the inflated layout to this FrameLayout, so the findViewById calls below search
        // it.
        LayoutInflater.from(context).inflate(R.layout.bottom_sheet_keyboard, this, true);

        TextView button1 = findViewById(R.id.button_1);
        TextView button2 = findViewById(R.id.button_2);
        TextView button3 = findViewById(R.id.button_3);
        TextView button4 = findViewById(R.id.button_4);
        TextView button5 = findViewById(R.id.button_5);
        TextView button6 = findViewById(R.id.button_6);
        TextView button7 = findViewById(R.id.button_7);
        TextView button8 = findViewById(R.id.button_8);
        TextView button9 = findViewById(R.id.button_9);
        TextView button0 = findViewById(R.id.button_0);
        ImageView buttonDel = findViewById(R.id.dlt_btn);
        // The delete key shares this listener and is told apart in onClick by its id,
        // R.id.dlt_btn.
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        button0.setOnClickListener(this);
        buttonDel.setOnClickListener(this);

        // Set button values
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
     * The three TextWatcher callbacks have empty bodies, so registering this view as a watcher has
     * no effect on any field.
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
     * Rejects a whole inserted chunk rather than stripping characters; for example, pasting
     * "12-34" inserts nothing because '-' is listed in blockedChars.
     */
    public class BlockedCharFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only the incoming range start..end is checked, so text already in the field is left
            // as it is.
            for (int i = start; i < end; i++) {
                if (blockedChars.contains(source.charAt(i) + "")) {
                    // An empty result tells the framework to insert nothing in place of the source
                    // chunk.
                    return "";
                }
            }
            // Null tells the framework to keep the source text unchanged.
            return null;
        }
    }

    /**
     * Marks the just-filled box with the white tint and, where a following box exists in the
     * active range, tints it as active; in the GENERATE_ modes' eight-box group it instead reports
     * whether all eight boxes are filled.
     */
    public final void highlightNextBox(EditText[] pinBoxes, int currentFocussedBox) {
        try {
            // Runs before any mode check, so the filled box is always retinted even when the later
            // steps fail.
            pinBoxes[currentFocussedBox].getBackground().setTint(getResources().getColor(R.color.tpt_btn_white));
            // With the confirmation layout visible, only the first tint above is applied here.
            if (mode.equals("setmpin")){
                if (otpLayout.getVisibility() == VISIBLE){
                    if (currentFocussedBox!=5){
                        pinBoxes[currentFocussedBox+1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                }else if (setMpinLayout.getVisibility() == VISIBLE){
                    // No bound check here; filling box 17 makes index 18 fall outside an 18-box
                    // array, and the catch below ends the method.
                    pinBoxes[currentFocussedBox+1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                }
            }else if (mode.equals("GENERATE_DEBIT_CARD_PIN")){
                if (mpinLayout.getVisibility() == VISIBLE ){
                    if (currentFocussedBox!=5){
                        pinBoxes[currentFocussedBox+1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                }else if (pinLayout.getVisibility() == VISIBLE && currentFocussedBox!=14){
                        // Trimmed lengths of boxes 6-13 are summed; for example, five filled boxes
                        // give 5 and a false callback, and all eight give 8 and true.
                        int totalLength = pinBoxes[6].getText().toString().trim().length()+pinBoxes[7].getText().toString().trim().length()+
                                pinBoxes[8].getText().toString().trim().length()+pinBoxes[9].getText().toString().trim().length()+
                                pinBoxes[10].getText().toString().trim().length()+pinBoxes[11].getText().toString().trim().length()+
                                pinBoxes[12].getText().toString().trim().length()+pinBoxes[13].getText().toString().trim().length();
                        // Runs on every digit placed in the group, so the listener sees false
                        // until the eighth box fills.
                        if (totalLength==8){
                            bottomSheetListener.getkeyboardCallBack(true);
                        }else {
                            bottomSheetListener.getkeyboardCallBack(false);
                        }
                }
            }else if (mode.equals("GENERATE_CC_PIN")){
                if (mpinLayout.getVisibility() == VISIBLE ){
                    if (currentFocussedBox!=5){
                        pinBoxes[currentFocussedBox+1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                }else if (pinLayout.getVisibility() == VISIBLE && currentFocussedBox!=14){
                    int totalLength = pinBoxes[6].getText().toString().trim().length()+pinBoxes[7].getText().toString().trim().length()+
                            pinBoxes[8].getText().toString().trim().length()+pinBoxes[9].getText().toString().trim().length()+
                            pinBoxes[10].getText().toString().trim().length()+pinBoxes[11].getText().toString().trim().length()+
                            pinBoxes[12].getText().toString().trim().length()+pinBoxes[13].getText().toString().trim().length();
                    if (totalLength==8){
                        bottomSheetListener.getkeyboardCallBack(true);
                    }else {
                        bottomSheetListener.getkeyboardCallBack(false);
                    }
                }
            }else {
                // Box 5 is the last of six, so there is no next box to highlight.
                if (currentFocussedBox !=5){
                    pinBoxes[currentFocussedBox+1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                }
            }
        } catch (Exception e) {
            // Any exception, such as an index outside the array or a box with no background, ends
            // the method with the tints applied so far.
            e.getMessage();
        }
    }

    /**
     * Reverses highlightNextBox after a delete: the cleared box becomes the active one and the box
     * after it is greyed, while in the GENERATE_ modes it reports whether the eight-box group is
     * complete.
     */
    public final void dimNextBox(EditText[] pinBoxes, int currentFocussedBox) {
        try {
            // The cleared box now takes the next digit, so it gets the active tint.
            pinBoxes[currentFocussedBox].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
            if (mode.equals("setmpin")){
                // Indices up to 16 keep the next box within the 18 setmpin boxes.
                if (currentFocussedBox <=16){
                    pinBoxes[currentFocussedBox+1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_disable_color));
                }
            } else if (mode.equals("GENERATE_DEBIT_CARD_PIN")){
                if (pinLayout.getVisibility() == VISIBLE ){
                    // Same eight-box total as in highlightNextBox; after any delete it is below 8,
                    // so the listener receives false.
                    int totalLength = pinBoxes[6].getText().toString().trim().length()+pinBoxes[7].getText().toString().trim().length()+
                            pinBoxes[8].getText().toString().trim().length()+pinBoxes[9].getText().toString().trim().length()+
                            pinBoxes[10].getText().toString().trim().length()+pinBoxes[11].getText().toString().trim().length()+
                            pinBoxes[12].getText().toString().trim().length()+pinBoxes[13].getText().toString().trim().length();
                    if (totalLength==8){
                        bottomSheetListener.getkeyboardCallBack(true);
                    }else {
                        bottomSheetListener.getkeyboardCallBack(false);
                    }
                }
            }else if (mode.equals("GENERATE_CC_PIN")) {
                if (pinLayout.getVisibility() == VISIBLE) {
                    int totalLength = pinBoxes[6].getText().toString().trim().length() + pinBoxes[7].getText().toString().trim().length() +
                            pinBoxes[8].getText().toString().trim().length() + pinBoxes[9].getText().toString().trim().length() +
                            pinBoxes[10].getText().toString().trim().length() + pinBoxes[11].getText().toString().trim().length() +
                            pinBoxes[12].getText().toString().trim().length() + pinBoxes[13].getText().toString().trim().length();
                    if (totalLength == 8) {
                        bottomSheetListener.getkeyboardCallBack(true);
                    } else {
                        bottomSheetListener.getkeyboardCallBack(false);
                    }
                }
            }else {
                // Indices up to 4 keep the next box within the six default boxes.
                if (currentFocussedBox <=4){
                    pinBoxes[currentFocussedBox+1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_disable_color));
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * The new PIN comes from boxes 6-11 and the confirmation from boxes 12-17; it needs the slider
     * and both error views from setPinBottomSheetEditTextArray.
     */
    public final void validatePin() {
        StringBuilder pinNumber = new StringBuilder();
        // Box 11 is added straight from its getText, while boxes 6-10 pass through TextAppender.
        pinNumber = TextAppender.append(pinBoxes[6], pinNumber);
        pinNumber = TextAppender.append(pinBoxes[7], pinNumber);
        pinNumber = TextAppender.append(pinBoxes[8], pinNumber);
        pinNumber = TextAppender.append(pinBoxes[9], pinNumber);
        pinNumber = TextAppender.append(pinBoxes[10], pinNumber);
        // The joined string's length shows how many new-PIN boxes hold a digit.
        String pin= pinNumber.append(pinBoxes[11].getText().toString()).toString();

        // Built the same way from boxes 12-16 through TextAppender plus box 17's raw text.
        StringBuilder confirmpinNumber = new StringBuilder();
        confirmpinNumber = TextAppender.append(pinBoxes[12], confirmpinNumber);
        confirmpinNumber = TextAppender.append(pinBoxes[13], confirmpinNumber);
        confirmpinNumber = TextAppender.append(pinBoxes[14], confirmpinNumber);
        confirmpinNumber = TextAppender.append(pinBoxes[15], confirmpinNumber);
        confirmpinNumber = TextAppender.append(pinBoxes[16], confirmpinNumber);
        String confirm_pin = confirmpinNumber.append(pinBoxes[17].getText().toString()).toString();
        // The rules apply only once all six new-PIN digits are in; a shorter entry goes to the
        // reset branch at the end.
        if (pin.length()==6){
            // The list holds every six-digit ascending or descending run, for example "123456" or
            // "987654"; "123457" passes.
            if (pin.matches("012345|123456|234567|345678|456789|543210|654321|765432|876543|987654")) {
                lockSlider();
                pinErrorView.setText(context.getString(R.string.Sequential_PIN_not_allowed_tpt));
                pinErrorView.setVisibility(VISIBLE);
                return;
            }else if (Pattern.compile("\\b([a-zA-Z0-9])\\1\\1+\\b").matcher(pin).matches()){
                lockSlider();
                pinErrorView.setText(context.getString(R.string.All_digits_should_not_be_same_tpt));
                pinErrorView.setVisibility(VISIBLE);
                return;
            }
            // The new PIN passed both rules, so a message left over from an earlier entry is
            // hidden.
            pinErrorView.setVisibility(View.INVISIBLE);
            // The confirmation is only compared once all six of its boxes are filled.
            if (confirm_pin.length()==6){
                // An exact match unlocks the slider and gives it the active colour; a mismatch
                // locks it and shows the confirmation error.
                if (pin.equals(confirm_pin)){
                    slideToAct.setLocked(false);
                    slideToAct.setOuterColor(ContextCompat.getColor(getContext(),R.color.tpt_btn_active_color));
                    slideToAct.setIconColor(ContextCompat.getColor(getContext(),R.color.tpt_btn_active_color));
                }else {
                    lockSlider();
                    confirmPinErrorView.setVisibility(VISIBLE);
                    return;
                }
            }else {
                // With a partial confirmation the error is removed from layout and the slider
                // keeps its current state.
                confirmPinErrorView.setVisibility(GONE);
            }
        }else {
            // An incomplete new PIN locks the slider and hides both messages, so deleting a digit
            // clears any earlier error.
            lockSlider();
            pinErrorView.setVisibility(View.INVISIBLE);
            confirmPinErrorView.setVisibility(GONE);
        }
    }

    /**
     * Locks the slide-to-act control and greys its outer and icon colours, the state validatePin
     * uses for every entry that cannot be submitted.
     */
    public final void lockSlider() {
        slideToAct.setLocked(true);
        slideToAct.setOuterColor(ContextCompat.getColor(getContext(),R.color.tpt_slide_disable_color));
        slideToAct.setIconColor(ContextCompat.getColor(getContext(),R.color.tpt_slide_disable_color));
    }
}
