/*
 * Runs a caller-facing activity that checks the launching Intent's extras, asks a server for a
 * decryption key and random value, and returns the decrypted metadata to the caller. onCreate
 * validates the extras in a fixed order and stops at the first failure, rejects rooted devices,
 * and then calls fetchDecipherKey with the decRefNumber taken from the encryptionDetails JSON.
 * fetchDecipherKey AES-encrypts a request body with the caller's encryption key and a fresh IV,
 * then sends it through ApiClient. The callback either passes the returned key and random value to
 * returnDecryptedResult, which finishes with RESULT_OK and a "result" extra, or ends in
 * finishWithError, which finishes with RESULT_CANCELED and the extras "status_code" and
 * "error_msg".
 */
package com.melvebex;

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

public class DecipherInfoActivity extends AppCompatActivity {

    /**
     * Shared loader singleton. It is shown while the request is in flight and hidden on every exit
     * path through finishWithError or the response callback.
     */
    public SDKCustomLoader progressLoader = SDKCustomLoader.getInstance();
    /**
     * Holds a reference to this activity so that the anonymous callback and the static helpers can
     * pass it to the loader and API client.
     */
    public DecipherInfoActivity activity = this;
    public static int callbackCounter;
    /**
     * Animation resource for the loader. The "customloader" int extra replaces it when that extra
     * is present.
     */
    public int loaderResId= R.raw.clockwithborders_tpt;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and keeps the window content out of the recent-apps
        // preview for as long as the activity runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_decipher_info);
        // The orientation is locked to portrait on every API level except Android 8.0 (API 26).
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // This must run before the loader is shown below, so that a custom animation is used from
        // the first frame.
        if(getIntent().hasExtra("customloader")){
            loaderResId = getIntent().getExtras().getInt("customloader");
        }

        // The loader is shown unless the extra equals "false" in any case. "TRUE" shows it,
        // "False" hides it, an unrecognised value such as "maybe" shows it, and an absent extra
        // shows it.
        if(getIntent().getStringExtra("showProgressDialog")!=null){
            if(getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("true")){
                progressLoader.showProgress(activity, "", false,loaderResId);
            }else if(!getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("false")){
                progressLoader.showProgress(activity, "", false,loaderResId);
            }
        }else {
            progressLoader.showProgress(activity, "", false,loaderResId);
        }

