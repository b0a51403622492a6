/*
 * Validates the launch extras and refuses rooted devices. It then encrypts a consent payload with
 * a fresh random IV and posts it through ApiClient. On a successful reply that carries a key and a
 * random value, it base64-decodes both and uses them to decrypt the caller's encrypted_payload,
 * returning the plaintext under "result" with RESULT_OK. Failures on these paths go through
 * finishWithError or finishWithErrorTrace, which log an error model, set RESULT_CANCELED with
 * status_code and error_msg, and finish. The partner key, mobile number and reference number are
 * copied into static ConstantMethods fields so every error model can include them.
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

public class DecipherInfoLiteActivity extends AppCompatActivity {
    /**
     * Single shared loader from getInstance; shown in onCreate and hidden once the server call
     * completes, fails or throws.
     */
    public SDKCustomLoader loader = SDKCustomLoader.getInstance();
    public static int counter;
    /**
     * Same object as this, kept so the loader and ApiClient calls inside anonymous callbacks can
     * reach the activity.
     */
    public DecipherInfoLiteActivity activity = DecipherInfoLiteActivity.this;

    /**
     * Default raw resource handed to the loader; replaced by the int extra "customloader" when the
     * caller supplies one.
     */
    public int aint = R.raw.clockwithborders_tpt;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE stops the window content from appearing in screenshots or screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_decipher_info);
        ConstantMethods.initializeFirebase();
        // Replaces the default handler for every thread in the process, not only for this
        // activity.
        Thread.setDefaultUncaughtExceptionHandler(new CustomUncaughtExceptionHandler(DecipherInfoLiteActivity.this.getApplicationContext()));
        // These statics are set before any validation, so errors raised by the checks below still
        // carry them, possibly as null.
        ConstantMethods.partnerRefId = getIntent().getStringExtra("key");
        ConstantMethods.mobileNumber = getIntent().getStringExtra("mobileNumber");
        ConstantMethods.partnerRefNumber = getIntent().getStringExtra("PartnerReferenceNumber");

        // Portrait is locked on every API level except 26.
        if ((Build.VERSION.SDK_INT != 26)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getIntent().hasExtra("customloader")) {
            aint = getIntent().getExtras().getInt("customloader");
        }

        // The loader is hidden only when the extra equals "false" ignoring case; "TRUE" shows it,
        // "False" hides it, "yes" or a missing extra shows it.
        if (getIntent().getStringExtra("showProgressDialog") != null) {
            if (getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("true")) {
                loader.showProgress(activity, "", false, aint);
            } else if (getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("false")) {
            } else {
                loader.showProgress(activity, "", false, aint);
            }
        } else {
            loader.showProgress(activity, "", false, aint);
        }
        // Checks run in a fixed order and each failure returns at once, so the caller receives
        // only the first error found.
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            if (getIntent().getStringExtra("key") == null) {
                finishWithError("Please Provide partner key", "P006");
                return;
            }
            // Emptiness is judged on the trimmed key, so "   " fails here with P006.
            if (getIntent().getStringExtra("key").trim().equals("")) {
                finishWithError("Please Provide partner key", "P006");
                return;
            }
            // Length is checked on the untrimmed key, so a leading or trailing space counts toward
            // the required 10 characters.
            if (getIntent().getStringExtra("key").length() != 10) {
                finishWithError("Invalid Partner Key", "P001");
                return;
            }

            if (getIntent().getStringExtra("PartnerReferenceNumber") == null) {
                finishWithError("Please Provide partner reference number", "P006");
                return;
            }
            // Unlike the partner key, the reference number is not trimmed before this emptiness
            // check.
            if (getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                finishWithError("Please Provide partner reference number", "P006");
                return;
            }
            if (!ConstantMethods.isPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                finishWithError("Invalid Partner Reference Number", "DB021");
                return;
            }

            if (getIntent().getStringExtra("mobileNumber") == null) {
                finishWithError("Please pass mobile number", "P006");
                return;
            }
            if (getIntent().getStringExtra("mobileNumber").equals("")) {
                finishWithError("Please Provide mobile number", "P006");
                return;
            }
            // Only the length is checked here, 8 to 10 inclusive: "12345678" passes, while
            // "1234567" fails with DB005.
            if (getIntent().getStringExtra("mobileNumber").length() < 8 || getIntent().getStringExtra("mobileNumber").length() > 10) {
                finishWithError("Please Provide correct mobile number", "DB005");
                return;
            }

            if (getIntent().getStringExtra("encryptionkey") == null) {
                finishWithError("Please Provide encryption key", "P006");
                return;
            }
            if (getIntent().getStringExtra("encryptionkey").equals("")) {
                finishWithError("Please Provide encryption key", "P006");
                return;
            }

            if ((getIntent().getStringExtra("purpose") == null) || (getIntent().getStringExtra("purpose").equals(""))) {
                finishWithError("Please Provide Purpose", "P006");
                return;
            } else {
                // Passes only on an exact, case-sensitive match with one of the four listed
                // purpose strings; anything else ends with DB037.
                if (!(getIntent().getStringExtra("purpose").equals("TPT_BANKING_SERVICES_CC")) && !(getIntent().getStringExtra("purpose").equals("TPT_BANKING_SERVICES") ||
                        (getIntent().getStringExtra("purpose").equals("DECIPHERINFOLITE")) || (getIntent().getStringExtra("purpose").equals("TPT_BANKING_SERVICES_CLUPI")))
                ) {
                    finishWithError("Invalid Purpose", "DB037");
                    return;
                }

            }
            if (getIntent().getStringExtra("deviceToken") == null) {
                finishWithError("Please Provide Device Token", "P006");
                return;
            }
            if (getIntent().getStringExtra("deviceToken").equals("")) {
                finishWithError("Please Provide Device Token", "P006");
                return;
            }
            // The raw token is checked here, while the payload sends a trimmed copy.
            if (!ConstantMethods.isAlphaNumeric(getIntent().getStringExtra("deviceToken"))) {
                finishWithError("Invalid device  token", "DB030");
                return;
            }

            // The root check runs only after every extra is valid, so a rooted device with a bad
            // extra receives the extra's error instead.
            if (constantMethods.checkRootMethod3(DecipherInfoLiteActivity.this)) {
                finishWithError("Device not supported", "DB010");
                return;
            }

            // A missing extra gives P006, while an extra that is present but null or empty gives
            // DB033.
            if (getIntent().hasExtra("encryptedInformation")) {
                if (getIntent().getStringExtra("encryptedInformation") == null) {
                    finishWithError("Invalid Encryption Details", "DB033");
                    return;
                }
                if (getIntent().getStringExtra("encryptedInformation").equals("")) {
                    finishWithError("Invalid Encryption Details", "DB033");
                    return;
                }
                try {
                    // Parsed here only to confirm a non-empty encrypted_payload; decryptAndReturn
                    // parses the same extra again later.
                    JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("encryptedInformation"));
                    if (jsonObject.has("encrypted_payload")) {
                        if (!jsonObject.getString("encrypted_payload").equals("")) {
                            // Returns before the reply arrives; the activity stays open with the
                            // loader showing until a callback finishes it.
                            submitConsentRequest();
                        } else {
                            finishWithError("Invalid Encryption json", "DB033");
                        }
                    } else {
                        finishWithError("Invalid Encryption json", "DB033");
                    }
                } catch (JSONException e) {
                    finishWithErrorTrace("Invalid Encryption Details", "DB033", Arrays.toString(e.getStackTrace()));
                }
            } else {
                finishWithError("Please Provide Encryption Details", "P006");
            }

        } catch (Exception exception) {
            // Any unexpected exception in the checks, such as a null from getExtras, is reported
            // as DB011 with its stack trace.
            finishWithErrorTrace("Unknown Error - " + exception.getMessage(), "DB011", Arrays.toString(exception.getStackTrace()));
        }

    }


    public final void submitConsentRequest() {
        // Builds the inner payload from the validated extras, encrypts it, and wraps the
        // ciphertext with the IV and plain partner key in the outer request body.
        JsonObject payload = new JsonObject();
        JsonObject requestBodyObject = new JsonObject();

        // customerId is not validated in onCreate, so the caller may omit it.
        payload.addProperty("customerId", getIntent().getStringExtra("customerId"));
        payload.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
        payload.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
        payload.addProperty("purpose", getIntent().getStringExtra("purpose"));
        payload.addProperty("deviceToken", getIntent().getStringExtra("deviceToken").trim());

        try {
            ConstantMethods methods = new ConstantMethods();
            // A new 16-byte IV is drawn on each call and sent base64-encoded so the receiver can
            // decrypt the body.
            byte[] iv = new byte[16];
            SecureRandom random;
            random = SecureRandom.getInstance("SHA1PRNG");
            random.nextBytes(iv);
            String encryptedPayload = ConstantMethods.aesNewEncrypt(payload.toString(), getIntent().getStringExtra("encryptionkey"), iv);
            // An empty result from aesNewEncrypt is read as a bad encryption key and ends the
            // activity.
            if (encryptedPayload.equals("")) {
                finishWithError("Unknown Error - invalid encryption key passed", "DB011");
            } else {
                // Both branches give standard base64 with padding and no line breaks, so the
                // server receives one format on every API level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    requestBodyObject.addProperty("iv", java.util.Base64.getEncoder().encodeToString(iv));
                } else {
                    String encodedIV = Base64.encodeToString(iv, Base64.NO_WRAP);
                    requestBodyObject.addProperty("iv", encodedIV);
                }
                requestBodyObject.addProperty("key", getIntent().getStringExtra("key"));
                // The service name is fixed, whatever purpose the caller passed inside the
                // encrypted payload.
                requestBodyObject.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                requestBodyObject.addProperty("body", encryptedPayload);

                ApiServices apiServices = ApiClient.getClient(activity).create(ApiServices.class);
                Call<GetAadhaarConsentModule> call = apiServices.getdecipherinfolite(requestBodyObject);


                // hitServer reports one of four outcomes: a response, a transport failure, token
                // expiry, or an error code.
                ApiClient.hitServer(activity, call, new ServiceCallBack<GetAadhaarConsentModule>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
                        try {
                            loader.hideProgress();
                            // A failure to turn the body into JSON here lands in the catch below
                            // as DB011.
                            String apiResponse = new Gson().toJson(response.body());
                            JSONObject responseObjec = new JSONObject(apiResponse);

                            GetAadhaarConsentModule getAadhaarConsent = response.body();
                            // A result whose status is "00" goes on to the key check, and so does
                            // a null result, which then falls to the generic DB011 below. Any
                            // other status is passed back using the server's own message and
                            // status as error_msg and status_code.
                            if (getAadhaarConsent.getResult() == null || getAadhaarConsent.getResult().getApi_status().equals("00")) {
                                if (getAadhaarConsent.getResult() != null && !(getAadhaarConsent.getResult().equals(""))
                                ) {
                                    if (getAadhaarConsent.getResult().getKey() != null && !(getAadhaarConsent.getResult().getKey().equals(""))
                                    ) {
                                        // The server's key and random value stay base64 strings
                                        // here; decryptAndReturn decodes them into the IV and salt
                                        // bytes.
                                        String decryptKey = getAadhaarConsent.getResult().getKey();
                                        String salt = getAadhaarConsent.getResult().getRandom();
                                        decryptAndReturn(DecipherInfoLiteActivity.this, decryptKey, salt);
                                    } else {
                                        reportError(DecipherInfoLiteActivity.this, "UnKnown Error - Unable to process, please try again later", "DB011");
                                    }
                                } else {
                                    reportError(DecipherInfoLiteActivity.this, "UnKnown Error - Unable to process, please try again later", "DB011");
                                }
                            } else {
                                reportError(DecipherInfoLiteActivity.this, getAadhaarConsent.getResult().getApi_status_message(), getAadhaarConsent.getResult().getApi_status());
                            }


                        } catch (Exception exception) {
                            // Covers cases such as a null body; the loader is hidden again in case
                            // the first hideProgress did not run.
                            reportFailure(DecipherInfoLiteActivity.this, "Unknown Error - " + exception.getMessage(), Arrays.toString(exception.getStackTrace()));
                            getLoader(DecipherInfoLiteActivity.this).hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                        // Transport failures are always reported as DB011 with the throwable's
                        // message.
                        finishWithError("Unknown Error - " + t.getMessage(), "DB011");
                        loader.hideProgress();

                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String stringresponse) {
                        // Token expiry is reported with the raw response text and does not hide
                        // the loader here.
                        finishWithError("Unknown Error - " + stringresponse, "DB011");
                    }

                    @Override
                    public void onError(String errorcode, String errorDescription) {
                        finishWithError("Unknown Error - " + errorDescription, "DB011");
                        loader.hideProgress();
                    }
                });
            }
        } catch (Exception exception) {
            // Catches failures while building or sending the request, such as the SHA1PRNG
            // algorithm being unavailable or an exception thrown by the encryption call.
            finishWithErrorTrace("Unknown Error - " + exception.getMessage(), "DB011", Arrays.toString(exception.getStackTrace()));
            loader.hideProgress();
        }
    }


    /**
     * Static and given the activity so the callback can call it. It re-reads the caller's JSON,
     * decodes the server key into the IV and the random value into the salt, decrypts
     * encrypted_payload with decryptGcmMetadata, and returns the plaintext under "result" with
     * RESULT_OK.
     */
    public static void decryptAndReturn(DecipherInfoLiteActivity activity, String decryptKey, String salt) {
        try {
            JSONObject jsonObject = new JSONObject(activity.getIntent().getStringExtra("encryptedInformation"));
            String encrypted_payload = jsonObject.getString("encrypted_payload");

            byte[] iv = Base64.decode(decryptKey, Base64.DEFAULT);
            byte[] bytes_salt = Base64.decode(salt, Base64.DEFAULT);
            String ed = ConstantMethods.decryptGcmMetadata(encrypted_payload, iv, bytes_salt);

            Intent intent = new Intent();
            intent.putExtra("result", ed);
            activity.setResult(Activity.RESULT_OK, intent);

            activity.finish();
        } catch (JSONException jsonException) {
            // JSON errors and other errors both end as DB011 with the exception message and stack
            // trace.
            activity.finishWithErrorTrace("Unknown Error - " + jsonException.getMessage(), "DB011", Arrays.toString(jsonException.getStackTrace()));
        } catch (Exception exception) {
            exception.getMessage();
            activity.finishWithErrorTrace("Unknown Error - " + exception.getMessage(), "DB011", Arrays.toString(exception.getStackTrace()));
        }
    }

    /**
     * Forwards the given status code unchanged, so server status values reach the caller as
     * status_code.
     */
    public static void reportError(DecipherInfoLiteActivity activity, String message, String statusCode) {
        activity.finishWithError(message, statusCode);
    }

    /**
     * Always reports DB011 and sends the stack trace to the log only.
     */
    public static void reportFailure(DecipherInfoLiteActivity activity, String message, String stackTrace) {
        activity.finishWithErrorTrace(message, "DB011", stackTrace);
    }

    /**
     * Builds the error model from the static partner values, logs it, and returns code and message
     * with RESULT_CANCELED. finish() does not stop the calling method, which is why callers return
     * right after calling this.
     */
    public final void finishWithError(String errorMessage, String code) {
        JsonObject finalJsonModelForError = ConstantMethods.getFinalJsonModelForError(code, errorMessage, this, ConstantMethods.partnerRefNumber, ConstantMethods.partnerRefId);
        ConstantMethods.handleErrorLogging(activity, finalJsonModelForError);
        Intent intent = new Intent();
        intent.putExtra("status_code", code);
        intent.putExtra("error_msg", errorMessage);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    public final void finishWithErrorTrace(String errorMessage, String code, String traceMessage) {
        // The trace is appended only to the logged message; the caller's error_msg holds just
        // errorMessage.
        JsonObject finalJsonModelForError = ConstantMethods.getFinalJsonModelForError(code, errorMessage + " " + traceMessage, this, ConstantMethods.partnerRefNumber, ConstantMethods.partnerRefId);
        ConstantMethods.handleErrorLogging(activity, finalJsonModelForError);
        Intent intent = new Intent();
        intent.putExtra("status_code", code);
        intent.putExtra("error_msg", errorMessage);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Gives static helpers access to the activity's shared loader.
     */
    public static SDKCustomLoader getLoader(DecipherInfoLiteActivity activity) {
        return activity.loader;
    }

}
