/*
 * Copies the key material from a successful consent response into public fields of a
 * BottomSheetAuthentication, which keeps the reference passed to the constructor. Only onResponse
 * does work. It writes fields only when api_status is "00" and eight required result values are
 * all non-null and non-empty; otherwise the sheet is left as it was. The purpose already set on
 * the sheet decides which key and local time go into pinBlockKey and amount. The failure,
 * token-expiry and error callbacks are empty, so in those cases the sheet keeps its earlier
 * values.
 */
package com.melvebex.callbacks;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.melvebex.Fragment.BottomSheetAuthentication;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * YPP SDK : Service Callback Class
 */

public class AadhaarAuthCallback implements ServiceCallBack<GetAadhaarConsentModule>{
    public final BottomSheetAuthentication authentication;

    public AadhaarAuthCallback(BottomSheetAuthentication bottomSheetAuth) {

        authentication = bottomSheetAuth;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {

        // Any exception thrown while reading the response is caught below and ignored, so the
        // method just returns; fields assigned before the throw stay assigned.
        try {
            Gson gson = new Gson();
            String jsonInString = gson.toJson(response.body());
            // The parsed object is discarded. A null body becomes the text "null", which is not a
            // JSON object, so this throws and reaches the catch before the body is dereferenced.
            new JSONObject(jsonInString);
            GetAadhaarConsentModule module = response.body();

            // Any status other than "00" leaves the sheet untouched.
            if (module.getResult().getApi_status().equals("00")) {
                // All eight values must be present, and the next check requires them all
                // non-empty; if even one fails, none of them is copied.
                if (module.getResult().getCertificate() != null && module.getResult().getExpiryDate() != null
                        && module.getResult().getYppRefNum() != null && module.getResult().getHashKey() != null
                        && module.getResult().getMsKey() != null && module.getResult().getMsLocalTime() != null
                        && module.getResult().getCcKey() != null && module.getResult().getCcLocalTime() != null)
                {
                    if (!module.getResult().getCertificate().equals("") && !module.getResult().getExpiryDate().equals("")
                            && !module.getResult().getYppRefNum().equals("") && !module.getResult().getHashKey().equals("")
                            && !module.getResult().getMsKey().equals("") && !module.getResult().getMsLocalTime().equals("")
                            && !module.getResult().getCcKey().equals("") && !module.getResult().getCcLocalTime().equals(""))
                    {
                        // The expiry goes to accountNumber2, the MS key to pinBlockKey and the MS
                        // local time to amount.
                        authentication.hashKey = module.getResult().getHashKey();
                        authentication.yppRefNum = module.getResult().getYppRefNum();
                        authentication.certificate = module.getResult().getCertificate();
                        authentication.accountNumber2 = module.getResult().getExpiryDate();
                        authentication.pinBlockKey = module.getResult().getMsKey();
                        authentication.amount = module.getResult().getMsLocalTime();

                        // Credit card flows use the card key and local time instead
                        if (authentication.purpose.equals("FETCH_CC_DETAILS") ||
                                authentication.purpose.equals("SET_CC_CONTROLS") ||
                                authentication.purpose.equals("GENERATE_CC_PIN") ||
                                authentication.purpose.equals("BLOCK_CC") ||
                                authentication.purpose.equals("UNBLOCK_CC") ||
                                authentication.purpose.equals("HOTLIST_CC") ||
                                authentication.purpose.equals("CC_TXN_EMI_CONVERSION"))
                        {
                            // These overwrite the MS values assigned just above, so the MS
                            // assignments must stay first. Purposes outside this list keep the MS
                            // key and time.
                            authentication.pinBlockKey = module.getResult().getCcKey();
                            authentication.amount = module.getResult().getCcLocalTime();
                        }

                        // The customer id is copied without a null or empty check, unlike the
                        // eight values above.
                        authentication.sessionCustomerId = module.getResult().getCustomerId();
                        module.getResult().getCustomerIdKey();

                        // The two EMI values are copied only for the EMI conversion purpose and
                        // only when both are non-empty. Otherwise the sheet's earlier values stay.
                        if (authentication.purpose.equals("CC_TXN_EMI_CONVERSION") && module.getResult().getCcEmiMpinPubCert() != null &&
                                module.getResult().getCcEmiMpinLocalTime() != null &&
                                !module.getResult().getCcEmiMpinPubCert().equals("") &&
                                !module.getResult().getCcEmiMpinLocalTime().equals(""))
                        {
                            authentication.ccEmiMpinPubCert = module.getResult().getCcEmiMpinPubCert();
                            authentication.ccEmiMpinLocalTime = module.getResult().getCcEmiMpinLocalTime();
                        }
                    }
                }
            }
        }
        catch (Exception ex) {

        }
    }

    /**
     * The failure callbacks below do nothing, so the sheet gets no new values when the call fails.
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
