/*
 * Silent variant of the consent reply handler. It stores six values from a successful reply on
 * ETBCustomerConsentActivity and otherwise does nothing: no dialog, no loader change, no report.
 * The values go to setters under different names: hashKey to setMpinSalt, yppRefNum to
 * setYppRequestNumber, certificate to setEncryptionKey, expiryDate to setTokenExpiry, msKey to
 * setPinEncryptionKey and msLocalTime to setSessionExpiry.
 */
package com.ui.consent;

import android.os.Build.VERSION_CODES;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.melvebex.ETBCustomerConsentActivity;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class ConsentCallback implements ServiceCallBack<GetAadhaarConsentModule> {
    public final ETBCustomerConsentActivity activity;

    public ConsentCallback(ETBCustomerConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    @RequiresApi(api = VERSION_CODES.LOLLIPOP_MR1)
    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
        try {
            // Parsed only as a check; a body that cannot be converted throws into the empty catch.
            new JSONObject(new Gson().toJson(response.body()));
            GetAadhaarConsentModule module = response.body();
            // The condition short-circuits left to right. A non-"00" status stops at the first
            // test, and each null test precedes the matching equals call.
            if (!module.getResult().getApi_status().equals("00")
                    || module.getResult().getCertificate() == null
                    || module.getResult().getExpiryDate() == null
                    || module.getResult().getYppRefNum() == null
                    || module.getResult().getHashKey() == null
                    || module.getResult().getMsKey() == null
                    || module.getResult().getMsLocalTime() == null
                    || module.getResult().getCertificate().equals("")
                    || module.getResult().getExpiryDate().equals("")
                    || module.getResult().getYppRefNum().equals("")
                    || module.getResult().getHashKey().equals("")
                    || module.getResult().getMsKey().equals("")
                    || module.getResult().getMsLocalTime().equals("")) {
                // Nothing is stored and the caller gets no signal, so values set earlier stay in
                // place.
                return;
            }
            // Either all six setters run or none does, unless one of them throws partway through.
            ETBCustomerConsentActivity.setMpinSalt(this.activity, module.getResult().getHashKey());
            ETBCustomerConsentActivity.setYppRequestNumber(this.activity, module.getResult().getYppRefNum());
            ETBCustomerConsentActivity.setEncryptionKey(this.activity, module.getResult().getCertificate());
            ETBCustomerConsentActivity.setTokenExpiry(this.activity, module.getResult().getExpiryDate());
            ETBCustomerConsentActivity.setPinEncryptionKey(this.activity, module.getResult().getMsKey());
            ETBCustomerConsentActivity.setSessionExpiry(this.activity, module.getResult().getMsLocalTime());
        } catch (Exception ignored) {
        }
    }

    /**
     * All three failure callbacks are empty, so network errors, token expiry and service errors
     * are ignored.
     */
    @Override
    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
    }

    @Override
    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String errorMessage) {
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
    }
}
