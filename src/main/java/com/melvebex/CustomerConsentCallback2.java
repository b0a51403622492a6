/*
 * Handles the reply to a customer-consent request for GetCustomerConsentActivity. A success reply
 * with status "00" carries a consent-token string that is parsed as JSON. Its ntbConsentText array
 * is filtered to the entries whose languageCode matches the activity's selected language, and the
 * result is bound to an SDKCustomerConsentAdapter on the activity's list. If nothing matches, the
 * language is reset and the filter runs again. Transport failures and error callbacks finish the
 * activity with status "error" and code DB011. On token expiry, a clone of the stored call is
 * enqueued again.
 */
package com.melvebex;

import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.quavero.StringBuilderUtils;
import com.quavero.StringConcatUtils;
import com.melvebex.Adapter.SDKCustomerConsentAdapter;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.Modules.GetCustomerConsentModule;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class CustomerConsentCallback2
  implements ServiceCallBack<GetCustomerConsentModule>
{
  /**
   * The call that produced this callback, kept so that ontokenexpired can clone and resend it.
   */
  public final Call service;
  public final GetCustomerConsentActivity consentActivity;
  
  public CustomerConsentCallback2(GetCustomerConsentActivity consentActivity, Call service)
  {
    this.consentActivity = consentActivity;
    this.service = service;
  }
  
  @Override
  @RequiresApi(api=Build.VERSION_CODES.LOLLIPOP_MR1)
  public final void onResponse(Call<GetCustomerConsentModule> call, Response<GetCustomerConsentModule> response)
  {
    try
    {
      Gson gson = new Gson();
      String json = gson.toJson(response.body());
      JSONObject jsonObject = new JSONObject(json);
      GetCustomerConsentModule response2=response.body();
      // A reply without a result hides the loader and shows the generic DB011 error.
      if (response2.getResult() == null) {
        GetCustomerConsentActivity.getLoader(consentActivity).hideProgress();
        GetCustomerConsentActivity.showError(consentActivity, "UnKnown Error - Unable to process, please try again later", "DB011");
        return;
      }
      // Only "00" counts as success. Any other status is shown with the server's own message, and
      // that status is used as the error code.
      if(response2.getResult().getApiStatus().equals("00")) {
        GetCustomerConsentActivity.getLoader(consentActivity).hideProgress();

        if (response2.getResult() == null || response2.getResult().equals("")) {
          return;
        } else {

          // A missing or empty consent token ends with DB025, as do a missing or empty
          // ntbConsentText key below.
          if (response2.getResult().getCustomerConsentToken() == null || response2.getResult().getCustomerConsentToken().equals("")) {
            GetCustomerConsentActivity.showError(consentActivity, "Unable to process, please try again later", "DB025");
          } else {
            // The activity's list is replaced with a fresh empty one before parsing, so entries
            // from an earlier reply never accumulate.
            GetCustomerConsentActivity.setConsentList(consentActivity, new ArrayList());

            JSONObject customerConsentToken = new JSONObject(response2.getResult().getCustomerConsentToken());

            if (customerConsentToken.has("ntbConsentText")) {
              if (customerConsentToken.getString("ntbConsentText") == null || customerConsentToken.getString("ntbConsentText").equals("")) {
                GetCustomerConsentActivity.showError(consentActivity, "Unable to process, please try again later", "DB025");
              } else {

                // The value is itself a JSON string, so it is parsed a second time into an array.
                // If the array is empty, nothing is added, no adapter is set, and the method just
                // returns.
                JSONArray ntbConsentText = new JSONArray(customerConsentToken.getString("ntbConsentText"));
                boolean checkbox_enabled = false;
                if (ntbConsentText.length() > 0) {

                  for (int i = 0; i < ntbConsentText.length(); i++) {

                    // Each matching entry must have isCheckboxRequired, consentTitle and
                    // consentText. If any of these keys is missing, a JSONException is thrown, and
                    // the catch turns it into DB011.
                    JSONObject consentjson = new JSONObject(String.valueOf(ntbConsentText.get(i)));

                    if (consentjson.has("languageCode") && GetCustomerConsentActivity.getSelectedLanguage(consentActivity).equalsIgnoreCase(consentjson.getString("languageCode"))) {

                      // This check is case-sensitive. Once it sets consentPresent, the fallback
                      // loop below can no longer run.
                      if(GetCustomerConsentActivity.getSelectedLanguage(consentActivity).equals("ENG")) {
                        consentActivity.consentPresent = true;
                      }

                      CustomerConsentList customerConsentList1 = new CustomerConsentList();
                      customerConsentList1.setIsCheckboxRequired(consentjson.getString("isCheckboxRequired"));
                      // One required checkbox among the matches is enough to keep the proceed
                      // button inactive. For example, entries marked "false" and "TRUE" give
                      // checkbox_enabled = true.
                      if (consentjson.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                        checkbox_enabled = true;
                      }
                      customerConsentList1.setLanguageCode(consentjson.getString("languageCode"));
                      customerConsentList1.setConsentTitle(consentjson.getString("consentTitle"));
                      customerConsentList1.setConsentText(consentjson.getString("consentText"));
                      customerConsentList1.setIschecked(false);
                      GetCustomerConsentActivity.getConsentList(consentActivity).add(customerConsentList1);
                    }
                  }

                  // No consent in the selected language: fall back to the reset language
                  if (GetCustomerConsentActivity.getConsentList(consentActivity).size() == 0 && !consentActivity.consentPresent) {

                    // getSelectedLanguage is read again for each entry after the reset, so this
                    // second pass matches against whatever language the reset leaves selected.
                    GetCustomerConsentActivity.resetLanguage(consentActivity);

                    for (int j = 0; j < ntbConsentText.length(); j++) {

                      JSONObject consentjson = new JSONObject(String.valueOf(ntbConsentText.get(j)));

                      if (consentjson.has("languageCode") && GetCustomerConsentActivity.getSelectedLanguage(consentActivity).equalsIgnoreCase(consentjson.getString("languageCode"))) {

                        CustomerConsentList customerConsentList1 = new CustomerConsentList();
                        customerConsentList1.setIsCheckboxRequired(consentjson.getString("isCheckboxRequired"));
                        if (consentjson.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                          checkbox_enabled = true;
                        }
                        customerConsentList1.setLanguageCode(consentjson.getString("languageCode"));
                        customerConsentList1.setConsentTitle(consentjson.getString("consentTitle"));
                        customerConsentList1.setConsentText(consentjson.getString("consentText"));
                        GetCustomerConsentActivity.getConsentList(consentActivity).add(customerConsentList1);
                      }

                    }
                  }

                  // With no entry needing a checkbox, proceed is active and acts.
                  if (!checkbox_enabled && GetCustomerConsentActivity.getConsentList(consentActivity).size() > 0) {
                    // Reached only when at least one entry matched and none of them needs a
                    // checkbox. Consent then counts as given without any user tick.
                    consentActivity.hasConsent = true;
                    GetCustomerConsentActivity.getProceedButton(consentActivity).setBackgroundTintList(consentActivity.getResources().getColorStateList(R.color.tpt_btn_active_color));
                  }

                  // The adapter gets the list and the selected language, and is shown in a
                  // vertical, non-reversed linear layout.
                  if (GetCustomerConsentActivity.getConsentList(consentActivity).size() > 0) {
                    ArrayList consentList1 = GetCustomerConsentActivity.getConsentList(consentActivity);
                    GetCustomerConsentActivity activity2 = GetCustomerConsentActivity.getSelfPage(consentActivity);
                    SDKCustomerConsentAdapter consentAdapter = new SDKCustomerConsentAdapter(consentList1, activity2, consentActivity, GetCustomerConsentActivity.getSelectedLanguage(consentActivity));
                    GetCustomerConsentActivity activity = GetCustomerConsentActivity.getSelfPage(consentActivity);
                    GetCustomerConsentActivity.getConsentRecyclerView(consentActivity).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    GetCustomerConsentActivity.getConsentRecyclerView(consentActivity).setAdapter(consentAdapter);
                  }
                }
                return;
              }
            } else {
              GetCustomerConsentActivity.showError(consentActivity, "Unable to process, please try again later", "DB025");
            }

          }

        }
      } else {
        GetCustomerConsentActivity.showError(consentActivity,  response2.getResult().getApiStatusMessage(),  response2.getResult().getApiStatus());
      }
    }
    catch (Exception exception)
    {
      // This catches any exception from the steps above, such as a null body, malformed JSON or
      // missing keys, and shows it with the prefix "Unknown Error - " and code DB011.
      GetCustomerConsentActivity.showError(consentActivity, StringBuilderUtils.newBuilder("Unknown Error - ").append(exception.getMessage()).toString(), "DB011");
    }
  }
  
  @Override
  public final void onFailure(Call<GetCustomerConsentModule> call, Throwable throwable)
  {
    GetCustomerConsentActivity activity = consentActivity;
    String errorMessage = StringBuilderUtils.newBuilder("Unknown Error - ").append(throwable.getMessage()).toString();
    int requestCount = GetCustomerConsentActivity.RequestCount;
    // A transport failure closes the activity instead of showing an inline error, reporting the
    // throwable's message with code DB011.
    activity.finishWithStatus("error", errorMessage, "DB011");
  }
  
  @Override
  public final void ontokenexpired(Response<GetCustomerConsentModule> response, String message)
  {
    // Only a 401 whose message equals "Token expired", ignoring case, triggers a resend. Any other
    // combination is ignored here.
    if ((response.code() == 401) && (message.equalsIgnoreCase("Token expired")))
    {
      // A Retrofit Call can run only once, so a clone is enqueued, and this callback handles its
      // response while the activity stays open.
      service.clone().enqueue(this);
      GetCustomerConsentActivity.getLoader(consentActivity).hideProgress();
    }
  }
  
  @Override
  public final void onError(String key, String message)
  {
    GetCustomerConsentActivity activity = consentActivity;
    // The key is not used; only the message is passed on, prefixed, with the same DB011 status as
    // onFailure.
    String errorMessage = StringConcatUtils.concat("Unknown Error - ", message);
    int requestCount = GetCustomerConsentActivity.RequestCount;
    activity.finishWithStatus("error", errorMessage, "DB011");
  }
}
