/*
 * Copies consent values from a service response into a BottomSheetAuthentication sheet and shows
 * nothing to the user. On a "00" status with all eight required result fields present and
 * non-empty, it stores the values through the sheet's static setters. The sheet's purpose decides
 * which key and time value become the pin block and amount, and an EMI-conversion purpose also
 * stores two extra values. The error, failure and token-expiry callbacks do nothing. Any exception
 * in onResponse is caught and dropped, so the sheet keeps what it held before, plus any values set
 * before the exception.
 */
package com.quavero;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.melvebex.Fragment.BottomSheetAuthentication;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class AadhaarConsentCallback implements ServiceCallBack<GetAadhaarConsentModule> {
    /**
     * Sheet written by onResponse; its purpose is read and its values are set through static
     * setters that take this instance.
     */
    public final BottomSheetAuthentication authentication;

    public AadhaarConsentCallback(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public void onError(String error, String message) {}

    @Override
    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable throwable) {}

    @Override
    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String message) {}

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    @Override
    public void onResponse(
        Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
        // A null body, a null result or a null purpose throws inside this try and is swallowed by
        // the catch, possibly after some setters have already run.
        try {
            new JSONObject(
                new Gson().toJson(response.body()));
            GetAadhaarConsentModule body = response.body();
            // Each null test comes before its empty-string test, so the short-circuiting && never
            // calls equals on null. Customer id, customer id key and the two EMI values are not
            // part of this gate.
            if (body.getResult().getApi_status().equals("00")
                && body.getResult().getCertificate() != null
                && body.getResult().getExpiryDate() != null
                && body.getResult().getYppRefNum() != null
                && body.getResult().getHashKey() != null
                && body.getResult().getMsKey() != null
                && body.getResult().getMsLocalTime() != null
                && body.getResult().getCcKey() != null
                && body.getResult().getCcLocalTime() != null
                && !body.getResult().getCertificate().equals("")
                && !body.getResult().getExpiryDate().equals("")
                && !body.getResult().getYppRefNum().equals("")
                && !body.getResult().getHashKey().equals("")
                && !body.getResult().getMsKey().equals("")
                && !body.getResult().getMsLocalTime().equals("")
                && !body.getResult().getCcKey().equals("")
                && !body.getResult().getCcLocalTime().equals("")) {
                // Stored pairs: hash key through setMobileNumber, ypp ref num through
                // setCardNumber, certificate through setExpiryDate, expiry date through setCvv.
                BottomSheetAuthentication.setMobileNumber(
                    this.authentication,
                    body.getResult().getHashKey());
                BottomSheetAuthentication.setCardNumber(
                    this.authentication,
                    body.getResult().getYppRefNum());
                BottomSheetAuthentication.setExpiryDate(
                    this.authentication,
                    body.getResult().getCertificate());
                BottomSheetAuthentication.setCvv(
                    this.authentication,
                    body.getResult().getExpiryDate());
                // MsKey and MsLocalTime are the default pin block and amount; the purpose block
                // below may overwrite both.
                BottomSheetAuthentication.setPinBlock(
                    this.authentication,
                    body.getResult().getMsKey());
                BottomSheetAuthentication.setAmount(
                    this.authentication,
                    body.getResult().getMsLocalTime());
                // For the seven listed purposes, the Cc key and time replace the values just
                // written, so these writes must stay after the Ms writes. For example, purpose
                // "HOTLIST_CC" ends with pin block = CcKey, while any other purpose keeps MsKey.
                if (BottomSheetAuthentication.getPurpose(this.authentication).equals("FETCH_CC_DETAILS")
                    || BottomSheetAuthentication.getPurpose(this.authentication).equals("SET_CC_CONTROLS")
                    || BottomSheetAuthentication.getPurpose(this.authentication).equals("GENERATE_CC_PIN")
                    || BottomSheetAuthentication.getPurpose(this.authentication).equals("BLOCK_CC")
                    || BottomSheetAuthentication.getPurpose(this.authentication).equals("UNBLOCK_CC")
                    || BottomSheetAuthentication.getPurpose(this.authentication).equals("HOTLIST_CC")
                    || BottomSheetAuthentication.getPurpose(this.authentication).equals(
                    "CC_TXN_EMI_CONVERSION")) {
                    BottomSheetAuthentication.setPinBlock(
                        this.authentication,
                        body.getResult().getCcKey());
                    BottomSheetAuthentication.setAmount(
                        this.authentication,
                        body.getResult().getCcLocalTime());
                }
                // Customer id and its key are copied without null or empty checks.
                BottomSheetAuthentication.setOtpReference(
                    this.authentication,
                    body.getResult().getCustomerId());
                BottomSheetAuthentication.ignoreInput(
                    this.authentication,
                    body.getResult().getCustomerIdKey());
                // Applies only for "CC_TXN_EMI_CONVERSION", and only when both EMI values are
                // non-null and non-empty. Otherwise remarks and currency are left untouched and no
                // error is raised.
                if (BottomSheetAuthentication.getPurpose(this.authentication).equals(
                    "CC_TXN_EMI_CONVERSION")
                    && body.getResult().getCcEmiMpinPubCert() != null
                    && body.getResult().getCcEmiMpinLocalTime() != null
                    && !body.getResult().getCcEmiMpinPubCert().equals("")
                    && !body.getResult().getCcEmiMpinLocalTime().equals("")) {
                    BottomSheetAuthentication.setRemarks(
                        this.authentication,
                        body.getResult().getCcEmiMpinPubCert());
                    BottomSheetAuthentication.setCurrency(
                        this.authentication,
                        body.getResult().getCcEmiMpinLocalTime());
                }
            }
        } catch (Exception e) {
        }
    }
}
