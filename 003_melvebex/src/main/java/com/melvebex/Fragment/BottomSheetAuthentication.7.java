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
import com.melvebex.Adapter.PartnerDetailsAdapter;
import com.melvebex.Modules.PartnerDetailsModule;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.interfaces.AuthenticationCallBack;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import com.melvebex.interfaces.LRSCallback;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet that reads the JSON string under the "TransactionDetails" argument, checks it
 * against the rules of one request type, and either lists it in recyclerView or reports the error
 * code DB034 through sendResultToCaller. Every failed check reports the same code and message, so
 * the caller cannot tell which rule was broken.
 */
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {

    public TextView labelText1;
    public LRSCallback lrsCallback;
    /**
     * Must be set before any show method runs; each one reads "TransactionDetails", "customerId"
     * and "accountKey" from it.
     */
    public Bundle arguments;
    public String customerIdValue = "";
    public AuthenticationCallBack authenticationCallBack;
    /**
     * Chooses which callback sendResultToCaller uses: lrsCallback when true,
     * authenticationCallBack when false. Only the chosen one needs to be set.
     */
    public boolean isCreateSrFlow;
    public RecyclerView recyclerView;

    public TextView subtitleText;
    public String purpose = "";
    public String accountNumber2 = "";
    public String cardNumber2 = "";
    public EditText altPinDigit8;


    /**
     * Checks a recurring deposit request and lists it. Only JSONException is caught here, unlike
     * the other show methods, which catch every Exception.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void showRdDetails() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            // All nine keys must be present, even the nominee ones that may hold empty strings. A
            // missing key fails here rather than in a later getString call.
            if (jsonObject.has("installmentAmt")
                    && jsonObject.has("productCode")
                    && jsonObject.has("tenorInMonths")
                    && jsonObject.has("addNomineeFlg")
                    && jsonObject.has("nomineeName")
                    && jsonObject.has("nomineeRelationship")
                    && jsonObject.has("nomineeDob")
                    && jsonObject.has("guardianName")
                    && jsonObject.has("relationToNominee")) {


                // Only these four values must be non-empty. Any nominee value may be empty,
                // subject to the flag rules below.
                if (jsonObject.getString("installmentAmt") == null || jsonObject.getString("installmentAmt").equals("") ||

                        jsonObject.getString("productCode") == null || jsonObject.getString("productCode").equals("") ||

                        jsonObject.getString("tenorInMonths") == null || jsonObject.getString("tenorInMonths").equals("") ||

                        jsonObject.getString("addNomineeFlg") == null || jsonObject.getString("addNomineeFlg").equals("")) {

                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                    return;
                }

                // Both ids must be present and non-empty in every request type. accountKey is only
                // checked, never copied into a row.
                if (!arguments.containsKey("customerId") || arguments.getString("customerId") == null || arguments.getString("customerId").equals("") ||
                        !arguments.containsKey("accountKey") || arguments.getString("accountKey") == null || arguments.getString("accountKey").equals(""))
                {

                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                    return;
                }

                // Nominee validation errors are reported and the details list is not shown
                if (jsonObject.getString("addNomineeFlg").equals("Yes") || jsonObject.getString("addNomineeFlg").equals("No")) {

                    // The flag match is exact and case-sensitive, so "yes" or "NO" is rejected.
                    // With "No", all five nominee values must be empty.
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

                        // With "Yes", name, relationship and birth date are required. Guardian
                        // name and relation stay optional.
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
                                    // Non-lenient parsing rejects dates that do not exist, so
                                    // "31-02-2020" fails while "05-11-1990" passes.
                                    sdf.setLenient(false);
                                }

                                // The date must be day-month-year with dashes. "1990-11-05" fails
                                // to parse and is reported as DB034.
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

                    // The guardian and relation setters run only for non-empty values, so a row
                    // keeps the module's default for these fields when they are blank.
                    if (!jsonObject.getString("guardianName").equals("")) {
                        partnerDetailsModule.setGuardianName(jsonObject.getString("guardianName"));

                    }

                    if (!jsonObject.getString("relationToNominee").equals("")) {
                        partnerDetailsModule.setRelationToNominee(jsonObject.getString("relationToNominee"));

                    }

                    arrayList.add(partnerDetailsModule);

                }

                // The mode string passed to the adapter must match the request type. Each show
                // method passes its own mode.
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
     * Checks a cheque book request. The leaf count and both customer ids must be valid, and then
     * three rows are listed.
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

                        // isNumeric passing does not guarantee the value fits an int.
                        // "99999999999" throws here, leaves the flag false and ends in DB034.
                        int number = Integer.parseInt(input);
                        // The leaf count must be a positive multiple of 5, no larger than 100. For
                        // example, 25 and 100 pass, while 0, 23 and 105 fail.
                        isValidLeafCount = (number > 0) && (number <= 100) && (number % 5 == 0);

                    } catch (NumberFormatException e) {

                        Log.e("NumberCheck", "Invalid number format: " + input);
                    }

                    if (isValidLeafCount) {

                        if (arguments.containsKey("customerId") && arguments.getString("customerId") != null && !arguments.getString("customerId").equals("")
                                && arguments.containsKey("accountKey") && arguments.getString("accountKey") != null && !arguments.getString("accountKey").equals("")) {

                            ArrayList<PartnerDetailsModule> arrayList = new ArrayList<>();
                            recyclerView.setVisibility(View.VISIBLE);

                            // The row count is fixed for this mode, and every row holds the same
                            // leaf count and customer id.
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
     * Checks a request to stop one cheque. The cheque number must be exactly six digits and
     * greater than zero.
     */
    public final void showStopChequeDetails() {
        try {

            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (jsonObject.has("chequeNumber") && jsonObject.getString("chequeNumber") != null && !jsonObject.getString("chequeNumber").equals("")) {

                // The numeric and length checks run before parseInt, so parseInt only ever sees
                // six digits, which always fit an int. "000123" passes; "000000" parses to 0 and
                // is rejected.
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
     * Checks a request to stop a series of cheques. The begin and end numbers are each checked the
     * same way as a single cheque number.
     */
    public final void showStopChequeSeriesDetails() {

        try {

            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            // Each number must be present, non-empty, numeric and exactly six digits long. The
            // short-circuit order keeps isNumeric and length from running on a missing key.
            if (jsonObject.has("chequeNumberBegin") && jsonObject.getString("chequeNumberBegin") != null && !jsonObject.getString("chequeNumberBegin").equals("") && ConstantMethods.isNumeric(jsonObject.getString("chequeNumberBegin")) && jsonObject.getString("chequeNumberBegin").length() == 6
                    && jsonObject.has("chequeNumberEnd") && jsonObject.getString("chequeNumberEnd") != null && !jsonObject.getString("chequeNumberEnd").equals("") && ConstantMethods.isNumeric(jsonObject.getString("chequeNumberEnd")) && jsonObject.getString("chequeNumberEnd").length() == 6) {
                // Leading zeros are allowed by the length rule, so this rejects only "000000" for
                // either end.
                if (Integer.parseInt(jsonObject.getString("chequeNumberBegin")) > 0 && Integer.parseInt(jsonObject.getString("chequeNumberEnd")) > 0) {

                    if (arguments.containsKey("customerId") && arguments.getString("customerId") != null && !arguments.getString("customerId").equals("")
                            && arguments.containsKey("accountKey") && arguments.getString("accountKey") != null && !arguments.getString("accountKey").equals("")) {

                        ArrayList<PartnerDetailsModule> arrayList = new ArrayList<>();
                        recyclerView.setVisibility(View.VISIBLE);
                        // Four rows, each holding both numbers and the customer id.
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
     * Checks an EMI conversion request. All seven values must be present and non-empty before any
     * format check runs.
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

                    // These caps count characters, including any decimal point. For example,
                    // "12345678901234.56" is 17 characters and passes. interestRate,
                    // processingFees and foreclosureFee have no length cap.
                    if (jsonObject.getString("principalAmount").length() <= 17) {

                        if (jsonObject.getString("interestAmount").length() <= 17) {

                            if (jsonObject.getString("fixedAmtTerm").length() <= 17) {

                                // Six values must pass isDecimal, but inputEppTerm must pass
                                // isNumeric instead.
                                if (ConstantMethods.isDecimal(jsonObject.getString("principalAmount")) && ConstantMethods.isDecimal(jsonObject.getString("interestAmount"))
                                        && ConstantMethods.isDecimal(jsonObject.getString("fixedAmtTerm")) && ConstantMethods.isDecimal(jsonObject.getString("interestRate"))
                                        && ConstantMethods.isDecimal(jsonObject.getString("processingFees")) && ConstantMethods.isDecimal(jsonObject.getString("foreclosureFee"))
                                        && ConstantMethods.isNumeric(jsonObject.getString("inputEppTerm"))) {

                                    ArrayList<PartnerDetailsModule> arrayList = new ArrayList<>();
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // Seven rows, each holding all seven values.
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
     * Reports to whichever callback isCreateSrFlow selects and dismisses the sheet. "result" sends
     * "Success" with the value under "result". "error" sends "Fail" with "status_code" and
     * "error_msg". Any other key sends nothing and leaves the sheet open.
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

            // Requires the fragment's context to be an Activity, or the cast throws. While that
            // Activity is finishing, no callback fires and the sheet is not dismissed.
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
}
