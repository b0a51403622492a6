/*
 * Checks the launch extras of an activity started for a result and, when they pass, builds an
 * encrypted PID block from a six-digit value and returns it to the caller. Validation in onCreate
 * runs first, and the first failing check ends the activity with an error code. If the caller
 * supplied a public key, generatePidBlock runs at once with a one-day expiry. Otherwise
 * requestUidaiKey posts an AES-encrypted request to fetch the key and its expiry, then calls
 * generatePidBlock. Every exit path in this file ends through setResult and finish, with the
 * shared progress loader hidden.
 */
package com.melvebex;

import android.content.Context;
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
import java.util.Date;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Replies to its caller through setResult. Success puts a JSON string under "result"; failure puts
 * "status_code" and "error_msg" under RESULT_CANCELED.
 */
public class GetAadhaarPIDActivity extends AppCompatActivity {
    public Context context;
    /**
     * Starts empty and is set either from the "UIDIAPublicKey" extra or from the server response,
     * before generatePidBlock reads it.
     */
    public  String uidaiPublicKey="";
    /**
     * Held in the yyyy-MM-dd'T'HH:mm:ss pattern, because generatePidBlock parses it with that
     * pattern. Both paths that lead to generatePidBlock assign it first.
     */
    public String  expiryDate;
    public static int lastErrorCode;
    /**
     * Shared loader instance from getInstance. It is shown in onCreate and hidden again on every
     * success or error path.
     */
    public SDKCustomLoader progressLoader = SDKCustomLoader.getInstance();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_aadhaar_pidactivity);
        context=GetAadhaarPIDActivity.this;
        // The caller may pass a resource id under "customloader" to replace the default raw
        // animation.
        if(getIntent().hasExtra("customloader")){
            Bundle b=getIntent().getExtras();
            progressLoader.showProgress(context,"",false,b.getInt("customloader"));
        }else {
            progressLoader.showProgress(context,"",false, R.raw.clockwithborders_tpt);
        }
        // The checks run in a fixed order: key, partner reference number, mobile number,
        // encryption key, six-digit value, device, then public key. Only the first failure is
        // reported. Any exception thrown here ends with an empty error code.
        try {
            ConstantMethods cm = new ConstantMethods();
            if (getIntent().getStringExtra("key") != null) {
                if (!getIntent().getStringExtra("key").trim().equals("")) {
                    // The key must be exactly 10 characters long. A 9- or 11-character key gives
                    // P001, while a blank one gives P006 just above.
                    if (!(getIntent().getStringExtra("key").length() != 10)) {
                        if (getIntent().getStringExtra("PartnerReferenceNumber") != null) {
                            if (!getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                                // A non-empty reference number that fails the alphanumeric test
                                // gives DB021 rather than the generic P006.
                                if (!ConstantMethods.isPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                                    finishWithResult("error", "Invalid Partner Reference Number", "DB021");
                                } else {
                                    if (getIntent().getStringExtra("mobileNumber") != null) {
                                        if (!getIntent().getStringExtra("mobileNumber").equals("")) {
                                            // Only the length is checked here, not the digits.
                                            // "98765432" (8 characters) gives DB005.
                                            if (getIntent().getStringExtra("mobileNumber").length() == 10) {
                                                if (getIntent().getStringExtra("encryptionkey") != null) {
                                                    if (!getIntent().getStringExtra("encryptionkey").equals("")) {
                                                        if (getIntent().getStringExtra("aadhaarData") != null) {
                                                            if (!getIntent().getStringExtra("aadhaarData").equals("")) {
                                                                // The value must be numeric and exactly 6
                                                                // characters. "12a456" or "12345" gives P006 with
                                                                // "valid" in the message.
                                                                if (ConstantMethods.isNumeric(getIntent().getStringExtra("aadhaarData"))
                                                                        && getIntent().getStringExtra("aadhaarData").length() == 6) {
                                                                    // When checkRootMethod3 returns true the activity
                                                                    // stops with DB010, before any key is fetched or any
                                                                    // PID is built.
                                                                    if(cm.checkRootMethod3(GetAadhaarPIDActivity.this)){
                                                                        finishWithResult("error",  "Device not supported", "DB010");
                                                                        return;
                                                                    }
                                                                    // A non-blank supplied key skips the network call
                                                                    // entirely. A missing or blank one triggers
                                                                    // requestUidaiKey.
                                                                    if(getIntent().hasExtra("UIDIAPublicKey") && ( getIntent().getStringExtra("UIDIAPublicKey")!=null &&
                                                                            !getIntent().getStringExtra("UIDIAPublicKey").trim().equals("")  )){
                                                                        // A key passed in by the caller is treated as valid for one day
                                                                        Date  bDate = new Date();
                                                                        // 24*3600*1000 is 86,400,000 ms, which fits in an
                                                                        // int. For example, a call at 2020-01-01T10:00:00
                                                                        // gives an expiry of 2020-01-02T10:00:00, so the
                                                                        // check in generatePidBlock passes.
                                                                        Date  blockTimestampDaate = new Date(bDate.getTime()+24*3600*1000);
                                                                        SimpleDateFormat sdf1  = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                                                        String blockTimestamp = sdf1.format( blockTimestampDaate );
                                                                        expiryDate = blockTimestamp;
                                                                        uidaiPublicKey=getIntent().getStringExtra("UIDIAPublicKey");
                                                                        generatePidBlock();
                                                                    }else{
                                                                        requestUidaiKey();
                                                                    }
                                                                } else {
                                                                    finishWithResult("error", "Please Provide valid Aadhaar Data", "P006");
                                                                }
                                                            } else {
                                                                finishWithResult("error", "Please Provide Provide Aadhaar Data", "P006");
                                                            }
                                                        } else {
                                                            finishWithResult("error", "Please Provide Aadhaar Data", "P006");
                                                        }
                                                    } else {
                                                        finishWithResult("error", "Please Provide encryption key", "P006");
                                                    }
                                                } else {
                                                    finishWithResult("error", "Please Provide encryption key", "P006");
                                                }
                                            } else {
                                                finishWithResult("error", "Please Provide correct mobile number", "DB005");
                                            }
                                        } else {
                                            finishWithResult("error", "Please Provide mobile number", "P006");
                                        }
                                    } else {
                                        finishWithResult("error", "Please pass mobile number", "P006");
                                    }
                                }
                            } else {
                                finishWithResult("error", "Please Provide partner reference number", "P006");
                            }
                        } else {
                            finishWithResult("error", "Please Provide partner reference number", "P006");
                        }
                    } else {
                        finishWithResult("error", "Invalid Partner Key", "P001");
                    }
                } else {
                    finishWithResult("error", "Please Provide partner key", "P006");
                }
            } else {
                finishWithResult("error", "Please Provide partner key", "P006");
            }
        }catch (Exception e) {
          finishWithResult("error", "Unknown Error - " + e.getMessage(), "");
        }

    }

    /**
     * Builds a JSON body holding the partner reference number and a fixed purpose, encrypts it
     * with the caller's key and a fresh IV, and posts it. The response callback either fills
     * uidaiPublicKey and expiryDate and calls generatePidBlock, or finishes with an error.
     */
    public final void requestUidaiKey() {
        JsonObject resultObject = new JsonObject();
        JsonObject requestObject = new JsonObject();
        resultObject.addProperty("partnerReferenceNumber",getIntent().getStringExtra("PartnerReferenceNumber"));
        resultObject.addProperty("purpose", "SET_MPIN");
        try{
            ConstantMethods cm = new ConstantMethods();
            // The IV is 16 random bytes. It is used for encryption and also sent in the request as
            // "iv", so the receiver can use the same IV.
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            byte[] ivBytes = new byte[16];
            random.nextBytes(ivBytes);
            String bodyContent = cm.aesNewEncrypt(resultObject.toString(), getIntent().getStringExtra("encryptionkey"), ivBytes);
            // An empty string back from aesNewEncrypt is treated as a bad encryption key, and the
            // request is never sent.
            if(bodyContent.equals("")){
                finishWithResult("error", "Unknown Error - invalid encryption key passed", "DB011");
                return;
            }
            String  stringEnc ;
            // Both encoders emit standard Base64 without line breaks, so 16 bytes become the same
            // 24-character string whichever branch runs.
            if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.O){
                stringEnc=java.util.Base64.getEncoder().encodeToString(ivBytes);
            }else{
                stringEnc=android.util.Base64.encodeToString(ivBytes,android.util.Base64.NO_WRAP);
            }
            requestObject.addProperty("key", getIntent().getStringExtra("key"));
            requestObject.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
            requestObject.addProperty("body", bodyContent);
            requestObject.addProperty("iv", stringEnc);
            // The plain "key" and "serviceName" travel unencrypted beside the encrypted "body" and
            // its "iv".
            Call<GetAadhaarConsentModule> call = ((ApiServices) ApiClient.getClient(context).create(ApiServices.class)).getaadhaaruidaikey(requestObject);
            ApiClient.hitServer(context, call, new ServiceCallBack<GetAadhaarConsentModule>() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1) @Override
                public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
                    try {
                        // The loader is hidden as soon as a response arrives. finishWithResult and
                        // generatePidBlock hide it again, which does no harm.
                        progressLoader.hideProgress();
                        String response_str = new Gson().toJson(response.body());
                        JSONObject full = new JSONObject(response_str);
                        GetAadhaarConsentModule resultData = response.body();
                        // "00" means success. Any other status ends the activity with the server's
                        // own message and status, used as the error code.
                        if (resultData.getResult().getApi_status().equals("00")) {
                            if ((resultData.getResult().getUidiaKey() != null && resultData.getResult().getExpiryDate() != null)) {
                                // A present but empty key or expiry counts as a failure, the same
                                // as a null one, and both give DB031.
                                if (resultData.getResult().getUidiaKey().equals("") || resultData.getResult().getExpiryDate().equals("")) {
                                    finishWithResult("error", "Unable to create aadhaar PID block, please try again later", "DB031");
                                } else {
                                    uidaiPublicKey = resultData.getResult().getUidiaKey();
                                    expiryDate = resultData.getResult().getExpiryDate();
                                    generatePidBlock();
                                }
                            } else {
                                finishWithResult("error", "Unable to create aadhaar PID block, please try again later", "DB031");
                            }
                        } else {
                            finishWithResult("error", resultData.getResult().getApi_status_message(), resultData.getResult().getApi_status());
                        }
                    }catch (Exception ex){
                        finishWithResult("error", "Unknown Error - " + ex.getMessage(),"DB011");
                        progressLoader.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                    finishWithResult("error", "Unknown Error - " + t.getMessage(),"DB011");
                    progressLoader.hideProgress();
                }

                // No explicit hideProgress call is needed here, because finishWithResult hides the
                // loader itself.
                @Override
                public void ontokenexpired(Response<GetAadhaarConsentModule> data, final String message) {
                    finishWithResult("error", "Unknown Error - " + message,"DB011");
                }

                @Override
                public void onError(String responseObj, final String errorCode) {
                    finishWithResult("error", "Unknown Error - " + errorCode,"DB011");
                    progressLoader.hideProgress();
                }
            });
        } catch(Exception e){
          finishWithResult("error", "Unknown Error - " + e.getMessage(),"DB011");
          progressLoader.hideProgress();
        }

    }

    /**
     * Requires uidaiPublicKey and expiryDate to be set. If the expiry is still in the future, it
     * derives a session key, PID and HMAC from one random key and returns them as JSON with
     * RESULT_OK. Otherwise it finishes with DB031.
     */
    public final void generatePidBlock() throws Exception {
        // One instant feeds all three timestamp formats, so the returned timestamp matches the one
        // used inside the PID.
        Date  date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf  = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat sdf2  = new SimpleDateFormat("yyyyMMddHHmmss");
        String currentDate = sdf.format(new Date());
        Date  expiryDatedate = null,currentDatedate=null;
        try {
            // Both strings are parsed with the same zone-less pattern, so the comparison is made
            // at one-second resolution in local time.
            expiryDatedate = sdf.parse( expiryDate );
            currentDatedate = sdf.parse( currentDate );
        } catch (ParseException e) {
            e.getMessage();
        }
        // The expiry must be strictly later. An expiry equal to the current second gives DB031.
        if( expiryDatedate.after( currentDatedate ) ) {
            final AadharAuthGenrator instance = AadharAuthGenrator.getInstance();
            final String blockTimestamp = sdf.format( date );
            final String PIN_BlockTimestamp = sdf2.format( date );
            final String PidDateTimeStamp   = instance.getFormattedCurrentTime(date);
            final String plainPin = getIntent().getStringExtra("aadhaarData");
            // The same skey bytes are wrapped with the public key and also used for the PID and
            // HMAC, so the three values belong together.
            byte[] skey = instance.genrateRandomSessionKey(PidDateTimeStamp);
            String sessionKey = instance.genrateSkeyNew(skey,instance.getPublicKey(  uidaiPublicKey ));
            String pid= instance.genratePIDNew(plainPin, skey, PidDateTimeStamp);
            String hmac = instance.genrateHmacNew(plainPin, skey, PidDateTimeStamp);
            Log.e("BlockTimeStamp : - ", blockTimestamp);
            Log.e("PIN_BlockTimeStamp : - ",PIN_BlockTimestamp);
            Log.e("PidDateTimeStamp : - ",PidDateTimeStamp);
            try {
                // The success JSON holds exactly four string fields: timestamp, pid, sessionKey
                // and hmac.
                JsonObject resultObject= new JsonObject();
                resultObject.addProperty("timestamp", blockTimestamp);
                resultObject.addProperty("pid", pid);
                resultObject.addProperty("sessionKey", sessionKey);
                resultObject.addProperty("hmac", hmac);
                Intent output = new Intent();
                output.putExtra("result", resultObject.toString());
                setResult(RESULT_OK, output);
                if (progressLoader != null)
                    progressLoader.hideProgress();
                // finish runs after setResult, so the caller receives RESULT_OK with this JSON.
                finish();
            }catch (Exception e){
                finishWithResult("error", "Unknown Error - " + e.getMessage(),"DB011");
            }
        } else {
            finishWithResult("error", "Unable to create aadhaar PID block, please try again later", "DB031");
        }
    }

    /**
     * Hides the loader, then ends the activity. A status of "result" returns the message under
     * RESULT_OK. "error" returns the code and message under RESULT_CANCELED. Any other status
     * hides the loader but leaves the activity running. Every call in this file passes "error".
     */
    public final void finishWithResult(String status, String message,String errorcode) {
        if(progressLoader!=null)
            progressLoader.hideProgress();
        if (status.equals("result")) {
            Intent output = new Intent();
            output.putExtra("result", message);
            setResult(RESULT_OK, output);
            finish();
        } else if (status.equals("error")) {
            Intent output = new Intent();
            output.putExtra("status_code",errorcode);
            output.putExtra("error_msg", message);
            setResult(RESULT_CANCELED, output);
            finish();
        }
    }

}