        // Each check fails with its own message and code, and checks run from the outside in: key,
        // partner reference number, mobile number, encryption key, purpose, root check, customer
        // id, and then encryptionDetails. Every failure branch ends in finishWithError and nothing
        // runs after it, so at most one result is ever set.
        try {
            ConstantMethods constantMethods=new ConstantMethods();
            if (getIntent().getStringExtra("key") != null) {
                if (!getIntent().getStringExtra("key").trim().equals("")) {
                    // Only the blank check trims the key. The length check counts the raw string,
                    // so " 123456789" (a leading space plus 9 digits) passes as length 10.
                    if (getIntent().getStringExtra("key").length() == 10) //10
                    {
                        if (getIntent().getStringExtra("PartnerReferenceNumber") != null) {
                            if (!getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                                //check for prn is alphanumeric
                                if(constantMethods.isPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                                    if (getIntent().getStringExtra("mobileNumber") != null) {
                                        if (!getIntent().getStringExtra("mobileNumber").equals("")) {
                                            // The mobile number must have 8 to 10 characters.
                                            // "98765432" (8) passes, and "98765" (5) fails with
                                            // DB005. The characters themselves are not checked
                                            // here.
                                            if (getIntent().getStringExtra("mobileNumber").length() >= 8 && getIntent().getStringExtra("mobileNumber").length() <= 10) {
                                                if (getIntent().getStringExtra("encryptionkey") != null) {
                                                    if (!getIntent().getStringExtra("encryptionkey").equals("")) {
                                                        if (getIntent().getStringExtra("purpose") == null || getIntent().getStringExtra("purpose").equals("")) {
                                                            finishWithError("Please Provide Purpose", "P006");
                                                        } else {
                                                            // A device that the root check flags is refused
                                                            // before any network call is made.
                                                            if (constantMethods.checkRootMethod3(activity)) {
                                                                finishWithError("Device not supported", "DB010");
                                                            } else {
                                                                // When this returns false, validateCustomerId has
                                                                // already called finishWithError, so this branch
                                                                // does nothing more.
                                                                if (validateCustomerId(getIntent().getStringExtra("purpose"))) {

                                                                    if (getIntent().hasExtra("encryptionDetails")) {
                                                                        if (getIntent().getStringExtra("encryptionDetails") != null) {
                                                                            if (!getIntent().getStringExtra("encryptionDetails").equals("")) {

                                                                                try {
                                                                                    //create encryptionjson object
                                                                                    JSONObject encryptionJson = new JSONObject(getIntent().getStringExtra("encryptionDetails"));

                                                                                    // Both keys must be present and non-empty.
                                                                                    // decRefNumber is sent to the server now, and
                                                                                    // yppMetadata is read again later by
                                                                                    // returnDecryptedResult from the same extra.
                                                                                    if(encryptionJson.has("decRefNumber") && encryptionJson.has("yppMetadata")) {

                                                                                        if (!encryptionJson.getString("decRefNumber").equals("") && !encryptionJson.getString("yppMetadata").equals("")) {
                                                                                            //fetch decipherkey with callback
                                                                                            fetchDecipherKey(encryptionJson.getString("decRefNumber"));
                                                                                        } else {
                                                                                            finishWithError("Invalid Encryption json", "DB033");
                                                                                        }
                                                                                    }else{
                                                                                        finishWithError("Invalid Encryption json", "DB033");
                                                                                    }


                                                                                } catch (JSONException no) {
                                                                                    finishWithError("Invalid Encryption Details", "DB033");
                                                                                }

                                                                            } else {
                                                                                finishWithError("Invalid Encryption Details", "DB033");
                                                                            }
                                                                        } else {
                                                                            finishWithError("Invalid Encryption Details", "DB033");
                                                                        }
                                                                    } else {
                                                                        finishWithError("Please Provide Encryption Details", "P006");
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        finishWithError("Please Provide encryption key", "P006");
                                                    }
                                                } else {
                                                    finishWithError("Please Provide encryption key", "P006");
                                                }
                                            } else {
                                                finishWithError("Please Provide correct mobile number", "DB005");
                                            }
                                        } else {
                                            finishWithError("Please Provide mobile number", "P006");
                                        }
                                    } else {
                                        finishWithError("Please pass mobile number", "P006");
                                    }
                                }else{
                                    finishWithError("Invalid Partner Reference Number", "DB021");
                                }
                            } else {
                                finishWithError("Please Provide partner reference number", "P006");
                            }
                        } else {
                            finishWithError("Please Provide partner reference number", "P006");
                        }
                    } else {
                        finishWithError("Invalid Partner Key", "P001");
                    }
                } else {
                    finishWithError("Please Provide partner key", "P006");
                }
            } else {
                finishWithError("Please Provide partner key", "P006");
            }
        }catch (Exception e){
            // Any runtime exception during validation, such as a NullPointerException from the
            // extras, ends the activity with its message and an empty status code.
            finishWithError("Unknown Error - "+e.getMessage(), "");
        }
    }

    /**
     * Returns true without checking anything for the six listed purposes. For any other purpose it
     * requires a non-empty "customerId" extra. When it returns false it has already finished the
     * activity, so callers must not continue.
     */
    public final boolean validateCustomerId(String purpose) {
        if (purpose.equals("VALIDATE_AADHAAR_OTP") || purpose.equals("BIOMETRIC_KYC") || purpose.equals("VALIDATE_ENCRYPTED_AADHAAR_OTP") || purpose.equals("FETCH_CUST_CC_ELIGIBILITY") || purpose.equals("FETCH_HF_PROGRAM_BENEFITS") || purpose.equals("CHECK_CUST_ELIGIBILITY")) {
            return true;
        } else {
            if (getIntent().getStringExtra("customerId") != null) {
                if (!getIntent().getStringExtra("customerId").equals("")) {
                    return true;
                } else {
                    finishWithError("Please Provide Customer Id", "P006");
                    return false;
                }
            } else {
                finishWithError("Please Provide Customer Id", "P006");
                return false;
            }
        }
    }

    /**
     * Single exit path for errors. It hides the loader, sets RESULT_CANCELED with "status_code"
     * and "error_msg" extras, and calls finish(). finish() does not stop the current method, so
     * callers must not run further steps after this call.
     */
    public final void finishWithError(String errorMsg, String statusCode){
        progressLoader.hideProgress();
        Intent intent1 = new Intent();
        intent1.putExtra("status_code", statusCode);
        intent1.putExtra("error_msg", errorMsg);
        setResult(RESULT_CANCELED, intent1);
        finish();
    }

    /**
     * Builds the plaintext body, encrypts it, wraps it with the IV and partner key, and posts it.
     * The key parameter is the decRefNumber from encryptionDetails.
     */
    public final void fetchDecipherKey(String key) {
        JsonObject bodyObj = new JsonObject();
        JsonObject requestObj = new JsonObject();
        // customerId is added to the body for every purpose except the five listed here. For those
        // five it is left out of the request.
        if (!getIntent().getStringExtra("purpose").equals("VALIDATE_AADHAAR_OTP") && !getIntent().getStringExtra("purpose").equals("BIOMETRIC_KYC") && !getIntent().getStringExtra("purpose").equals("FETCH_CUST_CC_ELIGIBILITY") && !getIntent().getStringExtra("purpose").equals("VALIDATE_ENCRYPTED_AADHAAR_OTP") && !getIntent().getStringExtra("purpose").equals("CHECK_CUST_ELIGIBILITY")) {
            bodyObj.addProperty("customerId", getIntent().getStringExtra("customerId"));
        }
        bodyObj.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
        bodyObj.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
        bodyObj.addProperty("purpose", getIntent().getStringExtra("purpose"));
        bodyObj.addProperty("decryptRefNumber", key);

        try {
            ConstantMethods constantMethods=new ConstantMethods();

            // A new random 16-byte IV is made for each request and sent with the ciphertext, so
            // the same body encrypts differently each time.
            byte[] iv = new byte[16];
            SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
            secureRandom.nextBytes(iv);

            String data = constantMethods.aesNewEncrypt(bodyObj.toString(), getIntent().getStringExtra("encryptionkey"), iv);
            // An empty result from aesNewEncrypt is treated as a sign that the caller's encryption
            // key could not be used, and the request is not sent.
            if (data.equals("")) {
                finishWithError("Unknown Error - invalid encryption key passed", "DB011");
            } else {
                // java.util.Base64 is available only from API 26. Older devices use
                // android.util.Base64 with NO_WRAP, which also produces standard Base64 with no
                // line breaks, so the server receives the IV in the same form on both paths.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    requestObj.addProperty("iv",  java.util.Base64.getEncoder().encodeToString(iv));
                }else{
                    requestObj.addProperty("iv",  android.util.Base64.encodeToString(iv, Base64.NO_WRAP));
                }
                requestObj.addProperty("key", getIntent().getStringExtra("key"));
                requestObj.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                requestObj.addProperty("body",  data);

                ApiServices apiService = ApiClient.getClient(activity).create(ApiServices.class);
                Call<GetAadhaarConsentModule> call = apiService.getdeciphersymmetrickey(requestObj);
                // The request runs asynchronously. onCreate has already returned by the time one
                // of the four callbacks below finishes the activity.
                ApiClient.hitServer(activity, call, new ServiceCallBack<GetAadhaarConsentModule>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
                        try {
                            getLoader(DecipherInfoActivity.this).hideProgress();
                            // The body is turned back into a JSONObject here, but that object is
                            // not used afterwards. A null body makes the next lines throw, which
                            // the catch reports as DB011.
                            String myResponse = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(myResponse);

                            GetAadhaarConsentModule myApiResponse = response.body();

                            // This branch is entered when the result is null or api_status is
                            // "00". A null result is then rejected at the next check with DB011.
                            // Any other status is returned to the caller as the status code,
                            // together with the server's message.
                            if (myApiResponse.getResult() == null || myApiResponse.getResult().getApi_status().equals("00")) {

                                if (myApiResponse.getResult() != null && !myApiResponse.getResult().equals("")) {

                                    if(myApiResponse.getResult().getKey() != null && !myApiResponse.getResult().getKey().equals("")) {

                                        // The server's key and random value arrive as Base64
                                        // strings and are decoded in returnDecryptedResult. They
                                        // are the AES key and IV for the metadata.
                                        String key = myApiResponse.getResult().getKey(), iv = myApiResponse.getResult().getRandom();
                                        returnDecryptedResult(DecipherInfoActivity.this, key, iv);
                                    } else {
                                        reportError(DecipherInfoActivity.this, "UnKnown Error - Unable to process, please try again later", "DB011");
                                    }
                                }else {
                                    reportError(DecipherInfoActivity.this, "UnKnown Error - Unable to process, please try again later", "DB011");
                                }
                            } else {
                                reportError(DecipherInfoActivity.this, myApiResponse.getResult().getApi_status_message(), myApiResponse.getResult().getApi_status());
                            }
                        } catch (Exception e) {
                            reportError(DecipherInfoActivity.this, "Unknown Error - " + e.getMessage(), "DB011");
                            progressLoader.hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {

                        // Transport failures, token expiry and API errors all end with DB011, with
                        // the underlying message added to the text.
                        finishWithError("Unknown Error - " + t.getMessage(), "DB011");
                        progressLoader.hideProgress();
                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String error) {

                        finishWithError("Unknown Error - " + error, "DB011");
                    }

                    @Override
                    public void onError(String error_code, String error_message) {

                        finishWithError("Unknown Error - " + error_message, "DB011");
                        progressLoader.hideProgress();
                    }
                });
            }
        } catch (Exception e) {
            finishWithError("Unknown Error - "+e.getMessage(), "DB011");
            progressLoader.hideProgress();
        }
    }

    /**
     * Static wrapper that the anonymous callback uses to finish the outer activity with an error.
     */
    public static void reportError(DecipherInfoActivity decipherInfoActivity, String msg, String statusCode) {
        decipherInfoActivity.finishWithError(msg, statusCode);
    }

    /**
     * Decodes the server's key and IV from Base64 and decrypts yppMetadata from the original
     * encryptionDetails extra with decryptGcmMetadata. On success it finishes with RESULT_OK and
     * the clear text in the "result" extra.
     */
    public static void returnDecryptedResult(DecipherInfoActivity decipherInfoActivity, String key, String iv) {
        try {
            // The extra is parsed again here instead of being passed in. onCreate has already
            // checked that it is valid JSON with a non-empty yppMetadata.
            JSONObject encryptionJSON = new JSONObject(decipherInfoActivity.getIntent().getStringExtra("encryptionDetails"));

            String clearData= ConstantMethods.decryptGcmMetadata(encryptionJSON.getString("yppMetadata"), Base64.decode(key, Base64.NO_WRAP), Base64.decode(iv,  Base64.NO_WRAP));

            Intent intent1 = new Intent();
            intent1.putExtra("result", clearData);

            // Set The Result in Intent
            decipherInfoActivity.setResult(RESULT_OK, intent1);
            // finish The activity
            decipherInfoActivity.finish();
        } catch (JSONException e) {
            // A JSON failure and any other failure, including a decrypt failure or bad Base64,
            // both end the activity with DB011 and the exception's message.
            reportError(decipherInfoActivity, "Unknown Error - " + e.getMessage(), "DB011");
        }
        catch (Exception e) {
            reportError(decipherInfoActivity, "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Gives the anonymous callback access to the outer activity's loader so that it can hide it
     * once the response arrives.
     */
    public static SDKCustomLoader getLoader(DecipherInfoActivity decipherInfoActivity) {
        return decipherInfoActivity.progressLoader;
    }
}
