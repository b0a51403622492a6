/*
 * Receives the GetCustomerConsentModule reply and fills GetCustomerConsentActivity.consentList
 * from the per-language entries in the consent token's consentText array. Entries that match
 * activity.selectedLanguage are kept; failing that, English entries are tried, and
 * activity.consentPresent records an English match. A local mpinMode flag is set by any kept entry
 * that requires a checkbox, and it decides whether the proceed button gets the active tint. A
 * non-empty list is shown in consentRecyclerView. Errors end the activity through
 * finishWithStatus, with DB025 for missing token content and DB011 for exceptions and failures,
 * while a 401 "Token expired" re-sends the stored call.
 */
package com.melvebex.callbacks;

import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melvebex.Adapter.SDKCustomerConsentAdapter;
import com.melvebex.GetCustomerConsentActivity;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.Modules.GetCustomerConsentModule;
import com.melvebex.R;
import com.melvebex.ServiceCallBack;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the consent lookup for GetCustomerConsentActivity. It builds the consent list in the
 * activity's language with an English fallback and finishes with finishWithStatus on errors. The
 * original call is kept so it can be re-sent on token expiry.
 */
public class CustomerConsentCallback implements ServiceCallBack<GetCustomerConsentModule> {

    /**
     * The request this callback was enqueued for. ontokenexpired clones it because a Retrofit Call
     * can be executed only once. Inside onResponse, the parameter of the same name hides this
     * field.
     */
    public final Call call;
    /**
     * Target of every result: consentList, selectedLanguage and consentPresent are written to it,
     * and finishWithStatus ends it on error.
     */
    public final GetCustomerConsentActivity activity;

    public CustomerConsentCallback(GetCustomerConsentActivity activity, Call call) {
        this.activity = activity;
        this.call = call;
    }

