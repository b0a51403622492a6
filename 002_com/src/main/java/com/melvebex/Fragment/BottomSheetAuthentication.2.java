/*
 * Shows a non-cancellable bottom sheet where the customer types a six-digit PIN on an in-app
 * keyboard and confirms it with a slide control. onCreateView binds every view, blocks
 * screenshots, and picks a start-up path from the "authenticationPurpose" argument. That path runs
 * validateRequestParams, an AuthenticationTask, or both. The task calls requestConsentHashKey off
 * the main thread. Submission is reached three ways: the slide-complete listener, the editor
 * action on the sixth PIN box, or a click on emptyLayout. The first chains non-empty checks into
 * proceedToNextStep or resetFields; the other two call submitAuthentication or fetchHashKey
 * depending on whether the six request strings are all filled.
 */
package com.melvebex.Fragment;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ncorti.slidetoact.SlideToActView;
import com.quavero.NoOpFocusChangeListener;
import com.quavero.AuthBackspaceListener;
import com.quavero.AuthBackspaceListenerTwo;
import com.quavero.AuthBackspaceListenerThree;
import com.quavero.AuthBackspaceListenerFour;
import com.quavero.AuthBackspaceListenerFive;
import com.quavero.TextMatchUtils;
import com.melvebex.CreateSrActivity;
import com.melvebex.R;
import com.melvebex.Utils.BottomSheetKeyboardView;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomCancelCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

