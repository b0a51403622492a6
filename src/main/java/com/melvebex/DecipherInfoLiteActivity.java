/*
 * Validates the caller's intent extras, asks a server for a key, and uses that key to decrypt the
 * payload the caller passed in. onCreate shows the loader unless told not to, then checks the
 * extras in a fixed order; the first check that fails ends the activity through finishWithError
 * with a message and a code. When every check passes, fetchDecipherInfo encrypts the caller's
 * details with the caller's encryptionkey and a fresh IV, and posts them through ApiClient. A
 * successful reply's key and random go to decryptAndReturn, which returns the decrypted
 * encrypted_payload as RESULT_OK. Every failure path returns RESULT_CANCELED with status_code and
 * error_msg extras.
 */
package com.melvebex;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;

import java.security.SecureRandom;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class DecipherInfoLiteActivity extends AppCompatActivity {
    /**
     * Shared loader singleton, shown in onCreate and hidden from the network callbacks and catch
     * blocks.
     */
    public SDKCustomLoader loader = SDKCustomLoader.getInstance();
    /**
     * Alias for the activity, passed wherever a context is needed, including inside the anonymous
     * ServiceCallBack.
     */
    public DecipherInfoLiteActivity self = this;
    /**
     * Default loader animation, replaced by the int "customloader" extra when the caller supplies
     * one.
     */
    public int loaderResId = R.raw.clockwithborders_tpt;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_decipher_info);
        // Portrait is locked on every API level except 26, where the requested orientation is left
        // unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {//26
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getIntent().hasExtra("customloader")) {
            loaderResId = getIntent().getExtras().getInt("customloader");
        }

        // The loader is skipped only when showProgressDialog equals "false" in any case. For
        // example, "FALSE" shows no loader, while "yes" or a missing extra shows it.
        if (getIntent().getStringExtra("showProgressDialog") != null) {
            if (getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("true")) {
                loader.showProgress(self, "", false, loaderResId);
            } else if (getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("false")) {
            } else {
                loader.showProgress(self, "", false, loaderResId);
            }
        } else {
            loader.showProgress(self, "", false, loaderResId);
        }

        // Any unexpected exception during validation ends the activity with its message and an
        // empty status code.
        try {

            new ConstantMethods();
            // The partner key must be non-null, must not be blank after trimming, and must be
            // exactly 10 characters long. The length is measured on the untrimmed string, so
            // surrounding spaces count toward the 10.
            if (getIntent().getStringExtra("key") != null) {
                if (!getIntent().getStringExtra("key").trim().equals("")) {
                    if (getIntent().getStringExtra("key").length() == 10) {

                        // The partner reference number is checked for emptiness without trimming,
                        // then must pass ConstantMethods.isPRNAlphaNumeric.
                        if (getIntent().getStringExtra("PartnerReferenceNumber") != null) {
                            if (!getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {

                                if (ConstantMethods.isPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                                    // Only the mobile number's length is checked here, 8 to 10
                                    // inclusive. For example, "12345678" passes, while "1234567"
                                    // fails with DB005.
                                    if (getIntent().getStringExtra("mobileNumber") != null) {
                                        if (!getIntent().getStringExtra("mobileNumber").equals("")) {
                                            if (getIntent().getStringExtra("mobileNumber").length() >= 8 && getIntent().getStringExtra("mobileNumber").length() <= 10) {
                                                // The encryption key is only checked for emptiness
                                                // here. A key that cannot be used shows up later,
                                                // when aesNewEncrypt returns an empty string.
                                                if (getIntent().getStringExtra("encryptionkey") != null) {
                                                    if (!getIntent().getStringExtra("encryptionkey").equals("")) {
                                                        if (getIntent().getStringExtra("purpose") != null) {
                                                            if (!getIntent().getStringExtra("purpose").equals("")) {
                                                                String purpose = getIntent().getStringExtra("purpose");
                                                                boolean isValid = false;
                                                                // The purpose must match one of these five values
                                                                // exactly, including case. Anything else fails with
                                                                // DB037.
                                                                if (purpose.equals("TPT_BANKING_SERVICES_CC") || purpose.equals("TPT_BANKING_SERVICES") || purpose.equals("DECIPHERINFOLITE") || purpose.equals("TPT_BANKING_SERVICES_CLUPI") || purpose.equals("PPI_SERVICES")) {
                                                                    isValid = true;
                                                                }
                                                                if (isValid) {
                                                                    // The device token must be non-empty and pass
                                                                    // ConstantMethods.isAlphaNumeric. It is trimmed only
                                                                    // later, when it is copied into the request.
                                                                    if (getIntent().getStringExtra("deviceToken") != null) {
                                                                        if (!getIntent().getStringExtra("deviceToken").equals("")) {
                                                                            if (ConstantMethods.isAlphaNumeric(getIntent().getStringExtra("deviceToken"))) {
                                                                                // The device check runs after all input checks, so a
                                                                                // bad extra is reported before the device is
                                                                                // examined.
                                                                                if (ConstantMethods.checkRootMethod3(self)) {
                                                                                    finishWithError("Device not supported", "DB010");
                                                                                } else {
                                                                                    // A missing encryptedInformation extra fails with
                                                                                    // P006. An extra that is empty, is not a JSON
                                                                                    // object, or lacks a non-empty encrypted_payload
                                                                                    // fails with DB033.
                                                                                    if (getIntent().hasExtra("encryptedInformation")) {
                                                                                        if (getIntent().getStringExtra("encryptedInformation") != null) {
                                                                                            if (!getIntent().getStringExtra("encryptedInformation").equals("")) {
                                                                                                try {
                                                                                                    JSONObject obj = new JSONObject(getIntent().getStringExtra("encryptedInformation"));
                                                                                                    if (obj.has("encrypted_payload")) {
                                                                                                        if (!obj.getString("encrypted_payload").equals("")) {
                                                                                                            // The payload is not decrypted yet; decryption waits
                                                                                                            // for the key that the server call returns.
                                                                                                            fetchDecipherInfo();
                                                                                                        } else
                                                                                                            finishWithError("Invalid Encryption json", "DB033");
                                                                                                    } else {
                                                                                                        finishWithError("Invalid Encryption json", "DB033");
                                                                                                    }
                                                                                                } catch (JSONException e) {
                                                                                                    finishWithError("Invalid Encryption Details", "DB033");
                                                                                                }
                                                                                            } else
                                                                                                finishWithError("Invalid Encryption Details", "DB033");
                                                                                        } else
                                                                                            finishWithError("Invalid Encryption Details", "DB033");
                                                                                    } else
                                                                                        finishWithError("Please Provide Encryption Details", "P006");
                                                                                }
                                                                            } else
                                                                                finishWithError("Invalid device  token", "DB030");
                                                                        } else
                                                                            finishWithError("Please Provide Device Token", "P006");
                                                                    } else
                                                                        finishWithError("Please Provide Device Token", "P006");
                                                                } else
                                                                    finishWithError("Invalid Purpose", "DB037");
                                                            } else
                                                                finishWithError("Please Provide Purpose", "P006");
                                                        } else
                                                            finishWithError("Please Provide Purpose", "P006");
                                                    } else
                                                        finishWithError("Please Provide encryption key", "P006");
                                                } else
                                                    finishWithError("Please Provide encryption key", "P006");
                                            } else
                                                finishWithError("Please Provide correct mobile number", "DB005");
                                        } else
                                            finishWithError("Please Provide mobile number", "P006");
                                    } else
                                        finishWithError("Please pass mobile number", "P006");
                                } else
                                    finishWithError("Invalid Partner Reference Number", "DB021");
                            } else
                                finishWithError("Please Provide partner reference number", "P006");
                        } else
                            finishWithError("Please Provide partner reference number", "P006");
                    } else
                        finishWithError("Invalid Partner Key", "P001");
                } else
                    finishWithError("Please Provide partner key", "P006");
            } else
                finishWithError("Please Provide partner key", "P006");
        } catch (Exception ex) {
            finishWithError("Unknown Error - " + ex.getMessage(), "");
        }


    }


    /**
     * Returns RESULT_CANCELED with the code under "status_code" and the message under "error_msg".
     * finish() does not leave the calling method, so callers reach it only at the end of a branch,
     * where nothing else runs afterwards.
     */
    public final void finishWithError(String errorMsg, String errorCode) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("status_code", errorCode);
        returnIntent.putExtra("error_msg", errorMsg);
        setResult(Activity.RESULT_CANCELED, returnIntent);
        finish();
    }

    /**
     * Builds the inner JSON from the caller's extras, encrypts it, and wraps it in an outer body
     * for getdecipherinfolite. customerId is never validated; if the extra is missing, Gson stores
     * it as JSON null.
     */
    public final void fetchDecipherInfo() {
        JsonObject result = new JsonObject();

        JsonObject body = new JsonObject();
        {

            result.addProperty("customerId", getIntent().getStringExtra("customerId"));
            result.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
            result.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
            result.addProperty("purpose", getIntent().getStringExtra("purpose"));
            // Calling trim here relies on onCreate having already rejected a null deviceToken.
            result.addProperty("deviceToken", getIntent().getStringExtra("deviceToken").trim());
        }
        try {
            new ConstantMethods();
            String encrypted;
            // A new 16-byte IV is drawn for each request and sent Base64-encoded next to the
            // ciphertext, so the server can decrypt body.
            byte[] iv = new byte[16];
            SecureRandom randomSecureRandom;
            randomSecureRandom = SecureRandom.getInstance("SHA1PRNG");
            randomSecureRandom.nextBytes(iv);
            encrypted = ConstantMethods.aesNewEncrypt(result.toString(), getIntent().getStringExtra("encryptionkey"), iv);
            // aesNewEncrypt signals failure with an empty string, which is reported as an invalid
            // encryption key with DB011.
            if (encrypted.equals("")) {
                finishWithError("Unknown Error - invalid encryption key passed", "DB011");
            } else {
                // java.util.Base64 exists from API 26 on. Older devices use android.util.Base64
                // with NO_WRAP, which also gives padded standard Base64 on a single line.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    body.addProperty("iv", java.util.Base64.getEncoder().encodeToString(iv));
                } else {
                    body.addProperty("iv", Base64.encodeToString(iv, Base64.NO_WRAP));
                }
                // The outer body carries the partner key in plain text, a fixed serviceName and
                // the encrypted inner JSON.
                body.addProperty("key", getIntent().getStringExtra("key"));
                body.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                body.addProperty("body", encrypted);

                ApiServices APIServices = ApiClient.getClient(self).create(ApiServices.class);
                Call<GetAadhaarConsentModule> call = APIServices.getdecipherinfolite(body);
                // hitServer reports the outcome through exactly one of the four callbacks below,
                // and each of them ends the activity.
                ApiClient.hitServer(self, call, new ServiceCallBack<GetAadhaarConsentModule>() {

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
                        // The loader is hidden before the reply is inspected. The Gson to
                        // JSONObject round trip throws on a missing body: toJson(null) gives
                        // "null", which is not a JSON object, so the catch reports DB011.
                        try {
                            loader.hideProgress();
                            Gson gson = new Gson();
                            String json = gson.toJson(response.body());
                            new JSONObject(json);
                            GetAadhaarConsentModule responseBody = response.body();

                            // Status "00" means success. A null result gets the "unable to
                            // process" error below.
                            if (responseBody.getResult() == null || responseBody.getResult().getApi_status().equals("00")) {
                                // This branch is also reached when getResult() is null, because
                                // the outer condition accepts null. In that case the inner check
                                // sends it to the DB011 error.
                                if (responseBody.getResult() != null && !responseBody.getResult().equals("")) {
                                    if (responseBody.getResult().getKey() != null) {
                                        if (!responseBody.getResult().getKey().equals("")) {
                                            // Only the key is checked for emptiness. random is
                                            // passed on unchecked, and any failure decoding it is
                                            // reported by decryptAndReturn's catch as DB011.
                                            String key = responseBody.getResult().getKey();
                                            String random = responseBody.getResult().getRandom();
                                            decryptAndReturn(key, random);
                                        } else {
                                            reportError("UnKnown Error - Unable to process, please try again later", "DB011");
                                        }
                                    } else {
                                        reportError("UnKnown Error - Unable to process, please try again later", "DB011");
                                    }
                                } else {
                                    reportError("UnKnown Error - Unable to process, please try again later", "DB011");
                                }
                            } else {
                                // For a status other than "00", the server's own message and
                                // status become the returned error_msg and status_code.
                                reportError(responseBody.getResult().getApi_status_message(), responseBody.getResult().getApi_status());
                            }

                        } catch (Exception e) {
                            // Catches failures such as a null response body or a null result field
                            // and reports them as DB011.
                            reportError("Unknown Error - " + e.getMessage(), "DB011");
                            loader.hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                        // Covers failures where no response arrives; the throwable's message goes
                        // into the error text.
                        finishWithError("Unknown Error - " + t.getMessage(), "DB011");
                        loader.hideProgress();
                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String errormsg) {
                        // An expired token ends the activity with the supplied message and code
                        // DB011.
                        finishWithError("Unknown Error - " + errormsg, "DB011");

                    }

                    @Override
                    public void onError(String errormsg, String errorcode) {
                        // The server's error code is placed in the message text, and the returned
                        // status_code is DB011.
                        finishWithError("Unknown Error - " + errorcode, "DB011");
                        loader.hideProgress();
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures before or while sending, for example SecureRandom.getInstance
            // failing to provide SHA1PRNG.
            finishWithError("Unknown Error - " + e.getMessage(), "DB011");
            loader.hideProgress();
        }


    }

    /**
     * Parses encryptedInformation again, since onCreate kept only the check result and not the
     * parsed object. It decodes the server's key and random from Base64 with DEFAULT flags, then
     * passes them with encrypted_payload to ConstantMethods.decryptGcmMetadata. The decrypted text
     * is returned under "result" with RESULT_OK, and any exception is returned as DB011.
     */
    private void decryptAndReturn(String key, String random) {
        try {
            JSONObject requestObj = new JSONObject(getIntent().getStringExtra("encryptedInformation"));
            String encryptedPayload = requestObj.getString("encrypted_payload");
            byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
            byte[] randomBytes = Base64.decode(random, Base64.DEFAULT);
            String decryptedMetadata = ConstantMethods.decryptGcmMetadata(encryptedPayload, keyBytes, randomBytes);
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", decryptedMetadata);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();

        } catch (JSONException e) {
            e.getMessage();
            finishWithError("Unknown Error - " + e.getMessage(), "DB011");

        } catch (Exception ex) {
            ex.getMessage();
            finishWithError("Unknown Error - " + ex.getMessage(), "DB011");

        }
    }

    /**
     * Passes the message and code straight on to finishWithError; the response callback uses it
     * for every error it reports.
     */
    private void reportError(String s, String statusCode) {
        finishWithError(s, statusCode);
    }
}
