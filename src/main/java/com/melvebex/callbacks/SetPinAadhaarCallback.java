/*
 * Handles the Aadhaar consent response for the set-PIN sheet. When the status is "00" and every
 * required value is present, it copies the certificate, expiry, MS and UIDAI keys with their local
 * times, the hash key, the reference number and the customer id into public fields of the sheet
 * given to the constructor. Every other outcome leaves the sheet unchanged.
 */
package com.melvebex.callbacks;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.melvebex.Fragment.BottomSheetSetPin;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * YPP SDK : Service Callback Class
 */

public class SetPinAadhaarCallback implements ServiceCallBack<GetAadhaarConsentModule>{
    /**
     * onResponse writes its results into this sheet, which is set once in the constructor.
     */
    public final BottomSheetSetPin pinSheet;

    public SetPinAadhaarCallback(BottomSheetSetPin bottomSheetSetPin) {

        pinSheet = bottomSheetSetPin;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
        // Any exception thrown below is caught and dropped, so the caller gets no signal that
        // copying did not happen.
        try {
            Gson gson = new Gson();
            String jsonInString = gson.toJson(response.body());
            // A null body serializes to "null", which this constructor cannot parse as an object.
            // The exception goes to the catch, and no fields are copied.
            new JSONObject(jsonInString);
            GetAadhaarConsentModule module = response.body();

            // A status other than "00" skips all copying. A null result or a null status throws,
            // and the catch swallows it.
            if (module.getResult().getApi_status().equals("00")) {
                // All eight values must be non-null and non-empty before any are copied. yppRefNum
                // is copied without this check, so it may be null.
                if (module.getResult().getCertificate() != null && module.getResult().getExpiryDate() != null
                        && module.getResult().getUidiaKey() != null && module.getResult().getCustomerId() != null
                        && module.getResult().getUidiaLocalTime() != null && module.getResult().getMsKey() != null
                        && module.getResult().getMsLocalTime() != null && module.getResult().getHashKey() != null)
                {
                    // The empty-string checks run only after the null checks pass, so equals is
                    // never called on a null.
                    if (!module.getResult().getCertificate().equals("") && !module.getResult().getExpiryDate().equals("")
                            && !module.getResult().getUidiaKey().equals("") && !module.getResult().getUidiaLocalTime().equals("")
                            && !module.getResult().getMsKey().equals("") && !module.getResult().getMsLocalTime().equals("")
                            && !module.getResult().getHashKey().equals("") && !module.getResult().getCustomerId().equals(""))
                    {
                        pinSheet.yppRefNum = module.getResult().getYppRefNum();
                        pinSheet.certificate = module.getResult().getCertificate();
                        pinSheet.expiryDate = module.getResult().getExpiryDate();
                        pinSheet.msKey = module.getResult().getMsKey();
                        pinSheet.msLocalTime = module.getResult().getMsLocalTime();
                        pinSheet.uidaiKey = module.getResult().getUidiaKey();
                        pinSheet.uidaiLocalTime = module.getResult().getUidiaLocalTime();
                        pinSheet.hashKey = module.getResult().getHashKey();
                        // The customer id is stored as the sheet's sessionToken.
                        pinSheet.sessionToken = module.getResult().getCustomerId();
                    }
                }
            }
        }
        catch (Exception ex) {

        }
    }

    /**
     * Failure, token expiry and error callbacks do nothing, and the sheet keeps its previous
     * values.
     */
    @Override
    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {


    }

    @Override
    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String body) {


    }

    @Override
    public void onError(String apiName, String error) {


    }
}
