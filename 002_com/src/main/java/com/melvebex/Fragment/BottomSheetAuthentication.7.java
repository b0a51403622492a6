/*
 * Checks the transaction details that arrive in the fragment's arguments bundle and turns them
 * into a bottom-sheet summary of a card or deposit request. Each show method parses the
 * "TransactionDetails" JSON string and validates required keys, bundle values and formats in a
 * fixed order. On the first failed check it calls finishWithError with the same error triple and
 * returns, so nothing further is shown. When every check passes, it fills titleText and
 * subtitleText and, for the debit-card and deposit cases, binds a PartnerDetailsAdapter to
 * detailsList. updateStatusStyles separately restyles enabled/disabled labels for four card
 * channels.
 */
package com.melvebex.Fragment;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.RequiresApi;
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
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The public view fields and the arguments bundle are shared state that these methods read without
 * assigning, so they must be set before any show or style method runs, or a NullPointerException
 * follows.
 */
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner,BottomSheetKeyBoardListner,AuthenticationMpinCallBack {
    /**
     * Labels come in groups per channel, each with two status labels and two secondary views: 1/3
     * with 2/4 for pos, 6/8 with 7/9 for atm, 11/13 with 12/14 for ecom, and 15/17 with 16/18 for
     * contactless.
     */
    public TextView titleText,subtitleText,actionText1,actionText2,actionText3,actionText4,actionText6,
            actionText7,actionText8,actionText9,actionText11,actionText12,actionText13,actionText14,actionText15,
            actionText16,actionText17,actionText18;
    public LinearLayout detailsLayout;
    /**
     * Holds the "TransactionDetails" JSON string and the "customerId" and "accountKey" strings
     * that the show methods validate.
     */
    public Bundle arguments;
    public String accountKey = "";
    public EditText confirmDigit4,confirmDigit7,firstInput;
    /**
     * Gets a vertical LinearLayoutManager and a PartnerDetailsAdapter only after validation
     * succeeds in showReissueDebitCard or showFixedDepositRequest.
     */
    public RecyclerView detailsList;

    // status: "0" both enabled, "1" both disabled, "2" only the second enabled, "3" only the first enabled
    public final void updateStatusStyles(String channel, String status)
    {
        // The font is loaded from assets on every call, even when the channel matches nothing, and
        // getContext() must be non-null, so the fragment has to be attached.
        Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
        if (channel.equals("pos")) {
            // Status "0" keeps both secondary views as they are and makes both labels bold in the
            // active colour.
            if (status.equals("0")) {
                actionText1.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                actionText3.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                actionText1.setText("Enabled");
                actionText3.setText("Enabled");
                actionText1.setTypeface(customFont);
                actionText3.setTypeface(customFont);
            } else if (status.equals("1")) {
                actionText1.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                actionText3.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                actionText1.setText("Disabled");
                actionText3.setText("Disabled");
                actionText2.setVisibility(View.GONE);
                actionText4.setVisibility(View.GONE);
            }
            else if (status.equals("2"))
            {
                actionText1.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                actionText3.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                actionText1.setText("Disabled");
                actionText3.setText("Enabled");
                actionText3.setTypeface(customFont);
                actionText2.setVisibility(View.GONE);
            }
            else if (status.equals("3"))
            {
                actionText1.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                actionText3.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                actionText1.setText("Enabled");
                actionText3.setText("Disabled");
                actionText1.setTypeface(customFont);
                actionText4.setVisibility(View.GONE);
            }
        }
        else if (channel.equals("atm")) {
            if (status.equals("0")) {
                actionText6.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                actionText8.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                actionText6.setText("Enabled");
                actionText8.setText("Enabled");
                actionText6.setTypeface(customFont);
                actionText8.setTypeface(customFont);
            } else if (status.equals("1")) {
                actionText6.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                actionText8.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                actionText6.setText("Disabled");
                actionText8.setText("Disabled");
                actionText7.setVisibility(View.GONE);
                actionText9.setVisibility(View.GONE);
            }
            else if (status.equals("2"))
            {
                actionText6.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                actionText8.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                actionText6.setText("Disabled");
                actionText8.setText("Enabled");
                actionText8.setTypeface(customFont);
                actionText7.setVisibility(View.GONE);
            }
            else if (status.equals("3"))
            {
                actionText6.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                actionText8.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                actionText6.setText("Enabled");
                actionText8.setText("Disabled");
                actionText6.setTypeface(customFont);
                actionText9.setVisibility(View.GONE);
            }
        }
        else if (channel.equals("ecom"))
        {
            if (status.equals("0")) {
                actionText11.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                actionText13.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                actionText11.setText("Enabled");
                actionText13.setText("Enabled");
                actionText11.setTypeface(customFont);
                actionText13.setTypeface(customFont);
            } else if (status.equals("1")) {
                actionText11.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                actionText13.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                actionText11.setText("Disabled");
                actionText13.setText("Disabled");
                actionText12.setVisibility(View.GONE);
                actionText14.setVisibility(View.GONE);
            }
            else if (status.equals("2"))
            {
                actionText11.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                actionText13.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                actionText11.setText("Disabled");
                actionText13.setText("Enabled");
                actionText13.setTypeface(customFont);
                actionText12.setVisibility(View.GONE);
            }
            else if (status.equals("3"))
            {
                actionText11.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                actionText13.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                actionText11.setText("Enabled");
                actionText13.setText("Disabled");
                actionText11.setTypeface(customFont);
                actionText14.setVisibility(View.GONE);
            }
        }
        else if (channel.equals("contactless"))
        {
            if (status.equals("0")) {
                actionText15.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                actionText17.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                actionText15.setText("Enabled");
                actionText17.setText("Enabled");
                actionText15.setTypeface(customFont);
                actionText17.setTypeface(customFont);
            } else if (status.equals("1")) {
                actionText15.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                actionText17.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                actionText15.setText("Disabled");
                actionText17.setText("Disabled");
                actionText16.setVisibility(View.GONE);
                actionText18.setVisibility(View.GONE);
            }
            else if (status.equals("2"))
            {
                actionText15.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                actionText17.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                actionText15.setText("Disabled");
                actionText17.setText("Enabled");
                actionText17.setTypeface(customFont);
                actionText16.setVisibility(View.GONE);
            }
            else if (status.equals("3"))
            {
                actionText15.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                actionText17.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                actionText15.setText("Enabled");
                actionText17.setText("Disabled");
                actionText15.setTypeface(customFont);
                actionText18.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Validation runs in four stages, each ending in the same finishWithError call and a return.
     * The stages check key presence, then non-empty JSON values, then the bundle values plus
     * cardNumber, then formats. Only then are the title, subtitle and list filled, so a failed
     * check leaves the sheet's list empty.
     */
    public final void showReissueDebitCard()
    {
        try {
            // Malformed JSON throws JSONException and lands in the catch below. A null arguments
            // bundle instead throws NullPointerException, which this method does not catch.
            JSONObject jsonDetailsObj = new JSONObject(arguments.getString("TransactionDetails"));
            // The has() checks come first because JSONObject.getString throws JSONException for a
            // missing key, and this gives a direct early return instead.
            if(!jsonDetailsObj.has("cardProductCode") || !jsonDetailsObj.has("cardType") ||
                    !jsonDetailsObj.has("reasonCode"))
            {
                finishWithError("error","Invalid transaction details","DB034");
                return;
            }
            if(jsonDetailsObj.getString("cardProductCode") == null || jsonDetailsObj.getString("cardProductCode").equals("") ||
                    jsonDetailsObj.getString("cardType") == null || jsonDetailsObj.getString("cardType").equals("") ||
                    jsonDetailsObj.getString("reasonCode") == null || jsonDetailsObj.getString("reasonCode").equals(""))
            {
                finishWithError("error","Invalid transaction details","DB034");
                return;
            }
            // customerId and accountKey are read from the bundle, while cardNumber comes from the
            // JSON. All three must be present and non-empty before the format checks below.
            if(!arguments.containsKey("customerId") || arguments.getString("customerId") == null ||
                    arguments.getString("customerId").equals("") || !jsonDetailsObj.has("cardNumber") ||
                    jsonDetailsObj.getString("cardNumber") == null || jsonDetailsObj.getString("cardNumber").equals("") ||
                    !arguments.containsKey("accountKey") || arguments.getString("accountKey")==null ||
                    arguments.getString("accountKey").equals(""))
            {
                finishWithError("error","Invalid transaction details","DB034");
                return;
            }
            // The card number must be exactly four characters and pass ConstantMethods.isNumeric,
            // so "0042" passes while "42" or "12a4" fail. customerId must also pass
            // ConstantMethods.isAlphaNumeric.
            if(jsonDetailsObj.getString("cardNumber").length() != 4 || !ConstantMethods.isNumeric(jsonDetailsObj.getString("cardNumber")) ||
                    !ConstantMethods.isAlphaNumeric(arguments.getString("customerId")))
            {
                finishWithError("error","Invalid transaction details","DB034");
                return;
            }
            ArrayList<PartnerDetailsModule> arrayListModule = new ArrayList<>();
            // Keeps at most the last six trimmed characters. For a four-digit value, Math.max(4 -
            // 6, 0) is 0, so substring(0) keeps the whole string: "1234" stays "1234" before
            // maskNumber is applied.
            String cardNumber = jsonDetailsObj.getString("cardNumber").trim().substring(Math.max(jsonDetailsObj.getString("cardNumber").trim().length() - 6, 0));
            titleText.setText(getString(R.string.Reissue_Debit_Card_tpt));
            subtitleText.setText(" ("+maskNumber(cardNumber)+")");
            // The loop adds jsonDetailsObj.length() + 2 entries, each carrying the same five
            // values. With only the four required JSON keys, that is 4 + 2 = 6 entries, and every
            // extra key in the JSON adds one more.
            for (int i = 0; i < jsonDetailsObj.length() + 2; i++) {
                PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
                partnerDetailsModule.setCustomerId(arguments.getString("customerId"));
                partnerDetailsModule.setCardNumber(jsonDetailsObj.getString("cardNumber"));
                partnerDetailsModule.setCardProductCode(jsonDetailsObj.getString("cardProductCode"));
                partnerDetailsModule.setCardType(jsonDetailsObj.getString("cardType"));
                partnerDetailsModule.setReasonCode(jsonDetailsObj.getString("reasonCode"));
                arrayListModule.add(partnerDetailsModule);
            }
            // The mode string "REISSUE_DEBIT_CARD" is passed to the adapter with the list of
            // entries; the layout manager is vertical and not reversed.
            PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(arrayListModule, getContext(), "REISSUE_DEBIT_CARD");
            detailsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            detailsList.setAdapter(partnerDetailsAdapter);
        }catch (JSONException error)
        {
            // The error is reported before logging, so the sheet still gets its failure result
            // even if logging the message has trouble.
            finishWithError("error","Invalid transaction details","DB034");
            Log.e("JsonException : ",error.getMessage());
        }
    }

    /**
     * Shows only the title and the masked last four digits; no details list is bound. The catch
     * takes any Exception, so JSON errors and a null bundle both end in finishWithError, and here
     * nothing is logged.
     */
    public final void showUnblockCreditCard()
    {
        try {
            JSONObject jsonDetailsObj = new JSONObject(arguments.getString("TransactionDetails"));
            // Presence and emptiness are checked before the length check. Both failures produce
            // the same error, but the order keeps getString from ever running on a missing key.
            if(!jsonDetailsObj.has("cclast4Digits") || jsonDetailsObj.getString("cclast4Digits").isEmpty())
            {
                finishWithError("error","Invalid transaction details","DB034");
                return;
            }
            // The value must be exactly four characters and numeric per ConstantMethods.isNumeric,
            // for example "5678"; "567" or "56a8" are rejected.
            if(jsonDetailsObj.getString("cclast4Digits").length() != 4 ||
                    !ConstantMethods.isNumeric(jsonDetailsObj.getString("cclast4Digits")))
            {
                finishWithError("error","Invalid transaction details","DB034");
                return;
            }
            titleText.setText(getString(R.string.UnBlock_CC_tpt));
            // Prefixes the four digits with "XX", so "5678" becomes "XX5678" and the subtitle
            // shows " (XX5678)".
            String cardNumber = "XX"+jsonDetailsObj.getString("cclast4Digits");
            subtitleText.setText(" ("+cardNumber+")");
        }catch (Exception error)
        {
            finishWithError("error","Invalid transaction details","DB034");
        }
    }

    /**
     * Uses the same cclast4Digits validation and subtitle as the unblock case and differs only in
     * the title. Any exception is reported through finishWithError and then logged.
     */
    public final void showBlockReplaceCreditCard()
    {
        try{
            JSONObject jsonDetailsObj = new JSONObject(arguments.getString("TransactionDetails"));
            if(!jsonDetailsObj.has("cclast4Digits") || jsonDetailsObj.getString("cclast4Digits").isEmpty())
            {
                finishWithError("error","Invalid transaction details","DB034");
                return;
            }
            if(jsonDetailsObj.getString("cclast4Digits").length() != 4 ||
                    !ConstantMethods.isNumeric(jsonDetailsObj.getString("cclast4Digits")))
            {
                finishWithError("error","Invalid transaction details","DB034");
                return;
            }
            // Passes the string resource id straight to setText(int), which resolves it, instead
            // of calling getString first as the sibling methods do.
            titleText.setText(R.string.block_replace_cc_tpt);
            String cardNumber = "XX"+jsonDetailsObj.getString("cclast4Digits");
            subtitleText.setText(" ("+cardNumber+")");
        }catch (Exception error)
        {
            finishWithError("error","Invalid transaction details","DB034");
            Log.e("JsonException : ",error.getMessage());
        }
    }

    /**
     * Applies the same four-digit validation and "XX" subtitle, with the block title; no details
     * list is bound.
     */
    public final void showBlockCreditCard()
    {
        try{
            JSONObject jsonDetailsObj = new JSONObject(arguments.getString("TransactionDetails"));
            if(!jsonDetailsObj.has("cclast4Digits") || jsonDetailsObj.getString("cclast4Digits").isEmpty())
            {
                finishWithError("error","Invalid transaction details","DB034");
                return;
            }
            if(jsonDetailsObj.getString("cclast4Digits").length() != 4 ||
                    !ConstantMethods.isNumeric(jsonDetailsObj.getString("cclast4Digits")))
            {
                finishWithError("error","Invalid transaction details","DB034");
                return;
            }
            titleText.setText(getString(R.string.Block_Credit_Card_tpt));
            String cardNumber = "XX"+jsonDetailsObj.getString("cclast4Digits");
            subtitleText.setText(" ("+cardNumber+")");
        }catch (Exception error)
        {
            finishWithError("error","Invalid transaction details","DB034");
            Log.e("JsonException : ",error.getMessage());
        }
    }

    /**
     * The API 24 requirement matches the SDK_INT >= 24 check around the date format below.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void showFixedDepositRequest() {
        try {
            JSONObject jsonDetailsObj = new JSONObject(arguments.getString("TransactionDetails"));
            // All eight keys must exist, including the three nominee keys, even though the nominee
            // values may be empty strings depending on addNomineeFlg.
            if (!jsonDetailsObj.has("depositAmt") || !jsonDetailsObj.has("productCode") || !jsonDetailsObj.has("tenorInMonths")
                    || !jsonDetailsObj.has("tenorInDays") || !jsonDetailsObj.has("addNomineeFlg") || !jsonDetailsObj.has("nomineeName")
                    || !jsonDetailsObj.has("nomineeRelationship") || !jsonDetailsObj.has("nomineeDob")) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }
            // Only the five non-nominee fields must be non-empty here; the nominee fields are
            // checked later against the flag.
            if (jsonDetailsObj.getString("depositAmt") == null || jsonDetailsObj.getString("depositAmt").equals("")
                    || jsonDetailsObj.getString("productCode") == null || jsonDetailsObj.getString("productCode").equals("")
                    || jsonDetailsObj.getString("tenorInMonths") == null || jsonDetailsObj.getString("tenorInMonths").equals("")
                    || jsonDetailsObj.getString("tenorInDays") == null || jsonDetailsObj.getString("tenorInDays").equals("")
                    || jsonDetailsObj.getString("addNomineeFlg") == null || jsonDetailsObj.getString("addNomineeFlg").equals("")) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }
            // customerId and accountKey must be present and non-empty in the bundle, even though
            // only the JSON values go into the list below.
            if (!arguments.containsKey("customerId") || arguments.getString("customerId") == null
                    || arguments.getString("customerId").equals("") || !arguments.containsKey("accountKey")
                    || arguments.getString("accountKey") == null || arguments.getString("accountKey").equals("")) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            }
            // Nominee errors are reported, and the details list below is then not filled
            if (!jsonDetailsObj.getString("addNomineeFlg").equals("Yes") &&
                    !jsonDetailsObj.getString("addNomineeFlg").equals("No")) {
                finishWithError("error", "Invalid transaction details", "DB034");
                return;
            } else {
                // With "No", all three nominee fields must be empty strings; any filled one, such
                // as a name without a flag, is rejected.
                if (jsonDetailsObj.getString("addNomineeFlg").equals("No")) {
                    if (!jsonDetailsObj.getString("nomineeName").equals("") || !jsonDetailsObj.getString("nomineeRelationship").equals("")
                            || !jsonDetailsObj.getString("nomineeDob").equals("")) {
                        finishWithError("error", "Invalid transaction details", "DB034");
                        return;
                    }
                } else {
                    // With "Yes", all three nominee fields must be non-empty, and the date of
                    // birth must then parse.
                    if (jsonDetailsObj.getString("nomineeName").equals("") || jsonDetailsObj.getString("nomineeRelationship").equals("")
                            || jsonDetailsObj.getString("nomineeDob").equals("")) {
                        finishWithError("error", "Invalid transaction details", "DB034");
                        return;
                    } else {
                        Date date = null;
                        DateFormat dateFormat = null;
                        try {
                            if (Build.VERSION.SDK_INT >= 24) {
                                // The pattern is two-digit day, two-digit month, then year.
                                // Non-lenient parsing rejects impossible dates such as
                                // "31-02-2000" or "01-13-1999" with ParseException instead of
                                // rolling them over into a later month.
                                dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                dateFormat.setLenient(false);
                            }
                            // DateFormat.parse either returns a Date or throws ParseException, so
                            // a bad date takes the catch path and returns early.
                            date = dateFormat.parse(jsonDetailsObj.getString("nomineeDob"));
                        } catch (ParseException e) {
                            finishWithError("error", "Invalid transaction details", "DB034");
                            e.getMessage();
                            return;
                        }
                        // When parse throws, the catch above has already reported the error and
                        // returned, so this check does not report it a second time.
                        if (date == null) {
                            finishWithError("error", "Invalid transaction details", "DB034");
                            return;
                        }
                    }
                }
            }

            // The list becomes visible only after every check has passed, so a failed request
            // never shows it.
            detailsList.setVisibility(View.VISIBLE);
            ArrayList<PartnerDetailsModule> arrayListModule = new ArrayList<>();
            // One entry is added per key in the JSON, each with the same values. With the eight
            // required keys plus guardianName and relationToNominee there are ten entries.
            for (int i = 0; i < jsonDetailsObj.length(); i++) {
                PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
                partnerDetailsModule.setDepositAmt(jsonDetailsObj.getString("depositAmt"));
                partnerDetailsModule.setProductCode(jsonDetailsObj.getString("productCode"));
                partnerDetailsModule.setTenorInMonths(jsonDetailsObj.getString("tenorInMonths"));
                partnerDetailsModule.setTenorInDays(jsonDetailsObj.getString("tenorInDays"));
                partnerDetailsModule.setAddNomineeFlg(jsonDetailsObj.getString("addNomineeFlg"));
                partnerDetailsModule.setNomineeName(jsonDetailsObj.getString("nomineeName"));
                partnerDetailsModule.setNomineeDob(jsonDetailsObj.getString("nomineeDob"));
                partnerDetailsModule.setNomineeRelationship(jsonDetailsObj.getString("nomineeRelationship"));
                // guardianName is optional and copied only when present and non-empty; otherwise
                // its setter is not called and the module keeps its default value.
                if (jsonDetailsObj.has("guardianName")) {
                    if (!jsonDetailsObj.getString("guardianName").equals("")) {
                        partnerDetailsModule.setGuardianName(jsonDetailsObj.getString("guardianName"));
                    }
                }
                // relationToNominee follows the same optional rule as guardianName: it is ignored
                // when absent or empty.
                if (jsonDetailsObj.has("relationToNominee")) {
                    if (!jsonDetailsObj.getString("relationToNominee").equals("")) {
                        partnerDetailsModule.setRelationToNominee(jsonDetailsObj.getString("relationToNominee"));
                    }
                }
                arrayListModule.add(partnerDetailsModule);
            }
            // "REQUEST_FD" is passed to the adapter as its mode string, the same way
            // "REISSUE_DEBIT_CARD" is in the debit-card case.
            PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(arrayListModule, getContext(), "REQUEST_FD");
            detailsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            detailsList.setAdapter(partnerDetailsAdapter);
        } catch (JSONException error) {
            finishWithError("error", "Invalid transaction details", "DB034");
            Log.e("JsonException : ", error.getMessage());
        }
    }

}
