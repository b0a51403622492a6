/*
 * Handles the reply to a consent request for an ETBCustomerConsentActivity screen. It checks the
 * result's status and required fields, then stores the returned key, random value, customer id and
 * id key on the activity. It then parses the consent token into consent entries for the screen's
 * language and puts them in the activity's consent list, which feeds an SDKETBConsentAdapter on
 * the activity's RecyclerView. After that, loadBankAccounts and fetchHashKey are called in that
 * order. Rejected replies and exceptions are reported through showError, mostly with DB011, while
 * transport failures, token expiry and errors go to the activity's returnError.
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
 * Keeps no state beyond the activity: reads and writes go through static accessors on
 * ETBCustomerConsentActivity that take the activity as an argument, plus the activity's
 * returnError and loader members on the failure paths.
 */
public final class AadhaarConsentCallback implements ServiceCallBack<GetAadhaarConsentModule>{

    /**
     * The screen this callback reports into; it is set once in the constructor, so one instance
     * serves one activity.
     */
    public final ETBCustomerConsentActivity consentActivity;

    public AadhaarConsentCallback(ETBCustomerConsentActivity etbCustomerConsentActivity){
        consentActivity = etbCustomerConsentActivity;
    }

    /**
     * Checks run in a fixed order: status, result present, consent token non-blank, key non-blank,
     * then customer id and id key non-blank. The first check that fails shows its error and
     * nothing after it runs. For example, a reply with status "00" and a blank key stores nothing
     * and ends in the DB011 branch paired with the key check.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    @Override
    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
        try{

            // The progress indicator is hidden before any check, so every path below, success or
            // error, starts with it already hidden.
            ETBCustomerConsentActivity.getLoader(consentActivity).hideProgress();
            String jsonString = new Gson().toJson(response.body());
            JSONObject jsonObject = new JSONObject(jsonString);

            // A null result passes this test, then fails the next one and ends with DB011.
            // Otherwise only status "00" goes on, and any other status is shown with the server's
            // own message and status code instead of DB011.
            if (response.body().getResult() == null || response.body().getResult().getApi_status().equals("00")) {
                if(response.body().getResult() != null && !response.body().getResult().equals("")) {

                    if(response.body().getResult().getCustomerConsentToken() != null && !response.body().getResult().getCustomerConsentToken().equals("")) {
                        if(response.body().getResult().getKey() != null && !response.body().getResult().getKey().equals("")) {
                            // A missing or blank customer id or id key ends the call here with
                            // DB011.
                            if (response.body().getResult().getCustId() == null || response.body().getResult().getCustId().equals("")) {
                                ETBCustomerConsentActivity.showError(consentActivity, "UnKnown Error - Unable to process, please try again later","DB011");
                                return;
                            }
                            if (response.body().getResult().getCustIdKey() == null || response.body().getResult().getCustIdKey().equals("")) {
                                ETBCustomerConsentActivity.showError(consentActivity, "UnKnown Error - Unable to process, please try again later","DB011");
                                return;
                            }

                            // These four values are stored before the consent token is parsed, so
                            // a parse failure further down still leaves them set on the activity
                            // while an error is shown. The random value is stored without a blank
                            // check.
                            ETBCustomerConsentActivity.setAesKeyBase64(consentActivity, response.body().getResult().getKey());
                            ETBCustomerConsentActivity.setAesIvBase64(consentActivity, response.body().getResult().getRandom());
                            ETBCustomerConsentActivity.setCustomerId(consentActivity, response.body().getResult().getCustId());
                            ETBCustomerConsentActivity.setCustIdKey(consentActivity, response.body().getResult().getCustIdKey());
                            // The list is replaced with a new empty one before filling, so entries
                            // from an earlier reply are not carried over and the size checks below
                            // count only this reply's matches.
                            ETBCustomerConsentActivity.setConsentList(consentActivity, new ArrayList<>());

                            // The consent token is itself JSON text; a token that is not a JSON
                            // object throws here and ends in the catch with DB011 and the parser's
                            // message.
                            JSONObject jobj = new JSONObject(response.body().getResult().getCustomerConsentToken() );
                            if (jobj.has("etbConsentText")){
                                if(jobj.getString("etbConsentText") !=null && !jobj.getString("etbConsentText").equals("")) {
                                    // The field holds the array as text and is parsed a second
                                    // time here. An empty array ends with DB011.
                                    JSONArray arrayObj = new JSONArray(jobj.getString("etbConsentText"));
                                    if (arrayObj.length() > 0) {
                                        for (int i = 0; i < arrayObj.length(); i++) {
                                            // Each element is turned back into text and parsed as
                                            // an object, which accepts both nested objects and
                                            // elements stored as JSON strings. getString throws
                                            // when a matched entry lacks isCheckboxRequired,
                                            // consentTitle or consentText, which aborts the whole
                                            // reply through the catch.
                                            JSONObject mainjobj = new JSONObject(String.valueOf(arrayObj.get(i)));
                                            if (mainjobj.has("languageCode")) {
                                                // The match ignores case, so a screen language of
                                                // "eng" matches an entry marked "ENG". Entries
                                                // without a languageCode are skipped.
                                                if (ETBCustomerConsentActivity.getLanguage(consentActivity).equalsIgnoreCase(mainjobj.getString("languageCode"))) {

                                                    if(ETBCustomerConsentActivity.getLanguage(consentActivity).equals("ENG")){
                                                        ETBCustomerConsentActivity.noOp(consentActivity);
                                                    }

                                                    CustomerConsentList consentList = new CustomerConsentList();
                                                    consentList.setIsCheckboxRequired(mainjobj.getString("isCheckboxRequired"));
                                                    // enableMpinOnly is called once for each matched
                                                    // entry whose isCheckboxRequired is "true" in any
                                                    // case.
                                                    if(mainjobj.getString("isCheckboxRequired").equalsIgnoreCase("true")){
                                                        ETBCustomerConsentActivity.enableMpinOnly(consentActivity);
                                                    }
                                                    consentList.setLanguageCode(mainjobj.getString("languageCode"));
                                                    consentList.setConsentTitle(mainjobj.getString("consentTitle"));
                                                    consentList.setConsentText(mainjobj.getString("consentText"));
                                                    // Entries added in this first pass are not given
                                                    // setIschecked(false), so they keep whatever checked
                                                    // state a new CustomerConsentList starts with.
                                                    ETBCustomerConsentActivity.getConsentList(consentActivity).add(consentList);
                                                }
                                            }
                                        }

                                        // Fallback when nothing matched. If the language is not
                                        // exactly "ENG", resetLanguage is called and the array is
                                        // scanned again against the language read afterwards. For
                                        // example, with language "MAR" and only "ENG" entries, the
                                        // first pass adds nothing and this pass adds whatever
                                        // matches the reset language. With language "ENG" and no
                                        // match, there is no retry and the list stays empty.
                                        if ((ETBCustomerConsentActivity.getConsentList(consentActivity).size() == 0) && !ETBCustomerConsentActivity.getLanguage(consentActivity).equals("ENG")) {

                                            ETBCustomerConsentActivity.resetLanguage(consentActivity);

                                            for (int i = 0; i < arrayObj.length(); i++) {
                                                JSONObject mainjobj = new JSONObject(String.valueOf(arrayObj.get(i)));
                                                if (mainjobj.has("languageCode")) {
                                                    // The language is read again for each element after
                                                    // resetLanguage, rather than reusing the value used
                                                    // in the first pass.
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


                                        // loadBankAccounts runs even when the list is empty, so
                                        // the screen carries on with no consent rows instead of
                                        // showing an error.
                                        ETBCustomerConsentActivity.loadBankAccounts(consentActivity);

                                        // isMpinOnly is read after both passes, which call
                                        // enableMpinOnly for matched entries requiring a checkbox;
                                        // the active tint is applied only when it returns false.
                                        if(!ETBCustomerConsentActivity.isMpinOnly(consentActivity)) {
                                            ETBCustomerConsentActivity.getProceedButton(consentActivity).setBackgroundTintList(
                                                    consentActivity.getResources().getColorStateList(R.color.tpt_btn_active_color));
                                        }

                                        // The adapter and layout manager are attached only when at
                                        // least one entry matched; otherwise the RecyclerView is
                                        // left untouched.
                                        if (ETBCustomerConsentActivity.getConsentList(consentActivity).size() > 0) {

                                            ArrayList<CustomerConsentList> consentArrayList = ETBCustomerConsentActivity.getConsentList(consentActivity);

                                            SDKETBConsentAdapter consentAdapter = new SDKETBConsentAdapter(consentArrayList, ETBCustomerConsentActivity.getSelf(consentActivity), consentActivity, ETBCustomerConsentActivity.getLanguage(consentActivity));

                                            ETBCustomerConsentActivity.getConsentRecyclerView(consentActivity).setLayoutManager(new LinearLayoutManager(ETBCustomerConsentActivity.getSelf(consentActivity), LinearLayoutManager.VERTICAL, false));
                                            ETBCustomerConsentActivity.getConsentRecyclerView(consentActivity).setAdapter(consentAdapter);
                                            ETBCustomerConsentActivity.getConsentRecyclerView(consentActivity).setNestedScrollingEnabled(false);
                                        }

                                        // fetchHashKey is the final step of the success path and
                                        // runs after the bank accounts and the adapter are set up.
                                        // The return keeps control out of the error branches.
                                        ETBCustomerConsentActivity.fetchHashKey(consentActivity);

                                        return;
                                    } else {
                                        ETBCustomerConsentActivity.showError(consentActivity, "UnKnown Error - Unable to process, please try again later","DB011");
                                    }
                                } else {
                                    // Reached when etbConsentText is an empty string.
                                    ETBCustomerConsentActivity.showError(consentActivity, "UnKnown Error - Unable to process, please try again later","DB011");
                                }
                            } else {
                                // Reached when the token parsed but has no etbConsentText field.
                                ETBCustomerConsentActivity.showError(consentActivity, "UnKnown Error - Unable to process, please try again later","DB011");
                            }
                        } else {
                            // Reached when the key is null or blank; nothing has been stored on
                            // the activity yet.
                            ETBCustomerConsentActivity.showError(consentActivity, "UnKnown Error - Unable to process, please try again later","DB011");
                        }
                    } else {
                        // Reached when the consent token is null or blank.
                        ETBCustomerConsentActivity.showError(consentActivity, "UnKnown Error - Unable to process, please try again later","DB011");
                    }
                }else{
                    // Reached when the result is null, which the status check above lets through.
                    ETBCustomerConsentActivity.showError(consentActivity, "UnKnown Error - Unable to process, please try again later","DB011");
                }
            }else { ETBCustomerConsentActivity.showError(consentActivity, response.body().getResult().getApi_status_message(), response.body().getResult().getApi_status());}
        } catch (Exception e) {
            // Any exception, including JSON errors and a missing field in a matched entry, shows
            // DB011 with the exception's message. hideProgress is called again after the call at
            // the top of the try.
            ETBCustomerConsentActivity.showError(consentActivity, "Unknown Error - " + e.getMessage(),"DB011");
            ETBCustomerConsentActivity.getLoader(consentActivity).hideProgress();
        }
    }

    /**
     * A transport failure is reported through returnError rather than showError, with the
     * throwable's message and DB011. The loader is hidden through the activity's field directly.
     */
    @Override
    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable throwable) {
        consentActivity.returnError("error", ("Unknown Error - " + throwable.getMessage()),"DB011");
        consentActivity.loader.hideProgress();
    }

    /**
     * Token expiry is reported as DB011 with the given text. Unlike the other failure paths, the
     * loader is not hidden here and the call is not retried.
     */
    @Override
    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String t) {
        consentActivity.returnError("error", ("Unknown Error - " + t),"DB011");
    }

    /**
     * className is not used; only the message is reported, with DB011.
     */
    @Override
    public void onError(String className, String message) {
        consentActivity.returnError("error", ("Unknown Error - " + message),"DB011");
        consentActivity.loader.hideProgress();
    }

}
