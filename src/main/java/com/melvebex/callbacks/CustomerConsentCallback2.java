/*
 * Handles the answer to a customer-consent request for GetCustomerConsentActivity. On status "00"
 * it parses the consent token's ntbConsentText array of per-language entries and builds
 * CustomerConsentList items for the activity's selected language, falling back to English. It then
 * binds them to the activity's RecyclerView. A non-"00" status, a missing or empty token or field,
 * or any exception closes the flow through finishWithStatus with an error code. A 401 "Token
 * expired" answer re-sends a clone of the stored call. The callback shares state with the activity
 * by writing its consentList, selectedLanguage and consentPresent fields directly.
 */
package com.melvebex.callbacks;

import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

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
 * YPP SDK :  Callback Class - Get all the consent from server
 */

public class CustomerConsentCallback2 implements ServiceCallBack<GetCustomerConsentModule> {
    /**
     * The request that produced this answer, kept so ontokenexpired can clone and re-send it; the
     * Call parameters of the callback methods are separate from this field.
     */
    public final Call call;
    /**
     * The screen this callback fills: it writes consentList, selectedLanguage and consentPresent,
     * sets up btnProcced and consentRecyclerView directly, and ends the flow through
     * finishWithStatus.
     */
    public final GetCustomerConsentActivity activity;

