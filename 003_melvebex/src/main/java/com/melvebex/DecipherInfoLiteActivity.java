/*
 * Checks the extras of the launching intent, encrypts a request built from them, asks a server for
 * a key, then uses that key to decrypt a payload the caller passed in and returns the plain text
 * as the activity result. onCreate runs the checks in a fixed order, and only when all of them
 * pass does it call submitEncryptedRequest. Any failed check ends the activity through
 * setResultAndFinish with a message and a status code. On a successful reply,
 * submitEncryptedRequest passes the server's key and IV to decryptPayloadAndReturn. The shared
 * progress loader is shown at start and hidden inside the network callbacks.
 */
package com.melvebex;

import android.app.Activity;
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

public class DecipherInfoLiteActivity extends AppCompatActivity {
    public static int defaultStatusCode;
    public SDKCustomLoader progressLoader;
    public Context context;
    /**
     * Raw resource the loader displays by default; the "customloader" int extra replaces it before
     * the loader is first shown.
     */
    public int loaderResId = R.raw.clockwithborders_tpt;

    /**
     * The loader comes from getInstance, so it is shared with other users of that method. context
     * is the activity itself and is used for the loader, the root check and the API client.
     */
    public DecipherInfoLiteActivity() {
        this.progressLoader = SDKCustomLoader.getInstance();
        this.context = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and keeps the window off non-secure displays while
        // sensitive data may be on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_decipher_info);

        // Portrait is forced on every API level except 26. On API 26 the orientation is left as
        // declared elsewhere.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (getIntent().hasExtra("customloader")){
            loaderResId = getIntent().getExtras().getInt("customloader");
        }

        // The loader is hidden only when the extra equals "false", ignoring case. A missing extra,
        // "true", "TRUE" or any other text such as "yes" shows it.
        if (getIntent().getStringExtra("showProgressDialog") != null) {
            if (getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("true")) {
                progressLoader.showProgress(context, "", false,loaderResId);
            } else if (!getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("false")) {
                progressLoader.showProgress(context, "", false,loaderResId);
            }
        } else {
            progressLoader.showProgress(context, "", false,loaderResId);
        }

