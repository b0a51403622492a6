/*
 * Processes a consent reply for an ETBCustomerConsentActivity screen. It checks the status,
 * result, consent token, key, customer id and id key in turn, then saves the key, random value,
 * customer id and id key on the activity. It then builds the activity's consent list from the
 * etbConsentText array for the current language, retrying once after resetLanguage when nothing
 * matches and the language is not "ENG". Once the list is built, loadBankAccounts runs, the
 * proceed button may get the active tint, an SDKETBConsentAdapter is bound when entries exist, and
 * fetchHashKey is called last. Rejections and exceptions go to showError; transport failures,
 * token expiry and errors go to returnError.
 */
package com.melvebex;

import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melvebex.Adapter.SDKETBConsentAdapter;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.Modules.GetAadhaarConsentModule;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * All state lives on the activity: this class reaches it through static accessors on
 * ETBCustomerConsentActivity that take the activity as a parameter, and through returnError and
 * loader when a call fails.
 */
public final class AadhaarConsentCallbackV2 implements ServiceCallBack<GetAadhaarConsentModule>{

    /**
     * The activity every result and error is written to, fixed at construction.
     */
    public final ETBCustomerConsentActivity consentActivity;

    public AadhaarConsentCallbackV2(ETBCustomerConsentActivity etbCustomerConsentActivity){
        consentActivity = etbCustomerConsentActivity;
    }

