/*
 * Builds a bottom sheet that checks one kind of request and shows its details in a list. Each show
 * method parses the JSON string stored under "TransactionDetails" in the shared arguments bundle
 * and checks its fields. It also requires non-empty "customerId" and "accountKey" entries in that
 * bundle. On success it fills detailsList with PartnerDetailsModule rows through a
 * PartnerDetailsAdapter given a fixed type tag. Every failure path calls finishWithError with the
 * same three values. AuthenticationTask separately runs requestConsentHashKey with this fragment
 * on a worker thread.
 */
package com.melvebex.Fragment;
import android.os.AsyncTask;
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
import com.melvebex.Adapter.PartnerDetailsAdapter;
import com.melvebex.Modules.PartnerDetailsModule;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as a bottom sheet dialog and as the receiver for the keyboard and MPIN callbacks of the
 * interfaces it implements. The show methods depend only on the arguments and detailsList fields,
 * so both must be assigned before any show method is called.
 */
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {

    /**
     * Public view references, assigned from outside these methods; none of the show methods read
     * them.
     */
    public EditText primaryInput;
    public EditText secondaryInput;
    public TextView primaryLabel;
    public TextView secondaryLabel;
    /**
     * Starts as an empty string rather than null.
     */
    public String enteredNumber = "";
    /**
     * Both start as empty strings; no method here writes them.
     */
    public String currency = "", authCodeY = "";

    /**
     * Each show method makes this visible and replaces its layout manager and adapter, so only the
     * list from the latest call is displayed.
     */
    public RecyclerView detailsList;

    /**
     * Must hold a "TransactionDetails" JSON string plus "customerId" and "accountKey"; the show
     * methods read it but never modify it.
     */
    public Bundle arguments;

    /**
     * Runs requestConsentHashKey off the main thread, passing the enclosing fragment.
     */
    public final class AuthenticationTask extends AsyncTask<String, String, String> {

        /**
         * Ignores params and always returns null, so onPostExecute receives null.
         */
        public final String doInBackground(String... params) {
            requestConsentHashKey(BottomSheetAuthentication.this);
            return null;
        }

        /**
         * Empty, so nothing runs on the main thread after the background call completes.
         */
        public final void onPostExecute(String result) {

        }

    }

    /**
     * Marked for API 24 and up; the date formatter below is also built only under a matching
     * SDK_INT check.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void showRecurringDepositRequest() {

        // Holds the parsed nominee date of birth; it stays null when parsing fails.
        Date orderDt = null;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            // All seven keys must exist even when no nominee is added; the nominee values may
            // still be empty strings at this point.
            if (!jsonObject.has("installmentAmt") || !jsonObject.has("productCode") || !jsonObject.has("tenorInMonths") ||
                    !jsonObject.has("addNomineeFlg") || !jsonObject.has("nomineeName") ||
                    !jsonObject.has("nomineeRelationship") || !jsonObject.has("nomineeDob")) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            // Only the four core fields must be non-empty here; the nominee fields are judged
            // later against addNomineeFlg.
            if (jsonObject.getString("installmentAmt") == null || jsonObject.getString("installmentAmt").equals("") ||
                    jsonObject.getString("productCode") == null || jsonObject.getString("productCode").equals("") ||
                    jsonObject.getString("tenorInMonths") == null || jsonObject.getString("tenorInMonths").equals("") ||
                    jsonObject.getString("addNomineeFlg") == null || jsonObject.getString("addNomineeFlg").equals("")) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            // The bundle must carry non-empty customerId and accountKey, although only the JSON
            // fields are copied into the rows.
            if (!arguments.containsKey("customerId") || arguments.getString("customerId") == null || arguments.getString("customerId").equals("") ||
                    !arguments.containsKey("accountKey") || arguments.getString("accountKey") == null || arguments.getString("accountKey").equals("")) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            // Errors from here on are reported, but the details list is still shown
            if (!jsonObject.getString("addNomineeFlg").equals("Yes") && !jsonObject.getString("addNomineeFlg").equals("No")) {
                // The flag must be exactly "Yes" or "No", with case counting, so "yes" or "NO"
                // fails.
                finishWithError("error", "Invalid transaction details", "DB034");
            } else if (jsonObject.getString("addNomineeFlg").equals("No")) {
                // With "No", all three nominee fields must be empty. For example, a nomineeName of
                // "A" alongside "No" reports the error.
                if (!jsonObject.getString("nomineeName").equals("") || !jsonObject.getString("nomineeRelationship").equals("") ||
                        !jsonObject.getString("nomineeDob").equals("")) {
                    finishWithError("error", "Invalid transaction details", "DB034");
                }

            } else {
                // With "Yes", all three nominee fields must be non-empty, and the date of birth
                // must then parse.
                if (jsonObject.getString("nomineeName").equals("") || jsonObject.getString("nomineeRelationship").equals("") ||
                        jsonObject.getString("nomineeDob").equals("")) {
                    finishWithError("error", "Invalid transaction details", "DB034");
                } else {
                    DateFormat simpleDateFormat = null;
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Non-lenient parsing rejects impossible dates such as "31-02-2000"
                            // instead of rolling them into March. DateFormat.parse(String) may
                            // still stop before the end of the text, so trailing characters after
                            // a valid date can pass.
                            simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                            simpleDateFormat.setLenient(false);
                        }
                        orderDt = simpleDateFormat.parse(jsonObject.getString("nomineeDob"));
                    } catch (ParseException e) {
                        finishWithError("error", "Invalid transaction details", "DB034");
                        e.getMessage();
                    }
                    // A null date here means no date was produced from nomineeDob.
                    if (orderDt == null) {
                        finishWithError("error", "Invalid transaction details", "DB034");
                    }
                }
            }

            // Runs whether or not the nominee checks above called finishWithError, because those
            // branches do not return.
            detailsList.setVisibility(View.VISIBLE);
            ArrayList<PartnerDetailsModule> arrayList = new ArrayList<>();

            // Loops once per top-level key in the JSON and builds the same model each time. With
            // just the seven required keys this yields seven identical rows, and adding
            // guardianName makes eight.
            for (int i = 0; i < jsonObject.length(); i++) {
                PartnerDetailsModule model = new PartnerDetailsModule();

                model.setInstallmentAmt(jsonObject.getString("installmentAmt"));
                model.setProductCode(jsonObject.getString("productCode"));
                model.setTenorInMonths(jsonObject.getString("tenorInMonths"));
                model.setAddNomineeFlg(jsonObject.getString("addNomineeFlg"));
                model.setNomineeName(jsonObject.getString("nomineeName"));
                model.setNomineeDob(jsonObject.getString("nomineeDob"));
                model.setNomineeRelationship(jsonObject.getString("nomineeRelationship"));

                // The guardian fields are optional; they are copied only when present and
                // non-empty, otherwise the model keeps whatever default it has.
                if (jsonObject.has("guardianName") && !jsonObject.getString("guardianName").equals("")) {
                    model.setGuardianName(jsonObject.getString("guardianName"));
                }

                if (jsonObject.has("relationToNominee") && !jsonObject.getString("relationToNominee").equals("")) {
                    model.setRelationToNominee(jsonObject.getString("relationToNominee"));
                }

                arrayList.add(model);
            }

            // The "REQUEST_RD" tag is handed to the adapter together with the rows and the
            // context.
            PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(arrayList, getContext(), "REQUEST_RD");
            detailsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            detailsList.setAdapter(adapter);
        } catch (JSONException e) {
            finishWithError("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    public final void showChequeBookRequest() {

        // Used as a flag: 1 when the leaf count is acceptable, 0 otherwise. It starts at 0 so a
        // parse failure counts as invalid.
        int orderDt = 0;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            // noofLeaves must exist, be non-empty and pass ConstantMethods.isNumeric before any
            // integer parsing is tried.
            if (!jsonObject.has("noofLeaves") || jsonObject.getString("noofLeaves") == null ||
                    jsonObject.getString("noofLeaves").equals("") || !ConstantMethods.isNumeric(jsonObject.getString("noofLeaves"))) {

                finishWithError("error", "Invalid transaction details", "DB034");
                return;

            }

            String number = jsonObject.getString("noofLeaves");
            try {
                // The count must be between 1 and 100 and a multiple of 5. For example, 25 gives
                // 1, while 12, 0 and 105 give 0.
                int num = Integer.parseInt(number);
                orderDt = (num > 0 && num <= 100 && (num % 5 == 0)) ? 1 : 0;
            } catch (NumberFormatException e) {
                Log.e("NumberCheck", "Invalid number format: " + number);
            }

            if (orderDt == 0) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            // Runs only after the leaf count has passed, so a bad count is reported before a
            // missing customerId.
            if (!arguments.containsKey("customerId") || arguments.getString("customerId") == null || arguments.getString("customerId").equals("") ||
                    !arguments.containsKey("accountKey") || arguments.getString("accountKey") == null || arguments.getString("accountKey").equals("")) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            ArrayList<PartnerDetailsModule> arrayList = new ArrayList<>();
            detailsList.setVisibility(View.VISIBLE);

            // Adds three identical rows, each carrying the leaf count and the bundle's customerId.
            for (int i = 0; i < 3; i++) {

                PartnerDetailsModule model = new PartnerDetailsModule();
                model.setNoofLeaves(jsonObject.getString("noofLeaves"));
                model.setCustomerId(arguments.getString("customerId"));
                arrayList.add(model);
            }

            PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(arrayList, getContext(), "REQUEST_CHEQUE_BOOK");
            detailsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            detailsList.setAdapter(adapter);

        } catch (Exception e) {
            finishWithError("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    public final void showStopChequeRequest() {

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            // The cheque number must be numeric, exactly six characters long and greater than
            // zero. For example, "000123" passes as 123 while "000000" and "12345" fail.
            // Short-circuiting means Integer.parseInt only runs once the earlier checks pass, and
            // if it still throws, the catch below reports the error.
            if (!jsonObject.has("chequeNumber") || jsonObject.getString("chequeNumber") == null ||
                    jsonObject.getString("chequeNumber").equals("") || !ConstantMethods.isNumeric(jsonObject.getString("chequeNumber"))
                    || jsonObject.getString("chequeNumber").length() != 6 || Integer.parseInt(jsonObject.getString("chequeNumber")) <= 0) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            // Same bundle requirement as the other requests: non-empty customerId and accountKey.
            if (!arguments.containsKey("customerId") || arguments.getString("customerId") == null || arguments.getString("customerId").equals("") ||
                    !arguments.containsKey("accountKey") || arguments.getString("accountKey") == null || arguments.getString("accountKey").equals("")) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            ArrayList<PartnerDetailsModule> arrayList = new ArrayList<>();
            detailsList.setVisibility(View.VISIBLE);

            // Three identical rows, each holding the cheque number and customerId.
            for (int i = 0; i < 3; i++) {

                PartnerDetailsModule model = new PartnerDetailsModule();
                model.setChequeNumber(jsonObject.getString("chequeNumber"));
                model.setCustomerId(arguments.getString("customerId"));
                arrayList.add(model);
            }

            // The adapter receives the "STOP_CHEQUE" tag with these rows.
            PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(arrayList, getContext(), "STOP_CHEQUE");
            detailsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            detailsList.setAdapter(adapter);

        } catch (Exception e) {
            finishWithError("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    public final void showStopChequeSeriesRequest() {

        JSONObject jsonObject;
        try {
            // Both ends of the series go through the same checks in turn, and the first one that
            // fails returns.
            jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            // Check for chequeNumberBegin
            if (!jsonObject.has("chequeNumberBegin") || jsonObject.getString("chequeNumberBegin") == null ||
                    jsonObject.getString("chequeNumberBegin").equals("") || !ConstantMethods.isNumeric(jsonObject.getString("chequeNumberBegin")) ||
                    jsonObject.getString("chequeNumberBegin").length() != 6) {
                // Reached when chequeNumberBegin is missing, empty, non-numeric or not exactly six
                // characters.
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            // Check for chequeNumberEnd
            if (!jsonObject.has("chequeNumberEnd") || jsonObject.getString("chequeNumberEnd") == null ||
                    jsonObject.getString("chequeNumberEnd").equals("") || !ConstantMethods.isNumeric(jsonObject.getString("chequeNumberEnd")) ||
                    jsonObject.getString("chequeNumberEnd").length() != 6) {
                // The same six-character numeric rule applies to chequeNumberEnd.
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            // Check for valid positive numbers
            if (Integer.parseInt(jsonObject.getString("chequeNumberBegin")) <= 0 || Integer.parseInt(jsonObject.getString("chequeNumberEnd")) <= 0) {
                // This runs only after both length checks pass, so each value is at most six
                // digits and parses within int range. "000000" fails here.
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            // Check if arguments contain necessary keys and are not empty
            if (!arguments.containsKey("customerId") || arguments.getString("customerId") == null || arguments.getString("customerId").equals("") ||
                    !arguments.containsKey("accountKey") || arguments.getString("accountKey") == null || arguments.getString("accountKey").equals("")) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            // If everything is correct, populate list and set up adapter
            ArrayList<PartnerDetailsModule> arrayList = new ArrayList<>();
            detailsList.setVisibility(View.VISIBLE);

            // Four identical rows, each carrying the begin number, the end number and customerId.
            for (int i = 0; i < 4; i++) {
                PartnerDetailsModule model = new PartnerDetailsModule();
                model.setChequeNumberBegin(jsonObject.getString("chequeNumberBegin"));
                model.setChequeNumberEnd(jsonObject.getString("chequeNumberEnd"));
                model.setCustomerId(arguments.getString("customerId"));
                arrayList.add(model);
            }

            // The "STOP_CHEQUE_SERIES" tag is passed to the adapter.
            PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(arrayList, getContext(), "STOP_CHEQUE_SERIES");
            detailsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            detailsList.setAdapter(adapter);

        } catch (Exception e) {
            finishWithError("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    public final void showEmiConversionRequest() {

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            // Each of the seven keys must exist with a non-empty value. The has check comes first
            // in each pair, so getString never runs on a missing key.
            if (!jsonObject.has("principalAmount") || jsonObject.getString("principalAmount").isEmpty() ||
                    !jsonObject.has("interestAmount") || jsonObject.getString("interestAmount").isEmpty() ||
                    !jsonObject.has("inputEppTerm") || jsonObject.getString("inputEppTerm").isEmpty() ||
                    !jsonObject.has("fixedAmtTerm") || jsonObject.getString("fixedAmtTerm").isEmpty() ||
                    !jsonObject.has("interestRate") || jsonObject.getString("interestRate").isEmpty() ||
                    !jsonObject.has("processingFees") || jsonObject.getString("processingFees").isEmpty() ||
                    !jsonObject.has("foreclosureFee") || jsonObject.getString("foreclosureFee").isEmpty()) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }
            // The bundle check comes before the format checks, so a missing customerId is reported
            // even when the amounts are malformed.
            if (!arguments.containsKey("customerId") || arguments.getString("customerId") == null || arguments.getString("customerId").equals("") ||
                    !arguments.containsKey("accountKey") || arguments.getString("accountKey") == null || arguments.getString("accountKey").equals("")) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }


            // principalAmount, interestAmount and fixedAmtTerm are capped at 17 characters. For
            // example, "123456789012345.50" is 18 characters and fails. Six fields must pass
            // isDecimal, and inputEppTerm must pass isNumeric.
            if (jsonObject.getString("principalAmount").length() > 17 || jsonObject.getString("interestAmount").length() > 17 ||
                    jsonObject.getString("fixedAmtTerm").length() > 17 || !ConstantMethods.isDecimal(jsonObject.getString("principalAmount")) ||
                    !ConstantMethods.isDecimal(jsonObject.getString("interestAmount")) || !ConstantMethods.isDecimal(jsonObject.getString("fixedAmtTerm")) ||
                    !ConstantMethods.isDecimal(jsonObject.getString("interestRate")) || !ConstantMethods.isDecimal(jsonObject.getString("processingFees")) ||
                    !ConstantMethods.isDecimal(jsonObject.getString("foreclosureFee")) ||
                    !ConstantMethods.isNumeric(jsonObject.getString("inputEppTerm"))) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }


            ArrayList<PartnerDetailsModule> arrayList = new ArrayList<>();
            detailsList.setVisibility(View.VISIBLE);

            // Seven identical rows, each carrying all seven EMI fields.
            for (int i = 0; i < 7; i++) {

                PartnerDetailsModule model = new PartnerDetailsModule();
                model.setPrincipalAmount(jsonObject.getString("principalAmount"));
                model.setInterestAmount(jsonObject.getString("interestAmount"));
                model.setInputEppTerm(jsonObject.getString("inputEppTerm"));
                model.setFixedAmtTerm(jsonObject.getString("fixedAmtTerm"));
                model.setInterestRate(jsonObject.getString("interestRate"));
                model.setProcessingFees(jsonObject.getString("processingFees"));
                model.setForeclosureFee(jsonObject.getString("foreclosureFee"));
                arrayList.add(model);
            }

            // The "CC_TXN_EMI_CONVERSION" tag is passed to the adapter.
            PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(arrayList, getContext(), "CC_TXN_EMI_CONVERSION");
            detailsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            detailsList.setAdapter(adapter);

        } catch (Exception e) {
            finishWithError("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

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
                // Reached when any of the eight keys is missing or empty. beneficiaryAccountKey is
                // required here but is not copied into the rows below.
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            if (!arguments.containsKey("customerId") || arguments.getString("customerId") == null || arguments.getString("customerId").equals("") ||
                    !arguments.containsKey("accountKey") || arguments.getString("accountKey") == null || arguments.getString("accountKey").equals("")) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            // Additional validations
            String dateFormat = "dd-MM-yyyy";
            // The IFSC must be 11 alphanumeric characters whose first four are letters;
            // "ABCD0123456" passes and "1234ABCDEFG" fails. The length check runs first, so
            // substring(0, 4) always has enough characters. Both dates must be valid for
            // "dd-MM-yyyy", and frequencyCode must be exactly one of "0" to "8", so "08" and "9"
            // fail.
            if (jsonObject.getString("beneficiaryIfsc").length() != 11 ||
                    !ConstantMethods.isAlphaNumeric(jsonObject.getString("beneficiaryIfsc")) ||
                    !ConstantMethods.isAlpha(jsonObject.getString("beneficiaryIfsc").substring(0, 4)) ||
                    !ConstantMethods.isDecimal(jsonObject.getString("creditAmount")) ||
                    !ConstantMethods.isValidDate(jsonObject.getString("startDate"), dateFormat) ||
                    !ConstantMethods.isValidDate(jsonObject.getString("endDate"), dateFormat) ||
                    !Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8").contains(jsonObject.getString("frequencyCode"))) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            ArrayList<PartnerDetailsModule> arrayList = new ArrayList<>();
            detailsList.setVisibility(View.VISIBLE);

            // Five identical rows, each with the beneficiary fields, the amount and a frequency
            // label.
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
                    // Turns the validated code into a label; for example, "4" becomes "Monthly"
                    // and "2" becomes "WEEKLY".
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
                    // The row stores the label text instead of the raw code.
                    model.setFrequencyCode(frequency);
                } else {
                    model.setFrequencyCode("");
                }

                arrayList.add(model);
            }

            // The "ADD_STANDING_INSTRUCTIONS" tag is passed to the adapter along with the rows.
            PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(arrayList, getContext(), "ADD_STANDING_INSTRUCTIONS");
            detailsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            detailsList.setAdapter(adapter);

        } catch (Exception e) {
            // Any exception, including a malformed JSON string or a failure inside the
            // ConstantMethods checks, ends here and is reported with the same code as a validation
            // failure.
            finishWithError("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

}
