/*
 * Shows a bottom-sheet dialog that gathers authentication input for banking transactions, and
 * exposes most of its state through static getters and setters that take the sheet instance, so
 * callback objects can read and change it. Transaction data arrives in transactionBundle. Static
 * helpers parse its TransactionDetails JSON to fill a partner-details list, decrypt its metadata
 * to get a set-PIN reference, or encrypt a consent request and send it to the server, where
 * AadhaarConsentResultCallback handles the reply. ConsentHashKeyTask runs that consent request off
 * the main thread. Failures end through finishWithError with a DB code, and further helpers build
 * a debit-card PIN block and validate or mask numbers.
 */
package com.melvebex.Fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonObject;
import com.ncorti.slidetoact.SlideToActView;
import com.quavero.StringBuilderUtils;
import com.quavero.StringConcatUtils;
import com.quavero.AadhaarConsentResultCallback;
import com.melvebex.Adapter.PartnerDetailsAdapter;
import com.melvebex.CreateSrActivity;
import com.melvebex.Modules.PartnerDetailsModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.R;
import com.melvebex.Utils.BottomSheetKeyboardView;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.interfaces.AuthenticationCallBack;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomCancelCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import com.melvebex.interfaces.LRSCallback;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * ----- Bottom sheet dialog fragment  -----
 * Bottom sheet used for authentication.
 */