        // The checks run in this order: partner key, partner reference number, mobile number,
        // encryption key, purpose, device token, root check, encrypted information. The first
        // failure picks the error code, so reordering them changes which code a caller sees.
        try {
            ConstantMethods utils = new ConstantMethods();

            if (getIntent().getStringExtra("key") != null) {
                if (!getIntent().getStringExtra("key").trim().equals("")) {
                    // The length check uses the untrimmed value, so spaces count. "abcde12345"
                    // passes; "abcde1234 " has length 10 and also passes, but "abcde1234" fails
                    // with P001.
                    if(getIntent().getStringExtra("key").length()==10){
                        if (getIntent().getStringExtra("PartnerReferenceNumber") != null) {
                            if (!getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                                if (ConstantMethods.isPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {

                                    if(getIntent().getStringExtra("mobileNumber")!=null){
                                        if(!getIntent().getStringExtra("mobileNumber").equals("")){
                                            // Only the length is checked here, not the characters.
                                            // "12345678" passes, "1234567" fails with DB005, and
                                            // "12345678901" fails too.
                                            if(getIntent().getStringExtra("mobileNumber").length()>=8 && getIntent().getStringExtra("mobileNumber").length()<=10){

                                                if (getIntent().getStringExtra("encryptionkey") != null) {
                                                    if (!getIntent().getStringExtra("encryptionkey").equals("")) {
                                                        if (getIntent().getStringExtra("purpose") != null && !getIntent().getStringExtra("purpose").equals("")) {
                                                            // Only three exact, case-sensitive purpose values
                                                            // are accepted; "decipherinfolite" in lower case is
                                                            // rejected with DB037.
                                                            if (!getIntent().getStringExtra("purpose").equals("TPT_BANKING_SERVICES_CC")
                                                                    && !getIntent().getStringExtra("purpose").equals("TPT_BANKING_SERVICES")
                                                                    && !getIntent().getStringExtra("purpose").equals("DECIPHERINFOLITE")) {
                                                                setResultAndFinish("error","Invalid Purpose","DB037");
                                                                // This if has no else holding the later checks.
                                                                // Without the return, the device-token checks and
                                                                // the request would still run after finish.
                                                                return;
                                                            }
                                                            if (getIntent().getStringExtra("deviceToken") != null) {
                                                                if (!getIntent().getStringExtra("deviceToken").equals("")) {

                                                                    //to check only alphanumeric string in deviceToken
                                                                    if (ConstantMethods.isAlphaNumeric(getIntent().getStringExtra("deviceToken"))) {
                                                                        // A true result from the root check ends the
                                                                        // activity with DB010 before any encrypted data is
                                                                        // read. The return keeps the else branch from
                                                                        // running.
                                                                        if (ConstantMethods.checkRootMethod3(context)) {
                                                                            setResultAndFinish("error","Device not supported","DB010");
                                                                            return;
                                                                        } else {
                                                                            if (getIntent().hasExtra("encryptedInformation")) {
                                                                                if (getIntent().getStringExtra("encryptedInformation") != null) {
                                                                                    if (!getIntent().getStringExtra("encryptedInformation").equals("")) {
                                                                                        try {
                                                                                            // The payload is only checked here for a non-empty
                                                                                            // "encrypted_payload" field. decryptPayloadAndReturn
                                                                                            // parses it again after the server replies.
                                                                                            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("encryptedInformation"));
                                                                                            if (jsonObject.has("encrypted_payload")) {
                                                                                                if (!jsonObject.getString("encrypted_payload").equals("")) {

                                                                                                    // STARTING PROCESS TO HIT THE DECIPHER API

                                                                                                    submitEncryptedRequest();

                                                                                                } else {
                                                                                                    setResultAndFinish("error","Invalid Encryption json","DB033");
                                                                                                }
                                                                                            } else {
                                                                                                setResultAndFinish("error","Invalid Encryption json","DB033");
                                                                                            }

                                                                                        } catch (JSONException excp) {
                                                                                            // Text that is not valid JSON, for example "abc",
                                                                                            // lands here and gets DB033, the same code as a
                                                                                            // missing or empty payload field.
                                                                                            setResultAndFinish("error","Invalid Encryption Details","DB033");
                                                                                        }
                                                                                    } else {
                                                                                        setResultAndFinish("error","Invalid Encryption Details","DB033");
                                                                                    }
                                                                                } else {
                                                                                    setResultAndFinish("error","Invalid Encryption Details","DB033");
                                                                                }
                                                                            } else {
                                                                                // A missing extra gives P006. An extra that is
                                                                                // present but null or empty gives DB033.
                                                                                setResultAndFinish("error","Please Provide Encryption Details","P006");
                                                                            }

                                                                        }
                                                                    } else {
                                                                        setResultAndFinish("error","Invalid device  token","DB030");
                                                                    }

                                                                } else {
                                                                    setResultAndFinish("error","Please Provide Device Token","P006");
                                                                }
                                                            } else {
                                                                setResultAndFinish("error","Please Provide Device Token","P006");
                                                            }

                                                        } else {
                                                            setResultAndFinish("error","Please Provide Purpose","P006");
                                                        }
                                                    } else {
                                                        setResultAndFinish("error","Please Provide encryption key","P006");
                                                    }
                                                } else {
                                                    setResultAndFinish("error","Please Provide encryption key","P006");
                                                }

                                            }else{
                                                setResultAndFinish("error","Please Provide correct mobile number","DB005");
                                            }

                                        }else{
                                            setResultAndFinish("error","Please Provide mobile number","P006");
                                        }
                                    }else{
                                        setResultAndFinish("error","Please pass mobile number","P006");
                                    }


                                } else {
                                    setResultAndFinish("error","Invalid Partner Reference Number","DB021");
                                }
                            } else {
                                setResultAndFinish("error","Please Provide partner reference number","P006");
                            }

                        } else {
                            setResultAndFinish("error","Please Provide partner reference number","P006");
                        }

                    }else{
                        setResultAndFinish("error","Invalid Partner Key","P001");
                    }

                } else {
                    setResultAndFinish("error","Please Provide partner key","P006");
                }
            } else {
                setResultAndFinish("error","Please Provide partner key","P006");
            }
        }catch (Exception e){
            // Exceptions thrown during validation are reported with an empty status code, unlike
            // the DB011 used by the network path.
            setResultAndFinish("error","Unknown Error - "+e.getMessage(),"");

        }

    }

    /**
     * "result" returns RESULT_OK with the message under "result". "error" returns RESULT_CANCELED
     * with "status_code" and "error_msg". Any other type neither sets a result nor finishes the
     * activity.
     */
    public final void setResultAndFinish(String type,String msg,String code) {
        if (type.equals("result")) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", msg);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else if (type.equals("error")) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("status_code", code);
            returnIntent.putExtra("error_msg", msg);
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
        }
    }

    public final void submitEncryptedRequest() {

        // encryptJsonObject is the outer envelope sent to the server. originalJsonObject holds the
        // caller's details and is sent only in encrypted form inside "body".
        JsonObject encryptJsonObject=new JsonObject();

        JsonObject originalJsonObject=new JsonObject();
        // customerId is not checked in onCreate, so whatever the intent holds goes into the
        // request unvalidated.
        originalJsonObject.addProperty("customerId",getIntent().getStringExtra("customerId"));
        originalJsonObject.addProperty("partnerReferenceNumber",getIntent().getStringExtra("PartnerReferenceNumber"));
        originalJsonObject.addProperty("mobileNumber",getIntent().getStringExtra("mobileNumber"));
        originalJsonObject.addProperty("purpose",getIntent().getStringExtra("purpose"));
        // Only the device token is trimmed; the partner reference number, mobile number and
        // purpose are sent exactly as passed.
        originalJsonObject.addProperty("deviceToken",getIntent().getStringExtra("deviceToken").trim());


        try {
            ConstantMethods utils=new ConstantMethods();
            // A fresh 16-byte IV is drawn for each request and sent in clear as "iv", so the
            // server can decrypt "body" with the same key.
            byte[] iv_forNewMethod = new byte[16];
            SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
            secureRandom.nextBytes(iv_forNewMethod);
            String encpPayload=ConstantMethods.aesNewEncrypt(originalJsonObject.toString(),getIntent().getStringExtra("encryptionkey"),iv_forNewMethod);

            // An empty string from aesNewEncrypt is treated as a bad encryption key and reported
            // as DB011 before any network call is made.
            if(encpPayload.equals("")) {
                setResultAndFinish("error","Unknown Error - invalid encryption key passed","DB011");
            }else{
                String ivNewEnc="";
                // Both branches produce standard Base64 with no line breaks. The server therefore
                // receives the same IV text on every API level.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    ivNewEnc = java.util.Base64.getEncoder().encodeToString(iv_forNewMethod);
                }else{
                    ivNewEnc=Base64.encodeToString(iv_forNewMethod,Base64.NO_WRAP);
                }
                // The 10-character partner key travels unencrypted in the envelope next to the
                // encrypted body.
                String keyNewEnc=getIntent().getStringExtra("key");

                encryptJsonObject.addProperty("iv",ivNewEnc);
                encryptJsonObject.addProperty("key",keyNewEnc);
                //Changing the service name
                encryptJsonObject.addProperty("serviceName","TPT_BANKING_SERVICES_CONSENT");
                //Sending the TPT encrypted request in the body
                encryptJsonObject.addProperty("body",encpPayload);
                //HITTING THE DECIPHER API
                Call<GetAadhaarConsentModule> getdecipherlitecall = ApiClient.getClient(context).create(ApiServices.class).getdecipherinfolite(encryptJsonObject);
                // The callback methods report each outcome through setResultAndFinish or
                // decryptPayloadAndReturn, which end the activity.
                ApiClient.hitServer(context, getdecipherlitecall, new ServiceCallBack<GetAadhaarConsentModule>() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {

                        try {
                            // The loader is hidden first, so it is gone whichever branch below
                            // returns the result.
                            progressLoader.hideProgress();

                            Gson gson = new Gson();
                            String gsonString = gson.toJson(response.body());
                            JSONObject jsonObject = new JSONObject(gsonString);
                            // "00" is the only success status. Any other status is passed back as
                            // the error code with the server's own message; a status of "05", for
                            // example, reaches the caller as status_code "05".
                            if ( response.body().getResult().getApi_status().equals("00") ) {

                                if ( response.body().getResult() != null && !response.body().getResult().equals("")) {

                                    // Only the key is required to be present. "random", used as
                                    // the IV, is passed on unchecked, and any decoding failure is
                                    // caught in decryptPayloadAndReturn as DB011.
                                    if(response.body().getResult().getKey()!=null && !response.body().getResult().getKey().equals("")){
                                        // HERE WE GET BASE64 KEY AND IV AND WE USE THIS TO DECRYPT THE ENCRYPTED PAYLOAD
                                        String key_fromvault=response.body().getResult().getKey();
                                        String iv_fromvault=response.body().getResult().getRandom();

                                        //DECRYPTING THE PAYLOAD AND SETTING FINAL RESULT
                                        decryptPayloadAndReturn(DecipherInfoLiteActivity.this, key_fromvault, iv_fromvault);

                                    }else{
                                        setResultAndFinish("error","UnKnown Error - Unable to process, please try again later","DB011");
                                    }

                                }else{
                                    setResultAndFinish("error","UnKnown Error - Unable to process, please try again later","DB011");
                                }

                            }else{
                                setResultAndFinish("error",response.body().getResult().getApi_status_message(),response.body().getResult().getApi_status());
                            }

                        }catch (Exception exc){
                            // Exceptions here, including a null body, which fails at the first
                            // getResult call, are reported as DB011.
                            setResultAndFinish("error","Unknown Error - "+exc.getMessage(), "DB011");
                            progressLoader.hideProgress();
                        }

                    }
                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                        // Transport-level failures reach the caller as DB011 with the throwable's
                        // message.
                        setResultAndFinish("error","Unknown Error - "+t.getMessage(), "DB011");
                        progressLoader.hideProgress();
                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String message) {
                        // An expired token is reported as a generic DB011 error with the message
                        // from the client layer.
                        setResultAndFinish("error","Unknown Error - "+message,"DB011");
                    }

                    @Override
                    public void onError(String code, String message) {
                        // Errors raised by the client layer keep DB011 as the status code; the
                        // code argument from the client is not passed back.
                        setResultAndFinish("error","Unknown Error - "+message, "DB011");
                        progressLoader.hideProgress();
                    }
                });
            }
        }catch (Exception exp){
            setResultAndFinish("error","Unknown Error - "+exp.getMessage(),"DB011");
            progressLoader.hideProgress();
        }

    }

    /**
     * Static, so it reaches the intent, result and finish only through the activity passed in.
     */
    public static void decryptPayloadAndReturn(DecipherInfoLiteActivity activity, String key_base64,String iv_base64){

        try{
            // The payload is read again from the intent. onCreate has already confirmed that it
            // parses and that "encrypted_payload" is not empty.
            JSONObject jsonObject = new JSONObject(activity.getIntent().getStringExtra("encryptedInformation"));
            String encpPayload=jsonObject.getString("encrypted_payload");
            String raw_key = key_base64;
            // Flag 0 is Base64.DEFAULT, so both values are decoded as standard Base64 as sent by
            // the server.
            byte[] decodedKey = Base64.decode(raw_key, 0);
            String raw_IV = iv_base64;
            byte[] decoded_iv = Base64.decode(raw_IV, 0);

            //TO DECRYPT THE PAYLOAD WE ARE USING TPT ALGORITHM
            String decryptedContent = ConstantMethods.decryptGcmMetadata(encpPayload, decodedKey, decoded_iv);

            // Builds the same success result as setResultAndFinish("result", ...): RESULT_OK with
            // the decrypted text under "result".
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", decryptedContent);
            activity.setResult(Activity.RESULT_OK, returnIntent);
            activity.finish();

        }catch (JSONException excep) {
            excep.getMessage();
            // Both catch blocks give the same outcome: DB011 with the exception message. A JSON
            // error and a decryption error therefore look alike to the caller.
            activity.setResultAndFinish("error","Unknown Error - "+excep.getMessage(),"DB011");
        }catch (Exception exp){
            exp.getMessage();
            activity.setResultAndFinish("error","Unknown Error - "+exp.getMessage(),"DB011");
        }

    }
}
