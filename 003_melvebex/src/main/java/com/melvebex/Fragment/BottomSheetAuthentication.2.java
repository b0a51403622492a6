package com.melvebex.Fragment;

import android.annotation.SuppressLint;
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
import com.melvebex.callbacks.AuthBackspaceListenerC;
import com.melvebex.callbacks.AuthBackspaceListenerD;
import com.melvebex.callbacks.AuthBackspaceListenerE;
import com.melvebex.callbacks.AuthBackspaceListenerF;
import com.melvebex.callbacks.AuthBackspaceListenerG;
import com.melvebex.callbacks.AuthFocusChangeListener;
import com.melvebex.CreateSrActivity;
import com.melvebex.R;
import com.melvebex.Utils.BottomSheetKeyboardView;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomCancelCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Bottom sheet that collects a six-digit PIN through its own keyboard view and then either fetches
 * missing values with fetchHashKey() or submits with submitAuthentication(). For the
 * GENERATE_DEBIT_CARD_PIN and GENERATE_CC_PIN purposes it runs two steps: a PIN step, then an MPIN
 * step.
 */
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {
    /**
     * Empty unless set by the caller or by the CREATE_LRS branch below. Any value other than the
     * two GENERATE_ purposes gives the single-step slide flow.
     */
    public String purpose = "";
    public EditText editBox1, confirmPinEditText, accountNoInput, confirmMpinField, editBox5, amountInput, altPinDigit1, altPinDigit2, altPinDigit3, altPinDigit4, altPinDigit5, altPinDigit6, altPinDigit7, altPinDigit8;
    public TextView labelText1, beneficiaryNameText, titleText, subtitleText;
    public String title = "Authentication";
    public CreateSrActivity createSrActivity;
    public String customerIdValue = "";
    public String cachedStatus = "";
    public String accountKeyValue = "";
    public String accountNumber2 = "";
    public String cardNumber2 = "";
    public String amount = "";
    public LinearLayout layout1, layout2, layout3;
    public ImageView headerIconView;
    public RecyclerView recyclerView;
    public TextView enter6DigitText;
    public LinearLayout pinLayout, formLayout;
    public Bundle arguments;
    public SlideToActView slideToAct;
    public BottomCancelCallBack bottomCancelCallBack;
    public TextView internationalFlagText, budgetFlagText, atmIntLimitText, amountText, posIntLimitText, dateText, ecomDomLimitText, ecomIntLimitText, contactlessDomLimitText, contactlessIntLimitText;
    public boolean allFieldsFilled = false;
    public TextView confirmPinErrorText;
    public BottomSheetKeyboardView keyboardView;
    public RelativeLayout topMpinLayout, bottomRelativeLayout;
    public EditText[] editTexts;
    public boolean isCreateSrFlow;
    public LinearLayout restrictionsLayout, posLayout, atmLayout, ecomLayout, contactlessLayout;
    public View divider1, atmRestrictionDivider, divider3, contactlessRestrictionDivider;
    public TextView domPosFlagText, domPosTxnText, infoText3, infoText4, atmPrimaryStatus, atmDomSingleTxnLimitText, atmIntFlagText, atmIntTxnText, domEcomFlagText, domEcomTxnText, ecomIntFlagText, ecomIntTxnText, contactlessPrimaryStatus, contactlessDomSingleTxnLimitText, contactIntFlagText, contactIntTxnText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keep the PIN screen out of screenshots and screen recordings
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        View view = inflater.inflate(R.layout.bottom_sheet_authentication, container, false);

        // The back key and outside taps do not close the sheet. It leaves only through the cross
        // or the "No" layout.
        setCancelable(false);

        labelText1 = view.findViewById(R.id.txttxnType);
        beneficiaryNameText = view.findViewById(R.id.txtbeneficaryName);
        TextView headerText = view.findViewById(R.id.txtHeaderText);
        TextView accountNumberText = view.findViewById(R.id.txtaccountNumber);
        TextView ifscNumberText = view.findViewById(R.id.txtIFSCNumber);
        titleText = view.findViewById(R.id.txtHeaderTittle);
        subtitleText = view.findViewById(R.id.txtcardnumber);
        TextView accountNoText = view.findViewById(R.id.txtacno);
        TextView ifscCodeText = view.findViewById(R.id.txtifsc);
        headerIconView = view.findViewById(R.id.imgvector);
        LinearLayout transactionTypeLayout = view.findViewById(R.id.lnrtransaction_type);
        LinearLayout viewDetailsLayout = view.findViewById(R.id.lnrviewdetailstext);
        topMpinLayout = view.findViewById(R.id.rlttopmpin);
        bottomRelativeLayout = view.findViewById(R.id.rltDummy);
        layout1 = view.findViewById(R.id.lnrNo);
        layout3 = view.findViewById(R.id.btnProcced);
        editBox1 = view.findViewById(R.id.edit_box1);
        confirmPinEditText = view.findViewById(R.id.edit_box2);
        accountNoInput = view.findViewById(R.id.edit_box3);
        confirmMpinField = view.findViewById(R.id.edit_box4);
        editBox5 = view.findViewById(R.id.edit_box5);
        amountInput = view.findViewById(R.id.edit_box6);
        altPinDigit1 = view.findViewById(R.id.edit_box7);
        altPinDigit2 = view.findViewById(R.id.edit_box8);
        altPinDigit3 = view.findViewById(R.id.edit_box9);
        altPinDigit4 = view.findViewById(R.id.edit_box10);
        altPinDigit5 = view.findViewById(R.id.edit_box11);
        altPinDigit6 = view.findViewById(R.id.edit_box12);
        altPinDigit7 = view.findViewById(R.id.edit_box13);
        altPinDigit8 = view.findViewById(R.id.edit_box14);

        recyclerView = view.findViewById(R.id.rcydetails);
        enter6DigitText = view.findViewById(R.id.txtenter6digit);
        TextView cancelText = view.findViewById(R.id.txtcancel);
        TextView showText = view.findViewById(R.id.txtshow);
        pinLayout = view.findViewById(R.id.lnrpin);
        formLayout = view.findViewById(R.id.lnrmpin);
        slideToAct = view.findViewById(R.id.example);
        internationalFlagText = view.findViewById(R.id.txtinternationalFlag);
        budgetFlagText = view.findViewById(R.id.txtBudgetFlag);
        // These fields do not match their ids: atmIntLimitText shows txtATMDomLimit, amountText
        // shows txtATMIntLimit, posIntLimitText shows txtPosDomLimit and dateText shows
        // txtPosIntLimit.
        atmIntLimitText = view.findViewById(R.id.txtATMDomLimit);
        amountText = view.findViewById(R.id.txtATMIntLimit);
        posIntLimitText = view.findViewById(R.id.txtPosDomLimit);
        dateText = view.findViewById(R.id.txtPosIntLimit);
        ecomDomLimitText = view.findViewById(R.id.txtEcomDomLimit);
        ecomIntLimitText = view.findViewById(R.id.txtEcomIntLimit);
        contactlessDomLimitText = view.findViewById(R.id.txtContactlessDomLimit);
        contactlessIntLimitText = view.findViewById(R.id.txtContactlessIntLimit);
        ImageView crossImage = view.findViewById(R.id.img_cross);
        layout2 = view.findViewById(R.id.lnrsetdebitcarddetails);
        LinearLayout layoutShow = view.findViewById(R.id.lnrshow);
        confirmPinErrorText = view.findViewById(R.id.txtconfirm6digitpinerror);

        restrictionsLayout = view.findViewById(R.id.lnr_set_cc_view);
        posLayout = view.findViewById(R.id.lnrpos);
        atmLayout = view.findViewById(R.id.lnrAtm);
        ecomLayout = view.findViewById(R.id.lnrecom);
        contactlessLayout = view.findViewById(R.id.lnrcontactless);
        divider1 = view.findViewById(R.id.viewpos);
        atmRestrictionDivider = view.findViewById(R.id.viewAtm);
        divider3 = view.findViewById(R.id.viewecom);
        contactlessRestrictionDivider = view.findViewById(R.id.viewcontact);
        domPosFlagText = view.findViewById(R.id.txtDomPosFlag);
        domPosTxnText = view.findViewById(R.id.txtDomPosTxn);
        infoText3 = view.findViewById(R.id.txtPosIntFlag);
        infoText4 = view.findViewById(R.id.txtPosIntTxn);
        atmPrimaryStatus = view.findViewById(R.id.txtDomAtmFlag);
        atmDomSingleTxnLimitText = view.findViewById(R.id.txtDomAtmTxn);
        atmIntFlagText = view.findViewById(R.id.txtAtmIntFlag);
        atmIntTxnText = view.findViewById(R.id.txtAtmIntTxn);
        domEcomFlagText = view.findViewById(R.id.txtDomEcomFlag);
        domEcomTxnText = view.findViewById(R.id.txtDomEcomTxn);
        ecomIntFlagText = view.findViewById(R.id.txtEcomIntFlag);
        ecomIntTxnText = view.findViewById(R.id.txtEcomIntTxn);
        contactlessPrimaryStatus = view.findViewById(R.id.txtDomContactFlag);
        contactlessDomSingleTxnLimitText = view.findViewById(R.id.txtDomContactTxn);
        contactIntFlagText = view.findViewById(R.id.txtContactIntFlag);
        contactIntTxnText = view.findViewById(R.id.txtContactIntTxn);

        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String formattedDate = dateFormat.format(new Date());

        arguments = getArguments();
        slideToAct.setDuplicateParentStateEnabled(true);
        // The slider starts locked and in the disabled colour. The MPIN step puts it back into
        // this same state.
        slideToAct.setLocked(true);
        slideToAct.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));

        crossImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (bottomCancelCallBack != null) {
                    // A null callback only skips the report. The sheet is dismissed either way.
                    bottomCancelCallBack.getBottomCallBack("error", "Authentication not completed by customer", "DB035");
                }
                dismiss();
            }
        });
        slideToAct.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(@NonNull SlideToActView slideToActView) {
                String pinString;
                // First slide with pinLayout visible: switch to the MPIN form. Second slide:
                // submit the entered digits.
                if (purpose.equals("GENERATE_DEBIT_CARD_PIN") || purpose.equals("GENERATE_CC_PIN")) {
                    if (pinLayout.getVisibility() == View.VISIBLE) {
                        // Move from the PIN step to the MPIN step and lock the slider again
                        editBox1.setText("");
                        slideTransition(pinLayout, formLayout);
                        // Resets the slider without animation so it can be slid again on the MPIN
                        // step.
                        slideToActView.setCompleted(false, false);
                        slideToActView.setLocked(true);
                        slideToActView.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
                        slideToActView.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
                        // The keyboard is rebound in "setmpin" mode so keys go to the MPIN form
                        // instead of the PIN row.
                        keyboardView.setBottomSheetAuthenticationEditTextArray(editTexts, "setmpin", formLayout, pinLayout, BottomSheetAuthentication.this);
                        keyboardView.getLayouts(topMpinLayout, bottomRelativeLayout, bottomRelativeLayout);
                    } else {
                        // The six boxes are expected to hold one digit each, e.g.
                        // "1","2","3","4","5","6" give "123456". In this branch a shorter string
                        // does nothing and shows no toast.
                        pinString = editBox1.getText().toString() + confirmPinEditText.getText().toString() + accountNoInput.getText().toString() + confirmMpinField.getText().toString() + editBox5.getText().toString() + amountInput.getText().toString();
                        if (pinString.length() == 6) {
                            // If any cached value is still empty, fetchHashKey() runs before
                            // submitting. The same six-field check appears in the editor action
                            // and the proceed click, so all copies must change together.
                            if (cachedStatus.equals("") || accountKeyValue.equals("") || accountNumber2.equals("") || customerIdValue.equals("") || cardNumber2.equals("") || amount.equals("")) {
                                fetchHashKey();
                            } else {
                                submitAuthentication();
                            }
                        }
                    }
                } else {
                    String amountString = editBox1.getText().toString() + confirmPinEditText.getText().toString() + accountNoInput.getText().toString() + confirmMpinField.getText().toString() + editBox5.getText().toString() + amountInput.getText().toString();
                    if (amountString.length() == 6) {
                        if (cachedStatus.equals("") || accountKeyValue.equals("") || accountNumber2.equals("") || customerIdValue.equals("") || cardNumber2.equals("") || amount.equals("")) {
                            fetchHashKey();
                        } else {
                            submitAuthentication();
                        }
                    } else {
                        Toast.makeText(getContext(), getString(R.string.Please_Enter_6_Digit_PIN_tpt), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        slideToAct.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the slider cannot be dragged while
                // allFieldsFilled is false.
                return !allFieldsFilled;
            }
        });

        // Only editBox1 and altPinDigit1 start enabled, so entry begins at the first box of each
        // row. altPinDigit7 and altPinDigit8 keep their layout state.
        confirmPinEditText.setEnabled(false);
        accountNoInput.setEnabled(false);
        confirmMpinField.setEnabled(false);
        editBox5.setEnabled(false);
        amountInput.setEnabled(false);
        altPinDigit2.setEnabled(false);
        altPinDigit3.setEnabled(false);
        altPinDigit4.setEnabled(false);
        altPinDigit5.setEnabled(false);
        altPinDigit6.setEnabled(false);

        // altPinDigit7 and altPinDigit8 are not touched here.
        editBox1.setCursorVisible(false);
        confirmPinEditText.setCursorVisible(false);
        accountNoInput.setCursorVisible(false);
        confirmMpinField.setCursorVisible(false);
        editBox5.setCursorVisible(false);
        amountInput.setCursorVisible(false);
        altPinDigit1.setCursorVisible(false);
        altPinDigit2.setCursorVisible(false);
        altPinDigit3.setCursorVisible(false);
        altPinDigit4.setCursorVisible(false);
        altPinDigit5.setCursorVisible(false);
        altPinDigit6.setCursorVisible(false);

        try {
            // A null arguments Bundle or a missing "authenticationPurpose" throws here. The catch
            // then takes the same path as any non-CREATE_LRS purpose.
            if (arguments.getString("authenticationPurpose").equals("CREATE_LRS")) {
                // isCreateSrFlow is not assigned in this method, so it must be set before the view
                // is created. Otherwise it reads false.
                if (isCreateSrFlow) {
                    purpose = arguments.getString("authenticationPurpose");
                    // The host must be a CreateSrActivity. A ClassCastException lands in the
                    // catch, which runs validateInputs() and startBackgroundTask().
                    createSrActivity = (CreateSrActivity) getActivity();
                    startBackgroundTask();
                    titleText.setText("");
                } else {
                    validateInputs();
                }
            } else {
                validateInputs();
                startBackgroundTask();
            }
        } catch (Exception e) {
            validateInputs();
            startBackgroundTask();
        }
        // Array order is the order the keyboard fills boxes. It must be built before the keyboard
        // receives it below, and the slide listener passes this same array again.
        editTexts = new EditText[]{editBox1, confirmPinEditText, accountNoInput, confirmMpinField, editBox5, amountInput, altPinDigit1, altPinDigit2, altPinDigit3, altPinDigit4, altPinDigit5, altPinDigit6, altPinDigit7, altPinDigit8};

        // editBox1 gets a focus listener. Boxes two to six each get their own backspace key
        // listener.
        editBox1.setOnFocusChangeListener(new AuthFocusChangeListener(this));
        confirmPinEditText.setOnKeyListener(new AuthBackspaceListenerC(this));
        accountNoInput.setOnKeyListener(new AuthBackspaceListenerD(this));
        confirmMpinField.setOnKeyListener(new AuthBackspaceListenerE(this));
        editBox5.setOnKeyListener(new AuthBackspaceListenerF(this));
        amountInput.setOnKeyListener(new AuthBackspaceListenerG(this));
        keyboardView = view.findViewById(R.id.keyboard);
        editBox1.setTextIsSelectable(true);

        // The custom keyboard types into the boxes instead of the system keyboard
        InputConnection ic;
        // All keyboard input goes through editBox1's input connection.
        ic = editBox1.onCreateInputConnection(new EditorInfo());
        keyboardView.setInputConnection(ic);
        keyboardView.setInItListner(this);
        keyboardView.setBottomSheetAuthenticationEditTextArray(editTexts, title, formLayout, pinLayout, this);
        // Keeps the system keyboard from opening over the custom one.
        editBox1.setShowSoftInputOnFocus(false);

        layoutShow.setOnClickListener(new PinRevealClickListener(this));

        amountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Any IME action counts, such as done, next or go. An unspecified action (0) is
                // ignored.
                if ((i & EditorInfo.IME_MASK_ACTION) != 0) {
                    // Only the sixth box is checked before submitting. The other five are not.
                    if (!amountInput.getText().toString().equals("")) {
                        if (cachedStatus.equals("") || accountKeyValue.equals("") || accountNumber2.equals("") || customerIdValue.equals("") || cardNumber2.equals("") || amount.equals("")) {
                            fetchHashKey();
                        } else {
                            submitAuthentication();
                        }
                        // Consumes the action only when a submit or fetch was started. Every other
                        // path returns false and leaves default handling in place.
                        return true;
                    } else {
                        shakeAndVibrate(BottomSheetAuthentication.this);
                    }
                }
                return false;
            }
        });

        editBox1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if ((i & EditorInfo.IME_MASK_ACTION) != 0) {
                    // An editor action on any box before the last cannot submit. It only shakes
                    // and vibrates to signal that the PIN is incomplete.
                    shakeAndVibrate(BottomSheetAuthentication.this);
                }
                return false;
            }
        });

        confirmPinEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if ((i & EditorInfo.IME_MASK_ACTION) != 0) {
                    shakeAndVibrate(BottomSheetAuthentication.this);
                }
                return false;
            }
        });
        accountNoInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if ((i & EditorInfo.IME_MASK_ACTION) != 0) {
                    shakeAndVibrate(BottomSheetAuthentication.this);
                }
                return false;
            }
        });
        confirmMpinField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if ((i & EditorInfo.IME_MASK_ACTION) != 0) {
                    shakeAndVibrate(BottomSheetAuthentication.this);
                }
                return false;
            }
        });
        editBox5.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if ((i & EditorInfo.IME_MASK_ACTION) != 0) {
                    shakeAndVibrate(BottomSheetAuthentication.this);
                }
                return false;
            }
        });
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // getAlpha() returns 0 to 255 and is printed as six hex digits. For example,
                    // 255 gives "#0000FF" and 128 gives "#000080".
                    int colorInt = layout3.getBackground().getAlpha();
                    String hexColor = String.format("#%06X", (0xFFFFFF & colorInt));
                    if (!hexColor.equals("#2B61AB")) {
                        if (cachedStatus.equals("") || accountKeyValue.equals("") || accountNumber2.equals("") || customerIdValue.equals("") || cardNumber2.equals("") || amount.equals("")) {
                            fetchHashKey();
                        } else {
                            submitAuthentication();
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the check or the submit is logged and the click is
                    // dropped.
                    e.getMessage();
                    Log.e("exception", e.getMessage());

                }
            }
        });
        layout1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reports the same "error" / "Authentication not completed by customer" / "DB035"
                // triple as the cross, but through sendResultToCaller instead of
                // bottomCancelCallBack.
                String errorCode2 = "error";
                String errorMessage = "Authentication not completed by customer";
                String errorCode = "DB035";
                sendResultToCaller(errorCode2, errorMessage, errorCode);
            }
        });

        return view;
    }

}
