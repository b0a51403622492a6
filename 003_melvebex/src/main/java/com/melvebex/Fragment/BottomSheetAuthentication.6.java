package com.melvebex.Fragment;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvebex.Adapter.PartnerDetailsAdapter;
import com.melvebex.CreateSrActivity;
import com.melvebex.Modules.PartnerDetailsModule;
import com.melvebex.R;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet that checks the TransactionDetails JSON and the customerId/accountKey from the
 * arguments before filling the title, subtitle and details list. Every rejected input is reported
 * through sendResultToCaller as "error" / "Invalid transaction details" / "DB034", so the caller
 * cannot tell which check failed. The public view fields and arguments must be assigned before any
 * show method is called.
 */
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {
    public String purpose = "";
    public EditText altPinDigit4, altPinDigit6, altPinDigit7, confirmMpinField;
    public TextView titleText, subtitleText;
    public CreateSrActivity createSrActivity;
    public String amount = "";
    public RecyclerView recyclerView;
    public Bundle arguments;
    public TextView domPosFlagText, domPosTxnText, infoText3, infoText4;
    public TextView atmPrimaryStatus, atmDomSingleTxnLimitText, atmIntFlagText, atmIntTxnText;
    public TextView domEcomFlagText, domEcomTxnText, ecomIntFlagText, ecomIntTxnText;
    public TextView contactlessPrimaryStatus, contactlessDomSingleTxnLimitText, contactIntFlagText, contactIntTxnText;

    // status: "0" both enabled, "1" both disabled, "2" only the second flag enabled, "3" only the first flag enabled
    public final void applyStatusStyle(String flag, String status) {
        // The typeface is loaded from assets on every call, so the fragment must be attached
        // (getContext() non-null) before this runs. Only "Enabled" labels are made bold;
        // "Disabled" labels keep their existing typeface.
        Typeface boldTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");

        // An unknown flag or status string matches no branch and leaves every view unchanged.
        if (flag.equals("pos")) {
            if (status.equals("0")) {
                domPosFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                infoText3.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                domPosFlagText.setText("Enabled");
                infoText3.setText("Enabled");
                domPosFlagText.setTypeface(boldTypeface);
                infoText3.setTypeface(boldTypeface);
            } else if (status.equals("1")) {
                domPosFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                infoText3.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                domPosFlagText.setText("Disabled");
                infoText3.setText("Disabled");
                // Visibility is only ever set to GONE here, never back to VISIBLE, so a later call
                // with a different status will not bring back a limit row hidden by an earlier
                // one.
                domPosTxnText.setVisibility(View.GONE);
                infoText4.setVisibility(View.GONE);
            } else if (status.equals("2")) {
                domPosFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                infoText3.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                domPosFlagText.setText("Disabled");
                infoText3.setText("Enabled");
                infoText3.setTypeface(boldTypeface);
                domPosTxnText.setVisibility(View.GONE);
            } else if (status.equals("3")) {
                domPosFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                infoText3.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                domPosFlagText.setText("Enabled");
                infoText3.setText("Disabled");
                domPosFlagText.setTypeface(boldTypeface);
                infoText4.setVisibility(View.GONE);
            }
        } else if (flag.equals("atm")) {
            if (status.equals("0")) {
                atmPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                atmIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                atmPrimaryStatus.setText("Enabled");
                atmIntFlagText.setText("Enabled");
                atmPrimaryStatus.setTypeface(boldTypeface);
                atmIntFlagText.setTypeface(boldTypeface);
            } else if (status.equals("1")) {
                atmPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                atmIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                atmPrimaryStatus.setText("Disabled");
                atmIntFlagText.setText("Disabled");
                atmDomSingleTxnLimitText.setVisibility(View.GONE);
                atmIntTxnText.setVisibility(View.GONE);
            } else if (status.equals("2")) {
                atmPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                atmIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                atmPrimaryStatus.setText("Disabled");
                atmIntFlagText.setText("Enabled");
                atmIntFlagText.setTypeface(boldTypeface);
                atmDomSingleTxnLimitText.setVisibility(View.GONE);
            } else if (status.equals("3")) {
                atmPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                atmIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                atmPrimaryStatus.setText("Enabled");
                atmIntFlagText.setText("Disabled");
                atmPrimaryStatus.setTypeface(boldTypeface);
                atmIntTxnText.setVisibility(View.GONE);
            }
        } else if (flag.equals("ecom")) {
            if (status.equals("0")) {
                domEcomFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                ecomIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                domEcomFlagText.setText("Enabled");
                ecomIntFlagText.setText("Enabled");
                domEcomFlagText.setTypeface(boldTypeface);
                ecomIntFlagText.setTypeface(boldTypeface);
            } else if (status.equals("1")) {
                domEcomFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                ecomIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                domEcomFlagText.setText("Disabled");
                ecomIntFlagText.setText("Disabled");
                domEcomTxnText.setVisibility(View.GONE);
                ecomIntTxnText.setVisibility(View.GONE);
            } else if (status.equals("2")) {
                domEcomFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                ecomIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                domEcomFlagText.setText("Disabled");
                ecomIntFlagText.setText("Enabled");
                ecomIntFlagText.setTypeface(boldTypeface);
                domEcomTxnText.setVisibility(View.GONE);
            } else if (status.equals("3")) {
                domEcomFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                ecomIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                domEcomFlagText.setText("Enabled");
                ecomIntFlagText.setText("Disabled");
                domEcomFlagText.setTypeface(boldTypeface);
                ecomIntTxnText.setVisibility(View.GONE);
            }
        } else if (flag.equals("contactless")) {
            if (status.equals("0")) {
                contactlessPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                contactIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                contactlessPrimaryStatus.setText("Enabled");
                contactIntFlagText.setText("Enabled");
                contactlessPrimaryStatus.setTypeface(boldTypeface);
                contactIntFlagText.setTypeface(boldTypeface);
            } else if (status.equals("1")) {
                contactlessPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                contactIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                contactlessPrimaryStatus.setText("Disabled");
                contactIntFlagText.setText("Disabled");
                contactlessDomSingleTxnLimitText.setVisibility(View.GONE);
                contactIntTxnText.setVisibility(View.GONE);
            } else if (status.equals("2")) {
                contactlessPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                contactIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                contactlessPrimaryStatus.setText("Disabled");
                contactIntFlagText.setText("Enabled");
                contactIntFlagText.setTypeface(boldTypeface);
                contactlessDomSingleTxnLimitText.setVisibility(View.GONE);
            } else if (status.equals("3")) {
                contactlessPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                contactIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                contactlessPrimaryStatus.setText("Enabled");
                contactIntFlagText.setText("Disabled");
                contactlessPrimaryStatus.setTypeface(boldTypeface);
                contactIntTxnText.setVisibility(View.GONE);
            }
        }
    }


    public final void showReissueDebitCard() {
        try {
            // TransactionDetails must be a JSON object string. A malformed string lands in the
            // JSONException handler below, which reports DB034.
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (jsonObject.has("cardProductCode") && jsonObject.has("cardType") && jsonObject.has("reasonCode")
            ) {
                // The three keys are known to exist at this point, so these checks only reject
                // empty values. org.json's getString turns non-string values into text, so a
                // numeric reasonCode of 7 passes as "7".
                if (jsonObject.getString("cardProductCode") == null
                        || jsonObject.getString("cardProductCode").equals("")
                        || jsonObject.getString("cardType") == null
                        || jsonObject.getString("cardType").equals("")
                        || jsonObject.getString("reasonCode") == null
                        || jsonObject.getString("reasonCode").equals("")
                ) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                    return;
                }
                // customerId and accountKey come from the fragment arguments, while cardNumber
                // comes from the JSON. All three must be present and non-empty.
                if (!(arguments.containsKey("customerId")
                        && arguments.getString("customerId") != null
                        && !arguments.getString("customerId").equals("")

                        && jsonObject.has("cardNumber")
                        && jsonObject.getString("cardNumber") != null
                        && !jsonObject.getString("cardNumber").equals("")

                        && arguments.containsKey("accountKey")
                        && arguments.getString("accountKey") != null
                        && !arguments.getString("accountKey").equals("")
                )) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                    return;
                }
                // The card number must be exactly 16 characters and numeric, and customerId must
                // be alphanumeric. These checks run on the untrimmed value, so a number with
                // surrounding spaces fails here even though it is trimmed below.
                if (
                        (jsonObject.getString("cardNumber").length() != 16)
                                || (!ConstantMethods.isNumeric(jsonObject.getString("cardNumber")))
                                || (!ConstantMethods.isAlphaNumeric(arguments.getString("customerId")))
                ) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                    return;
                }
                ArrayList<PartnerDetailsModule> movieList = new ArrayList<>();
                String SUBCARDNUFULL = jsonObject.getString("cardNumber").trim();
                // Keeps at most the last six characters before masking. For example,
                // "1234567812345678" becomes "345678". Math.max keeps the start index at 0 for
                // strings shorter than six.
                String SUBCARDNU = SUBCARDNUFULL.substring(Math.max(SUBCARDNUFULL.length() - 6, 0));

                titleText.setText(getString(R.string.Reissue_Debit_Card_tpt));
                subtitleText.setText(" (" +
                        maskCardNumber(SUBCARDNU)
                        + ")");
                // The adapter gets jsonObject.length() + 2 entries, all holding the same values.
                // For example, a TransactionDetails object with 5 keys produces 7 rows.
                for (int i = 0; i < jsonObject.length() + 2; i++) {
                    PartnerDetailsModule movie = new PartnerDetailsModule();
                    movie.setCustomerId(arguments.getString("customerId"));
                    movie.setCardNumber(jsonObject.getString("cardNumber"));
                    movie.setCardProductCode(jsonObject.getString("cardProductCode"));
                    movie.setCardType(jsonObject.getString("cardType"));
                    movie.setReasonCode(jsonObject.getString("reasonCode"));
                    movieList.add(movie);
                }
                PartnerDetailsAdapter mAdapter = new PartnerDetailsAdapter(movieList,
                        getContext(), "REISSUE_DEBIT_CARD");
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(mAdapter);
                // Returning here skips the trailing DB034 report, which is only for a missing
                // product code, card type or reason code.
                return;
            }
            sendResultToCaller("error", "Invalid transaction details", "DB034");
        } catch (JSONException e) {
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }

    }

    public final void showUnblockCreditCard() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            // cclast4Digits must exist and be non-empty, and then be exactly four digits. For
            // example, "1234" sets the subtitle to " (XX1234)", while "12a4" or "123" is rejected.
            if (jsonObject.has("cclast4Digits") && !jsonObject.getString("cclast4Digits").isEmpty()) {
                if (jsonObject.getString("cclast4Digits").length() != 4
                        || (!ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits")))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                    return;
                }
                titleText.setText(getString(R.string.UnBlock_CC_tpt));
                String ccNO = "XX" + jsonObject.getString("cclast4Digits");
                subtitleText.setText(" (" + ccNO + ")");
                return;
            }
            sendResultToCaller("error", "Invalid transaction details", "DB034");
        } catch (Exception e) {
            sendResultToCaller("error", "Invalid transaction details", "DB034");
        }
    }

    public final void showBlockReplaceCard() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            // Uses the same cclast4Digits rule as showUnblockCreditCard: exactly four digits,
            // shown as " (XX" + digits + ")".
            if (jsonObject.has("cclast4Digits") && !jsonObject.getString("cclast4Digits").isEmpty()) {
                if (jsonObject.getString("cclast4Digits").length() != 4
                        || (!ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits")))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                    return;
                }
                titleText.setText(R.string.block_replace_cc_tpt);
                String ccNO = "XX" + jsonObject.getString("cclast4Digits");
                subtitleText.setText(" (" + ccNO + ")");
                return;
            }
            sendResultToCaller("error", "Invalid transaction details", "DB034");
        } catch (Exception e) {
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    public final void showBlockCreditCard() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            // Uses the same four-digit rule as the other credit card sheets. Only the title string
            // differs.
            if (jsonObject.has("cclast4Digits") && !jsonObject.getString("cclast4Digits").isEmpty()) {
                if (jsonObject.getString("cclast4Digits").length() != 4
                        || (!ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits")))) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                    return;
                }
                titleText.setText(getString(R.string.Block_Credit_Card_tpt));
                String ccNO = "XX" + jsonObject.getString("cclast4Digits");
                subtitleText.setText(" (" + ccNO + ")");
                return;
            }
            sendResultToCaller("error", "Invalid transaction details", "DB034");
        } catch (Exception e) {
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }


    /**
     * The date parsing below only builds its SimpleDateFormat when running on API 24 or higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void showFixedDepositRequest() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            // All ten keys must be present, including the nominee and guardian keys when
            // addNomineeFlg is "No". Missing keys are rejected here, and empty values are judged
            // further down.
            if (!(
                    jsonObject.has("depositAmt")
                            && jsonObject.has("productCode")
                            && jsonObject.has("tenorInMonths")
                            && jsonObject.has("tenorInDays")
                            && jsonObject.has("addNomineeFlg")
                            && jsonObject.has("nomineeName")
                            && jsonObject.has("nomineeRelationship")
                            && jsonObject.has("nomineeDob")
                            && jsonObject.has("guardianName")
                            && jsonObject.has("relationToNominee")
            )) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
                return;
            }
            // These five fields must be non-empty whatever the nominee choice. A numeric JSON
            // value counts as its text form, e.g. 5000 as "5000".
            if (jsonObject.getString("depositAmt") == null || jsonObject.getString("depositAmt").equals("")
                    || jsonObject.getString("productCode") == null
                    || jsonObject.getString("productCode").equals("")
                    || jsonObject.getString("tenorInMonths") == null
                    || jsonObject.getString("tenorInMonths").equals("")
                    || jsonObject.getString("tenorInDays") == null
                    || jsonObject.getString("tenorInDays").equals("")
                    || jsonObject.getString("addNomineeFlg") == null
                    || jsonObject.getString("addNomineeFlg").equals("")
            ) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
                return;
            }

            if (!(arguments.containsKey("customerId")
                    && arguments.getString("customerId") != null
                    && !arguments.getString("customerId").equals("")
                    && arguments.containsKey("accountKey")
                    && arguments.getString("accountKey") != null
                    && !arguments.getString("accountKey").equals("")
            )) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
                return;
            }

            // Nominee validation errors are reported and the details list is not shown
            if (!jsonObject.getString("addNomineeFlg").equals("Yes")
                    && !jsonObject.getString("addNomineeFlg").equals("No")) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
                return;
            } else if (jsonObject.getString("addNomineeFlg").equals("No")) {
                // With "No", all five nominee fields must be empty strings. Any leftover value,
                // even just the guardian name, rejects the request.
                if (!jsonObject.getString("nomineeName").equals("")
                        || !jsonObject.getString("nomineeRelationship").equals("")
                        || !jsonObject.getString("nomineeDob").equals("")
                        || !jsonObject.getString("guardianName").equals("")
                        || !jsonObject.getString("relationToNominee").equals("")
                ) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                    return;
                }
            } else if (jsonObject.getString("nomineeName").equals("")
                    || jsonObject.getString("nomineeRelationship").equals("")
                    || jsonObject.getString("nomineeDob").equals("")
            ) {
                sendResultToCaller("error", "Invalid transaction details", "DB034");
                return;
            } else {
                Date dobDate = null;
                SimpleDateFormat sdf = null;
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Non-lenient dd-MM-yyyy parsing rejects impossible dates. For example,
                        // "05-07-1990" parses, while "31-02-2000" or "1990-07-05" throws
                        // ParseException.
                        sdf = new SimpleDateFormat("dd-MM-yyyy");
                        sdf.setLenient(false);
                    }
                    dobDate = sdf.parse(jsonObject.getString("nomineeDob"));
                } catch (ParseException e) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                    e.getMessage();
                    return;
                }

                // Any date that survived parsing is accepted, with no range check on the value.
                if (dobDate == null) {
                    sendResultToCaller("error", "Invalid transaction details", "DB034");
                    return;
                }
            }
            // Reached only for "No" with all nominee fields empty, or "Yes" with a parsable date
            // of birth.
            recyclerView.setVisibility(View.VISIBLE);
            ArrayList<PartnerDetailsModule> movieList = new ArrayList<>();
            // One entry is created per JSON key, and all entries carry identical values. Since ten
            // keys are required, the list has at least ten rows.
            for (int i = 0; i < jsonObject.length(); i++) {
                PartnerDetailsModule movie = new PartnerDetailsModule();
                movie.setDepositAmt(jsonObject.getString("depositAmt"));
                movie.setProductCode(jsonObject.getString("productCode"));
                movie.setTenorInMonths(jsonObject.getString("tenorInMonths"));
                movie.setTenorInDays(jsonObject.getString("tenorInDays"));
                movie.setAddNomineeFlg(jsonObject.getString("addNomineeFlg"));
                movie.setNomineeName(jsonObject.getString("nomineeName"));
                movie.setNomineeDob(jsonObject.getString("nomineeDob"));
                movie.setNomineeRelationship(jsonObject.getString("nomineeRelationship"));
                // Empty guardian and relation values are left unset on the module rather than
                // stored as "".
                if (!jsonObject.getString("guardianName").equals("")) {
                    movie.setGuardianName(jsonObject.getString("guardianName"));
                }
                if (!jsonObject.getString("relationToNominee").equals("")) {
                    movie.setRelationToNominee(jsonObject.getString("relationToNominee"));
                }
                movieList.add(movie);
            }
            PartnerDetailsAdapter mAdapter = new PartnerDetailsAdapter(movieList,
                    getContext(), "REQUEST_FD");
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(mAdapter);
        } catch (JSONException e) {
            sendResultToCaller("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }

    }


}
