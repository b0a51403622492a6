/*
 * Reads partner and request details from the launching Intent, checks them in a fixed order, and
 * returns either a JSON result under "result" with RESULT_OK or an "error_msg" and "status_code"
 * pair with RESULT_CANCELED. onCreate shows a loader, runs the checks, and then takes one of two
 * paths. It either uses a public key passed in the Intent with an expiry set one day ahead, or
 * calls requestAadhaarKey, which sends an AES-encrypted request and keeps the returned key and
 * expiry when the status is "00". Both paths end in buildPidBlock, which reads the shared fields
 * uidaiPublicKey and expiryTime, so those must be set before it runs.
 */
package com.melvebex;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.AadharAuthGenrator;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class GetAadhaarPIDActivity extends AppCompatActivity {

    /**
     * Shared loader instance, shown in onCreate and hidden on the success path and in
     * finishWithError before the activity finishes.
     */
    SDKCustomLoader loader = SDKCustomLoader.getInstance();
    /**
     * Holds this activity so the anonymous Retrofit callback can pass it as a context, since
     * inside the callback `this` means the callback object.
     */
    GetAadhaarPIDActivity activity;

    /**
     * Set either in onCreate or in the network callback and read only by buildPidBlock; expiryTime
     * stays null until one of those paths assigns it.
     */
    String uidaiPublicKey = "", expiryTime;

    //validates the input, then builds the PID block or first requests the uidai public key
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_aadhaar_pidactivity);

        activity = GetAadhaarPIDActivity.this;

        // An optional int extra chooses the loader's raw resource; without it the default
        // clockwithborders_tpt resource is shown.
        if (getIntent().hasExtra("customloader")) {
            Bundle bundle = getIntent().getExtras();
            int data = bundle.getInt("customloader");
            loader.showProgress(GetAadhaarPIDActivity.this, "", false, data);
        } else {
            loader.showProgress(GetAadhaarPIDActivity.this, "", false, R.raw.clockwithborders_tpt);
        }

        // Exceptions thrown by the checks or by buildPidBlock, which declares throws Exception,
        // land in the catch below with an empty status code.
        try {
            // An instance is needed because isPRNAlphaNumeric is called on an object here, while
            // isNumeric and checkRootMethod3 are called statically.
            ConstantMethods cmtd = new ConstantMethods();

            /*validating all the required details*/
            if (getIntent().getStringExtra("key") != null) {
                // Only the emptiness test trims; the length test below uses the raw value, so the
                // key must be exactly 10 characters including spaces, e.g. " ABCDEFGHI" passes
                // both tests.
                if (!getIntent().getStringExtra("key").trim().equals("")) {
                    if (getIntent().getStringExtra("key").length() == 10) {
                        if (getIntent().getStringExtra("PartnerReferenceNumber") != null) {
                            // The reference number is not trimmed, so a blank string like "  "
                            // passes this test and is left to isPRNAlphaNumeric to accept or
                            // reject.
                            if (!getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                                if (cmtd.isPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                                    if (getIntent().getStringExtra("mobileNumber") != null) {
                                        if (!getIntent().getStringExtra("mobileNumber").equals("")) {
                                            // Only the length is checked here, so any 10-character
                                            // string passes; a wrong length gives DB005 rather
                                            // than P006.
                                            if (getIntent().getStringExtra("mobileNumber").length() == 10) {
                                                if (getIntent().getStringExtra("encryptionkey") != null) {
                                                    if (!getIntent().getStringExtra("encryptionkey").equals("")) {
                                                        if (getIntent().getStringExtra("aadhaarData") != null) {
                                                            if (!getIntent().getStringExtra("aadhaarData").equals("")) {
                                                                // Must satisfy ConstantMethods.isNumeric and have
                                                                // exactly 6 characters, e.g. "123456" continues
                                                                // while "12345" ends with P006.
                                                                if (ConstantMethods.isNumeric(getIntent().getStringExtra("aadhaarData")) && getIntent().getStringExtra("aadhaarData").length() == 6) {
                                                                    // If checkRootMethod3 returns true, the flow stops
                                                                    // with DB010 before any key handling.
                                                                    if (!ConstantMethods.checkRootMethod3(this)) {
                                                                        /*check UIDIAPublicKey is passed or not, if passed use that key with an expiry of one day
                                                                         * and build the pid block; if not passed then request the uidai public key */
                                                                        if (getIntent().hasExtra("UIDIAPublicKey") && getIntent().getStringExtra("UIDIAPublicKey") != null && !getIntent().getStringExtra("UIDIAPublicKey").trim().equals("")) {
                                                                            Date dt = new Date();
                                                                            // 1000*60*60*24 = 86,400,000 ms, one day, which fits
                                                                            // in an int. The expiry is formatted with the same
                                                                            // pattern that buildPidBlock later parses, so the
                                                                            // string round-trips.
                                                                            Date dt1 = new Date(dt.getTime() + (1000 * 60 * 60 * 24));
                                                                            // Formatting here and parsing in buildPidBlock both
                                                                            // use the device's default time zone, so the expiry
                                                                            // comparison uses one time base.
                                                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                                                            expiryTime = sdf.format(dt1);
                                                                            uidaiPublicKey = getIntent().getStringExtra("UIDIAPublicKey");

                                                                            //generate pid block
                                                                            buildPidBlock();
                                                                        } else {
                                                                            //requesting the UIDAI public key
                                                                            requestAadhaarKey();
                                                                        }
                                                                    } else {
                                                                        finishWithError("Device not supported", "DB010");
                                                                    }
                                                                } else {
                                                                    finishWithError("Please Provide valid Aadhaar Data", "P006");
                                                                }
                                                            } else {
                                                                finishWithError("Please Provide Provide Aadhaar Data", "P006");
                                                            }
                                                        } else {
                                                            finishWithError("Please Provide Aadhaar Data", "P006");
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
                                } else {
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
        } catch (Exception e) {
            // Unexpected failures during the checks report an empty status code, unlike the DB011
            // used by the network and PID paths.
            finishWithError("Unknown Error - " + e.getMessage(), "");
        }
    }

    //requesting the UIDAI public key
    private void requestAadhaarKey() {
        // The outer object carries the key, service name, encrypted body and IV in clear; only the
        // inner object with the reference number and purpose is encrypted.
        JsonObject getAadhaarKeyRequest = new JsonObject();

        JsonObject requestJsonObject = new JsonObject();
        try {
            requestJsonObject.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
            requestJsonObject.addProperty("purpose", "SET_MPIN");

            String encryptedRequestBody = "", ivStr = "";
            // A fresh 16-byte IV is made for each request and sent beside the ciphertext so the
            // receiver can decrypt the body.
            byte[] iv = new byte[16];

            ConstantMethods cm = new ConstantMethods();
            //random iv generation
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            random.nextBytes(iv);

            // An empty string from aesNewEncrypt is treated as a bad encryption key and ends the
            // flow with DB011 before any request is sent.
            encryptedRequestBody = ConstantMethods.aesNewEncrypt(requestJsonObject.toString(), getIntent().getStringExtra("encryptionkey"), iv);

            if (encryptedRequestBody.equals("")) {
                finishWithError("Unknown Error - invalid encryption key passed", "DB011");
            } else {
                //iv converting into string
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    ivStr = Base64.getEncoder().encodeToString(iv);
                } else {
                    ivStr = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                }

                getAadhaarKeyRequest.addProperty("key", getIntent().getStringExtra("key"));
                getAadhaarKeyRequest.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                getAadhaarKeyRequest.addProperty("body", encryptedRequestBody);
                getAadhaarKeyRequest.addProperty("iv", ivStr);

                ApiServices retrofitInterface = ApiClient.getClient(activity).create(ApiServices.class);
                Call<GetAadhaarConsentModule> call = retrofitInterface.getaadhaaruidaikey(getAadhaarKeyRequest);

                // hitServer runs the call and reports through one of the four callback methods
                // below; each one either builds the PID block or finishes with an error.
                ApiClient.hitServer(activity, call, new ServiceCallBack<GetAadhaarConsentModule>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
                        try {
                            // The loader is hidden as soon as any response arrives, before its
                            // status is examined.
                            loader.hideProgress();
                            String jsonResString = new Gson().toJson(response.body());

                            JSONObject jsonRootObject = new JSONObject(jsonResString);
                            GetAadhaarConsentModule response1 = response.body();

                            // "00" is the success status; any other status forwards the server's
                            // own message and code as the error.
                            if (response1.getResult().getApi_status().equals("00")) {
                                // Both the key and the expiry must be non-null and non-empty;
                                // otherwise the flow ends with DB031.
                                if (response1.getResult().getUidiaKey() != null && response1.getResult().getExpiryDate() != null) {
                                    if (!response1.getResult().getUidiaKey().equals("") && !response1.getResult().getExpiryDate().equals("")) {
                                        uidaiPublicKey = response1.getResult().getUidiaKey();
                                        // The expiry string is parsed in buildPidBlock with the
                                        // pattern yyyy-MM-dd'T'HH:mm:ss. If the string cannot be
                                        // parsed, date1 stays null and the resulting exception
                                        // reaches the catch below as DB011.
                                        expiryTime = response1.getResult().getExpiryDate();
                                        //generate pid block
                                        buildPidBlock();
                                    } else {
                                        finishWithError("Unable to create aadhaar PID block, please try again later", "DB031");
                                    }
                                } else {
                                    finishWithError("Unable to create aadhaar PID block, please try again later", "DB031");
                                }
                            } else {
                                finishWithError(response1.getResult().getApi_status_message(), response1.getResult().getApi_status());
                            }
                        } catch (Exception e) {
                            // Also catches exceptions thrown by buildPidBlock when it runs from
                            // this callback.
                            finishWithError("Unknown Error - " + e.getMessage(), "DB011");
                            loader.hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                        finishWithError("Unknown Error - " + t.getMessage(), "DB011");
                        loader.hideProgress();
                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String errorMessage) {
                        // No explicit hideProgress here; finishWithError already hides the loader.
                        finishWithError("Unknown Error - " + errorMessage, "DB011");
                    }

                    @Override
                    public void onError(String statusCode, String message) {
                        finishWithError("Unknown Error - " + message, "DB011");
                        loader.hideProgress();
                    }
                });
            }
        } catch (Exception exception) {
            finishWithError("Unknown Error - " + exception.getMessage(), "DB011");
            loader.hideProgress();
        }
    }

    //create pid block
    private void buildPidBlock() throws Exception {
        // One instant feeds all three timestamp formats, so the block timestamp, PIN timestamp and
        // PID time all describe the same moment.
        Date timestamp = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");

        // The current time is formatted and then parsed again, so both dates have whole-second
        // precision and go through the same pattern before the comparison.
        String currentTime = sdf1.format(new Date());
        Date date1 = null, date2 = null;

        try {
            date1 = sdf1.parse(expiryTime);
            date2 = sdf1.parse(currentTime);
        } catch (ParseException ex) {
            ex.getMessage();
        }

        //checking whether the uidai public key has expired
        if (!date1.after(date2)) {
            finishWithError("Unable to create aadhaar PID block, please try again later", "DB031");
        } else {
            AadharAuthGenrator aadharAuthGenrator = AadharAuthGenrator.getInstance();

            String blockTimeStamp = sdf1.format(timestamp);
            // sdf2 yields 14 digits with no separators, while sdf1 yields the dashed form with a
            // literal T.
            String PIN_BlockTimeStamp = sdf2.format(timestamp);
            String PidDateTime = aadharAuthGenrator.getFormattedCurrentTime(timestamp);

            //getting aadhaar in plain txt
            String aadhar = getIntent().getStringExtra("aadhaarData");

            //getting random session key
            byte[] sessionKey = aadharAuthGenrator.genrateRandomSessionKey(PidDateTime);

            // The public key string held in uidaiPublicKey is turned into a key object by
            // getPublicKey and used to encode the session key.
            String encodeSessionKey = aadharAuthGenrator.genrateSkeyNew(sessionKey, aadharAuthGenrator.getPublicKey(uidaiPublicKey));

            //getting pid block
            String pid = aadharAuthGenrator.genratePIDNew(aadhar, sessionKey, PidDateTime);

            //getting hmac
            String hmacHash = aadharAuthGenrator.genrateHmacNew(aadhar, sessionKey, PidDateTime);

            Log.e("BlockTimeStamp : - ", blockTimeStamp);
            Log.e("PIN_BlockTimeStamp : - ", PIN_BlockTimeStamp);
            Log.e("PidDateTimeStamp : - ", PidDateTime);

            try {
                // The caller receives these four fields as one JSON string under the "result"
                // extra.
                JsonObject responseJsonobj = new JsonObject();
                responseJsonobj.addProperty("timestamp", blockTimeStamp);
                responseJsonobj.addProperty("pid", pid);
                responseJsonobj.addProperty("sessionKey", encodeSessionKey);
                responseJsonobj.addProperty("hmac", hmacHash);

                Intent intent = new Intent();
                intent.putExtra("result", responseJsonobj.toString());
                // setResult is called before finish() so that the result reaches the launching
                // activity.
                setResult(Activity.RESULT_OK, intent);

                if (loader != null) {
                    loader.hideProgress();
                }
                finish();
            } catch (Exception e) {
                finishWithError("Unknown Error - " + e.getMessage(), "DB011");
            }
        }
    }

    /**
     * This is the single error exit: it hides the loader, returns the message and code with
     * RESULT_CANCELED, and finishes, so the caller always receives a result.
     */
    private void finishWithError(String errorMsg, String statusCode) {
        if (loader != null) {
            loader.hideProgress();
        }

        Intent intent = new Intent();
        intent.putExtra("status_code", statusCode);
        intent.putExtra("error_msg", errorMsg);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }
}
