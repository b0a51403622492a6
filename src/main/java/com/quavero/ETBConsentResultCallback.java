/*
 * Handles the Aadhaar consent reply that gates PIN submission in the ETB consent activity. A "00"
 * status with all six key and session values present stores them and calls submitPin with the
 * reference given at construction. For DB036 the PIN can still be submitted with values the
 * activity already holds. Every other outcome shows an error, and cases where no reply arrives use
 * code DB011.
 */
package com.quavero;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.melvebex.ETBCustomerConsentActivity;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class ETBConsentResultCallback implements ServiceCallBack<GetAadhaarConsentModule> {
    /**
     * Passed unchanged to submitPin on both submit paths.
     */
    public final String reference;
    public final ETBCustomerConsentActivity activity;

    public ETBConsentResultCallback(ETBCustomerConsentActivity activity, String reference) {
        this.activity = activity;
        this.reference = reference;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public final void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
        try {
            // The loader is hidden before any checks, so every return below leaves it hidden
            // without calling it again.
            ETBCustomerConsentActivity.getLoader(activity).hideProgress();
            String responseString = new Gson().toJson(response.body());
            new JSONObject(responseString);
            GetAadhaarConsentModule body = response.body();
            if (body.getResult().getApi_status().equals("00")) {
                // The null and empty checks are split so that no null value reaches equals; both
                // failures report the generic message with code DB031.
                if (body.getResult().getCertificate() == null
                        || body.getResult().getExpiryDate() == null
                        || body.getResult().getHashKey() == null
                        || body.getResult().getYppRefNum() == null
                        || body.getResult().getMsKey() == null
                        || body.getResult().getMsLocalTime() == null) {
                    ETBCustomerConsentActivity.showError(activity, "Unable to complete ETB Customer Consent, please try again later", "DB031");
                    return;
                }
                if (body.getResult().getCertificate().equals("")
                        || body.getResult().getExpiryDate().equals("")
                        || body.getResult().getYppRefNum().equals("")
                        || body.getResult().getHashKey().equals("")
                        || body.getResult().getMsKey().equals("")
                        || body.getResult().getMsLocalTime().equals("")) {
                    ETBCustomerConsentActivity.showError(activity, "Unable to complete ETB Customer Consent, please try again later", "DB031");
                    return;
                }
                // All six values are stored, using the same mapping as ETBConsentCallback, before
                // submitPin runs.
                ETBCustomerConsentActivity.setMpinSalt(activity, body.getResult().getHashKey());
                ETBCustomerConsentActivity.setYppRequestNumber(activity, body.getResult().getYppRefNum());
                ETBCustomerConsentActivity.setEncryptionKey(activity, body.getResult().getCertificate());
                ETBCustomerConsentActivity.setTokenExpiry(activity, body.getResult().getExpiryDate());
                ETBCustomerConsentActivity.setPinEncryptionKey(activity, body.getResult().getMsKey());
                ETBCustomerConsentActivity.setSessionExpiry(activity, body.getResult().getMsLocalTime());
                ETBCustomerConsentActivity.submitPin(activity, reference);
                return;
            }
            // DB037 is reported with the generic DB031 message and code, not the server's own
            // text.
            if (body.getResult().getApi_status().equals("DB037")) {
                ETBCustomerConsentActivity.showError(activity, "Unable to complete ETB Customer Consent, please try again later", "DB031");
            } else if (body.getResult().getApi_status().equals("DB036")) {
                // For DB036 the PIN is submitted if the salt, encryption key, token expiry and YPP
                // number read back non-empty; the PIN encryption key and session expiry are not
                // checked. Otherwise the server's message and status are shown.
                if (!ETBCustomerConsentActivity.getMpinSalt(activity).equals("")
                        && !ETBCustomerConsentActivity.getEncryptionKey(activity).equals("")
                        && !ETBCustomerConsentActivity.getTokenExpiry(activity).equals("")
                        && !ETBCustomerConsentActivity.getYppRequestNumber(activity).equals("")) {
                    ETBCustomerConsentActivity.submitPin(activity, reference);
                    return;
                }
                ETBCustomerConsentActivity.showError(activity, body.getResult().getApi_status_message(), body.getResult().getApi_status());
            } else {
                // Any other status shows the server's message, with the status as the code.
                ETBCustomerConsentActivity.showError(activity, body.getResult().getApi_status_message(), body.getResult().getApi_status());
            }
        } catch (Exception e) {
            // An exception, including a reply that is not a JSON object, shows "Unknown Error - "
            // plus its message under DB011; hideProgress is repeated in case the exception came
            // before the first call finished.
            ETBCustomerConsentActivity.showError(activity, StringBuilderUtils.newBuilder("Unknown Error - ").append(e.getMessage()).toString(), "DB011");
            ETBCustomerConsentActivity.getLoader(activity).hideProgress();
        }
    }

    @Override
    public final void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
        // A transport failure is reported through returnError with the throwable's message and
        // code DB011; the loader is then hidden through the activity's field.
        activity.returnError("error",
                StringBuilderUtils.newBuilder("Unknown Error - ").append(t.getMessage()).toString(),
                "DB011");
        activity.loader.hideProgress();
    }

    @Override
    public final void ontokenexpired(Response<GetAadhaarConsentModule> response, String msg) {
        // Token expiry is reported the same way, using the given message text.
        activity.returnError("error",
                StringConcatUtils.concat("Unknown Error - ", msg),
                "DB011");
        activity.loader.hideProgress();
    }

    @Override
    public final void onError(String string, String string2) {
        // Service errors are reported the same way; only the second string goes into the message
        // and the first is ignored.
        activity.returnError("error",
                StringConcatUtils.concat("Unknown Error - ", string2),
                "DB011");
        activity.loader.hideProgress();
    }
}
