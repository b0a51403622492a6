/*
 * Handles the reply to a customer consent request for a GetCustomerConsentActivity. After a "00"
 * status, it parses the consent token's consentText array into consent entries for the selected
 * language. When nothing matches, it falls back through up to two resetLanguage passes. The
 * resulting list sets the proceed button's tint and hasConsent, and feeds an
 * SDKCustomerConsentAdapter on the activity's RecyclerView. Missing token or consent text shows
 * DB025, exceptions show DB011, and an expired token resends the call given to the constructor
 * with this same callback.
 */
package com.melvebex;

import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melvebex.Adapter.SDKCustomerConsentAdapter;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.Modules.GetCustomerConsentModule;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds the call so ontokenexpired can resend it. All other state lives on the activity and is
 * reached through its static accessors and its public fields consentPresent and hasConsent.
 */
public final class CustomerConsentCallback implements ServiceCallBack<GetCustomerConsentModule>{

    /**
     * The request this callback serves; only ontokenexpired uses it, cloning it because a Retrofit
     * Call can be executed only once.
     */
    public final Call call;
    /**
     * The screen whose loader, consent list, flags and views this callback updates.
     */
    public final GetCustomerConsentActivity activity;

    public CustomerConsentCallback(GetCustomerConsentActivity getCustomerConsentActivity, Call call) {
        activity = getCustomerConsentActivity;
        this.call = call;
    }

