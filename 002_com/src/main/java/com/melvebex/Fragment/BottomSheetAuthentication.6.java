/*
 * Fills the fields of a card bottom sheet from a JSON string stored in `arguments` under
 * "TransactionDetails". It checks the JSON before writing anything to the views. There are four
 * display paths. loadTransactionDetails shows domestic and international limits in
 * `containerLayout` and hides `detailsList`. showCardDetails and showCardLast4Details fill
 * `detailsList` with a PartnerDetailsAdapter in a mode chosen by a string. populateLimitDetails
 * turns per-channel single-transaction limits from hundredths into rupee text and shows each
 * section that has data. Every failed check and every caught exception calls finishWithError with
 * the same three arguments. The view fields and `arguments` must be assigned before any of these
 * methods runs, because each method uses them directly.
 */
package com.melvebex.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvebex.Adapter.PartnerDetailsAdapter;
import com.melvebex.Modules.PartnerDetailsModule;
import com.melvebex.R;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet fragment whose public view fields are written by the methods below. The values come
 * from the JSON and the "customerId" string held in `arguments`.
 */
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {
    public String authCode="",amount ="";

    public EditText firstEditText, firstInput;

    public TextView titleText, subtitleText;

    public LinearLayout containerLayout, emptyLayout;

    public RecyclerView detailsList;
    /**
     * Source of the inputs: "TransactionDetails", a JSON object string, and "customerId". It is
     * read again on each method call, so each call parses the JSON afresh.
     */
    public Bundle arguments;

    /**
     * Output views for loadTransactionDetails: the two Y/N status texts and the eight domestic and
     * international limit texts.
     */
    public TextView internationalStatusText,domesticStatusText,atmDomesticLimitText,atmInternationalLimitText,posDomesticLimitText,
            posInternationalLimitText ,ecomDomesticLimitText,ecomInternationalLimitText,contactlessDomesticLimitText,contactlessInternationalLimitText;

    /**
     * Section containers for populateLimitDetails. `limitsLayout` is made visible at the start;
     * each channel layout is shown only when its section has data.
     */
    public LinearLayout limitsLayout,posLayout,atmLayout,ecomLayout,contactlessLayout,dpLayout;

    /**
     * Dividers shown together with their matching channel layout in populateLimitDetails.
     */
    public View posDivider, atmDivider, ecomDivider, contactlessDivider, dpDivider;

    /**
     * Per-channel single-transaction limit texts, plus the status and spend-limit texts for the dp
     * section, all filled by populateLimitDetails.
     */
    public TextView  posDomSingleLimitText, posIntlSingleLimitText, dpStatusText, atmDomSingleLimitText, atmIntlSingleLimitText, dpSpendLimitText,
            ecomDomSingleLimitText, ecomIntlSingleLimitText, contactlessDomSingleLimitText, contactlessIntlSingleLimitText;



    /**
     * Checks the budget and international flags and the card data, then writes the domestic and
     * international limits into the container views. Some failed checks return at once. Others
     * call finishWithError and keep going, so later views can still be updated after an error has
     * been raised.
     */
    public final void loadTransactionDetails() {

        try {

            // Throws JSONException when the string is not valid JSON; the catch block at the end
            // handles it.
            JSONObject  jsonObject = new JSONObject(arguments.getString("TransactionDetails"));

            // All eleven keys must be present, even ones that a "No" flag later requires to be
            // empty. A missing key ends the method with an error.
            if (jsonObject.has("InternationalFlag") && jsonObject.has("BudgetFlag") && jsonObject.has("ATMDomLimit") &&
                    jsonObject.has("ATMIntLimit") && jsonObject.has("PosDomLimit") && jsonObject.has("PosIntLimit") &&
                    jsonObject.has("EcomDomLimit") && jsonObject.has("EcomIntLimit") && jsonObject.has("ContactlessDomLimit") &&
                    jsonObject.has("ContactlessIntLimit") && jsonObject.has("cardNumber")) {

                // The three nested checks below need InternationalFlag, BudgetFlag and cardNumber
                // to be non-empty. An empty one reports an error and returns.
                if (jsonObject.getString("InternationalFlag") != null && !jsonObject.getString("InternationalFlag").equals("")) {
                    if (jsonObject.getString("BudgetFlag") != null && !jsonObject.getString("BudgetFlag").equals("")) {
                        if (jsonObject.getString("cardNumber") != null && !jsonObject.getString("cardNumber").equals("")) {
                            // The card number must be exactly 4 characters long and pass
                            // ConstantMethods.isNumeric. The customerId argument must pass
                            // isAlphaNumeric. The if body is an empty statement, so a passing
                            // check falls through to the flag checks below. For example, "4821"
                            // continues, while "48210" goes to the error and return.
                            int valueLen = jsonObject.getString("cardNumber").length();
                            if(valueLen==4 && ConstantMethods.isNumeric(jsonObject.getString("cardNumber")) && ConstantMethods.isAlphaNumeric(arguments.getString("customerId")));
                            else{
                                finishWithError("error", "Invalid transaction details", "DB034");
                                return;
                            }
                        } else {
                            finishWithError("error", "Invalid transaction details", "DB034");
                            return;
                        }
                    } else {
                        finishWithError("error", "Invalid transaction details", "DB034");
                        return;
                    }
                } else {
                    finishWithError("error", "Invalid transaction details", "DB034");
                    return;
                }

                // Each flag must equal "Yes" or "No" exactly, and the comparison is
                // case-sensitive. "yes" or "Y" fails and ends in the error branch at the bottom.
                if ((jsonObject.getString("InternationalFlag").equals("Yes")
                        || jsonObject.getString("InternationalFlag").equals("No"))&&(jsonObject.getString("BudgetFlag").equals("Yes")
                        || jsonObject.getString("BudgetFlag").equals("No"))
                        ) {

                    // This mode uses the container layout, so the recycler list is hidden.
                    containerLayout.setVisibility(View.VISIBLE);
                    detailsList.setVisibility(View.GONE);

                    // With the budget flag at "Yes", all four domestic limits must be non-empty
                    // and each must pass isValidAmount before any of them is shown.
                    if (jsonObject.getString("BudgetFlag").equals("Yes")) {

                        if (jsonObject.getString("ATMDomLimit") != null && !jsonObject.getString("ATMDomLimit").equals("") &&
                                jsonObject.getString("PosDomLimit") != null && !jsonObject.getString("PosDomLimit").equals("") &&
                                jsonObject.getString("EcomDomLimit") != null && !jsonObject.getString("EcomDomLimit").equals("") &&
                                jsonObject.getString("ContactlessDomLimit") != null && !jsonObject.getString("ContactlessDomLimit").equals("")) {
                            if (isValidAmount(jsonObject.getString("ATMDomLimit")) && isValidAmount(jsonObject.getString("PosDomLimit")) && isValidAmount(jsonObject.getString("EcomDomLimit")) && isValidAmount(jsonObject.getString("ContactlessDomLimit"))) {
                                // Domestic status text is "Y" only on this successful path.
                                domesticStatusText.setText("Y");
                                // Limits are shown exactly as received, with a rupee sign in
                                // front. There is no division by 100 here, unlike
                                // populateLimitDetails.
                                atmDomesticLimitText.setText("₹ " + jsonObject.getString("ATMDomLimit"));
                                posDomesticLimitText.setText("₹ " + jsonObject.getString("PosDomLimit"));
                                ecomDomesticLimitText.setText("₹ " + jsonObject.getString("EcomDomLimit"));
                                contactlessDomesticLimitText.setText("₹ " + jsonObject.getString("ContactlessDomLimit"));
                            } else {
                                // There is no return after this call, so the international section
                                // below still runs and can update its views.
                                finishWithError("error", "Invalid transaction details", "DB034");
                            }
                        } else {
                            finishWithError("error", "Invalid transaction details", "DB034");
                        }
                    } else {
                        // With the budget flag at "No", each domestic limit must be an empty
                        // string. Each non-empty value calls finishWithError on its own, so two
                        // non-empty limits call it twice.
                        domesticStatusText.setText("N");
                        if (!jsonObject.getString("ATMDomLimit").equals("")) {
                            finishWithError("error", "Invalid transaction details", "DB034");
                        }
                        if (!jsonObject.getString("PosDomLimit").equals("")) {
                            finishWithError("error", "Invalid transaction details", "DB034");
                        }
                        if (!jsonObject.getString("EcomDomLimit").equals("")) {
                            finishWithError("error", "Invalid transaction details", "DB034");
                        }
                        if (!jsonObject.getString("ContactlessDomLimit").equals("")) {
                            finishWithError("error", "Invalid transaction details", "DB034");
                        }
                    }
                    // With the international flag at "Yes", all four international limits must be
                    // non-empty and pass isValidAmount. A failure here returns at once.
                    if (jsonObject.getString("InternationalFlag").equals("Yes")) {
                        internationalStatusText.setText("Y");
                        if (jsonObject.getString("ATMIntLimit") != null && !jsonObject.getString("ATMIntLimit").equals("") &&
                                jsonObject.getString("PosIntLimit") != null && !jsonObject.getString("PosIntLimit").equals("") &&
                                jsonObject.getString("EcomIntLimit") != null && !jsonObject.getString("EcomIntLimit").equals("") &&
                                jsonObject.getString("ContactlessIntLimit") != null && !jsonObject.getString("ContactlessIntLimit").equals("")) {
                            if (isValidAmount(jsonObject.getString("ATMIntLimit")) && isValidAmount(jsonObject.getString("PosIntLimit")) && isValidAmount(jsonObject.getString("EcomIntLimit")) && isValidAmount(jsonObject.getString("ContactlessIntLimit"))) {
                                // Written only after all four values pass, so either all
                                // international texts change or none do.
                                atmInternationalLimitText.setText("₹ " + jsonObject.getString("ATMIntLimit"));
                                posInternationalLimitText.setText("₹ " + jsonObject.getString("PosIntLimit"));
                                ecomInternationalLimitText.setText("₹ " + jsonObject.getString("EcomIntLimit"));
                                contactlessInternationalLimitText.setText("₹ " + jsonObject.getString("ContactlessIntLimit"));
                            } else {
                                finishWithError("error", "Invalid transaction details", "DB034");
                                return;
                            }
                        } else {
                            finishWithError("error", "Invalid transaction details", "DB034");
                            return;
                        }
                    } else {
                        // With the international flag at "No", each international limit must be
                        // empty. As in the domestic branch, each non-empty value raises its own
                        // error and the method keeps going.
                        internationalStatusText.setText("N");
                        if (!jsonObject.getString("ATMIntLimit").equals("")) {
                            finishWithError("error", "Invalid transaction details", "DB034");
                        }
                        if (!jsonObject.getString("PosIntLimit").equals("")) {
                            finishWithError("error", "Invalid transaction details", "DB034");
                        }
                        if (!jsonObject.getString("EcomIntLimit").equals("")) {
                            finishWithError("error", "Invalid transaction details", "DB034");
                        }
                        if (!jsonObject.getString("ContactlessIntLimit").equals("")) {
                            finishWithError("error", "Invalid transaction details", "DB034");
                        }
                    }
                } else {
                    // A flag that is neither "Yes" nor "No" ends the method before any view
                    // changes.
                    finishWithError("error", "Invalid transaction details", "DB034");

                    return;
                }
            } else {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }

        } catch (JSONException e) {
            // getString throws JSONException for a missing key, so any missing value after the
            // has() checks also ends up here.
            finishWithError("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }



    /**
     * Shows the card header and fills the list with two rows that both carry the same customer id
     * and card number. The adapter is built in its "DebitCard" mode. The card number must pass the
     * same 4-character numeric check as in loadTransactionDetails.
     */
    public final void showCardDetails() {
        try {
            JSONObject  jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            // The key must exist and its value must be non-empty; otherwise the method reports an
            // error and returns.
            if (jsonObject.has("cardNumber") && jsonObject.getString("cardNumber") != null && !jsonObject.getString("cardNumber").equals("")) {

                int valueLen = jsonObject.getString("cardNumber").length();
                // The empty braces mean a passing check simply continues. The customerId argument
                // must also pass isAlphaNumeric.
                if(valueLen==4 && ConstantMethods.isNumeric(jsonObject.getString("cardNumber")) && ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))){}
                else{
                    finishWithError("error", "Invalid transaction details", "DB034");
                    return;
                }
            } else {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }
            ArrayList<PartnerDetailsModule> list = new ArrayList<>();
            // Takes up to the last six characters of the trimmed card number. Math.max stops the
            // start index from going below zero for short strings. With "4821", the start is
            // max(4-6,0)=0, so all four digits are kept.
            String lastSix = jsonObject.getString("cardNumber").trim().substring(Math.max(jsonObject.getString("cardNumber").trim().length() - 6, 0));


            titleText.setText(getString(R.string.View_Card_Details_tpt));
            // The subtitle shows the masked digits in brackets with a leading space, for example "
            // (" + maskNumber("4821") + ")".
            subtitleText.setText(" (" + maskNumber(lastSix) + ")");

            // The loop runs for i=0 and i=1, so the list always holds exactly two identical
            // entries. The adapter decides how each row is shown.
            for (int i = 0; i < 2; i++) {

                PartnerDetailsModule module = new PartnerDetailsModule();

                module.setCustomerId(arguments.getString("customerId"));
                module.setCardNumber(jsonObject.getString("cardNumber"));

                list.add(module);
            }
            // The third argument picks the adapter's display mode; showCardLast4Details passes a
            // different one.
            PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(list, getContext(), "DebitCard");
            // A vertical, non-reversed LinearLayoutManager is set before the adapter so the rows
            // can be laid out.
            detailsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

            detailsList.setAdapter(adapter);

        } catch (Exception e) {
            finishWithError("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    /**
     * Like showCardDetails but driven by "cclast4Digits". The value must be exactly 4 characters
     * and pass isNumeric. There is no customerId check, and the title and subtitle are left
     * unchanged.
     */
    public final void showCardLast4Details() {
        try {
            JSONObject  jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (jsonObject.has("cclast4Digits") && jsonObject.getString("cclast4Digits") != null && !jsonObject.getString("cclast4Digits").equals("")) {
                int valueLen = jsonObject.getString("cclast4Digits").length();
                    if(valueLen==4 && ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits"))){}
                else{
                    finishWithError("error", "Invalid transaction details", "DB034");
                    return;
                }
            } else {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }
            ArrayList<PartnerDetailsModule> list = new ArrayList<>();
            // The loop runs once, so the list holds a single entry carrying only the four digits.
            for (int i = 0; i < 1; i++) {

                PartnerDetailsModule module = new PartnerDetailsModule();

                module.setCclast4Digits(jsonObject.getString("cclast4Digits"));

                list.add(module);
            }
            // The "cclast4Digits" mode string tells the adapter to use its last-four-digits
            // layout.
            PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(list, getContext(),"cclast4Digits");
            detailsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

            detailsList.setAdapter(adapter);

        } catch (Exception e) {
            // Any exception, including a JSON parse failure, ends in the same error call and a log
            // entry.
            finishWithError("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    /**
     * Builds the limit summary: title, per-channel restriction status, domestic and international
     * single-transaction limits, and the dp section. Validation failures inside this method call
     * finishWithError without returning, so later sections are still processed.
     */
    public final void populateLimitDetails() {

        try {

            JSONObject  jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            // Made visible before any check, so the limits area is already shown even if an error
            // is raised afterwards.
            limitsLayout.setVisibility(View.VISIBLE);

            // Each flag marks a section that has something to show.
            int posFlag = 0;
            int atmFlag = 0;
            int ecomFlag = 0;
            int contactlessFlag = 0;
            int dpFlag = 0;

            // A non-empty "cclast4Digits" that is 4 characters long and numeric sets the title,
            // for example "...(xx4821)". Anything else raises the error, and the method goes on.
            if (jsonObject.has("cclast4Digits") && !jsonObject.getString("cclast4Digits").isEmpty()) {
                if(jsonObject.getString("cclast4Digits").length()!=4 || !ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits"))){
                    finishWithError("error", "Invalid transaction details", "DB034");
                } else {
                    titleText.setText(getString(R.string.SET_CC_tpt) + "(xx" + jsonObject.getString("cclast4Digits") + ")");
                }
            } else {
                finishWithError("error", "Invalid transaction details", "DB034");
            }

            // A non-empty restriction flag is passed to updateStatusStyles under the section key
            // "pos", and it alone is enough to mark the section for display.
            if (jsonObject.has("posRestrictFlg") && !jsonObject.getString("posRestrictFlg").isEmpty()) {
                posFlag = 1;
                updateStatusStyles("pos", jsonObject.getString("posRestrictFlg"));
            }
            // A non-empty limit must pass isValidAccountNumber. It is then read as an int. A
            // positive value is divided by 100 for display; zero or less shows the
            // Full_Credit_Limit string. For example, "250000" gives 2500.0, which is formatted
            // without decimals by currencyObjectWithoutDecimal.
            if (jsonObject.has("posDomSingleTxnLimit") && !jsonObject.getString("posDomSingleTxnLimit").isEmpty()) {
                if(!isValidAccountNumber(jsonObject.getString("posDomSingleTxnLimit"))){
                    finishWithError("error", "Invalid transaction details", "DB034");
                } else if (Integer.parseInt(jsonObject.getString("posDomSingleTxnLimit")) > 0) {
                    double rupees = (double) Double.valueOf(jsonObject.getString("posDomSingleTxnLimit")) / 100;
                    posDomSingleLimitText.setText("₹ " + ConstantMethods.currencyObjectWithoutDecimal(rupees));

                } else {
                    posDomSingleLimitText.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                // Set even when isValidAccountNumber fails, so an invalid limit still makes the
                // POS section visible.
                posFlag = 1;

            } else {
                // An absent or empty limit shows "No Change" in black and does not mark the
                // section. The other branches keep whatever text color the view already has.
                posDomSingleLimitText.setText("No Change");
                posDomSingleLimitText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));

            }

            // The international POS limit follows the same rules as the domestic one: validated,
            // divided by 100 when positive, full-limit text otherwise.
            if (jsonObject.has("posIntlSingleTxnLimit")&& !jsonObject.getString("posIntlSingleTxnLimit").isEmpty()) {
                if(!isValidAccountNumber(jsonObject.getString("posIntlSingleTxnLimit"))){
                    finishWithError("error", "Invalid transaction details", "DB034");
                } else if (Integer.parseInt(jsonObject.getString("posIntlSingleTxnLimit")) > 0) {
                    double rupees = (double) Double.valueOf(jsonObject.getString("posIntlSingleTxnLimit")) / 100;
                    posIntlSingleLimitText.setText("₹ " + ConstantMethods.currencyObjectWithoutDecimal(rupees));
                } else {
                    posIntlSingleLimitText.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                posFlag = 1;
            } else {
                posIntlSingleLimitText.setText("No Change");
                posIntlSingleLimitText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            }
            // The ATM restriction flag is styled under the key "atm", and this marks the ATM
            // section on its own.
            if (jsonObject.has("atmRestrictFlg") && !jsonObject.getString("atmRestrictFlg").isEmpty()) {
                updateStatusStyles("atm", jsonObject.getString("atmRestrictFlg"));
                atmFlag = 1;
            }
            // ATM domestic limit, handled like the POS limits. Integer.parseInt throws
            // NumberFormatException for values above 2147483647, and the outer catch turns that
            // into the error.
            if (jsonObject.has("atmDomSingleTxnLimit") && !jsonObject.getString("atmDomSingleTxnLimit").isEmpty()) {
                if(!isValidAccountNumber(jsonObject.getString("atmDomSingleTxnLimit"))){
                    finishWithError("error", "Invalid transaction details", "DB034");
                } else if (Integer.parseInt(jsonObject.getString("atmDomSingleTxnLimit")) > 0) {
                    double rupees = (double) Double.valueOf(jsonObject.getString("atmDomSingleTxnLimit")) / 100;
                    atmDomSingleLimitText.setText("₹ " + ConstantMethods.currencyObjectWithoutDecimal(rupees));

                } else {
                    atmDomSingleLimitText.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                atmFlag = 1;
            } else {
                atmDomSingleLimitText.setText("No Change");
                atmDomSingleLimitText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            }
            // ATM international limit, with the same validation, division by 100 and fallback
            // texts.
            if (jsonObject.has("atmIntlSingleTxnLimit") && !jsonObject.getString("atmIntlSingleTxnLimit").isEmpty()) {
                if(!isValidAccountNumber(jsonObject.getString("atmIntlSingleTxnLimit"))){
                    finishWithError("error", "Invalid transaction details", "DB034");
                } else if (Integer.parseInt(jsonObject.getString("atmIntlSingleTxnLimit")) > 0) {
                    double rupees = (double) Double.valueOf(jsonObject.getString("atmIntlSingleTxnLimit")) / 100;

                    atmIntlSingleLimitText.setText("₹ " + ConstantMethods.currencyObjectWithoutDecimal(rupees));
                } else {
                    atmIntlSingleLimitText.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                atmFlag = 1;
            } else {
                atmIntlSingleLimitText.setText("No Change");
                atmIntlSingleLimitText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            }
            // The e-commerce restriction flag is styled under the key "ecom" and marks that
            // section.
            if (jsonObject.has("ecomRestrictFlg") && !jsonObject.getString("ecomRestrictFlg").isEmpty()) {
                updateStatusStyles("ecom", jsonObject.getString("ecomRestrictFlg"));
                ecomFlag = 1;
            }
            // E-commerce domestic limit. For example, "0" passes validation and shows the
            // Full_Credit_Limit string instead of an amount.
            if (jsonObject.has("ecomDomSingleTxnLimit") && !jsonObject.getString("ecomDomSingleTxnLimit").isEmpty()) {
                if(!isValidAccountNumber(jsonObject.getString("ecomDomSingleTxnLimit"))){
                    finishWithError("error", "Invalid transaction details", "DB034");
                } else if (Integer.parseInt(jsonObject.getString("ecomDomSingleTxnLimit")) > 0) {
                    double rupees = (double) Double.valueOf(jsonObject.getString("ecomDomSingleTxnLimit")) / 100;
                    ecomDomSingleLimitText.setText("₹ " + ConstantMethods.currencyObjectWithoutDecimal(rupees));
                } else {
                    ecomDomSingleLimitText.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                ecomFlag = 1;
            } else {
                ecomDomSingleLimitText.setText("No Change");
                ecomDomSingleLimitText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            }
            // E-commerce international limit, handled the same way as the domestic one.
            if (jsonObject.has("ecomIntlSingleTxnLimit") && !jsonObject.getString("ecomIntlSingleTxnLimit").isEmpty()) {
                if(!isValidAccountNumber(jsonObject.getString("ecomIntlSingleTxnLimit"))){
                    finishWithError("error", "Invalid transaction details", "DB034");
                } else if (Integer.parseInt(jsonObject.getString("ecomIntlSingleTxnLimit")) > 0) {
                    double rupees = (double) Double.valueOf(jsonObject.getString("ecomIntlSingleTxnLimit")) / 100;
                    ecomIntlSingleLimitText.setText("₹ " + ConstantMethods.currencyObjectWithoutDecimal(rupees));
                } else {
                    ecomIntlSingleLimitText.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                ecomFlag = 1;
            } else {
                ecomIntlSingleLimitText.setText("No Change");
                ecomIntlSingleLimitText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            }
            // The contactless restriction flag is styled under the key "contactless" and marks
            // that section.
            if (jsonObject.has("contactlessRestrictFlg") && !jsonObject.getString("contactlessRestrictFlg").isEmpty()) {
                updateStatusStyles("contactless", jsonObject.getString("contactlessRestrictFlg"));
                contactlessFlag = 1;
            }
            // Contactless domestic limit, converted from hundredths only when it parses as a
            // positive int.
            if (jsonObject.has("contactlessDomSingleTxnLimit") && !jsonObject.getString("contactlessDomSingleTxnLimit").isEmpty()) {
                if(!isValidAccountNumber(jsonObject.getString("contactlessDomSingleTxnLimit"))){
                    finishWithError("error", "Invalid transaction details", "DB034");
                } else if (Integer.parseInt(jsonObject.getString("contactlessDomSingleTxnLimit")) > 0) {
                    double rupees = (double) Double.valueOf(jsonObject.getString("contactlessDomSingleTxnLimit")) / 100;
                    contactlessDomSingleLimitText.setText("₹ " + ConstantMethods.currencyObjectWithoutDecimal(rupees));

                } else {
                    contactlessDomSingleLimitText.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                contactlessFlag = 1;
            } else {
                contactlessDomSingleLimitText.setText("No Change");
                contactlessDomSingleLimitText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            }
            // Contactless international limit, following the same rules as the other limits.
            if (jsonObject.has("contactlessIntlSingleTxnLimit") && !jsonObject.getString("contactlessIntlSingleTxnLimit").isEmpty()) {
                if(!isValidAccountNumber(jsonObject.getString("contactlessIntlSingleTxnLimit"))){
                    finishWithError("error", "Invalid transaction details", "DB034");
                } else if (Integer.parseInt(jsonObject.getString("contactlessIntlSingleTxnLimit")) > 0) {
                    double rupees = (double) Double.valueOf(jsonObject.getString("contactlessIntlSingleTxnLimit")) / 100;
                    contactlessIntlSingleLimitText.setText("₹ " + ConstantMethods.currencyObjectWithoutDecimal(rupees));
                } else {
                    contactlessIntlSingleLimitText.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                contactlessFlag = 1;
            } else {
                contactlessIntlSingleLimitText.setText("No Change");
                contactlessIntlSingleLimitText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            }

            // A non-empty dp indicator must pass isNumeric. "0" shows "Enabled" in the active
            // color with a bold font. "1" shows "Disabled" in the inactive color and hides the
            // spend limit. Any other numeric value, such as "2", leaves the status text unchanged
            // but still marks the dp section.
            if (jsonObject.has("dpRestrictInd") && !jsonObject.getString("dpRestrictInd").isEmpty()) {
                if(!ConstantMethods.isNumeric(jsonObject.getString("dpRestrictInd"))){
                    finishWithError("error", "Invalid transaction details", "DB034");
                } else {
                    // The font is loaded from the app's assets on every call that reaches this
                    // branch, even when the value turns out not to be "0".
                    Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
                    if (jsonObject.getString("dpRestrictInd").equals("0")) {
                        dpStatusText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                        dpStatusText.setText("Enabled");
                        dpStatusText.setTypeface(tf);
                    } else if (jsonObject.getString("dpRestrictInd").equals("1")) {
                        dpStatusText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                        dpStatusText.setText("Disabled");
                        dpSpendLimitText.setVisibility(View.GONE);
                    }
                    dpFlag = 1;
                }
            }
            // This limit is compared using Double.parseDouble rather than Integer.parseInt, so the
            // int range does not apply to this comparison. The display still divides by 100, so
            // "150000" shows as 1500.0 formatted.
            if (jsonObject.has("dpSinglSpendLmt") && !jsonObject.getString("dpSinglSpendLmt").isEmpty()) {
                if(!isValidAccountNumber(jsonObject.getString("dpSinglSpendLmt"))){
                    finishWithError("error", "Invalid transaction details", "DB034");
                } else if (Double.parseDouble(jsonObject.getString("dpSinglSpendLmt")) > 0) {
                    double rupees = (double) Double.valueOf(jsonObject.getString("dpSinglSpendLmt")) / 100;
                    dpSpendLimitText.setText("₹ " + ConstantMethods.currencyObjectWithoutDecimal(rupees));

                } else {
                    dpSpendLimitText.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                dpFlag = 1;

            } else {
                // If the indicator is "1", this "No Change" text is set on a view that has already
                // been hidden.
                dpSpendLimitText.setText("No Change");
                dpSpendLimitText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            }
            // Sections are only ever made visible here, never hidden. A section left visible by an
            // earlier call stays visible.
            if (posFlag != 0) {
                posLayout.setVisibility(View.VISIBLE);
                posDivider.setVisibility(View.VISIBLE);
            }
            if (atmFlag != 0) {
                atmLayout.setVisibility(View.VISIBLE);
                atmDivider.setVisibility(View.VISIBLE);
            }
            if (ecomFlag != 0) {
                ecomLayout.setVisibility(View.VISIBLE);
                ecomDivider.setVisibility(View.VISIBLE);
            }
            if (contactlessFlag != 0) {
                contactlessLayout.setVisibility(View.VISIBLE);
                contactlessDivider.setVisibility(View.VISIBLE);
            }
            if (dpFlag != 0) {
                dpLayout.setVisibility(View.VISIBLE);
                dpDivider.setVisibility(View.VISIBLE);
            }
            // dpFlag is not part of this test, so a payload whose only data is in the dp section
            // still ends in the error.
            if (posFlag == 0 && atmFlag == 0 && ecomFlag == 0 && contactlessFlag == 0) {
                finishWithError("error", "Invalid transaction details", "DB034");
            }
        } catch (Exception e) {
            // Catches NumberFormatException from the parse calls as well as JSONException, and
            // handles both the same way.
            finishWithError("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }


}
