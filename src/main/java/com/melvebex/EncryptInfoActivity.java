/*
 * Validates the caller's intent extras for a debit-card encryption request, fetches a certificate
 * from the server, and returns the encrypted card data as an activity result. onCreate runs a
 * fixed chain of checks, and the first failing check calls setResultStatus, which sets
 * RESULT_CANCELED with status_code and error_msg extras and finishes. When every check passes,
 * requestEncryptedCardNumber sends the partner key to the getPublicKey endpoint through
 * ApiClient.hitServer, and its callback checks the returned certificate and expiry. Only a
 * certificate whose expiry is later than the current second reaches returnEncryptedResult, which
 * encrypts the card number, partner reference number and timestamp and finishes with RESULT_OK.
 * The progress loader is a shared singleton, shown at start and again before the network call.
 */
package com.melvebex;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Launched for a result, so callers read either the result extra on RESULT_OK or the status_code
 * and error_msg extras on RESULT_CANCELED.
 */
public class EncryptInfoActivity extends AppCompatActivity {

    public static int statusCode;
    /**
     * Shared loader instance that is shown here and in requestEncryptedCardNumber and hidden from
     * the network callbacks.
     */
    public SDKCustomLoader loader = SDKCustomLoader.getInstance();
    /**
     * Holds the activity itself, assigned during construction, and is passed as the Context to the
     * loader, ApiClient and the encryption helper.
     */
    public Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encrypt_info);

        // The loader is shown unless showProgressDialog equals false, ignoring case, so a missing
        // extra, true, or any other value all show it.
        if (getIntent().getStringExtra("showProgressDialog") != null) {
            if (getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("true")) {
                loader.showProgress(context, "", false, R.raw.clockwithborders_tpt);
            } else if (!getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("false")) {
                loader.showProgress(context, "", false, R.raw.clockwithborders_tpt);
            }
        } else {
            loader.showProgress(context, "", false, R.raw.clockwithborders_tpt);
        }


        try {
            new ConstantMethods();
            // The partner key must be non-null, not blank after trimming, and exactly 10
            // characters untrimmed, so leading or trailing spaces count toward the length. A
            // missing or blank key gives P006, and a wrong length gives P001.
            if (getIntent().getStringExtra("key") != null) {
                if (!getIntent().getStringExtra("key").trim().equals("")) {
                    if (getIntent().getStringExtra("key").length() == 10) {
                        // The partner reference number must be non-empty and accepted by
                        // ConstantMethods.isPRNAlphaNumeric, because it is later joined into the
                        // encrypted payload.
                        if (getIntent().getStringExtra("PartnerReferenceNumber") != null) {
                            if (!getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {

                                if (ConstantMethods.isPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {

                                    if (getIntent().getStringExtra("mobileNumber") != null) {
                                        if (!getIntent().getStringExtra("mobileNumber").equals("")) {
                                            // Only the length of the mobile number is checked
                                            // here, so any 10-character string passes, and other
                                            // lengths give DB005.
                                            if (getIntent().getStringExtra("mobileNumber").length() == 10) {

                                                // The encryption key extra is only required to be
                                                // present and non-empty at this point.
                                                if (getIntent().getStringExtra("encryptionkey") != null) {
                                                    if (!getIntent().getStringExtra("encryptionkey").equals("")) {


                                                        if (getIntent().getStringExtra("purpose") != null && !getIntent().getStringExtra("purpose").equals("")) {

                                                            // The device check runs before the purpose is
                                                            // compared, so a device flagged by checkRootMethod3
                                                            // gets DB010 whatever the purpose.
                                                            if (ConstantMethods.checkRootMethod3(context)) {
                                                                setResultStatus("error", "Device not supported", "DB010");
                                                            } else {
                                                                // The purpose match is exact and case-sensitive, and
                                                                // any other value gives DB032.
                                                                if (getIntent().getStringExtra("purpose").equals("FETCH_DEBIT_CARD_LIMITS")) {

                                                                    // The encrypt extra must be a JSON object string
                                                                    // with a debitCardNumber of exactly 16 characters
                                                                    // that ConstantMethods.isNumeric accepts. A missing
                                                                    // extra gives P006, while a null or empty extra,
                                                                    // malformed JSON or a bad card number give DB033.
                                                                    if(getIntent().hasExtra("encrypt")){
                                                                        if(getIntent().getStringExtra("encrypt")!=null){
                                                                            if (!getIntent().getStringExtra("encrypt").equals("")) {
                                                                                try{
                                                                                    // JSONObject throws JSONException for text that is
                                                                                    // not a JSON object, and the catch below maps that
                                                                                    // to DB033.
                                                                                    JSONObject jsonObjectEnc=new JSONObject(getIntent().getStringExtra("encrypt"));
                                                                                    if(jsonObjectEnc.has("debitCardNumber")){
                                                                                        if(!jsonObjectEnc.getString("debitCardNumber").equals("") && jsonObjectEnc.getString("debitCardNumber").length() == 16){
                                                                                            if(ConstantMethods.isNumeric(jsonObjectEnc.getString("debitCardNumber"))){
                                                                                                // On this path onCreate returns without finishing,
                                                                                                // and the activity stays open until the network
                                                                                                // callback sets a result.
                                                                                                requestEncryptedCardNumber(jsonObjectEnc.getString("debitCardNumber"));
                                                                                            }else{
                                                                                                setResultStatus("error", "Invalid Encryption Data", "DB033");
                                                                                            }

                                                                                        }else{
                                                                                            setResultStatus("error", "Invalid Encryption Data", "DB033");
                                                                                        }
                                                                                    }else{
                                                                                        setResultStatus("error", "Invalid Encryption Data", "DB033");
                                                                                    }
                                                                                }catch (JSONException e){
                                                                                    setResultStatus("error", "Invalid Encryption Data", "DB033");
                                                                                }
                                                                            }else{
                                                                                setResultStatus("error", "Invalid Encryption Data", "DB033");
                                                                            }
                                                                        }else{
                                                                            setResultStatus("error", "Invalid Encryption Data", "DB033");
                                                                        }
                                                                    }else{
                                                                        setResultStatus("error", "Please Provide Encryption Data", "P006");
                                                                    }




                                                                } else {
                                                                    setResultStatus("error", "Invalid purpose", "DB032");
                                                                }
                                                            }

                                                        } else {
                                                            setResultStatus("error", "Please Provide Purpose", "P006");
                                                        }

                                                    } else {
                                                        setResultStatus("error", "Please Provide encryption key", "P006");
                                                    }

                                                } else {
                                                    setResultStatus("error", "Please Provide encryption key", "P006");
                                                }
                                            } else {
                                                setResultStatus("error", "Please Provide correct mobile number", "DB005");
                                            }
                                        } else {
                                            setResultStatus("error", "Please Provide mobile number", "P006");
                                        }
                                    } else {
                                        setResultStatus("error", "Please pass mobile number", "P006");
                                    }


                                } else {
                                    setResultStatus("error", "Invalid Partner Reference Number", "DB021");
                                }
                            } else {
                                setResultStatus("error", "Please Provide partner reference number", "P006");
                            }
                        } else {
                            setResultStatus("error", "Please Provide partner reference number", "P006");
                        }


                    } else {
                        setResultStatus("error", "Invalid Partner Key", "P001");
                    }

                } else {
                    setResultStatus("error", "Please Provide partner key", "P006");
                }

            } else {
                setResultStatus("error", "Please Provide partner key", "P006");
            }
        } catch (Exception e) {
            setResultStatus("error", "Unknown Error - "+e.getMessage(), "");
        }

    }

    /**
     * Finishes the activity with a result. The parameter statusCode shadows the static field of
     * the same name, so the field is not changed here. A Type other than result or error does
     * nothing and leaves the activity open.
     */
    public final void setResultStatus(String Type, String st, String statusCode) {
        // For result, the text goes under the result extra with RESULT_OK.
        if (Type.equals("result")) {
            Intent result = new Intent();
            result.putExtra("result", st);
            setResult(RESULT_OK, result);
            finish();

        } else if (Type.equals("error")) {
            Intent result = new Intent();
            result.putExtra("status_code", statusCode);
            result.putExtra("error_msg", st);
            setResult(RESULT_CANCELED, result);
            finish();
        }
    }

    /**
     * Fetches the certificate for the partner key and, on a valid response, hands off to
     * returnEncryptedResult with the card number that onCreate validated.
     */
    public final void requestEncryptedCardNumber(String cardNumber) {
        // show progress while the public key is fetched
        if (getIntent().hasExtra("customloader")) {
            Bundle bundle = getIntent().getExtras();
            loader.showProgress(context, "", false, bundle.getInt("customloader"));
        } else {
            loader.showProgress(context, "", false, R.raw.clockwithborders_tpt);
        }


        //parameters sending to server
        JsonObject jsonObject, requestBody = new JsonObject();
        jsonObject = new JsonObject();
        try {
            // The request body holds only the partner key.
            jsonObject.addProperty("key", getIntent().getStringExtra("key"));

            ApiServices apiService = ApiClient.getClient(context).create(ApiServices.class);
            Call<GetAadhaarConsentModule> call = apiService.getPublicKey(jsonObject);
            // hitServer reports through one of four callbacks, and every path except a valid,
            // unexpired certificate ends with an error result.
            ApiClient.hitServer(context, call, new ServiceCallBack<GetAadhaarConsentModule>() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                @Override
                public void onResponse(Call<GetAadhaarConsentModule> callback, Response<GetAadhaarConsentModule> response) {
                    String responses;
                    try {
                        // The loader is hidden first so that each later branch, including those
                        // that finish, leaves it hidden.
                        loader.hideProgress();
                        Gson g = new Gson();
                        // The body is round-tripped through Gson into a JSONObject. A null body
                        // serializes to the text null, which JSONObject rejects, so that case
                        // lands in the catch with DB011.
                        responses = g.toJson(response.body());

                        JSONObject jsonObject = new JSONObject(responses);

                        GetAadhaarConsentModule modl = response.body();
                        // An api status of 00 means success. Any other status is returned with the
                        // server's own message as the error and its status as the code.
                        if (modl.getResult().getApi_status().equals("00")) {

                            if (modl.getResult() != null && !modl.getResult().equals("")) {
                                if (modl.getResult().getCertificate() != null && modl.getResult().getExpiryDate() != null) {
                                    // Both the certificate and the expiry must be non-empty,
                                    // otherwise the result is DB011.
                                    if (modl.getResult().getCertificate().equals("") || modl.getResult().getExpiryDate().equals("")) {
                                        setResultStatus("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                                    } else {

                                        String certificate = modl.getResult().getCertificate();
                                        String expiryDate = modl.getResult().getExpiryDate();

                                        // Formatting and reparsing the current time drops
                                        // milliseconds, so both dates compare at one-second
                                        // precision in the default time zone. With now at
                                        // hh:mm:05.900, an expiry of hh:mm:05 is not after it and
                                        // gives DB038, while hh:mm:06 passes.
                                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                        String date = formatter.format(new Date());
                                        Date dateObjChkNew = formatter.parse(date);
                                        // An expiry string that does not match the
                                        // yyyy-MM-dd'T'HH:mm:ss pattern makes parse throw, and the
                                        // catch turns that into DB011.
                                        Date dateObjChkOld = formatter.parse(expiryDate);

                                        if (dateObjChkOld.after(dateObjChkNew)) {
                                            // The formatted timestamp is passed on rather than a
                                            // fresh one, so the payload carries the same second
                                            // that was checked against the expiry.
                                            returnEncryptedResult(EncryptInfoActivity.this, certificate, cardNumber, date);
                                        } else {
                                            setResultStatus("error", "Unable to Encrypt Data, please try again later", "DB038");
                                        }
                                    }
                                } else {
                                    setResultStatus("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                                }

                            } else {
                                setResultStatus("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                            }


                        } else {
                            setResultStatus("error", modl.getResult().getApi_status_message(), modl.getResult().getApi_status());
                        }
                    } catch (Exception e) {
                        setResultStatus("error", "Unknown Error - " + e.getMessage(), "DB011");
                        loader.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<GetAadhaarConsentModule> callback, Throwable t) {
                    // Transport failures, an expired token and server errors all map to DB011 with
                    // the reported message, and each hides the loader.
                    setResultStatus("error", "Unknown Error - " + t.getMessage(), "DB011");
                    loader.hideProgress();
                }

                @Override
                public void ontokenexpired(Response<GetAadhaarConsentModule> response, String errorMessage) {
                    setResultStatus("error", "Unknown Error - " + errorMessage, "DB011");
                    loader.hideProgress();
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    setResultStatus("error", "Unknown Error - " + errorMessage, "DB011");
                    loader.hideProgress();
                }
            });
        } catch (Exception exception) {
            setResultStatus("error", "Unknown Error - " + exception.getMessage(), "DB011");
            loader.hideProgress();
        }

    }

    /**
     * Static, so it takes the activity explicitly to read the partner reference number and to set
     * the result.
     */
    public static void returnEncryptedResult(EncryptInfoActivity v, String certificates, String debitCardNumber, String currentDate) {
        try {

            // generate Encrytion
            String encryptedData = ConstantMethods.enccriptDataWithRSA(debitCardNumber + "|" + v.getIntent().getStringExtra("PartnerReferenceNumber") + "|" + currentDate, certificates, v.context);
            // Sets the same result shape as setResultStatus with type result: RESULT_OK and the
            // result extra.
            Intent result = new Intent();
            result.putExtra("result", encryptedData);
            v.setResult(RESULT_OK, result);
            v.finish();
        } catch (Exception e) {
            e.getMessage();
            // Any failure during encryption finishes with DB011 and the exception message.
            v.setResultStatus("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    


}
