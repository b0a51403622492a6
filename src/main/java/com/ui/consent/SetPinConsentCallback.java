/*
 * Fills a BottomSheetSetPin with keys and times from a successful consent reply. The status must
 * be "00", and eight result values must be non-null and non-empty, before anything is copied. The
 * values then go straight into the sheet's public fields, and customerId goes to setSessionToken
 * last. Other statuses return silently, and exceptions are only logged. The three failure
 * callbacks do nothing.
 */
package com.ui.consent;

import android.os.Build.VERSION_CODES;
import android.util.Log;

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
    @RequiresApi(api = VERSION_CODES.LOLLIPOP_MR1)
    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
        try {
            // Serialised and parsed only as a check; a failure lands in the logging catch.
            new JSONObject(new Gson().toJson(response.body()));
            GetAadhaarConsentModule module = response.body();
            // Short-circuit order matters: status first, then every null test before any equals
            // call. yppRefNum is not among the values checked.
            if (!module.getResult().getApi_status().equals("00")
                    || module.getResult().getCertificate() == null
                    || module.getResult().getExpiryDate() == null
                    || module.getResult().getUidiaKey() == null
                    || module.getResult().getCustomerId() == null
                    || module.getResult().getUidiaLocalTime() == null
                    || module.getResult().getMsKey() == null
                    || module.getResult().getMsLocalTime() == null
                    || module.getResult().getHashKey() == null
                    || module.getResult().getCertificate().equals("")
                    || module.getResult().getExpiryDate().equals("")
                    || module.getResult().getUidiaKey().equals("")
                    || module.getResult().getUidiaLocalTime().equals("")
                    || module.getResult().getMsKey().equals("")
                    || module.getResult().getMsLocalTime().equals("")
                    || module.getResult().getHashKey().equals("")
                    || module.getResult().getCustomerId().equals("")) {
                // The sheet keeps whatever values it held before.
                return;
            }
            // yppRefNum is copied even when null or empty, since the check above skips it.
            this.sheet.yppRefNum = module.getResult().getYppRefNum();
            this.sheet.certificate = module.getResult().getCertificate();
            this.sheet.expiryDate = module.getResult().getExpiryDate();
            this.sheet.msKey = module.getResult().getMsKey();
            this.sheet.msLocalTime = module.getResult().getMsLocalTime();
            this.sheet.uidaiKey = module.getResult().getUidiaKey();
            this.sheet.uidaiLocalTime = module.getResult().getUidiaLocalTime();
            this.sheet.hashKey = module.getResult().getHashKey();
            // The session token is set only after all eight fields are assigned.
            BottomSheetSetPin.setSessionToken(this.sheet, module.getResult().getCustomerId());
        } catch (Exception e) {
            // An exception thrown during the assignments leaves the fields set before it in place.
            Log.e("SetPinConsentCallback", "Consent response could not be processed", e);
        }
    }

    /**
     * Network failure, token expiry and service errors are all ignored by this callback.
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