// Bottom sheet that collects the customer's PIN with a custom keyboard and confirms
// the authentication through a slide-to-confirm control.
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {

    /**
     * Static, so a value set here is shared by every instance of the sheet in the process rather
     * than kept per dialog.
     */
    public static int requestCode;
    public String authenticationTitle="Authentication";
    public BottomSheetKeyboardView keyboardView;
    public RelativeLayout keyboardLayout1,keyboardLayout2;
    public EditText mpinDigit1,mpinDigit2,mpinDigit3,mpinDigit4,mpinDigit5,mpinDigit6;
    public EditText mobileEditText,confirmDigit2, confirmDigit3,confirmDigit4,aadhaarEditText,confirmDigit6,confirmDigit7,captchaEditText;
    public TextView finText, mpinPaidToBenef, headerTitleText, cardNumberText;
    public LinearLayout containerLayout, emptyLayout;
    public ImageView imgVector;
    public RecyclerView detailsRecyclerView;
    public TextView txtEnter6DigitPIN;
    /**
     * Filled only on the CREATE_LRS path in onCreateView, where it copies the
     * "authenticationPurpose" argument; it stays "" on every other path shown.
     */
    public String  purpose = "";
    public LinearLayout errorLayout,pinLayout,cardLayout;
    public CreateSrActivity createSrActivity;
    /**
     * authCodeV, authCodeW, accountKey, authCodeY, authCodeZ and amount start empty. The sixth-box
     * editor action and the emptyLayout click call submitAuthentication only when all six are
     * non-empty, and fetchHashKey otherwise.
     */
    public String authCodeV = "";
    public String authCodeW = "";
    public String accountKey = "";
    public String authCodeY = "";
    public String authCodeZ = "";
    public String amount = "";
    /**
     * Captured in onCreateView from getArguments(); can be null if the sheet was created without a
     * Bundle, which the try/catch below absorbs.
     */
    public Bundle arguments;
    public SlideToActView slideToActView;
    /**
     * Optional. The close icon checks it for null before reporting cancellation, so the sheet can
     * be shown without a listener.
     */
    public BottomCancelCallBack bottomCancelCallBack;
    public TextView txtBudget, txtPosDom;
    public TextView txtATMDomLimit, txtATMIntLimit, txtPosDomLimit, txtPosIntLimit, txtEcomDomLimit, txtEcomIntLimit, txtContactlessDomLimit, txtContactlessIntLimit;
    /**
     * Read by the slider's touch listener: while false, every touch on the slider is consumed, so
     * the slide cannot be dragged.
     */
    public boolean allFieldsFilled = false;
    public TextView tnrconfirm6digitpinerror;
    /**
     * Fourteen boxes in a fixed order: the six PIN boxes first, then the eight second-row boxes;
     * the keyboard view receives them in this order.
     */
    public EditText[] pinFields;

    public LinearLayout lnrSetCCView, lnrSetPOSView, lnrATMView, lnrEcomView, lnrContactLessView, lnrUPIView;
    public View viewPOS, viewATM, viewECom, viewContactLess;
    public View viewUPI;
    public TextView txtPOSDomFlag, txtPOSDomStatus, txtPOSIntFlag, txtPOSIntStatus;
    public TextView txtUPIDomFlag,txtUPIDomStatus;
    public TextView txtATMDomFlag, txtATMDomStatus, txtATMIntFlag, txtATMIntStatus;
    public TextView txtECOMDomFlag, txtECOMDomStatus, txtECOMIntFlag, txtECOMIntStatus;
    public TextView txtContactDomFlag, txtContactDomStatus,txtContactIntFlag,txtContactIntStatus;

    /**
     * Defaults to false. It must be set before onCreateView runs for the CREATE_LRS request to
     * take the branch that starts the hash-key task.
     */
    public boolean isFromLRS;

    /**
     * Background task whose only job is to run requestConsentHashKey off the UI thread. It ignores
     * its String arguments, returns null, and its post-execute hook does nothing, so any result
     * must be delivered by requestConsentHashKey itself.
     */
    public final class AuthenticationTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {

            // Runs on a worker thread, so anything this call does to views must be posted back to
            // the main thread by that method.
            requestConsentHashKey(BottomSheetAuthentication.this);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // FLAG_SECURE is set on the host activity's window, not only on this sheet, so the whole
        // screen is blocked from screenshots and recording while the PIN is shown. requireNonNull
        // throws if the fragment is not attached yet. The sheet's own dialog window gets it too.
        Objects.requireNonNull(getActivity()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // getDialog() is null when the fragment is not shown as a dialog, and its window can be
        // null early on; the guard skips the flag in those cases instead of crashing.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }


        View view = inflater.inflate(R.layout.bottom_sheet_authentication, container, false);
        // With cancel disabled, back and outside taps do not close the sheet; only the close icon
        // and errorLayout end it.
        setCancelable(false);
        finText = (TextView) view.findViewById(R.id.txttxnType);
        pinLayout = (LinearLayout) view.findViewById(R.id.lnrpin);
        cardLayout = view.findViewById(R.id.lnrmpin);
        mpinPaidToBenef = (TextView) view.findViewById(R.id.txtbeneficaryName);
        headerTitleText = (TextView) view.findViewById(R.id.txtHeaderTittle);
        cardNumberText = (TextView) view.findViewById(R.id.txtcardnumber);
        imgVector = (ImageView) view.findViewById(R.id.imgvector);
        keyboardLayout1 = (RelativeLayout) view.findViewById(R.id.rlttopmpin);
        keyboardLayout2 = (RelativeLayout) view.findViewById(R.id.rltDummy);
        mpinDigit1 = (EditText) view.findViewById(R.id.edit_box1);
        mpinDigit2 = (EditText) view.findViewById(R.id.edit_box2);
        mpinDigit3 = (EditText) view.findViewById(R.id.edit_box3);
        mpinDigit4 = (EditText) view.findViewById(R.id.edit_box4);
        mpinDigit5 = (EditText) view.findViewById(R.id.edit_box5);
        mpinDigit6 = (EditText) view.findViewById(R.id.edit_box6);


        mobileEditText = (EditText) view.findViewById(R.id.edit_box7);
        confirmDigit2 = (EditText) view.findViewById(R.id.edit_box8);
        confirmDigit3 = (EditText) view.findViewById(R.id.edit_box9);
        confirmDigit4 = (EditText) view.findViewById(R.id.edit_box10);
        aadhaarEditText = (EditText) view.findViewById(R.id.edit_box11);
        confirmDigit6 = (EditText) view.findViewById(R.id.edit_box12);
        confirmDigit7 = (EditText) view.findViewById(R.id.edit_box13);
        captchaEditText = (EditText) view.findViewById(R.id.edit_box14);
        detailsRecyclerView = (RecyclerView) view.findViewById(R.id.rcydetails);
        txtEnter6DigitPIN = view.findViewById(R.id.txtenter6digit);
        slideToActView = (SlideToActView) view.findViewById(R.id.example);

        txtBudget = (TextView) view.findViewById(R.id.txtinternationalFlag);
        TextView txtCancel = view.findViewById(R.id.txtcancel);
        txtPosDom = view.findViewById(R.id.txtBudgetFlag);

        txtATMDomLimit = view.findViewById(R.id.txtATMDomLimit);
        txtATMIntLimit = view.findViewById(R.id.txtATMIntLimit);
        txtPosDomLimit = view.findViewById(R.id.txtPosDomLimit);
        txtPosIntLimit = view.findViewById(R.id.txtPosIntLimit);
        txtEcomDomLimit = view.findViewById(R.id.txtEcomDomLimit);
        txtEcomIntLimit = view.findViewById(R.id.txtEcomIntLimit);
        txtContactlessIntLimit = view.findViewById(R.id.txtContactlessIntLimit);
        txtContactlessDomLimit = view.findViewById(R.id.txtContactlessDomLimit);

        TextView txtShow = view.findViewById(R.id.txtshow);
        ImageView imgCross = view.findViewById(R.id.img_cross);
        containerLayout = view.findViewById(R.id.lnrsetdebitcarddetails);
        LinearLayout lnrShow = view.findViewById(R.id.lnrshow);
        errorLayout = (LinearLayout) view.findViewById(R.id.lnrNo);
        emptyLayout = (LinearLayout) view.findViewById(R.id.btnProcced);
        tnrconfirm6digitpinerror = (TextView) view.findViewById(R.id.txtconfirm6digitpinerror);
        // Read once here; later steps use this field rather than calling getArguments() again.
        arguments = getArguments();

         lnrSetCCView = view.findViewById(R.id.lnr_set_cc_view);
        lnrSetPOSView = view.findViewById(R.id.lnrpos);
         lnrATMView = view.findViewById(R.id.lnrAtm);
        lnrEcomView = view.findViewById(R.id.lnrecom);
         lnrContactLessView = view.findViewById(R.id.lnrcontactless);
         lnrUPIView = view.findViewById(R.id.lnrupi);

        viewPOS = (View) view.findViewById(R.id.viewpos);
        viewATM = (View) view.findViewById(R.id.viewAtm);
        viewECom = (View) view.findViewById(R.id.viewecom);
        viewContactLess = (View) view.findViewById(R.id.viewcontact);
        viewUPI = (View) view.findViewById(R.id.viewupi);



         txtPOSDomFlag = view.findViewById(R.id.txtDomPosFlag);
        txtPOSDomStatus = view.findViewById(R.id.txtDomPosTxn);
         txtPOSIntFlag = view.findViewById(R.id.txtPosIntFlag);
        txtPOSIntStatus = view.findViewById(R.id.txtPosIntTxn);

        txtUPIDomFlag = view.findViewById(R.id.txtDomUpiFlag);
        txtUPIDomStatus = view.findViewById(R.id.txtDomUpi);

         txtATMDomFlag = view.findViewById(R.id.txtDomAtmFlag);
        txtATMDomStatus = view.findViewById(R.id.txtDomAtmTxn);
         txtATMIntFlag = view.findViewById(R.id.txtAtmIntFlag);
        txtATMIntStatus = view.findViewById(R.id.txtAtmIntTxn);

         txtECOMDomFlag = view.findViewById(R.id.txtDomEcomFlag);
        txtECOMDomStatus = view.findViewById(R.id.txtDomEcomTxn);
         txtECOMIntFlag = view.findViewById(R.id.txtEcomIntFlag);
        txtECOMIntStatus = view.findViewById(R.id.txtEcomIntTxn);

         txtContactDomFlag = view.findViewById(R.id.txtDomContactFlag);
        txtContactDomStatus = view.findViewById(R.id.txtDomContactTxn);
         txtContactIntFlag = view.findViewById(R.id.txtContactIntFlag);
        txtContactIntStatus = view.findViewById(R.id.txtContactIntTxn);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        String currentTime = sdf.format(new Date());

        // The slider takes its drawable state from its parent, so pressed or enabled styling of
        // the container carries through to it.
        slideToActView.setDuplicateParentStateEnabled(true);

        // The slider starts locked and shaded with the disabled colour, so it cannot be completed
        // until it is unlocked and recoloured.
        slideToActView.setLocked(true);
        slideToActView.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));

        // Close icon: reports the fixed "error"/"DB035" cancellation triple to the caller, if one
        // is registered, then dismisses the sheet.
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bottomCancelCallBack != null) {
                    bottomCancelCallBack.getBottomCallBack("error", "Authentication not completed by customer", "DB035");
                }
                // Runs even with no callback, so the sheet always closes when the icon is tapped.
                dismiss();
            }
        });

        // Slide completion drives the whole submit flow; which branch runs depends on the purpose
        // string returned by getAuthenticationPurpose.
        slideToActView.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(@NonNull SlideToActView slideToActView) {

                // Joins the text of the six boxes from getPinField1..6; with digits 1,2,3,4,5,6
                // this yields "123456", while any empty box shortens the string below six
                // characters.
                String mpinValue = getPinField1(BottomSheetAuthentication.this).getText().toString() + getPinField2(BottomSheetAuthentication.this).getText().toString() + getPinField3(BottomSheetAuthentication.this).getText().toString() + getPinField4(BottomSheetAuthentication.this).getText().toString() + getPinField5(BottomSheetAuthentication.this).getText().toString() + getPinField6(BottomSheetAuthentication.this).getText().toString();

                // The two PIN-generation purposes use a two-step flow, first entry and then
                // confirmation, told apart by whether getPinLayout is visible.
                if (getAuthenticationPurpose(BottomSheetAuthentication.this).equals("GENERATE_DEBIT_CARD_PIN") || getAuthenticationPurpose(BottomSheetAuthentication.this).equals("GENERATE_CC_PIN")) {
                    // First step: the entry layout is still showing, so the code switches to the
                    // confirm layout instead of submitting.
                    if (getPinLayout(BottomSheetAuthentication.this).getVisibility() == View.VISIBLE) {
                        // Clears the first box and then calls showPinLayouts; the slider is then
                        // put back to uncompleted, locked and disabled-coloured so the user must
                        // slide again after confirming, and the keyboard is re-initialised.
                        getPinField1(BottomSheetAuthentication.this).setText("");
                        showPinLayouts(BottomSheetAuthentication.this, getPinLayout(BottomSheetAuthentication.this), getConfirmPinLayout(BottomSheetAuthentication.this));
                        slideToActView.setCompleted(false, false);
                        slideToActView.setLocked(true);
                        slideToActView.setOuterColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.tpt_slide_disable_color));
                        slideToActView.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
                        initKeyboard(BottomSheetAuthentication.this);
                    } else {
                        // Second step: rebuilds the six-character value from the same getters,
                        // this time after the layout switch.
                        String confirmMpin = getPinField1(BottomSheetAuthentication.this).getText().toString() + getPinField2(BottomSheetAuthentication.this).getText().toString() + getPinField3(BottomSheetAuthentication.this).getText().toString() + getPinField4(BottomSheetAuthentication.this).getText().toString() + getPinField5(BottomSheetAuthentication.this).getText().toString() + getPinField6(BottomSheetAuthentication.this).getText().toString();

                        // When fewer than six characters were entered, no branch here runs: no
                        // reset, no toast, and the slider state is left as it is.
                        if (confirmMpin.length() == 6) {
                            // Each nested check requires a non-empty value, in this order: mobile
                            // number, expiry, CVV, card number, PIN block, amount. The first empty
                            // one calls resetFields, and only all six present reach
                            // proceedToNextStep.
                            if (!getMobileNumber(BottomSheetAuthentication.this).equals("")) {
                                if (!getExpiryDate(BottomSheetAuthentication.this).equals("")) {
                                    if (!getCvv(BottomSheetAuthentication.this).equals("")) {

                                        if (!getCardNumber(BottomSheetAuthentication.this).equals("")) {

                                            if (!getPinBlock(BottomSheetAuthentication.this).equals("")) {
                                                if(!getAmount(BottomSheetAuthentication.this).equals("")) {
                                                    proceedToNextStep(BottomSheetAuthentication.this);
                                                } else{
                                                    resetFields(BottomSheetAuthentication.this);


                                                }
                                            } else {
                                                resetFields(BottomSheetAuthentication.this);


                                            }
                                        } else {

                                            resetFields(BottomSheetAuthentication.this);

                                        }
                                    } else {

                                        resetFields(BottomSheetAuthentication.this);

                                    }

                                } else {

                                    resetFields(BottomSheetAuthentication.this);

                                }
                            } else {

                                resetFields(BottomSheetAuthentication.this);


                            }

                        }
                    }

                } else {
                    // Single-entry purposes: the same six-field chain as the confirm step, gated
                    // on the joined PIN having exactly six characters.
                    if (mpinValue.length() == 6) {

                        if (!getMobileNumber(BottomSheetAuthentication.this).equals("")) {
                            if (!getExpiryDate(BottomSheetAuthentication.this).equals("")) {
                                if (!getCvv(BottomSheetAuthentication.this).equals("")) {

                                    if (!getCardNumber(BottomSheetAuthentication.this).equals("")) {

                                        if (!getPinBlock(BottomSheetAuthentication.this).equals("")) {
                                            if(!getAmount(BottomSheetAuthentication.this).equals("")) {
                                                proceedToNextStep(BottomSheetAuthentication.this);
                                            } else{
                                                resetFields(BottomSheetAuthentication.this);


                                            }
                                        } else {
                                            resetFields(BottomSheetAuthentication.this);


                                        }
                                    } else {

                                        resetFields(BottomSheetAuthentication.this);

                                    }
                                } else {

                                    resetFields(BottomSheetAuthentication.this);

                                }

                            } else {

                                resetFields(BottomSheetAuthentication.this);

                            }
                        } else {

                            resetFields(BottomSheetAuthentication.this);


                        }

                    } else {
                        // An incomplete PIN leaves the fields as they are and only shows a short
                        // toast.
                        Toast.makeText(getContext(), getString(R.string.Please_Enter_6_Digit_PIN_tpt), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        // Returning true from onTouch consumes the event, so the slider's own drag handling never
        // sees it; while allFieldsFilled is false the slider is inert to touch.
        slideToActView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return !allFieldsFilled;

            }
        });


        // Every box after the first in each row starts disabled (mpinDigit1 and mobileEditText
        // stay enabled), so entry begins at the first box. confirmDigit7 and captchaEditText are
        // not changed here.
        mpinDigit2.setEnabled(false);
        mpinDigit3.setEnabled(false);
        mpinDigit4.setEnabled(false);
        mpinDigit5.setEnabled(false);
        mpinDigit6.setEnabled(false);
        confirmDigit2.setEnabled(false);
        confirmDigit3.setEnabled(false);
        confirmDigit4.setEnabled(false);
        aadhaarEditText.setEnabled(false);
        confirmDigit6.setEnabled(false);


        // The cursor is hidden on the first twelve boxes; the last two are left untouched.
        mpinDigit1.setCursorVisible(false);
        mpinDigit2.setCursorVisible(false);
        mpinDigit3.setCursorVisible(false);
        mpinDigit4.setCursorVisible(false);
        mpinDigit5.setCursorVisible(false);
        mpinDigit6.setCursorVisible(false);
        mobileEditText.setCursorVisible(false);
        confirmDigit2.setCursorVisible(false);
        confirmDigit3.setCursorVisible(false);
        confirmDigit4.setCursorVisible(false);
        aadhaarEditText.setCursorVisible(false);
        confirmDigit6.setCursorVisible(false);


        // The try covers a null arguments Bundle, a missing key, or a host activity that is not a
        // CreateSrActivity; each of these lands in the catch below.
        try {
            // CREATE_LRS is the only purpose that can skip the hash-key task.
            if (arguments.getString("authenticationPurpose").equals("CREATE_LRS")) {
                // For an LRS request coming from that flow, the sheet records the purpose, casts
                // the host to CreateSrActivity, starts the task, and blanks the header title.
                // validateRequestParams is not called on this path.
                if (isFromLRS) {
                    purpose = arguments.getString("authenticationPurpose");
                    createSrActivity = (CreateSrActivity) getActivity();
                    // The three nulls are the unused String parameters of doInBackground.
                    new AuthenticationTask().execute(null, null, null);
                    headerTitleText.setText("");
                } else {
                    // An LRS request not marked isFromLRS only validates parameters and starts no
                    // task.
                    validateRequestParams();
                }

            } else {

                // Every other purpose validates first and then starts the background hash-key
                // request.
                validateRequestParams();
                new AuthenticationTask().execute(null, null, null);
            }
        } catch (Exception e) {
            // The fallback uses the same two steps as a non-LRS purpose, so a sheet shown without
            // arguments still validates and starts the task.
            validateRequestParams();
            new AuthenticationTask().execute(null, null, null);
        }

        // Built after the purpose handling and before the keyboard is wired, so the keyboard view
        // gets fully bound boxes.
        pinFields = new EditText[]{mpinDigit1, mpinDigit2, mpinDigit3, mpinDigit4, mpinDigit5, mpinDigit6, mobileEditText, confirmDigit2, confirmDigit3, confirmDigit4, aadhaarEditText, confirmDigit6, confirmDigit7, captchaEditText};

        // mpinDigit1 has a no-op focus listener, and each later PIN box gets its own backspace key
        // listener bound to this fragment; a seventh box would need a matching listener added
        // here.
        mpinDigit1.setOnFocusChangeListener(new NoOpFocusChangeListener());
        mpinDigit2.setOnKeyListener(new AuthBackspaceListener(this));
        mpinDigit3.setOnKeyListener(new AuthBackspaceListenerTwo(this));
        mpinDigit4.setOnKeyListener(new AuthBackspaceListenerThree(this));
        mpinDigit5.setOnKeyListener(new AuthBackspaceListenerFour(this));
        mpinDigit6.setOnKeyListener(new AuthBackspaceListenerFive(this));

        // The in-app keyboard replaces the system keyboard for PIN entry.
        keyboardView = view.findViewById(R.id.keyboard);

        mpinDigit1.setTextIsSelectable(true);
        // Opens an input connection on mpinDigit1 with an empty EditorInfo and hands it to the
        // keyboard view, so key presses are routed through it.
        InputConnection ic = mpinDigit1.onCreateInputConnection(new EditorInfo());
        keyboardView.setInputConnection(ic);
        keyboardView.setInItListner(this);
        // Passes the field array, the "Authentication" title, both layouts and this fragment as
        // the keyboard's listener. The view calls back into this fragment through the listener
        // interfaces it implements.
        keyboardView.setBottomSheetAuthenticationEditTextArray(pinFields, authenticationTitle, cardLayout, pinLayout, this);
        // Stops the system soft keyboard from opening when the first box gains focus, leaving the
        // custom keyboard as the only input.
        mpinDigit1.setShowSoftInputOnFocus(false);
        lnrShow.setOnClickListener(new RevealClickListener(this));

        // The sixth box is the only one whose editor action can submit.
        mpinDigit6.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // IME_MASK_ACTION is 0xFF, so any action except IME_ACTION_UNSPECIFIED (0) passes;
                // e.g. IME_ACTION_DONE (6) gives 6 & 0xFF = 6.
                if ((actionId & EditorInfo.IME_MASK_ACTION) != 0) {

                    // An empty last box means the PIN is incomplete, so control falls through to
                    // the shake.
                    if (!TextMatchUtils.textEquals(mpinDigit6, "")) {

                        // When all six request strings are present, the code submits directly. If
                        // any one is empty, it fetches the hash key first.
                        if (!authCodeW.equals("") && !accountKey.equals("") && !authCodeY.equals("") && !authCodeV.equals("") && !authCodeZ.equals("")  && !amount.equals("")) {
                            submitAuthentication();
                        } else {

                            fetchHashKey();

                        }
                        // Returning true marks the action as handled, so the default IME behaviour
                        // does not run after a submit or fetch.
                        return true;
                    }
                    // Reached only for a real action with an empty last box; returns false so
                    // default handling still applies.
                    shakeAndVibrate(BottomSheetAuthentication.this);
                }
                return false;
            }
        });

        // Boxes one to five cannot submit: any editor action there only triggers the
        // shake-and-vibrate feedback.
        mpinDigit1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId & EditorInfo.IME_MASK_ACTION) != 0) {
                    shakeAndVibrate(BottomSheetAuthentication.this);
                }
                return false;
            }
        });

        mpinDigit2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId & EditorInfo.IME_MASK_ACTION) != 0) {
                    shakeAndVibrate(BottomSheetAuthentication.this);
                }
                return false;
            }
        });

        mpinDigit3.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId & EditorInfo.IME_MASK_ACTION) != 0) {
                    shakeAndVibrate(BottomSheetAuthentication.this);
                }
                return false;
            }
        });

        mpinDigit4.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId & EditorInfo.IME_MASK_ACTION) != 0) {
                    shakeAndVibrate(BottomSheetAuthentication.this);
                }
                return false;
            }
        });

        mpinDigit5.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId & EditorInfo.IME_MASK_ACTION) != 0) {
                    shakeAndVibrate(BottomSheetAuthentication.this);
                }
                return false;
            }
        });


        // Second submit path, with the same six-string choice between submitAuthentication and
        // fetchHashKey as the sixth-box action.
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A null background makes getAlpha throw; the catch below logs the error and
                    // nothing is submitted.
                    Drawable drawable = emptyLayout.getBackground();
                    int alpha = drawable.getAlpha(); // Extract alpha value
                    // Formats the drawable's alpha (0 to 255) as a six-hex-digit string; e.g.
                    // alpha 255 gives "#0000FF" and alpha 0 gives "#000000".
                    String color = String.format("#%06X", (0xFFFFFF & alpha));

                    // Submission or hash fetch runs only when that string differs from "#2B61AB".
                    if (!color.equals("#2B61AB")) {
                        if (!authCodeW.equals("") && !accountKey.equals("") && !authCodeY.equals("") && !authCodeV.equals("") && !authCodeZ.equals("") && !amount.equals("")) {
                            submitAuthentication();
                        } else {
                            fetchHashKey();
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                    Log.e("exception", e.getMessage());
                }

            }
        });

        // Has the same effect as the close icon for the caller, but goes through finishWithError
        // rather than calling the callback and dismiss directly.
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithError("error", "Authentication not completed by customer", "DB035");
            }
        });

        // Returned without focusing any box; the keyboard view and the focus listener on
        // mpinDigit1 handle first input.
        return view;

    }


}