    /**
     * Each guard is checked in order and the first failure stops the method with its error. For
     * example, a "00" reply whose consent token is blank never stores the key or ids and shows
     * DB011. A non-"00" status shows the server's message and status code instead.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    @Override
    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
        try{

            // Hiding the loader first means every outcome below, success or error, happens with
            // the indicator already gone.
            ETBCustomerConsentActivity.getLoader(consentActivity).hideProgress();
            String jsonString = new Gson().toJson(response.body());
            new JSONObject(jsonString);

            // A null result slips past this test and is then rejected by the next one with DB011;
            // a present result must carry status "00" to continue.
            if (response.body().getResult() == null || response.body().getResult().getApi_status().equals("00")) {
                if(response.body().getResult() != null && !response.body().getResult().equals("")) {

                    if(response.body().getResult().getCustomerConsentToken() != null && !response.body().getResult().getCustomerConsentToken().equals("")) {
                        if(response.body().getResult().getKey() != null && !response.body().getResult().getKey().equals("")) {
                            // If either the customer id or the id key is blank, the method returns
                            // with DB011.
                            if (response.body().getResult().getCustId() == null || response.body().getResult().getCustId().equals("")) {
                                ETBCustomerConsentActivity.showError(consentActivity, "UnKnown Error - Unable to process, please try again later","DB011");
                                return;
                            }
                            if (response.body().getResult().getCustIdKey() == null || response.body().getResult().getCustIdKey().equals("")) {
                                ETBCustomerConsentActivity.showError(consentActivity, "UnKnown Error - Unable to process, please try again later","DB011");
                                return;
                            }

                            // The values are saved before the token is parsed, so if parsing below
                            // throws, the activity keeps them while the error is shown. The random
                            // value is saved without any blank check.
                            ETBCustomerConsentActivity.setAesKeyBase64(consentActivity, response.body().getResult().getKey());
                            ETBCustomerConsentActivity.setAesIvBase64(consentActivity, response.body().getResult().getRandom());
                            ETBCustomerConsentActivity.setCustomerId(consentActivity, response.body().getResult().getCustId());
                            ETBCustomerConsentActivity.setCustIdKey(consentActivity, response.body().getResult().getCustIdKey());
                            // A new empty list replaces the previous one, so a second reply does
                            // not append to the first reply's entries, and the size tests below
                            // see only current matches.
                            ETBCustomerConsentActivity.setConsentList(consentActivity, new ArrayList<>());

                            // The token must be JSON object text; anything else throws and is
                            // reported through the catch as DB011.
                            JSONObject jobj = new JSONObject(response.body().getResult().getCustomerConsentToken() );
                            if (jobj.has("etbConsentText")){
                                if(jobj.getString("etbConsentText") !=null && !jobj.getString("etbConsentText").equals("")) {
                                    // The array arrives as text and needs its own parse. A
                                    // zero-length array ends with DB011.
                                    JSONArray arrayObj = new JSONArray(jobj.getString("etbConsentText"));
                                    if (arrayObj.length() > 0) {
                                        for (int i = 0; i < arrayObj.length(); i++) {
                                            // Converting each element to text and back lets both
                                            // object elements and string elements holding JSON be
                                            // read. A matched entry lacking isCheckboxRequired,
                                            // consentTitle or consentText makes getString throw,
                                            // so the whole reply fails in the catch.
                                            JSONObject mainjobj = new JSONObject(String.valueOf(arrayObj.get(i)));
                                            if (mainjobj.has("languageCode")) {
                                                // Comparison ignores case, so "eng" on the screen
                                                // matches "ENG" in the data; elements with no
                                                // languageCode are passed over.
                                                if (ETBCustomerConsentActivity.getLanguage(consentActivity).equalsIgnoreCase(mainjobj.getString("languageCode"))) {

                                                    CustomerConsentList consentList = new CustomerConsentList();
                                                    consentList.setIsCheckboxRequired(mainjobj.getString("isCheckboxRequired"));
                                                    // Every matched entry with isCheckboxRequired
                                                    // "true", in any case, triggers enableMpinOnly.
                                                    if(mainjobj.getString("isCheckboxRequired").equalsIgnoreCase("true")){
                                                        ETBCustomerConsentActivity.enableMpinOnly(consentActivity);
                                                    }
                                                    consentList.setLanguageCode(mainjobj.getString("languageCode"));
                                                    consentList.setConsentTitle(mainjobj.getString("consentTitle"));
                                                    consentList.setConsentText(mainjobj.getString("consentText"));
                                                    // First-pass entries are added without
                                                    // setIschecked(false) and keep the default state of
                                                    // a new CustomerConsentList.
                                                    ETBCustomerConsentActivity.getConsentList(consentActivity).add(consentList);
                                                }
                                            }
                                        }

                                        // If no entry matched and the language is anything but
                                        // exactly "ENG", resetLanguage runs and the array is
                                        // scanned a second time. For example, language "GUJ" with
                                        // only "ENG" entries yields nothing at first, then this
                                        // pass adds the entries matching the reset language. An
                                        // "ENG" screen with no match gets no second pass and an
                                        // empty list.
                                        if ((ETBCustomerConsentActivity.getConsentList(consentActivity).size() == 0) && !ETBCustomerConsentActivity.getLanguage(consentActivity).equals("ENG")) {

                                            ETBCustomerConsentActivity.resetLanguage(consentActivity);

                                            for (int i = 0; i < arrayObj.length(); i++) {
                                                JSONObject mainjobj = new JSONObject(String.valueOf(arrayObj.get(i)));
                                                if (mainjobj.has("languageCode")) {
                                                    // The language is read fresh on each element, after
                                                    // resetLanguage, instead of using the first pass's
                                                    // value.
                                                    if (ETBCustomerConsentActivity.getLanguage(consentActivity).equalsIgnoreCase(mainjobj.getString("languageCode"))) {
                                                        CustomerConsentList consentList = new CustomerConsentList();
                                                        consentList.setIsCheckboxRequired(mainjobj.getString("isCheckboxRequired"));
                                                        if(mainjobj.getString("isCheckboxRequired").equalsIgnoreCase("true")){
                                                            ETBCustomerConsentActivity.enableMpinOnly(consentActivity);
                                                        }
                                                        consentList.setLanguageCode(mainjobj.getString("languageCode"));
                                                        consentList.setConsentTitle(mainjobj.getString("consentTitle"));
                                                        consentList.setConsentText(mainjobj.getString("consentText"));
                                                        consentList.setIschecked(false);
                                                        ETBCustomerConsentActivity.getConsentList(consentActivity).add(consentList);
                                                    }
                                                }
                                            }
                                        }


                                        // This runs whether or not any entry matched, so an empty
                                        // list does not stop the flow or show an error.
                                        ETBCustomerConsentActivity.loadBankAccounts(consentActivity);

                                        // isMpinOnly is read after both passes have had the chance
                                        // to call enableMpinOnly; the tint is applied only when it
                                        // returns false.
                                        if(!ETBCustomerConsentActivity.isMpinOnly(consentActivity)) {
                                            ETBCustomerConsentActivity.getProceedButton(consentActivity).setBackgroundTintList(
                                                    consentActivity.getResources().getColorStateList(R.color.tpt_btn_active_color));
                                        }

                                        // Without at least one entry, no adapter or layout manager
                                        // is set and the RecyclerView keeps its state.
                                        if (ETBCustomerConsentActivity.getConsentList(consentActivity).size() > 0) {

                                            ArrayList<CustomerConsentList> consentArrayList = ETBCustomerConsentActivity.getConsentList(consentActivity);

                                            SDKETBConsentAdapter consentAdapter = new SDKETBConsentAdapter(consentArrayList, ETBCustomerConsentActivity.getSelf(consentActivity), consentActivity, ETBCustomerConsentActivity.getLanguage(consentActivity));

                                            ETBCustomerConsentActivity.getConsentRecyclerView(consentActivity).setLayoutManager(new LinearLayoutManager(ETBCustomerConsentActivity.getSelf(consentActivity), LinearLayoutManager.VERTICAL, false));
                                            ETBCustomerConsentActivity.getConsentRecyclerView(consentActivity).setAdapter(consentAdapter);
                                            ETBCustomerConsentActivity.getConsentRecyclerView(consentActivity).setNestedScrollingEnabled(false);
                                        }

                                        // Last call on the success path, made after the accounts
                                        // and the list are in place. The return that follows skips
                                        // every error branch.
                                        ETBCustomerConsentActivity.fetchHashKey(consentActivity);

                                        return;
                                    } else {
                                        ETBCustomerConsentActivity.showError(consentActivity, "UnKnown Error - Unable to process, please try again later","DB011");
                                    }
                                } else {
                                    // An empty etbConsentText string leads here.
                                    ETBCustomerConsentActivity.showError(consentActivity, "UnKnown Error - Unable to process, please try again later","DB011");
                                }
                            } else {
                                // The token has no etbConsentText field.
                                ETBCustomerConsentActivity.showError(consentActivity, "UnKnown Error - Unable to process, please try again later","DB011");
                            }
                        } else {
                            // The key was null or blank, so nothing was saved to the activity.
                            ETBCustomerConsentActivity.showError(consentActivity, "UnKnown Error - Unable to process, please try again later","DB011");
                        }
                    } else {
                        // The consent token was null or blank.
                        ETBCustomerConsentActivity.showError(consentActivity, "UnKnown Error - Unable to process, please try again later","DB011");
                    }
                }else{
                    // The result was null.
                    ETBCustomerConsentActivity.showError(consentActivity, "UnKnown Error - Unable to process, please try again later","DB011");
                }
            }else { ETBCustomerConsentActivity.showError(consentActivity, response.body().getResult().getApi_status_message(), response.body().getResult().getApi_status());}
        } catch (Exception e) {
            // JSON failures and any other exception are shown as DB011 with the exception's
            // message, and the loader is hidden a second time.
            ETBCustomerConsentActivity.showError(consentActivity, "Unknown Error - " + e.getMessage(),"DB011");
            ETBCustomerConsentActivity.getLoader(consentActivity).hideProgress();
        }
    }

    /**
     * Network-level failures go to returnError with DB011 and the throwable's message, and the
     * loader is hidden through the activity's field.
     */
    @Override
    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable throwable) {
        consentActivity.returnError("error", ("Unknown Error - " + throwable.getMessage()),"DB011");
        consentActivity.loader.hideProgress();
    }

    /**
     * Reports the given text as DB011. No retry is made and the loader is not hidden here.
     */
    @Override
    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String t) {
        consentActivity.returnError("error", ("Unknown Error - " + t),"DB011");
    }

    /**
     * Only the message is reported; className is ignored.
     */
    @Override
    public void onError(String className, String message) {
        consentActivity.returnError("error", ("Unknown Error - " + message),"DB011");
        consentActivity.loader.hideProgress();
    }

}
