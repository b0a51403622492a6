package com.melvebex.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvebex.Adapter.BottomPartnerDetailsAdapter;
import com.melvebex.Adapter.PartnerDetailsAdapter;
import com.melvebex.Modules.PartnerDetailsModule;
import com.melvebex.R;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet that reads "TransactionDetails" from its arguments, validates it for one flow, and
 * then fills the title, subtitle and list. Every failure is reported through sendResultToCaller
 * with status "error" and a code: P006 for a missing parameter, DB033 for an unsupported mode,
 * DB034 for invalid details.
 */
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements
        KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {

    public String MODYFIEDJOINCA = "";
    public EditText firstEditText;
    public EditText secondEditText;
    public EditText thirdEditText;
    public EditText fourthEditText;
    public EditText fifthEditText;
    public EditText sixthEditText;
    public EditText seventhEditText;
    public TextView titleText;
    public TextView subTitleText;
    public String title = "Authentication";
    public String ccEmiMpinPubCert = "";
    public RecyclerView recyclerView;
    public Bundle arguments;

    /**
     * Requires arguments to be set before the call. On false, the P006 error has already been
     * sent, so the caller must not report it again.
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
     * Only the exact, case-sensitive value "MPIN" is accepted. Any other non-empty value reports
     * DB033, and a missing or empty value reports P006. On false the error has already been sent.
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
     * Every key is checked with has() before getString. The && chain stops at the first missing
     * key, so getString never runs on an absent key.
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

                // The transfer mode must be exactly "NEFT", "IMPS" or "RTGS"; matching is
                // case-sensitive.
                if (jsonObject.getString("beneficiaryTransferMode").equals("NEFT") || jsonObject.getString("beneficiaryTransferMode").equals("IMPS") || jsonObject.getString("beneficiaryTransferMode").equals("RTGS")) {
                    // Limits: the name may have at most 35 characters, the IFSC must have exactly
                    // 11, and the account number at most 34. Any one breach gives DB034.
                    if (jsonObject.getString("beneficiaryName").length() > 35 || jsonObject.getString("beneficiaryIfsc").length() != 11 || jsonObject.getString("beneficiaryAccountNo").length() > 34) {
                        sendResultToCaller("error", "Invalid transaction details", "DB034");
                    } else {
                        if (!ConstantMethods.isAlphaNumeric(jsonObject.getString("beneficiaryName")) || !ConstantMethods.isPRNAlphaNumeric(jsonObject.getString("beneficiaryAccountNo"))) {
                            sendResultToCaller("error", "Invalid transaction details", "DB034");
                        } else {
                            // The IFSC length was already checked to be exactly 11, so taking the
                            // first four characters cannot go out of range. Keep this check after
                            // the length check.
                            if (!ConstantMethods.isAlpha(jsonObject.getString("beneficiaryIfsc").substring(0, 4))) {
                                sendResultToCaller("error", "Invalid transaction details", "DB034");
                            } else {
                                ArrayList<PartnerDetailsModule> beneficiaryDetails = new ArrayList<>();
                                recyclerView.setVisibility(View.VISIBLE);
                                // The row count comes from the number of keys in the JSON minus
                                // two, and every row holds the same three values. With just the
                                // five required keys this gives three rows; each extra key adds
                                // one.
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
                    // Guardian fields are optional. Unless both keys are present, they are not
                    // checked and the nominee is shown directly. If only one is present, it is
                    // ignored.
                    if (!jsonObject.has("guardianName") || !jsonObject.has("guardianRelationship")) {
                        showNomineeDetails(jsonObject);
                    } else if (
                            jsonObject.getString("guardianName") != null && !jsonObject.getString("guardianName").equals("") &&
                                    jsonObject.getString("guardianRelationship") != null && !jsonObject.getString("guardianRelationship").equals("")) {

                        if (jsonObject.getString("guardianName").length() > 35 || !ConstantMethods.isAlphaNumeric(jsonObject.getString("guardianName"))) {
                            sendResultToCaller("error", "Invalid transaction details", "DB034");

                        } else {
                            // The relationship must match one of these uppercase values exactly,
                            // with no case folding. The same list appears in showNomineeDetails,
                            // and the two must stay in sync.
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
     * Expects the three nominee keys to be present, since getString throws JSONException for a
     * missing key; callers handle that inside their try block. On any failed check it reports
     * DB034 and leaves the list hidden.
     */
    public final void showNomineeDetails(JSONObject jsonObject) throws JSONException {
        // The nominee name is checked for allowed characters here, while its length limit is
        // checked only in validateNomineeDetails. Calling this method directly skips the length
        // limit.
        if (ConstantMethods.isAlphaNumeric(jsonObject.getString("nomineeName"))) {
            List<String> list = Arrays.asList("MOTHER", "FATHER", "SISTER", "BROTHER",
                    "DAUGHTER", "SON", "AUNT", "UNCLE", "GRANDMOTHER", "GRANDFATHER", "MOTHER-IN-LAW",
                    "FATHER-IN-LAW", "SISTER-IN-LAW", "BROTHER-IN-LAW", "DAUGHTER-IN-LAW", "SON-IN-LAW",
                    "WIFE", "COUSIN", "GUARDIAN");

            if (list.contains(jsonObject.getString("nomineeRelationship"))) {

                if (checkDateFormat(jsonObject.getString("nomineeDob"))) {
                    ArrayList<PartnerDetailsModule> nomineeDetails = new ArrayList<>();
                    recyclerView.setVisibility(View.VISIBLE);
                    // The row count is the number of JSON keys minus three. With only the three
                    // required nominee keys this gives zero rows, and with guardian fields present
                    // it gives two.
                    for (int i = 0; i < jsonObject.length() - 3; i++) {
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

                // The length is counted after trimming, so surrounding spaces do not count toward
                // the required four characters.
                if (jsonObject.getString("cclast4Digits").trim().length() != 4 || !ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits"))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else {
                    CardDetails = new ArrayList<>();
                    jsonObject.getString("cclast4Digits").trim();
                    titleText.setText(getString(R.string.Generate_PIN_tpt));
                    String decRefNumber = jsonObject.getString("decRefNumber");
                    // The reference is passed on before the list is built, so it is sent even if
                    // building the rows fails later. That failure would still be reported as DB034
                    // by the catch below.
                    requestSetPinReference(decRefNumber);
                    // Always builds exactly two identical rows, both carrying the customer id and
                    // the four digits.
                    for (int i = 0; i < 2; i++) {
                        PartnerDetailsModule cardDetailsModule = new PartnerDetailsModule();
                        cardDetailsModule.setCustomerId(arguments.getString("customerId"));
                        cardDetailsModule.setCardNumber(jsonObject.getString("cclast4Digits"));
                        CardDetails.add(cardDetailsModule);
                    }
                    PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(CardDetails, getContext(), "CreditCard");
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
        // Each character that still has at least four characters after it becomes 'x'. A
        // six-character input gives two x's, and an input of four characters or fewer comes back
        // unchanged.
        String maskedCardNumber = lastBits.replaceAll(".(?=.{4})", "x");

        return maskedCardNumber;
    }


    public final void showHotlistDebitCard() {
        try {
            ArrayList<PartnerDetailsModule> debitCardDetails;
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (
                    jsonObject.has("cardNumber") &&
                            jsonObject.getString("cardNumber") != null && !jsonObject.getString("cardNumber").equals("")) {
                // The card must be exactly 16 characters after trimming and numeric. The
                // customerId argument must also pass the alphanumeric check, or the whole request
                // fails with DB034.
                if (jsonObject.getString("cardNumber").trim().length() != 16 || !ConstantMethods.isNumeric(jsonObject.getString("cardNumber")) ||
                        !ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else {
                    debitCardDetails = new ArrayList<>();
                    // Keeps only the last six characters of the trimmed 16-digit number, so the
                    // masking below shows at most four real digits. For example,
                    // "1234567812345678" becomes "345678" and is shown as "xx5678".
                    String cardNumber = jsonObject.getString("cardNumber").trim().substring(Math.max(jsonObject.getString("cardNumber").trim().length() - 6, 0));
                    titleText.setText(getString(R.string.Hotlist_Debit_Card_tpt));
                    // The leading space and parentheses are part of the subtitle text, e.g. "
                    // (xx5678)".
                    subTitleText.setText(" (" + maskCardNumber(cardNumber) + ")");

                    // Two identical rows, each holding the full card number as received. Only the
                    // subtitle is masked.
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

    public final void showHotlistCreditCard() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (
                    jsonObject.has("cclast4Digits") &&
                            !jsonObject.getString("cclast4Digits").isEmpty()) {
                // Unlike the generate-PIN flow, the length is not trimmed here, so surrounding
                // spaces make the value fail the four-digit check.
                if (jsonObject.getString("cclast4Digits").length() != 4 || !ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits"))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else {
                    titleText.setText(getString(R.string.Hotlist_Credit_Card_tpt));
                    // Only the last four digits are ever shown, with a fixed "XX" prefix, e.g.
                    // "1234" is shown as " (XX1234)". This flow sets no adapter, so the list is
                    // not filled.
                    String cardNumber = "XX" + jsonObject.getString("cclast4Digits");
                    subTitleText.setText(" (" + cardNumber + ")");
                }
            } else {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
            }
        }catch (Exception e){
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }


    public final void showUnblockDebitCard() {
        try {
            ArrayList<PartnerDetailsModule> debitCardDetails;
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (
                    jsonObject.has("cardNumber") &&
                            jsonObject.getString("cardNumber") != null && !jsonObject.getString("cardNumber").equals("")) {
                // Same rules as the hotlist flow: 16 numeric characters after trimming, plus an
                // alphanumeric customerId. Any breach gives DB034.
                if (jsonObject.getString("cardNumber").trim().length() != 16 || !ConstantMethods.isNumeric(jsonObject.getString("cardNumber")) ||
                        !ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else {
                    debitCardDetails = new ArrayList<>();
                    // Same six-character cut as the hotlist flow, so the subtitle shows two x's
                    // and the last four digits.
                    String cardNumber = jsonObject.getString("cardNumber").trim().substring(Math.max(jsonObject.getString("cardNumber").trim().length() - 6, 0));
                    titleText.setText(getString(R.string.Unblock_Debit_Cards_tpt));
                    subTitleText.setText(" (" + maskCardNumber(cardNumber) + ")");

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

    public final void showBlockDebitCard() {
        try {
            ArrayList<PartnerDetailsModule> debitCardDetails;
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (
                    jsonObject.has("cardNumber") &&
                            jsonObject.getString("cardNumber") != null && !jsonObject.getString("cardNumber").equals("")) {
                // Same rules as the hotlist and unblock flows. Only the title text differs between
                // the three.
                if (jsonObject.getString("cardNumber").trim().length() != 16 || !ConstantMethods.isNumeric(jsonObject.getString("cardNumber")) ||
                        !ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else {
                    debitCardDetails = new ArrayList<>();
                    String cardNumber = jsonObject.getString("cardNumber").trim().substring(Math.max(jsonObject.getString("cardNumber").trim().length() - 6, 0));
                    titleText.setText(getString(R.string.Block_Debit_Card_tpt));
                    subTitleText.setText(" (" + maskCardNumber(cardNumber) + ")");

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

}
