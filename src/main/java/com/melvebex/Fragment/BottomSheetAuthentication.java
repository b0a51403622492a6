package com.melvebex.Fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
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
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melvebex.Adapter.BottomPartnerDetailsAdapter;
import com.melvebex.Adapter.PartnerDetailsAdapter;
import com.melvebex.CreateSrActivity;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.Modules.PartnerDetailsModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.R;
import com.melvebex.ServiceCallBack;
import com.melvebex.Utils.AadharAuthGenrator;
import com.melvebex.Utils.BottomSheetKeyboardView;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.PinEncryption;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.callbacks.AadhaarAuthCallback;
import com.melvebex.callbacks.AuthAccountNoBackspaceListener;
import com.melvebex.callbacks.AuthAmountBackspaceListener;
import com.melvebex.callbacks.AuthBox5BackspaceListener;
import com.melvebex.callbacks.AuthConfirmMpinBackspaceListener;
import com.melvebex.callbacks.AuthConfirmPinBackspaceListener;
import com.melvebex.callbacks.AuthFocusChangeListener;
import com.melvebex.interfaces.AuthenticationCallBack;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomCancelCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import com.melvebex.interfaces.LRSCallback;
import com.ncorti.slidetoact.SlideToActView;
import com.quavero.BottomSheetTextUtils;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("deprecation")
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {

    /**
     * Set from the authenticationPurpose argument by configureForPurpose, or directly in the LRS
     * branch of onCreateView. Every later branch compares it with exact, case-sensitive literals.
     * While it is still empty, any callback takes the non-PIN paths and matches no metadata
     * layout.
     */
    public String purpose = "";
    /**
     * The six MPIN boxes. submitAuthentication trims each one and joins them in this order to form
     * the MPIN, and editBox1 alone supplies the input connection that the custom keyboard types
     * into.
     */
    public EditText editBox1, editBox2, editBox3, editBox4, editBox5, editBox6;
    /**
     * Eight boxes for a new card PIN. Digits 1 to 4 hold the PIN and digits 5 to 8 its
     * confirmation, and getkeyboardCallBack compares the two halves. Only digits 1 to 4 feed the
     * card pin block in submitAuthentication.
     */
    public EditText altPinDigit1, altPinDigit2, altPinDigit3, altPinDigit4, altPinDigit5, altPinDigit6, altPinDigit7, altPinDigit8;
    public TextView labelText1, beneficiaryNameText, titleText, subtitleText;
    /**
     * Passed to the keyboard view as its mode string in onCreateView. The two PIN-generation
     * branches of configureForPurpose replace this default with the purpose name, and that change
     * reaches the keyboard only because configureForPurpose runs before the keyboard is wired.
     */
    public String title = "Authentication";
    /**
     * Set only in the LRS branch of onCreateView, by casting the host activity.
     * submitAuthentication reads the remittance fields from it when the purpose is CREATE_LRS, so
     * it must be non-null on that path.
     */
    public CreateSrActivity createSrActivity;
    /**
     * Server reference from the key response. It opens the pin block text, sits in most metadata
     * layouts and is sent as ypp_request_number. An empty value sends the submit paths to
     * fetchHashKey first.
     */
    public String yppRefNum = "";

    /**
     * This field and the five after it stay empty until fetchHashKey stores a successful key
     * response. Each submit point checks whether any of them is still empty to decide between
     * fetching and submitting. hashKey is passed with the MPIN to PinEncryption.getMpinHash.
     */
    public String hashKey = "";
    /**
     * Passed to generateEncryptedRequestBody, which builds the final encrypted body from
     * requestBody.
     */
    public String certificate = "";
    /**
     * Holds an expiry time in yyyy-MM-dd'T'HH:mm:ss form, not an account number.
     * submitAuthentication parses it and refuses with DB038 unless it is strictly later than the
     * current time.
     */
    public String accountNumber2 = "";
    /**
     * Key for encryptnewPinBlock. fetchHashKey first stores the general key, then replaces it with
     * the card key for the fixed list of credit card purposes.
     */
    public String pinBlockKey = "";
    /**
     * Holds the validity time that belongs to pinBlockKey, in the same yyyy-MM-dd'T'HH:mm:ss form
     * as accountNumber2. It too must lie in the future for submitAuthentication to go on.
     */
    public String amount = "";
    /**
     * Filled only for CC_TXN_EMI_CONVERSION. encryptMpin builds its RSA public key from this text
     * and accepts it only while ccEmiMpinLocalTime is later than the current time.
     */
    public String ccEmiMpinPubCert = "";
    public String ccEmiMpinLocalTime = "";
    public LinearLayout noLayout, debitCardDetailsLayout, proceedLayout;
    public ImageView headerIconView;
    public RecyclerView recyclerView;
    public TextView enter6DigitText;
    /**
     * Loader handles from SDKCustomLoader.getInstance(). consentLoader is shown and hidden around
     * requestSetPinReference.
     */
    public SDKCustomLoader consentLoader = SDKCustomLoader.getInstance();
    public SDKCustomLoader accountLoader = SDKCustomLoader.getInstance();

    public int passwordTextSize = 45;
    public int plainTextSize = 14;
    public LinearLayout pinLayout;
    public LinearLayout formLayout;
    /**
     * Copied from getArguments() in onCreateView before any validation runs. Nearly every method
     * dereferences it without a null check, so a sheet shown with no arguments fails inside
     * validateInputs and is reported from there.
     */
    public Bundle arguments;
    public SlideToActView slideToAct;
    /**
     * Receives every result outside the LRS flow, both the final encrypted body and all errors.
     * sendResultToCaller and submitAuthentication call it without a null check.
     */
    public AuthenticationCallBack authenticationCallBack;
    /**
     * Called only by the close icon, which checks it for null first. The constructor without this
     * parameter leaves it null.
     */
    public BottomCancelCallBack bottomCancelCallback;
    public TextView internationalFlagText, budgetFlagText, atmIntLimitText, atmDomLimitText;
    public TextView posIntLimitText, posDomLimitText, ecomDomLimitText;
    public TextView ecomIntLimitText, contactlessDomLimitText;
    public TextView contactlessIntLimitText;

    /**
     * Holds the setPinRefNumber that decryptTransactionMetadata takes out of yppMetadata. The two
     * PIN-generation branches of submitAuthentication use it as the card side of the card pin
     * block, so it stays empty until the response of requestSetPinReference has been handled.
     */
    public String cardNumber = "";
    /**
     * True only after getkeyboardCallBack has seen every box filled and, for PIN generation, both
     * halves matching. While it is false, the slider's touch listener swallows every touch.
     */
    public boolean allFieldsFilled = false;
    /**
     * Made visible when the new PIN and its confirmation differ, and hidden again whenever the
     * keyboard reports an incomplete entry.
     */
    public TextView confirmPinErrorText;
    public BottomSheetKeyboardView keyboardView;
    public RelativeLayout topMpinLayout;

    public RelativeLayout bottomRelativeLayout;
    /**
     * Fourteen boxes in a fixed order: the six MPIN boxes, then the eight new-PIN boxes. The
     * keyboard view receives this array both at setup and again when the PIN-generation flow moves
     * on to the MPIN step.
     */
    public EditText[] editTexts;
    public LRSCallback lrsCallback;
    /**
     * Set only by the four-argument constructor. When true, sendResultToCaller reports to
     * lrsCallback instead of authenticationCallBack, and onCreateView skips validateInputs for
     * CREATE_LRS.
     */
    public boolean isCreateSrFlow;
    /**
     * Customer id returned with the keys. It is null until fetchHashKey succeeds, and the
     * beneficiary, nominee, debit card and deposit layouts join it into the metadata. The credit
     * card layouts use the customerId argument instead.
     */
    public String sessionCustomerId;
    /**
     * Views of the credit card controls summary. showRestrictionDetails makes each channel's row
     * and divider visible only when at least one of that channel's fields is present.
     */
    public LinearLayout restrictionsLayout;
    public LinearLayout posLayout;
    public LinearLayout atmLayout;
    public LinearLayout ecomLayout;
    public LinearLayout contactlessLayout;
    public View posRestrictionDivider;
    public View atmRestrictionDivider;
    public View ecomRestrictionDivider;
    public View contactlessRestrictionDivider;
    public TextView domPosFlagText;
    public TextView domPosTxnText;
    public TextView posIntFlagText;
    public TextView posIntTxnText;
    public TextView domAtmFlagText;
    public TextView atmDomSingleTxnLimitText;
    public TextView atmIntFlagText;
    public TextView atmIntTxnText;
    public TextView domEcomFlagText;
    public TextView domEcomTxnText;
    public TextView ecomIntFlagText;
    public TextView ecomIntTxnText;
    public TextView domContactFlagText;
    public TextView contactlessDomSingleTxnLimitText;
    public TextView contactIntFlagText;
    public TextView contactIntTxnText;
    /**
     * Row, divider and texts for the digital payment indicator and its spend limit, which
     * showRestrictionDetails fills.
     */
    public LinearLayout dpLayout;
    public View dpDivider;
    public TextView dpStatusText, dpSpendLimitText;
    /**
     * Filled from the response of fetchAccountNumber and copied into every close-deposit row, so
     * showCloseFdDetails and showCloseRdDetails must run after it is set.
     */
    public String accountNumber = "";

    /**
     * Used by the system when it re-creates the fragment.
     */
    public BottomSheetAuthentication() {
    }

    /**
     * Keeps the callback on the instance and also stores it in a static field of ConstantMethods.
     * The context parameter is not kept.
     */
    public BottomSheetAuthentication(Context context, AuthenticationCallBack authenticationCallBack) {
        this.authenticationCallBack = authenticationCallBack;
        ConstantMethods.authenticationCallBack = authenticationCallBack;
    }

    /**
     * Same as the two-argument constructor, and also stores the cancel callback in a static field
     * of ConstantMethods.
     */
    public BottomSheetAuthentication(Context context, AuthenticationCallBack authenticationCallBack, BottomCancelCallBack bottomCancelCallBack) {
        this.authenticationCallBack = authenticationCallBack;
        this.bottomCancelCallback = bottomCancelCallBack;
        ConstantMethods.authenticationCallBack = authenticationCallBack;
        ConstantMethods.bottomCancelCallBack = bottomCancelCallBack;
    }

    /**
     * Builds the LRS variant, in which every result goes through lrsCallback. The static fields of
     * ConstantMethods are left untouched.
     */
    public BottomSheetAuthentication(Context context, LRSCallback lrsCallback, BottomCancelCallBack bottomCancelCallBack, boolean isFromLRS) {
        this.lrsCallback = lrsCallback;
        this.isCreateSrFlow = isFromLRS;
        this.bottomCancelCallback = bottomCancelCallBack;
    }

    /**
     * Builds a 16-digit clear block of "0", the PIN length, the PIN and 'f' padding, and XORs it
     * digit by digit with "0000" followed by characters 4 to 15 of panNumber, giving lowercase
     * hex. For PIN 1234 and panNumber 1111222233334444 the blocks are 041234ffffffffff and
     * 0000122223333444, and the result is 041226dddccccbbb.
     */
    public static String getDebitCardPinBlock(String newPin, String panNumber) {
        String result = "";

        // Construct the first 16 hex digits (Pin block): "0", pin length, pin, padded with 'f'
        String pinStr = newPin;
        // The length is written in decimal, so a four-digit PIN gives the prefix 04 and the block
        // so far is six characters.
        String pinLengthPrefix = "0" + pinStr.length() + newPin;
        // Pads to 16 characters in all, so a four-digit PIN gets ten f characters. Math.max keeps
        // the count at zero for PINs longer than 14 digits.
        String paddingF = new String(new char[Math.max(0, 16 - pinStr.length() - 2)]).replace('\0', 'f');
        String pinBlock = pinLengthPrefix + paddingF;

        // Construct the PAN block (Masked PAN)
        String panPart = panNumber.substring(Math.min(3, panNumber.length()),
                Math.min(15, panNumber.length())); // Extracting middle digits
        // Taking indexes 3 to 14 gives twelve characters from a PAN of 15 or more, which makes
        // this block 16 long. The min calls keep substring in range for short input, but a shorter
        // block then results.
        String panBlock = "0000" + panPart;

        // Convert strings to reverse order for XOR operation
        char[] pinChars = new StringBuilder(pinBlock).reverse().toString().toCharArray();
        // Reversing both strings and prepending each result aligns the blocks at their right ends.
        // If the lengths differ, the loop stops at the shorter one, so the extra leading digits of
        // the longer block never reach the result.
        char[] panChars = new StringBuilder(panBlock).reverse().toString().toCharArray();

        // XOR operation on digits
        for (int i = 0; i < pinChars.length && i < panChars.length; i++) {
            // Each character must be a hex digit; otherwise parseInt throws NumberFormatException,
            // which the caller's catch reports. toHexString of a nibble is always one character,
            // so the result keeps one digit per position.
            int value1 = Integer.parseInt(String.valueOf(pinChars[i]), 16);
            int value2 = Integer.parseInt(String.valueOf(panChars[i]), 16);

            // XOR operation (binary XOR)
            int xorResult = value1 ^ value2;

            // Convert back to hex and append
            result = Integer.toHexString(xorResult) + result;
        }
        return result;
    }

    /**
     * Shakes the enter-digits text sideways in damped steps of 25, 15 and 6 pixels over 500 ms and
     * vibrates for the same 500 ms. The fragment must be attached, because getContext() is
     * dereferenced.
     */
    public static void shakeAndVibrate(BottomSheetAuthentication autFrag) {
        // Shake animation
        ObjectAnimator animator = ObjectAnimator.ofFloat(autFrag.enter6DigitText, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        animator.setDuration(500);
        animator.start();

        Vibrator vibrator = (Vibrator) autFrag.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26, so older devices take the deprecated call that
        // takes only a duration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(500);
        }
    }

    /**
     * Checks that withdrawalMode and reasonCode in TransactionDetails are non-empty and that the
     * customerId argument is numeric, then lists three close-FD rows built from them and
     * accountNumber. Every failure, including a parse error or a missing argument, is reported as
     * DB034.
     */
    public static void showCloseFdDetails(BottomSheetAuthentication autFrag) {
        try {
            JSONObject txnDetailsObj = new JSONObject(autFrag.arguments.getString("TransactionDetails"));

            if (!txnDetailsObj.has("withdrawalMode") || txnDetailsObj.getString("withdrawalMode") == null ||
                    txnDetailsObj.getString("withdrawalMode").equals("") || !txnDetailsObj.has("reasonCode") ||
                    txnDetailsObj.getString("reasonCode") == null || txnDetailsObj.getString("reasonCode").equals("")) {
                autFrag.sendResultToCaller("error", "Invalid transaction details", "DB034");
            } else {
                boolean customerIdValid = ConstantMethods.isNumeric(autFrag.arguments.getString("customerId"));
                if (customerIdValid) {
                    ArrayList<PartnerDetailsModule> detailsModules = new ArrayList<>();
                    autFrag.recyclerView.setVisibility(View.VISIBLE);
                    // The three rows carry the same model values; the adapter receives the mode
                    // string CLOSE_FD together with them.
                    for (int i = 0; i < 3; i++) {
                        PartnerDetailsModule module = new PartnerDetailsModule();
                        module.setWithdrawalMode(txnDetailsObj.getString("withdrawalMode"));
                        module.setReasonCode(txnDetailsObj.getString("reasonCode"));
                        module.setAccountNumber(autFrag.accountNumber);
                        detailsModules.add(module);
                    }

                    PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(detailsModules, autFrag.getContext(), "CLOSE_FD");
                    autFrag.recyclerView.setLayoutManager(new LinearLayoutManager(autFrag.getContext(), LinearLayoutManager.VERTICAL, false));
                    autFrag.recyclerView.setAdapter(adapter);
                } else {
                    autFrag.sendResultToCaller("error", "Invalid transaction details", "DB034");
                }
            }
        } catch (Exception e) {
            autFrag.sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    /**
     * Same checks as showCloseFdDetails. It differs only in building four rows and passing
     * CLOSE_RD to the adapter.
     */
    public static void showCloseRdDetails(BottomSheetAuthentication autFrag) {
        try {
            JSONObject txnDetailsObj = new JSONObject(autFrag.arguments.getString("TransactionDetails"));

            if (!txnDetailsObj.has("withdrawalMode") || txnDetailsObj.getString("withdrawalMode") == null ||
                    txnDetailsObj.getString("withdrawalMode").equals("") || !txnDetailsObj.has("reasonCode") ||
                    txnDetailsObj.getString("reasonCode") == null || txnDetailsObj.getString("reasonCode").equals("")) {
                autFrag.sendResultToCaller("error", "Invalid transaction details", "DB034");
            } else {
                boolean customerIdValid = ConstantMethods.isNumeric(autFrag.arguments.getString("customerId"));
                if (customerIdValid) {
                    ArrayList<PartnerDetailsModule> detailsModules = new ArrayList<>();
                    autFrag.recyclerView.setVisibility(View.VISIBLE);
                    for (int i = 0; i < 4; i++) {
                        PartnerDetailsModule module = new PartnerDetailsModule();
                        module.setWithdrawalMode(txnDetailsObj.getString("withdrawalMode"));
                        module.setReasonCode(txnDetailsObj.getString("reasonCode"));
                        module.setAccountNumber(autFrag.accountNumber);
                        detailsModules.add(module);
                    }

                    PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(detailsModules, autFrag.getContext(), "CLOSE_RD");
                    autFrag.recyclerView.setLayoutManager(new LinearLayoutManager(autFrag.getContext(), LinearLayoutManager.VERTICAL, false));
                    autFrag.recyclerView.setAdapter(adapter);
                } else {
                    autFrag.sendResultToCaller("error", "Invalid transaction details", "DB034");
                }
            }
        } catch (Exception e) {
            autFrag.sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    /**
     * Decrypts the yppMetadata string from TransactionDetails with the key and IV returned by the
     * set-PIN reference call, and stores its setPinRefNumber in cardNumber. If the decrypted JSON
     * lacks that key, cardNumber keeps its value. Base64, decryption and parse failures are all
     * reported as DB011.
     */
    public static void decryptTransactionMetadata(BottomSheetAuthentication autFrag, String metaKey, String iv) {
        try {
            JSONObject txnDetailsObj = new JSONObject(autFrag.arguments.getString("TransactionDetails"));
            String yppMetadata = txnDetailsObj.getString("yppMetadata");
            // metaKey and iv both arrive as Base64 without line breaks and are decoded to raw
            // bytes before the GCM decryption.
            String decryptedString = ConstantMethods.decryptGcmMetadata(yppMetadata, Base64.decode(metaKey, Base64.NO_WRAP), Base64.decode(iv, Base64.NO_WRAP));

            // Try to parse the decryptedString into a JSONObject
            JSONObject metadata = new JSONObject(decryptedString);
            // Only this key is read from the decrypted metadata; any other keys it holds are
            // ignored.
            if (metadata.has("setPinRefNumber")) {
                autFrag.cardNumber = metadata.getString("setPinRefNumber");
            }
        } catch (JSONException ex) {
            ex.getMessage();
            autFrag.sendResultToCaller("error", "Unknown Error - " + ex.getMessage(), "DB011");
        } catch (Exception ex) {
            ex.getMessage();
            autFrag.sendResultToCaller("error", "Unknown Error - " + ex.getMessage(), "DB011");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied here in onCreate, before the dialog is built from it.
        setStyle(STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);
        // A sheet that the system re-creates has no callback to answer, so it closes.
        if (authenticationCallBack == null && lrsCallback == null) {
            dismiss();
        }
    }


    /**
     * Inflates the sheet and locks the slider, then runs validation and the setup for the purpose
     * before wiring the keyboard. That order lets configureForPurpose change title before the
     * keyboard view receives it. setCancelable(false) stops the back key and outside taps from
     * closing the sheet. An error reported during setup dismisses the sheet through
     * sendResultToCaller while this method is still building the view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keep the PIN screen out of screenshots and screen recordings, both the host's window
        // and the sheet's own dialog window
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The layout must contain every id looked up below; a missing one leaves its field null
        // and fails at first use.
        View view = inflater.inflate(R.layout.bottom_sheet_authentication, container, false);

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
        noLayout = view.findViewById(R.id.lnrNo);
        proceedLayout = view.findViewById(R.id.btnProcced);
        editBox1 = view.findViewById(R.id.edit_box1);
        editBox2 = view.findViewById(R.id.edit_box2);
        editBox3 = view.findViewById(R.id.edit_box3);
        editBox4 = view.findViewById(R.id.edit_box4);
        editBox5 = view.findViewById(R.id.edit_box5);
        editBox6 = view.findViewById(R.id.edit_box6);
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
        atmDomLimitText = view.findViewById(R.id.txtATMDomLimit);
        atmIntLimitText = view.findViewById(R.id.txtATMIntLimit);
        posDomLimitText = view.findViewById(R.id.txtPosDomLimit);
        posIntLimitText = view.findViewById(R.id.txtPosIntLimit);
        ecomDomLimitText = view.findViewById(R.id.txtEcomDomLimit);
        ecomIntLimitText = view.findViewById(R.id.txtEcomIntLimit);
        contactlessDomLimitText = view.findViewById(R.id.txtContactlessDomLimit);
        contactlessIntLimitText = view.findViewById(R.id.txtContactlessIntLimit);
        ImageView crossImage = view.findViewById(R.id.img_cross);
        debitCardDetailsLayout = view.findViewById(R.id.lnrsetdebitcarddetails);
        LinearLayout layoutShow = view.findViewById(R.id.lnrshow);
        confirmPinErrorText = view.findViewById(R.id.txtconfirm6digitpinerror);

        restrictionsLayout = view.findViewById(R.id.lnr_set_cc_view);
        posLayout = view.findViewById(R.id.lnrpos);
        atmLayout = view.findViewById(R.id.lnrAtm);
        ecomLayout = view.findViewById(R.id.lnrecom);
        contactlessLayout = view.findViewById(R.id.lnrcontactless);
        posRestrictionDivider = view.findViewById(R.id.viewpos);
        atmRestrictionDivider = view.findViewById(R.id.viewAtm);
        ecomRestrictionDivider = view.findViewById(R.id.viewecom);
        contactlessRestrictionDivider = view.findViewById(R.id.viewcontact);
        domPosFlagText = view.findViewById(R.id.txtDomPosFlag);
        domPosTxnText = view.findViewById(R.id.txtDomPosTxn);
        posIntFlagText = view.findViewById(R.id.txtPosIntFlag);
        posIntTxnText = view.findViewById(R.id.txtPosIntTxn);
        domAtmFlagText = view.findViewById(R.id.txtDomAtmFlag);
        atmDomSingleTxnLimitText = view.findViewById(R.id.txtDomAtmTxn);
        atmIntFlagText = view.findViewById(R.id.txtAtmIntFlag);
        atmIntTxnText = view.findViewById(R.id.txtAtmIntTxn);
        domEcomFlagText = view.findViewById(R.id.txtDomEcomFlag);
        domEcomTxnText = view.findViewById(R.id.txtDomEcomTxn);
        ecomIntFlagText = view.findViewById(R.id.txtEcomIntFlag);
        ecomIntTxnText = view.findViewById(R.id.txtEcomIntTxn);
        domContactFlagText = view.findViewById(R.id.txtDomContactFlag);
        contactlessDomSingleTxnLimitText = view.findViewById(R.id.txtDomContactTxn);
        contactIntFlagText = view.findViewById(R.id.txtContactIntFlag);
        contactIntTxnText = view.findViewById(R.id.txtContactIntTxn);
        dpLayout = view.findViewById(R.id.lnrupi);
        dpDivider = view.findViewById(R.id.viewupi);
        dpStatusText = view.findViewById(R.id.txtDomUpiFlag);
        dpSpendLimitText = view.findViewById(R.id.txtDomUpi);

        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String formattedDate = dateFormat.format(new Date());

        // Must be assigned before the purpose checks below, because every validator and display
        // method reads it.
        arguments = getArguments();
        // The slider starts locked and grey. Only getkeyboardCallBack unlocks it, once the boxes
        // are complete.
        slideToAct.setDuplicateParentStateEnabled(true);
        slideToAct.setLocked(true);
        slideToAct.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));

        // The close icon reports DB035 through the cancel callback only, not through
        // sendResultToCaller, so authenticationCallBack hears nothing from this path. The sheet is
        // dismissed even when no cancel callback was given.
        crossImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (bottomCancelCallback != null) {
                    bottomCancelCallback.getBottomCallBack("error", "Authentication not completed by customer", "DB035");
                }
                dismiss();
            }
        });
        // The two PIN-generation purposes use the slider twice, first on the new-PIN step and then
        // on the MPIN step; every other purpose uses it once. A completed slide never reports an
        // error itself, and every failure comes from fetchHashKey or submitAuthentication.
        slideToAct.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(@NonNull SlideToActView slideToActView) {
                String pinString;
                if (purpose.equals("GENERATE_DEBIT_CARD_PIN") || purpose.equals("GENERATE_CC_PIN")) {
                    if (pinLayout.getVisibility() == View.VISIBLE) {
                        // Move from the PIN step to the MPIN step and lock the slider again
                        editBox1.setText("");
                        // pinLayout slides out to the left and formLayout comes in from the right,
                        // with the timing described at slideTransition.
                        slideTransition(pinLayout, formLayout);
                        // Resets the slider so it can be slid again on the MPIN step (slidetoact
                        // 0.9.0 has no setCompleted(false, false); resetSlider does the same).
                        slideToActView.resetSlider();
                        slideToActView.setLocked(true);
                        slideToActView.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
                        slideToActView.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
                        // Points the keyboard at the same box array again, now in the setmpin
                        // mode, with formLayout and pinLayout passed in the reverse order from the
                        // first call. Both layout arguments after that are bottomRelativeLayout.
                        keyboardView.setBottomSheetAuthenticationEditTextArray(editTexts, "setmpin", formLayout, pinLayout, BottomSheetAuthentication.this);
                        keyboardView.getLayouts(topMpinLayout, bottomRelativeLayout, bottomRelativeLayout);
                    } else {
                        // On the MPIN step the six boxes are joined. A result shorter than six
                        // characters means a box is still empty, and the slide then does nothing,
                        // with no message.
                        pinString = editBox1.getText().toString() + editBox2.getText().toString() + editBox3.getText().toString() + editBox4.getText().toString() + editBox5.getText().toString() + editBox6.getText().toString();
                        if (pinString.length() == 6) {
                            // An empty key field means no usable key response is cached yet.
                            // fetchHashKey then requests the keys and calls submitAuthentication
                            // itself on success; otherwise the cached keys are reused. The same
                            // six-field test recurs at every submit point in this class.
                            if (hashKey.equals("") || certificate.equals("") || accountNumber2.equals("") || yppRefNum.equals("") || pinBlockKey.equals("") || amount.equals("")) {
                                fetchHashKey();
                            } else {
                                submitAuthentication();
                            }
                        }
                    }
                } else {
                    // Purposes other than PIN generation go straight to the MPIN check. An
                    // incomplete entry shows a toast here instead of submitting.
                    String mpinString = editBox1.getText().toString() + editBox2.getText().toString() + editBox3.getText().toString() + editBox4.getText().toString() + editBox5.getText().toString() + editBox6.getText().toString();
                    if (mpinString.length() == 6) {
                        if (hashKey.equals("") || certificate.equals("") || accountNumber2.equals("") || yppRefNum.equals("") || pinBlockKey.equals("") || amount.equals("")) {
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

        // Returning true consumes the touch, so the slider cannot be dragged until allFieldsFilled
        // is set.
        slideToAct.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !allFieldsFilled;
            }
        });

        // editBox1 and altPinDigit1 stay enabled, while the next five boxes of each group start
        // disabled. Every box in both groups also hides its cursor.
        editBox2.setEnabled(false);
        editBox3.setEnabled(false);
        editBox4.setEnabled(false);
        editBox5.setEnabled(false);
        editBox6.setEnabled(false);
        altPinDigit2.setEnabled(false);
        altPinDigit3.setEnabled(false);
        altPinDigit4.setEnabled(false);
        altPinDigit5.setEnabled(false);
        altPinDigit6.setEnabled(false);

        editBox1.setCursorVisible(false);
        editBox2.setCursorVisible(false);
        editBox3.setCursorVisible(false);
        editBox4.setCursorVisible(false);
        editBox5.setCursorVisible(false);
        editBox6.setCursorVisible(false);
        altPinDigit1.setCursorVisible(false);
        altPinDigit2.setCursorVisible(false);
        altPinDigit3.setCursorVisible(false);
        altPinDigit4.setCursorVisible(false);
        altPinDigit5.setCursorVisible(false);
        altPinDigit6.setCursorVisible(false);

        // CREATE_LRS in the LRS flow skips validateInputs, takes the purpose directly and casts
        // the host to CreateSrActivity, so the sheet must be shown from that activity. CREATE_LRS
        // outside that flow is validated and then forwarded to CreateSrActivity by
        // configureForPurpose, with no key prefetch. Every other purpose is validated and starts
        // the prefetch.
        try {
            if (arguments.getString("authenticationPurpose").equals("CREATE_LRS")) {
                if (isCreateSrFlow) {
                    purpose = arguments.getString("authenticationPurpose");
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
        // Built after the purpose setup, so only the keyboard wiring and the later callbacks see
        // this array.
        editTexts = new EditText[]{editBox1, editBox2, editBox3, editBox4, editBox5, editBox6, altPinDigit1, altPinDigit2, altPinDigit3, altPinDigit4, altPinDigit5, altPinDigit6, altPinDigit7, altPinDigit8};

        editBox1.setOnFocusChangeListener(new AuthFocusChangeListener(this));
        editBox2.setOnKeyListener(new AuthConfirmPinBackspaceListener(this));
        editBox3.setOnKeyListener(new AuthAccountNoBackspaceListener(this));
        editBox4.setOnKeyListener(new AuthConfirmMpinBackspaceListener(this));
        editBox5.setOnKeyListener(new AuthBox5BackspaceListener(this));
        editBox6.setOnKeyListener(new AuthAmountBackspaceListener(this));
        keyboardView = view.findViewById(R.id.keyboard);
        editBox1.setTextIsSelectable(true);

        // The custom keyboard types into the boxes instead of the system keyboard
        InputConnection ic;
        // The keyboard writes into editBox1's input connection, created with an empty EditorInfo.
        ic = editBox1.onCreateInputConnection(new EditorInfo());
        keyboardView.setInputConnection(ic);
        // This sheet becomes the keyboard's listener. getDonekeyboardCallBack and
        // getkeyboardCallBack below are the listener methods it overrides.
        keyboardView.setInItListner(this);
        keyboardView.setBottomSheetAuthenticationEditTextArray(editTexts, title, formLayout, pinLayout, this);
        // Keeps the system keyboard from opening when editBox1 gains focus, leaving only the
        // custom keyboard.
        editBox1.setShowSoftInputOnFocus(false);

        layoutShow.setOnClickListener(new PinRevealClickListener(this));

        // Only the last MPIN box can submit from an editor action. An empty box shakes and
        // vibrates instead, and returning true marks the action as handled only when a submit
        // started.
        editBox6.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Any action id with a bit inside IME_MASK_ACTION counts. IME_ACTION_UNSPECIFIED
                // is zero and is ignored.
                if ((i & EditorInfo.IME_MASK_ACTION) != 0) {
                    if (!editBox6.getText().toString().equals("")) {
                        if (hashKey.equals("") || certificate.equals("") || accountNumber2.equals("") || yppRefNum.equals("") || pinBlockKey.equals("") || amount.equals("")) {
                            fetchHashKey();
                        } else {
                            submitAuthentication();
                        }
                        return true;
                    } else {
                        shakeAndVibrate(BottomSheetAuthentication.this);
                    }
                }
                return false;
            }
        });

        // Editor actions on editBox1 never submit. They shake and vibrate, then return false so
        // the default handling still runs.
        editBox1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if ((i & EditorInfo.IME_MASK_ACTION) != 0) {
                    shakeAndVibrate(BottomSheetAuthentication.this);
                }
                return false;
            }
        });

        // Boxes 2 to 5 repeat editBox1's handler: shake, vibrate and return false.
        editBox2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if ((i & EditorInfo.IME_MASK_ACTION) != 0) {
                    shakeAndVibrate(BottomSheetAuthentication.this);
                }
                return false;
            }
        });
        editBox3.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if ((i & EditorInfo.IME_MASK_ACTION) != 0) {
                    shakeAndVibrate(BottomSheetAuthentication.this);
                }
                return false;
            }
        });
        editBox4.setOnEditorActionListener(new TextView.OnEditorActionListener() {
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
        // Takes the fetch-or-submit path unless the background's alpha, formatted as a six-digit
        // hex string, equals #2B61AB. Exceptions, such as a missing background drawable, are only
        // logged.
        proceedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int colorInt = proceedLayout.getBackground().getAlpha();
                    String hexColor = String.format("#%06X", (0xFFFFFF & colorInt));
                    if (!hexColor.equals("#2B61AB")) {
                        if (hashKey.equals("") || certificate.equals("") || accountNumber2.equals("") || yppRefNum.equals("") || pinBlockKey.equals("") || amount.equals("")) {
                            fetchHashKey();
                        } else {
                            submitAuthentication();
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                    Log.e("exception", e.getMessage());

                }
            }
        });
        noLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reports the same "error" / "Authentication not completed by customer" / "DB035"
                // triple as the cross, but through sendResultToCaller instead of
                // bottomCancelCallback.
                sendResultToCaller("error", "Authentication not completed by customer", "DB035");
            }
        });

        return view;
    }

    /**
     * Turns each byte into two uppercase hex characters, high nibble first. Masking with 0xFF maps
     * negative bytes into 0 to 255, so the byte -1 becomes FF. sha512 lowercases the result.
     */
    public String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }



    //    ===================Authentication Fragment Listener/ Confirmation PIN===================================
    @Override
    public void getDonekeyboardCallBack() {
        // Runs when the keyboard's done key fires, and needs all six MPIN boxes filled first, else
        // a toast is shown. For PIN generation with formLayout visible it slides over to
        // pinLayout. On the PIN step it submits only if new-PIN boxes 1 to 6 hold six characters,
        // else it shows the confirmation error. Other purposes submit directly.
        if((editBox1.getText().toString()+editBox2.getText().toString()+editBox3.getText().toString()+editBox4.getText().toString()+editBox5.getText().toString()+editBox6.getText().toString()).length() ==6){
            if (purpose.equals("GENERATE_DEBIT_CARD_PIN") || purpose.equals("GENERATE_CC_PIN")) {
                if (formLayout.getVisibility() == View.VISIBLE) {
                    slideTransition(formLayout, pinLayout);
                } else if ((altPinDigit1.getText().toString() + altPinDigit2.getText().toString() +
                        altPinDigit3.getText().toString() + altPinDigit4.getText().toString() +
                        altPinDigit5.getText().toString() + altPinDigit6.getText().toString()).length() == 6) {
                    if (hashKey.equals("") || certificate.equals("") || accountNumber2.equals("") || yppRefNum.equals("") || pinBlockKey.equals("") || amount.equals("")) {
                        fetchHashKey();
                    } else {
                        submitAuthentication();
                    }
                } else {
                    confirmPinErrorText.setVisibility(View.VISIBLE);
                }
            } else {
                if (hashKey.equals("") || certificate.equals("") || accountNumber2.equals("") || yppRefNum.equals("") || pinBlockKey.equals("") || amount.equals("")) {
                    fetchHashKey();
                } else {
                    submitAuthentication();
                }
            }
        }else{
            Toast.makeText(getContext(), getString(R.string.Please_Enter_6_Digit_PIN_tpt), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getkeyboardCallBack(boolean isAllFileld) {
        // The keyboard passes true once every box is filled and false otherwise. The two
        // setLocked(false) calls here are the only places the slider is unlocked.
        if (isAllFileld) {
            if (purpose.equals("GENERATE_DEBIT_CARD_PIN") || purpose.equals("GENERATE_CC_PIN")) {
                // part1 is the new PIN and part2 its repeat, each with its boxes trimmed. For 1234
                // and 1243 they differ, so the error text appears and the slider keeps whatever
                // lock state it had.
                String part1 = (altPinDigit1.getText().toString().trim() + altPinDigit2.getText().toString().trim() +
                        altPinDigit3.getText().toString().trim() + altPinDigit4.getText().toString().trim());

                String part2 = (altPinDigit5.getText().toString().trim() + altPinDigit6.getText().toString().trim() +
                        altPinDigit7.getText().toString().trim() + altPinDigit8.getText().toString().trim());

                if (part1.equals(part2)) {
                    slideToAct.setLocked(false);
                    slideToAct.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                    slideToAct.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                    allFieldsFilled = true;
                } else {
                    confirmPinErrorText.setVisibility(View.VISIBLE);
                }
            } else {
                // Purposes other than PIN generation need no confirmation, so a complete MPIN
                // alone unlocks the slider and turns it the active colour.
                slideToAct.setLocked(false);
                slideToAct.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                slideToAct.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                allFieldsFilled = true;
            }
        } else {
            // An incomplete entry hides the mismatch error, clears allFieldsFilled and relocks the
            // slider, so the touch listener again blocks dragging.
            confirmPinErrorText.setVisibility(View.INVISIBLE);
            allFieldsFilled = false;
            slideToAct.setLocked(true);
            slideToAct.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
            slideToAct.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
        }
    }

    @Override
    public void getAuthenticationMpin(String enterMpin) {
        // Takes the same fetch-or-submit path as the slider. submitAuthentication reads the digits
        // from the six boxes, not from the argument.
        if (hashKey.equals("") || certificate.equals("") || accountNumber2.equals("") || yppRefNum.equals("") || pinBlockKey.equals("") || amount.equals("")) {
            fetchHashKey();
        } else {
            submitAuthentication();
        }
    }

    /**
     * Builds the clear block "0", PIN length, PIN, padded with uppercase F to 16 characters, and
     * XORs it with cardNumber through xorHex. PIN 1234 gives 041234FFFFFFFFFF. cardNumber must
     * supply at least 16 hex digits, because xorHex reads as many digits from it as the first
     * block has.
     */
    public String generateCreditCardPinBlock(String pin, String cardNumber) throws Exception {

        // Construct the Clear PIN Block (16 hex digits)
        String prefix = "0";

        // %d writes the length in decimal, so four digits give 04 after the prefix.
        String clearPinBlock = String.format("%s%d%s", prefix, pin.length(), pin);

        // Appends one F at a time until the block is exactly 16 characters long, so a four-digit
        // PIN gets ten.
        while (clearPinBlock.length() != 16) {
            clearPinBlock = clearPinBlock + "F";
        }

        return xorHex(clearPinBlock, cardNumber);
    }

    /**
     * Returns true only for a real calendar date in dd-MM-yyyy; null and any other shape return
     * false. The regex checks the shape and the day and month ranges, and strict parsing then
     * rejects days a month does not have. A 31st of February matches the pattern but fails the
     * parse.
     */
    public Boolean checkDateFormat(String date) {
        if (date != null) {
            // Regular expression for DD-MM-YYYY format
            String regex = "^(1[0-9]|0[1-9]|3[0-1]|2[0-9])-(0[1-9]|1[0-2])-[0-9]{4}$";
            if (date.matches(regex)) {
                String DATE_FORMAT = "dd-MM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
                // Non-lenient parsing turns an out-of-range day into ParseException instead of
                // rolling it into the next month.
                sdf.setLenient(false);
                try {
                    sdf.parse(date);
                    return true;
                } catch (ParseException ex) {
                    return false;
                }
            } else return false;
        } else return false;
    }








    /**
     * Starts HashKeyTask, which sends the key request from a background thread as soon as the
     * sheet opens. Its response goes to an AadhaarAuthCallback built with this sheet, not to
     * fetchHashKey's handler.
     */
    public final void startBackgroundTask() {
        new HashKeyTask().execute(null, null, null);
    }


    public String MODYFIEDJOINCA = "";
    public EditText firstEditText;
    public EditText secondEditText;
    public EditText thirdEditText;
    public EditText fourthEditText;
    public EditText fifthEditText;
    public EditText sixthEditText;
    public EditText seventhEditText;

    /**
     * Returns true only when TransactionDetails is present and non-empty. Otherwise it reports
     * P006 itself, so callers skip their display step on false and report nothing more.
     */
    public final boolean validateTransactionDetails() {
        boolean isValid = false;
        if (arguments.containsKey("TransactionDetails")) {
            if (arguments.getString("TransactionDetails") != null && !arguments.getString("TransactionDetails").equals("")) {
                isValid = true;
            } else {
                isValid = false;
                sendResultToCaller("error", "Parameter Missing", "P006");
            }
        }else {
            isValid = false;
            sendResultToCaller("error", "Parameter Missing", "P006");
        }

        return isValid;

    }

    /**
     * Accepts only the exact value MPIN. Any other value reports DB033, a missing or empty one
     * reports P006, and false is returned in both cases.
     */
    public final boolean validateAuthenticationMode() {
        boolean authenticationMode = false;
        if (arguments.containsKey("authenticationMode")) {

            if (arguments.getString("authenticationMode") != null && !arguments.getString("authenticationMode").equals("")) {
                if(arguments.getString("authenticationMode").equals("MPIN")){
                    authenticationMode = true;
                } else {
                    authenticationMode = false;
                    sendResultToCaller("error", "Invalid authentication mode", "DB033");
                }
            } else {
                authenticationMode = false;
                sendResultToCaller("error", "Parameter Missing", "P006");
            }
        }else {
            authenticationMode = false;
            sendResultToCaller("error", "Parameter Missing", "P006");
        }
        return authenticationMode;

    }


    /**
     * Chooses the sheet's layout and follow-up step from the "authenticationPurpose" argument. The
     * arguments arguments and every view field used here must already be set, because none are
     * null-checked. Purpose names match exactly and case-sensitively. A missing or empty purpose
     * ends with P006, and an unknown one ends with DB032.
     */
    public final void configureForPurpose() {


        if (arguments.containsKey("authenticationPurpose")) {
            if (arguments.getString("authenticationPurpose") != null && !arguments.getString("authenticationPurpose").equals("")) {

                purpose = arguments.getString("authenticationPurpose");
                // The three beneficiary branches share one setup: a details label, no header icon
                // or type label, a title from a string resource, and then showBeneficiaryDetails.
                if (purpose.equals("ADD_BENE")) {


                    beneficiaryNameText.setText(getString(R.string.Beneficiary_Details_tpt));
                    headerIconView.setVisibility(View.GONE);
                    labelText1.setVisibility(View.GONE);

                    // The boolean returned by the title setter gates the details step. When it is
                    // false, nothing is listed and nothing is reported.
                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Add_Beneficiary_tpt, titleText)) {

                        showBeneficiaryDetails();
                    }


                } else if (purpose.equals("MODIFY_BENE")) {


                    headerIconView.setVisibility(View.GONE);
                    beneficiaryNameText.setText(getString(R.string.Beneficiary_Details_tpt));
                    labelText1.setVisibility(View.GONE);

                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Modify_Beneficiary_tpt, titleText)) {
                        showBeneficiaryDetails();
                    }


                } else if (purpose.equals("DEL_BENE")) {


                    headerIconView.setVisibility(View.GONE);
                    beneficiaryNameText.setText(getString(R.string.Beneficiary_Details_tpt));
                    labelText1.setVisibility(View.GONE);

                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Delete_Beneficiary_tpt, titleText)) {
                        showBeneficiaryDetails();
                    }

                } else if (purpose.equals("ADD_NOMINEE")) {


                    // The nominee branches validate through validateNomineeDetails, which calls
                    // showNomineeDetails only after the required and guardian checks pass.
                    beneficiaryNameText.setText(getString(R.string.Nominee_Details_tpt));

                    labelText1.setVisibility(View.GONE);

                    headerIconView.setVisibility(View.GONE);
                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.ADD_NOMINEE_tpt, titleText)) {


                        validateNomineeDetails();
                    }


                } else if (purpose.equals("MODIFY_NOMINEE")) {

                    beneficiaryNameText.setText(getString(R.string.Nominee_Details_tpt));
                    labelText1.setVisibility(View.GONE);

                    headerIconView.setVisibility(View.GONE);

                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Modify_Nominee_tpt, titleText)) {
                        validateNomineeDetails();
                    }


                } else if (purpose.equals("DEL_NOMINEE")) {

                    beneficiaryNameText.setText(getString(R.string.Nominee_Details_tpt));
                    labelText1.setVisibility(View.GONE);


                    headerIconView.setVisibility(View.GONE);
                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Delete_Nominee_tpt, titleText)) {

                        validateNomineeDetails();
                    }

                } else if (purpose.equals("BENE_FUND_TRANSFER")) {

                    beneficiaryNameText.setText(getString(R.string.Fund_Transfer_Details_tpt));
                    labelText1.setVisibility(View.GONE);

                    headerIconView.setVisibility(View.GONE);
                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Fund_Transfer_tpt, titleText)) {

                        // Validate the transfer details before listing them
                        try {
                            // The checks run in order and the first failure reports DB034. All
                            // seven keys must be present and non-empty, and the mode must be NEFT,
                            // IMPS, RTGS or FT. The name may have up to 35 characters, the IFSC
                            // exactly 11 and the account number up to 34, and then come the
                            // character classes and remarks up to 120. Last come four letters
                            // opening the IFSC, the amount format and a value above zero.
                            JSONObject json = new JSONObject(arguments.getString("TransactionDetails"));
                            if (json.has("beneficiaryId") && json.has("beneficiaryTransferMode") && json.has("beneficiaryName") && json.has("beneficiaryAccountNo") && json.has("beneficiaryIfsc") && json.has("transferAmount") && json.has("transferRemarks")) {

                                if (json.getString("beneficiaryId") != null && !json.getString("beneficiaryId").equals("") &&
                                        json.getString("beneficiaryTransferMode") != null && !json.getString("beneficiaryTransferMode").equals("") &&
                                        json.getString("beneficiaryName") != null  && !json.getString("beneficiaryName").equals("")&&
                                        json.getString("beneficiaryAccountNo") != null  && !json.getString("beneficiaryAccountNo").equals("") &&
                                        json.getString("transferAmount") != null && !json.getString("transferAmount").equals("") &&
                                        json.getString("transferRemarks") != null && !json.getString("transferRemarks").equals("") &&
                                        json.getString("beneficiaryIfsc") != null && !json.getString("beneficiaryIfsc").equals(""))
                                     {

                                    if(json.getString("beneficiaryTransferMode").equals("NEFT") ||
                                            json.getString("beneficiaryTransferMode").equals("IMPS") ||
                                            json.getString("beneficiaryTransferMode").equals("RTGS") ||
                                            json.getString("beneficiaryTransferMode").equals("FT"))
                                    {


                                        if (json.getString("beneficiaryName").length() > 35) {
                                            sendResultToCaller("error", "Invalid transaction details", "DB034");

                                        } else if (json.getString("beneficiaryIfsc").length() != 11 ||json.getString("beneficiaryAccountNo").length()>34) {
                                            sendResultToCaller("error", "Invalid transaction details", "DB034");

                                        }

                                        else if ( !ConstantMethods.isAlphaNumeric(json.getString("beneficiaryName")) ||  !ConstantMethods.isPRNAlphaNumeric(json.getString("beneficiaryAccountNo")) || !ConstantMethods.isPRNAlphaNumeric(json.getString("beneficiaryIfsc")) || !ConstantMethods.isRemarkAlphaNumeric(json.getString("transferRemarks")) )
                                        {
                                            sendResultToCaller("error", "Invalid transaction details", "DB034");

                                        }


                                        else if (json.getString("transferRemarks").length()>120) {
                                            sendResultToCaller("error", "Invalid transaction details", "DB034");

                                        }
                                        else if (!ConstantMethods.isAlpha(json.getString("beneficiaryIfsc").substring(0, 4))){
                                            // substring(0, 4) cannot go out of range here, because
                                            // the earlier check already required exactly 11
                                            // characters.
                                            sendResultToCaller("error", "Invalid transaction details", "DB034");

                                        }
                                        else if(!isValidAmount(json.getString("transferAmount"))){
                                            sendResultToCaller("error", "Invalid transaction details", "DB034");

                                        }
                                        else if(!(Float.valueOf(json.getString("transferAmount")) > 0.0F)){
                                            sendResultToCaller("error", "Invalid transaction details", "DB034");

                                        }
                                        else{
                                            ArrayList<PartnerDetailsModule> dataList = new ArrayList<>();
                                            recyclerView.setVisibility(View.VISIBLE);
                                            // The row count depends on the JSON size: exactly the
                                            // seven required keys give three rows, and each extra
                                            // key adds one more.
                                            for (int i = 0; i < json.length() - 4; i++) {
                                                PartnerDetailsModule d = new PartnerDetailsModule();
                                                d.setBeneficiaryName(json.getString("beneficiaryName"));
                                                d.setTransferAmount(json.getString("transferAmount"));
                                                d.setBeneficiaryTransferMode(json.getString("beneficiaryTransferMode"));
                                                dataList.add(d);

                                            }
                                            HashMap<String, String> hashMap = new HashMap<>();


                                                hashMap.put("Bene Name", json.getString("beneficiaryName"));

                                            hashMap.put("Bene Account No", json.getString("beneficiaryAccountNo"));

                                            hashMap.put("Bene IFSC", json.getString("beneficiaryIfsc"));

                                            hashMap.put("Transfer Mode", json.getString("beneficiaryTransferMode"));

                                            // The adapter receives the FUND_TRANSC mode string
                                            // together with the rows.
                                            BottomPartnerDetailsAdapter partnerDetailsAdapter = new BottomPartnerDetailsAdapter(dataList, getContext(), "FUND_TRANSC");
                                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                            recyclerView.setAdapter(partnerDetailsAdapter);



                                        }


                                    }else{
                                        sendResultToCaller("error", "Invalid transaction details", "DB034");

                                    }




                                } else {
                                    sendResultToCaller("error", "Invalid transaction details", "DB034");

                                }

                            } else {
                                sendResultToCaller("error", "Invalid transaction details", "DB034");

                            }
                        } catch (JSONException e) {

                            sendResultToCaller("error", "Invalid transaction details", "DB034");
                            Log.e("JsonException : ", e.getMessage());
                        }


                    }
                } else if (purpose.equals("GENERATE_DEBIT_CARD_PIN")) {

                    // The PIN purposes swap formLayout out for pinLayout. They also store the
                    // purpose itself in title in place of the default
                    // "Authentication".
                    formLayout.setVisibility(View.GONE);

                    pinLayout.setVisibility(View.VISIBLE);


                    labelText1.setVisibility(View.GONE);

                    headerIconView.setVisibility(View.GONE);
                    // title is handed to the keyboard view later in onCreateView, after this
                    // method has returned, so setting it here decides the keyboard's mode.
                    title = "GENERATE_DEBIT_CARD_PIN";


                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Generate_Debit_Card_Pin_tpt, titleText)) {
                        // showGeneratePinCard also starts requestSetPinReference, whose response
                        // fills cardNumber for the card pin block.
                        showGeneratePinCard();
                    }


                } else if (purpose.equals("GENERATE_CC_PIN")) {

                    formLayout.setVisibility(View.GONE);

                    pinLayout.setVisibility(View.VISIBLE);

                    labelText1.setVisibility(View.GONE);

                    title = "GENERATE_CC_PIN";
                    headerIconView.setVisibility(View.GONE);


                    // The credit card variant uses the same title resource as the debit card;
                    // showGeneratePinCard then overwrites titleText with the generate-PIN string.
                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Generate_Debit_Card_Pin_tpt, titleText)) {
                        showGeneratePinCard();
                    }


                } else if (purpose.equals("HOTLIST_DEBIT_CARD")) {


                    beneficiaryNameText.setText(getString(R.string.Hotlist_Card_Details_tpt));
                    labelText1.setVisibility(View.GONE);
                    headerIconView.setVisibility(View.GONE);
                    // No else branch is needed here because validateTransactionDetails reports P006
                    // itself when the details are absent.
                    if (validateTransactionDetails()) {
                        showHotlistDebitCard();

                    }


                } else if (purpose.equals("UNBLOCK_DEBIT_CARD")) {


                    beneficiaryNameText.setText(getString(R.string.Unblock_Card_Details_tpt));
                    labelText1.setVisibility(View.GONE);

                    headerIconView.setVisibility(View.GONE);
                    if (validateTransactionDetails()) {
                        showUnblockDebitCard();

                    }

                } else if (purpose.equals("BLOCK_DEBIT_CARD")) {


                    beneficiaryNameText.setText(getString(R.string.Block_Card_Details_tpt));
                    labelText1.setVisibility(View.GONE);

                    headerIconView.setVisibility(View.GONE);
                    if (validateTransactionDetails()) {
                        showBlockDebitCard();

                    }

                } else if (purpose.equals("SET_DEBIT_CARD_LIMITS")) {


                    beneficiaryNameText.setText(getString(R.string.Card_Budgets_Details_tpt));
                    labelText1.setVisibility(View.GONE);
                    headerIconView.setVisibility(View.GONE);
                    // This title is a fixed literal and is set before validation, so it shows even
                    // when the details then fail.
                    titleText.setText("Set Card Limits");
                    if (validateTransactionDetails()) {
                        showTransactionLimits();

                    }

                } else if (purpose.equals("REISSUE_DEBIT_CARD")) {


                    beneficiaryNameText.setText(getString(R.string.Reissue_Card_Details_tpt));
                    labelText1.setVisibility(View.GONE);
                    headerIconView.setVisibility(View.GONE);
                    if (validateTransactionDetails()) {
                        showReissueDebitCard();

                    }

                } else if (purpose.equals("FETCH_DEBIT_CARD_DETAILS")) {


                    labelText1.setVisibility(View.GONE);
                    headerIconView.setVisibility(View.GONE);



                    // FETCH_DEBIT_CARD_DETAILS keeps the default beneficiary label;
                    // showDebitCardDetails sets the title and the masked subtitle.
                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Fetch_Debit_Card_Details_tpt, titleText)) {
                        showDebitCardDetails();
                    }

                } else if (purpose.equals("FETCH_CC_DETAILS")) {


                    beneficiaryNameText.setText(getString(R.string.Fetch_Card_Details_tpt));
                    labelText1.setVisibility(View.GONE);
                    headerIconView.setVisibility(View.GONE);


                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Fetch_Credit_Card_Details_tpt, titleText)) {
                        showCclast4Digits();
                    }

                } else if (purpose.equals("SET_CC_CONTROLS")) {


                    labelText1.setVisibility(View.GONE);
                    headerIconView.setVisibility(View.GONE);


                    // SET_CC_CONTROLS sets the fetch title resource here. showRestrictionDetails
                    // replaces it with the controls title and the masked last four digits once
                    // those are valid.
                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Fetch_Debit_Card_Details_tpt, titleText)) {
                        showRestrictionDetails();
                    }

                } else if (purpose.equals("BLOCK_REPLACE_CC")) {


                    labelText1.setVisibility(View.GONE);
                    headerIconView.setVisibility(View.GONE);
                    // The three credit card block and unblock branches show only a title and the
                    // masked last four; they list no detail rows.
                    if (validateTransactionDetails()) {
                        showBlockReplaceCard();

                    }


                } else if (purpose.equals("UNBLOCK_CC")) {


                    labelText1.setVisibility(View.GONE);
                    headerIconView.setVisibility(View.GONE);
                    if (validateTransactionDetails()) {
                        showUnblockCreditCard();

                    }


                } else if (purpose.equals("BLOCK_CC")) {


                    labelText1.setVisibility(View.GONE);
                    headerIconView.setVisibility(View.GONE);
                    if (validateTransactionDetails()) {
                        showBlockCreditCard();

                    }


                } else if (purpose.equals("REQUEST_FD")) {


                    beneficiaryNameText.setText(getString(R.string.REQUEST_FD_tpt));
                    labelText1.setVisibility(View.GONE);
                    headerIconView.setVisibility(View.GONE);

                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.REQUEST_FD_tpt, titleText)) {
                        showFixedDepositRequest();
                    }


                } else if (purpose.equals("REQUEST_RD")) {


                    beneficiaryNameText.setText(getString(R.string.REQUEST_RD_tpt));
                    labelText1.setVisibility(View.GONE);
                    headerIconView.setVisibility(View.GONE);
                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.REQUEST_RD_tpt, titleText)) {
                        showRdDetails();
                    }


                } else if (purpose.equals("CLOSE_FD")) {


                    beneficiaryNameText.setText(getString(R.string.Close_FD_tpt));
                    labelText1.setVisibility(View.GONE);

                    headerIconView.setVisibility(View.GONE);
                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Close_FD_tpt, titleText)) {

                        // CLOSE_FD and CLOSE_RD first fetch the deposit's account number. The
                        // response handler then calls showCloseFdDetails or showCloseRdDetails, so
                        // their rows appear only after the network call returns.
                        fetchAccountNumber();
                    }

                } else if (purpose.equals("CLOSE_RD")) {


                    beneficiaryNameText.setText(getString(R.string.Close_RD_tpt));
                    labelText1.setVisibility(View.GONE);

                    headerIconView.setVisibility(View.GONE);
                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Close_RD_tpt, titleText)) {

                        fetchAccountNumber();
                    }

                } else if (purpose.equals("CREATE_LRS")) {


                    // CREATE_LRS does not use this sheet at all. It forwards these argument values
                    // unchanged to CreateSrActivity, and keys missing from the arguments arrive there
                    // as null extras. The sheet is dismissed right after the activity starts, so
                    // nothing after this point in the branch should touch its views.
                    titleText.setText("");
                    Intent intent = new Intent(getContext(), CreateSrActivity.class);
                    intent.putExtra("TransactionDetails", arguments.getString("TransactionDetails"));
                    intent.putExtra("customerId", arguments.getString("customerId"));
                    intent.putExtra("PartnerReferenceNumber", arguments.getString("PartnerReferenceNumber"));
                    intent.putExtra("accountKey", arguments.getString("accountKey"));
                    intent.putExtra("mobileNumber", arguments.getString("mobileNumber"));
                    intent.putExtra("authenticationPurpose", arguments.getString("authenticationPurpose"));
                    intent.putExtra("encryptionkey", arguments.getString("encryptionkey"));
                    intent.putExtra("deviceToken", arguments.getString("deviceToken"));
                    intent.putExtra("key", arguments.getString("key"));
                    startActivity(intent);
                    dismiss();

                } else if (purpose.equals("HOTLIST_CC")) {


                    beneficiaryNameText.setText(getString(R.string.Hotlist_Card_Details_tpt));
                    labelText1.setVisibility(View.GONE);
                    headerIconView.setVisibility(View.GONE);
                    if (validateTransactionDetails()) {
                        showHotlistCreditCard();

                    }
                } else if (purpose.equals("REQUEST_CHEQUE_BOOK")) {


                    beneficiaryNameText.setText(getString(R.string.REQUEST_CHEQUE_BOOK));
                    labelText1.setVisibility(View.GONE);
                    headerIconView.setVisibility(View.GONE);

                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.REQUEST_CHEQUE_BOOK, titleText)) {
                        showChequeBookRequest();
                    }


                } else if (purpose.equals("STOP_CHEQUE")) {


                    beneficiaryNameText.setText(getString(R.string.STOP_CHEQUE));
                    labelText1.setVisibility(View.GONE);
                    headerIconView.setVisibility(View.GONE);

                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.STOP_CHEQUE, titleText)) {
                        showStopChequeDetails();
                    }


                } else if (purpose.equals("STOP_CHEQUE_SERIES")) {


                    beneficiaryNameText.setText(getString(R.string.STOP_CHEQUE_SERIES));
                    labelText1.setVisibility(View.GONE);
                    headerIconView.setVisibility(View.GONE);

                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.STOP_CHEQUE_SERIES, titleText)) {
                        showStopChequeSeriesDetails();
                    }


                } else if (purpose.equals("CC_TXN_EMI_CONVERSION")) {


                    // The EMI branch and the three standing-instruction branches reuse the hotlist
                    // details label as their section text.
                    beneficiaryNameText.setText(getString(R.string.Hotlist_Card_Details_tpt));
                    labelText1.setVisibility(View.GONE);
                    headerIconView.setVisibility(View.GONE);

                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.convert_to_EMI, titleText)) {
                        showEmiConversionDetails();
                    }


                } else if (purpose.equals("ADD_STANDING_INSTRUCTIONS")) {


                    beneficiaryNameText.setText(getString(R.string.Hotlist_Card_Details_tpt));
                    labelText1.setVisibility(View.GONE);
                    headerIconView.setVisibility(View.GONE);

                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.add_Standing_Instructions, titleText)) {

                        showStandingInstructionRequest();
                    }

                } else if (purpose.equals("MODIFY_STANDING_INSTRUCTIONS")) {


                    beneficiaryNameText.setText(getString(R.string.Hotlist_Card_Details_tpt));
                    labelText1.setVisibility(View.GONE);
                    headerIconView.setVisibility(View.GONE);

                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.modify_SI, titleText)) {

                        showModifyInstructions();
                    }

                } else if (purpose.equals("DELETE_STANDING_INSTRUCTIONS")) {


                    beneficiaryNameText.setText(getString(R.string.Hotlist_Card_Details_tpt));
                    labelText1.setVisibility(View.GONE);
                    headerIconView.setVisibility(View.GONE);

                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.delete_SI, titleText)) {
                        showDeleteInstructions();
                    }

                } else {
                    sendResultToCaller("error", "Invalid authentication purpose", "DB032");

                }

            } else {
                sendResultToCaller("error", "Parameter Missing", "P006");
            }
        } else {
            // The key is absent from the arguments altogether.
            sendResultToCaller("error", "Parameter Missing", "P006");
        }

    }

    /**
     * Requires eight non-empty TransactionDetails fields and non-empty customerId and accountKey
     * arguments. It then checks an 11-character alphanumeric IFSC opening with four letters, a
     * decimal amount, two dd-MM-yyyy dates and a frequency code from 0 to 8. It lists five rows
     * only when all checks pass; every failure and any exception reports DB034 and returns early.
     */
    public final void showStandingInstructionRequest() {

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(arguments.getString("TransactionDetails"));

            // Check required fields
            if (!jsonObject.has("beneficiaryId") || jsonObject.getString("beneficiaryId").isEmpty() ||
                    !jsonObject.has("beneficiaryName") || jsonObject.getString("beneficiaryName").isEmpty() ||
                    !jsonObject.has("beneficiaryAccountKey") || jsonObject.getString("beneficiaryAccountKey").isEmpty() ||
                    !jsonObject.has("beneficiaryIfsc") || jsonObject.getString("beneficiaryIfsc").isEmpty() ||
                    !jsonObject.has("creditAmount") || jsonObject.getString("creditAmount").isEmpty() ||
                    !jsonObject.has("frequencyCode") || jsonObject.getString("frequencyCode").isEmpty() ||
                    !jsonObject.has("startDate") || jsonObject.getString("startDate").isEmpty() ||
                    !jsonObject.has("endDate") || jsonObject.getString("endDate").isEmpty()) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
                return;
            }

            if (!arguments.containsKey("customerId") || arguments.getString("customerId") == null || arguments.getString("customerId").equals("") ||
                    !arguments.containsKey("accountKey") || arguments.getString("accountKey") == null || arguments.getString("accountKey").equals("")) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
                return;
            }

            // Additional validations
            String dateFormat = "dd-MM-yyyy";
            // The length test comes first in the same condition, so substring(0, 4) only runs on
            // an 11-character value.
            if (jsonObject.getString("beneficiaryIfsc").length() != 11 ||
                    !ConstantMethods.isAlphaNumeric(jsonObject.getString("beneficiaryIfsc")) ||
                    !ConstantMethods.isAlpha(jsonObject.getString("beneficiaryIfsc").substring(0, 4)) ||
                    !ConstantMethods.isDecimal(jsonObject.getString("creditAmount")) ||
                    !ConstantMethods.isValidDate(jsonObject.getString("startDate"), dateFormat) ||
                    !ConstantMethods.isValidDate(jsonObject.getString("endDate"), dateFormat) ||
                    !Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8").contains(jsonObject.getString("frequencyCode"))) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
                return;
            }

            ArrayList<PartnerDetailsModule> arrayList = new ArrayList<>();
            recyclerView.setVisibility(View.VISIBLE);

            // Builds five identical rows with the frequency code turned into its label, so code 4
            // shows as Monthly and code 0 as At Maturity.
            for (int i = 0; i < 5; i++) {
                PartnerDetailsModule model = new PartnerDetailsModule();
                model.setBeneficiaryId(jsonObject.getString("beneficiaryId"));
                model.setBeneficiaryName(jsonObject.getString("beneficiaryName"));
                model.setBeneficiaryIfsc(jsonObject.getString("beneficiaryIfsc"));

                if (jsonObject.has("creditAmount")) {
                    model.setCreditAmount(jsonObject.getString("creditAmount"));
                } else {
                    model.setCreditAmount("");
                }

                if (jsonObject.has("frequencyCode")) {
                    String frequency = "";
                    if (jsonObject.getString("frequencyCode").equals("0"))
                        frequency = "At Maturity";
                    else if (jsonObject.getString("frequencyCode").equals("1"))
                        frequency = "Daily";
                    else if (jsonObject.getString("frequencyCode").equals("2"))
                        frequency = "WEEKLY";
                    else if (jsonObject.getString("frequencyCode").equals("3"))
                        frequency = "Fortnightly";
                    else if (jsonObject.getString("frequencyCode").equals("4"))
                        frequency = "Monthly";
                    else if (jsonObject.getString("frequencyCode").equals("5"))
                        frequency = "Bimonthly";
                    else if (jsonObject.getString("frequencyCode").equals("6"))
                        frequency = "Quarterly";
                    else if (jsonObject.getString("frequencyCode").equals("7"))
                        frequency = "Half Yearly";
                    else if (jsonObject.getString("frequencyCode").equals("8"))
                        frequency = "Yearly";
                    model.setFrequencyCode(frequency);
                } else {
                    model.setFrequencyCode("");
                }

                arrayList.add(model);
            }

            PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(arrayList, getContext(), "ADD_STANDING_INSTRUCTIONS");
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);

        } catch (Exception e) {
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    /**
     * Only beneficiaryId, beneficiaryName, beneficiaryAccountKey, beneficiaryIfsc and neftSiId are
     * required, together with the customerId and accountKey arguments. creditAmount, the two dates
     * and frequencyCode are checked only when present and non-empty, and any failure turns key
     * false. When all checks pass it lists six rows; otherwise it reports DB034.
     */
    public final void showModifyInstructions(){
        try {
            JSONObject modifyJson = new JSONObject(arguments.getString("TransactionDetails"));
            if (!modifyJson.has("beneficiaryId") || modifyJson.getString("beneficiaryId").isEmpty()
                    || (!modifyJson.has("beneficiaryName") || modifyJson.getString("beneficiaryName").isEmpty()
                    || (!modifyJson.has("beneficiaryAccountKey") || modifyJson.getString("beneficiaryAccountKey").isEmpty()
                    || (!modifyJson.has("beneficiaryIfsc") || modifyJson.getString("beneficiaryIfsc").isEmpty()
                            || (!modifyJson.has("neftSiId") || modifyJson.getString("neftSiId").isEmpty()))))) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
            } else {

            if (!arguments.containsKey("customerId") || arguments.getString("customerId") == null || arguments.getString("customerId").equals("")
                    || (!arguments.containsKey("accountKey") || arguments.getString("accountKey") == null || arguments.getString("accountKey").equals(""))) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
            } else {

                String pattern = "dd-MM-yyyy";
                Boolean key = true;

                // The IFSC was already required to be non-empty, so this test always applies. The
                // length check again guards the substring.
                if (modifyJson.has("beneficiaryIfsc") && !modifyJson.getString("beneficiaryIfsc").isEmpty()) {
                    if ((!(modifyJson.getString("beneficiaryIfsc").length() == 11))
                            || (!ConstantMethods.isAlphaNumeric(modifyJson.getString("beneficiaryIfsc"))
                            || !ConstantMethods.isAlpha(modifyJson.getString("beneficiaryIfsc").substring(0, 4)))) {
                        key = false;
                    }
                }

                if (modifyJson.has("creditAmount") && !modifyJson.getString("creditAmount").isEmpty()){
                    if (!ConstantMethods.isDecimal(modifyJson.getString("creditAmount"))){
                        key = false;
                    }
                }

                if (modifyJson.has("startDate") && !modifyJson.getString("startDate").isEmpty()){
                    if (!ConstantMethods.isValidDate(modifyJson.getString("startDate"), pattern)){
                        key = false;
                    }
                }

                if (modifyJson.has("endDate") && !modifyJson.getString("endDate").isEmpty()){
                    if (!ConstantMethods.isValidDate(modifyJson.getString("endDate"), pattern)){
                        key = false;
                    }
                }

                if (modifyJson.has("frequencyCode") && !modifyJson.getString("frequencyCode").isEmpty()){
                    List frequency = Arrays.asList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8"});
                    if (!frequency.contains(modifyJson.getString("frequencyCode"))){
                        key = false;
                    }
                }

                if (key) {

                    ArrayList<PartnerDetailsModule> data = new ArrayList<>();

                    recyclerView.setVisibility(View.VISIBLE);
                    String frequencyCode = "";

                    // Six identical rows, each carrying the instruction id as well as the
                    // beneficiary fields.
                    for (int i = 0; i < 6; i++) {
                        PartnerDetailsModule p = new PartnerDetailsModule();

                        p.setNeftSiId(modifyJson.getString("neftSiId"));
                        p.setBeneficiaryId(modifyJson.getString("beneficiaryId"));
                        p.setBeneficiaryName(modifyJson.getString("beneficiaryName"));
                        p.setBeneficiaryIfsc(modifyJson.getString("beneficiaryIfsc"));
                        // optString yields an empty string when creditAmount is absent, where
                        // getString would throw, because creditAmount is optional on this path.
                        p.setCreditAmount(modifyJson.optString("creditAmount"));

                        // An empty or unknown code matches no label, so the row gets
                        // frequencyCode's starting empty value.
                        if (modifyJson.has("frequencyCode")) {
                            if (modifyJson.getString("frequencyCode").equals("0")) {
                                frequencyCode = "At Maturity";
                            } else if (modifyJson.getString("frequencyCode").equals("1")) {
                                frequencyCode = "Daily";
                            } else if (modifyJson.getString("frequencyCode").equals("2")) {
                                frequencyCode = "WEEKLY";
                            } else if (modifyJson.getString("frequencyCode").equals("3")) {
                                frequencyCode = "Fortnightly";
                            } else if (modifyJson.getString("frequencyCode").equals("4")) {
                                frequencyCode = "Monthly";
                            } else if (modifyJson.getString("frequencyCode").equals("5")) {
                                frequencyCode = "Bimonthly";
                            } else if (modifyJson.getString("frequencyCode").equals("6")) {
                                frequencyCode = "Quarterly";
                            } else if (modifyJson.getString("frequencyCode").equals("7")) {
                                frequencyCode = "Half Yearly";
                            } else if (modifyJson.getString("frequencyCode").equals("8")) {
                                frequencyCode = "Yearly";
                            }
                            p.setFrequencyCode(frequencyCode);
                        } else {
                            p.setFrequencyCode("");
                        }
                        data.add(p);
                    }
                    PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(data, getContext(), "MODIFY_STANDING_INSTRUCTIONS");
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                } else {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                }
            }
        }
        } catch (Exception e) {
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    /**
     * Unlike the modify path, all nine fields are required here. The IFSC, amount, dates and
     * frequency code must pass together in one condition before six rows are listed.
     */
    public final void showDeleteInstructions(){
        try {
            JSONObject modifyJson = new JSONObject(arguments.getString("TransactionDetails"));
            if (!modifyJson.has("beneficiaryId") || modifyJson.getString("beneficiaryId").isEmpty()
                    || (!modifyJson.has("beneficiaryName") || modifyJson.getString("beneficiaryName").isEmpty()
                    || (!modifyJson.has("beneficiaryAccountKey") || modifyJson.getString("beneficiaryAccountKey").isEmpty()
                    || (!modifyJson.has("beneficiaryIfsc") || modifyJson.getString("beneficiaryIfsc").isEmpty()
                    || (!modifyJson.has("creditAmount") || modifyJson.getString("creditAmount").isEmpty()
                    || (!modifyJson.has("frequencyCode") || modifyJson.getString("frequencyCode").isEmpty()
                    || (!modifyJson.has("startDate") || modifyJson.getString("startDate").isEmpty()
                    || (!modifyJson.has("endDate") || modifyJson.getString("endDate").isEmpty()
                    || (!modifyJson.has("neftSiId") || modifyJson.getString("neftSiId").isEmpty()))))))))) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
            } else {
                if (!arguments.containsKey("customerId") || arguments.getString("customerId") == null || arguments.getString("customerId").equals("")
                        || (!arguments.containsKey("accountKey") || arguments.getString("accountKey") == null || arguments.getString("accountKey").equals(""))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else {
                    String pattern = "dd-MM-yyyy";
                    if ((modifyJson.getString("beneficiaryIfsc").length() == 11)
                            && (ConstantMethods.isAlphaNumeric(modifyJson.getString("beneficiaryIfsc"))
                            && ConstantMethods.isAlpha(modifyJson.getString("beneficiaryIfsc").substring(0, 4))
                            && ConstantMethods.isDecimal(modifyJson.getString("creditAmount"))
                            && ConstantMethods.isValidDate(modifyJson.getString("startDate"), pattern)
                            && ConstantMethods.isValidDate(modifyJson.getString("endDate"), pattern)
                            && Arrays.asList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8"}).contains(modifyJson.getString("frequencyCode")))) {

                        ArrayList<PartnerDetailsModule> data = new ArrayList<>();

                        recyclerView.setVisibility(View.VISIBLE);
                        String frequencyCode = "";

                        for (int i = 0; i < 6; i++) {
                            PartnerDetailsModule p = new PartnerDetailsModule();

                            p.setNeftSiId(modifyJson.getString("neftSiId"));
                            p.setBeneficiaryId(modifyJson.getString("beneficiaryId"));
                            p.setBeneficiaryName(modifyJson.getString("beneficiaryName"));
                            p.setBeneficiaryIfsc(modifyJson.getString("beneficiaryIfsc"));
                            p.setCreditAmount(modifyJson.getString("creditAmount"));

                            if (modifyJson.has("frequencyCode")) {
                                if (modifyJson.getString("frequencyCode").equals("0")) {
                                    frequencyCode = "At Maturity";
                                } else if (modifyJson.getString("frequencyCode").equals("1")) {
                                    frequencyCode = "Daily";
                                } else if (modifyJson.getString("frequencyCode").equals("2")) {
                                    frequencyCode = "WEEKLY";
                                } else if (modifyJson.getString("frequencyCode").equals("3")) {
                                    frequencyCode = "Fortnightly";
                                } else if (modifyJson.getString("frequencyCode").equals("4")) {
                                    frequencyCode = "Monthly";
                                } else if (modifyJson.getString("frequencyCode").equals("5")) {
                                    frequencyCode = "Bimonthly";
                                } else if (modifyJson.getString("frequencyCode").equals("6")) {
                                    frequencyCode = "Quarterly";
                                } else if (modifyJson.getString("frequencyCode").equals("7")) {
                                    frequencyCode = "Half Yearly";
                                } else if (modifyJson.getString("frequencyCode").equals("8")) {
                                    frequencyCode = "Yearly";
                                }
                                p.setFrequencyCode(frequencyCode);
                            } else {
                                p.setFrequencyCode("");
                            }
                            data.add(p);
                        }
                        PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(data, getContext(), "DELETE_STANDING_INSTRUCTIONS");
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                    } else {
                        sendResultToCaller("error", "Invalid transaction details", "DB034");
                    }
                }
            }
        } catch (Exception e) {
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    /**
     * Checks the five beneficiary fields for the add, modify and delete purposes. Only NEFT, IMPS
     * and RTGS are accepted here, while the fund transfer check also allows FT. Every failure and
     * any JSON error reports DB034.
     */
    public final void showBeneficiaryDetails() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (
                    jsonObject.has("beneficiaryId") &&
                            jsonObject.has("beneficiaryTransferMode") &&
                            jsonObject.has("beneficiaryName") &&
                            jsonObject.has("beneficiaryAccountNo") &&
                            jsonObject.has("beneficiaryIfsc") &&
                            jsonObject.getString("beneficiaryId") != null && !jsonObject.getString("beneficiaryId").equals("") &&
                            jsonObject.getString("beneficiaryTransferMode") != null && !jsonObject.getString("beneficiaryTransferMode").equals("") &&
                            jsonObject.getString("beneficiaryName") != null && !jsonObject.getString("beneficiaryName").equals("") &&
                            jsonObject.getString("beneficiaryAccountNo") != null && !jsonObject.getString("beneficiaryAccountNo").equals("") &&
                            jsonObject.getString("beneficiaryIfsc") != null && !jsonObject.getString("beneficiaryIfsc").equals("")){

                if (jsonObject.getString("beneficiaryTransferMode").equals("NEFT") || jsonObject.getString("beneficiaryTransferMode").equals("IMPS") || jsonObject.getString("beneficiaryTransferMode").equals("RTGS")) {
                    // The name may have up to 35 characters, the IFSC exactly 11 and the account
                    // number up to 34. The IFSC length test also keeps the later substring(0, 4)
                    // in range.
                    if (jsonObject.getString("beneficiaryName").length() > 35 || jsonObject.getString("beneficiaryIfsc").length() != 11 || jsonObject.getString("beneficiaryAccountNo").length() > 34) {
                        sendResultToCaller("error", "Invalid transaction details", "DB034");
                    } else {
                        if (!ConstantMethods.isAlphaNumeric(jsonObject.getString("beneficiaryName")) || !ConstantMethods.isPRNAlphaNumeric(jsonObject.getString("beneficiaryAccountNo"))) {
                            sendResultToCaller("error", "Invalid transaction details", "DB034");
                        } else {
                            if (!ConstantMethods.isAlpha(jsonObject.getString("beneficiaryIfsc").substring(0, 4))) {
                                sendResultToCaller("error", "Invalid transaction details", "DB034");
                            } else {
                                ArrayList<PartnerDetailsModule> beneficiaryDetails = new ArrayList<>();
                                recyclerView.setVisibility(View.VISIBLE);
                                // The row count is the key count minus two, so exactly five keys
                                // give three rows.
                                for (int i = 0; i < jsonObject.length() - 2; i++) {
                                    PartnerDetailsModule benDetailsModule = new PartnerDetailsModule();
                                    benDetailsModule.setBeneficiaryName(jsonObject.getString("beneficiaryName"));
                                    benDetailsModule.setBeneficiaryAccountNo(jsonObject.getString("beneficiaryAccountNo"));
                                    benDetailsModule.setBeneficiaryIfsc(jsonObject.getString("beneficiaryIfsc"));
                                    beneficiaryDetails.add(benDetailsModule);
                                }
                                final Map<String, String> data = new HashMap<>();
                                data.put("Bene Name", jsonObject.getString("beneficiaryName"));
                                data.put("Bene Account No", jsonObject.getString("beneficiaryAccountNo"));
                                data.put("Bene IFSC", jsonObject.getString("beneficiaryIfsc"));
                                data.put("Transfer Mode", jsonObject.getString("beneficiaryTransferMode"));

                                BottomPartnerDetailsAdapter partnerDetailsAdapter = new BottomPartnerDetailsAdapter(beneficiaryDetails, getContext(), "BENE");
                                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                recyclerView.setAdapter(partnerDetailsAdapter);
                            }
                        }
                    }
                } else {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");

                }
            } else {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
            }
        } catch(JSONException e){
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    /**
     * Nominee name, relationship and date of birth are required, and the name may have at most 35
     * characters. The guardian pair is optional as a unit: if either key is missing, the guardian
     * checks are skipped. When both are present, both must be non-empty, the name alphanumeric and
     * at most 35 characters, and the relationship one of the listed words.
     */
    public final void validateNomineeDetails() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (
                    jsonObject.has("nomineeName") &&
                            jsonObject.has("nomineeRelationship") &&
                            jsonObject.has("nomineeDob") &&
                            jsonObject.getString("nomineeName") != null && !jsonObject.getString("nomineeName").equals("") &&
                            jsonObject.getString("nomineeRelationship") != null && !jsonObject.getString("nomineeRelationship").equals("") &&
                            jsonObject.getString("nomineeDob") != null && !jsonObject.getString("nomineeDob").equals("")) {

                if (jsonObject.getString("nomineeName").length() > 35) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else {
                    if (!jsonObject.has("guardianName") || !jsonObject.has("guardianRelationship")) {
                        showNomineeDetails(jsonObject);
                    } else if (
                            jsonObject.getString("guardianName") != null && !jsonObject.getString("guardianName").equals("") &&
                                    jsonObject.getString("guardianRelationship") != null && !jsonObject.getString("guardianRelationship").equals("")) {

                        if (jsonObject.getString("guardianName").length() > 35 || !ConstantMethods.isAlphaNumeric(jsonObject.getString("guardianName"))) {
                            sendResultToCaller("error", "Invalid transaction details", "DB034");

                        } else {
                            // Matching is exact and case-sensitive, so "MOTHER" passes while
                            // "Mother" fails.
                            List<String> list = Arrays.asList("MOTHER", "FATHER", "SISTER", "BROTHER",
                                    "DAUGHTER", "SON", "AUNT", "UNCLE", "GRANDMOTHER", "GRANDFATHER", "MOTHER-IN-LAW",
                                    "FATHER-IN-LAW", "SISTER-IN-LAW", "BROTHER-IN-LAW", "DAUGHTER-IN-LAW", "SON-IN-LAW",
                                    "WIFE", "COUSIN", "GUARDIAN");

                            if (!list.contains(jsonObject.getString("guardianRelationship"))) {
                                sendResultToCaller("error", "Invalid transaction details", "DB034");
                            } else {
                                showNomineeDetails(jsonObject);
                            }
                        }

                    } else {
                        sendResultToCaller("error", "Invalid transaction details", "DB034");
                    }
                }
            } else {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
            }
        } catch(JSONException e){
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    /**
     * Finishes the nominee checks: an alphanumeric name, a listed relationship and a strict
     * dd-MM-yyyy birth date. It then shows two rows. JSONException goes up to
     * validateNomineeDetails, which reports it as DB034.
     */
    public final void showNomineeDetails(JSONObject jsonObject) throws JSONException {
        if (ConstantMethods.isAlphaNumeric(jsonObject.getString("nomineeName"))) {
            List<String> list = Arrays.asList("MOTHER", "FATHER", "SISTER", "BROTHER",
                    "DAUGHTER", "SON", "AUNT", "UNCLE", "GRANDMOTHER", "GRANDFATHER", "MOTHER-IN-LAW",
                    "FATHER-IN-LAW", "SISTER-IN-LAW", "BROTHER-IN-LAW", "DAUGHTER-IN-LAW", "SON-IN-LAW",
                    "WIFE", "COUSIN", "GUARDIAN");

            if (list.contains(jsonObject.getString("nomineeRelationship"))) {

                if (checkDateFormat(jsonObject.getString("nomineeDob"))) {
                    ArrayList<PartnerDetailsModule> nomineeDetails = new ArrayList<>();
                    recyclerView.setVisibility(View.VISIBLE);
                    // Two rows: the nominee's name and relationship.
                    for (int i = 0; i < 2; i++) {
                        PartnerDetailsModule nomineeDetailsModule = new PartnerDetailsModule();
                        nomineeDetailsModule.setNomineeName(jsonObject.getString("nomineeName"));
                        nomineeDetailsModule.setNomineeRelationship(jsonObject.getString("nomineeRelationship"));
                        nomineeDetails.add(nomineeDetailsModule);
                    }
                    BottomPartnerDetailsAdapter partnerDetailsAdapter = new BottomPartnerDetailsAdapter(nomineeDetails, getContext(), "NOMINEE");
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(partnerDetailsAdapter);
                } else {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                }
            } else {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
            }
        } else {
            sendResultToCaller("error", "Invalid transaction details", "DB034");
        }
    }


    /**
     * Needs non-empty cclast4Digits, yppMetadata and decRefNumber, and cclast4Digits must be four
     * numeric characters after trimming. It then sets the title and starts requestSetPinReference
     * with decRefNumber to fetch the key for yppMetadata. The two rows are shown without waiting
     * for that call to finish.
     */
    public final void showGeneratePinCard() {
        try {
            ArrayList<PartnerDetailsModule> CardDetails;
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (
                    jsonObject.has("cclast4Digits") &&
                            jsonObject.has("yppMetadata") &&
                            jsonObject.has("decRefNumber") &&
                            jsonObject.getString("cclast4Digits") != null &&
                            jsonObject.getString("yppMetadata") != null &&
                            jsonObject.getString("decRefNumber") != null &&
                            !jsonObject.getString("cclast4Digits").equals("") &&
                            !jsonObject.getString("yppMetadata").equals("") && !jsonObject.getString("decRefNumber").equals("")){

                if (jsonObject.getString("cclast4Digits").trim().length() != 4 || !ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits"))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else {
                    CardDetails = new ArrayList<>();
                    jsonObject.getString("cclast4Digits").trim();
                    titleText.setText(getString(R.string.Generate_PIN_tpt));
                    String decRefNumber = jsonObject.getString("decRefNumber");
                    requestSetPinReference(decRefNumber);
                    for (int i = 0; i < 2; i++) {
                        PartnerDetailsModule cardDetailsModule = new PartnerDetailsModule();
                        // Each row carries the customerId argument and the untrimmed
                        // cclast4Digits.
                        cardDetailsModule.setCustomerId(arguments.getString("customerId"));
                        cardDetailsModule.setCardNumber(jsonObject.getString("cclast4Digits"));
                        CardDetails.add(cardDetailsModule);
                    }
                    PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(CardDetails, getContext(), "DebitCard");
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(partnerDetailsAdapter);
                }
            } else {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
            }
        } catch (Exception e){
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }



    // Replaces every character except the last four with 'x'.
    public final String maskCardNumber(String cardNumber) {
        String lastBits = cardNumber;
        // The lookahead matches a character only if at least four more follow it, so 123456
        // becomes xx3456. A string of four characters or fewer comes back unchanged.
        String maskedCardNumber = lastBits.replaceAll(".(?=.{4})", "x");

        return maskedCardNumber;
    }


    /**
     * Requires a 16-digit numeric cardNumber and an alphanumeric customerId argument. The subtitle
     * shows only the last six digits masked, as xx plus the last four, while the rows keep the
     * full number.
     */
    public final void showHotlistDebitCard() {
        try {
            ArrayList<PartnerDetailsModule> debitCardDetails;
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (
                    jsonObject.has("cardNumber") &&
                            jsonObject.getString("cardNumber") != null && !jsonObject.getString("cardNumber").equals("")) {
                if (jsonObject.getString("cardNumber").trim().length() != 16 || !ConstantMethods.isNumeric(jsonObject.getString("cardNumber")) ||
                        !ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else {
                    debitCardDetails = new ArrayList<>();
                    // Takes the last six characters of the trimmed number; Math.max keeps the
                    // index at zero for shorter input.
                    String cardNumber = jsonObject.getString("cardNumber").trim().substring(Math.max(jsonObject.getString("cardNumber").trim().length() - 6, 0));
                    titleText.setText(getString(R.string.Hotlist_Debit_Card_tpt));
                    subtitleText.setText(" (" + maskCardNumber(cardNumber) + ")");

                    for (int i = 0; i < 2; i++) {
                        PartnerDetailsModule cardDetailsModule = new PartnerDetailsModule();
                        cardDetailsModule.setCustomerId(arguments.getString("customerId"));
                        cardDetailsModule.setCardNumber(jsonObject.getString("cardNumber"));
                        debitCardDetails.add(cardDetailsModule);
                    }
                    PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(debitCardDetails, getContext(), "DebitCard");
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(partnerDetailsAdapter);
                }
            } else {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
            }
        } catch (Exception e){
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    /**
     * Checks only that cclast4Digits is four numeric characters, and shows it as XX plus those
     * digits in the subtitle. No detail rows are listed.
     */
    public final void showHotlistCreditCard() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (
                    jsonObject.has("cclast4Digits") &&
                            !jsonObject.getString("cclast4Digits").isEmpty()) {
                if (jsonObject.getString("cclast4Digits").length() != 4 || !ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits"))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else {
                    titleText.setText(getString(R.string.Hotlist_Credit_Card_tpt));
                    String cardNumber = "XX" + jsonObject.getString("cclast4Digits");
                    subtitleText.setText(" (" + cardNumber + ")");
                }
            } else {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
            }
        }catch (Exception e){
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }


    /**
     * Same checks, masking and two rows as the debit card hotlist path, with the unblock title.
     */
    public final void showUnblockDebitCard() {
        try {
            ArrayList<PartnerDetailsModule> debitCardDetails;
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (
                    jsonObject.has("cardNumber") &&
                            jsonObject.getString("cardNumber") != null && !jsonObject.getString("cardNumber").equals("")) {
                if (jsonObject.getString("cardNumber").trim().length() != 16 || !ConstantMethods.isNumeric(jsonObject.getString("cardNumber")) ||
                        !ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else {
                    debitCardDetails = new ArrayList<>();
                    String cardNumber = jsonObject.getString("cardNumber").trim().substring(Math.max(jsonObject.getString("cardNumber").trim().length() - 6, 0));
                    titleText.setText(getString(R.string.Unblock_Debit_Cards_tpt));
                    subtitleText.setText(" (" + maskCardNumber(cardNumber) + ")");

                    for (int i = 0; i < 2; i++) {
                        PartnerDetailsModule cardDetailsModule = new PartnerDetailsModule();
                        cardDetailsModule.setCustomerId(arguments.getString("customerId"));
                        cardDetailsModule.setCardNumber(jsonObject.getString("cardNumber"));
                        debitCardDetails.add(cardDetailsModule);
                    }
                    PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(debitCardDetails, getContext(), "DebitCard");
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(partnerDetailsAdapter);
                }
            } else {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
            }
        }catch (Exception e){
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    /**
     * Same checks, masking and two rows as the debit card hotlist path, with the block title.
     */
    public final void showBlockDebitCard() {
        try {
            ArrayList<PartnerDetailsModule> debitCardDetails;
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (
                    jsonObject.has("cardNumber") &&
                            jsonObject.getString("cardNumber") != null && !jsonObject.getString("cardNumber").equals("")) {
                if (jsonObject.getString("cardNumber").trim().length() != 16 || !ConstantMethods.isNumeric(jsonObject.getString("cardNumber")) ||
                        !ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else {
                    debitCardDetails = new ArrayList<>();
                    String cardNumber = jsonObject.getString("cardNumber").trim().substring(Math.max(jsonObject.getString("cardNumber").trim().length() - 6, 0));
                    titleText.setText(getString(R.string.Block_Debit_Card_tpt));
                    subtitleText.setText(" (" + maskCardNumber(cardNumber) + ")");

                    for (int i = 0; i < 2; i++) {
                        PartnerDetailsModule cardDetailsModule = new PartnerDetailsModule();
                        cardDetailsModule.setCustomerId(arguments.getString("customerId"));
                        cardDetailsModule.setCardNumber(jsonObject.getString("cardNumber"));
                        debitCardDetails.add(cardDetailsModule);
                    }
                    PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(debitCardDetails, getContext(), "DebitCard");
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(partnerDetailsAdapter);
                }
            } else {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
            }
        }catch (Exception e){
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }


    /**
     * Requires all eleven keys to exist, non-empty flags and card number, a 16-digit numeric card,
     * an alphanumeric customerId, and flags that are exactly Yes or No. With BudgetFlag Yes all
     * four domestic limits must be valid amounts; with No they must all be empty.
     * InternationalFlag works the same way on the four international limits. Valid values appear
     * in debitCardDetailsLayout instead of the list.
     */
    public final void showTransactionLimits() {
        try {
            JSONObject transactionDetails = new JSONObject(arguments.getString("TransactionDetails"));
            if (!transactionDetails.has("InternationalFlag") ||
                    !transactionDetails.has("BudgetFlag") ||
                    !transactionDetails.has("ATMDomLimit") ||
                    !transactionDetails.has("ATMIntLimit") ||
                    !transactionDetails.has("PosDomLimit") ||
                    !transactionDetails.has("PosIntLimit") ||
                    !transactionDetails.has("EcomDomLimit") ||
                    !transactionDetails.has("EcomIntLimit") ||
                    !transactionDetails.has("ContactlessDomLimit") ||
                    !transactionDetails.has("ContactlessIntLimit") ||
                    !transactionDetails.has("cardNumber")) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
                return;
            }
            if (transactionDetails.getString("InternationalFlag") == null ||
                    transactionDetails.getString("InternationalFlag").equals("") ||
                    transactionDetails.getString("BudgetFlag") == null ||
                    transactionDetails.getString("BudgetFlag").equals("") ||
                    transactionDetails.getString("cardNumber") == null ||
                    transactionDetails.getString("cardNumber").equals("")) {

                sendResultToCaller("error", "Invalid transaction details", "DB034");
                return;
            }
            if (transactionDetails.getString("cardNumber").length() != 16 ||
                    !ConstantMethods.isNumeric(transactionDetails.getString("cardNumber")) ||
                    !ConstantMethods.isAlphaNumeric(arguments.getString("customerId")) ||
                    (!transactionDetails.getString("InternationalFlag").equals("Yes") &&
                            !transactionDetails.getString("InternationalFlag").equals("No")) ||
                    (!transactionDetails.getString("BudgetFlag").equals("Yes") &&
                            !transactionDetails.getString("BudgetFlag").equals("No"))) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
                return;
            }
            // The limits layout replaces the RecyclerView for this purpose, so the list is hidden.
            debitCardDetailsLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            String budgetFlag = transactionDetails.getString("BudgetFlag");
            boolean budgetEnabled;
            if (budgetFlag.equals("Yes")) {
                budgetEnabled = true;
            } else {
                budgetEnabled = false;
                budgetFlagText.setText("N");
                // With the budget off, each domestic limit must be an empty string, and any
                // non-empty one reports DB034.
                if (!transactionDetails.getString("ATMDomLimit").equals("")) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                }
                if (!transactionDetails.getString("PosDomLimit").equals("")) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                }
                if (!transactionDetails.getString("EcomDomLimit").equals("")) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                }
                if (!transactionDetails.getString("ContactlessDomLimit").equals("")) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                }

            }

            if (budgetEnabled) {
                if (transactionDetails.getString("ATMDomLimit") == null ||
                        transactionDetails.getString("ATMDomLimit").equals("") ||
                        transactionDetails.getString("PosDomLimit") == null ||
                        transactionDetails.getString("PosDomLimit").equals("") ||
                        transactionDetails.getString("EcomDomLimit") == null ||
                        transactionDetails.getString("EcomDomLimit").equals("") ||
                        transactionDetails.getString("ContactlessDomLimit") == null ||
                        transactionDetails.getString("ContactlessDomLimit").equals("")) {

                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else if (!isValidAmount(transactionDetails.getString("ATMDomLimit")) ||
                        !isValidAmount(transactionDetails.getString("PosDomLimit")) ||
                        !isValidAmount(transactionDetails.getString("EcomDomLimit")) ||
                        !isValidAmount(transactionDetails.getString("ContactlessDomLimit"))) {

                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else {
                    budgetFlagText.setText("Y");
                    // Limits are shown with the rupee sign and exactly as received, for example
                    // 5000 shows as ₹ 5000.
                    atmDomLimitText.setText("₹ " + transactionDetails.getString("ATMDomLimit"));
                    posDomLimitText.setText("₹ " + transactionDetails.getString("PosDomLimit"));
                    ecomDomLimitText.setText("₹ " + transactionDetails.getString("EcomDomLimit"));
                    contactlessDomLimitText.setText("₹ " + transactionDetails.getString("ContactlessDomLimit"));
                }
            }

            if (transactionDetails.getString("InternationalFlag").equals("Yes")) {
                internationalFlagText.setText("Y");
                // An empty international limit reports DB034 and returns before any international
                // value is shown.
                if (transactionDetails.getString("ATMIntLimit") == null ||
                        transactionDetails.getString("ATMIntLimit").equals("") ||
                        transactionDetails.getString("PosIntLimit") == null ||
                        transactionDetails.getString("PosIntLimit").equals("") ||
                        transactionDetails.getString("EcomIntLimit") == null ||
                        transactionDetails.getString("EcomIntLimit").equals("") ||
                        transactionDetails.getString("ContactlessIntLimit") == null ||
                        transactionDetails.getString("ContactlessIntLimit").equals("")) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");

                    return;
                }
                if (isValidAmount(transactionDetails.getString("ATMIntLimit")) &&
                        isValidAmount(transactionDetails.getString("PosIntLimit")) &&
                        isValidAmount(transactionDetails.getString("EcomIntLimit")) &&
                        isValidAmount(transactionDetails.getString("ContactlessIntLimit"))) {
                    atmIntLimitText.setText("₹ " + transactionDetails.getString("ATMIntLimit"));
                    posIntLimitText.setText("₹ " + transactionDetails.getString("PosIntLimit"));
                    ecomIntLimitText.setText("₹ " + transactionDetails.getString("EcomIntLimit"));
                    contactlessIntLimitText.setText("₹ " + transactionDetails.getString("ContactlessIntLimit"));
                } else {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");

                }
            } else {
                internationalFlagText.setText("N");
                // With international use off, every international limit must be empty, and any
                // non-empty one reports DB034.
                if (!transactionDetails.getString("ATMIntLimit").equals("")) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                }
                if (!transactionDetails.getString("PosIntLimit").equals("")) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                }
                if (!transactionDetails.getString("EcomIntLimit").equals("")) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                }
                if (!transactionDetails.getString("ContactlessIntLimit").equals("")) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                }
            }
        } catch (JSONException e) {
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }
    /**
     * Requires a 16-digit numeric cardNumber and an alphanumeric customerId argument. It then sets
     * the view-details title and a masked subtitle of the last six digits, and lists two rows with
     * the full number.
     */
    public final void showDebitCardDetails() {
        PartnerDetailsAdapter adapter;
        try {
            JSONObject transactionDetails = new JSONObject(arguments.getString("TransactionDetails"));
            if (!transactionDetails.has("cardNumber") ||
                    transactionDetails.getString("cardNumber") == null ||
                    transactionDetails.getString("cardNumber").equals("")) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
                return;
            }
            if (transactionDetails.getString("cardNumber").length() != 16 ||
                    !ConstantMethods.isNumeric(transactionDetails.getString("cardNumber")) ||
                    !ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
                return;
            }
            ArrayList<PartnerDetailsModule> itemList = new ArrayList<>();
            String cardNumber = transactionDetails.getString("cardNumber").trim();
            String formattedCardNumber = cardNumber.substring(Math.max(cardNumber.length() - 6, 0));
            titleText.setText(getString(R.string.View_Card_Details_tpt));
            subtitleText.setText(" (" + maskCardNumber(formattedCardNumber) + ")");
            for (int i = 0; i < 2; i++) {
                PartnerDetailsModule item = new PartnerDetailsModule();
                item.setCustomerId(arguments.getString("customerId"));
                item.setCardNumber(transactionDetails.getString("cardNumber"));
                itemList.add(item);
            }
            adapter = new PartnerDetailsAdapter(itemList, getContext(), "DebitCard");
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }
    /**
     * Checks that cclast4Digits is four numeric characters and lists a single row with the
     * cclast4Digits adapter mode.
     */
    public final void showCclast4Digits() {
        PartnerDetailsAdapter adapter;
        try {
            JSONObject transactionDetails = new JSONObject(arguments.getString("TransactionDetails"));
            if (!transactionDetails.has("cclast4Digits") ||
                    transactionDetails.getString("cclast4Digits") == null ||
                    transactionDetails.getString("cclast4Digits").equals("") ||
                    transactionDetails.getString("cclast4Digits").length() != 4 ||
                    !ConstantMethods.isNumeric(transactionDetails.getString("cclast4Digits"))) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
                return;
            }
            ArrayList<PartnerDetailsModule> itemList = new ArrayList<>();
            for (int i = 0; i < 1; i++) {
                PartnerDetailsModule item = new PartnerDetailsModule();
                item.setCclast4Digits(transactionDetails.getString("cclast4Digits"));
                itemList.add(item);
            }
            adapter = new PartnerDetailsAdapter(itemList, getContext(), "cclast4Digits");
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }
    /**
     * Fills the credit card controls summary for POS, ATM, e-commerce and contactless. For each
     * channel, a restrict flag styles its enabled and disabled labels, and its domestic and
     * international single-transaction limits are shown. The digital payment indicator and limit
     * follow the same pattern. A row becomes visible when any of its fields is present, and DB034
     * is reported when none of them is.
     */
    public final void showRestrictionDetails() {
        boolean isPosEnabled = false, isAtmEnabled = false, ecomFlg = false, contactlessFlg = false;
        try {
            JSONObject transactionDetails = new JSONObject(arguments.getString("TransactionDetails"));
            restrictionsLayout.setVisibility(View.VISIBLE);
            // A missing, empty or invalid last four reports DB034. Otherwise the title becomes the
            // controls title followed by (xx and the four digits).
            if (transactionDetails.has("cclast4Digits") && !transactionDetails.getString("cclast4Digits").isEmpty()) {
                if (transactionDetails.getString("cclast4Digits").length() != 4 ||
                        !ConstantMethods.isNumeric(transactionDetails.getString("cclast4Digits"))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else {
                    titleText.setText(getString(R.string.SET_CC_tpt) + "(xx" + transactionDetails.getString("cclast4Digits") + ")");
                }
            } else {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
            }
            if (transactionDetails.has("posRestrictFlg") && !transactionDetails.getString("posRestrictFlg").isEmpty()) {
                isPosEnabled = true;
                applyStatusStyle("pos", transactionDetails.getString("posRestrictFlg"));
            }
            // Limits arrive in hundredths and are shown in whole rupees
            if (transactionDetails.has("posDomSingleTxnLimit") && !transactionDetails.getString("posDomSingleTxnLimit").isEmpty()) {
                // isNumericId lets up to 17 digits through, but Integer.parseInt throws for values
                // above 2147483647, and the outer catch then reports DB034. The same holds for
                // each channel limit below.
                if (!isNumericId(transactionDetails.getString("posDomSingleTxnLimit"))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else if (Integer.parseInt(transactionDetails.getString("posDomSingleTxnLimit")) > 0) {
                    // For example, 150000 becomes 1500.0 rupees, which
                    // currencyObjectWithoutDecimal formats without decimals. A value of zero shows
                    // the full credit limit text instead.
                    double posLimit = Double.valueOf(transactionDetails.getString("posDomSingleTxnLimit")) / 100;
                    domPosTxnText.setText("₹ " + ConstantMethods.currencyObjectWithoutDecimal(posLimit));
                } else {
                    domPosTxnText.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                isPosEnabled = true;
            } else {
                // An absent or empty limit shows No Change in black and does not by itself make
                // the POS row visible.
                domPosTxnText.setText("No Change");
                domPosTxnText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            }
            if (transactionDetails.has("posIntlSingleTxnLimit") && !transactionDetails.getString("posIntlSingleTxnLimit").isEmpty()) {
                if (!isNumericId(transactionDetails.getString("posIntlSingleTxnLimit"))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else if (Integer.parseInt(transactionDetails.getString("posIntlSingleTxnLimit")) > 0) {
                    Double posIntlLimit = Double.valueOf(transactionDetails.getString("posIntlSingleTxnLimit")) / 100;
                    posIntTxnText.setText("₹ " + ConstantMethods.currencyObjectWithoutDecimal(posIntlLimit));
                } else {
                    posIntTxnText.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                isPosEnabled = true;
            } else {
                posIntTxnText.setText("No Change");
                posIntTxnText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            }
            // Each restrict flag goes to applyStatusStyle under its channel name, and a non-empty
            // flag alone is enough to show that channel's row.
            if (transactionDetails.has("atmRestrictFlg") && !transactionDetails.getString("atmRestrictFlg").isEmpty()) {
                applyStatusStyle("atm", transactionDetails.getString("atmRestrictFlg"));
                isAtmEnabled = true;
            }
            if (transactionDetails.has("atmDomSingleTxnLimit") && !transactionDetails.getString("atmDomSingleTxnLimit").isEmpty()) {
                if (!isNumericId(transactionDetails.getString("atmDomSingleTxnLimit"))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else if (Integer.parseInt(transactionDetails.getString("atmDomSingleTxnLimit")) > 0) {
                    Double atmLimit = Double.valueOf(transactionDetails.getString("atmDomSingleTxnLimit")) / 100;
                    atmDomSingleTxnLimitText.setText("₹ " + ConstantMethods.currencyObjectWithoutDecimal(atmLimit));
                } else {
                    atmDomSingleTxnLimitText.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                isAtmEnabled = true;
            } else {
                atmDomSingleTxnLimitText.setText("No Change");
                atmDomSingleTxnLimitText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            }
            if (transactionDetails.has("atmIntlSingleTxnLimit") && !transactionDetails.getString("atmIntlSingleTxnLimit").isEmpty()) {
                if (!isNumericId(transactionDetails.getString("atmIntlSingleTxnLimit"))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else if (Integer.parseInt(transactionDetails.getString("atmIntlSingleTxnLimit")) > 0) {
                    Double atmIntlLimit = Double.valueOf(transactionDetails.getString("atmIntlSingleTxnLimit")) / 100;
                    atmIntTxnText.setText("₹ " + ConstantMethods.currencyObjectWithoutDecimal(atmIntlLimit));
                } else {
                    atmIntTxnText.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                isAtmEnabled = true;
            } else {
                atmIntTxnText.setText("No Change");
                atmIntTxnText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            }
            if (transactionDetails.has("ecomRestrictFlg") && !transactionDetails.getString("ecomRestrictFlg").isEmpty()) {
                applyStatusStyle("ecom", transactionDetails.getString("ecomRestrictFlg"));
                ecomFlg = true;
            }
            if (transactionDetails.has("ecomDomSingleTxnLimit") && !transactionDetails.getString("ecomDomSingleTxnLimit").isEmpty()) {
                if (!isNumericId(transactionDetails.getString("ecomDomSingleTxnLimit"))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else if (Integer.parseInt(transactionDetails.getString("ecomDomSingleTxnLimit")) > 0) {
                    Double ecomLimit = Double.valueOf(transactionDetails.getString("ecomDomSingleTxnLimit")) / 100;
                    domEcomTxnText.setText("₹ " + ConstantMethods.currencyObjectWithoutDecimal(ecomLimit));
                } else {
                    domEcomTxnText.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                ecomFlg = true;
            } else {
                domEcomTxnText.setText("No Change");
                domEcomTxnText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            }
            if (transactionDetails.has("ecomIntlSingleTxnLimit") && !transactionDetails.getString("ecomIntlSingleTxnLimit").isEmpty()) {
                if (!isNumericId(transactionDetails.getString("ecomIntlSingleTxnLimit"))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else if (Integer.parseInt(transactionDetails.getString("ecomIntlSingleTxnLimit")) > 0) {
                    Double ecomIntlLimit = Double.valueOf(transactionDetails.getString("ecomIntlSingleTxnLimit")) / 100;
                    ecomIntTxnText.setText("₹ " + ConstantMethods.currencyObjectWithoutDecimal(ecomIntlLimit));
                } else {
                    ecomIntTxnText.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                ecomFlg = true;
            } else {
                ecomIntTxnText.setText("No Change");
                ecomIntTxnText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            }
            if (transactionDetails.has("contactlessRestrictFlg") && !transactionDetails.getString("contactlessRestrictFlg").isEmpty()) {
                applyStatusStyle("contactless", transactionDetails.getString("contactlessRestrictFlg"));
                contactlessFlg = true;
            }
            if (transactionDetails.has("contactlessDomSingleTxnLimit") && !transactionDetails.getString("contactlessDomSingleTxnLimit").isEmpty()) {
                if (!isNumericId(transactionDetails.getString("contactlessDomSingleTxnLimit"))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else if (Integer.parseInt(transactionDetails.getString("contactlessDomSingleTxnLimit")) > 0) {
                    Double contactlessDomLimit = Double.valueOf(transactionDetails.getString("contactlessDomSingleTxnLimit")) / 100;
                    contactlessDomSingleTxnLimitText.setText("₹ " + ConstantMethods.currencyObjectWithoutDecimal(contactlessDomLimit));
                } else {
                    contactlessDomSingleTxnLimitText.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                contactlessFlg = true;
            } else {
                contactlessDomSingleTxnLimitText.setText("No Change");
                contactlessDomSingleTxnLimitText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            }
            if (transactionDetails.has("contactlessIntlSingleTxnLimit") && !transactionDetails.getString("contactlessIntlSingleTxnLimit").isEmpty()) {
                if (!isNumericId(transactionDetails.getString("contactlessIntlSingleTxnLimit"))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else if (Integer.parseInt(transactionDetails.getString("contactlessIntlSingleTxnLimit")) > 0) {
                    Double contactlessIntlLimit = Double.valueOf(transactionDetails.getString("contactlessIntlSingleTxnLimit")) / 100;
                    contactIntTxnText.setText("₹ " + ConstantMethods.currencyObjectWithoutDecimal(contactlessIntlLimit));
                } else {
                    contactIntTxnText.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                contactlessFlg = true;
            } else {
                contactIntTxnText.setText("No Change");
                contactIntTxnText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            }
            // Used as a flag: 1 once the indicator or the spend limit is present, which later
            // makes the digital payment row visible.
            int dpFlag = 0;
            if (transactionDetails.has("dpRestrictInd") && !transactionDetails.getString("dpRestrictInd").isEmpty()) {
                if(!ConstantMethods.isNumeric(transactionDetails.getString("dpRestrictInd"))){
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else {
                    Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
                    // Code 0 shows Enabled in bold, and 1 shows Disabled and hides the spend
                    // limit. Any other numeric value changes no text but still makes the row
                    // visible.
                    if (transactionDetails.getString("dpRestrictInd").equals("0")) {
                        dpStatusText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                        dpStatusText.setText("Enabled");
                        dpStatusText.setTypeface(tf);
                    } else if (transactionDetails.getString("dpRestrictInd").equals("1")) {
                        dpStatusText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                        dpStatusText.setText("Disabled");
                        dpSpendLimitText.setVisibility(View.GONE);
                    }
                    dpFlag = 1;
                }
            }
            if (transactionDetails.has("dpSinglSpendLmt") && !transactionDetails.getString("dpSinglSpendLmt").isEmpty()) {
                if(!isNumericId(transactionDetails.getString("dpSinglSpendLmt"))){
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else if (Double.parseDouble(transactionDetails.getString("dpSinglSpendLmt")) > 0) {
                    double rupees = (double) Double.valueOf(transactionDetails.getString("dpSinglSpendLmt")) / 100;
                    dpSpendLimitText.setText("₹ " + ConstantMethods.currencyObjectWithoutDecimal(rupees));

                } else {
                    dpSpendLimitText.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                dpFlag = 1;

            } else {
                dpSpendLimitText.setText("No Change");
                dpSpendLimitText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            }
            // Rows and dividers are only ever made visible here, so any left hidden by the layout
            // stay hidden when their channel has no data.
            if (isPosEnabled) {
                posLayout.setVisibility(View.VISIBLE);
                posRestrictionDivider.setVisibility(View.VISIBLE);
            }
            if (isAtmEnabled) {
                atmLayout.setVisibility(View.VISIBLE);
                atmRestrictionDivider.setVisibility(View.VISIBLE);
            }
            if (ecomFlg) {
                ecomLayout.setVisibility(View.VISIBLE);
                ecomRestrictionDivider.setVisibility(View.VISIBLE);
            }
            if (contactlessFlg) {
                contactlessLayout.setVisibility(View.VISIBLE);
                contactlessRestrictionDivider.setVisibility(View.VISIBLE);
            }
            if (dpFlag != 0) {
                dpLayout.setVisibility(View.VISIBLE);
                dpDivider.setVisibility(View.VISIBLE);
            }
            // DB034 is reported only when no channel field and no digital payment field was
            // present at all.
            if (!isPosEnabled && !isAtmEnabled && !ecomFlg && !contactlessFlg && dpFlag == 0) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
            }
        } catch (Exception e) {
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }


    // status: "0" both enabled, "1" both disabled, "2" only the second flag enabled, "3" only the first flag enabled
    public final void applyStatusStyle(String flag, String status) {
        // The bold typeface is loaded from assets on every call. Flags other than pos, atm, ecom
        // and contactless, and statuses other than 0 to 3, leave every view unchanged.
        Typeface boldTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");

        if (flag.equals("pos")) {
            if (status.equals("0")) {
                domPosFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                posIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                domPosFlagText.setText("Enabled");
                posIntFlagText.setText("Enabled");
                domPosFlagText.setTypeface(boldTypeface);
                posIntFlagText.setTypeface(boldTypeface);
            } else if (status.equals("1")) {
                domPosFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                posIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                domPosFlagText.setText("Disabled");
                posIntFlagText.setText("Disabled");
                // A disabled side also hides its single-transaction limit view, so status 1 hides
                // both limits, while 2 and 3 hide only the disabled side's limit.
                domPosTxnText.setVisibility(View.GONE);
                posIntTxnText.setVisibility(View.GONE);
            } else if (status.equals("2")) {
                domPosFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                posIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                domPosFlagText.setText("Disabled");
                posIntFlagText.setText("Enabled");
                posIntFlagText.setTypeface(boldTypeface);
                domPosTxnText.setVisibility(View.GONE);
            } else if (status.equals("3")) {
                domPosFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                posIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                domPosFlagText.setText("Enabled");
                posIntFlagText.setText("Disabled");
                domPosFlagText.setTypeface(boldTypeface);
                posIntTxnText.setVisibility(View.GONE);
            }
        } else if (flag.equals("atm")) {
            if (status.equals("0")) {
                domAtmFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                atmIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                domAtmFlagText.setText("Enabled");
                atmIntFlagText.setText("Enabled");
                domAtmFlagText.setTypeface(boldTypeface);
                atmIntFlagText.setTypeface(boldTypeface);
            } else if (status.equals("1")) {
                domAtmFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                atmIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                domAtmFlagText.setText("Disabled");
                atmIntFlagText.setText("Disabled");
                atmDomSingleTxnLimitText.setVisibility(View.GONE);
                atmIntTxnText.setVisibility(View.GONE);
            } else if (status.equals("2")) {
                domAtmFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                atmIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                domAtmFlagText.setText("Disabled");
                atmIntFlagText.setText("Enabled");
                atmIntFlagText.setTypeface(boldTypeface);
                atmDomSingleTxnLimitText.setVisibility(View.GONE);
            } else if (status.equals("3")) {
                domAtmFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                atmIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                domAtmFlagText.setText("Enabled");
                atmIntFlagText.setText("Disabled");
                domAtmFlagText.setTypeface(boldTypeface);
                atmIntTxnText.setVisibility(View.GONE);
            }
        } else if (flag.equals("ecom")) {
            if (status.equals("0")) {
                domEcomFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                ecomIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                domEcomFlagText.setText("Enabled");
                ecomIntFlagText.setText("Enabled");
                domEcomFlagText.setTypeface(boldTypeface);
                ecomIntFlagText.setTypeface(boldTypeface);
            } else if (status.equals("1")) {
                domEcomFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                ecomIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                domEcomFlagText.setText("Disabled");
                ecomIntFlagText.setText("Disabled");
                domEcomTxnText.setVisibility(View.GONE);
                ecomIntTxnText.setVisibility(View.GONE);
            } else if (status.equals("2")) {
                domEcomFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                ecomIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                domEcomFlagText.setText("Disabled");
                ecomIntFlagText.setText("Enabled");
                ecomIntFlagText.setTypeface(boldTypeface);
                domEcomTxnText.setVisibility(View.GONE);
            } else if (status.equals("3")) {
                domEcomFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                ecomIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                domEcomFlagText.setText("Enabled");
                ecomIntFlagText.setText("Disabled");
                domEcomFlagText.setTypeface(boldTypeface);
                ecomIntTxnText.setVisibility(View.GONE);
            }
        } else if (flag.equals("contactless")) {
            if (status.equals("0")) {
                domContactFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                contactIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                domContactFlagText.setText("Enabled");
                contactIntFlagText.setText("Enabled");
                domContactFlagText.setTypeface(boldTypeface);
                contactIntFlagText.setTypeface(boldTypeface);
            } else if (status.equals("1")) {
                domContactFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                contactIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                domContactFlagText.setText("Disabled");
                contactIntFlagText.setText("Disabled");
                contactlessDomSingleTxnLimitText.setVisibility(View.GONE);
                contactIntTxnText.setVisibility(View.GONE);
            } else if (status.equals("2")) {
                domContactFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                contactIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                domContactFlagText.setText("Disabled");
                contactIntFlagText.setText("Enabled");
                contactIntFlagText.setTypeface(boldTypeface);
                contactlessDomSingleTxnLimitText.setVisibility(View.GONE);
            } else if (status.equals("3")) {
                domContactFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                contactIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                domContactFlagText.setText("Enabled");
                contactIntFlagText.setText("Disabled");
                domContactFlagText.setTypeface(boldTypeface);
                contactIntTxnText.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Requires non-empty cardProductCode, cardType and reasonCode, present and non-empty
     * customerId, accountKey and cardNumber, a 16-digit numeric card and an alphanumeric
     * customerId. If any of the first three keys is missing, control falls through to the final
     * DB034; the other failures report DB034 and return at once.
     */
    public final void showReissueDebitCard() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (jsonObject.has("cardProductCode") && jsonObject.has("cardType") && jsonObject.has("reasonCode")
            ) {
                if (jsonObject.getString("cardProductCode") == null
                        || jsonObject.getString("cardProductCode").equals("")
                        || jsonObject.getString("cardType") == null
                        || jsonObject.getString("cardType").equals("")
                        || jsonObject.getString("reasonCode") == null
                        || jsonObject.getString("reasonCode").equals("")
                ) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                    return;
                }
                if (!(arguments.containsKey("customerId")
                        && arguments.getString("customerId") != null
                        && !arguments.getString("customerId").equals("")

                        && jsonObject.has("cardNumber")
                        && jsonObject.getString("cardNumber") != null
                        && !jsonObject.getString("cardNumber").equals("")

                        && arguments.containsKey("accountKey")
                        && arguments.getString("accountKey") != null
                        && !arguments.getString("accountKey").equals("")
                )) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                    return;
                }
                if (
                        (jsonObject.getString("cardNumber").length() != 16)
                                || (!ConstantMethods.isNumeric(jsonObject.getString("cardNumber")))
                                || (!ConstantMethods.isAlphaNumeric(arguments.getString("customerId")))
                ) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                    return;
                }
                ArrayList<PartnerDetailsModule> detailsModules = new ArrayList<>();
                String SUBCARDNUFULL = jsonObject.getString("cardNumber").trim();
                String SUBCARDNU = SUBCARDNUFULL.substring(Math.max(SUBCARDNUFULL.length() - 6, 0));

                titleText.setText(getString(R.string.Reissue_Debit_Card_tpt));
                subtitleText.setText(" (" +
                        maskCardNumber(SUBCARDNU)
                        + ")");
                // The row count is the key count plus two, so the four expected keys give six
                // rows.
                for (int i = 0; i < jsonObject.length() + 2; i++) {
                    PartnerDetailsModule module = new PartnerDetailsModule();
                    module.setCustomerId(arguments.getString("customerId"));
                    module.setCardNumber(jsonObject.getString("cardNumber"));
                    module.setCardProductCode(jsonObject.getString("cardProductCode"));
                    module.setCardType(jsonObject.getString("cardType"));
                    module.setReasonCode(jsonObject.getString("reasonCode"));
                    detailsModules.add(module);
                }
                PartnerDetailsAdapter mAdapter = new PartnerDetailsAdapter(detailsModules,
                        getContext(), "REISSUE_DEBIT_CARD");
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(mAdapter);
                return;
            }
            sendResultToCaller("error", "Invalid transaction details", "DB034");
        } catch (JSONException e) {
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }

    }

    /**
     * Checks that cclast4Digits is four numeric characters, then sets the unblock title and XX
     * plus the digits; no rows are listed. Any exception reports DB034 without logging.
     */
    public final void showUnblockCreditCard() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (jsonObject.has("cclast4Digits") && !jsonObject.getString("cclast4Digits").isEmpty()) {
                if (jsonObject.getString("cclast4Digits").length() != 4
                        || (!ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits")))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                    return;
                }
                titleText.setText(getString(R.string.UnBlock_CC_tpt));
                String ccNO = "XX" + jsonObject.getString("cclast4Digits");
                subtitleText.setText(" (" + ccNO + ")");
                return;
            }
            sendResultToCaller("error", "Invalid transaction details", "DB034");
        } catch (Exception e) {
            sendResultToCaller("error", "Invalid transaction details", "DB034");
        }
    }

    /**
     * Same check and subtitle as the unblock path, with the block-and-replace title set from the
     * resource id.
     */
    public final void showBlockReplaceCard() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (jsonObject.has("cclast4Digits") && !jsonObject.getString("cclast4Digits").isEmpty()) {
                if (jsonObject.getString("cclast4Digits").length() != 4
                        || (!ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits")))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                    return;
                }
                titleText.setText(R.string.block_replace_cc_tpt);
                String ccNO = "XX" + jsonObject.getString("cclast4Digits");
                subtitleText.setText(" (" + ccNO + ")");
                return;
            }
            sendResultToCaller("error", "Invalid transaction details", "DB034");
        } catch (Exception e) {
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    /**
     * Same check and subtitle as the unblock path, with the block title.
     */
    public final void showBlockCreditCard() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (jsonObject.has("cclast4Digits") && !jsonObject.getString("cclast4Digits").isEmpty()) {
                if (jsonObject.getString("cclast4Digits").length() != 4
                        || (!ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits")))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                    return;
                }
                titleText.setText(getString(R.string.Block_Credit_Card_tpt));
                String ccNO = "XX" + jsonObject.getString("cclast4Digits");
                subtitleText.setText(" (" + ccNO + ")");
                return;
            }
            sendResultToCaller("error", "Invalid transaction details", "DB034");
        } catch (Exception e) {
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }


    /**
     * Requires all ten keys, non-empty deposit, product, tenor and nominee-flag fields, and the
     * customerId and accountKey arguments. addNomineeFlg must be Yes or No. With No, every nominee
     * and guardian field must be empty; with Yes, the nominee name, relationship and a strict
     * dd-MM-yyyy birth date are needed. When all checks pass it lists one row per JSON key, so
     * exactly the ten keys give ten rows.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void showFixedDepositRequest() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (!(
                    jsonObject.has("depositAmt")
                            && jsonObject.has("productCode")
                            && jsonObject.has("tenorInMonths")
                            && jsonObject.has("tenorInDays")
                            && jsonObject.has("addNomineeFlg")
                            && jsonObject.has("nomineeName")
                            && jsonObject.has("nomineeRelationship")
                            && jsonObject.has("nomineeDob")
                            && jsonObject.has("guardianName")
                            && jsonObject.has("relationToNominee")
            )) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
                return;
            }
            if (jsonObject.getString("depositAmt") == null || jsonObject.getString("depositAmt").equals("")
                    || jsonObject.getString("productCode") == null
                    || jsonObject.getString("productCode").equals("")
                    || jsonObject.getString("tenorInMonths") == null
                    || jsonObject.getString("tenorInMonths").equals("")
                    || jsonObject.getString("tenorInDays") == null
                    || jsonObject.getString("tenorInDays").equals("")
                    || jsonObject.getString("addNomineeFlg") == null
                    || jsonObject.getString("addNomineeFlg").equals("")
            ) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
                return;
            }

            if (!(arguments.containsKey("customerId")
                    && arguments.getString("customerId") != null
                    && !arguments.getString("customerId").equals("")
                    && arguments.containsKey("accountKey")
                    && arguments.getString("accountKey") != null
                    && !arguments.getString("accountKey").equals("")
            )) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
                return;
            }

            // Nominee validation errors are reported and the details list is not shown
            if (!jsonObject.getString("addNomineeFlg").equals("Yes")
                    && !jsonObject.getString("addNomineeFlg").equals("No")) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
                return;
            } else if (jsonObject.getString("addNomineeFlg").equals("No")) {
                if (!jsonObject.getString("nomineeName").equals("")
                        || !jsonObject.getString("nomineeRelationship").equals("")
                        || !jsonObject.getString("nomineeDob").equals("")
                        || !jsonObject.getString("guardianName").equals("")
                        || !jsonObject.getString("relationToNominee").equals("")
                ) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                    return;
                }
            } else if (jsonObject.getString("nomineeName").equals("")
                    || jsonObject.getString("nomineeRelationship").equals("")
                    || jsonObject.getString("nomineeDob").equals("")
            ) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
                return;
            } else {
                Date dobDate = null;
                SimpleDateFormat sdf = null;
                try {
                    // The parser is created only from API 24 on, which matches the RequiresApi
                    // annotation on this method.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        sdf = new SimpleDateFormat("dd-MM-yyyy");
                        sdf.setLenient(false);
                    }
                    // Non-lenient parsing turns an impossible day into ParseException, which
                    // reports DB034 and returns before the list is built.
                    dobDate = sdf.parse(jsonObject.getString("nomineeDob"));
                } catch (ParseException e) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                    e.getMessage();
                    return;
                }

                if (dobDate == null) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                    return;
                }
            }
            recyclerView.setVisibility(View.VISIBLE);
            ArrayList<PartnerDetailsModule> detailsModules = new ArrayList<>();
            for (int i = 0; i < jsonObject.length(); i++) {
                PartnerDetailsModule module = new PartnerDetailsModule();
                module.setDepositAmt(jsonObject.getString("depositAmt"));
                module.setProductCode(jsonObject.getString("productCode"));
                module.setTenorInMonths(jsonObject.getString("tenorInMonths"));
                module.setTenorInDays(jsonObject.getString("tenorInDays"));
                module.setAddNomineeFlg(jsonObject.getString("addNomineeFlg"));
                module.setNomineeName(jsonObject.getString("nomineeName"));
                module.setNomineeDob(jsonObject.getString("nomineeDob"));
                module.setNomineeRelationship(jsonObject.getString("nomineeRelationship"));
                // Empty guardian fields are left unset on the model instead of being set to empty
                // strings.
                if (!jsonObject.getString("guardianName").equals("")) {
                    module.setGuardianName(jsonObject.getString("guardianName"));
                }
                if (!jsonObject.getString("relationToNominee").equals("")) {
                    module.setRelationToNominee(jsonObject.getString("relationToNominee"));
                }
                detailsModules.add(module);
            }
            PartnerDetailsAdapter mAdapter = new PartnerDetailsAdapter(detailsModules,
                    getContext(), "REQUEST_FD");
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(mAdapter);
        } catch (JSONException e) {
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }

    }



    /**
     * Same rules as the fixed deposit request, with installmentAmt in place of depositAmt and no
     * tenorInDays. Exactly the nine expected keys give nine rows, and a missing key reports DB034
     * from the outer else.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void showRdDetails() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (jsonObject.has("installmentAmt")
                    && jsonObject.has("productCode")
                    && jsonObject.has("tenorInMonths")
                    && jsonObject.has("addNomineeFlg")
                    && jsonObject.has("nomineeName")
                    && jsonObject.has("nomineeRelationship")
                    && jsonObject.has("nomineeDob")
                    && jsonObject.has("guardianName")
                    && jsonObject.has("relationToNominee")) {


                if (jsonObject.getString("installmentAmt") == null || jsonObject.getString("installmentAmt").equals("") ||

                        jsonObject.getString("productCode") == null || jsonObject.getString("productCode").equals("") ||

                        jsonObject.getString("tenorInMonths") == null || jsonObject.getString("tenorInMonths").equals("") ||

                        jsonObject.getString("addNomineeFlg") == null || jsonObject.getString("addNomineeFlg").equals("")) {

                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                    return;
                }

                if (!arguments.containsKey("customerId") || arguments.getString("customerId") == null || arguments.getString("customerId").equals("") ||
                        !arguments.containsKey("accountKey") || arguments.getString("accountKey") == null || arguments.getString("accountKey").equals(""))
                {

                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                    return;
                }

                // Nominee validation errors are reported and the details list is not shown
                if (jsonObject.getString("addNomineeFlg").equals("Yes") || jsonObject.getString("addNomineeFlg").equals("No")) {

                    if (jsonObject.getString("addNomineeFlg").equals("No")) {

                        if (!jsonObject.getString("nomineeName").equals("") ||
                                !jsonObject.getString("nomineeRelationship").equals("") ||
                                !jsonObject.getString("nomineeDob").equals("") ||
                                !jsonObject.getString("guardianName").equals("") ||
                                !jsonObject.getString("relationToNominee").equals("")) {

                            sendResultToCaller("error", "Invalid transaction details", "DB034");
                            return;
                        }

                    }else {

                        if (jsonObject.getString("nomineeName").equals("") ||
                                jsonObject.getString("nomineeRelationship").equals("")
                                || jsonObject.getString("nomineeDob").equals("")) {


                            sendResultToCaller("error", "Invalid transaction details", "DB034");
                            return;
                        } else {

                            Date date = null;
                            SimpleDateFormat sdf = null;

                            try {

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    sdf = new SimpleDateFormat("dd-MM-yyyy");
                                    sdf.setLenient(false);
                                }

                                date = sdf.parse(jsonObject.getString("nomineeDob"));
                            } catch (ParseException e) {
                                sendResultToCaller("error", "Invalid transaction details", "DB034");
                                e.getMessage();
                                return;
                            }

                            if (date == null) {
                                sendResultToCaller("error", "Invalid transaction details", "DB034");
                                return;
                            }
                        }
                    }

                }else {

                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                    return;


                }

                recyclerView.setVisibility(View.VISIBLE);
                ArrayList<PartnerDetailsModule> arrayList = new ArrayList<>();

                for (int i = 0; i < jsonObject.length(); i++) {

                    PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();

                    partnerDetailsModule.setInstallmentAmt(jsonObject.getString("installmentAmt"));
                    partnerDetailsModule.setProductCode(jsonObject.getString("productCode"));
                    partnerDetailsModule.setTenorInMonths(jsonObject.getString("tenorInMonths"));
                    partnerDetailsModule.setAddNomineeFlg(jsonObject.getString("addNomineeFlg"));
                    partnerDetailsModule.setNomineeName(jsonObject.getString("nomineeName"));
                    partnerDetailsModule.setNomineeDob(jsonObject.getString("nomineeDob"));
                    partnerDetailsModule.setNomineeRelationship(jsonObject.getString("nomineeRelationship"));

                    if (!jsonObject.getString("guardianName").equals("")) {
                        partnerDetailsModule.setGuardianName(jsonObject.getString("guardianName"));

                    }

                    if (!jsonObject.getString("relationToNominee").equals("")) {
                        partnerDetailsModule.setRelationToNominee(jsonObject.getString("relationToNominee"));

                    }

                    arrayList.add(partnerDetailsModule);

                }

                PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(arrayList, getContext(), "REQUEST_RD");
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(partnerDetailsAdapter);
            } else {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
            }

        } catch (JSONException e) {
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());

        }

    }


    /**
     * noofLeaves must be numeric and a multiple of 5 from 5 to 100, so 25 passes while 27, 0 and
     * 105 fail. The customerId and accountKey arguments must also be present and non-empty, and
     * three rows are then listed.
     */
    public final void showChequeBookRequest() {
        try {

            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));


            if (jsonObject.has("noofLeaves") && jsonObject.getString("noofLeaves") != null
                    && !jsonObject.getString("noofLeaves").equals("")) {

                if (ConstantMethods.isNumeric(jsonObject.getString("noofLeaves"))) {

                    String input = jsonObject.getString("noofLeaves");
                    boolean isValidLeafCount = false;

                    try {

                        // A value too long for an int throws NumberFormatException. It is only
                        // logged, isValidLeafCount stays false, and DB034 follows.
                        int number = Integer.parseInt(input);
                        isValidLeafCount = (number > 0) && (number <= 100) && (number % 5 == 0);

                    } catch (NumberFormatException e) {

                        Log.e("NumberCheck", "Invalid number format: " + input);
                    }

                    if (isValidLeafCount) {

                        if (arguments.containsKey("customerId") && arguments.getString("customerId") != null && !arguments.getString("customerId").equals("")
                                && arguments.containsKey("accountKey") && arguments.getString("accountKey") != null && !arguments.getString("accountKey").equals("")) {

                            ArrayList<PartnerDetailsModule> arrayList = new ArrayList<>();
                            recyclerView.setVisibility(View.VISIBLE);

                            for (int i = 0; i < 3; i++) {

                                PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
                                partnerDetailsModule.setNoofLeaves(jsonObject.getString("noofLeaves"));
                                partnerDetailsModule.setCustomerId(arguments.getString("customerId"));
                                arrayList.add(partnerDetailsModule);

                            }

                            PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(arrayList, getContext(), "REQUEST_CHEQUE_BOOK");
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                            recyclerView.setAdapter(partnerDetailsAdapter);
                        } else {

                            sendResultToCaller("error", "Invalid transaction details", "DB034");
                        }
                    } else {

                        sendResultToCaller("error", "Invalid transaction details", "DB034");

                    }
                } else {

                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                }

            } else {

                sendResultToCaller("error", "Invalid transaction details", "DB034");
            }

        } catch (Exception e) {

            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());

        }

    }


    /**
     * chequeNumber must be exactly six digits and above zero, so 000000 fails while 000123 passes.
     * Three rows carry the number and customerId.
     */
    public final void showStopChequeDetails() {
        try {

            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (jsonObject.has("chequeNumber") && jsonObject.getString("chequeNumber") != null && !jsonObject.getString("chequeNumber").equals("")) {

                // Six digits always fit in an int, so parseInt here cannot overflow.
                if (ConstantMethods.isNumeric(jsonObject.getString("chequeNumber")) && jsonObject.getString("chequeNumber").length() == 6 && Integer.parseInt(jsonObject.getString("chequeNumber")) > 0) {

                    if (arguments.containsKey("customerId") && arguments.getString("customerId") != null && !arguments.getString("customerId").equals("")
                            && arguments.containsKey("accountKey") && arguments.getString("accountKey") != null && !arguments.getString("accountKey").equals("")) {

                        ArrayList<PartnerDetailsModule> arrayList = new ArrayList<>();
                        recyclerView.setVisibility(View.VISIBLE);
                        for (int i = 0; i < 3; i++) {

                            PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
                            partnerDetailsModule.setChequeNumber(jsonObject.getString("chequeNumber"));
                            partnerDetailsModule.setCustomerId(arguments.getString("customerId"));
                            arrayList.add(partnerDetailsModule);

                        }

                        PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(arrayList, getContext(), "STOP_CHEQUE");
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                        recyclerView.setAdapter(partnerDetailsAdapter);
                    } else {
                        sendResultToCaller("error", "Invalid transaction details", "DB034");
                    }
                } else {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                }
            } else {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
            }


        } catch (Exception e) {
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());

        }

    }


    /**
     * Both ends of the series must be six-digit numbers above zero, and the customerId and
     * accountKey arguments must be present. Four rows carry the two numbers and customerId.
     */
    public final void showStopChequeSeriesDetails() {

        try {

            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (jsonObject.has("chequeNumberBegin") && jsonObject.getString("chequeNumberBegin") != null && !jsonObject.getString("chequeNumberBegin").equals("") && ConstantMethods.isNumeric(jsonObject.getString("chequeNumberBegin")) && jsonObject.getString("chequeNumberBegin").length() == 6
                    && jsonObject.has("chequeNumberEnd") && jsonObject.getString("chequeNumberEnd") != null && !jsonObject.getString("chequeNumberEnd").equals("") && ConstantMethods.isNumeric(jsonObject.getString("chequeNumberEnd")) && jsonObject.getString("chequeNumberEnd").length() == 6) {
                if (Integer.parseInt(jsonObject.getString("chequeNumberBegin")) > 0 && Integer.parseInt(jsonObject.getString("chequeNumberEnd")) > 0) {

                    if (arguments.containsKey("customerId") && arguments.getString("customerId") != null && !arguments.getString("customerId").equals("")
                            && arguments.containsKey("accountKey") && arguments.getString("accountKey") != null && !arguments.getString("accountKey").equals("")) {

                        ArrayList<PartnerDetailsModule> arrayList = new ArrayList<>();
                        recyclerView.setVisibility(View.VISIBLE);
                        for (int i = 0; i < 4; i++) {

                            PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
                            partnerDetailsModule.setChequeNumberBegin(jsonObject.getString("chequeNumberBegin"));
                            partnerDetailsModule.setChequeNumberEnd(jsonObject.getString("chequeNumberEnd"));
                            partnerDetailsModule.setCustomerId(arguments.getString("customerId"));
                            arrayList.add(partnerDetailsModule);

                        }

                        PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(arrayList, getContext(), "STOP_CHEQUE_SERIES");
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                        recyclerView.setAdapter(partnerDetailsAdapter);

                    } else {
                        sendResultToCaller("error", "Invalid transaction details", "DB034");
                    }
                } else {

                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                }
            } else {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
            }

        } catch (Exception e) {
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());

        }

    }

    /**
     * All seven fields must be present and non-empty, together with the customerId and accountKey
     * arguments. The three amounts may have at most 17 characters, the six money and rate fields
     * must pass isDecimal, and the term must pass isNumeric. When all checks pass it lists seven
     * rows; each failure reports DB034.
     */
    public final void showEmiConversionDetails() {

        try {

            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (jsonObject.has("principalAmount") && !jsonObject.getString("principalAmount").isEmpty()
                    && jsonObject.has("interestAmount") && !jsonObject.getString("interestAmount").isEmpty()
                    && jsonObject.has("inputEppTerm") && !jsonObject.getString("inputEppTerm").isEmpty()
                    && jsonObject.has("fixedAmtTerm") && !jsonObject.getString("fixedAmtTerm").isEmpty()
                    && jsonObject.has("interestRate") && !jsonObject.getString("interestRate").isEmpty()
                    && jsonObject.has("processingFees") && !jsonObject.getString("processingFees").isEmpty()
                    && jsonObject.has("foreclosureFee") && !jsonObject.getString("foreclosureFee").isEmpty()) {


                if (arguments.containsKey("customerId") && arguments.getString("customerId") != null && !arguments.getString("customerId").equals("")
                        && arguments.containsKey("accountKey") && arguments.getString("accountKey") != null && !arguments.getString("accountKey").equals("")) {

                    if (jsonObject.getString("principalAmount").length() <= 17) {

                        if (jsonObject.getString("interestAmount").length() <= 17) {

                            if (jsonObject.getString("fixedAmtTerm").length() <= 17) {

                                if (ConstantMethods.isDecimal(jsonObject.getString("principalAmount")) && ConstantMethods.isDecimal(jsonObject.getString("interestAmount"))
                                        && ConstantMethods.isDecimal(jsonObject.getString("fixedAmtTerm")) && ConstantMethods.isDecimal(jsonObject.getString("interestRate"))
                                        && ConstantMethods.isDecimal(jsonObject.getString("processingFees")) && ConstantMethods.isDecimal(jsonObject.getString("foreclosureFee"))
                                        && ConstantMethods.isNumeric(jsonObject.getString("inputEppTerm"))) {

                                    ArrayList<PartnerDetailsModule> arrayList = new ArrayList<>();
                                    recyclerView.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < 7; i++) {

                                        PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
                                        partnerDetailsModule.setPrincipalAmount(jsonObject.getString("principalAmount"));
                                        partnerDetailsModule.setInterestAmount(jsonObject.getString("interestAmount"));
                                        partnerDetailsModule.setInputEppTerm(jsonObject.getString("inputEppTerm"));
                                        partnerDetailsModule.setFixedAmtTerm(jsonObject.getString("fixedAmtTerm"));
                                        partnerDetailsModule.setInterestRate(jsonObject.getString("interestRate"));
                                        partnerDetailsModule.setProcessingFees(jsonObject.getString("processingFees"));
                                        partnerDetailsModule.setForeclosureFee(jsonObject.getString("foreclosureFee"));
                                        arrayList.add(partnerDetailsModule);

                                    }

                                    PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(arrayList, getContext(), "CC_TXN_EMI_CONVERSION");
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                                    recyclerView.setAdapter(partnerDetailsAdapter);

                                } else {
                                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                                }
                            } else {
                                sendResultToCaller("error", "Invalid transaction details", "DB034");
                            }
                        } else {
                            sendResultToCaller("error", "Invalid transaction details", "DB034");
                        }
                    } else {
                        sendResultToCaller("error", "Invalid transaction details", "DB034");
                    }
                } else {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                }
            } else {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
            }

        } catch (Exception e) {
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }


    /**
     * The single exit for results. Key result sends Success with a result extra; key error sends
     * Fail with status_code and error_msg extras; both then dismiss the sheet, and any other key
     * does nothing. The LRS flow uses lrsCallback. Otherwise the context must be an Activity, and
     * while it is finishing nothing is sent and the sheet stays open.
     */
    public final void sendResultToCaller(String key, String value, String statusCode) {


        if (isCreateSrFlow) {

            if (key.equals("result")) {

                Intent intent = new Intent();
                intent.putExtra("result", value);

                lrsCallback.getLRSCallBack("Success", intent, "BottomAuthentication");
                dismiss();

            }else if (key.equals("error")) {

                Intent intent = new Intent();
                intent.putExtra("status_code", statusCode);
                intent.putExtra("error_msg", value);

                lrsCallback.getLRSCallBack("Fail", intent, "BottomAuthentication");
                dismiss();


            }

        } else {

            // If the sheet is already detached, getContext() returns null and isFinishing throws
            // NullPointerException.
            if (!((Activity) getContext()).isFinishing()) {

                if (key.equals("result")) {

                    Intent intent = new Intent();
                    intent.putExtra("result", value);

                    authenticationCallBack.getAuthenticationCallBack("Success", intent, "BottomAuthentication");
                    dismiss();

                }else if (key.equals("error")) {

                    Intent intent = new Intent();
                    intent.putExtra("status_code", statusCode);
                    intent.putExtra("error_msg", value);

                    authenticationCallBack.getAuthenticationCallBack("Fail", intent, "BottomAuthentication");
                    dismiss();
                }

            }

        }

    }

    public TextView txtHeader;
    /**
     * customLoader wraps fetchHashKey, and sweepConfigAccountLoader wraps fetchAccountNumber.
     */
    public SDKCustomLoader customLoader = SDKCustomLoader.getInstance();
    public SDKCustomLoader sweepConfigAccountLoader = SDKCustomLoader.getInstance();

    /**
     * Checks run in a fixed order and only the first failure is reported. The device check runs
     * only after every input passes, so bad input is always reported ahead of DB010. Any
     * exception, such as a null arguments, is reported with an empty code.
     */
    public final void validateInputs() {
        try {
            new ConstantMethods();
            // The partner key must be non-blank and exactly 10 characters long. Only the blank
            // check trims, so a key padded with spaces fails the length check with P001.
            if (arguments.getString("key") == null){
                sendResultToCaller("error", "Please Provide partner key", "P006");
            }else if (arguments.getString("key").trim().equals("")){
                sendResultToCaller("error", "Please Provide partner key", "P006");
            }else if (arguments.getString("key").length() != 10){
                sendResultToCaller("error", "Invalid Partner Key", "P001");
            }else if (arguments.getString("PartnerReferenceNumber") == null){
                sendResultToCaller("error", "Please Provide partner reference number", "P006");
            }else if (arguments.getString("PartnerReferenceNumber").equals("")) {
                sendResultToCaller("error", "Please Provide partner reference number", "P006");
            }else if (!ConstantMethods.isPRNAlphaNumeric(arguments.getString("PartnerReferenceNumber"))) {
                sendResultToCaller("error", "Invalid Partner Reference Number", "DB021");
            }else if (arguments.getString("mobileNumber") == null){
                sendResultToCaller("error", "Please pass mobile number", "P006");
            }else if (arguments.getString("mobileNumber").equals("")) {
                sendResultToCaller("error", "Please Provide mobile number", "P006");
            } else if (arguments.getString("mobileNumber").length()<8 || arguments.getString("mobileNumber").length()>10){
                sendResultToCaller("error", "Please Provide correct mobile number", "DB005");
            }else if (arguments.getString("encryptionkey") == null){
                sendResultToCaller("error", "Please Provide encryption key", "P006");
            }else if (arguments.getString("encryptionkey").equals("")){
                sendResultToCaller("error", "Please Provide encryption key", "P006");
            }else if (arguments.getString("deviceToken")==null){
                sendResultToCaller("error", "Please Provide Device Token", "P006");
            }else if (arguments.getString("deviceToken").equals("")){
                sendResultToCaller("error", "Please Provide Device Token", "P006");
            }else if (!ConstantMethods.isAlphaNumeric(arguments.getString("deviceToken"))){
                sendResultToCaller("error", "Invalid device  token", "DB030");
            }else if (arguments.getString("customerId")==null){
                sendResultToCaller("error", "Please Pass Customer Id", "P006");
            }else if(arguments.getString("customerId").equals("")){
                sendResultToCaller("error", "Please Provide Customer Id", "P006");
            }else if (arguments.getString("accountKey")==null){
                sendResultToCaller("error", "Please Pass Account Key", "P006");
            }else if(arguments.getString("accountKey").equals("")){
                sendResultToCaller("error", "Please Provide Account Key", "P006");
            }else{
                if (ConstantMethods.checkRootMethod3(getContext())) {
                    sendResultToCaller("error", "Device not supported", "DB010");
                } else {
                   // Only MPIN mode reaches configureForPurpose, and validateAuthenticationMode
                   // reports its own error otherwise.
                   if (validateAuthenticationMode()) {
                       configureForPurpose();
                   }
                }
            }
        }catch (Exception ex){
            sendResultToCaller("error", "Unknown Error - "+ex.getMessage(), "");
        }
    }

    /**
     * Hashes the UTF-8 bytes with SHA-512 and returns 128 lowercase hex characters, since the 64
     * digest bytes give two characters each.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final String sha512(String string) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-512");
        byte[] hash = digest.digest(string.getBytes(StandardCharsets.UTF_8));
        return new String(bytesToHex(hash)).toLowerCase();
    }

    /**
     * Shows a loader and requests the session keys. customerId, purpose, the partner reference and
     * accountKey are AES-encrypted with the caller's encryptionkey under a fresh 16-byte IV. The
     * envelope carries the Base64 IV, the partner key, the service name and the ciphertext. On
     * status 00 with all eight fields non-empty the keys are stored and submitAuthentication runs
     * at once; every failure path reports an error and hides the loader.
     */
    public final void fetchHashKey() {
        customLoader.showProgress(this.getContext(), "", false, R.raw.clockwithborders_tpt);
        JsonObject jsonObject_aadhar = new JsonObject();
        JsonObject jsonObject = new JsonObject();

        jsonObject_aadhar.addProperty("customerId", arguments.getString("customerId"));
        jsonObject_aadhar.addProperty("purpose", purpose);
        jsonObject_aadhar.addProperty("partnerReferenceNumber", arguments.getString("PartnerReferenceNumber"));
        jsonObject_aadhar.addProperty("accountKey", arguments.getString("accountKey"));

        try {
            new ConstantMethods();
            byte[] ivByteArray = new byte[16];
            // A new random IV is generated for every call and sent alongside the ciphertext in the
            // envelope.
            SecureRandom.getInstance("SHA1PRNG").nextBytes(ivByteArray);
            String str1 = ConstantMethods.aesNewEncrypt(jsonObject_aadhar.toString(), arguments.getString("encryptionkey"), ivByteArray);
            // An empty result from aesNewEncrypt is reported as an invalid encryption key, and no
            // request is sent.
            if (str1.equals("")){
                sendResultToCaller("error", "Unknown Error - invalid encryption key passed", "DB011");
                customLoader.hideProgress();
            }else {


                String encodedString = "";
                // Both encoders give standard Base64 without line breaks; java.util.Base64 is only
                // available from API 26.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    encodedString = java.util.Base64.getEncoder().encodeToString(ivByteArray);
                }else {
                    encodedString = android.util.Base64.encodeToString(ivByteArray, Base64.NO_WRAP);
                }
                jsonObject.addProperty("iv", encodedString);
                jsonObject.addProperty("key", arguments.getString("key"));
                jsonObject.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                jsonObject.addProperty("body", str1);
                ApiServices apiInterface = ApiClient.getClient(getContext()).create(ApiServices.class);
                Call<GetAadhaarConsentModule> call = apiInterface.gethashkey(jsonObject);
                ApiClient.hitServer(getContext(), call, new ServiceCallBack<GetAadhaarConsentModule>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetAadhaarConsentModule> call2, Response<GetAadhaarConsentModule> response) {
                        try {
                            // The loader is hidden before any branch, so every outcome below
                            // leaves it closed.
                            customLoader.hideProgress();
                            // A null body serialises to the text null, which JSONObject rejects,
                            // so a missing body also ends in the catch with DB011.
                            String jsonInString = new Gson().toJson(response.body());
                            new JSONObject(jsonInString);
                            GetAadhaarConsentModule responseBody = response.body();
                            if (responseBody.getResult().getApi_status().equals("00")) {
                                // All eight fields must first be non-null and then non-empty. Any
                                // gap reports DB031 without storing anything.
                                if (responseBody.getResult().getCertificate() == null || responseBody.getResult().getExpiryDate() == null || responseBody.getResult().getHashKey() == null || responseBody.getResult().getYppRefNum() == null || responseBody.getResult().getMsKey() == null || responseBody.getResult().getMsLocalTime() == null || responseBody.getResult().getCcKey() == null || responseBody.getResult().getCcLocalTime() == null) {
                                    sendResultToCaller("error", "Unable to complete authentication, please try again later", "DB031");
                                } else if (responseBody.getResult().getCertificate().equals("") || responseBody.getResult().getExpiryDate().equals("") || responseBody.getResult().getYppRefNum().equals("") || responseBody.getResult().getHashKey().equals("") || responseBody.getResult().getMsKey().equals("") || responseBody.getResult().getMsLocalTime().equals("") || responseBody.getResult().getCcKey().equals("") || responseBody.getResult().getCcLocalTime().equals("")) {
                                    sendResultToCaller("error", "Unable to complete authentication, please try again later", "DB031");
                                } else {
                                    // accountNumber2 holds the expiry date, and amount the local
                                    // time of pinBlockKey.
                                    hashKey = responseBody.getResult().getHashKey();
                                    yppRefNum = responseBody.getResult().getYppRefNum();
                                    certificate = responseBody.getResult().getCertificate();
                                    accountNumber2 = responseBody.getResult().getExpiryDate();
                                    pinBlockKey = responseBody.getResult().getMsKey();
                                    amount = responseBody.getResult().getMsLocalTime();
                                    // For this fixed list of credit card purposes, the general
                                    // pin-block key and its time are replaced by the card key and
                                    // card time.
                                    if (purpose.equals("FETCH_CC_DETAILS") || purpose.equals("SET_CC_CONTROLS") || purpose.equals("GENERATE_CC_PIN") || purpose.equals("BLOCK_CC") || purpose.equals("UNBLOCK_CC") || purpose.equals("HOTLIST_CC") || purpose.equals("CC_TXN_EMI_CONVERSION")) {
                                        pinBlockKey = responseBody.getResult().getCcKey();
                                        amount = responseBody.getResult().getCcLocalTime();
                                    }
                                    sessionCustomerId = responseBody.getResult().getCustomerId();
                                    responseBody.getResult().getCustomerIdKey();
                                    // The EMI purpose also needs the RSA certificate and its time.
                                    // Without them it reports DB031 and returns before submitting,
                                    // with the other keys already stored.
                                    if (purpose.equals("CC_TXN_EMI_CONVERSION")){
                                        if (responseBody.getResult().getCcEmiMpinPubCert() == null || responseBody.getResult().getCcEmiMpinLocalTime() == null) {
                                            sendResultToCaller("error", "Unable to complete authentication, please try again later", "DB031");
                                            return;
                                        } else if (responseBody.getResult().getCcEmiMpinPubCert().equals("") || responseBody.getResult().getCcEmiMpinLocalTime().equals("")) {
                                            sendResultToCaller("error", "Unable to complete authentication, please try again later", "DB031");
                                            return;
                                        }else{
                                            ccEmiMpinPubCert = responseBody.getResult().getCcEmiMpinPubCert();
                                            ccEmiMpinLocalTime = responseBody.getResult().getCcEmiMpinLocalTime();
                                        }
                                    }
                                    // Submitting here means one completed slide both fetches the
                                    // keys and sends the result, so the user does not act a second
                                    // time.
                                    submitAuthentication();
                                }
                            } else if (responseBody.getResult().getApi_status().equals("DB037")||responseBody.getResult().getApi_status().equals("DB031")) {
                                // DB037 and DB031 are both reported as DB031.
                                sendResultToCaller("error", "Unable to complete authentication, please try again later", "DB031");
                            }else if (responseBody.getResult().getApi_status().equals("DB036")) {
                                // Reuse the previously fetched keys if they are all present
                                if (hashKey.equals("") || certificate.equals("") || accountNumber2.equals("") || yppRefNum.equals("") || sessionCustomerId.equals("")) {
                                    sendResultToCaller("error", responseBody.getResult().getApi_status_message(), responseBody.getResult().getApi_status());
                                } else {
                                    submitAuthentication();
                                }
                            }else {
                                // Any other status passes the server's own message and code
                                // straight through.
                                sendResultToCaller("error", responseBody.getResult().getApi_status_message(), responseBody.getResult().getApi_status());
                            }
                        } catch (Exception ex) {
                            sendResultToCaller("error", "Unknown Error - "+ex.getMessage(), "DB011");
                            customLoader.hideProgress();

                        }

                    }

                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                        sendResultToCaller("error", "Unknown Error - "+t.getMessage(), "DB011");
                        customLoader.hideProgress();


                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String message) {
                        sendResultToCaller("error", "Unknown Error - "+message, "DB011");
                        customLoader.hideProgress();


                    }

                    @Override
                    public void onError(String error_code, String message) {
                        sendResultToCaller("error", "Unknown Error - "+message, "DB011");
                        customLoader.hideProgress();


                    }
                });
            }
        }catch (Exception ex){
            sendResultToCaller("error", "Unknown Error - "+ex.getMessage(), "DB011");
            customLoader.hideProgress();
        }
    }

    /**
     * Uses the same encrypted envelope as fetchHashKey, but the body holds only accountKey and the
     * call goes to the account number endpoint. On status 00 with an account number it stores
     * accountNumber and shows the close details. CLOSE_FD goes to showCloseFdDetails, and any
     * other purpose to showCloseRdDetails.
     */
    public final void fetchAccountNumber() {
        sweepConfigAccountLoader.showProgress(this.getContext(), "", false, R.raw.clockwithborders_tpt);
        JsonObject jsonObject_aadhar = new JsonObject();
        JsonObject jsonObject = new JsonObject();

        jsonObject_aadhar.addProperty("accountKey", arguments.getString("accountKey"));


        try {
            new ConstantMethods();
            byte[] ivByteArray = new byte[16];
            SecureRandom.getInstance("SHA1PRNG").nextBytes(ivByteArray);
            String str1 = ConstantMethods.aesNewEncrypt(jsonObject_aadhar.toString(), arguments.getString("encryptionkey"), ivByteArray);
            if (str1.equals("")){
                sendResultToCaller("error", "Unknown Error - invalid encryption key passed", "DB011");
                sweepConfigAccountLoader.hideProgress();
            }else {


                String encodedString = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    encodedString = java.util.Base64.getEncoder().encodeToString(ivByteArray);
                }else {
                    encodedString = android.util.Base64.encodeToString(ivByteArray, Base64.NO_WRAP);
                }
                jsonObject.addProperty("iv", encodedString);
                jsonObject.addProperty("key", arguments.getString("key"));
                jsonObject.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                jsonObject.addProperty("body", str1);
                ApiServices apiInterface = ApiClient.getClient(getContext()).create(ApiServices.class);
                Call<GetAadhaarConsentModule> call = apiInterface.fetchaccountnumber(jsonObject);
                ApiClient.hitServer(getContext(), call, new ServiceCallBack<GetAadhaarConsentModule>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetAadhaarConsentModule> call2, Response<GetAadhaarConsentModule> response) {
                        try {
                            // A null body serialises to null, which JSONObject rejects, so it
                            // lands in the catch as DB011.
                            String jsonInString = new Gson().toJson(response.body());
                            new JSONObject(jsonInString);
                            GetAadhaarConsentModule responseBody = response.body();
                            if (responseBody.getResult().getApi_status().equals("00")) {
                                if (responseBody.getResult().getAccountNumber() != null && !responseBody.getResult().getAccountNumber().equals("")) {
                                    accountNumber = responseBody.getResult().getAccountNumber();
                                    if (purpose.equals("CLOSE_FD")) {
                                        showCloseFdDetails(BottomSheetAuthentication.this);
                                    } else {
                                        showCloseRdDetails(BottomSheetAuthentication.this);
                                    }
                                    // Unlike fetchHashKey, the loader is hidden only after the
                                    // details have been built.
                                    sweepConfigAccountLoader.hideProgress();

                                } else {
                                    sweepConfigAccountLoader.hideProgress();
                                    sendResultToCaller("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                                }
                            } else {
                                    sweepConfigAccountLoader.hideProgress();
                                    sendResultToCaller("error", responseBody.getResult().getApi_status_message(), responseBody.getResult().getApi_status());
                            }
                        } catch (Exception ex) {
                            sendResultToCaller("error", "Unknown Error - "+ex.getMessage(), "DB011");
                            sweepConfigAccountLoader.hideProgress();

                        }

                    }

                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                        sendResultToCaller("error", "Unknown Error - "+t.getMessage(), "DB011");
                        sweepConfigAccountLoader.hideProgress();


                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String message) {
                        sendResultToCaller("error", "Unknown Error - "+message, "DB011");
                        sweepConfigAccountLoader.hideProgress();


                    }

                    @Override
                    public void onError(String error_code, String message) {
                        sendResultToCaller("error", "Unknown Error - "+message, "DB011");
                        sweepConfigAccountLoader.hideProgress();


                    }
                });
            }
        }catch (Exception ex){
            sendResultToCaller("error", "Unknown Error - "+ex.getMessage(), "DB011");
            sweepConfigAccountLoader.hideProgress();
        }
    }


    /**
     * Checks that both server keys are still valid, then builds the pin block from the six MPIN
     * digits. It then builds a pipe-joined metadata string for the current purpose, hashes
     * it with SHA-512, encrypts the request body and hands it to a callback. Every exception ends
     * in sendResultToCaller with code DB011, and expired keys give DB038.
     */
    public final void submitAuthentication() {
        // Parses the expiry and validity strings from the key response, which must use the
        // yyyy-MM-dd'T'HH:mm:ss form. The current time is formatted and parsed back the same way,
        // which drops the milliseconds before the comparison.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        // Gives a fourteen-digit timestamp that appears only inside the pin block text.
        SimpleDateFormat pinSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String currDate = simpleDateFormat.format(new Date());

        java.util.Date blockDate = null, pinBlockDate = null, frskExpiryDate = null, currentDate = null;
        try {
            // A malformed value throws ParseException, which is reported as DB011 and ends the
            // submit before anything is built.
            blockDate = simpleDateFormat.parse(accountNumber2);
            pinBlockDate = simpleDateFormat.parse(amount);
            currentDate = simpleDateFormat.parse(currDate);
        } catch (ParseException e) {
            sendResultToCaller("error", "Unknown Error - " + e.getMessage(), "DB011");
            return;
        }
        // Both the general expiry and the pin-block key time must be strictly later than now;
        // otherwise DB038 is reported and nothing is sent.
        if (blockDate.after(currentDate) && pinBlockDate.after(currentDate)) {

            // Two timestamps are formatted from the same moment. BlockTimeStamp goes into the body
            // and into the layouts that carry a timestamp, while PIN_BlockTimeStamp goes only into
            // the pin block.
            String BlockTimeStamp = simpleDateFormat.format(new Date());
            String PIN_BlockTimeStamp = pinSimpleDateFormat.format(new Date());

            Log.e("BlockTimeStamp : - ", BlockTimeStamp);
            Log.e("PIN_BlockTimeStamp : - ", PIN_BlockTimeStamp);


            //pin value
            String pinTextValue =
                    editBox1.getText().toString().trim() +
                            editBox2.getText().toString().trim() +
                            editBox3.getText().toString().trim() +
                            editBox4.getText().toString().trim() +
                            editBox5.getText().toString().trim() +
                            editBox6.getText().toString().trim();

            String pinBlock = "";

            try {
                // The raw MPIN digits never enter the pin block, only this hash. hashKey
                // and the iteration-style argument 500 are passed through unchanged.
                String pinHash = PinEncryption.getMpinHash(pinTextValue, hashKey, 500);

                // Joins the reference, the fourteen-digit time and the MPIN hash with pipes. This
                // text is what gets encrypted into pinBlock.
                String Pin_Block1 = yppRefNum + "|" + PIN_BlockTimeStamp + "|" + pinHash;
                String encryptionText;

                // An encryption failure is reported, then the request goes on with an empty pin block
                if (purpose.equals("CC_TXN_EMI_CONVERSION")) {
                    try {
                        // EMI conversion encrypts the text with the RSA certificate in
                        // encryptMpin, while the other purposes use encryptnewPinBlock with
                        // pinBlockKey.
                        encryptionText = encryptMpin(Pin_Block1, frskExpiryDate, simpleDateFormat, currentDate);
                    } catch (Exception ex) {
                        encryptionText = "";
                        sendResultToCaller("error", "Unknown Error - " + ex.getMessage(), "DB011");
                    }
                } else {
                    try {
                        encryptionText = ConstantMethods.encryptnewPinBlock(Pin_Block1, pinBlockKey);
                    } catch (Exception ex) {
                        encryptionText = "";
                        Log.e("Encryption Error", String.valueOf(ex.getMessage()));
                        sendResultToCaller("error", "Unknown Error - " + ex.getMessage(), "DB011");
                    }
                }
                pinBlock = encryptionText;
                String Metadata_to_hash = "", dcCardPinBlock = "", ccCardPinBlock = "";


                JSONObject addInfo = null;
                // CREATE_LRS reads its fields from createSrActivity, so addInfo stays null for it.
                // Every other type needs a "TransactionDetails" JSON string in arguments,
                // and a missing or malformed value ends in the catch-all below.
                if (!purpose.equals("CREATE_LRS")) {
                     addInfo = new JSONObject(arguments.getString("TransactionDetails"));
                }

                // The field order, separators and trimming fix metadata_hash, so any change to
                // them changes the hash. The beneficiary and nominee layouts put sessionCustomerId
                // before accountKey and include BlockTimeStamp. The card, deposit and cheque
                // layouts put accountKey first and carry no timestamp.
                if (purpose.equals("ADD_BENE") || purpose.equals("MODIFY_BENE") || purpose.equals("DEL_BENE")) {
                    // Beneficiary layout: partner reference, mobile, device token,
                    // sessionCustomerId, accountKey, BlockTimeStamp, yppRefNum and pinBlock,
                    // followed by the five beneficiary fields, all trimmed.
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" +
                            arguments.getString("deviceToken").trim() + "|" +
                            sessionCustomerId + "|" +
                            arguments.getString("accountKey").trim() + "|" +
                            BlockTimeStamp + "|" +
                            yppRefNum + "|" +
                            pinBlock + "|" +
                            addInfo.getString("beneficiaryId").trim() + "|" +
                            addInfo.getString("beneficiaryName").trim() + "|" +
                            addInfo.getString("beneficiaryAccountNo").trim() + "|" +
                            addInfo.getString("beneficiaryIfsc").trim() + "|" +
                            addInfo.getString("beneficiaryTransferMode").trim();

                } else if (purpose.equals("BENE_FUND_TRANSFER")) {
                    // Same as the beneficiary layout, with the transfer amount and remarks
                    // appended at the end.
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" +
                            arguments.getString("deviceToken").trim() + "|" +
                            sessionCustomerId + "|" +
                            arguments.getString("accountKey").trim() + "|" +
                            BlockTimeStamp + "|" +
                            yppRefNum + "|" +
                            pinBlock + "|" +
                            addInfo.getString("beneficiaryId").trim() + "|" +
                            addInfo.getString("beneficiaryName").trim() + "|" +
                            addInfo.getString("beneficiaryAccountNo").trim() + "|" +
                            addInfo.getString("beneficiaryIfsc").trim() + "|" +
                            addInfo.getString("beneficiaryTransferMode").trim() + "|" +
                            addInfo.getString("transferAmount").trim() + "|" +
                            addInfo.getString("transferRemarks").trim();

                } else if (purpose.equals("ADD_NOMINEE")) {
                    // Guardian fields are joined only when both keys exist, which matches the
                    // optional guardian rule in validateNomineeDetails.
                    if (addInfo.has("guardianName") && addInfo.has("guardianRelationship")) {
                        Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                                arguments.getString("mobileNumber").trim() + "|" +
                                arguments.getString("deviceToken").trim() + "|" +
                                sessionCustomerId + "|" +
                                arguments.getString("accountKey").trim() + "|" +
                                BlockTimeStamp + "|" +
                                yppRefNum + "|" +
                                pinBlock + "|" +
                                addInfo.getString("nomineeName").trim() + "|" +
                                addInfo.getString("nomineeDob").trim() + "|" +
                                addInfo.getString("nomineeRelationship").trim() + "|" +
                                addInfo.getString("guardianName").trim() + "|" +
                                addInfo.getString("guardianRelationship").trim();
                    } else {
                        Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                                arguments.getString("mobileNumber").trim() + "|" +
                                arguments.getString("deviceToken").trim() + "|" +
                                sessionCustomerId + "|" +
                                arguments.getString("accountKey").trim() + "|" +
                                BlockTimeStamp + "|" +
                                yppRefNum + "|" +
                                pinBlock + "|" +
                                addInfo.getString("nomineeName").trim() + "|" +
                                addInfo.getString("nomineeDob").trim() + "|" +
                                addInfo.getString("nomineeRelationship").trim();
                    }


                } else if (purpose.equals("MODIFY_NOMINEE") || purpose.equals("DEL_NOMINEE")) {
                    // Modify and delete share the add layout exactly, including the rule for the
                    // guardian pair.
                    if (addInfo.has("guardianName") && addInfo.has("guardianRelationship")) {
                        Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                                arguments.getString("mobileNumber").trim() + "|" +
                                arguments.getString("deviceToken").trim() + "|" +
                                sessionCustomerId + "|" +
                                arguments.getString("accountKey").trim() + "|" +
                                BlockTimeStamp + "|" +
                                yppRefNum + "|" +
                                pinBlock + "|" +
                                addInfo.getString("nomineeName").trim() + "|" +
                                addInfo.getString("nomineeDob").trim() + "|" +
                                addInfo.getString("nomineeRelationship").trim() + "|" +
                                addInfo.getString("guardianName").trim() + "|" +
                                addInfo.getString("guardianRelationship").trim();
                    } else {
                        Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                                arguments.getString("mobileNumber").trim() + "|" +
                                arguments.getString("deviceToken").trim() + "|" +
                                sessionCustomerId + "|" +
                                arguments.getString("accountKey").trim() + "|" +
                                BlockTimeStamp + "|" +
                                yppRefNum + "|" +
                                pinBlock + "|" +
                                addInfo.getString("nomineeName").trim() + "|" +
                                addInfo.getString("nomineeDob").trim() + "|" +
                                addInfo.getString("nomineeRelationship").trim();
                    }


                } else if (purpose.equals("FETCH_DEBIT_CARD_DETAILS")) {
                    // Debit card layouts place accountKey before sessionCustomerId and have no
                    // BlockTimeStamp.
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" +
                            arguments.getString("deviceToken").trim() + "|" +
                            arguments.getString("accountKey").trim() + "|" +
                            sessionCustomerId + "|" +
                            yppRefNum + "|" +
                            pinBlock;

                } else if (purpose.equals("FETCH_CC_DETAILS")) {
                    // Credit card layouts use customerId where debit layouts use sessionCustomerId.
                    // cclast4Digits is joined untrimmed.
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" +
                            arguments.getString("deviceToken").trim() + "|" +
                            arguments.getString("accountKey").trim() + "|" +
                            arguments.getString("customerId").trim() + "|" +
                            yppRefNum + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cclast4Digits");

                } else if (purpose.equals("BLOCK_REPLACE_CC")) {
                    // Same as FETCH_CC_DETAILS, except that customerId is joined without trimming.
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" +
                            arguments.getString("deviceToken").trim() + "|" +
                            arguments.getString("accountKey").trim() + "|" +
                            arguments.getString("customerId") + "|" +
                            yppRefNum + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cclast4Digits");

                } else if (purpose.equals("GENERATE_DEBIT_CARD_PIN")) {
                    // The four digits go in as typed, so 0123 stays 0123.
                    dcCardPinBlock = getDebitCardPinBlock(altPinDigit1.getText().toString() +
                            altPinDigit2.getText().toString() +
                            altPinDigit3.getText().toString() +
                            altPinDigit4.getText().toString(), cardNumber);
                    // The PAN side is cardNumber, the set-PIN reference that requestSetPinReference
                    // deciphered (decryptTransactionMetadata), as for the credit card below.
                    // The new card's pin block is both hashed here and sent as dc_pin_block, so
                    // the two must come from the same call.
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" +
                            arguments.getString("deviceToken").trim() + "|" +
                            arguments.getString("accountKey").trim() + "|" +
                            sessionCustomerId + "|" +
                            yppRefNum + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cardNumber") + "|" +
                            dcCardPinBlock;


                } else if (purpose.equals("GENERATE_CC_PIN")) {
                    // As on the debit path, the four digits go in as text. Neither path trims these fields, unlike the MPIN digits.
                    ccCardPinBlock = generateCreditCardPinBlock(altPinDigit1.getText().toString() +
                            altPinDigit2.getText().toString() +
                            altPinDigit3.getText().toString() +
                            altPinDigit4.getText().toString()
                            , cardNumber);
                    // Ends with the last four digits and the card pin block, and the same
                    // ccCardPinBlock is sent as cc_pin_block. Here the customerId argument is
                    // trimmed.
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" +
                            arguments.getString("deviceToken").trim() + "|" +
                            arguments.getString("accountKey").trim() + "|" +
                            arguments.getString("customerId").trim() + "|" +
                            yppRefNum + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cclast4Digits") + "|" +
                            ccCardPinBlock;

                } else if (purpose.equals("HOTLIST_DEBIT_CARD")) {
                    // Hotlist, unblock and block of the debit card share one layout that ends with
                    // the full card number as given.
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" +
                            arguments.getString("deviceToken").trim() + "|" +
                            arguments.getString("accountKey").trim() + "|" +
                            sessionCustomerId + "|" +
                            yppRefNum + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cardNumber");

                } else if (purpose.equals("HOTLIST_CC")) {
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" +
                            arguments.getString("deviceToken").trim() + "|" +
                            arguments.getString("accountKey").trim() + "|" +
                            arguments.getString("customerId") + "|" +
                            yppRefNum + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cclast4Digits");

                } else if (purpose.equals("UNBLOCK_DEBIT_CARD")) {
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" +
                            arguments.getString("deviceToken").trim() + "|" +
                            arguments.getString("accountKey").trim() + "|" +
                            sessionCustomerId + "|" +
                            yppRefNum + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cardNumber");

                } else if (purpose.equals("BLOCK_DEBIT_CARD")) {
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" +
                            arguments.getString("deviceToken").trim() + "|" +
                            arguments.getString("accountKey").trim() + "|" +
                            sessionCustomerId + "|" +
                            yppRefNum + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cardNumber");

                } else if (purpose.equals("SET_DEBIT_CARD_LIMITS")) {
                    // All eight limits are joined untrimmed in a fixed order, with empty ones as
                    // empty fields. With the budget off the domestic slots stay empty, as in
                    // Yes|No||..., so the field count never changes.
                    String internationalFlag = addInfo.getString("InternationalFlag");
                    String budgetFlag = addInfo.getString("BudgetFlag");
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" +
                            arguments.getString("deviceToken").trim() + "|" +
                            arguments.getString("accountKey").trim() + "|" +
                            sessionCustomerId + "|" +
                            yppRefNum + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cardNumber") + "|" +
                            internationalFlag + "|" +
                            budgetFlag + "|" +
                            addInfo.getString("ATMDomLimit") + "|" +
                            addInfo.getString("ATMIntLimit") + "|" +
                            addInfo.getString("PosDomLimit") + "|" +
                            addInfo.getString("PosIntLimit") + "|" +
                            addInfo.getString("EcomDomLimit") + "|" +
                            addInfo.getString("EcomIntLimit") + "|" +
                            addInfo.getString("ContactlessDomLimit") + "|" +
                            addInfo.getString("ContactlessIntLimit");

                } else if (purpose.equals("REISSUE_DEBIT_CARD")) {
                    // Ends with the card number, product code and card type; the reason code is
                    // validated but not hashed.
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" +
                            arguments.getString("deviceToken").trim() + "|" +
                            arguments.getString("accountKey").trim() + "|" +
                            sessionCustomerId + "|" +
                            yppRefNum + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cardNumber") + "|" +
                            addInfo.getString("cardProductCode") + "|" +
                            addInfo.getString("cardType");

                } else if (purpose.equals("CREATE_LRS")) {
                    // Joins sixteen remittance fields from CreateSrActivity as they stand. A null
                    // field becomes the text null in the hashed string.
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" +
                            arguments.getString("deviceToken").trim() + "|" +
                            arguments.getString("accountKey").trim() + "|" +
                            sessionCustomerId + "|" +
                            yppRefNum + "|" +
                            pinBlock + "|" +
                            createSrActivity.panNo + "|" +
                            createSrActivity.acctCurrency + "|" +
                            createSrActivity.inrDebitAmt + "|" +
                            createSrActivity.fcyDebitAmt + "|" +
                            createSrActivity.transCurrency + "|" +
                            createSrActivity.inrCharges + "|" +
                            createSrActivity.name + "|" +
                            createSrActivity.address + "|" +
                            createSrActivity.bankAddress + "|" +
                            createSrActivity.acctNo + "|" +
                            createSrActivity.benecountry + "|" +
                            createSrActivity.swiftCode + "|" +
                            createSrActivity.remittancecode + "|" +
                            createSrActivity.remittancedesc + "|" +
                            createSrActivity.remittanceCountry + "|" +
                            createSrActivity.sourceOfFund;

                } else if (purpose.equals("REQUEST_FD")) {
                    // With the nominee flag Yes, the five nominee and guardian fields are
                    // appended, trimmed; any other value stops after the flag.
                    if (addInfo.getString("addNomineeFlg").equals("Yes")) {
                        Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                                arguments.getString("mobileNumber").trim() + "|" +
                                arguments.getString("deviceToken").trim() + "|" +
                                arguments.getString("accountKey").trim() + "|" +
                                sessionCustomerId + "|" +
                                yppRefNum + "|" +
                                pinBlock + "|" +
                                addInfo.getString("depositAmt").trim() + "|" +
                                addInfo.getString("productCode").trim() + "|" +
                                addInfo.getString("tenorInMonths").trim() + "|" +
                                addInfo.getString("tenorInDays").trim() + "|" +
                                addInfo.getString("addNomineeFlg").trim() + "|" +
                                addInfo.getString("nomineeName").trim() + "|" +
                                addInfo.getString("nomineeRelationship").trim() + "|" +
                                addInfo.getString("nomineeDob").trim() + "|" +
                                addInfo.getString("guardianName").trim() + "|" +
                                addInfo.getString("relationToNominee").trim();
                    } else {
                        Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                                arguments.getString("mobileNumber").trim() + "|" +
                                arguments.getString("deviceToken").trim() + "|" +
                                arguments.getString("accountKey").trim() + "|" +
                                sessionCustomerId + "|" +
                                yppRefNum + "|" +
                                pinBlock + "|" +
                                addInfo.getString("depositAmt").trim() + "|" +
                                addInfo.getString("productCode").trim() + "|" +
                                addInfo.getString("tenorInMonths").trim() + "|" +
                                addInfo.getString("tenorInDays").trim() + "|" +
                                addInfo.getString("addNomineeFlg").trim();
                    }


                } else if (purpose.equals("REQUEST_RD")) {
                    // Same split as REQUEST_FD, with installmentAmt in place of depositAmt and no
                    // tenorInDays.
                    if (addInfo.getString("addNomineeFlg").equals("Yes")) {
                        Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                                arguments.getString("mobileNumber").trim() + "|" +
                                arguments.getString("deviceToken").trim() + "|" +
                                arguments.getString("accountKey").trim() + "|" +
                                sessionCustomerId + "|" +
                                yppRefNum + "|" +
                                pinBlock + "|" +
                                addInfo.getString("installmentAmt").trim() + "|" +
                                addInfo.getString("productCode").trim() + "|" +
                                addInfo.getString("tenorInMonths").trim() + "|" +
                                addInfo.getString("addNomineeFlg").trim() + "|" +
                                addInfo.getString("nomineeName").trim() + "|" +
                                addInfo.getString("nomineeRelationship").trim() + "|" +
                                addInfo.getString("nomineeDob").trim() + "|" +
                                addInfo.getString("guardianName").trim() + "|" +
                                addInfo.getString("relationToNominee").trim();
                    } else {
                        Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                                arguments.getString("mobileNumber").trim() + "|" +
                                arguments.getString("deviceToken").trim() + "|" +
                                arguments.getString("accountKey").trim() + "|" +
                                sessionCustomerId + "|" +
                                yppRefNum + "|" +
                                pinBlock + "|" +
                                addInfo.getString("installmentAmt").trim() + "|" +
                                addInfo.getString("productCode").trim() + "|" +
                                addInfo.getString("tenorInMonths").trim() + "|" +
                                addInfo.getString("addNomineeFlg").trim();
                    }

                } else if (purpose.equals("CLOSE_FD")) {
                    // CLOSE_FD and CLOSE_RD end with the trimmed withdrawal mode and reason code;
                    // accountNumber is not part of the hash.
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" +
                            arguments.getString("deviceToken").trim() + "|" +
                            arguments.getString("accountKey").trim() + "|" +
                            sessionCustomerId + "|" +
                            yppRefNum + "|" +
                            pinBlock + "|" +
                            addInfo.getString("withdrawalMode").trim() + "|" +
                            addInfo.getString("reasonCode").trim();

                } else if (purpose.equals("CLOSE_RD")) {
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" +
                            arguments.getString("deviceToken").trim() + "|" +
                            arguments.getString("accountKey").trim() + "|" +
                            sessionCustomerId + "|" +
                            yppRefNum + "|" +
                            pinBlock + "|" +
                            addInfo.getString("withdrawalMode").trim() + "|" +
                            addInfo.getString("reasonCode").trim();

                } else if (purpose.equals("REQUEST_CHEQUE_BOOK")) {
                    // The cheque layouts end with the raw, untrimmed cheque fields.
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" +
                            arguments.getString("deviceToken").trim() + "|" +
                            arguments.getString("accountKey").trim() + "|" +
                            sessionCustomerId + "|" +
                            yppRefNum + "|" +
                            pinBlock + "|" +
                            addInfo.getString("noofLeaves");

                } else if (purpose.equals("STOP_CHEQUE")) {
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" +
                            arguments.getString("deviceToken").trim() + "|" +
                            arguments.getString("accountKey").trim() + "|" +
                            sessionCustomerId + "|" +
                            yppRefNum + "|" +
                            pinBlock + "|" +
                            addInfo.getString("chequeNumber");

                } else if (purpose.equals("STOP_CHEQUE_SERIES")) {
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" +
                            arguments.getString("deviceToken").trim() + "|" +
                            arguments.getString("accountKey").trim() + "|" +
                            sessionCustomerId + "|" +
                            yppRefNum + "|" +
                            pinBlock + "|" +
                            addInfo.getString("chequeNumberBegin") + "|" +
                            addInfo.getString("chequeNumberEnd");

                }else if (purpose.equals("CC_TXN_EMI_CONVERSION")) {
                    // Ends with the seven EMI fields, untrimmed and in this order, where the term
                    // comes after fixedAmtTerm.
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" +
                            arguments.getString("deviceToken").trim() + "|" +
                            arguments.getString("accountKey").trim() + "|" +
                            sessionCustomerId+ "|" +
                            yppRefNum + "|" +
                            pinBlock + "|" +
                            addInfo.getString("principalAmount") + "|" +
                            addInfo.getString("interestAmount") + "|" +
                            addInfo.getString("fixedAmtTerm") + "|" +
                            addInfo.getString("inputEppTerm") + "|" +
                            addInfo.getString("interestRate") + "|" +
                            addInfo.getString("processingFees") + "|" +
                            addInfo.getString("foreclosureFee");

                } else if (purpose.equals("SET_CC_CONTROLS")) {
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" +
                            arguments.getString("deviceToken").trim() + "|" +
                            arguments.getString("accountKey").trim() + "|" +
                            arguments.getString("customerId") + "|" +
                            yppRefNum + "|" +
                            pinBlock;
                    // Each optional field is appended only when present and non-empty, so the
                    // field count follows the input. The limits lose their leading zeros, so
                    // 000150 becomes 150 and 000 becomes 0.
                    if (addInfo.has("cclast4Digits") && !addInfo.getString("cclast4Digits").isEmpty()) {
                        Metadata_to_hash += "|" + addInfo.getString("cclast4Digits").trim();
                    }
                    if (addInfo.has("posDomSingleTxnLimit") && !addInfo.getString("posDomSingleTxnLimit").isEmpty()) {
                        Metadata_to_hash += "|" + addInfo.getString("posDomSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (addInfo.has("posIntlSingleTxnLimit") && !addInfo.getString("posIntlSingleTxnLimit").isEmpty()) {
                        Metadata_to_hash += "|" + addInfo.getString("posIntlSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (addInfo.has("atmDomSingleTxnLimit") && !addInfo.getString("atmDomSingleTxnLimit").isEmpty()) {
                        Metadata_to_hash += "|" + addInfo.getString("atmDomSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (addInfo.has("atmIntlSingleTxnLimit") && !addInfo.getString("atmIntlSingleTxnLimit").isEmpty()){
                        Metadata_to_hash += "|" + addInfo.getString("atmIntlSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (addInfo.has("ecomDomSingleTxnLimit") && !addInfo.getString("ecomDomSingleTxnLimit").isEmpty()){
                        Metadata_to_hash += "|" + addInfo.getString("ecomDomSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (addInfo.has("ecomIntlSingleTxnLimit") && !addInfo.getString("ecomIntlSingleTxnLimit").isEmpty()) {
                        Metadata_to_hash += "|" + addInfo.getString("ecomIntlSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (addInfo.has("contactlessDomSingleTxnLimit") && !addInfo.getString("contactlessDomSingleTxnLimit").isEmpty()) {
                        Metadata_to_hash += "|" + addInfo.getString("contactlessDomSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (addInfo.has("contactlessIntlSingleTxnLimit") && !addInfo.getString("contactlessIntlSingleTxnLimit").isEmpty()) {
                        Metadata_to_hash += "|" + addInfo.getString("contactlessIntlSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (addInfo.has("dpRestrictInd") && !addInfo.getString("dpRestrictInd").isEmpty()) {
                        // dpRestrictInd is only trimmed, so it keeps any leading zeros, unlike the
                        // limits.
                        Metadata_to_hash += "|" + addInfo.getString("dpRestrictInd").trim();
                    }
                    if (addInfo.has("dpSinglSpendLmt") && !addInfo.getString("dpSinglSpendLmt").isEmpty()) {
                        Metadata_to_hash += "|" + addInfo.getString("dpSinglSpendLmt").trim().replaceFirst("^0+(?!$)", "");
                    }
                } else if (purpose.equals("UNBLOCK_CC")) {
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" +
                            arguments.getString("deviceToken").trim() + "|" +
                            arguments.getString("accountKey").trim() + "|" +
                            arguments.getString("customerId").trim() + "|" +
                            yppRefNum + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cclast4Digits");


                } else if (purpose.equals("BLOCK_CC")) {
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" +
                            arguments.getString("deviceToken").trim() + "|" +
                            arguments.getString("accountKey").trim() + "|" +
                            arguments.getString("customerId").trim() + "|" +
                            yppRefNum + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cclast4Digits");

                } else if (purpose.equals("ADD_STANDING_INSTRUCTIONS")) {
                    // Standing-instruction fields are joined untrimmed after the beneficiary-style
                    // prefix that carries BlockTimeStamp.
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim()
                            + "|" + arguments.getString("mobileNumber").trim()
                            + "|" + arguments.getString("deviceToken").trim()
                            + "|" + sessionCustomerId
                            + "|" + arguments.getString("accountKey").trim()
                            + "|" + BlockTimeStamp
                            + "|" + yppRefNum
                            + "|" + pinBlock
                            + "|" + addInfo.getString("beneficiaryId")
                            + "|" + addInfo.getString("beneficiaryName")
                            + "|" + addInfo.getString("beneficiaryAccountKey")
                            + "|" + addInfo.getString("beneficiaryIfsc")
                            + "|" + addInfo.getString("creditAmount")
                            + "|" + addInfo.getString("startDate")
                            + "|" + addInfo.getString("endDate")
                            + "|" + addInfo.getString("frequencyCode");
                } else if (purpose.equals("MODIFY_STANDING_INSTRUCTIONS")) {
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim()
                            + "|" + arguments.getString("mobileNumber").trim()
                            + "|" + arguments.getString("deviceToken").trim()
                            + "|" + sessionCustomerId
                            + "|" + arguments.getString("accountKey").trim()
                            + "|" + BlockTimeStamp
                            + "|" + yppRefNum
                            + "|" + pinBlock
                            + "|" + addInfo.getString("beneficiaryId")
                            + "|" + addInfo.getString("beneficiaryName")
                            + "|" + addInfo.getString("beneficiaryAccountKey")
                            + "|" + addInfo.getString("beneficiaryIfsc");

                    // A missing optional value still adds its separator, which keeps neftSiId in
                    // the last position. With no creditAmount, for example, two pipes follow the
                    // IFSC directly.
                    if (addInfo.has("creditAmount") && !addInfo.getString("creditAmount").equals("")) {
                        Metadata_to_hash = Metadata_to_hash + "|" + addInfo.getString("creditAmount");
                    } else {
                        Metadata_to_hash = Metadata_to_hash + "|";
                    }

                    if (addInfo.has("startDate") && !addInfo.getString("startDate").equals("")) {
                        Metadata_to_hash = Metadata_to_hash + "|" + addInfo.getString("startDate");
                    } else {
                        Metadata_to_hash = Metadata_to_hash + "|";
                    }

                    if (addInfo.has("endDate") && !addInfo.getString("endDate").equals("")) {
                        Metadata_to_hash = Metadata_to_hash + "|" + addInfo.getString("endDate");
                    } else {
                        Metadata_to_hash = Metadata_to_hash + "|";
                    }

                    if (addInfo.has("frequencyCode") && !addInfo.getString("frequencyCode").equals("")) {
                        Metadata_to_hash = Metadata_to_hash + "|" + addInfo.getString("frequencyCode");
                    } else {
                        Metadata_to_hash = Metadata_to_hash + "|";
                    }

                    Metadata_to_hash = Metadata_to_hash + "|" + addInfo.getString("neftSiId");
                } else if (purpose.equals("DELETE_STANDING_INSTRUCTIONS")) {
                    // Delete joins all nine fields, each assumed present, since
                    // showDeleteInstructions required them.
                    Metadata_to_hash = arguments.getString("PartnerReferenceNumber").trim()
                            + "|" + arguments.getString("mobileNumber").trim()
                            + "|" + arguments.getString("deviceToken").trim()
                            + "|" + sessionCustomerId
                            + "|" + arguments.getString("accountKey").trim()
                            + "|" + BlockTimeStamp
                            + "|" + yppRefNum
                            + "|" + pinBlock
                            + "|" + addInfo.getString("beneficiaryId")
                            + "|" + addInfo.getString("beneficiaryName")
                            + "|" + addInfo.getString("beneficiaryAccountKey")
                            + "|" + addInfo.getString("beneficiaryIfsc")
                            + "|" + addInfo.getString("creditAmount")
                            + "|" + addInfo.getString("startDate")
                            + "|" + addInfo.getString("endDate")
                            + "|" + addInfo.getString("frequencyCode")
                            + "|" + addInfo.getString("neftSiId");
                }


                // For a purpose matched by no branch, Metadata_to_hash stays empty and its
                // hash is still sent.
                JsonObject requestBody = new JsonObject();
                JsonObject encryptionObject = new JsonObject();

                // The plain body before encryption. metadata_hash is the lowercase SHA-512 of the
                // joined text.
                requestBody.addProperty("timestamp", BlockTimeStamp);
                requestBody.addProperty("ypp_request_number", yppRefNum);
                requestBody.addProperty("pin_block", pinBlock);
                requestBody.addProperty("metadata_hash", sha512(Metadata_to_hash));
                // Debit card purposes also send the full card number, and GENERATE_DEBIT_CARD_PIN
                // adds the same card pin block that was hashed above.
                if (purpose.equals("FETCH_DEBIT_CARD_DETAILS")) {
                    requestBody.addProperty("dc_card_number", addInfo.getString("cardNumber"));
                } else if (purpose.equals("GENERATE_DEBIT_CARD_PIN")) {
                    requestBody.addProperty("dc_card_number", addInfo.getString("cardNumber"));
                    requestBody.addProperty("dc_pin_block", dcCardPinBlock);

                } else if (purpose.equals("GENERATE_CC_PIN")) {
                    // GENERATE_CC_PIN sends only its card pin block and no card number.
                    requestBody.addProperty("cc_pin_block", ccCardPinBlock);

                } else if (purpose.equals("HOTLIST_DEBIT_CARD")) {
                    requestBody.addProperty("dc_card_number", addInfo.getString("cardNumber"));

                } else if (purpose.equals("UNBLOCK_DEBIT_CARD")) {
                    requestBody.addProperty("dc_card_number", addInfo.getString("cardNumber"));

                } else if (purpose.equals("BLOCK_DEBIT_CARD")) {
                    requestBody.addProperty("dc_card_number", addInfo.getString("cardNumber"));

                } else if (purpose.equals("SET_DEBIT_CARD_LIMITS")) {
                    requestBody.addProperty("dc_card_number", addInfo.getString("cardNumber"));

                } else if (purpose.equals("REISSUE_DEBIT_CARD")) {
                    requestBody.addProperty("dc_card_number", addInfo.getString("cardNumber"));

                } else if (purpose.equals("CREATE_LRS")) {
                    requestBody.addProperty("source_of_fund", createSrActivity.sourceOfFund);

                }
                // An empty pinBlock follows an encryption failure that was already reported, so no
                // success is sent; the sheet is dismissed in either case.
                if ( !pinBlock.equals("")) {
                    // generateEncryptedRequestBody receives requestBody, the empty
                    // encryptionObject and the certificate, and the JSON text of encryptionObject
                    // is then returned to the caller as result.
                    ConstantMethods.generateEncryptedRequestBody(requestBody, encryptionObject, getContext(), certificate);

                    Intent mIntent = new Intent();
                    mIntent.putExtra("result", encryptionObject.toString());

                    // CREATE_LRS reports through lrsCallback and every other type through
                    // authenticationCallBack, so the matching one must be set.
                    if (purpose.equals("CREATE_LRS")) {
                        lrsCallback.getLRSCallBack("Success", mIntent, "BottomAuthentication");
                    } else {
                        authenticationCallBack.getAuthenticationCallBack("Success", mIntent, "BottomAuthentication");
                    }
                }
                dismiss();
            } catch (NoSuchAlgorithmException ex) {
                sendResultToCaller("error", "Unknown Error - " + ex.getMessage(), "DB011");
            } catch (InvalidKeySpecException ex) {
                sendResultToCaller("error", "Unknown Error - " + ex.getMessage(), "DB011");
            } catch (JSONException ex) {
                sendResultToCaller("error", "Unknown Error - " + ex.getMessage(), "DB011");
            } catch (Exception ex) {
                sendResultToCaller("error", "Unknown Error - " + ex.getMessage(), "DB011");
            }

        } else {
            sendResultToCaller("error", "Unable to complete authentication, please try again later", "DB038");
        }
    }




    /*
     * Method :: hexDigitValue
     *> Conversion of a single hex digit to its decimal value
     * */

        public final int hexDigitValue(char hex) {
            // Accepts uppercase and lowercase digits, so 'b' and 'B' both give 11. Any other
            // character throws IllegalArgumentException, which submitAuthentication reports as
            // DB011.
            if (hex >= '0' && hex <= '9') {
                return hex - '0';
            } else if (hex >= 'A' && hex <= 'F') {
                return hex - 'A' + 10;
            } else if (hex >= 'a' && hex <= 'f') {
                return hex - 'a' + 10;
            } else {
                throw new IllegalArgumentException();
            }
        }

        // XORs two hex strings digit by digit, using the length of the first one
        public final String xorHex(String a, String b) {
            // b must be at least as long as a, otherwise charAt throws
            // StringIndexOutOfBoundsException. For example, 04 XOR 1A gives 0^1=1 and 4^10=14, so
            // the result is 1e after lowercasing.
            final char[] chars = new char[a.length()];
            for (int i = 0; i < chars.length; i++) {
                final int digitA = hexDigitValue(a.charAt(i));
                final int digitB = hexDigitValue(b.charAt(i));
                final int digitC = digitA ^ digitB;

                if (digitC < 0 || digitC > 15) {
                    throw new IllegalArgumentException();
                }

                // Each digit is written in uppercase, and the whole string is lowercased on
                // return.
                chars[i] = "0123456789ABCDEF".charAt(digitC);
            }
            return new String(chars).toLowerCase();
        }

        /**
         * matches requires the whole text to fit one alternative: up to nine digits, or up to nine
         * digits, a dot and one or two decimals. So 1500 and 1500.5 pass, while 1500.505 and
         * 1234567890 fail. A null text throws inside the try and returns false.
         */
        public final boolean isValidAmount ( String text ) {
            boolean isValid;
            String expression = "^\\d{0,9}|\\d{0,9}\\.\\d{1,2}$";
            try {
                isValid = text.matches ( expression );
            } catch ( Exception ex ) {
                isValid = false;
            }
            return isValid;
        }

    /**
     * currentView slides fully to the left over 300 ms and becomes GONE when its animation ends.
     * After 250 ms nextView becomes visible and slides in from the right edge over 200 ms, so the
     * two overlap for the last 50 ms of the exit. Distances are relative to the parent's width.
     */
    public final void slideTransition(final View currentView, final View nextView) {
        // Create a TranslateAnimation for the current view
        TranslateAnimation currentTransition = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, // Start X
                TranslateAnimation.RELATIVE_TO_PARENT, -1.0f, // Move left out of view
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, // Start Y
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f  // End Y
        );
        currentTransition.setDuration(300);
        currentTransition.setInterpolator(new AccelerateInterpolator());

        // Apply animation to the current view
        currentView.startAnimation(currentTransition);

        // Create a TranslateAnimation for the next view
        final TranslateAnimation nextTransition = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f, // Start from right
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, // Move to visible position
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, // Start Y
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f  // End Y
        );
        nextTransition.setDuration(200);
        nextTransition.setInterpolator(new AccelerateInterpolator());

        // Delay the next view's animation to make it look like it starts later
        new android.os.Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                nextView.setVisibility(View.VISIBLE);
                nextView.startAnimation(nextTransition);
            }
        }, 250);

        // Set visibility for the current view after animation
        currentTransition.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                currentView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }
        /**
         * True for at most 17 characters that contain no dot and pass ConstantMethods.isNumeric.
         * For example, 150000 passes and 1500.00 fails.
         */
        public final boolean isNumericId(String id){
            return id.length() <= 17 && !id.contains(".") && ConstantMethods.isNumeric(id);
        }

    /**
     * Sends decRefNumber inside the encrypted envelope to the decipher endpoint. The purpose is
     * FETCH_DC_SET_PIN_REF_NUMBER for the debit card and FETCH_SET_PIN_REF_NUMBER for every other
     * purpose. A 00 response with a key passes the key and random to decryptTransactionMetadata,
     * which fills cardNumber. Other statuses pass the server's message and code to the caller, and
     * every failure hides consentLoader.
     */
    public final void requestSetPinReference(String PinsetReferenceNo)
    {
        consentLoader.showProgress(getContext(),"",false, R.raw.clockwithborders_tpt);
        JsonObject request = new JsonObject();
        JsonObject headers = new JsonObject();
        request.addProperty("customerId", arguments.getString("customerId"));
        request.addProperty("partnerReferenceNumber", arguments.getString("PartnerReferenceNumber"));
        request.addProperty("mobileNumber", arguments.getString("mobileNumber"));
        request.addProperty("purpose", purpose.equals("GENERATE_DEBIT_CARD_PIN") ? "FETCH_DC_SET_PIN_REF_NUMBER" : "FETCH_SET_PIN_REF_NUMBER");
        request.addProperty("decryptRefNumber",PinsetReferenceNo);


        try
        {
            new ConstantMethods();

            byte[] iv = new byte[16];
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            random.nextBytes(iv);
            String encryptedData = ConstantMethods.aesNewEncrypt(request.toString(), arguments.getString("encryptionkey"), iv);

            if (encryptedData.equals("")) {
                sendResultToCaller("error", "Unknown Error - invalid encryption key passed", "DB011");
                consentLoader.hideProgress();
            } else
                {
                String encodedString;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                {
                    encodedString = java.util.Base64.getEncoder().encodeToString(iv);
                } else
                    {
                    encodedString = Base64.encodeToString(iv, Base64.NO_WRAP);
                }
                headers.addProperty("iv", encodedString);

                headers.addProperty("key", arguments.getString("key"));
                headers.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                headers.addProperty("body", encryptedData);

                Call call = ApiClient.getClient(getContext()).create(ApiServices.class).getdeciphersymmetrickey(headers);
                ApiClient.hitServer(getContext(), call, new ServiceCallBack<GetAadhaarConsentModule>() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
                        try {
                            // The loader is hidden first, so every outcome below leaves it closed.
                            consentLoader.hideProgress();
                            Gson responseString = new Gson();
                            String s = responseString.toJson(response.body());
                            // A null body serialises to null, which JSONObject rejects, so it
                            // lands in the catch as DB011.
                            JSONObject jobj = new JSONObject(s);

                            GetAadhaarConsentModule module = response.body();

                            if (module.getResult().getApi_status().equals("00")) {
                                if (module.getResult() == null || module.getResult().equals("")) {
                                    sendResultToCaller("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                                    return;
                                }

                                // With no key in the result an error is reported.
                                if (module.getResult().getKey() == null || module.getResult().getKey().equals("")) {
                                    sendResultToCaller("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                                    return;
                                }

                                String key = module.getResult().getKey();
                                // random is passed as the GCM IV for decrypting the metadata.
                                String random = module.getResult().getRandom();
                                BottomSheetAuthentication.decryptTransactionMetadata(BottomSheetAuthentication.this, key, random);

                            } else {
                                sendResultToCaller("error", module.getResult().getApi_status_message(), module.getResult().getApi_status());
                            }
                        } catch (Exception e) {
                            sendResultToCaller("error", "Unknown Error - " + e.getMessage(), "DB011");
                            consentLoader.hideProgress();
                        }

                    }
                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                        sendResultToCaller("error", "Unknown Error - " + t.getMessage(), "DB011");
                        consentLoader.hideProgress();
                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String errorMesssage) {
                        sendResultToCaller("error", "Unknown Error - " + errorMesssage, "DB011");
                        consentLoader.hideProgress();
                    }

                    @Override
                    public void onError(String title, String errorMesssage) {
                        sendResultToCaller("error", "Unknown Error - " + errorMesssage, "DB011");
                        consentLoader.hideProgress();
                    }
                });
            }

        }
        catch (Exception e)
        {
            sendResultToCaller("error", "Unknown Error - " + e.getMessage(), "DB011");
            consentLoader.hideProgress();
        }

    }

    /**
     * Checks that ccEmiMpinLocalTime is still later than now, then Base64-encodes the pin block
     * text. It encrypts those Base64 bytes with RSA OAEP (SHA-1, MGF1) under the public key built
     * from ccEmiMpinPubCert and returns the ciphertext in Base64. When the time has passed, it
     * reports DB038 and returns an empty string, so submitAuthentication sends no success.
     */
    public final String encryptMpin(String mpin,Date currentTime,SimpleDateFormat dateFormat,Date decryptedTime) throws Exception {
        Log.d("encodeMpin method called for : {}" , "****");

        String encryptedMpin = "";
        Date currentDate = new Date();
        // Formatting the current time and parsing it back truncates it to whole seconds before the
        // comparison.
        String localTime = dateFormat.format(currentDate);
        Date localdate = dateFormat.parse(ccEmiMpinLocalTime);
        if (localdate.after(dateFormat.parse(localTime))) {
                        // getBytes uses the platform default charset, which is UTF-8 on Android,
                        // and the encoding has no line breaks.
                        String Base64Mpin = Base64.encodeToString(mpin.getBytes(), Base64.NO_WRAP);
                        String publicKey = ccEmiMpinPubCert;

                        // Client Side MPIN Encryption using Public Key  //
                        AadharAuthGenrator aadharAuthGenrator = AadharAuthGenrator.getInstance();
                        PublicKey pub = aadharAuthGenrator.getPublicKey(publicKey);
                        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
                        cipher.init(Cipher.ENCRYPT_MODE, pub);
                        byte[] encryptedBytes = cipher.doFinal(Base64Mpin.getBytes());
                        // Both encoders give Base64 without line breaks; java.util.Base64 requires
                        // API 26.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            encryptedMpin = java.util.Base64.getEncoder().encodeToString(encryptedBytes);
                        } else {
                            encryptedMpin = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
                        }
                        Log.d("encrpted Mpin  : {}" , encryptedMpin);
                    }
        else {
            sendResultToCaller( "error", "Unable to complete authentication, please try again later", "DB038" );
        }
        return encryptedMpin;
    }

    /**
     * Sends the same key request as fetchHashKey from AsyncTask's background thread. Its response
     * goes to an AadhaarAuthCallback that holds this sheet, not to fetchHashKey's handler.
     * doInBackground returns null, so onPostExecute receives null and does nothing.
     */
    public final class HashKeyTask extends AsyncTask<String ,String , String> {
        @Override
        public String doInBackground (String... strings) {
            JsonObject request = new JsonObject();
            JsonObject headers = new JsonObject();
            request.addProperty ( "customerId",arguments.getString ( "customerId" ) );
            request.addProperty ("purpose" , purpose);
            request.addProperty ( "partnerReferenceNumber",arguments.getString ( "PartnerReferenceNumber" ) );
            request.addProperty ( "accountKey",arguments.getString ( "accountKey" ) );

            try {
                ConstantMethods constantMethods = new ConstantMethods ();


                // A fresh random 16-byte IV for this request, sent in Base64 in the envelope next
                // to the ciphertext.
                byte[] iv = new byte[16];
                SecureRandom random = SecureRandom.getInstance ( "SHA1PRNG" );
                random.nextBytes ( iv );
                String encryptedData = constantMethods.aesNewEncrypt ( request.toString (), arguments.getString ( "encryptionkey" ), iv );

                // An empty ciphertext is reported as an invalid encryption key, and no request is
                // sent.
                if (encryptedData.equals ( "" ))
                    sendResultToCaller ( "error", "Unknown Error - invalid encryption key passed", "DB011" );
                else {
                    String encodedString;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        encodedString = java.util.Base64.getEncoder ().encodeToString ( iv );
                    } else {
                        encodedString = Base64.encodeToString ( iv, Base64.NO_WRAP );
                    }
                    headers.addProperty ( "iv", encodedString );

                    headers.addProperty ( "key", arguments.getString ( "key" ) );
                    headers.addProperty ( "serviceName", "TPT_BANKING_SERVICES_CONSENT" );
                    headers.addProperty ( "body", encryptedData );

                    Call call = ApiClient.getClient ( getContext () ).create ( ApiServices.class ).gethashkey( headers );
                    ApiClient.hitServer ( getContext (), call, new AadhaarAuthCallback ( BottomSheetAuthentication.this ) );

                }

            } catch (Exception e) {
                sendResultToCaller("error", "Unknown Error - " + e.getMessage(), "DB011");
            }


            return null;
        }

        @Override
        public void onPostExecute (String s) {
        }
    }
}
