/*
 * Validates the partner request held in the fragment's Bundle and prepares the screens that depend
 * on it. For modify and delete of a standing instruction, the TransactionDetails JSON is parsed,
 * checked field by field, and shown as PartnerDetailsModule rows in partnerDetailsRecyclerView
 * through PartnerDetailsAdapter. fetchAccountNumber sends the accountKey to the server,
 * AES-encrypted with a fresh random IV, and on success stores the returned account number and
 * fills either the close-FD or the close-RD details. Every fatal failure goes through
 * finishWithError, which returns a "Fail" Intent to one of two callbacks and dismisses the sheet.
 * bundle must be set before any of these methods run.
 */
package com.melvebex.Fragment;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melvebex.Adapter.PartnerDetailsAdapter;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.Modules.PartnerDetailsModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.R;
import com.melvebex.ServiceCallBack;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.interfaces.AuthenticationCallBack;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import com.melvebex.interfaces.LRSCallback;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

// Excerpt of the BottomSheetAuthentication fragment. This part covers building the standing
// instruction lists for modify and delete, validating the request parameters, hashing with
// SHA-512, and fetching the account number before opening the matching flow.
// Members used here and declared elsewhere in the class:
//   public static void setAccountNumber(BottomSheetAuthentication authentication, String accountNumber)
//   public static String getPurpose(BottomSheetAuthentication authentication)
//   public static void populateCloseFdDetails(BottomSheetAuthentication authentication)
//   public static void populateCloseRdDetails(BottomSheetAuthentication authentication)
//   public static SDKCustomLoader getSecondaryLoader(BottomSheetAuthentication authentication)
//   public static void showErrorMessage(BottomSheetAuthentication authentication, String errorMessage, String statusCode)
//   public final void setupForPurpose()
//   public final boolean isMpinMode()
//   public String bytesToHex(byte[] bytes)
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {
    /**
     * Loader shown when fetchAccountNumber starts; that method hides it on its transport-failure,
     * token-expiry, error, empty-encryption and exception paths, while the response handler hides
     * the loader returned by getSecondaryLoader.
     */
    public SDKCustomLoader progressLoader = SDKCustomLoader.getInstance();
    public static int errorCode;
    /**
     * Request parameters supplied by the host. The keys read here are key, PartnerReferenceNumber,
     * mobileNumber, encryptionkey, deviceToken, customerId, accountKey and TransactionDetails.
     */
    public Bundle bundle;

    /**
     * Receives the failure Intent from finishWithError when isLRSAvailable is false.
     */
    public AuthenticationCallBack dashBoardLandingPage;
    public LRSCallback lrsCallback;
    /**
     * Chooses the destination of failure results in finishWithError: true routes them to
     * lrsCallback, false to dashBoardLandingPage.
     */
    public boolean isLRSAvailable;

    /**
     * Starts in whatever state the layout gives it; showModifyInstructions and
     * showDeleteInstructions make it visible and attach a vertical layout manager and the adapter.
     */
    public RecyclerView partnerDetailsRecyclerView;
    public TextView errorMessageText;
    public TextView headerTxt;
    public TextView headerTxt1;
    public TextView amountText;

    public EditText digit1;
    public EditText digit4;
    public EditText confirmDigit2;

    public String authCodeW = "";

    /**
     * Parses TransactionDetails and shows the instruction rows for a modify. Five fields are
     * required; creditAmount, startDate, endDate and frequencyCode are optional but must be well
     * formed when present and non-empty. Any failure, including a parse exception, ends with
     * finishWithError code DB034.
     */
    public final void showModifyInstructions(){
        try {
            // Text that is not valid JSON throws here, and the catch at the end reports it as
            // DB034.
            JSONObject modifyJson = new JSONObject(bundle.getString("TransactionDetails"));
            // The required fields are beneficiaryId, beneficiaryName, beneficiaryAccountKey,
            // beneficiaryIfsc and neftSiId. Each must exist and be non-empty. Every operator is
            // ||, so the nested parentheses do not change the result: one missing or empty field
            // is enough to fail. getString turns a number into its text, so a numeric value passes
            // this check.
            if (!modifyJson.has("beneficiaryId") || modifyJson.getString("beneficiaryId").isEmpty()
                    || (!modifyJson.has("beneficiaryName") || modifyJson.getString("beneficiaryName").isEmpty()
                    || (!modifyJson.has("beneficiaryAccountKey") || modifyJson.getString("beneficiaryAccountKey").isEmpty()
                    || (!modifyJson.has("beneficiaryIfsc") || modifyJson.getString("beneficiaryIfsc").isEmpty()
                            || (!modifyJson.has("neftSiId") || modifyJson.getString("neftSiId").isEmpty()))))) {
                finishWithError("error", "Invalid transaction details", "DB034");
            } else {

            // The bundle must also carry a non-null, non-empty customerId and accountKey. Failing
            // either gives the same DB034 result as bad JSON.
            if (!bundle.containsKey("customerId") || bundle.getString("customerId") == null || bundle.getString("customerId").equals("")
                    || (!bundle.containsKey("accountKey") || bundle.getString("accountKey") == null || bundle.getString("accountKey").equals(""))) {
                finishWithError("error", "Invalid transaction details", "DB034");
            } else {

                // Pattern passed to ConstantMethods.isValidDate: two-digit day, two-digit month
                // and four-digit year, separated by dashes.
                String pattern = "dd-MM-yyyy";
                // Stays true only while every format check below passes. All checks run before it
                // is read, and any one of them can clear it.
                Boolean key = true;

                // beneficiaryIfsc is already required, so this check always runs. The value needs
                // exactly 11 characters, must satisfy isAlphaNumeric, and its first four
                // characters must satisfy isAlpha. Because of the short-circuit ||, substring(0,
                // 4) is reached only when the length is 11. A 10-character value therefore fails
                // on length without evaluating the substring.
                if (modifyJson.has("beneficiaryIfsc") && !modifyJson.getString("beneficiaryIfsc").isEmpty()) {
                    if ((!(modifyJson.getString("beneficiaryIfsc").length() == 11))
                            || (!ConstantMethods.isAlphaNumeric(modifyJson.getString("beneficiaryIfsc"))
                            || !ConstantMethods.isAlpha(modifyJson.getString("beneficiaryIfsc").substring(0, 4)))) {
                        key = false;
                    }
                }

                // creditAmount is checked with isDecimal only when it is present and non-empty. An
                // empty value is accepted as it is.
                if (modifyJson.has("creditAmount") && !modifyJson.getString("creditAmount").isEmpty()){
                    if (!ConstantMethods.isDecimal(modifyJson.getString("creditAmount"))){
                        key = false;
                    }
                }

                // startDate, when present and non-empty, must match the dd-MM-yyyy pattern.
                if (modifyJson.has("startDate") && !modifyJson.getString("startDate").isEmpty()){
                    if (!ConstantMethods.isValidDate(modifyJson.getString("startDate"), pattern)){
                        key = false;
                    }
                }

                // endDate gets the same optional check as startDate. The two dates are not
                // compared with each other.
                if (modifyJson.has("endDate") && !modifyJson.getString("endDate").isEmpty()){
                    if (!ConstantMethods.isValidDate(modifyJson.getString("endDate"), pattern)){
                        key = false;
                    }
                }

                // The comparison is on exact strings, so only the single characters "0" to "8"
                // pass. For example, "9" and "04" both clear key.
                if (modifyJson.has("frequencyCode") && !modifyJson.getString("frequencyCode").isEmpty()){
                    List frequency = Arrays.asList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8"});
                    if (!frequency.contains(modifyJson.getString("frequencyCode"))){
                        key = false;
                    }
                }

                // One failed format check sends the whole request to DB034. No rows are shown.
                if (key) {

                    ArrayList<PartnerDetailsModule> data = new ArrayList<>();

                    partnerDetailsRecyclerView.setVisibility(View.VISIBLE);
                    // Declared outside the loop, so it keeps its last value between iterations. If
                    // frequencyCode is present but empty, it skips validation, matches no branch
                    // below, and the row gets this initial "".
                    String frequencyCode = "";

                    // Adds six entries to the list. Each one is filled from the same JSON fields,
                    // so the adapter receives six items with identical data.
                    for (int i = 0; i < 6; i++) {
                        PartnerDetailsModule p = new PartnerDetailsModule();

                        p.setNeftSiId(modifyJson.getString("neftSiId"));
                        p.setBeneficiaryId(modifyJson.getString("beneficiaryId"));
                        p.setBeneficiaryName(modifyJson.getString("beneficiaryName"));
                        p.setBeneficiaryIfsc(modifyJson.getString("beneficiaryIfsc"));
                        // creditAmount is optional for modify, so an absent value becomes an
                        // empty string.
                        p.setCreditAmount(modifyJson.optString("creditAmount"));

                        // Turns the numeric code into the label shown in the row. The codes run
                        // from "0" for At Maturity up to "8" for Yearly. When the key is absent,
                        // the label is an empty string.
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
                    // The mode string tells the adapter which flow it serves. The delete path
                    // passes DELETE_STANDING_INSTRUCTIONS instead.
                    PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(data, getContext(), "MODIFY_STANDING_INSTRUCTIONS");
                    // Vertical and not reversed, so rows appear in list order from the top.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    partnerDetailsRecyclerView.setLayoutManager(layoutManager);
                    partnerDetailsRecyclerView.setAdapter(adapter);
                } else {
                    finishWithError("error", "Invalid transaction details", "DB034");
                }
            }
        }
        } catch (Exception e) {
            // Every exception in the method ends here: a JSON parse or type error, or a failure
            // while building the list. Each gets the same DB034 error as a validation failure, and
            // its message is logged.
            finishWithError("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    /**
     * Same flow as showModifyInstructions, but stricter. All nine fields must be present and
     * non-empty, and every format check is mandatory. A failure at any step gives finishWithError
     * code DB034.
     */
    public final void showDeleteInstructions(){
        try {
            JSONObject modifyJson = new JSONObject(bundle.getString("TransactionDetails"));
            // Required here, in addition to the five fields that modify requires: creditAmount,
            // frequencyCode, startDate and endDate.
            if (!modifyJson.has("beneficiaryId") || modifyJson.getString("beneficiaryId").isEmpty()
                    || (!modifyJson.has("beneficiaryName") || modifyJson.getString("beneficiaryName").isEmpty()
                    || (!modifyJson.has("beneficiaryAccountKey") || modifyJson.getString("beneficiaryAccountKey").isEmpty()
                    || (!modifyJson.has("beneficiaryIfsc") || modifyJson.getString("beneficiaryIfsc").isEmpty()
                    || (!modifyJson.has("creditAmount") || modifyJson.getString("creditAmount").isEmpty()
                    || (!modifyJson.has("frequencyCode") || modifyJson.getString("frequencyCode").isEmpty()
                    || (!modifyJson.has("startDate") || modifyJson.getString("startDate").isEmpty()
                    || (!modifyJson.has("endDate") || modifyJson.getString("endDate").isEmpty()
                    || (!modifyJson.has("neftSiId") || modifyJson.getString("neftSiId").isEmpty()))))))))) {
                finishWithError("error", "Invalid transaction details", "DB034");
            } else {
                if (!bundle.containsKey("customerId") || bundle.getString("customerId") == null || bundle.getString("customerId").equals("")
                        || (!bundle.containsKey("accountKey") || bundle.getString("accountKey") == null || bundle.getString("accountKey").equals(""))) {
                    finishWithError("error", "Invalid transaction details", "DB034");
                } else {
                    String pattern = "dd-MM-yyyy";
                    // One && chain holds all the format checks. It needs an 11-character
                    // alphanumeric beneficiaryIfsc whose first four characters are alphabetic, a
                    // decimal creditAmount, dd-MM-yyyy start and end dates, and a frequencyCode
                    // from "0" to "8". The chain stops at the first false, so substring(0, 4) runs
                    // only after the length check passes. For example, a creditAmount of "abc"
                    // fails isDecimal and the request ends with DB034.
                    if ((modifyJson.getString("beneficiaryIfsc").length() == 11)
                            && (ConstantMethods.isAlphaNumeric(modifyJson.getString("beneficiaryIfsc"))
                            && ConstantMethods.isAlpha(modifyJson.getString("beneficiaryIfsc").substring(0, 4))
                            && ConstantMethods.isDecimal(modifyJson.getString("creditAmount"))
                            && ConstantMethods.isValidDate(modifyJson.getString("startDate"), pattern)
                            && ConstantMethods.isValidDate(modifyJson.getString("endDate"), pattern)
                            && Arrays.asList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8"}).contains(modifyJson.getString("frequencyCode")))) {

                        ArrayList<PartnerDetailsModule> data = new ArrayList<>();

                        partnerDetailsRecyclerView.setVisibility(View.VISIBLE);
                        String frequencyCode = "";

                        // As in the modify flow, six entries are built from the same validated
                        // fields.
                        for (int i = 0; i < 6; i++) {
                            PartnerDetailsModule p = new PartnerDetailsModule();

                            p.setNeftSiId(modifyJson.getString("neftSiId"));
                            p.setBeneficiaryId(modifyJson.getString("beneficiaryId"));
                            p.setBeneficiaryName(modifyJson.getString("beneficiaryName"));
                            p.setBeneficiaryIfsc(modifyJson.getString("beneficiaryIfsc"));
                            // creditAmount is required in this flow, so getString is used rather
                            // than optString.
                            p.setCreditAmount(modifyJson.getString("creditAmount"));

                            // frequencyCode is already required and limited to "0"–"8", so this
                            // branch always runs and one of the nine labels is always chosen.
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
                        // This mode tag separates the delete rows from the modify rows inside the
                        // adapter.
                        PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(data, getContext(), "DELETE_STANDING_INSTRUCTIONS");
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                        partnerDetailsRecyclerView.setLayoutManager(layoutManager);
                        partnerDetailsRecyclerView.setAdapter(adapter);
                    } else {
                        finishWithError("error", "Invalid transaction details", "DB034");
                    }
                }
            }
        } catch (Exception e) {
            finishWithError("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    /**
     * Reports a failure to the host and closes the sheet. The Intent carries status_code and
     * error_msg. The result string is "Fail" and the source tag is "BottomAuthentication".
     */
    public final void finishWithError(String message, String errMsg, String errCode) {
        // The LRS path always invokes its callback and dismisses. The other path first checks the
        // host Activity's state.
        if (isLRSAvailable) {
            Intent intent = new Intent();
            intent.putExtra("status_code", errCode);
            intent.putExtra("error_msg", errMsg);
            lrsCallback.getLRSCallBack("Fail", intent, "BottomAuthentication");
            BottomSheetAuthentication.this.dismiss();
        } else {
            // getContext() is cast to Activity, so the fragment must be attached to an Activity.
            // If that Activity is already finishing, no callback is sent and the sheet is not
            // dismissed.
            if (!((Activity) getContext()).isFinishing()) {
                Intent intent = new Intent();
                intent.putExtra("status_code", errCode);
                intent.putExtra("error_msg", errMsg);
                dashBoardLandingPage.getAuthenticationCallBack("Fail", intent, "BottomAuthentication");
                BottomSheetAuthentication.this.dismiss();
            }
        }
    }

    /**
     * Checks the bundle in a fixed order, and the first failing check decides the error. The order
     * is: partner key, PartnerReferenceNumber, mobileNumber, encryptionkey, deviceToken,
     * customerId, accountKey. A rooted-device check comes next. setupForPurpose runs only when
     * every check passes and isMpinMode() is true. Otherwise the method ends with no further
     * action.
     */
    public final void validateRequestParams() {
        try {
            new ConstantMethods();
            if (bundle.getString("key") != null) {
                // Blank is judged after trim, but the length check below uses the untrimmed
                // string. Two spaces give P006 "Please Provide partner key". "ABC" passes this
                // check but fails the length check with P001.
                if (!bundle.getString("key").trim().equals("")) {
                    // The partner key must be exactly 10 characters long. Any other length gives
                    // "Invalid Partner Key" with code P001.
                    if (bundle.getString("key").length() == 10) {
                        if (bundle.getString("PartnerReferenceNumber") != null) {
                            if (!bundle.getString("PartnerReferenceNumber").equals("")) {
                                // A non-empty reference number that fails isPRNAlphaNumeric gives
                                // DB021.
                                if (ConstantMethods.isPRNAlphaNumeric(bundle.getString("PartnerReferenceNumber"))) {
                                    if (bundle.getString("mobileNumber") != null) {
                                        if (!bundle.getString("mobileNumber").equals("")) {
                                            // Only the length is tested here: 8 to 10 characters
                                            // inclusive. A 7-character value gives DB005 "Please
                                            // Provide correct mobile number".
                                            if (bundle.getString("mobileNumber").length() >= 8
                                                    && bundle.getString("mobileNumber").length() <= 10) {
                                                if (bundle.getString("encryptionkey") != null) {
                                                    if (!bundle.getString("encryptionkey").equals("")) {
                                                        if (bundle.getString("deviceToken") != null) {
                                                            if (!bundle.getString("deviceToken").equals("")) {
                                                                // A device token present but failing isAlphaNumeric
                                                                // gives DB030. A null or empty token gives P006.
                                                                if (ConstantMethods.isAlphaNumeric(bundle.getString("deviceToken"))) {
                                                                    if (bundle.getString("customerId") != null) {
                                                                        if (!bundle.getString("customerId").equals("")) {
                                                                            if (bundle.getString("accountKey") != null) {
                                                                                if (!bundle.getString("accountKey").equals("")) {
                                                                                    // Runs only after every bundle field is accepted. A
                                                                                    // true result ends the flow with DB010 "Device not
                                                                                    // supported".
                                                                                    if (ConstantMethods.checkRootMethod3(getContext())) {
                                                                                        finishWithError("error", "Device not supported", "DB010");
                                                                                    } else {
                                                                                        // When isMpinMode() returns false, no
                                                                                        // purpose-specific setup happens here.
                                                                                        if (isMpinMode()) {
                                                                                            setupForPurpose();
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    finishWithError("error", "Please Provide Account Key", "P006");
                                                                                }
                                                                            } else {
                                                                                finishWithError("error", "Please Pass Account Key", "P006");
                                                                            }
                                                                        } else {
                                                                            finishWithError("error", "Please Provide Customer Id", "P006");
                                                                        }
                                                                    } else {
                                                                        finishWithError("error", "Please Pass Customer Id", "P006");
                                                                    }
                                                                } else {
                                                                    finishWithError("error", "Invalid device  token", "DB030");
                                                                }
                                                            } else {
                                                                finishWithError("error", "Please Provide Device Token", "P006");
                                                            }
                                                        } else {
                                                            finishWithError("error", "Please Provide Device Token", "P006");
                                                        }
                                                    } else {
                                                        finishWithError("error", "Please Provide encryption key", "P006");
                                                    }
                                                } else {
                                                    finishWithError("error", "Please Provide encryption key", "P006");
                                                }
                                            } else {
                                                finishWithError("error", "Please Provide correct mobile number", "DB005");
                                            }
                                        } else {
                                            finishWithError("error", "Please Provide mobile number", "P006");
                                        }
                                    } else {
                                        finishWithError("error", "Please pass mobile number", "P006");
                                    }
                                } else {
                                    finishWithError("error", "Invalid Partner Reference Number", "DB021");
                                }
                            } else {
                                finishWithError("error", "Please Provide partner reference number", "P006");
                            }
                        } else {
                            finishWithError("error", "Please Provide partner reference number", "P006");
                        }
                    } else {
                        finishWithError("error", "Invalid Partner Key", "P001");
                    }
                } else {
                    finishWithError("error", "Please Provide partner key", "P006");
                }
            } else {
                finishWithError("error", "Please Provide partner key", "P006");
            }
        } catch (Exception ex) {
            // An exception thrown during validation gets an empty status code. Its message is
            // appended to "Unknown Error - ".
            finishWithError("error", "Unknown Error - " + ex.getMessage(), "");
        }
    }

    /**
     * StandardCharsets needs API level 19, which is why the KitKat requirement is declared.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final String hashWithSha512(String input) throws NoSuchAlgorithmException {
        // Encodes the input as UTF-8 and hashes it with SHA-512 into a 64-byte digest. bytesToHex
        // turns the digest into text, and the result is lowercased, so the same input always gives
        // the same string. NoSuchAlgorithmException is passed to the caller.
        MessageDigest digest = MessageDigest.getInstance("SHA-512");
        byte[] hash = digest.digest(input.getBytes(StandardCharsets.UTF_8));
        String sha512_out = new String(bytesToHex(hash));
        return sha512_out.toLowerCase();
    }

    /**
     * Asks the server for the account number behind bundle's accountKey, shows a loader while it
     * waits, then opens the close-FD or close-RD details. Transport, token and encryption failures
     * end the flow through finishWithError with DB011. A failing API status or a missing account
     * number goes to showErrorMessage instead.
     */
    public final void fetchAccountNumber() {
        progressLoader.showProgress(getContext(), "", false, R.raw.clockwithborders_tpt);
        // jsonObject is the inner payload: only accountKey, encrypted below. jsonObject1 is the
        // outer envelope that is actually posted.
        JsonObject jsonObject = new JsonObject();
        JsonObject jsonObject1 = new JsonObject();
        jsonObject.addProperty("accountKey", bundle.getString("accountKey"));
        try {
            new ConstantMethods();
            // A fresh 16-byte IV for each call, filled from SHA1PRNG. It is sent with the request
            // so the other side can decrypt the body.
            byte[] iv = new byte[16];
            SecureRandom.getInstance("SHA1PRNG").nextBytes(iv);
            String requestBodyEncrypted = ConstantMethods.aesNewEncrypt(jsonObject.toString(),
                    bundle.getString("encryptionkey"), iv);
            // An empty result from aesNewEncrypt is treated as an encryption failure. It ends in
            // DB011 "invalid encryption key passed".
            if (!requestBodyEncrypted.equals("")) {
                String ivString;
                // java.util.Base64 exists only from API 26. Older devices use android.util.Base64
                // with NO_WRAP, so in both cases the IV is standard Base64 with no line breaks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ivString = java.util.Base64.getEncoder().encodeToString(iv);
                } else {
                    ivString = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                }
                // The envelope has four fields: iv, the partner key in plain text, the fixed
                // serviceName TPT_BANKING_SERVICES_CONSENT, and the encrypted body.
                jsonObject1.addProperty("iv", ivString);
                jsonObject1.addProperty("key", bundle.getString("key"));
                jsonObject1.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                jsonObject1.addProperty("body", requestBodyEncrypted);

                ApiServices apiServices = ApiClient.getClient(getContext()).create(ApiServices.class);
                Call<GetAadhaarConsentModule> call = apiServices.fetchaccountnumber(jsonObject1);

                // hitServer runs the call and reports back through exactly one of the four
                // overrides below. Each override must hide a loader on its own.
                ApiClient.hitServer(getContext(), call, new ServiceCallBack<GetAadhaarConsentModule>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
                        try {
                            Gson json = new Gson();
                            String jsonString = json.toJson(response.body());
                            JSONObject data = new JSONObject(jsonString);
                            GetAadhaarConsentModule consentModule = response.body();

                            // An api_status of "00" means success. A null body or result makes
                            // this line throw, and the catch reports that as DB011 through
                            // showErrorMessage.
                            if(consentModule.getResult().getApi_status().equals("00") ) {

                                // The account number must be non-null and non-empty. It is stored
                                // first, and then the purpose decides the screen: "CLOSE_FD" opens
                                // the FD details, and every other purpose opens the RD details.
                                if (consentModule.getResult().getAccountNumber() != null && !consentModule.getResult().getAccountNumber().equals("")) {
                                    BottomSheetAuthentication.setAccountNumber(BottomSheetAuthentication.this,
                                            consentModule.getResult().getAccountNumber());
                                    if (BottomSheetAuthentication.getPurpose(BottomSheetAuthentication.this).equals("CLOSE_FD"))
                                        BottomSheetAuthentication.populateCloseFdDetails(BottomSheetAuthentication.this);
                                    else BottomSheetAuthentication.populateCloseRdDetails(BottomSheetAuthentication.this);
                                    BottomSheetAuthentication.getSecondaryLoader(BottomSheetAuthentication.this).hideProgress();
                                } else {
                                    BottomSheetAuthentication.getSecondaryLoader(BottomSheetAuthentication.this).hideProgress();
                                    BottomSheetAuthentication.showErrorMessage(BottomSheetAuthentication.this,
                                            "Unknown Error - account number not received", "DB011");
                                }
                            } else {
                                // For a non-"00" status, the server's own message and status code
                                // are passed through to showErrorMessage. Unlike the transport
                                // failures below, this path does not call finishWithError.
                                BottomSheetAuthentication.getSecondaryLoader(BottomSheetAuthentication.this).hideProgress();
                                BottomSheetAuthentication.showErrorMessage(BottomSheetAuthentication.this,
                                        consentModule.getResult().getApi_status_message(), consentModule.getResult().getApi_status());
                            }
                        } catch (Exception e) {
                            // Any exception while reading the response, such as a null body, is
                            // shown as DB011 with its message.
                            BottomSheetAuthentication.showErrorMessage(BottomSheetAuthentication.this,
                                    "Unknown Error - " + e.getMessage(), "DB011");
                            BottomSheetAuthentication.getSecondaryLoader(BottomSheetAuthentication.this).hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                        // A transport failure ends the whole flow through finishWithError with
                        // DB011. The throwable's message is appended to the error text.
                        finishWithError("error", "Unknown Error - " + t.getMessage(), "DB011");
                        progressLoader.hideProgress();
                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String res) {
                        // Token expiry is also reported as DB011. The text from hitServer is
                        // appended to the error message.
                        finishWithError("error", "Unknown Error - " + res, "DB011");
                        progressLoader.hideProgress();

                    }

                    @Override
                    public void onError(String errorcode, String message) {
                        // The error code passed in is not forwarded. Only the message is kept, and
                        // the status code is always DB011.
                        finishWithError("error", "Unknown Error - " + message, "DB011");
                        progressLoader.hideProgress();
                    }
                });
            } else {
                finishWithError("error", "Unknown Error - invalid encryption key passed", "DB011");
                progressLoader.hideProgress();
            }
        } catch (Exception ex) {
            // Exceptions raised while preparing the request, such as from SecureRandom or
            // encryption, end with DB011 and hide the loader.
            finishWithError("error", "Unknown Error - " + ex.getMessage(), "DB011");
            progressLoader.hideProgress();
        }
    }

}
