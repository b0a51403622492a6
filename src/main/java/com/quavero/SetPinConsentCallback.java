/*
 * Handles the Aadhaar consent reply for the set-PIN sheet by copying key, certificate, timing and
 * hash values onto its public fields. The customer id is passed to
 * BottomSheetSetPin.setSessionToken. Copying happens only for status "00" with eight values that
 * are all non-null and non-empty. Any other reply, and any failure, token expiry, service error or
 * exception, changes nothing and shows nothing.
 */
package com.quavero;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.melvebex.Fragment.BottomSheetSetPin;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class SetPinConsentCallback implements ServiceCallBack<GetAadhaarConsentModule> {
    public final BottomSheetSetPin sheet;

    public SetPinConsentCallback(BottomSheetSetPin sheet) {
        this.sheet = sheet;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public final void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
        try {
            String responseString = new Gson().toJson(response.body());
            // Only a parse failure matters here: a body that does not serialize to a JSON object
            // throws into the catch.
            new JSONObject(responseString);
            GetAadhaarConsentModule body = response.body();
            // The eight checked values are certificate, expiry date, Uidia key and local time, ms
            // key and local time, hash key and customer id; every null test comes before the
            // equals tests, so no null reaches equals.
            if (!body.getResult().getApi_status().equals("00")
                    || body.getResult().getCertificate() == null
                    || body.getResult().getExpiryDate() == null
                    || body.getResult().getUidiaKey() == null
                    || body.getResult().getCustomerId() == null
                    || body.getResult().getUidiaLocalTime() == null
                    || body.getResult().getMsKey() == null
                    || body.getResult().getMsLocalTime() == null
                    || body.getResult().getHashKey() == null
                    || body.getResult().getCertificate().equals("")
                    || body.getResult().getExpiryDate().equals("")
                    || body.getResult().getUidiaKey().equals("")
                    || body.getResult().getUidiaLocalTime().equals("")
                    || body.getResult().getMsKey().equals("")
                    || body.getResult().getMsLocalTime().equals("")
                    || body.getResult().getHashKey().equals("")
                    || body.getResult().getCustomerId().equals("")) {
                return;
            }
            // The YPP reference is not among the checked values, so it is copied as received and
            // may be null or empty here.
            sheet.yppRefNum = body.getResult().getYppRefNum();
            sheet.certificate = body.getResult().getCertificate();
            sheet.expiryDate = body.getResult().getExpiryDate();
            sheet.msKey = body.getResult().getMsKey();
            sheet.msLocalTime = body.getResult().getMsLocalTime();
            sheet.uidaiKey = body.getResult().getUidiaKey();
            sheet.uidaiLocalTime = body.getResult().getUidiaLocalTime();
            sheet.hashKey = body.getResult().getHashKey();
            // The customer id goes through the static setter, not a field, after all the other
            // fields are set.
            BottomSheetSetPin.setSessionToken(sheet, body.getResult().getCustomerId());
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
