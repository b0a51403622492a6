/*
 * Handles the reply to a consent service call made from ETBCustomerConsentActivity and turns it
 * into either continuing the consent flow or showing an error. On status "00" all six result
 * values must be present and non-empty; they are then stored on the activity through its static
 * setters, and proceedWithConsent runs with the message. Status "DB037" and incomplete "00" data
 * show a fixed error. Status "DB036" continues only when values saved earlier are present. Any
 * other status shows the server's own message and code. The three failure callbacks each show a
 * DB011 error dialog and hide the progress loader.
 */
package com.ui.consent;

import android.os.Build.VERSION_CODES;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.melvebex.ETBCustomerConsentActivity;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.interfaces.ServiceCallBack;

import java.util.Arrays;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class ConsentResponseCallback implements ServiceCallBack<GetAadhaarConsentModule> {
    /**
     * Passed unchanged to proceedWithConsent on both success paths.
     */
    public final String message;
    public final ETBCustomerConsentActivity activity;

    public ConsentResponseCallback(ETBCustomerConsentActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    @RequiresApi(api = VERSION_CODES.LOLLIPOP_MR1)
    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
        GetAadhaarConsentModule module;
        try {
            // The loader is hidden before any check, so every branch below leaves it hidden
            // without doing so itself.
            ETBCustomerConsentActivity.getProgressLoader(this.activity).hideProgress();
            // The parsed object is discarded, so this line only serves as a check that the body
            // can be serialised and parsed. Any failure here, and a null body or null result in
            // the lines below, ends in the catch block.
            new JSONObject(new Gson().toJson(response.body()));
            module = response.body();
            // A null status throws and is reported through the catch block rather than treated as
            // an error status.
            if (module.getResult().getApi_status().equals("00")) {
                // The null checks must come before the empty-string checks, since calling equals
                // on a null value would throw.
                if (module.getResult().getCertificate() == null
                        || module.getResult().getExpiryDate() == null
                        || module.getResult().getHashKey() == null
                        || module.getResult().getYppRefNum() == null
                        || module.getResult().getMsKey() == null
                        || module.getResult().getMsLocalTime() == null) {
                    // The user sees the fixed code DB031, not the status the server returned.
                    ETBCustomerConsentActivity.showConsentError(this.activity, "Unable to complete ETB Customer Consent, please try again later", "DB031");
                    return;
                } else if (module.getResult().getCertificate().equals("")
                        || module.getResult().getExpiryDate().equals("")
                        || module.getResult().getYppRefNum().equals("")
                        || module.getResult().getHashKey().equals("")
                        || module.getResult().getMsKey().equals("")
                        || module.getResult().getMsLocalTime().equals("")) {
                    // Same fixed message and code as the null case, so missing and empty values
                    // look the same to the user.
                    ETBCustomerConsentActivity.showConsentError(this.activity, "Unable to complete ETB Customer Consent, please try again later", "DB031");
                    return;
                } else {
                    // All six values are stored before proceedWithConsent is called.
                    ETBCustomerConsentActivity.setHashKey(this.activity, module.getResult().getHashKey());
                    ETBCustomerConsentActivity.setYppRefNum(this.activity, module.getResult().getYppRefNum());
                    ETBCustomerConsentActivity.setCertificate(this.activity, module.getResult().getCertificate());
                    ETBCustomerConsentActivity.setExpiryDate(this.activity, module.getResult().getExpiryDate());
                    ETBCustomerConsentActivity.setMsKey(this.activity, module.getResult().getMsKey());
                    ETBCustomerConsentActivity.setMsLocalTime(this.activity, module.getResult().getMsLocalTime());
                    ETBCustomerConsentActivity.proceedWithConsent(this.activity, this.message);
                    return;
                }
            } else if (module.getResult().getApi_status().equals("DB037")) {
                // DB037 is handled exactly like an incomplete "00" reply.
                ETBCustomerConsentActivity.showConsentError(this.activity, "Unable to complete ETB Customer Consent, please try again later", "DB031");
                return;
            } else if (module.getResult().getApi_status().equals("DB036")) {
                // Proceed only when the values saved earlier are all present.
                if (ETBCustomerConsentActivity.getSavedHashKey(this.activity).equals("") || ETBCustomerConsentActivity.getSavedRefNum(this.activity).equals("") || ETBCustomerConsentActivity.getSavedCertificate(this.activity).equals("") || ETBCustomerConsentActivity.getSavedExpiryDate(this.activity).equals("")) {
                    // Only four saved values are checked here. Unlike DB037, the server's own
                    // message and status code are shown.
                    ETBCustomerConsentActivity.showConsentError(this.activity, module.getResult().getApi_status_message(), module.getResult().getApi_status());
                    return;
                } else {
                    // Continues using values saved earlier; nothing from this response is stored.
                    ETBCustomerConsentActivity.proceedWithConsent(this.activity, this.message);
                    return;
                }
            } else {
                // Any status other than "00", "DB036" or "DB037" reaches here.
                ETBCustomerConsentActivity.showConsentError(this.activity, module.getResult().getApi_status_message(), module.getResult().getApi_status());
                return;
            }
        } catch (Exception e) {
            // The report is the exception text with an "Unknown Error - " prefix, plus the whole
            // stack trace as one string. The loader is hidden again because the exception may have
            // been thrown before the call at the top of the try block completed.
            ETBCustomerConsentActivity.reportException(this.activity, ExceptionMessages.describe(e, StringBuilderHelper.fromText("Unknown Error - ")), Arrays.toString(e.getStackTrace()));
            ETBCustomerConsentActivity.getProgressLoader(this.activity).hideProgress();
            return;
        }
    }

    @Override
    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
        // Transport failures always use code DB011, whatever the cause. This reads the activity's
        // progressLoader field directly, while onResponse goes through the static
        // getProgressLoader.
        this.activity.showErrorDialog("error", StringBuilderHelper.fromText("Unknown Error - ").append(t.getMessage()).toString(), "DB011");
        this.activity.progressLoader.hideProgress();
    }

    @Override
    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String errorMessage) {
        // A token expiry is reported to the user in the same way as a generic error.
        this.activity.showErrorDialog("error", MessageFormatter.format("Unknown Error - ", errorMessage), "DB011");
        this.activity.progressLoader.hideProgress();
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        // The given errorCode is ignored; the dialog always shows DB011.
        this.activity.showErrorDialog("error", MessageFormatter.format("Unknown Error - ", errorMessage), "DB011");
        this.activity.progressLoader.hideProgress();
    }
}