public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {

    //Requests the consent hash key in the background
    public final class ConsentHashKeyTask extends AsyncTask<String, String, String> {
        /**
         * Captured when the task is constructed, because the task is an inner class bound to one
         * sheet; doInBackground hands this sheet to the static consent request.
         */
        public final BottomSheetAuthentication fragment;

        public ConsentHashKeyTask() {
            fragment = BottomSheetAuthentication.this;
        }

        @Override
        public final void onPostExecute(String result) {
        }

        /**
         * Runs the whole consent request, including the network call setup, on the worker thread
         * and returns null, so onPostExecute gets null and does nothing; results and errors reach
         * the sheet through AadhaarConsentResultCallback or finishWithError instead.
         */
        @Override
        public final String doInBackground(String... params) {
            BottomSheetAuthentication.requestConsentHashKey(fragment);
            return null;
        }
    }

    public static int errorCode;

    public String purpose = "";
    public EditText mpinDigit1, firstEditText, firstInput, mpinDigit4,
            confirmPinField, mpinDigit6, amountInput,
            confirmDigit2, confirmDigit3, confirmDigit4,
            aadhaarEditText, confirmDigit6, confirmDigit7,
            captchaEditText;
    public TextView errorLabel, headerText1, titleText, subtitleText;
    public String authenticationTitle = "Authentication";
    public CreateSrActivity createSrActivity;

    public String authCodeV = "";
    public String authCodeW = "";
    public String accountKey = "";
    public String authCodeY = "";
    public String authCodeZ = "";
    public String amount = "";
    public String enteredNumber = "";
    public String currency = "";

    public LinearLayout detailsLayout, containerLayout, emptyLayout;
    public ImageView logoImage;
    public RecyclerView partnerDetailsRecyclerView;
    public TextView shakeTarget;

    public SDKCustomLoader loader = SDKCustomLoader.getInstance();
    public SDKCustomLoader progressLoader = SDKCustomLoader.getInstance();

    public int pinTimeout = 45;
    /**
     * 14 is also the longest PIN for which getDebitCardPinBlock's padding count, 16 minus length
     * minus 2, stays at or above zero.
     */
    public int maxPinLength = 14;
    public LinearLayout pinLayout, progressLayout;
    /**
     * Source of the string keys read here: TransactionDetails (a JSON string), customerId,
     * PartnerReferenceNumber, accountKey, encryptionkey and key. It must be set before any helper
     * that reads it is called, or those calls fail inside their try blocks.
     */
    public Bundle transactionBundle;

    public SlideToActView slideButton;

    public AuthenticationCallBack authCallBack;
    public BottomCancelCallBack bottomCancelCallback;
    public TextView domesticStatusText, atmDomesticLimitText, detailText3, detailText5, contactlessDomesticLimitText, internationalStatusText, atmInternationalLimitText, detailText4, detailText6, contactlessInternationalLimitText;
    /**
     * Filled by decryptSetPinMetadata only when the decrypted metadata carries this key; otherwise
     * it keeps its earlier value.
     */
    public String setPinRefNumber;
    public boolean allFieldsFilled = false;
    public TextView statusText;

    public BottomSheetKeyboardView keyboardView;
    public RelativeLayout keyboardLayout1, keyboardLayout2;

    /**
     * Handed to the custom keyboard in setUpMpinKeyboard, which fills these fields in the
     * "setmpin" mode.
     */
    public EditText[] pinFields;
    public LRSCallback lrsCallback;
    public boolean isFromLRS;
    public String cardNumber;
    public LinearLayout actionLayout1, actionLayout2, actionLayout3, actionLayout4, actionLayout5, actionLayout6;
    public View divider1, atmDivider, contactlessDivider, divider3, divider5;
    public TextView actionText5, actionText10, actionText17, actionText16, actionText14, actionText7, actionText4, actionText15, actionText1, actionText12, actionText13, actionText18, actionText11, actionText3, actionText2, actionText9, actionText8, actionText6;
    public String accountNumber = "";

    public BottomSheetAuthentication(Context context, AuthenticationCallBack authCallBack) {
        //Constructor
        this.authCallBack = authCallBack;
        // Also written to a static field, so each sheet built through this constructor or the next
        // one replaces the callback seen through ConstantMethods.
        ConstantMethods.authenticationCallBack = authCallBack;
    }

    public BottomSheetAuthentication(Context context, AuthenticationCallBack authCallBack, BottomCancelCallBack bottomCancelCallBack) {
        //Constructor
        this.authCallBack = authCallBack;
        this.bottomCancelCallback = bottomCancelCallBack;
        ConstantMethods.authenticationCallBack = authCallBack;
        ConstantMethods.bottomCancelCallBack = bottomCancelCallBack;
    }

    /**
     * Unlike the other two constructors, this one leaves the static callbacks in ConstantMethods
     * unchanged and marks the sheet as opened from the LRS flow.
     */
    public BottomSheetAuthentication(Context context, LRSCallback lrsCallback, BottomCancelCallBack bottomCancelCallback, boolean isFromLRS) {
        //Constructor
        this.lrsCallback = lrsCallback;
        this.isFromLRS = isFromLRS;
        this.bottomCancelCallback = bottomCancelCallback;
    }

    //Updated card Pin Block
    public static String getDebitCardPinBlock(String pin, String cardNumber) {
        // Digits are XORed from the right end, and each result is prepended, so the final string
        // still reads left to right.
        String output = "";
        // Builds the 16-character PIN field: "0", the PIN length, the PIN digits, then 'f'
        // padding. The PIN is taken as typed, so "0123" keeps its leading zero and length 4.
        // Example: pin 1234 gives "041234ffffffffff".
        String block1 = StringBuilderUtils.newBuilder("0").append(String.valueOf(pin).length()).append(pin).toString();
        // For a 4-digit PIN this is 16 - 4 - 2 = 10 'f' characters. For a PIN longer than 14 the
        // count goes negative, Math.max clamps it to zero, and block1 grows past 16 characters.
        int paddingLength = 16 - String.valueOf(pin).length() - 2;
        block1 = StringConcatUtils.concat(block1, new String(new char[Math.max(0, paddingLength)]).replace('\0', 'f'));
        // Takes card digits 3 to 14 (twelve of them) after four zeros. A 16-digit card gives a
        // 16-character block. A card shorter than 3 characters gives an empty substring, leaving
        // only "0000".
        String block2 = StringConcatUtils.concat("0000", cardNumber.substring(Math.min(3, cardNumber.length()), Math.min(15, cardNumber.length())));
        // Reversing both blocks lines up their rightmost characters. The loop stops at the shorter
        // block, so the output is only as long as that block.
        char[] r1 = new StringBuilder(block1).reverse().toString().toCharArray();
        char[] r2 = new StringBuilder(block2).reverse().toString().toCharArray();
        for (int i = 0; i < r1.length && i < r2.length; i++) {
            // Each character is read as one hex digit ('f' is 15). Any non-hex character, such as
            // a letter in the card number, throws NumberFormatException out to the caller.
            int b1 = Integer.parseInt(String.valueOf(r1[i]), 16);
            int b2 = Integer.parseInt(String.valueOf(r2[i]), 16);
            // Worked example: PIN 1234 with card 4111111111111111 XORs "041234ffffffffff" against
            // "0000111111111111", giving 0,4,1,2 then 3^1=2, 4^1=5, and f^1=e ten times, so the
            // result is "041225eeeeeeeeee". Each XOR of two nibbles stays in 0 to 15, so
            // toHexString always adds exactly one lowercase digit.
            output = StringConcatUtils.concat(Integer.toHexString(b1 ^ b2), output);
        }
        return output;
    }

    //Static accessors used by the sheet's callbacks
    public static EditText getMpinDigit1(BottomSheetAuthentication authentication) {
        return authentication.mpinDigit1;
    }

    public static EditText getFirstEditText(BottomSheetAuthentication authentication) {
        return authentication.firstEditText;
    }

    public static EditText getFirstInput(BottomSheetAuthentication authentication) {
        return authentication.firstInput;
    }

    public static EditText getMpinDigit4(BottomSheetAuthentication authentication) {
        return authentication.mpinDigit4;
    }

    public static EditText getConfirmPinField(BottomSheetAuthentication authentication) {
        return authentication.confirmPinField;
    }

    public static EditText getMpinDigit6(BottomSheetAuthentication authentication) {
        return authentication.mpinDigit6;
    }

    public static String getPurpose(BottomSheetAuthentication authentication) {
        return authentication.purpose;
    }

    public static String getAuthCodeW(BottomSheetAuthentication authentication) {
        return authentication.authCodeW;
    }

    public static String getAccountKey(BottomSheetAuthentication authentication) {
        return authentication.accountKey;
    }

    public static String getAuthCodeY(BottomSheetAuthentication authentication) {
        return authentication.authCodeY;
    }

    public static String getAuthCodeV(BottomSheetAuthentication authentication) {
        return authentication.authCodeV;
    }

    public static String getAuthCodeZ(BottomSheetAuthentication authentication) {
        return authentication.authCodeZ;
    }

    public static String getAmount(BottomSheetAuthentication authentication) {
        return authentication.amount;
    }

    public static void callProceedNextStep(BottomSheetAuthentication authentication) {
        authentication.proceedNextStep();
    }

    public static void callResetView(BottomSheetAuthentication authentication) {
        authentication.resetView();
    }

    public static LinearLayout getPinLayout(BottomSheetAuthentication authentication) {
        return authentication.pinLayout;
    }

    public static LinearLayout getProgressLayout(BottomSheetAuthentication authentication) {
        return authentication.progressLayout;
    }

    //Attach the MPIN fields to the custom keyboard
    public static void setUpMpinKeyboard(BottomSheetAuthentication authentication) {
        // The keyboard gets the PIN fields, the "setmpin" mode, both layouts and this sheet as its
        // listener. keyboardView and pinFields must already be set, or this throws
        // NullPointerException.
        authentication.keyboardView.setBottomSheetAuthenticationEditTextArray(authentication.pinFields, "setmpin", authentication.progressLayout,
                authentication.pinLayout, authentication);
        BottomSheetKeyboardView keyboardView = authentication.keyboardView;
        RelativeLayout keyboardLayout1 = authentication.keyboardLayout1;
        RelativeLayout keyboardLayout2 = authentication.keyboardLayout2;
        keyboardView.getLayouts(keyboardLayout1, keyboardLayout2, keyboardLayout2);
    }

    //Shake the target text and vibrate
    public static void shakeAndVibrate(BottomSheetAuthentication authentication) {
        TextView textView = authentication.shakeTarget;
        // The view swings right and left with shrinking amplitude (25, 15, 6 pixels) over 500 ms
        // and ends at 0, so it settles back where it started.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(textView, "translationX", 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f).setDuration(500L);
        objectAnimator.start();
        // getContext is only non-null while the fragment is attached, so this must run while the
        // sheet is showing.
        Context context = authentication.getContext();
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26. Older devices use the long-duration overload, so
        // both branches vibrate for 500 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(500L);
        }
    }

    public static SDKCustomLoader getLoader(BottomSheetAuthentication authentication) {
        return authentication.loader;
    }

    public static String getCardNumber(BottomSheetAuthentication authentication) {
        return authentication.cardNumber;
    }

    //Show partner details for closing an FD
    public static void showCloseFdPartnerDetails(BottomSheetAuthentication authentication) {
        try {
            // Parses the TransactionDetails string. A missing value or bad JSON throws, and the
            // catch below turns that into DB034 as well.
            JSONObject transactionDetails = new JSONObject(authentication.transactionBundle.getString("TransactionDetails"));
            // The list is built only when withdrawalMode and reasonCode are present and non-empty
            // in the JSON and customerId is non-empty in the bundle. Any other case ends with
            // DB034.
            if (transactionDetails.has("withdrawalMode")
                    && transactionDetails.getString("withdrawalMode") != null && !transactionDetails.getString("withdrawalMode").equals("")
                    && transactionDetails.has("reasonCode")
                    && transactionDetails.getString("reasonCode") != null && !transactionDetails.getString("reasonCode").equals("")) {
                if (authentication.transactionBundle.containsKey("customerId") && authentication.transactionBundle.getString("customerId") != null
                        && !authentication.transactionBundle.getString("customerId").equals("")) {
                    ArrayList<PartnerDetailsModule> list = new ArrayList<>();
                    authentication.partnerDetailsRecyclerView.setVisibility(View.VISIBLE);
                    // Adds three identical entries holding the same withdrawal mode, reason code
                    // and account number; the RD variant below adds four.
                    for (int index = 0; index < 3; index++) {
                        PartnerDetailsModule module = new PartnerDetailsModule();
                        module.setWithdrawalMode(transactionDetails.getString("withdrawalMode"));
                        module.setReasonCode(transactionDetails.getString("reasonCode"));
                        module.setAccountNumber(authentication.accountNumber);
                        list.add(module);
                    }
                    PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(list, authentication.getContext(), "CLOSE_FD");
                    authentication.partnerDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(authentication.getContext(), LinearLayoutManager.VERTICAL, false));
                    authentication.partnerDetailsRecyclerView.setAdapter(adapter);
                    return;
                }
                authentication.finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }
            authentication.finishWithError("error", "Invalid transaction details", "DB034");
        } catch (Exception e) {
            authentication.finishWithError("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    //Show partner details for closing an RD
    public static void showCloseRdPartnerDetails(BottomSheetAuthentication authentication) {
        try {
            // Same checks and DB034 error path as the FD variant. Only the entry count and the
            // "CLOSE_RD" adapter mode differ.
            JSONObject transactionDetails = new JSONObject(authentication.transactionBundle.getString("TransactionDetails"));
            if (transactionDetails.has("withdrawalMode")
                    && transactionDetails.getString("withdrawalMode") != null && !transactionDetails.getString("withdrawalMode").equals("")
                    && transactionDetails.has("reasonCode")
                    && transactionDetails.getString("reasonCode") != null && !transactionDetails.getString("reasonCode").equals("")) {
                if (authentication.transactionBundle.containsKey("customerId") && authentication.transactionBundle.getString("customerId") != null
                        && !authentication.transactionBundle.getString("customerId").equals("")) {
                    ArrayList<PartnerDetailsModule> list = new ArrayList<>();
                    authentication.partnerDetailsRecyclerView.setVisibility(View.VISIBLE);
                    for (int index = 0; index < 4; index++) {
                        PartnerDetailsModule module = new PartnerDetailsModule();
                        module.setWithdrawalMode(transactionDetails.getString("withdrawalMode"));
                        module.setReasonCode(transactionDetails.getString("reasonCode"));
                        module.setAccountNumber(authentication.accountNumber);
                        list.add(module);
                    }
                    PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(list, authentication.getContext(), "CLOSE_RD");
                    authentication.partnerDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(authentication.getContext(), LinearLayoutManager.VERTICAL, false));
                    authentication.partnerDetailsRecyclerView.setAdapter(adapter);
                    return;
                }
                authentication.finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }
            authentication.finishWithError("error", "Invalid transaction details", "DB034");
        } catch (Exception e) {
            authentication.finishWithError("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    public static SDKCustomLoader getProgressLoader(BottomSheetAuthentication authentication) {
        return authentication.progressLoader;
    }

    //Encrypt the consent request and fetch the hash key
    public static void requestConsentHashKey(BottomSheetAuthentication authentication) {
        JsonObject plainTextObject = new JsonObject();
        JsonObject consentJson = new JsonObject();
        // The plaintext is built from bundle values plus the purpose field. accountKey comes from
        // the bundle, not from this sheet's accountKey field.
        plainTextObject.addProperty("customerId", authentication.transactionBundle.getString("customerId"));
        plainTextObject.addProperty("purpose", authentication.purpose);
        plainTextObject.addProperty("partnerReferenceNumber", authentication.transactionBundle.getString("PartnerReferenceNumber"));
        plainTextObject.addProperty("accountKey", authentication.transactionBundle.getString("accountKey"));
        try {
            new ConstantMethods();
            // A fresh 16-byte IV is drawn for every request and sent next to the ciphertext, so
            // the server can decrypt with the same IV.
            byte[] ivBytes = new byte[16];
            SecureRandom.getInstance("SHA1PRNG").nextBytes(ivBytes);

            String encryptFinalString = ConstantMethods.aesNewEncrypt(plainTextObject.toString(), authentication.transactionBundle.getString("encryptionkey"), ivBytes);
            // An empty result from aesNewEncrypt is treated as a bad encryption key and ends the
            // flow with DB011, without any network call.
            if (encryptFinalString.equals("")) {
                authentication.finishWithError("error", "Unknown Error - invalid encryption key passed", "DB011");
            } else {
                // java.util.Base64 exists from API 26. Below that, android.util.Base64 with
                // NO_WRAP gives the same standard Base64 text without line breaks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    consentJson.addProperty("iv", Base64.getEncoder().encodeToString(ivBytes));
                } else {
                    consentJson.addProperty("iv", android.util.Base64.encodeToString(ivBytes, android.util.Base64.NO_WRAP));
                }
                // Only body is encrypted. iv, key and serviceName travel in clear in the outer
                // JSON.
                consentJson.addProperty("key", authentication.transactionBundle.getString("key"));
                consentJson.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                consentJson.addProperty("body", encryptFinalString);

                Call consentRequestCall = ApiClient.getClient(authentication.getContext()).create(ApiServices.class).gethashkey(consentJson);

                // The reply goes to AadhaarConsentResultCallback, which is given this sheet so it
                // can update the sheet's state.
                ApiClient.hitServer(authentication.getContext(), consentRequestCall, new AadhaarConsentResultCallback(authentication));
            }
        } catch (Exception e) {
            // Failures are reported as DB011
            authentication.finishWithError("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    //Decrypt the transaction metadata and read the set pin reference number
    public static void decryptSetPinMetadata(BottomSheetAuthentication authentication, String encodedKey, String encodedIv) {
        try {
            // Reads the encrypted yppMetadata string from TransactionDetails and decrypts it with
            // a key and IV that each arrive as NO_WRAP Base64 text and are decoded to bytes first.
            String decryptedString = ConstantMethods.decryptGcmMetadata(new JSONObject(authentication.transactionBundle.getString("TransactionDetails"))
                    .getString("yppMetadata"), android.util.Base64.decode(encodedKey, android.util.Base64.NO_WRAP), android.util.Base64.decode(encodedIv, android.util.Base64.NO_WRAP));
            JSONObject metadata = new JSONObject(decryptedString);
            // The metadata is optional. If the key is absent, nothing changes and no error is
            // raised.
            if (metadata.has("setPinRefNumber")) {
                authentication.setPinRefNumber = metadata.getString("setPinRefNumber");
            }
        } catch (JSONException e) {
            authentication.finishWithError("error", "Unknown Error - " + e.getMessage(), "DB011");
        } catch (Exception e) {
            authentication.finishWithError("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    //Value is mask as ****4343
    public static String maSKIT(String number) {
        // Each character that still has at least four characters after it becomes 'x', so
        // "12345678" becomes "xxxx5678". Strings of four or fewer characters come back unchanged.
        return number.replaceAll(".(?=.{4})", "x");
    }

    public static boolean isValidAmount(String str) {
        try {
            // matches() needs the whole string to fit one of the two forms: up to nine digits, or
            // up to nine digits, a point, and one or two decimals. So "123" and "12.50" pass, ".5"
            // passes, and "12.345" or ten digits fail. A null input throws inside the try and
            // returns false.
            String pattern = "^\\d{0,9}|\\d{0,9}\\.\\d{1,2}$";
            boolean valid = str.matches(pattern);
            return valid;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isValidAccountNumber(String str) {
        // Rejects more than 17 characters or any decimal point before asking
        // ConstantMethods.isNumeric. The input must be non-null, since length() is called outside
        // any try.
        if (str.length() > 17 || str.contains(".")) {
            return false;
        } else return ConstantMethods.isNumeric(str);
    }

    public static void callSwitchLayouts(BottomSheetAuthentication authentication, LinearLayout layout1, LinearLayout layout2) {
        authentication.switchLayouts(layout1, layout2);
    }

    public static void showErrorMessage(BottomSheetAuthentication authentication, String message, String code) {
        authentication.finishWithError("error", message, code);
    }

    public static void setAuthCodeW(BottomSheetAuthentication authentication, String authCodeW) {
        authentication.authCodeW = authCodeW;
    }

    public static void setAuthCodeV(BottomSheetAuthentication authentication, String authCodeV) {
        authentication.authCodeV = authCodeV;
    }

    public static void setAccountKey(BottomSheetAuthentication authentication, String accountKey) {
        authentication.accountKey = accountKey;
    }

    public static void setAuthCodeY(BottomSheetAuthentication authentication, String authCodeY) {
        authentication.authCodeY = authCodeY;
    }

    public static void setAuthCodeZ(BottomSheetAuthentication authentication, String authCodeZ) {
        authentication.authCodeZ = authCodeZ;
    }

    public static void setAmount(BottomSheetAuthentication authentication, String amount) {
        authentication.amount = amount;
    }

    public static void setCardNumber(BottomSheetAuthentication authentication, String cardNumber) {
        authentication.cardNumber = cardNumber;
    }

    //The value is not stored
    public static void discardValue(BottomSheetAuthentication authentication, String value) {
    }

    public static void setEnteredNumber(BottomSheetAuthentication authentication, String enteredNumber) {
        authentication.enteredNumber = enteredNumber;
    }

    public static void setCurrency(BottomSheetAuthentication authentication, String currency) {
        authentication.currency = currency;
    }

    public static void setAccountNumber(BottomSheetAuthentication authentication, String accountNumber) {
        authentication.accountNumber = accountNumber;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must be called before the dialog is created, and onCreate runs before
        // onCreateDialog, so the custom bottom-sheet theme takes effect.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);
    }
}
