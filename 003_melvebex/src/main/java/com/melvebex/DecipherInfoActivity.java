/*
 * Validates the launch extras, sends an AES-encrypted request carrying the partner key to a remote
 * service, and uses the returned key and random value to decrypt the yppMetadata string from the
 * encryptionDetails extra. Control flows from onCreate's validation chain into requestDecryption,
 * then into one of the four ServiceCallBack methods, and every path ends the activity. Success
 * returns the decrypted text under "result" with RESULT_OK. Failures go through finishWithStatus,
 * which returns RESULT_CANCELED with "status_code" and "error_msg". The shared loader is shown in
 * onCreate and hidden before each finish, and the intent extras are re-read wherever they are
 * needed.
 */
package com.melvebex;

import android.content.Context;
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

/**
 * Callers read the outcome from onActivityResult, since the activity finishes itself on every path
 * and returns all data through setResult extras.
 */
public class DecipherInfoActivity extends AppCompatActivity {

    public static int requestCode;
    /**
     * Singleton loader shown in onCreate and hidden in finishWithStatus and onResponse, so the
     * caller's screen is not left behind a spinner.
     */
    public SDKCustomLoader loader = SDKCustomLoader.getInstance();
    public Context context = this;
    /**
     * Default loader animation; the "customloader" extra replaces it before the loader is first
     * shown.
     */
    public int loaderAnimation = R.raw.clockwithborders_tpt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays while the
        // decrypted data is handled.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_decipher_info);
        // Portrait is locked on every API level except exactly 26 (O).
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        //Setting Custom Loader
        if (getIntent().hasExtra("customloader")) {
            loaderAnimation = getIntent().getExtras().getInt("customloader");
        }
        // The loader is skipped only when "showProgressDialog" equals "false", ignoring case; an
        // absent extra, "true" or any other value shows it.
        if(getIntent().getStringExtra("showProgressDialog") != null){
            if(getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("true")){
                loader.showProgress(context, "", false,loaderAnimation);
            }else if(getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("false")){
                //Ignore Triggering Loader
            }else{
                loader.showProgress(context, "", false, loaderAnimation);
            }
        }else{
            loader.showProgress(context, "", false, loaderAnimation);
        }
        // Each check stops at its first failure and finishes with one code, so at most one error
        // is ever returned; any exception thrown here ends up at the catch below with an empty
        // status code.
        try{
            new ConstantMethods();
            // A blank or whitespace-only partner key fails with P006 before its length is checked.
            if(getIntent().getStringExtra("key") != null && !getIntent().getStringExtra("key").trim().equals("")) {
                // Only a key of exactly 10 characters passes; 9 or 11 characters finish with P001.
                if(getIntent().getStringExtra("key").length() == 10) {
                    if(getIntent().getStringExtra("PartnerReferenceNumber") !=null && !getIntent().getStringExtra("PartnerReferenceNumber").equals("")){
                        // The reference number must be non-empty and pass
                        // ConstantMethods.isPRNAlphaNumeric, otherwise DB021 is returned.
                        if(ConstantMethods.isPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                            if(getIntent().getStringExtra("mobileNumber") !=null) {
                                if(!getIntent().getStringExtra("mobileNumber").equals("")){
                                    // Length is the only test: "98765432" (8 characters) passes,
                                    // while a 7- or 11-character value finishes with DB005.
                                    if(getIntent().getStringExtra("mobileNumber").length() >= 8 && getIntent().getStringExtra("mobileNumber").length() <= 10) {
                                        if(getIntent().getStringExtra("encryptionkey") != null && !getIntent().getStringExtra("encryptionkey").equals("")) {
                                            // The purpose is checked for presence only here; its
                                            // value decides below whether customerId is required.
                                            if (getIntent().getStringExtra("purpose") == null || getIntent().getStringExtra("purpose").equals("")) {
                                                finishWithStatus("error", "Please Provide Purpose", "P006");
                                            } else {
                                                // When ConstantMethods.checkRootMethod3 returns
                                                // true, the request is never sent and DB010 is
                                                // returned.
                                                if(ConstantMethods.checkRootMethod3(context)){
                                                    finishWithStatus("error", "Device not supported", "DB010");
                                                }else {
                                                    // Starts as true and becomes false only when a
                                                    // required customerId is missing, which blocks the
                                                    // encryption-details checks after the error has
                                                    // already been returned.
                                                    Boolean purposeValidate = true;
                                                    // These four purposes do not need a customerId; for
                                                    // any other purpose a null or empty customerId
                                                    // finishes with P006.
                                                    if (!getIntent().getStringExtra("purpose").equals("VALIDATE_AADHAAR_OTP") && !getIntent().getStringExtra("purpose").equals("BIOMETRIC_KYC")
                                                            && !getIntent().getStringExtra("purpose").equals("VALIDATE_ENCRYPTED_AADHAAR_OTP") && !getIntent().getStringExtra("purpose").equals("FETCH_CUST_CC_ELIGIBILITY")
                                                    ) {
                                                        if (getIntent().getStringExtra("customerId") != null) {
                                                            if (!getIntent().getStringExtra("customerId").equals("")) {
                                                                purposeValidate = true;
                                                            } else {
                                                                finishWithStatus("error", "Please Provide Customer Id", "P006");
                                                                purposeValidate = false;
                                                            }
                                                        } else {
                                                            finishWithStatus("error", "Please Provide Customer Id", "P006");
                                                            purposeValidate = false;
                                                        }
                                                    }
                                                    if (purposeValidate) {
                                                        if (getIntent().hasExtra("encryptionDetails")) {
                                                            if (getIntent().getStringExtra("encryptionDetails") != null) {
                                                                if (!getIntent().getStringExtra("encryptionDetails").equals("")) {
                                                                    try {
                                                                        // The JSON is parsed here only to validate it; the
                                                                        // callback parses the same extra again to read
                                                                        // yppMetadata.
                                                                        JSONObject encryptionDetailJson = new JSONObject(getIntent().getStringExtra("encryptionDetails"));
                                                                        // Both keys must be present and non-empty; for
                                                                        // example {"decRefNumber":"","yppMetadata":"x"}
                                                                        // fails with DB033.
                                                                        if (encryptionDetailJson.has("decRefNumber") && encryptionDetailJson.has("yppMetadata")) {
                                                                            if (!encryptionDetailJson.getString("decRefNumber").equals("") && !encryptionDetailJson.getString("yppMetadata").equals("")) {
                                                                                // Only decRefNumber is sent to the server;
                                                                                // yppMetadata stays on the device until the callback
                                                                                // decrypts it.
                                                                                requestDecryption(encryptionDetailJson.getString("decRefNumber"));
                                                                            } else {
                                                                                //Invalid encryption JSON
                                                                                finishWithStatus("error", "Invalid Encryption json", "DB033");
                                                                            }
                                                                        } else {
                                                                            //Invalid Encryption JSON
                                                                            finishWithStatus("error", "Invalid Encryption json", "DB033");
                                                                        }
                                                                    } catch (JSONException exception) {
                                                                        finishWithStatus("error", "Invalid Encryption Details", "DB033");
                                                                    }
                                                                } else {
                                                                    finishWithStatus("error", "Invalid Encryption Details", "DB033");
                                                                }
                                                            } else {
                                                                finishWithStatus("error", "Invalid Encryption Details", "DB033");
                                                            }
                                                        } else {
                                                            finishWithStatus("error", "Please Provide Encryption Details", "P006");
                                                        }
                                                    }
                                                }
                                            }
                                        }else {
                                            finishWithStatus("error", "Please Provide encryption key", "P006");
                                        }
                                    }else{
                                        finishWithStatus("error", "Please Provide correct mobile number", "DB005");
                                    }
                                }else {
                                    finishWithStatus("error", "Please Provide mobile number", "P006");
                                }
                            }else {
                                finishWithStatus("error", "Please pass mobile number", "P006");
                            }
                        }else{
                            finishWithStatus("error", "Invalid Partner Reference Number", "DB021");
                        }
                    }else{
                        finishWithStatus("error", "Please Provide partner reference number", "P006");
                    }
                }else {
                    finishWithStatus("error", "Invalid Partner Key", "P001");
                }
            }else {
                finishWithStatus("error", "Please Provide partner key", "P006");
            }
        } catch (Exception e) {
            // Exceptions from the validation chain come back with an empty status_code and the
            // exception message in error_msg.
            finishWithStatus("error", "Unknown Error - " + e.getMessage(), "");
        }
    }

    //Finish Function
    public final void finishWithStatus(String statusType, String statusReason, String statusCode){
        // The loader is hidden first so it is gone on every result path, even for an unrecognised
        // statusType.
        loader.hideProgress();
        // "result" returns statusReason as the payload, "error" returns it as error_msg, and any
        // other statusType only hides the loader and leaves the activity running.
        if(statusType.equals("result")) {
            Intent intent = new Intent();
            intent.putExtra("result", statusReason);
            setResult(RESULT_OK, intent);
            finish();
        }else if(statusType.equals("error")){
            Intent intent = new Intent();
            intent.putExtra("status_code", statusCode);
            intent.putExtra("error_msg", statusReason);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
    //Encrypted Metadata Client Request Method
    public final void requestDecryption(String decRefNumber){
        // securityJson is the outer envelope sent in plain form; jsonObject becomes its encrypted
        // "body".
        JsonObject securityJson = new JsonObject();
        JsonObject jsonObject = new JsonObject();
        // Only these two purposes leave customerId out of the body; every other purpose includes
        // it, including the other two that onCreate lets through without one.
        if(!getIntent().getStringExtra("purpose").equals("VALIDATE_AADHAAR_OTP") && !getIntent().getStringExtra("purpose").equals("BIOMETRIC_KYC")){
            jsonObject.addProperty("customerId", getIntent().getStringExtra("customerId"));
        }
        jsonObject.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
        jsonObject.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
        jsonObject.addProperty("purpose",getIntent().getStringExtra("purpose"));
        jsonObject.addProperty("decryptRefNumber",decRefNumber);
        try{
            new ConstantMethods();
            // A fresh 16-byte IV per request is passed to the encryption and also sent in the
            // envelope.
            byte[] iv = new byte[16];
            SecureRandom ranNumGen = SecureRandom.getInstance("SHA1PRNG");
            ranNumGen.nextBytes(iv);
            String AES_ENCRYPT_jsonObject = ConstantMethods.aesNewEncrypt(jsonObject.toString(), getIntent().getStringExtra("encryptionkey"), iv);
            // ConstantMethods.aesNewEncrypt returning an empty string is treated as a bad
            // encryption key, and the request is not sent.
            if(AES_ENCRYPT_jsonObject.equals("")){
                finishWithStatus("error", "Unknown Error - invalid encryption key passed", "DB011");
            }else{
                // Both encoders produce Base64 without line breaks, so the 16 IV bytes always
                // become 24 characters ending in "==".
                securityJson.addProperty("iv", Build.VERSION.SDK_INT >= Build.VERSION_CODES.O?java.util.Base64.getEncoder().encodeToString(iv) : Base64.encodeToString(iv, Base64.NO_WRAP));
                // The partner key travels in clear in the envelope next to the encrypted body.
                securityJson.addProperty("key", getIntent().getStringExtra("key"));
                securityJson.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                securityJson.addProperty("body", AES_ENCRYPT_jsonObject);
                ApiServices service = ApiClient.getClient(context).create(ApiServices.class);
                Call<GetAadhaarConsentModule> call = service.getdeciphersymmetrickey(securityJson);
                // hitServer calls back through exactly one of the four methods below, and each of
                // them finishes the activity.
                ApiClient.hitServer(context, call, new ServiceCallBack<GetAadhaarConsentModule>() {

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
                        try{
                            // The loader is hidden before parsing because the success path below
                            // calls finish directly instead of going through finishWithStatus.
                            loader.hideProgress();
                            String jsonResonse = new Gson().toJson(response.body());
                            // The parse result is discarded; it only makes a body that Gson
                            // serializes as something other than a JSON object, such as a null
                            // body, throw into the catch below with DB011.
                            new JSONObject(jsonResonse);
                            GetAadhaarConsentModule responseModule = (GetAadhaarConsentModule) response.body();
                            // Any api_status other than "00" is passed back unchanged as
                            // status_code, with the server's status message as error_msg.
                            if(responseModule.getResult().getApi_status().equals("00")) {
                                if (responseModule.getResult() != null && !responseModule.getResult().equals("")) {
                                    if (responseModule.getResult().getKey() != null && !responseModule.getResult().getKey().equals("")) {
                                        String encryptedSymmetricKey = responseModule.getResult().getKey();
                                        String intVal = responseModule.getResult().getRandom();
                                        try {
                                            // The extra is parsed again because onCreate kept no
                                            // reference to the parsed encryption details.
                                            JSONObject encryptionDetailJson = new JSONObject(getIntent().getStringExtra("encryptionDetails"));
                                            String encryptedJson = encryptionDetailJson.getString("yppMetadata");
                                            // The server's key and random value arrive as Base64
                                            // text and are decoded with NO_WRAP into raw bytes
                                            // before ConstantMethods.decryptGcmMetadata uses them
                                            // on the yppMetadata string.
                                            String decryptedMetadata = ConstantMethods.decryptGcmMetadata(encryptedJson, Base64.decode(encryptedSymmetricKey, Base64.NO_WRAP), Base64.decode(intVal, Base64.NO_WRAP));
                                            Intent intent = new Intent();
                                            intent.putExtra("result", decryptedMetadata);
                                            // This builds the same result that
                                            // finishWithStatus("result", ...) would, putting the
                                            // decrypted text under "result" with RESULT_OK.
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        } catch (JSONException exception) {
                                            exception.getMessage();
                                            finishWithStatus("error", "Unknown Error - " + exception.getMessage(), "DB011");
                                        } catch (Exception e) {
                                            e.getMessage();
                                            finishWithStatus("error", "Unknown Error - " + e.getMessage(), "DB011");
                                        }
                                    } else {
                                        finishWithStatus("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                                    }
                                } else {
                                    //If result is empty
                                    finishWithStatus("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                                }
                            }else{
                                //Status Of the api is something else
                                finishWithStatus("error", responseModule.getResult().getApi_status_message(), responseModule.getResult().getApi_status());
                            }
                        }catch (Exception exception){
                            finishWithStatus("error", "Unknown Error - " + exception.getMessage(), "DB011");
                            loader.hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                        // Transport failures put the Throwable's message into error_msg with
                        // DB011.
                        finishWithStatus("error", "Unknown Error - " + t.getMessage(), "DB011");
                        loader.hideProgress();
                    }

                    @Override
                    public void ontokenexpired( Response<GetAadhaarConsentModule> response, String generatedTokenca) {
                        // The string given with the token-expiry callback is reported as an error
                        // message, and no retry is attempted.
                        finishWithStatus("error", "Unknown Error - " + generatedTokenca, "DB011");
                    }

                    @Override
                    public void onError(String responseCode, String result) {
                        // The callback's responseCode is not used; every server error is reported
                        // under DB011, with the result text in error_msg.
                        finishWithStatus("error", "Unknown Error - " + result, "DB011");
                        loader.hideProgress();
                    }
                });
            }
        }catch (Exception e) {
            finishWithStatus("error", "Unknown Error - " + e.getMessage(), "DB011");
            loader.hideProgress();
        }
    }
}