    /**
     * The status is read before the result is null-checked, so a null result throws at the status
     * read and is reported through the catch as DB011.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    @Override
    public void onResponse(Call<GetCustomerConsentModule> call, Response<GetCustomerConsentModule> response) {
        try {
            String jsonString = new Gson().toJson(response.body());
            JSONObject jsonObject = new JSONObject(jsonString);
            // Only status "00" continues. Any other status shows the server's message and code,
            // and this branch does not hide the loader itself.
            if (response.body().getResult().getApiStatus().equals("00")) {
                GetCustomerConsentActivity.getLoader(activity).hideProgress();
                // A result equal to "" returns without an error, with the loader already hidden.
                if (response.body().getResult() == null || response.body().getResult().equals("")) return;
                else {
                    if (response.body().getResult().getCustomerConsentToken() == null || response.body().getResult().getCustomerConsentToken().equals("")) {
                        GetCustomerConsentActivity.showError(activity, "Unable to process, please try again later", "DB025");
                        return;
                    }

                    // A fresh list replaces any earlier one, so the size checks below count only
                    // this reply's matches.
                    GetCustomerConsentActivity.setConsentList(activity, new ArrayList<>());

                    JSONObject jobj = new JSONObject(response.body().getResult().getCustomerConsentToken());

                    if (jobj.has("consentText")) {
                        if (jobj.getString("consentText") == null || jobj.getString("consentText").equals("")) {
                            GetCustomerConsentActivity.showError(activity, "Unable to process, please try again later", "DB025");
                            return;
                        }
                        // A zero-length array skips the whole block below, so the method ends with
                        // no entries, no adapter and no error shown.
                        JSONArray arrayObj = new JSONArray(jobj.getString("consentText"));
                        if (arrayObj.length() > 0) {
                            // Becomes true if any entry added in any pass has isCheckboxRequired
                            // "true" in any case; it stays false otherwise.
                            boolean isCloseButtonRequired = false;
                            for (int i = 0; i < arrayObj.length(); i++) {
                                // Each element is reparsed from its text form. getString throws if
                                // a matched entry lacks isCheckboxRequired, consentTitle or
                                // consentText, which sends the whole reply to the catch.
                                JSONObject mainjobj = new JSONObject(String.valueOf(arrayObj.get(i)));
                                if (mainjobj.has("languageCode")) {
                                    if (GetCustomerConsentActivity.getSelectedLanguage(activity).equalsIgnoreCase(mainjobj.getString("languageCode"))) {
                                        CustomerConsentList consentList = new CustomerConsentList();
                                        consentList.setIsCheckboxRequired(mainjobj.getString("isCheckboxRequired"));
                                        if (mainjobj.getString("isCheckboxRequired").equalsIgnoreCase("true"))
                                            isCloseButtonRequired = true;
                                        consentList.setLanguageCode(mainjobj.getString("languageCode"));
                                        consentList.setConsentTitle(mainjobj.getString("consentTitle"));
                                        consentList.setConsentText(mainjobj.getString("consentText"));
                                        consentList.setIschecked(false);
                                        GetCustomerConsentActivity.getConsentList(activity).add(consentList);
                                    }
                                }
                            }

                            // Second pass, reached only when the first found nothing and the
                            // selected language is not exactly "ENG". resetLanguage runs first,
                            // and each element is compared with the language read afterwards. For
                            // example, a selection of "TAM" with only "ENG" entries adds nothing
                            // in the first pass, then retries here.
                            if ((GetCustomerConsentActivity.getConsentList(activity).size() == 0) && !GetCustomerConsentActivity.getSelectedLanguage(activity).equals("ENG")) {
                                GetCustomerConsentActivity.resetLanguage(activity);
                                for (int i = 0; i < arrayObj.length(); i++) {
                                    JSONObject mainjobj = new JSONObject(String.valueOf(arrayObj.get(i)));
                                    if (mainjobj.has("languageCode")) {
                                        if (GetCustomerConsentActivity.getSelectedLanguage(activity).equalsIgnoreCase(mainjobj.getString("languageCode"))) {

                                            // This check is exact and case-sensitive, while the
                                            // match above ignores case. consentPresent becomes
                                            // true only when this pass finds an "ENG" entry.
                                            if(GetCustomerConsentActivity.getSelectedLanguage(activity).equals("ENG"))
                                                activity.consentPresent = true;
                                            CustomerConsentList consentList = new CustomerConsentList();
                                            consentList.setIsCheckboxRequired(mainjobj.getString("isCheckboxRequired"));
                                            if (mainjobj.getString("isCheckboxRequired").equalsIgnoreCase("true"))
                                                isCloseButtonRequired = true;
                                            consentList.setLanguageCode(mainjobj.getString("languageCode"));
                                            consentList.setConsentTitle(mainjobj.getString("consentTitle"));
                                            consentList.setConsentText(mainjobj.getString("consentText"));
                                            consentList.setIschecked(false);
                                            GetCustomerConsentActivity.getConsentList(activity).add(consentList);
                                        }
                                    }
                                }

                                // The third pass runs only if the list is still empty and
                                // consentPresent is false. A consentPresent value that is
                                // already true on the activity also skips it.
                                if ((GetCustomerConsentActivity.getConsentList(activity).size() == 0) && !activity.consentPresent) {

                                    // resetLanguage is called again before this pass. Unlike the
                                    // earlier passes, entries added here are not given
                                    // setIschecked(false).
                                    GetCustomerConsentActivity.resetLanguage(activity);

                                    for (int i = 0; i < arrayObj.length(); i++) {
                                        JSONObject mainjobj = new JSONObject(String.valueOf(arrayObj.get(i)));
                                        if (mainjobj.has("languageCode")) {
                                            if (GetCustomerConsentActivity.getSelectedLanguage(activity).equalsIgnoreCase(mainjobj.getString("languageCode"))) {
                                                CustomerConsentList consentList = new CustomerConsentList();
                                                consentList.setIsCheckboxRequired(mainjobj.getString("isCheckboxRequired"));
                                                if (mainjobj.getString("isCheckboxRequired").equalsIgnoreCase("true"))
                                                    isCloseButtonRequired = true;
                                                consentList.setLanguageCode(mainjobj.getString("languageCode"));
                                                consentList.setConsentTitle(mainjobj.getString("consentTitle"));
                                                consentList.setConsentText(mainjobj.getString("consentText"));
                                                GetCustomerConsentActivity.getConsentList(activity).add(consentList);
                                            }
                                        }
                                    }
                                }
                            }

                            // With no matched entry needing a checkbox, proceed is active and acts.
                            if (!isCloseButtonRequired && GetCustomerConsentActivity.getConsentList(activity).size() > 0) {
                                activity.hasConsent = true;
                                GetCustomerConsentActivity.getProceedButton(activity).setBackgroundTintList(
                                        activity.getResources().getColorStateList(R.color.tpt_btn_active_color));
                            }

                            // The adapter is attached only when entries exist; an empty list after
                            // all passes leaves the RecyclerView unchanged, with no error shown.
                            if (GetCustomerConsentActivity.getConsentList(activity).size() > 0) {

                                ArrayList<CustomerConsentList> consentArrayList = GetCustomerConsentActivity.getConsentList(activity);

                                SDKCustomerConsentAdapter consentAdapter = new SDKCustomerConsentAdapter(consentArrayList, GetCustomerConsentActivity.getSelfPage(activity), activity, GetCustomerConsentActivity.getSelectedLanguage(activity));

                                GetCustomerConsentActivity.getConsentRecyclerView(activity).setLayoutManager(new LinearLayoutManager(GetCustomerConsentActivity.getSelfPage(activity), LinearLayoutManager.VERTICAL, false));
                                GetCustomerConsentActivity.getConsentRecyclerView(activity).setAdapter(consentAdapter);
                            }

                            return;
                        }
                    } else {
                        // Reached when the token parsed but has no consentText field.
                        GetCustomerConsentActivity.showError(activity, "Unable to process, please try again later", "DB025");
                    }
                }
            }else {GetCustomerConsentActivity.showError(activity, response.body().getResult().getApiStatusMessage(), response.body().getResult().getApiStatus());}
        } catch (Exception e) {
            // Any exception, including a missing field in a matched entry, shows DB011 with its
            // message. This catch does not call hideProgress itself.
            GetCustomerConsentActivity.showError(activity, "Unknown Error - " + e.getMessage(),"DB011");
        }
    }

    /**
     * Transport failures end the screen through finishWithStatus with DB011 and the throwable's
     * message.
     */
    @Override
    public void onFailure(Call<GetCustomerConsentModule> call, Throwable throwable) {
        activity.finishWithStatus("error", ("Unknown Error - " + throwable.getMessage()),"DB011");
    }

    /**
     * Retries only an HTTP 401 whose text equals "Token expired", ignoring case. The stored call
     * is cloned and enqueued with this same callback, so the retried reply comes back to
     * onResponse. Any other code or text is ignored, with no error shown.
     */
    @Override
    public void ontokenexpired(Response<GetCustomerConsentModule> response, String t) {
        if (response.code() == 401) {
            if (t.equalsIgnoreCase("Token expired")) {
                call.clone().enqueue(this);
                // The loader is hidden right after the retry is queued, before its reply arrives.
                GetCustomerConsentActivity.getLoader(activity).hideProgress();
            }
        }
    }

    /**
     * className is not used; the message is reported with DB011 through finishWithStatus.
     */
    @Override
    public void onError(String className, String message) {
        activity.finishWithStatus("error", ("Unknown Error - " + message),"DB011");
    }
}
