/*
 * A bottom-sheet fragment that reads an authentication purpose from its launch `arguments` Bundle
 * and configures its header, title and visible views for that purpose, then starts the follow-up
 * step for it. Most purposes hide the amount label and logo, set a header and title, and then call
 * a purpose-specific method. A fund transfer first has its JSON transaction details parsed and
 * checked field by field, and is listed in a RecyclerView only when every check passes. CREATE_LRS
 * instead forwards the arguments to CreateSrActivity and closes the sheet. Rejected inputs go to
 * finishWithError with a status, a message and a code; hasTransactionDetails and isMpinMode both
 * return a flag and report their own errors. `arguments` and the views must be set before
 * setupForPurpose runs.
 */
package com.melvebex.Fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quavero.BottomSheetTextUtils;
import com.melvebex.Adapter.BottomPartnerDetailsAdapter;
import com.melvebex.CreateSrActivity;
import com.melvebex.Modules.PartnerDetailsModule;
import com.melvebex.R;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Doubles as a callback target: AuthenticationTask passes this instance, not just data, to
 * requestConsentHashKey.
 */
public class BottomSheetAuthentication extends BottomSheetDialogFragment
        implements
        KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {

    /**
     * Empty until setupForPurpose copies a non-empty authenticationPurpose from arguments; it
     * keeps its old value when that key is absent or empty.
     */
    public String purpose = "";
    public EditText amountInput, aadhaarEditText, captchaEditText, mpinDigit4, confirmDigit4, confirmDigit7, confirmPinField, firstEditText, confirmDigit2, confirmDigit3;
    /**
     * setupForPurpose writes headerText1 and titleText and dereferences amountLabel, so these must
     * be bound before it runs or it fails with a NullPointerException.
     */
    public TextView headerText1, amountLabel, titleText, subtitleText;
    /**
     * Keeps the default "Authentication" unless a PIN-generation branch overwrites it with the
     * purpose string itself, such as "GENERATE_CC_PIN".
     */
    public String authenticationTitle = "Authentication";
    public CreateSrActivity createSrActivity;
    public String authCodeV = "", authCodeW = "", accountKey = "", authCodeY = "", authCodeZ = "", amount = "", currency = "", authCodeC = "";

    public LinearLayout detailsLayout, emptyLayout, containerLayout;


    /**
     * Hidden for every handled purpose except CREATE_LRS, which closes the sheet instead.
     */
    public ImageView logoImage;


    /**
     * Shown, given a layout manager and filled by an adapter only on the successful fund-transfer
     * path.
     */
    public RecyclerView detailsList;
    /**
     * The two PIN-generation branches hide cardLayout and show pinLayout; no other branch changes
     * either one.
     */
    public LinearLayout pinLayout, cardLayout;
    /**
     * The only input source read by setupForPurpose, hasTransactionDetails and isMpinMode. None of
     * them checks it for null, so it must be assigned before any of them is called.
     */
    public Bundle arguments;


    /**
     * Non-static inner task, so it holds a reference to the enclosing fragment for as long as it
     * runs.
     */
    public final class AuthenticationTask extends AsyncTask<String, String, String> {
        /**
         * Ignores its String parameters and always returns null, so onPostExecute receives null.
         */
        @Override
        public final String doInBackground(String... params) {


            // Runs on the AsyncTask worker thread, so anything requestConsentHashKey does with
            // this fragment happens off the main thread.
            requestConsentHashKey(BottomSheetAuthentication.this);


            return null;
        }


        @Override
        public final void onPostExecute(String result) {


        }

    }

    /**
     * Chooses one branch by exact, case-sensitive match on the purpose string. A missing, null or
     * empty purpose reports P006, and an unknown one reports DB032. Several branches make their
     * follow-up call only when BottomSheetTextUtils.setTextFromResource returns true, so a false
     * result leaves the sheet with its header set but nothing loaded.
     */
    public final void setupForPurpose() {


        // Checks presence first and then a non-empty value, so an absent key and a blank value
        // both end at the same P006 report at the bottom.
        if (arguments.containsKey("authenticationPurpose")) {
            if (arguments.getString("authenticationPurpose") != null && !arguments.getString("authenticationPurpose").equals("")) {

                // Stored in the field before branching, so later code can read the purpose even
                // after this method returns.
                purpose = arguments.getString("authenticationPurpose");
                // The three beneficiary purposes differ only in their title resource; all of them
                // use the beneficiary header and end in showBeneficiaryDetails.
                if (purpose.equals("ADD_BENE")) {


                    // Header text is set before the title check, so it stays visible even when
                    // setTextFromResource returns false.
                    headerText1.setText(getString(R.string.Beneficiary_Details_tpt));
                    logoImage.setVisibility(View.GONE);
                    amountLabel.setVisibility(View.GONE);

                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Add_Beneficiary_tpt, titleText)) {

                        showBeneficiaryDetails();
                    }


                } else if (purpose.equals("MODIFY_BENE")) {


                    logoImage.setVisibility(View.GONE);
                    headerText1.setText(getString(R.string.Beneficiary_Details_tpt));
                    amountLabel.setVisibility(View.GONE);

                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Modify_Beneficiary_tpt, titleText)) {
                        showBeneficiaryDetails();
                    }


                } else if (purpose.equals("DEL_BENE")) {


                    logoImage.setVisibility(View.GONE);
                    headerText1.setText(getString(R.string.Beneficiary_Details_tpt));
                    amountLabel.setVisibility(View.GONE);

                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Delete_Beneficiary_tpt, titleText)) {
                        showBeneficiaryDetails();
                    }

                } else if (purpose.equals("ADD_NOMINEE")) {


                    // The three nominee purposes share the nominee header and
                    // validateNomineeDetails and differ only in their title resource.
                    headerText1.setText(getString(R.string.Nominee_Details_tpt));

                    amountLabel.setVisibility(View.GONE);

                    logoImage.setVisibility(View.GONE);
                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.ADD_NOMINEE_tpt, titleText)) {


                        validateNomineeDetails();
                    }


                } else if (purpose.equals("MODIFY_NOMINEE")) {

                    headerText1.setText(getString(R.string.Nominee_Details_tpt));
                    amountLabel.setVisibility(View.GONE);

                    logoImage.setVisibility(View.GONE);

                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Modify_Nominee_tpt, titleText)) {
                        validateNomineeDetails();
                    }


                } else if (purpose.equals("DEL_NOMINEE")) {

                    headerText1.setText(getString(R.string.Nominee_Details_tpt));
                    amountLabel.setVisibility(View.GONE);


                    logoImage.setVisibility(View.GONE);
                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Delete_Nominee_tpt, titleText)) {

                        validateNomineeDetails();
                    }

                } else if (purpose.equals("BENE_FUND_TRANSFER")) {

                    // Unlike the card branches, this one does not call hasTransactionDetails
                    // first. A missing or malformed TransactionDetails string is handled by the
                    // JSONException handler below.
                    headerText1.setText(getString(R.string.Fund_Transfer_Details_tpt));
                    amountLabel.setVisibility(View.GONE);

                    logoImage.setVisibility(View.GONE);
                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Fund_Transfer_tpt, titleText)) {

                        // Validate the transfer details before listing them
                        try {
                            // The details arrive as one JSON string in the Bundle and are parsed
                            // here on each call.
                            JSONObject json = new JSONObject(arguments.getString("TransactionDetails"));
                            // All seven keys must be present; if even one is absent, the code
                            // skips to the final else and reports DB034.
                            if (json.has("beneficiaryId") && json.has("beneficiaryTransferMode") && json.has("beneficiaryName") && json.has("beneficiaryAccountNo") && json.has("beneficiaryIfsc") && json.has("transferAmount") && json.has("transferRemarks")) {

                                // Each required value must also be non-empty; for example,
                                // "transferRemarks": "" fails here even though the key exists.
                                if (json.getString("beneficiaryId") != null && !json.getString("beneficiaryId").equals("") &&
                                        json.getString("beneficiaryTransferMode") != null && !json.getString("beneficiaryTransferMode").equals("") &&
                                        json.getString("beneficiaryName") != null  && !json.getString("beneficiaryName").equals("")&&
                                        json.getString("beneficiaryAccountNo") != null  && !json.getString("beneficiaryAccountNo").equals("") &&
                                        json.getString("transferAmount") != null && !json.getString("transferAmount").equals("") &&
                                        json.getString("transferRemarks") != null && !json.getString("transferRemarks").equals("") &&
                                        json.getString("beneficiaryIfsc") != null && !json.getString("beneficiaryIfsc").equals(""))
                                     {

                                    // Only these four exact upper-case modes are accepted, so
                                    // "neft" or "Imps" fall to the DB034 report below.
                                    if(json.getString("beneficiaryTransferMode").equals("NEFT") ||
                                            json.getString("beneficiaryTransferMode").equals("IMPS") ||
                                            json.getString("beneficiaryTransferMode").equals("RTGS") ||
                                            json.getString("beneficiaryTransferMode").equals("FT"))
                                    {


                                        // A name of 36 characters or more is rejected; exactly 35
                                        // passes.
                                        if (json.getString("beneficiaryName").length() > 35) {
                                            finishWithError("error", "Invalid transaction details", "DB034");

                                        } else if (json.getString("beneficiaryIfsc").length() != 11 ||json.getString("beneficiaryAccountNo").length()>34) {
                                            // Reached when the IFSC is not exactly 11 characters
                                            // or the account number is longer than 34, for example
                                            // a 10-character IFSC or a 35-character account
                                            // number.
                                            finishWithError("error", "Invalid transaction details", "DB034");

                                        }

                                        else if ( !ConstantMethods.isAlphaNumeric(json.getString("beneficiaryName")) ||  !ConstantMethods.isPRNAlphaNumeric(json.getString("beneficiaryAccountNo")) || !ConstantMethods.isPRNAlphaNumeric(json.getString("beneficiaryIfsc")) || !ConstantMethods.isRemarkAlphaNumeric(json.getString("transferRemarks")) )
                                        {
                                            // Reached when any one of four ConstantMethods checks
                                            // fails: the name, the account number, the IFSC or the
                                            // remarks.
                                            finishWithError("error", "Invalid transaction details", "DB034");

                                        }


                                        else if (json.getString("transferRemarks").length()>120) {
                                            // Remarks of 121 characters or more are rejected here;
                                            // exactly 120 passes.
                                            finishWithError("error", "Invalid transaction details", "DB034");

                                        }
                                        else if (!ConstantMethods.isAlpha(json.getString("beneficiaryIfsc").substring(0, 4))){
                                            // substring(0, 4) cannot go out of range here, because
                                            // an earlier branch already rejected any IFSC that is
                                            // not exactly 11 characters long.
                                            finishWithError("error", "Invalid transaction details", "DB034");

                                        }
                                        else if(!isValidAmount(json.getString("transferAmount"))){
                                            // Reached when isValidAmount rejects the amount text.
                                            finishWithError("error", "Invalid transaction details", "DB034");

                                        }
                                        else if(!(Float.valueOf(json.getString("transferAmount")) > 0.0F)){
                                            // Comes after isValidAmount because Float.valueOf
                                            // throws NumberFormatException on unparsable text, and
                                            // the JSONException handler does not catch that. The
                                            // strict comparison rejects "0" and "-5", and a NaN
                                            // value fails it as well.
                                            finishWithError("error", "Invalid transaction details", "DB034");

                                        }
                                        else{
                                            ArrayList<PartnerDetailsModule> dataList = new ArrayList<>();
                                            // Reached only after every earlier check passes, so
                                            // the list is shown only for fully validated details.
                                            detailsList.setVisibility(View.VISIBLE);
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

                                            // The "FUND_TRANSC" mode string is passed to the
                                            // adapter along with the rows. The layout manager is
                                            // vertical and not reversed, so the rows appear top to
                                            // bottom in list order.
                                            BottomPartnerDetailsAdapter partnerDetailsAdapter = new BottomPartnerDetailsAdapter(dataList, getContext(), "FUND_TRANSC");
                                            detailsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                            detailsList.setAdapter(partnerDetailsAdapter);



                                        }


                                    }else{
                                        // The transfer mode is something other than NEFT, IMPS,
                                        // RTGS or FT.
                                        finishWithError("error", "Invalid transaction details", "DB034");

                                    }




                                } else {
                                    // At least one required value is an empty string.
                                    finishWithError("error", "Invalid transaction details", "DB034");

                                }

                            } else {
                                // At least one of the seven required keys is missing from the
                                // JSON.
                                finishWithError("error", "Invalid transaction details", "DB034");

                            }
                        } catch (JSONException e) {

                            // Covers unparsable JSON as well as any getString failure; the error
                            // is reported before the exception message is logged.
                            finishWithError("error", "Invalid transaction details", "DB034");
                            Log.e("JsonException : ", e.getMessage());
                        }


                    }
                } else if (purpose.equals("GENERATE_DEBIT_CARD_PIN")) {

                    // PIN entry replaces the card layout, and the order of these two calls has no
                    // effect on the result.
                    cardLayout.setVisibility(View.GONE);

                    pinLayout.setVisibility(View.VISIBLE);


                    amountLabel.setVisibility(View.GONE);

                    logoImage.setVisibility(View.GONE);
                    // Records which PIN flow is active, so later code reading authenticationTitle
                    // can tell debit from credit.
                    authenticationTitle = "GENERATE_DEBIT_CARD_PIN";


                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Generate_Debit_Card_Pin_tpt, titleText)) {
                        setPinForDebitCard();
                    }


                } else if (purpose.equals("GENERATE_CC_PIN")) {

                    cardLayout.setVisibility(View.GONE);

                    pinLayout.setVisibility(View.VISIBLE);

                    amountLabel.setVisibility(View.GONE);

                    authenticationTitle = "GENERATE_CC_PIN";
                    logoImage.setVisibility(View.GONE);


                    // Uses the same debit-card title resource as GENERATE_DEBIT_CARD_PIN but calls
                    // setPinForCreditCard afterwards.
                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Generate_Debit_Card_Pin_tpt, titleText)) {
                        setPinForCreditCard();
                    }


                } else if (purpose.equals("HOTLIST_DEBIT_CARD")) {


                    headerText1.setText(getString(R.string.Hotlist_Card_Details_tpt));
                    amountLabel.setVisibility(View.GONE);
                    logoImage.setVisibility(View.GONE);
                    // hasTransactionDetails reports P006 itself when the details are missing, so a
                    // false result here needs no further handling; the same holds for every branch
                    // gated this way.
                    if (hasTransactionDetails()) {
                        hotlistDebitCard();

                    }


                } else if (purpose.equals("UNBLOCK_DEBIT_CARD")) {


                    headerText1.setText(getString(R.string.Unblock_Card_Details_tpt));
                    amountLabel.setVisibility(View.GONE);

                    logoImage.setVisibility(View.GONE);
                    if (hasTransactionDetails()) {
                        unblockDebitCard();

                    }

                } else if (purpose.equals("BLOCK_DEBIT_CARD")) {


                    headerText1.setText(getString(R.string.Block_Card_Details_tpt));
                    amountLabel.setVisibility(View.GONE);

                    logoImage.setVisibility(View.GONE);
                    if (hasTransactionDetails()) {
                        blockDebitCard();

                    }

                } else if (purpose.equals("SET_DEBIT_CARD_LIMITS")) {


                    headerText1.setText(getString(R.string.Card_Budgets_Details_tpt));
                    amountLabel.setVisibility(View.GONE);
                    logoImage.setVisibility(View.GONE);
                    // A literal title is set without the resource check, so loadTransactionDetails
                    // depends only on the transaction details being present.
                    titleText.setText("Set Card Limits");
                    if (hasTransactionDetails()) {
                        loadTransactionDetails();

                    }

                } else if (purpose.equals("REISSUE_DEBIT_CARD")) {


                    headerText1.setText(getString(R.string.Reissue_Card_Details_tpt));
                    amountLabel.setVisibility(View.GONE);
                    logoImage.setVisibility(View.GONE);
                    if (hasTransactionDetails()) {
                        showReissueDebitCard();

                    }

                } else if (purpose.equals("FETCH_DEBIT_CARD_DETAILS")) {


                    // headerText1 is left as it was for this purpose.
                    amountLabel.setVisibility(View.GONE);
                    logoImage.setVisibility(View.GONE);



                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Fetch_Debit_Card_Details_tpt, titleText)) {
                        showCardDetails();
                    }

                } else if (purpose.equals("FETCH_CC_DETAILS")) {


                    headerText1.setText(getString(R.string.Fetch_Card_Details_tpt));
                    amountLabel.setVisibility(View.GONE);
                    logoImage.setVisibility(View.GONE);


                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Fetch_Credit_Card_Details_tpt, titleText)) {
                        showCardLast4Details();
                    }

                } else if (purpose.equals("SET_CC_CONTROLS")) {


                    amountLabel.setVisibility(View.GONE);
                    logoImage.setVisibility(View.GONE);


                    // Reuses the debit-card fetch title resource even though it then calls
                    // populateLimitDetails.
                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Fetch_Debit_Card_Details_tpt, titleText)) {
                        populateLimitDetails();
                    }

                } else if (purpose.equals("BLOCK_REPLACE_CC")) {


                    // BLOCK_REPLACE_CC, UNBLOCK_CC and BLOCK_CC change neither the header nor the
                    // title before their guarded call.
                    amountLabel.setVisibility(View.GONE);
                    logoImage.setVisibility(View.GONE);
                    if (hasTransactionDetails()) {
                        showBlockReplaceCreditCard();

                    }


                } else if (purpose.equals("UNBLOCK_CC")) {


                    amountLabel.setVisibility(View.GONE);
                    logoImage.setVisibility(View.GONE);
                    if (hasTransactionDetails()) {
                        showUnblockCreditCard();

                    }


                } else if (purpose.equals("BLOCK_CC")) {


                    amountLabel.setVisibility(View.GONE);
                    logoImage.setVisibility(View.GONE);
                    if (hasTransactionDetails()) {
                        showBlockCreditCard();

                    }


                } else if (purpose.equals("REQUEST_FD")) {


                    headerText1.setText(getString(R.string.REQUEST_FD_tpt));
                    amountLabel.setVisibility(View.GONE);
                    logoImage.setVisibility(View.GONE);

                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.REQUEST_FD_tpt, titleText)) {
                        showFixedDepositRequest();
                    }


                } else if (purpose.equals("REQUEST_RD")) {


                    headerText1.setText(getString(R.string.REQUEST_RD_tpt));
                    amountLabel.setVisibility(View.GONE);
                    logoImage.setVisibility(View.GONE);
                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.REQUEST_RD_tpt, titleText)) {
                        showRecurringDepositRequest();
                    }


                } else if (purpose.equals("CLOSE_FD")) {


                    headerText1.setText(getString(R.string.Close_FD_tpt));
                    amountLabel.setVisibility(View.GONE);

                    logoImage.setVisibility(View.GONE);
                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Close_FD_tpt, titleText)) {

                        // CLOSE_FD and CLOSE_RD differ only in header and title; both go on to
                        // fetchAccountNumber.
                        fetchAccountNumber();
                    }

                } else if (purpose.equals("CLOSE_RD")) {


                    headerText1.setText(getString(R.string.Close_RD_tpt));
                    amountLabel.setVisibility(View.GONE);

                    logoImage.setVisibility(View.GONE);
                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.Close_RD_tpt, titleText)) {

                        fetchAccountNumber();
                    }

                } else if (purpose.equals("CREATE_LRS")) {


                    // Forwards nine Bundle values to CreateSrActivity without checking them.
                    // Bundle.getString returns null for an absent key, so that value is passed on
                    // as a null extra.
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
                    // The activity is started before the sheet is dismissed, so getContext() is
                    // still available when the Intent is built.
                    dismiss();

                } else if (purpose.equals("HOTLIST_CC")) {


                    headerText1.setText(getString(R.string.Hotlist_Card_Details_tpt));
                    amountLabel.setVisibility(View.GONE);
                    logoImage.setVisibility(View.GONE);
                    if (hasTransactionDetails()) {
                        hotlistCreditCard();

                    }
                } else if (purpose.equals("REQUEST_CHEQUE_BOOK")) {


                    headerText1.setText(getString(R.string.REQUEST_CHEQUE_BOOK));
                    amountLabel.setVisibility(View.GONE);
                    logoImage.setVisibility(View.GONE);

                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.REQUEST_CHEQUE_BOOK, titleText)) {
                        showChequeBookRequest();
                    }


                } else if (purpose.equals("STOP_CHEQUE")) {


                    headerText1.setText(getString(R.string.STOP_CHEQUE));
                    amountLabel.setVisibility(View.GONE);
                    logoImage.setVisibility(View.GONE);

                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.STOP_CHEQUE, titleText)) {
                        showStopChequeRequest();
                    }


                } else if (purpose.equals("STOP_CHEQUE_SERIES")) {


                    headerText1.setText(getString(R.string.STOP_CHEQUE_SERIES));
                    amountLabel.setVisibility(View.GONE);
                    logoImage.setVisibility(View.GONE);

                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.STOP_CHEQUE_SERIES, titleText)) {
                        showStopChequeSeriesRequest();
                    }


                } else if (purpose.equals("CC_TXN_EMI_CONVERSION")) {


                    // The EMI conversion and the three standing-instruction purposes all reuse the
                    // hotlist header resource and differ only in their title and follow-up method.
                    headerText1.setText(getString(R.string.Hotlist_Card_Details_tpt));
                    amountLabel.setVisibility(View.GONE);
                    logoImage.setVisibility(View.GONE);

                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.convert_to_EMI, titleText)) {
                        showEmiConversionRequest();
                    }


                } else if (purpose.equals("ADD_STANDING_INSTRUCTIONS")) {


                    headerText1.setText(getString(R.string.Hotlist_Card_Details_tpt));
                    amountLabel.setVisibility(View.GONE);
                    logoImage.setVisibility(View.GONE);

                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.add_Standing_Instructions, titleText)) {

                        showStandingInstructionRequest();
                    }

                } else if (purpose.equals("MODIFY_STANDING_INSTRUCTIONS")) {


                    headerText1.setText(getString(R.string.Hotlist_Card_Details_tpt));
                    amountLabel.setVisibility(View.GONE);
                    logoImage.setVisibility(View.GONE);

                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.modify_SI, titleText)) {

                        showModifyInstructions();
                    }

                } else if (purpose.equals("DELETE_STANDING_INSTRUCTIONS")) {


                    headerText1.setText(getString(R.string.Hotlist_Card_Details_tpt));
                    amountLabel.setVisibility(View.GONE);
                    logoImage.setVisibility(View.GONE);

                    if (BottomSheetTextUtils.setTextFromResource(this, R.string.delete_SI, titleText)) {
                        showDeleteInstructions();
                    }

                } else {
                    // A purpose that is non-empty but matches none of the branches above.
                    finishWithError("error", "Invalid authentication purpose", "DB032");

                }

            } else {
                // The key is present but its value is null or empty.
                finishWithError("error", "Parameter Missing", "P006");
            }
        } else {
            // The authenticationPurpose key is absent from the Bundle.
            finishWithError("error", "Parameter Missing", "P006");
        }

    }

    /**
     * Returns true only when TransactionDetails is present and non-empty. On false it has already
     * called finishWithError with P006, so callers simply skip their next step.
     */
    public final boolean hasTransactionDetails() {
        boolean mBoolean;
        if (arguments.containsKey("TransactionDetails")) {
            if (arguments.getString("TransactionDetails") != null && !arguments.getString("TransactionDetails").equals("")) {

                mBoolean = true;

            } else {
                mBoolean = false;
                // Reached when the key exists but holds null or "".
                finishWithError("error", "Parameter Missing", "P006");
            }
        } else {
            mBoolean = false;
            finishWithError("error", "Parameter Missing", "P006");
        }
        return mBoolean;
    }

    /**
     * Accepts only the exact string "MPIN". Any other non-empty mode, including "mpin", reports
     * DB033, and a missing or empty mode reports P006. Like hasTransactionDetails, it reports the
     * error itself and returns false.
     */
    public final boolean isMpinMode() {
        boolean mBoolean;
        if (arguments.containsKey("authenticationMode")) {
            if (arguments.getString("authenticationMode") != null && !arguments.getString("authenticationMode").equals("")) {

                if (arguments.getString("authenticationMode").equals("MPIN")) {
                    mBoolean = true;
                } else {
                    mBoolean = false;
                    finishWithError("error", "Invalid authentication mode", "DB033");
                }

            } else {
                mBoolean = false;
                finishWithError("error", "Parameter Missing", "P006");
            }
        } else {
            mBoolean = false;
            finishWithError("error", "Parameter Missing", "P006");
        }
        // The flag is set on every path, so callers can branch on it without checking for errors
        // themselves.
        return mBoolean;
    }



}
