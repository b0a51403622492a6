/*
 * Checks the extras a calling app passes in, then asks a server for a key that unlocks the
 * caller's encrypted metadata, and returns the decrypted value to the caller. onCreate runs the
 * checks in a fixed order and stops at the first failure; if all pass, requestDecipherKey
 * AES-encrypts a request body with the caller's key and a fresh IV and sends it through ApiClient.
 * On a successful response, completeDecryption decrypts "yppMetadata" with the returned key and
 * random value and finishes with RESULT_OK. Every failure path goes through finishWithError or
 * finishWithErrorDetails, which log the error and finish with RESULT_CANCELED plus "status_code"
 * and "error_msg" extras.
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
import com.melvebex.Utils.CustomUncaughtExceptionHandler;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.interfaces.ServiceCallBack;

import java.security.SecureRandom;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class DecipherInfoActivity extends AppCompatActivity {

    public static int sessionCounter;
    /**
     * Shared loader instance. onCreate shows it, and the response, error and failure paths of the
     * server call hide it.
     */
    public SDKCustomLoader loader = SDKCustomLoader.getInstance();
    public DecipherInfoActivity self = DecipherInfoActivity.this;
    /**
     * Default loader animation, replaced in onCreate when the caller passes an int "customloader"
     * extra.
     */
    public int loaderLayout = R.raw.clockwithborders_tpt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The partner key, mobile number and reference number go into static fields before any
        // check runs, so that even the first validation error can include them in its logged error
        // model. They stay null if the extras are absent.
        ConstantMethods.initializeFirebase();
        Thread.setDefaultUncaughtExceptionHandler(new CustomUncaughtExceptionHandler(getApplicationContext()));
        ConstantMethods.partnerRefId = getIntent().getStringExtra("key");
        ConstantMethods.mobileNumber = getIntent().getStringExtra("mobileNumber");
        ConstantMethods.partnerRefNumber = getIntent().getStringExtra("PartnerReferenceNumber");
        ConstantMethods.setSplashTheme(this);
        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_decipher_info);

        // Portrait is locked on every API level except 26 (Android 8.0), where the requested
        // orientation is left as declared.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getIntent().hasExtra("customloader")) {
            loaderLayout = getIntent().getExtras().getInt("customloader");
        }
        // The loader is skipped only when the extra equals "false", ignoring case. If it is
        // absent, "true" or any other value such as "yes", the loader is shown. For example,
        // "FALSE" hides it and "no" shows it.
        if (getIntent().getStringExtra("showProgressDialog") != null) {
            if (getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("true")) {
                loader.showProgress(self, "", false, loaderLayout);
            } else if (!getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("false")) {
                loader.showProgress(self, "", false, loaderLayout);
            }
        } else {
            loader.showProgress(self, "", false, loaderLayout);
        }
        // Each failed check calls a finish method and then returns, so the caller only ever gets
        // the first error found. The return matters because finish() does not stop the rest of
        // this method.
        try {
            ConstantMethods definedPurpose = new ConstantMethods();
            if (getIntent().getStringExtra("key") == null) {
                finishWithError("Please Provide partner key", "P006");
                return;
            } else if (getIntent().getStringExtra("key").trim().equals("")) {
                finishWithError("Please Provide partner key", "P006");
                return;
            } else if (getIntent().getStringExtra("key").length() != 10) {
                finishWithError("Invalid Partner Key", "P001");
                return;
            }
            if (getIntent().getStringExtra("PartnerReferenceNumber") == null) {
                finishWithError("Please Provide partner reference number", "P006");
                return;
            } else if (getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                finishWithError("Please Provide partner reference number", "P006");
                return;
            } else {
                if (!ConstantMethods.isPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                    finishWithError("Invalid Partner Reference Number", "DB021");
                    return;
                }

            }
            if (getIntent().getStringExtra("mobileNumber") == null) {
                finishWithError("Please pass mobile number", "P006");
                return;
            } else if (getIntent().getStringExtra("mobileNumber").equals("")) {
                finishWithError("Please Provide mobile number", "P006");
                return;
            } else if (getIntent().getStringExtra("mobileNumber").length() < 8 || getIntent().getStringExtra("mobileNumber").length() > 10) {
                finishWithError("Please Provide correct mobile number", "DB005");
                return;
            }
            if (getIntent().getStringExtra("encryptionkey") == null) {
                finishWithError("Please Provide encryption key", "P006");
                return;
            } else if (getIntent().getStringExtra("encryptionkey").equals("")) {
                finishWithError("Please Provide encryption key", "P006");
                return;
            }
            if (getIntent().getStringExtra("purpose") == null || getIntent().getStringExtra("purpose").equals("")) {
                finishWithError("Please Provide Purpose", "P006");
                return;
            }
            // When checkRootMethod3 reports true for this activity, the flow ends with DB010
            // before any network call is made.
            if (definedPurpose.checkRootMethod3(self)) {
                finishWithError("Device not supported", "DB010");
                return;
            } else {
                // hasValidCustomerId already finishes the activity with its own error when it
                // returns false, so here the code only needs to stop.
                if (!hasValidCustomerId(getIntent().getStringExtra("purpose"))) {
                    return;
                }
            }
            // The extra must be a JSON object with non-empty "decRefNumber" and "yppMetadata".
            // Only decRefNumber is sent to the server; yppMetadata stays in the intent and is read
            // again in completeDecryption.
            if (getIntent().hasExtra("encryptionDetails")) {
                if (getIntent().getStringExtra("encryptionDetails") == null) {
                    finishWithError("Invalid Encryption Details", "DB033");
                    return;
                } else if (getIntent().getStringExtra("encryptionDetails").equals("")) {
                    finishWithError("Invalid Encryption Details", "DB033");
                    return;
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("encryptionDetails"));
                        if (jsonObject.has("decRefNumber") && jsonObject.has("yppMetadata")) {
                            if (jsonObject.getString("decRefNumber").equals("") || jsonObject.getString("yppMetadata").equals("")) {
                                finishWithError("Invalid Encryption json", "DB033");
                                return;
                            }
                        } else {
                            finishWithError("Invalid Encryption json", "DB033");
                            return;
                        }
                        // This is reached only when every check has passed, and it starts the
                        // network request. The rest of the flow continues in the callbacks.
                        requestDecipherKey(jsonObject.getString("decRefNumber"));

                    } catch (JSONException e) {
                        finishWithErrorDetails("Invalid Encryption Details", "DB033", Arrays.toString(e.getStackTrace()));
                        return;
                    } catch (Exception e) {
                        finishWithErrorDetails("Unknown Error - " + e.getMessage(), "DB011", Arrays.toString(e.getStackTrace()));
                        return;
                    }

                }

            } else {
                finishWithError("Please Provide Encryption Details", "P006");

                return;
            }


        } catch (Exception e) {
            finishWithErrorDetails("Unknown Error - " + e.getMessage(), "DB011", Arrays.toString(e.getStackTrace()));
            return;
        }

    }

    /**
     * The five listed purposes are exempt. Every other purpose needs a non-empty "customerId"
     * extra; otherwise the activity is finished with P006 and false is returned. Matching is
     * case-sensitive, so "biometric_kyc" still requires a customer id. The caller has already made
     * sure purpose is non-null and non-empty.
     */
    public final boolean hasValidCustomerId(String purpose) {
        // These purposes do not need a customer id
        if (purpose.equals("VALIDATE_AADHAAR_OTP") || purpose.equals("BIOMETRIC_KYC") || purpose.equals("FETCH_CUST_CC_ELIGIBILITY") || purpose.equals("VALIDATE_ENCRYPTED_AADHAAR_OTP") || purpose.equals("CHECK_CUST_ELIGIBILITY")) {
            return true;
        }
        if (getIntent().getStringExtra("customerId") != null) {
            if (getIntent().getStringExtra("customerId").equals("")) {
                finishWithError("Please Provide Customer Id", "P006");
                return false;
            }
        } else {
            finishWithError("Please Provide Customer Id", "P006");
            return false;
        }
        return true;

    }

    /**
     * Builds the error model from the static partner fields, logs it, and returns the message and
     * code to the caller with RESULT_CANCELED. The activity closes only after the current method
     * returns, so callers must return right after calling this.
     */
    public final void finishWithError(String errMsg, String statusCode) {
        JsonObject finalOutput = ConstantMethods.getFinalJsonModelForError(statusCode, errMsg, self, ConstantMethods.partnerRefNumber, ConstantMethods.partnerRefId);
        ConstantMethods.handleErrorLogging(self, finalOutput);
        Intent intent = new Intent();
        intent.putExtra("status_code", statusCode);
        intent.putExtra("error_msg", errMsg);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Same as finishWithError, except the exception text is appended only to the logged message;
     * the caller's "error_msg" gets just msg.
     */
    public final void finishWithErrorDetails(String msg, String statusCode, String exception) {
        JsonObject finalOutput = ConstantMethods.getFinalJsonModelForError(statusCode, msg + " " + exception, self, ConstantMethods.partnerRefNumber, ConstantMethods.partnerRefId);
        ConstantMethods.handleErrorLogging(self, finalOutput);
        Intent intent = new Intent();
        intent.putExtra("status_code", statusCode);
        intent.putExtra("error_msg", msg);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    public final void requestDecipherKey(String decRefNumber) {
        JsonObject jsonObject = new JsonObject();
        JsonObject serviceObject = new JsonObject();
        // Uses the same five exempt purposes as hasValidCustomerId, so customerId is sent exactly
        // when it was required during validation.
        if (!getIntent().getStringExtra("purpose").equals("VALIDATE_AADHAAR_OTP") && !getIntent().getStringExtra("purpose").equals("BIOMETRIC_KYC") && !getIntent().getStringExtra("purpose").equals("FETCH_CUST_CC_ELIGIBILITY") && !getIntent().getStringExtra("purpose").equals("VALIDATE_ENCRYPTED_AADHAAR_OTP") && !getIntent().getStringExtra("purpose").equals("CHECK_CUST_ELIGIBILITY")) {
            jsonObject.addProperty("customerId", getIntent().getStringExtra("customerId"));
        }
        jsonObject.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
        jsonObject.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
        jsonObject.addProperty("purpose", getIntent().getStringExtra("purpose"));
        jsonObject.addProperty("decryptRefNumber", decRefNumber);

        try {
            new ConstantMethods();
            // A new random 16-byte IV is made for each request and sent in plain form as "iv" next
            // to the encrypted body, so the server can decrypt it with the shared key.
            byte[] iv = new byte[16];
            SecureRandom ran = SecureRandom.getInstance("SHA1PRNG");
            ran.nextBytes(iv);
            String encryptedBody = ConstantMethods.aesNewEncrypt(jsonObject.toString(), getIntent().getStringExtra("encryptionkey"), iv);
            // An empty result from aesNewEncrypt is treated as a failed encryption, which this
            // code blames on the caller's key, and no request is sent.
            if (encryptedBody.equals("")) {
                finishWithError("Unknown Error - invalid encryption key passed", "DB011");
            } else {

                String newIv = "";
                // Both branches produce standard Base64 without line breaks. From API 26
                // java.util.Base64 is used; below that, Android's Base64 with flag 2 (NO_WRAP).
                if (Build.VERSION.SDK_INT >= 26) {
                    newIv = java.util.Base64.getEncoder().encodeToString(iv);
                } else {
                    newIv = Base64.encodeToString(iv, 2);
                }
                serviceObject.addProperty("iv", newIv);
                serviceObject.addProperty("key", getIntent().getStringExtra("key"));
                serviceObject.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                serviceObject.addProperty("body", encryptedBody);
                ApiServices apiService = ApiClient.getClient(self).create(ApiServices.class);
                Call<GetAadhaarConsentModule> call = apiService.getdeciphersymmetrickey(serviceObject);
                // hitServer runs the call and sends the outcome to one of the callbacks below.
                // Each callback ends the activity, either with the decrypted result or with an
                // error.
                ApiClient.hitServer(self, call, new ServiceCallBack<GetAadhaarConsentModule>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
                        try {
                            // The loader is hidden before parsing, so it is gone whichever branch
                            // finishes the activity.
                            loader.hideProgress();
                            Gson gson = new Gson();
                            String json = gson.toJson(response.body());
                            JSONObject jsonObject = new JSONObject(json);
                            GetAadhaarConsentModule model = response.body();
                            // An api_status of "00" is success. Any other status ends the flow
                            // with the server's own status message and code passed back to the
                            // caller.
                            if (model.getResult() == null || model.getResult().getApi_status().equals("00")) {
                                if (model.getResult() == null || model.getResult().equals("")) {
                                    reportError(self, "UnKnown Error - Unable to process, please try again later", "DB011");
                                } else {
                                    // The key must be non-empty. Both the key and random are
                                    // Base64 strings, which completeDecryption decodes.
                                    if (model.getResult().getKey() != null && !model.getResult().getKey().equals("")) {
                                        String key = model.getResult().getKey();
                                        String random = model.getResult().getRandom();
                                        completeDecryption(DecipherInfoActivity.this, key, random);
                                    } else {
                                        reportError(self, "UnKnown Error - Unable to process, please try again later", "DB011");
                                    }
                                }
                            } else {
                                reportError(self, model.getResult().getApi_status_message(), model.getResult().getApi_status());

                            }

                        } catch (Exception e) {
                            reportErrorDetails(self, "Unknown Error - " + e.getMessage(), Arrays.toString(e.getStackTrace()));
                            loader.hideProgress();
                        }


                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String message) {
                        // An expired token is reported to the caller as a generic DB011 error with
                        // the callback's message.
                        finishWithError("Unknown Error - " + message, "DB011");
                    }

                    @Override
                    public void onError(String msg, String exception) {
                        finishWithError("Unknown Error - " + exception, "DB011");
                        loader.hideProgress();

                    }

                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                        finishWithError("Unknown Error - " + t.getMessage(), "DB011");
                        loader.hideProgress();


                    }
                });
            }
        } catch (Exception e) {
            finishWithErrorDetails("Unknown Error - " + e.getMessage(), "DB011", Arrays.toString(e.getStackTrace()));
            loader.hideProgress();

        }
    }

    /**
     * Static forwarders that let code holding only the activity reference finish it with an error.
     * reportErrorDetails always uses DB011.
     */
    public static void reportError(DecipherInfoActivity self, String error, String code) {
        self.finishWithError(error, code);

    }

    public static void reportErrorDetails(DecipherInfoActivity self, String error, String trace) {
        self.finishWithErrorDetails(error, "DB011", trace);

    }

    /**
     * Re-reads encryptionDetails from the launching intent, which onCreate has already checked. It
     * Base64-decodes the server key and random value with NO_WRAP (flag 2) and passes all three to
     * decryptGcmMetadata. The plain result is returned as the "result" extra with RESULT_OK. Any
     * parsing, decoding or decryption exception finishes with DB011 instead.
     */
    public static void completeDecryption(DecipherInfoActivity activity, String key, String randomString) {
        try {
            Intent mainData = activity.getIntent();
            JSONObject responseObj = new JSONObject(mainData.getStringExtra("encryptionDetails"));
            String finalMetaData = responseObj.getString("yppMetadata");
            String realKey = ConstantMethods.decryptGcmMetadata(finalMetaData, Base64.decode(key, 2), Base64.decode(randomString, 2));
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", realKey);
            activity.setResult(Activity.RESULT_OK, returnIntent);
            activity.finish();

        } catch (JSONException e) {
            activity.finishWithErrorDetails("Unknown Error - " + e.getMessage(), "DB011", Arrays.toString(e.getStackTrace()));
        } catch (Exception e) {
            activity.finishWithErrorDetails("Unknown Error - " + e.getMessage(), "DB011", Arrays.toString(e.getStackTrace()));
        }


    }

}
