package com.melvebex.Fragment;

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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet that reads the JSON text under "TransactionDetails" in arguments and fills its
 * views from it. Every rejected input is reported the same way, as sendResultToCaller("error",
 * "Invalid transaction details", "DB034").
 */
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner,
        BottomSheetKeyBoardListner, AuthenticationMpinCallBack {
    public String purpose = "";
    public EditText accountNoInput;
    public EditText confirmMpinField;
    public EditText confirmPinEditText;
    public TextView amountText;
    public TextView titleText;
    public TextView subtitleText;
    public String cachedStatus = "";
    public String accountKeyValue = "";
    public String ccEmiMpinLocalTime = "";
    public LinearLayout layout2;
    public RecyclerView recyclerView;
    /**
     * Must be set before any show method runs. It holds the "TransactionDetails" JSON text and the
     * "customerId" string.
     */
    public Bundle arguments;
    public TextView internationalFlagText;
    public TextView budgetFlagText;
    public TextView atmLimitText;
    public TextView atmIntLimitText;
    public TextView posLimitText;
    public TextView posIntLimitText;
    public TextView ecomDomLimitText;
    public TextView ecomIntLimitText;
    public TextView contactlessDomLimitText;
    public TextView contactlessIntLimitText;
    public LinearLayout restrictionsLayout;
    public LinearLayout posLayout;
    public LinearLayout atmLayout;
    public LinearLayout ecomLayout;
    public LinearLayout contactlessLayout;
    public View divider1;
    public View atmRestrictionDivider;
    public View divider3;
    public View contactlessRestrictionDivider;
    public TextView domPosTxnText;
    public TextView infoText4;
    public TextView atmDomSingleTxnLimitText;
    public TextView atmIntTxnText;
    public TextView domEcomTxnText;
    public TextView ecomIntTxnText;
    public TextView contactlessDomSingleTxnLimitText;
    public TextView contactIntTxnText;

    /**
     * Rules: all eleven keys are present, and both flags are exactly "Yes" or "No"
     * (case-sensitive). The card number is exactly 16 numeric characters and customerId is
     * alphanumeric. A "Yes" flag needs four non-empty, valid limits in its group, and a "No" flag
     * needs all four to be empty strings.
     */
    public final void showTransactionLimits() {
        try {
            JSONObject transactionDetails = new JSONObject(arguments.getString("TransactionDetails"));
            // has() checks only that a key exists, so limit keys may carry empty strings at this
            // point. Their content is checked later, per flag.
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
            // Length is tested before isNumeric, so a 15- or 17-digit number fails here even when
            // it is all digits.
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
            // The limits panel replaces the list only after the base checks pass. An early return
            // leaves both views as they were.
            layout2.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            String budgetFlag = transactionDetails.getString("BudgetFlag");
            boolean budgetEnabled;
            // The flag text is set to "N" before the domestic limits are checked. Each non-empty
            // domestic limit reports its own error, so up to four reports can be sent. Execution
            // then carries on into the international checks.
            if (budgetFlag.equals("Yes")) {
                budgetEnabled = true;
            } else {
                budgetEnabled = false;
                budgetFlagText.setText("N");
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
                // With BudgetFlag "Yes", "Y" and the four domestic limits are shown only when
                // every limit is non-empty and passes isValidAmount. Otherwise the budget views
                // keep their earlier text. International processing still follows.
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
                    atmLimitText.setText("₹ " + transactionDetails.getString("ATMDomLimit"));
                    posLimitText.setText("₹ " + transactionDetails.getString("PosDomLimit"));
                    ecomDomLimitText.setText("₹ " + transactionDetails.getString("EcomDomLimit"));
                    contactlessDomLimitText.setText("₹ " + transactionDetails.getString("ContactlessDomLimit"));
                }
            }

            // "Y" is shown before the international limits are validated, so it stays visible even
            // when they are rejected.
            if (transactionDetails.getString("InternationalFlag").equals("Yes")) {
                internationalFlagText.setText("Y");
                if (transactionDetails.getString("ATMIntLimit") == null ||
                        transactionDetails.getString("ATMIntLimit").equals("") ||
                        transactionDetails.getString("PosIntLimit") == null ||
                        transactionDetails.getString("PosIntLimit").equals("") ||
                        transactionDetails.getString("EcomIntLimit") == null ||
                        transactionDetails.getString("EcomIntLimit").equals("") ||
                        transactionDetails.getString("ContactlessIntLimit") == null ||
                        transactionDetails.getString("ContactlessIntLimit").equals("")) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");

                    // An empty international limit stops processing here. An invalid amount below
                    // only reports and writes nothing.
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
                // As with BudgetFlag "No", every non-empty international limit sends a separate
                // error report.
                internationalFlagText.setText("N");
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
     * Shows the card-details list. It needs a 16-digit numeric cardNumber and an alphanumeric
     * customerId, and any exception is reported as DB034.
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
            // The same card and customer rules apply as in showTransactionLimits, but no limit or
            // flag keys are required.
            if (transactionDetails.getString("cardNumber").length() != 16 ||
                    !ConstantMethods.isNumeric(transactionDetails.getString("cardNumber")) ||
                    !ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
                return;
            }
            List<PartnerDetailsModule> itemList = new ArrayList<>();
            String cardNumber = transactionDetails.getString("cardNumber").trim();
            // The length is already 16, so the cut always starts at index 10. For example,
            // "1234567890123456" gives "123456". Math.max only guards against shorter input, which
            // the check above rules out.
            String formattedCardNumber = cardNumber.substring(Math.max(cardNumber.length() - 6, 0));
            titleText.setText(getString(R.string.View_Card_Details_tpt));
            subtitleText.setText(" (" + maskCardNumber(formattedCardNumber) + ")");
            // Builds two rows carrying the same customerId and the full, unmasked card number. The
            // adapter decides what each row shows, based on the "DebitCard" mode.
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
     * Shows one row for a credit card, identified only by cclast4Digits, which must be exactly
     * four numeric characters.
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
            List<PartnerDetailsModule> itemList = new ArrayList<>();
            // The loop runs exactly once, so the adapter receives a single row.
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
     * Fills the restriction panel. Each channel (pos, atm, ecom, contactless) is shown when its
     * restrict flag or any of its limits is non-empty. If no channel has data, an error is
     * reported.
     */
    public final void showRestrictionDetails() {
        boolean isPosEnabled = false, isAtmEnabled = false, ecomFlg = false, contactlessFlg = false;
        try {
            JSONObject transactionDetails = new JSONObject(arguments.getString("TransactionDetails"));
            // The panel is made visible before any validation, so it stays visible even when
            // errors are reported below.
            restrictionsLayout.setVisibility(View.VISIBLE);
            // An invalid or missing cclast4Digits reports an error but does not stop the method.
            // The remaining fields are still filled.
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
                // isNumericId is the gate before Integer.parseInt. If a value passes it but
                // exceeds int range (above 2147483647), parseInt throws. The outer catch then
                // reports DB034 and leaves the later fields unset.
                if (!isNumericId(transactionDetails.getString("posDomSingleTxnLimit"))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else if (Integer.parseInt(transactionDetails.getString("posDomSingleTxnLimit")) > 0) {
                    double posLimit = Double.valueOf(transactionDetails.getString("posDomSingleTxnLimit")) / 100;
                    domPosTxnText.setText("₹ " + ConstantMethods.currencyObjectWithoutDecimal(posLimit));
                } else {
                    domPosTxnText.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                isPosEnabled = true;
            } else {
                // A missing or empty limit shows "No Change" in black. This alone does not make
                // the section visible.
                domPosTxnText.setText("No Change");
                domPosTxnText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            }
            if (transactionDetails.has("posIntlSingleTxnLimit") && !transactionDetails.getString("posIntlSingleTxnLimit").isEmpty()) {
                if (!isNumericId(transactionDetails.getString("posIntlSingleTxnLimit"))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else if (Integer.parseInt(transactionDetails.getString("posIntlSingleTxnLimit")) > 0) {
                    Double posIntlLimit = Double.valueOf(transactionDetails.getString("posIntlSingleTxnLimit")) / 100;
                    infoText4.setText("₹ " + ConstantMethods.currencyObjectWithoutDecimal(posIntlLimit));
                } else {
                    infoText4.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                isPosEnabled = true;
            } else {
                infoText4.setText("No Change");
                infoText4.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            }
            // The restrict flag is passed to applyStatusStyle unchanged. Its non-emptiness alone
            // is enough to show the ATM section.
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
            // Unlike the other limits, a non-empty ecomIntlSingleTxnLimit does not set ecomFlg, so
            // it cannot make the ecom section visible on its own.
            if (transactionDetails.has("ecomIntlSingleTxnLimit") && !transactionDetails.getString("ecomIntlSingleTxnLimit").isEmpty()) {
                if (!isNumericId(transactionDetails.getString("ecomIntlSingleTxnLimit"))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                } else if (Integer.parseInt(transactionDetails.getString("ecomIntlSingleTxnLimit")) > 0) {
                    Double ecomIntlLimit = Double.valueOf(transactionDetails.getString("ecomIntlSingleTxnLimit")) / 100;
                    ecomIntTxnText.setText("₹ " + ConstantMethods.currencyObjectWithoutDecimal(ecomIntlLimit));
                } else {
                    ecomIntTxnText.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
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
            // Sections and dividers are only ever switched to VISIBLE here, never hidden. Their
            // starting visibility comes from the layout.
            if (isPosEnabled) {
                posLayout.setVisibility(View.VISIBLE);
                divider1.setVisibility(View.VISIBLE);
            }
            if (isAtmEnabled) {
                atmLayout.setVisibility(View.VISIBLE);
                atmRestrictionDivider.setVisibility(View.VISIBLE);
            }
            if (ecomFlg) {
                ecomLayout.setVisibility(View.VISIBLE);
                divider3.setVisibility(View.VISIBLE);
            }
            if (contactlessFlg) {
                contactlessLayout.setVisibility(View.VISIBLE);
                contactlessRestrictionDivider.setVisibility(View.VISIBLE);
            }
            // Reported only when no channel had a flag or limit. Errors reported for individual
            // fields above do not prevent the sections from being shown.
            if (!isPosEnabled && !isAtmEnabled && !ecomFlg && !contactlessFlg) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
            }
        } catch (Exception e) {
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }
}
