/*
 * Receives the GetAadhaarConsentModule reply through the ServiceCallBack methods and writes its
 * results straight into public fields of ETBCustomerConsentActivity: first the key, random value,
 * customer id and id key, then arrayList and possibly language. The reply's consent token is JSON
 * text whose etbConsentText holds per-language entries, and only entries whose languageCode
 * matches activity.language become CustomerConsentList items. After the list is built,
 * loadBankAccounts, the button tint, the RecyclerView adapter and fetchHashKey follow in that
 * order. Every failure, including any thrown exception, is reported through activity.returnError,
 * mostly with code DB011.
 */
package com.melvebex.callbacks;

import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melvebex.Adapter.SDKETBConsentAdapter;
import com.melvebex.ETBCustomerConsentActivity;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.R;
import com.melvebex.ServiceCallBack;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the consent lookup for ETBCustomerConsentActivity. It stores the key fields and customer
 * id on the activity and builds the consent list in the activity's language, falling back to
 * English. It then starts account parsing and the hash key request. Each error path ends the
 * activity through returnError.
 */
public class AadhaarConsentCallback implements ServiceCallBack<GetAadhaarConsentModule> {

    /**
     * The screen that every result and error is written back to. This callback reads
     * activity.language and activity.mpinOnly, and replaces activity.arrayList on each successful
     * reply.
     */
    public final ETBCustomerConsentActivity activity;

    public AadhaarConsentCallback(ETBCustomerConsentActivity activity) {
        this.activity = activity;
    }

