/*
 * Handles the Aadhaar consent service reply for the ETB consent activity by copying six key and
 * session values onto it through its static setters. The values are stored only when the status is
 * "00" and all six are non-null and non-empty. Any other reply stores nothing and shows nothing to
 * the user. Failures, token expiry, service errors and exceptions are all handled silently, so the
 * values the activity held before stay in place.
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

public final class ETBConsentCallback implements ServiceCallBack<GetAadhaarConsentModule> {
    public final ETBCustomerConsentActivity activity;

    public ETBConsentCallback(ETBCustomerConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public final void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
        try {
            String responseString = new Gson().toJson(response.body());
            // The parsed object is not kept; a body that does not serialize to a JSON object
            // throws here and lands in the catch.
            new JSONObject(responseString);
            GetAadhaarConsentModule body = response.body();
            // A status other than "00", or any null or empty value, returns before the setters, so
            // a rejected reply stores none of the six values.
            if (!body.getResult().getApi_status().equals("00")
                    || body.getResult().getCertificate() == null
                    || body.getResult().getExpiryDate() == null
                    || body.getResult().getYppRefNum() == null
                    || body.getResult().getHashKey() == null
                    || body.getResult().getMsKey() == null
                    || body.getResult().getMsLocalTime() == null
                    || body.getResult().getCertificate().equals("")
                    || body.getResult().getExpiryDate().equals("")
                    || body.getResult().getYppRefNum().equals("")
                    || body.getResult().getHashKey().equals("")
                    || body.getResult().getMsKey().equals("")
                    || body.getResult().getMsLocalTime().equals("")) {
                return;
            }
            // Mapping: hash key becomes the MPIN salt, certificate the encryption key, expiry date
            // the token expiry, ms key the PIN encryption key, and ms local time the session
            // expiry.
            ETBCustomerConsentActivity.setMpinSalt(activity, body.getResult().getHashKey());
            ETBCustomerConsentActivity.setYppRequestNumber(activity, body.getResult().getYppRefNum());
            ETBCustomerConsentActivity.setEncryptionKey(activity, body.getResult().getCertificate());
            ETBCustomerConsentActivity.setTokenExpiry(activity, body.getResult().getExpiryDate());
            ETBCustomerConsentActivity.setPinEncryptionKey(activity, body.getResult().getMsKey());
            ETBCustomerConsentActivity.setSessionExpiry(activity, body.getResult().getMsLocalTime());
        } catch (Exception e) {
        }
    }

    @Override
    public final void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
    }

    @Override
    public final void ontokenexpired(Response<GetAadhaarConsentModule> response, String string) {
    }

    @Override
    public final void onError(String string, String string2) {
    }
}