    public CustomerConsentCallback2(GetCustomerConsentActivity setPinActivity, Call call) {

        activity = setPinActivity;
        this.call = call;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public void onResponse(Call<GetCustomerConsentModule> call, Response<GetCustomerConsentModule> response) {
        try {
            Gson gson = new Gson();
            String jsonInString = gson.toJson(response.body());
            // Serializes the body back to JSON and parses it only as a check; a null body becomes
            // the text "null", which JSONObject rejects, so the catch below finishes with DB011.
            new JSONObject(jsonInString);
            GetCustomerConsentModule module = response.body();

            // Only api_status "00" continues; any other status goes to the else branch, which
            // passes the server's own message and status code to finishWithStatus.
            if (module.getResult().getApiStatus().equals("00")) {
                activity.loader.hideProgress();

                if (module.getResult() != null && !module.getResult().equals(""))
                {
                    if (module.getResult().getCustomerConsentToken() != null && !module.getResult().getCustomerConsentToken().equals(""))
                    {
                        activity.consentList = new ArrayList<>();
                        // The consent token is itself JSON text; its ntbConsentText field is read
                        // as a string and parsed again into an array of entries with languageCode,
                        // isCheckboxRequired, consentTitle and consentText.
                        JSONObject jsonObject = new JSONObject(module.getResult().getCustomerConsentToken());
                        if (jsonObject.has("ntbConsentText")) {
                            if (jsonObject.getString("ntbConsentText")!= null && !jsonObject.getString("ntbConsentText").equals(""))
                            {
                                JSONArray ntbConsentText = new JSONArray(jsonObject.getString("ntbConsentText"));
                                // Set when any added entry has isCheckboxRequired "true", case
                                // ignored; if it stays false the proceed button is tinted active
                                // at once.
                                boolean hasCheckBox = false;
                                if (ntbConsentText.length() > 0)
                                {
                                    // Keeps every entry whose languageCode equals
                                    // selectedLanguage, case ignored; entries without languageCode
                                    // are skipped, and a missing other key makes getString throw
                                    // into the DB011 catch.
                                    for(int loopIndex=0; loopIndex<ntbConsentText.length(); loopIndex++)
                                    {
                                        JSONObject obj = new JSONObject(String.valueOf(ntbConsentText.get(loopIndex)));

                                        if  (obj.has("languageCode"))
                                        {
                                            if (activity.selectedLanguage.equalsIgnoreCase(obj.getString("languageCode")))
                                            {
                                                // The English fallback below runs only while
                                                // consentPresent is false.
                                                if (activity.selectedLanguage.equals("ENG"))
                                                    activity.consentPresent = true;

                                                CustomerConsentList itemVO = new CustomerConsentList();
                                                itemVO.setIsCheckboxRequired(obj.getString("isCheckboxRequired"));
                                                if (obj.getString("isCheckboxRequired").equalsIgnoreCase("true"))
                                                    hasCheckBox = true;

                                                itemVO.setLanguageCode(obj.getString("languageCode"));
                                                itemVO.setConsentTitle(obj.getString("consentTitle"));
                                                itemVO.setConsentText(obj.getString("consentText"));
                                                itemVO.setIschecked(false);
                                                activity.consentList.add(itemVO);
                                            }
                                        }
                                    }

                                    // Fall back to English when nothing matched the selected language
                                    if (activity.consentList.size() == 0 && !activity.consentPresent)
                                    {
                                        // The changed selectedLanguage is also passed to the adapter
                                        // below, so fallback entries render as English.
                                        activity.selectedLanguage = "ENG";
                                        // Example: selectedLanguage "HIN" with entries only for
                                        // "ENG" and "MAR" leaves the list empty after the first
                                        // pass, so this pass adds the "ENG" entries.
                                        for(int loopIndex=0; loopIndex < ntbConsentText.length(); loopIndex++) {
                                            JSONObject obj = new JSONObject(String.valueOf(ntbConsentText.get(loopIndex)));

                                            if (obj.has("languageCode")) {
                                                if (activity.selectedLanguage.equalsIgnoreCase(obj.getString("languageCode"))) {

                                                    CustomerConsentList itemVO = new CustomerConsentList();
                                                    itemVO.setIsCheckboxRequired(obj.getString("isCheckboxRequired"));
                                                    if (obj.getString("isCheckboxRequired").equalsIgnoreCase("true"))
                                                        hasCheckBox = true;

                                                    itemVO.setLanguageCode(obj.getString("languageCode"));
                                                    itemVO.setConsentTitle(obj.getString("consentTitle"));
                                                    itemVO.setConsentText(obj.getString("consentText"));
                                                    activity.consentList.add(itemVO);
                                                }
                                            }
                                        }
                                    }

                                    if (!hasCheckBox)
                                    {
                                        activity.btnProcced.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_active_color));
                                    }

                                    // With no match in either pass the list stays empty and no
                                    // adapter is set.
                                    if (activity.consentList.size() > 0)
                                    {
                                        SDKCustomerConsentAdapter mAdapter = new SDKCustomerConsentAdapter(activity.consentList, activity.selfpage, activity, activity.selectedLanguage);
                                        activity.consentRecyclerView.setLayoutManager(new LinearLayoutManager(activity.selfpage, LinearLayoutManager.VERTICAL, false));
                                        activity.consentRecyclerView.setAdapter(mAdapter);
                                    }
                                }
                            }
                            else {
                                // An empty ntbConsentText string ends the flow with DB025, whereas
                                // an array with no entries leaves the screen without a list and
                                // without an error.
                                activity.finishWithStatus("error", "Unable to process, please try again later", "DB025");
                            }
                        }
                        else {
                            // The token has no ntbConsentText key.
                            activity.finishWithStatus("error", "Unable to process, please try again later", "DB025");
                        }
                    }
                    else {
                        // The consent token is null or empty.
                        activity.finishWithStatus("error", "Unable to process, please try again later", "DB025");
                    }
                }
            }
            else {
                activity.finishWithStatus("error", module.getResult().getApiStatusMessage(), module.getResult().getApiStatus());
            }
        }
        catch (Exception ex) {
            // Any exception in the parsing above, including JSON errors, ends the flow with DB011
            // and the exception's message.
            activity.finishWithStatus("error", "Unknown Error - " + ex.getMessage(), "DB011");
        }
    }

    @Override
    public void onFailure(Call<GetCustomerConsentModule> call, Throwable t) {

        // A failure of the call ends the flow with DB011 and the throwable's message.
        activity.finishWithStatus("error", "Unknown Error - " + t.getMessage(), "DB011");
    }

    @Override
    public void ontokenexpired(Response<GetCustomerConsentModule> response, String body) {

        // Only a 401 whose body reads "Token expired", case ignored, is retried; any other
        // response passed here is ignored.
        if (response.code() == 401 && body.equalsIgnoreCase("Token expired")) {

            // A Retrofit Call can run only once, so it is cloned and re-enqueued with this same
            // callback, and the activity stays open for the retried response.
            Call<GetCustomerConsentModule> cloned = call.clone();
            cloned.enqueue(this);

            // Hides the loader while the retried request is in flight.
            activity.loader.hideProgress();
        }
    }

    @Override
    public void onError(String apiName, String error) {

        // Errors reported with an API name end the flow with DB011; apiName is not used in the
        // result.
        activity.finishWithStatus("error", "Unknown Error - " + error, "DB011");
    }
}