    /**
     * Progress is hidden first, so every later branch, including the error branches, runs with the
     * loader already gone.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
        try {
            activity.loader.hideProgress();
            // Round-trips the body through Gson and org.json and drops the result. A null body
            // becomes the text "null", which JSONObject rejects, so that case ends in the catch
            // block with DB011.
            String jsonRes = new Gson().toJson(response.body());
            new JSONObject(jsonRes);
            GetAadhaarConsentModule consentModule = response.body();
            // A status of "00" means success. Any other status goes to returnError with the
            // server's own message, and the server's status becomes the code.
            if (consentModule.getResult().getApi_status().equals("00")) {
                if (consentModule.getResult() != null && !consentModule.getResult().equals(""))
                {
                    // If the token, key, customer id or id key is null or empty, the activity
                    // is finished with DB011.
                    if (consentModule.getResult().getCustomerConsentToken() != null && !consentModule.getResult().getCustomerConsentToken().equals(""))
                    {
                        if(consentModule.getResult().getKey() != null && !consentModule.getResult().getKey().equals(""))
                        {
                            if(consentModule.getResult().getCustId() != null && !consentModule.getResult().getCustId().equals(""))
                            {
                                if(consentModule.getResult().getCustIdKey() != null && !consentModule.getResult().getCustIdKey().equals(""))
                                {
                                    // These are copied only after all four checks pass. getRandom
                                    // has no check of its own and is stored as received.
                                    activity.aesKeyBase64=consentModule.getResult().getKey();
                                    activity.aesIvBase64=consentModule.getResult().getRandom();
                                    activity.customerId=consentModule.getResult().getCustId();
                                    activity.custIdKey=consentModule.getResult().getCustIdKey();

                                    // A fresh list is made on each reply, so a repeated response
                                    // does not append to the entries of an earlier one.
                                    activity.arrayList = new ArrayList<>();
                                    // The token is itself JSON text. etbConsentText is read with
                                    // getString and parsed again, so it may hold the array
                                    // directly or as a string that contains it.
                                    JSONObject jsonObj = new JSONObject(consentModule.getResult().getCustomerConsentToken());
                                    if(jsonObj.has("etbConsentText")) {
                                        if (jsonObj.getString("etbConsentText") != null  && !jsonObj.getString("etbConsentText").equals("")) {
                                            JSONArray EtbConsentTextnsArray = new JSONArray(jsonObj.getString("etbConsentText"));
                                            // An empty array skips everything below, including
                                            // fetchHashKey, and finishes the activity with DB011.
                                            if (EtbConsentTextnsArray.length() > 0) {
                                                for (int i = 0; i < EtbConsentTextnsArray.length(); i++) {
                                                    // Each element is turned into text and re-parsed, so
                                                    // both object elements and strings of object JSON
                                                    // are accepted. An element without languageCode is
                                                    // skipped.
                                                    JSONObject obj = new JSONObject(String.valueOf(EtbConsentTextnsArray.get(i)));
                                                    if(obj.has("languageCode")) {
                                                        // The match ignores case: with language "hin" and
                                                        // entries for ENG and HIN, only the HIN entry is
                                                        // kept. A kept entry missing isCheckboxRequired,
                                                        // consentTitle or consentText throws, and the reply
                                                        // ends in the catch block with DB011.
                                                        if (activity.language.equalsIgnoreCase(obj.getString("languageCode"))) {
                                                            CustomerConsentList consentList = new CustomerConsentList();
                                                            consentList.setIsCheckboxRequired(obj.getString("isCheckboxRequired"));
                                                            if (obj.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                                                // Called once for each matching entry that requires
                                                                // a checkbox, so two such entries call it twice.
                                                                ETBCustomerConsentActivity.enableMpinOnly(activity);
                                                            }
                                                            consentList.setLanguageCode(obj.getString("languageCode"));
                                                            consentList.setConsentTitle(obj.getString("consentTitle"));
                                                            consentList.setConsentText(obj.getString("consentText"));
                                                            activity.arrayList.add(consentList);
                                                        }
                                                    }
                                                }
                                                // No consent text in the selected language: fall back to English
                                                if(activity.arrayList.size()==0){
                                                    if(!activity.language.equals("ENG")) {
                                                        // The activity's language is overwritten, so the
                                                        // adapter below is also built with "ENG". When the
                                                        // language already was "ENG", the list stays empty.
                                                        activity.language="ENG";
                                                        for (int i = 0; i < EtbConsentTextnsArray.length(); i++) {
                                                            JSONObject obj = new JSONObject(String.valueOf(EtbConsentTextnsArray.get(i)));
                                                            if(obj.has("languageCode")) {
                                                                if (activity.language.equalsIgnoreCase(obj.getString("languageCode"))) {
                                                                    CustomerConsentList consentList = new CustomerConsentList();
                                                                    consentList.setIsCheckboxRequired(obj.getString("isCheckboxRequired"));
                                                                    if (obj.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                                                        ETBCustomerConsentActivity.enableMpinOnly(activity);
                                                                    }
                                                                    consentList.setLanguageCode(obj.getString("languageCode"));
                                                                    consentList.setConsentTitle(obj.getString("consentTitle"));
                                                                    consentList.setConsentText(obj.getString("consentText"));
                                                                    // Only fallback entries are explicitly unchecked.
                                                                    // First-pass entries keep CustomerConsentList's
                                                                    // default.
                                                                    consentList.setIschecked(false);
                                                                    activity.arrayList.add(consentList);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                // Runs whether or not the list ended up empty, and
                                                // before the tint, the adapter and the hash key
                                                // request.
                                                ETBCustomerConsentActivity.loadBankAccounts(activity);
                                                // The proceed button gets the active tint only if
                                                // activity.mpinOnly is false when this line runs.
                                                if(!activity.mpinOnly) {
                                                    activity.proceedButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_active_color));
                                                }
                                                // With no entry in either language, no adapter is
                                                // attached and the RecyclerView keeps whatever it
                                                // had, but the flow still goes on to fetchHashKey.
                                                if (activity.arrayList.size() > 0) {
                                                    SDKETBConsentAdapter customerConsentAdapter = new SDKETBConsentAdapter(activity.arrayList, activity.self, activity, activity.language);

                                                    activity.consentRecyclerView.setLayoutManager(new LinearLayoutManager(activity.self, RecyclerView.VERTICAL, false));
                                                    activity.consentRecyclerView.setAdapter(customerConsentAdapter);
                                                    activity.consentRecyclerView.setNestedScrollingEnabled(false);
                                                }

                                                // Reached for every non-empty etbConsentText array,
                                                // even when no entry matched either language.
                                                ETBCustomerConsentActivity.fetchHashKey(activity);


                                            } else {
                                                activity.returnError("error","UnKnown Error - Unable to process, please try again later", "DB011");
                                            }
                                        } else {
                                            activity.returnError("error","UnKnown Error - Unable to process, please try again later", "DB011");
                                        }
                                    } else {
                                        activity.returnError("error","UnKnown Error - Unable to process, please try again later", "DB011");
                                    }
                                } else {
                                    activity.returnError("error","UnKnown Error - Unable to process, please try again later", "DB011");
                                }
                            } else {
                                activity.returnError("error","UnKnown Error - Unable to process, please try again later", "DB011");
                            }
                        } else {
                            activity.returnError("error","UnKnown Error - Unable to process, please try again later", "DB011");
                        }
                    } else {
                        activity.returnError("error","UnKnown Error - Unable to process, please try again later", "DB011");
                    }
                } else {
                    activity.returnError("error","UnKnown Error - Unable to process, please try again later", "DB011");
                }
            } else {
                // Non-success status: the server's message and status code go to the activity
                // unchanged.
                activity.returnError("error",consentModule.getResult().getApi_status_message(), consentModule.getResult().getApi_status());
            }
        } catch (Exception exception) {
            // Any exception from parsing or UI work lands here. The error is reported before the
            // loader is hidden again.
            activity.returnError("error","Unknown Error - " + exception.getMessage(), "DB011");
            activity.loader.hideProgress();
        }
    }

    @Override
    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable exception) {
        // Transport failure: the throwable's message is prefixed with "Unknown Error - " and
        // reported as DB011.
        activity.returnError("error","Unknown Error - " + exception.getMessage(), "DB011");
        activity.loader.hideProgress();
    }

    @Override
    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String message) {
        // Token expiry is not retried here. The activity ends with DB011 and the given message.
        activity.returnError("error","Unknown Error - " + message, "DB011");
    }

    @Override
    public void onError(String code, String message)
    {
        // An error from the service layer: the code argument is dropped, and DB011 is always sent
        // with the prefixed message.
        activity.returnError("error","Unknown Error - " + message, "DB011");
        activity.loader.hideProgress();
    }
}
