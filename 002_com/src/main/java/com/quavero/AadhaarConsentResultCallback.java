/*
 * Handles the consent response for a BottomSheetAuthentication sheet and drives its flow. It hides
 * the loader, branches on the result's api status, and either stores the returned values and calls
 * proceedToNextStep or shows an error message with a code. A "00" status stores the same values
 * under the same purpose rules as AadhaarConsentCallback, but a missing or empty required field
 * shows a DB031 message instead of proceeding. Transport errors, token expiry and exceptions
 * raised while handling the body all end in an "Unknown Error - " dialog or message with code
 * DB011.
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

public final class AadhaarConsentResultCallback implements ServiceCallBack<GetAadhaarConsentModule> {
    public final BottomSheetAuthentication authentication;

    public AadhaarConsentResultCallback(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    /**
     * Prefixes the service message, so "timeout" becomes "Unknown Error - timeout" and a null
     * message becomes "Unknown Error - null". The loader is then hidden.
     */
    @Override
    public void onError(String error, String message) {
        this.authentication.showErrorDialog(
            "error",
            StringConcatUtils.concat(
                "Unknown Error - ",
                message),
            "DB011");
        this.authentication.loader.hideProgress();
    }

    /**
     * Uses the throwable's message; StringBuilder appends a null message as the text "null".
     */
    @Override
    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable throwable) {
        this.authentication.showErrorDialog(
            "error", StringBuilderUtils.newBuilder("Unknown Error - ").append(throwable.getMessage()).toString(), "DB011");
        this.authentication.loader.hideProgress();
    }

    /**
     * Shows the same DB011 dialog as onError, built from the given message.
     */
    @Override
    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String message) {
        this.authentication.showErrorDialog(
            "error",
            StringConcatUtils.concat(
                "Unknown Error - ",
                message),
            "DB011");
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    @Override // com.melvebex.ServiceCallBack
    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
        try {
            // Hiding the loader first means every branch below leaves it hidden, including a
            // thrown exception; the catch hides it again.
            BottomSheetAuthentication.getLoader(this.authentication).hideProgress();
            new JSONObject(new Gson().toJson(response.body()));
            // A null body or result throws here or in the status test and lands in the catch,
            // which reports it as an Unknown Error.
            GetAadhaarConsentModule body = response.body();
            // Branch order: "00" success, then "DB037" or "DB031", then "DB036", then any other
            // status, which shows the server's own message and code.
            if (body.getResult().getApi_status().equals("00")) {
                // Null checks sit in a separate if ahead of the empty checks, so equals is never
                // called on null. Failing either check shows the same DB031 message.
                if (body.getResult().getCertificate() != null && body.getResult().getExpiryDate() != null && body.getResult().getHashKey() != null && body.getResult().getYppRefNum() != null && body.getResult().getMsKey() != null && body.getResult().getMsLocalTime() != null && body.getResult().getCcKey() != null && body.getResult().getCcLocalTime() != null) {
                    if (!body.getResult().getCertificate().equals("") && !body.getResult().getExpiryDate().equals("") && !body.getResult().getYppRefNum().equals("") && !body.getResult().getHashKey().equals("") && !body.getResult().getMsKey().equals("") && !body.getResult().getMsLocalTime().equals("") && !body.getResult().getCcKey().equals("") && !body.getResult().getCcLocalTime().equals("")) {
                        BottomSheetAuthentication.setMobileNumber(authentication, body.getResult().getHashKey());
                        BottomSheetAuthentication.setCardNumber(authentication, body.getResult().getYppRefNum());
                        BottomSheetAuthentication.setExpiryDate(authentication, body.getResult().getCertificate());
                        BottomSheetAuthentication.setCvv(authentication, body.getResult().getExpiryDate());
                        BottomSheetAuthentication.setPinBlock(authentication, body.getResult().getMsKey());
                        BottomSheetAuthentication.setAmount(authentication, body.getResult().getMsLocalTime());
                        // For these seven purposes, the Cc key and time overwrite the Ms values
                        // set just above. For example, "GENERATE_CC_PIN" leaves pin block = CcKey.
                        if (BottomSheetAuthentication.getPurpose(authentication).equals("FETCH_CC_DETAILS") || BottomSheetAuthentication.getPurpose(authentication).equals(
                            "SET_CC_CONTROLS") || BottomSheetAuthentication.getPurpose(authentication).equals(
                            "GENERATE_CC_PIN") || BottomSheetAuthentication.getPurpose(authentication).equals(
                            "BLOCK_CC") || BottomSheetAuthentication.getPurpose(authentication).equals(
                            "UNBLOCK_CC") || BottomSheetAuthentication.getPurpose(authentication).equals(
                            "HOTLIST_CC") || BottomSheetAuthentication.getPurpose(authentication).equals(
                            "CC_TXN_EMI_CONVERSION")) {
                            BottomSheetAuthentication.setPinBlock(authentication, body.getResult().getCcKey());
                            BottomSheetAuthentication.setAmount(authentication, body.getResult().getCcLocalTime());
                        }
                        // Customer id and customer id key are copied without checks and do not
                        // block proceeding.
                        BottomSheetAuthentication.setOtpReference(authentication, body.getResult().getCustomerId());
                        BottomSheetAuthentication.ignoreInput(authentication, body.getResult().getCustomerIdKey());
                        // EMI conversion also needs both EMI values. If either is null or empty,
                        // the flow stops with DB031 before proceedToNextStep, and the values
                        // already stored stay in the sheet.
                        if (BottomSheetAuthentication.getPurpose(authentication).equals("CC_TXN_EMI_CONVERSION")) {
                            if (body.getResult().getCcEmiMpinPubCert() != null && body.getResult().getCcEmiMpinLocalTime() != null && !body.getResult().getCcEmiMpinPubCert().equals("") && !body.getResult().getCcEmiMpinLocalTime().equals("")) {
                                BottomSheetAuthentication.setRemarks(authentication, body.getResult().getCcEmiMpinPubCert());
                                BottomSheetAuthentication.setCurrency(authentication, body.getResult().getCcEmiMpinLocalTime());
                            } else {
                                BottomSheetAuthentication.showErrorMessage(
                                    this.authentication,
                                    "Unable to complete authentication, please try again later",
                                    "DB031");
                                return;
                            }
                        }
                        // Reached only when every required value is stored; the return skips the
                        // error message below.
                        BottomSheetAuthentication.proceedToNextStep(authentication);
                        return;
                    }
                    BottomSheetAuthentication.showErrorMessage(
                        this.authentication,
                        "Unable to complete authentication, please try again later",
                        "DB031");
                    return;
                }
                BottomSheetAuthentication.showErrorMessage(
                    this.authentication,
                    "Unable to complete authentication, please try again later",
                    "DB031");
            } else if (body.getResult().getApi_status().equals("DB037") || body.getResult().getApi_status().equals("DB031")) {
                BottomSheetAuthentication.showErrorMessage(
                    this.authentication,
                    "Unable to complete authentication, please try again later",
                    "DB031");
            } else if (body.getResult().getApi_status().equals("DB036")) {
                // For "DB036", the flow continues only if the sheet already holds a non-empty
                // mobile number, expiry date, cvv, card number and OTP reference, such as those
                // stored by an earlier "00" response. If any is empty, the server's message and
                // status are shown. A null stored value throws and is reported by the catch.
                if (BottomSheetAuthentication.getMobileNumber(authentication).equals("")
                    || BottomSheetAuthentication.getExpiryDate(authentication).equals("")
                    || BottomSheetAuthentication.getCvv(authentication).equals("")
                    || BottomSheetAuthentication.getCardNumber(authentication).equals("")
                    || BottomSheetAuthentication.getOtpReference(authentication).equals("")) {
                    BottomSheetAuthentication.showErrorMessage(
                        this.authentication,
                        body.getResult().getApi_status_message(),
                        body.getResult().getApi_status());
                } else {
                    BottomSheetAuthentication.proceedToNextStep(authentication);
                }
            } else {
                BottomSheetAuthentication.showErrorMessage(
                    this.authentication,
                    body.getResult().getApi_status_message(),
                    body.getResult().getApi_status());
            }
        } catch (Exception e) {
            // Any exception from handling the body, such as a null body, shows "Unknown Error - "
            // plus the exception's message with code DB011; a null message appears as "null".
            BottomSheetAuthentication.showErrorMessage(
                this.authentication,
                StringBuilderUtils.newBuilder("Unknown Error - ")
                    .append(e.getMessage())
                    .toString(),
                "DB011");
            BottomSheetAuthentication.getLoader(this.authentication).hideProgress();
        }
    }
}
