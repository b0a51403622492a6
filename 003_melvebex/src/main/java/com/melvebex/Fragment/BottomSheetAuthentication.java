package com.melvebex.Fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Base64;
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
import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.Adapter.PartnerDetailsAdapter;
import com.melvebex.CreateSrActivity;
import com.melvebex.Modules.PartnerDetailsModule;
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
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {

    public String purpose = "";
    public EditText editBox1, confirmPinEditText, accountNoInput, confirmMpinField, editBox5, amountInput;
    public EditText altPinDigit1, altPinDigit2, altPinDigit3, altPinDigit4, altPinDigit5, altPinDigit6, altPinDigit7, altPinDigit8;
    public TextView labelText1, beneficiaryNameText, titleText, subtitleText;
    public String title = "Authentication";
    public CreateSrActivity createSrActivity;
    public String customerIdValue = "";

    public String cachedStatus = "";
    public String accountKeyValue = "";
    public String accountNumber2 = "";
    public String cardNumber2 = "";
    public String amount = "";
    public String ccEmiMpinPubCert = "";
    public String ccEmiMpinLocalTime = "";
    public LinearLayout layout1, layout2, layout3;
    public ImageView headerIconView;
    public RecyclerView recyclerView;
    public TextView enter6DigitText;
    public SDKCustomLoader consentLoader = SDKCustomLoader.getInstance();
    public SDKCustomLoader accountLoader = SDKCustomLoader.getInstance();

    public int marginDp = 45;
    public int textSizeSp = 14;
    public LinearLayout pinLayout;
    public LinearLayout formLayout;
    public Bundle arguments;
    public SlideToActView slideToAct;
    public AuthenticationCallBack authenticationCallBack;
    public BottomCancelCallBack bottomCancelCallback;
    public TextView internationalFlagText, budgetFlagText, amountText, atmIntLimitText;
    public TextView dateText, posIntLimitText, ecomDomLimitText;
    public TextView ecomIntLimitText, contactlessDomLimitText;
    public TextView contactlessIntLimitText;

    public String cardNumber;
    public boolean allFieldsFilled = false;
    public TextView confirmPinErrorText;
    public BottomSheetKeyboardView keyboardView;
    public RelativeLayout topMpinLayout;

    public RelativeLayout bottomRelativeLayout;
    public EditText[] editTexts;
    public LRSCallback lrsCallback;
    public boolean isCreateSrFlow;
    public String cardAccountNumber;
    public LinearLayout restrictionsLayout;
    public LinearLayout posLayout;
    public LinearLayout atmLayout;
    public LinearLayout ecomLayout;
    public LinearLayout contactlessLayout;
    public View divider1;
    public View atmRestrictionDivider;
    public View divider3;
    public View contactlessRestrictionDivider;
    public TextView domPosFlagText;
    public TextView domPosTxnText;
    public TextView infoText3;
    public TextView infoText4;
    public TextView atmPrimaryStatus;
    public TextView atmDomSingleTxnLimitText;
    public TextView atmIntFlagText;
    public TextView atmIntTxnText;
    public TextView domEcomFlagText;
    public TextView domEcomTxnText;
    public TextView ecomIntFlagText;
    public TextView ecomIntTxnText;
    public TextView contactlessPrimaryStatus;
    public TextView contactlessDomSingleTxnLimitText;
    public TextView contactIntFlagText;
    public TextView contactIntTxnText;
    public String accountNumber = "";

    public BottomSheetAuthentication(Context context, AuthenticationCallBack authenticationCallBack) {
        this.authenticationCallBack = authenticationCallBack;
        // This static field is shared, so the most recently constructed sheet replaces any earlier
        // callback.
        ConstantMethods.authenticationCallBack = authenticationCallBack;
    }

    public BottomSheetAuthentication(Context context, AuthenticationCallBack authenticationCallBack, BottomCancelCallBack bottomCancelCallBack) {
        this.authenticationCallBack = authenticationCallBack;
        this.bottomCancelCallback = bottomCancelCallBack;
        ConstantMethods.authenticationCallBack = authenticationCallBack;
        ConstantMethods.bottomCancelCallBack = bottomCancelCallBack;
    }

    /**
     * This constructor leaves the static callbacks in ConstantMethods untouched, so they keep
     * whatever an earlier instance stored.
     */
    public BottomSheetAuthentication(Context context, LRSCallback lrsCallback, BottomCancelCallBack bottomCancelCallBack, boolean isFromLRS) {
        this.lrsCallback = lrsCallback;
        this.isCreateSrFlow = isFromLRS;
        this.bottomCancelCallback = bottomCancelCallBack;
    }

    /**
     * Builds an ISO-style PIN block by XORing a PIN field with a PAN field, digit by digit in hex.
     * For PIN 1234 and PAN 1234567890123456, the PIN field is 041234ffffffffff, the PAN field is
     * 0000456789012345, and the result is 0412719876fedcba in lowercase hex.
     */
    public static String getDebitCardPinBlock(int newPin, String panNumber) {
        String result = "";

        // Construct the first 16 hex digits (Pin block): "0", pin length, pin, padded with 'f'
        String pinStr = String.valueOf(newPin);
        // Because the PIN arrives as an int, leading zeros are lost. A PIN of 0123 is encoded as
        // length 3 with digits 123.
        String pinLengthPrefix = "0" + pinStr.length() + newPin;
        // Pads the field to 16 characters: the "0" and the length digit take 2, the PIN takes its
        // own length, and the rest is f. This only holds while the length prints as one digit.
        String paddingF = new String(new char[Math.max(0, 16 - pinStr.length() - 2)]).replace('\0', 'f');
        String pinBlock = pinLengthPrefix + paddingF;

        // Construct the PAN block (Masked PAN)
        String panPart = panNumber.substring(Math.min(3, panNumber.length()),
                Math.min(15, panNumber.length())); // Extracting middle digits
        // Takes PAN characters 3 to 14 (12 digits) after a 0000 prefix, giving 16 characters for a
        // PAN of 16 or more digits. A shorter PAN gives a shorter field.
        String panBlock = "0000" + panPart;

        // Convert strings to reverse order for XOR operation
        char[] pinChars = new StringBuilder(pinBlock).reverse().toString().toCharArray();
        // Reversing both fields aligns them at their right ends. When the lengths differ, the loop
        // stops at the shorter one, so leftmost PIN-field digits are dropped from the result.
        char[] panChars = new StringBuilder(panBlock).reverse().toString().toCharArray();

        // XOR operation on digits
        for (int i = 0; i < pinChars.length && i < panChars.length; i++) {
            // A character that is not a hex digit, such as a non-digit in the PAN, throws
            // NumberFormatException here.
            int value1 = Integer.parseInt(String.valueOf(pinChars[i]), 16);
            int value2 = Integer.parseInt(String.valueOf(panChars[i]), 16);

            // XOR operation (binary XOR)
            int xorResult = value1 ^ value2;

            // Convert back to hex and append
            result = Integer.toHexString(xorResult) + result;
        }
        // Prepending each digit restores the original left-to-right order after the reversed walk.
        return result;
    }

    public static void shakeAndVibrate(BottomSheetAuthentication autFrag) {
        // Shake animation
        ObjectAnimator animator = ObjectAnimator.ofFloat(autFrag.enter6DigitText, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        animator.setDuration(500);
        animator.start();

        // getContext() is null once the fragment is detached. Call this only while the sheet is
        // attached.
        Vibrator vibrator = (Vibrator) autFrag.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect needs API 26. Older devices use the long-duration overload, also at 500
        // ms to match the shake.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(500);
        }
    }

    public static void showCloseFdDetails(BottomSheetAuthentication autFrag) {
        try {
            JSONObject txnDetailsObj = new JSONObject(autFrag.arguments.getString("TransactionDetails"));

            // has() is checked before getString() so that a missing key takes the error branch
            // instead of throwing. An empty withdrawalMode or reasonCode is treated as missing.
            if (!txnDetailsObj.has("withdrawalMode") || txnDetailsObj.getString("withdrawalMode") == null ||
                    txnDetailsObj.getString("withdrawalMode").equals("") || !txnDetailsObj.has("reasonCode") ||
                    txnDetailsObj.getString("reasonCode") == null || txnDetailsObj.getString("reasonCode").equals("")) {
                autFrag.sendResultToCaller("error", "Invalid transaction details", "DB034");
            } else {
                // A non-numeric customerId is reported with the same DB034 code as malformed
                // details, so the caller cannot tell the two apart.
                boolean customerIdValid = ConstantMethods.isNumeric(autFrag.arguments.getString("customerId"));
                if (customerIdValid) {
                    ArrayList<PartnerDetailsModule> detailsModules = new ArrayList<>();
                    autFrag.recyclerView.setVisibility(View.VISIBLE);
                    // Three rows carry identical values. The adapter's "CLOSE_FD" mode decides how
                    // each row is shown.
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
            // Any failure, including absent arguments or TransactionDetails, ends as DB034.
            autFrag.sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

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
                    // Four rows here, against three for fixed deposits, and the adapter gets
                    // "CLOSE_RD" mode.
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
     * metaKey and iv must be Base64 without line breaks. Invalid Base64 throws
     * IllegalArgumentException, which the generic catch reports as DB011.
     */
    public static void decryptTransactionMetadata(BottomSheetAuthentication autFrag, String metaKey, String iv) {
        try {
            JSONObject txnDetailsObj = new JSONObject(autFrag.arguments.getString("TransactionDetails"));
            String yppMetadata = txnDetailsObj.getString("yppMetadata");
            String decodedKey = metaKey;
            String decodedIv = iv;
            String decryptedString = ConstantMethods.decryptGcmMetadata(yppMetadata, Base64.decode(decodedKey, Base64.NO_WRAP), Base64.decode(decodedIv, Base64.NO_WRAP));

            // Try to parse the decryptedString into a JSONObject
            JSONObject metadata = new JSONObject(decryptedString);
            // cardNumber changes only when the decrypted metadata holds setPinRefNumber. Otherwise
            // it keeps its previous value without any error.
            if (metadata.has("setPinRefNumber")) {
                autFrag.cardNumber = metadata.getString("setPinRefNumber");
            }
        } catch (JSONException ex) {
            ex.getMessage();
            // JSON failures and all other failures produce the same DB011 result, with the
            // exception message appended.
            autFrag.sendResultToCaller("error", "Unknown Error - " + ex.getMessage(), "DB011");
        } catch (Exception ex) {
            ex.getMessage();
            autFrag.sendResultToCaller("error", "Unknown Error - " + ex.getMessage(), "DB011");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, or the custom
        // bottom-sheet theme is not applied.
        setStyle(STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);
    }
}
