/*
 * Checks a JSON transaction payload passed in the fragment's Bundle and, if it passes, fills a
 * bottom sheet's title, subtitle and RecyclerView with the details for the user to confirm. Each
 * public method runs one flow: beneficiary, nominee, card PIN, hotlist, block or unblock. Each one
 * reads the "TransactionDetails" string from the shared arguments field, parses it, and checks
 * that values are present and non-empty and meet length and character rules. On the first failed
 * check it calls finishWithError and returns. The nominee flow is split: validateNomineeDetails
 * checks the fields and guardian pair, then hands the parsed object to showNomineeDetails for the
 * remaining checks and the list. Every flow reads arguments and writes to detailsList or the text
 * views, so those fields must be assigned before a flow method is called.
 */
package com.melvebex.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvebex.Adapter.BottomPartnerDetailsAdapter;
import com.melvebex.Adapter.PartnerDetailsAdapter;
import com.melvebex.CreateSrActivity;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * None of the flow methods returns a value. Success shows only as a filled list or title, and
 * failure only through finishWithError.
 */
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements
        KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {
    public EditText aadhaarEditText, firstInput, confirmDigit2, confirmDigit3;
    /**
     * Card flows overwrite these. The subtitle is built as a leading space plus the card digits in
     * parentheses.
     */
    public TextView titleText, subtitleText;
    public String authenticationTitle = "Authentication";
    public CreateSrActivity createSrActivity;
    public String authCodeV = "";
    public LinearLayout containerLayout;
    /**
     * Each flow that builds rows gives this view a new vertical LinearLayoutManager and a new
     * adapter, replacing whatever it showed before.
     */
    public RecyclerView detailsList;
    /**
     * Input for every flow. "TransactionDetails" holds the JSON text each method parses, and most
     * card flows also read "customerId" from this Bundle directly rather than from the JSON.
     */
    public Bundle arguments;

    /**
     * Shows a transfer beneficiary after checking that the five beneficiary keys are present,
     * non-empty, within length limits and of the expected character classes. The checks run in
     * order, and the first one that fails ends the method.
     */
    public final void showBeneficiaryDetails() {
        try {
            JSONObject beneficiaryData = new JSONObject(arguments.getString("TransactionDetails"));
            // has only tests that the key exists. A key present with an empty value is caught by
            // the next block.
            if (!beneficiaryData.has("beneficiaryId") || !beneficiaryData.has("beneficiaryTransferMode") || !beneficiaryData.has("beneficiaryName")
                    || !beneficiaryData.has("beneficiaryAccountNo") || !beneficiaryData.has("beneficiaryIfsc")) {
                // Every failure in this class calls finishWithError with these same three
                // arguments, so the caller cannot tell which check failed.
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            if (beneficiaryData.getString("beneficiaryId") == null || beneficiaryData.getString("beneficiaryId").equals("") || beneficiaryData.getString("beneficiaryTransferMode") == null || beneficiaryData.getString("beneficiaryTransferMode").equals("")
                    || beneficiaryData.getString("beneficiaryName") == null || beneficiaryData.getString("beneficiaryName").equals("") || beneficiaryData.getString("beneficiaryAccountNo") == null || beneficiaryData.getString("beneficiaryAccountNo").equals("")
                    || beneficiaryData.getString("beneficiaryIfsc") == null || beneficiaryData.getString("beneficiaryIfsc").equals("")) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            // Accepts only NEFT, IMPS or RTGS. The match is case-sensitive because String.equals
            // is used, so "neft" fails and ends the flow.
            if (!(beneficiaryData.getString("beneficiaryTransferMode").equals("NEFT")
                    || beneficiaryData.getString("beneficiaryTransferMode").equals("IMPS"))
                    && !beneficiaryData.getString("beneficiaryTransferMode").equals("RTGS")) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            // Limits: name at most 35 characters, account number at most 34, IFSC exactly 11. An
            // IFSC of 10 characters fails here even if its letters would pass later.
            if (beneficiaryData.getString("beneficiaryName").length() > 35 || beneficiaryData.getString("beneficiaryIfsc").length() != 11
                    || beneficiaryData.getString("beneficiaryAccountNo").length() > 34) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            if (!ConstantMethods.isAlphaNumeric(beneficiaryData.getString("beneficiaryName")) || !ConstantMethods.isPRNAlphaNumeric(beneficiaryData.getString("beneficiaryAccountNo"))) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }
            // substring(0, 4) cannot go out of range because the check above fixes the IFSC at 11
            // characters. Only these first four characters are passed to ConstantMethods.isAlpha.
            if (!ConstantMethods.isAlpha(beneficiaryData.getString("beneficiaryIfsc").substring(0, 4))) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }


            // The list is made visible only after every check above has passed.
            ArrayList<PartnerDetailsModule> allMember = new ArrayList<>();
            detailsList.setVisibility(View.VISIBLE);
            // The row count is the number of keys in the JSON minus two. A payload with exactly
            // the five required keys gives three rows, and one with seven keys gives five. Every
            // row carries the same name, account number and IFSC.
            for (int i = 0; i < beneficiaryData.length() - 2; i++) {
                PartnerDetailsModule member = new PartnerDetailsModule();
                member.setBeneficiaryName(beneficiaryData.getString("beneficiaryName"));
                member.setBeneficiaryAccountNo(beneficiaryData.getString("beneficiaryAccountNo"));
                member.setBeneficiaryIfsc(beneficiaryData.getString("beneficiaryIfsc"));
                allMember.add(member);
            }
            HashMap<String, String> details = new HashMap<>();
            details.put("Bene Name", beneficiaryData.getString("beneficiaryName"));
            details.put("Bene Account No", beneficiaryData.getString("beneficiaryAccountNo"));
            details.put("Bene IFSC", beneficiaryData.getString("beneficiaryIfsc"));
            details.put("Transfer Mode", beneficiaryData.getString("beneficiaryTransferMode"));


            BottomPartnerDetailsAdapter adapter = null;
                // The "BENE" string goes to BottomPartnerDetailsAdapter with the rows. The nominee
                // flow passes "NOMINEE" to the same adapter.
                adapter = new BottomPartnerDetailsAdapter(allMember, getContext(), "BENE");

            detailsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            detailsList.setAdapter(adapter);


        } catch (JSONException e) {
            // Only JSONException is caught here, such as a payload that is not valid JSON or a
            // getString on a missing key. Other runtime exceptions reach the caller, unlike the
            // card flows, which catch Exception.
            finishWithError("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    /**
     * Entry point for the nominee flow. It checks the three nominee keys and, when both are
     * present, the guardian pair. It then hands the name-character, relationship and date checks
     * to showNomineeDetails.
     */
    public final void validateNomineeDetails() {
        try {
            JSONObject nomineeData = new JSONObject(arguments.getString("TransactionDetails"));
            if (!nomineeData.has("nomineeName") || !nomineeData.has("nomineeRelationship") || !nomineeData.has("nomineeDob")) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }
            if (nomineeData.getString("nomineeName") == null || nomineeData.getString("nomineeName").equals("") || nomineeData.getString("nomineeRelationship") == null ||
                    nomineeData.getString("nomineeRelationship").equals("") || nomineeData.getString("nomineeDob") == null || nomineeData.getString("nomineeDob").equals("")) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            // Only the nominee name's length is capped here. Its characters are checked later in
            // showNomineeDetails.
            if (nomineeData.getString("nomineeName").length() > 35) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            // Guardian details are validated only when both guardian fields are present
            if (nomineeData.has("guardianName") && nomineeData.has("guardianRelationship")) {
                // A guardian key that is present but empty fails the whole flow, even though
                // missing guardian keys are accepted.
                if (nomineeData.getString("guardianName") == null || nomineeData.getString("guardianName").equals("") || nomineeData.getString("guardianRelationship") == null ||
                        nomineeData.getString("guardianRelationship").equals("")) {
                    finishWithError("error", "Invalid transaction details", "DB034");
                    return;
                }

                if (nomineeData.getString("guardianName").length() > 35) {
                    finishWithError("error", "Invalid transaction details", "DB034");
                    return;
                }

                if (!ConstantMethods.isAlphaNumeric(nomineeData.getString("guardianName"))) {
                    finishWithError("error", "Invalid transaction details", "DB034");
                    return;
                }
                // The guardian relationship must match one of these 19 upper-case values exactly,
                // so "Mother" is rejected. The list is identical to the nominee list in
                // showNomineeDetails.
                List<String> enumegurdianRelationship = Arrays.asList("MOTHER", "FATHER", "SISTER", "BROTHER", "DAUGHTER", "SON", "AUNT", "UNCLE", "GRANDMOTHER", "GRANDFATHER", "MOTHER-IN-LAW",
                        "FATHER-IN-LAW", "SISTER-IN-LAW", "BROTHER-IN-LAW", "DAUGHTER-IN-LAW", "SON-IN-LAW", "WIFE", "COUSIN", "GUARDIAN");

                if (!enumegurdianRelationship.contains(nomineeData.getString("guardianRelationship"))) {
                    finishWithError("error", "Invalid transaction details", "DB034");
                    return;
                }
                // The return after this call stops the unconditional call below from running a
                // second time on the same payload.
                showNomineeDetails(nomineeData);

                return;
            }
            // Reached when at least one guardian key is absent. Any guardian value is then
            // ignored.
            showNomineeDetails(nomineeData);
        } catch (JSONException e) {
            finishWithError("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    /**
     * Finishes nominee validation and builds the rows. JSONException from getString is declared,
     * not caught, so when this is called from validateNomineeDetails, that method's catch handles
     * it. The object passed in needs nomineeName, nomineeRelationship and nomineeDob, which
     * validateNomineeDetails has already checked.
     */
    public final void showNomineeDetails(JSONObject nomineeData) throws JSONException {
        if (!ConstantMethods.isAlphaNumeric(nomineeData.getString("nomineeName"))) {
            finishWithError("error", "Invalid transaction details", "DB034");
            return;
        }
        List<String> enumRelationship = Arrays.asList("MOTHER", "FATHER", "SISTER", "BROTHER", "DAUGHTER", "SON", "AUNT", "UNCLE", "GRANDMOTHER", "GRANDFATHER", "MOTHER-IN-LAW",
                "FATHER-IN-LAW", "SISTER-IN-LAW", "BROTHER-IN-LAW", "DAUGHTER-IN-LAW", "SON-IN-LAW", "WIFE", "COUSIN", "GUARDIAN");
        // Same exact, case-sensitive match against the 19 relationship values as the guardian
        // check.
        if (!enumRelationship.contains(nomineeData.getString("nomineeRelationship"))) {
            finishWithError("error", "Invalid transaction details", "DB034");
            return;
        }
        // checkDateFormat decides which date form nomineeDob may take. A false result ends the
        // flow with the usual error.
        if (!checkDateFormat(nomineeData.getString("nomineeDob"))) {
            finishWithError("error", "Invalid transaction details", "DB034");
            return;
        }
        ArrayList<PartnerDetailsModule> allMember = new ArrayList<>();
        detailsList.setVisibility(View.VISIBLE);
        // The list always gets exactly two rows, and every row repeats the same nominee.
        for (int i = 0; i < 2; i++) {
            PartnerDetailsModule member = new PartnerDetailsModule();
            member.setNomineeName(nomineeData.getString("nomineeName"));
            member.setNomineeRelationship(nomineeData.getString("nomineeRelationship"));
            allMember.add(member);
        }
        BottomPartnerDetailsAdapter adapter = null;

            adapter = new BottomPartnerDetailsAdapter(allMember, getContext(), "NOMINEE");

        detailsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        detailsList.setAdapter(adapter);
    }

    /**
     * Checks a debit-card PIN request, shows the card digits, starts the key fetch for
     * decRefNumber and lists the card with the customer id. The broad catch turns any exception,
     * including one from fetchDecipherKey or the views, into the standard error.
     */
    @SuppressLint("SetTextI18n")
    public final void setPinForDebitCard() {
        try {
            JSONObject debitCardData = new JSONObject(arguments.getString("TransactionDetails"));

            if (!debitCardData.has("cardNumber") || !debitCardData.has("yppMetadata") || !debitCardData.has("decRefNumber")) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            // yppMetadata only has to be present and non-empty. This method never reads its value
            // again.
            if (debitCardData.getString("cardNumber") == null || debitCardData.getString("cardNumber").equals("") || debitCardData.getString("yppMetadata").equals("") || debitCardData.getString("decRefNumber").equals("")) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }
            // The length is measured after trim, but isNumeric gets the untrimmed string. The
            // customerId check reads the Bundle, not the JSON.
            if (debitCardData.getString("cardNumber").trim().length() != 4 || !ConstantMethods.isNumeric(debitCardData.getString("cardNumber")) || !ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            ArrayList<PartnerDetailsModule> allMember = new ArrayList<>();
            PartnerDetailsAdapter adapter = null;

            titleText.setText(getString(R.string.Generate_PIN_tpt));
            // The length is fixed at 4 above, so length minus 6 is -2 and Math.max turns it into
            // 0. The whole trimmed value, for example "1234", goes to maskNumber.
            String partialDebitCardNumber = debitCardData.getString("cardNumber").trim().substring(Math.max(debitCardData.getString("cardNumber").trim().length() - 6, 0));
            subtitleText.setText( " ("+ maskNumber(partialDebitCardNumber) +")");
            // Called after the title and subtitle are set, so they stay updated even if this call
            // throws and the catch reports an error. The debit flow passes
            // "FETCH_DC_SET_PIN_REF_NUMBER", and the credit flow passes
            // "FETCH_SET_PIN_REF_NUMBER".
            fetchDecipherKey(debitCardData.getString("decRefNumber"), "FETCH_DC_SET_PIN_REF_NUMBER");

            // As in the nominee flow, exactly two identical rows are built, each with the Bundle's
            // customerId and the raw card number.
            for (int i = 0; i < 2; i++) {
                PartnerDetailsModule member = new PartnerDetailsModule();
                member.setCustomerId(arguments.getString("customerId"));
                member.setCardNumber(debitCardData.getString("cardNumber"));
                allMember.add(member);
            }

            // The hotlist, block and unblock debit flows pass the same "DebitCard" tag, and the
            // credit PIN flow passes "CreditCard".
            adapter = new PartnerDetailsAdapter(allMember, getContext(), "DebitCard");

            detailsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            detailsList.setAdapter(adapter);

        } catch (Exception e) {
            finishWithError("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    /**
     * Credit-card version of the PIN flow. It checks cclast4Digits, yppMetadata and decRefNumber
     * in one combined condition and, unlike the debit PIN flow, sets no subtitle.
     */
    public final void setPinForCreditCard() {
        try {
            JSONObject creditCardData = new JSONObject(arguments.getString("TransactionDetails"));

            if (!creditCardData.has("cclast4Digits") || !creditCardData.has("yppMetadata") || !creditCardData.has("decRefNumber") ||
                    creditCardData.getString("cclast4Digits") == null || creditCardData.getString("yppMetadata") == null || creditCardData.getString("decRefNumber") == null ||
                    creditCardData.getString("cclast4Digits").equals("") || creditCardData.getString("yppMetadata").equals("") || creditCardData.getString("decRefNumber").equals("")) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }
            // Same trimmed-length and numeric rule as the debit card number, applied to
            // cclast4Digits.
            if (creditCardData.getString("cclast4Digits").trim().length() != 4 || !ConstantMethods.isNumeric(creditCardData.getString("cclast4Digits"))) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }
            ArrayList<PartnerDetailsModule> allMember = new ArrayList<>();
            PartnerDetailsAdapter adapter = null;


            titleText.setText(getString(R.string.Generate_PIN_tpt));
            fetchDecipherKey(creditCardData.getString("decRefNumber"), "FETCH_SET_PIN_REF_NUMBER");

            for (int i = 0; i < 2; i++) {
                PartnerDetailsModule member = new PartnerDetailsModule();
                // customerId comes straight from the Bundle. This flow runs no alphanumeric check
                // on it before it goes into the rows.
                member.setCustomerId(arguments.getString("customerId"));
                member.setCardNumber(creditCardData.getString("cclast4Digits"));
                allMember.add(member);
            }
            adapter = new PartnerDetailsAdapter(allMember, getContext(), "CreditCard");

            detailsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            detailsList.setAdapter(adapter);

        } catch (Exception e) {
            finishWithError("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    /**
     * Hotlist request for a debit card. It applies the same card-number and customerId checks as
     * the PIN flow, but needs no yppMetadata or decRefNumber and starts no key fetch.
     */
    @SuppressLint("SetTextI18n")
    public final void hotlistDebitCard() {
        try {
            JSONObject hotlistDebitCard = new JSONObject(arguments.getString("TransactionDetails"));

            if (!hotlistDebitCard.has("cardNumber") || hotlistDebitCard.getString("cardNumber") == null || hotlistDebitCard.getString("cardNumber").equals("")) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }
            if (hotlistDebitCard.getString("cardNumber").trim().length() != 4 || !ConstantMethods.isNumeric(hotlistDebitCard.getString("cardNumber")) || !ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            ArrayList<PartnerDetailsModule> allMember = new ArrayList<>();
            PartnerDetailsAdapter adapter = null;
            // As in the PIN flow, the checked length of 4 makes the start index 0, so the full
            // trimmed number is used.
            String partialDebitCardNumber = hotlistDebitCard.getString("cardNumber").trim().substring(Math.max(hotlistDebitCard.getString("cardNumber").trim().length() - 6, 0));

            titleText.setText(getString(R.string.Hotlist_Debit_Card_tpt));
            subtitleText.setText( " ("+ maskNumber(partialDebitCardNumber) +")");

            for (int i = 0; i < 2; i++) {
                PartnerDetailsModule member = new PartnerDetailsModule();
                member.setCustomerId(arguments.getString("customerId"));
                member.setCardNumber(hotlistDebitCard.getString("cardNumber"));
                allMember.add(member);
            }
            adapter = new PartnerDetailsAdapter(allMember, getContext(), "DebitCard");

            detailsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            detailsList.setAdapter(adapter);


        } catch (Exception e) {
            finishWithError("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    /**
     * Only the title and subtitle change. No rows are built, so detailsList keeps whatever state
     * it already had.
     */
    public final void hotlistCreditCard() {
        try {
            JSONObject hotlistCreditCard = new JSONObject(arguments.getString("TransactionDetails"));

            // isEmpty is the only emptiness test, with no null comparison as in the debit flows.
            if (!hotlistCreditCard.has("cclast4Digits") || hotlistCreditCard.getString("cclast4Digits").isEmpty()) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }
            // Unlike the debit flows, the length is checked without trim, so " 123" with a leading
            // space has length 4 here.
            if (hotlistCreditCard.getString("cclast4Digits").length() != 4 || !ConstantMethods.isNumeric(hotlistCreditCard.getString("cclast4Digits"))) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }


            titleText.setText(getString(R.string.Hotlist_Credit_Card_tpt));
            // The digits are shown after a fixed "XX" prefix rather than through maskNumber, so
            // "5678" becomes " (XX5678)".
            String partialCreditCardNumber = "XX" + hotlistCreditCard.getString("cclast4Digits");
            subtitleText.setText( " ("+ partialCreditCardNumber +")");

        } catch (Exception e) {
            finishWithError("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }


    /**
     * Unblock flow. Its checks, subtitle and rows match blockDebitCard and differ only in the
     * title resource.
     */
    public final void unblockDebitCard() {
        try {
            JSONObject unblockDebitCard = new JSONObject(arguments.getString("TransactionDetails"));
            if (!unblockDebitCard.has("cardNumber") || unblockDebitCard.getString("cardNumber") == null || unblockDebitCard.getString("cardNumber").equals("")) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            // Same rules as the other debit flows: trimmed length 4, isNumeric on the raw value,
            // and an alphanumeric customerId from the Bundle.
            if (unblockDebitCard.getString("cardNumber").trim().length() != 4 || !ConstantMethods.isNumeric(unblockDebitCard.getString("cardNumber")) || !ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            ArrayList<PartnerDetailsModule> allMember = new ArrayList<>();
            PartnerDetailsAdapter adapter = null;
            String partialDebitCardNumber = unblockDebitCard.getString("cardNumber").trim().substring(Math.max(unblockDebitCard.getString("cardNumber").trim().length() - 6, 0));
            titleText.setText(getString(R.string.Unblock_Debit_Cards_tpt));
            subtitleText.setText( " ("+ maskNumber(partialDebitCardNumber) +")");

            for (int i = 0; i < 2; i++) {
                PartnerDetailsModule member = new PartnerDetailsModule();
                member.setCustomerId(arguments.getString("customerId"));
                member.setCardNumber(unblockDebitCard.getString("cardNumber"));
                allMember.add(member);
            }
            adapter = new PartnerDetailsAdapter(allMember, getContext(), "DebitCard");
            detailsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            detailsList.setAdapter(adapter);

        } catch (Exception e) {
            finishWithError("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }


    /**
     * Block flow, identical to unblockDebitCard except for the Block_Debit_Card_tpt title.
     */
    public final void blockDebitCard() {
        try {
            JSONObject blockDebitCard = new JSONObject(arguments.getString("TransactionDetails"));
            if (!blockDebitCard.has("cardNumber") || blockDebitCard.getString("cardNumber") == null || blockDebitCard.getString("cardNumber").equals("")) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            if (blockDebitCard.getString("cardNumber").trim().length() != 4 || !ConstantMethods.isNumeric(blockDebitCard.getString("cardNumber")) || !ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

            ArrayList<PartnerDetailsModule> allMember = new ArrayList<>();
            PartnerDetailsAdapter adapter = null;
            // The start index again comes out as 0 because the length was checked to be 4, so
            // maskNumber gets all four trimmed digits.
            String partialDebitCardNumber = blockDebitCard.getString("cardNumber").trim().substring(Math.max(blockDebitCard.getString("cardNumber").trim().length() - 6, 0));
            titleText.setText(getString(R.string.Block_Debit_Card_tpt));
            subtitleText.setText( " ("+ maskNumber(partialDebitCardNumber) +")");

            for (int i = 0; i < 2; i++) {
                PartnerDetailsModule member = new PartnerDetailsModule();
                member.setCustomerId(arguments.getString("customerId"));
                member.setCardNumber(blockDebitCard.getString("cardNumber"));
                allMember.add(member);
            }
            // The shared "DebitCard" tag means these rows look the same as in the PIN, hotlist and
            // unblock flows, with only the title telling them apart.
            adapter = new PartnerDetailsAdapter(allMember, getContext(), "DebitCard");
            detailsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            detailsList.setAdapter(adapter);

        } catch (Exception e) {
            finishWithError("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

}