    /**
     * The loader is hidden only on the "00" path. The other branches call finishWithStatus without
     * hiding it here.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public void onResponse(Call<GetCustomerConsentModule> call, Response<GetCustomerConsentModule> response) {
        try {
            // A null body becomes the text "null", which JSONObject rejects, so that case ends in
            // the catch block with DB011.
            String jsonRes = new Gson().toJson(response.body());
            new JSONObject(jsonRes);
            GetCustomerConsentModule consentModule = response.body();
            if (consentModule.getResult().getApiStatus().equals("00")) {
                activity.loader.hideProgress();
                if (consentModule.getResult() != null && !consentModule.getResult().equals(""))
                {
                    if (consentModule.getResult().getCustomerConsentToken() != null && !consentModule.getResult().getCustomerConsentToken().equals(""))
                    {
                        // The list is replaced, not appended to, on every successful reply.
                        activity.consentList = new ArrayList<>();
                        // The token is JSON text. Its consentText is read as a string and parsed
                        // again as an array.
                        JSONObject jsonObj = new JSONObject(consentModule.getResult().getCustomerConsentToken());
                        if(jsonObj.has("consentText")) {
                            if (jsonObj.getString("consentText") != null  && !jsonObj.getString("consentText").equals("")) {
                                JSONArray consentTextnsArray = new JSONArray(jsonObj.getString("consentText"));
                                // An empty array has no else branch: nothing is shown, the button
                                // is not tinted and the activity is not finished.
                                if (consentTextnsArray.length() > 0) {
                                    // Set to true if any kept entry has isCheckboxRequired "true",
                                    // with case ignored. It only decides the button tint below.
                                    boolean mpinMode=false;
                                    for (int i = 0; i < consentTextnsArray.length(); i++) {
                                        JSONObject obj = new JSONObject(String.valueOf(consentTextnsArray.get(i)));
                                        if(obj.has("languageCode")) {
                                            // Case is ignored, so selectedLanguage "eng" matches
                                            // an entry coded "ENG". A kept entry missing
                                            // isCheckboxRequired, consentTitle or consentText
                                            // throws, and the reply ends in the catch block with
                                            // DB011.
                                            if (activity.selectedLanguage.equalsIgnoreCase(obj.getString("languageCode"))) {
                                                CustomerConsentList consentList = new CustomerConsentList();
                                                consentList.setIsCheckboxRequired(obj.getString("isCheckboxRequired"));
                                                if (obj.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                                    mpinMode=true;
                                                }
                                                consentList.setLanguageCode(obj.getString("languageCode"));
                                                consentList.setConsentTitle(obj.getString("consentTitle"));
                                                consentList.setConsentText(obj.getString("consentText"));
                                                consentList.setIschecked(false);
                                                activity.consentList.add(consentList);
                                            }
                                        }
                                    }
                                    // No consent text in the selected language: fall back to English
                                    if(activity.consentList.size()==0){
                                        // activity.selectedLanguage is overwritten, so the adapter also
                                        // gets "ENG". If the language already was "ENG", no retry
                                        // is made.
                                        if(!activity.selectedLanguage.equals("ENG")) {
                                            activity.selectedLanguage="ENG";
                                            for (int i = 0; i < consentTextnsArray.length(); i++) {
                                                JSONObject obj = new JSONObject(String.valueOf(consentTextnsArray.get(i)));
                                                if(obj.has("languageCode")) {
                                                    if (activity.selectedLanguage.equalsIgnoreCase(obj.getString("languageCode"))) {
                                                        // activity.selectedLanguage is always "ENG" at this point,
                                                        // so every English match sets consentCaptured.
                                                        if (activity.selectedLanguage.equals("ENG")) {
                                                            activity.consentPresent= true;
                                                        }
                                                        CustomerConsentList consentList = new CustomerConsentList();
                                                        consentList.setIsCheckboxRequired(obj.getString("isCheckboxRequired"));
                                                        if (obj.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                                            mpinMode=true;
                                                        }
                                                        consentList.setLanguageCode(obj.getString("languageCode"));
                                                        consentList.setConsentTitle(obj.getString("consentTitle"));
                                                        consentList.setConsentText(obj.getString("consentText"));
                                                        consentList.setIschecked(false);
                                                        activity.consentList.add(consentList);
                                                    }
                                                }
                                            }
                                            // A second English scan, run only when the list is
                                            // still empty and consentPresent is false. Entries it
                                            // adds are not explicitly unchecked.
                                            if (activity.consentList.size()==0 && !activity.consentPresent){
                                                activity.selectedLanguage="ENG";
                                                for (int i = 0; i < consentTextnsArray.length(); i++) {
                                                    JSONObject obj = new JSONObject(String.valueOf(consentTextnsArray.get(i)));
                                                    if(obj.has("languageCode")) {
                                                        if (activity.selectedLanguage.equalsIgnoreCase(obj.getString("languageCode"))) {
                                                            CustomerConsentList consentList = new CustomerConsentList();
                                                            consentList.setIsCheckboxRequired(obj.getString("isCheckboxRequired"));
                                                            if (obj.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                                                mpinMode=true;
                                                            }
                                                            consentList.setLanguageCode(obj.getString("languageCode"));
                                                            consentList.setConsentTitle(obj.getString("consentTitle"));
                                                            consentList.setConsentText(obj.getString("consentText"));
                                                            activity.consentList.add(consentList);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Example: a single kept entry with isCheckboxRequired "false"
                                    // leaves mpinMode false, so the button gets the active tint.
                                    // With "true", the button keeps its current tint.
                                    if(!mpinMode) {
                                        activity.btnProcced.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_active_color));
                                    }
                                    // With no kept entry, the RecyclerView gets no adapter and the
                                    // screen stays open.
                                    if (activity.consentList.size() > 0) {
                                        SDKCustomerConsentAdapter customerConsentAdapter = new SDKCustomerConsentAdapter(activity.consentList, activity.selfpage, activity, activity.selectedLanguage);

                                        activity.consentRecyclerView.setLayoutManager(new LinearLayoutManager(activity.selfpage, RecyclerView.VERTICAL, false));
                                        activity.consentRecyclerView.setAdapter(customerConsentAdapter);
                                    }
                                }
                            } else {
                                // Reached when consentText is present but empty.
                                activity.finishWithStatus("error","Unable to process, please try again later", "DB025");
                            }
                        } else {
                            // Reached when the token has no consentText key.
                            activity.finishWithStatus("error","Unable to process, please try again later", "DB025");
                        }
                    } else {
                        // Reached when the consent token is null or empty.
                        activity.finishWithStatus("error","Unable to process, please try again later", "DB025");
                    }

                }
            } else {
                // Non-success status: the server's message and status code are passed on
                // unchanged.
                activity.finishWithStatus("error",consentModule.getResult().getApiStatusMessage(), consentModule.getResult().getApiStatus());
            }
        } catch (Exception exception) {
            // Any exception, such as a non-JSON token or a missing entry field, ends the activity
            // with DB011.
            activity.finishWithStatus("error","Unknown Error - " + exception.getMessage(), "DB011");
        }
    }

    @Override
    public void onFailure(Call<GetCustomerConsentModule> call, Throwable exception) {
        // Transport failure: reported as DB011 with the throwable's message.
        activity.finishWithStatus("error","Unknown Error - " + exception.getMessage(), "DB011");
    }

    @Override
    public void ontokenexpired(Response<GetCustomerConsentModule> response, String message) {
        // Only a 401 whose message equals "Token expired", ignoring case, is retried. Any other
        // expiry report does nothing here and leaves the activity open.
        if(response.code() == 401 && message.equalsIgnoreCase("Token expired")) {
            // The copy reports back to this same callback, and the activity stays open for it.
            call.clone().enqueue(this);
            // Hidden after the re-send is queued. The retried reply comes back through onResponse,
            // which hides the loader again on a "00" status.
            activity.loader.hideProgress();
        }
    }

    @Override
    public void onError(String code, String message)
    {
        // The service's code argument is dropped. The activity always finishes with DB011 and the
        // prefixed message.
        activity.finishWithStatus("error","Unknown Error - " + message, "DB011");
    }
}
