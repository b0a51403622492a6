/*
 * Checks the partner key, partner reference number, mobile number, encryption key, purpose and a
 * JSON "encrypt" extra from the starting Intent, then fetches a certificate from the server and
 * hands the encrypted debit card data back to the calling activity. onCreate runs the checks in a
 * fixed order and stops at the first failure. That failure goes to returnErrorResult, which sets
 * RESULT_CANCELED with status_code and error_msg extras and finishes. When every check passes,
 * fetchPublicKeyAndEncrypt posts the partner key through ApiClient.hitServer. Its callback checks
 * the status, certificate and expiry, then encryptAndReturn sets RESULT_OK with a "result" extra.
 * The loader is shown before work starts and hidden when a callback arrives.
 */
package com.melvebex;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavero.StringBuilderUtils;
import com.quavero.StringConcatUtils;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class EncryptInfoActivity extends AppCompatActivity {
    /**
     * Loader taken from SDKCustomLoader.getInstance(). It is shown in onCreate and again in
     * fetchPublicKeyAndEncrypt, and hidden by the network callbacks.
     */
    public SDKCustomLoader progressLoader = SDKCustomLoader.getInstance();
    /**
     * Refers to this activity. It is passed as the Context to the loader, ApiClient, the device
     * check and the encryption helper.
     */
    public EncryptInfoActivity context = EncryptInfoActivity.this;
    public static int lastErrorCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encrypt_info);

        // The loader is skipped only when showProgressDialog equals "false", ignoring case. A
        // missing extra or any other value, such as "yes", shows it.
        if (getIntent().getStringExtra("showProgressDialog") != null) {
            if (getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("true")) {
                progressLoader.showProgress(context, "", false, R.raw.clockwithborders_tpt);

            } else if (getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("false")) {

            } else {
                progressLoader.showProgress(context, "", false, R.raw.clockwithborders_tpt);

            }
        } else {
            progressLoader.showProgress(context, "", false, R.raw.clockwithborders_tpt);

        }
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            // Each check must pass before the next one runs. The partner key must not be blank and
            // must be exactly 10 characters. Length is measured on the untrimmed value, so "
            // ABCDEFGHI" with a leading space counts as 10.
            if (getIntent().getStringExtra("key") != null) {
                if (!getIntent().getStringExtra("key").trim().equals("")) {
                    if (getIntent().getStringExtra("key").length() == 10) {
                        if (getIntent().getStringExtra("PartnerReferenceNumber") != null) {
                            if (!getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                                // The partner reference number must be non-null, non-empty and
                                // accepted by ConstantMethods.isPRNAlphaNumeric, else P006 or
                                // DB021.
                                if (ConstantMethods.isPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                                    if (getIntent().getStringExtra("mobileNumber") != null) {
                                        if (!getIntent().getStringExtra("mobileNumber").equals("")) {
                                            // The mobile number must be exactly 10 characters
                                            // long. An 11-character value such as one with a
                                            // leading 0 gives DB005.
                                            if (getIntent().getStringExtra("mobileNumber").length() == 10) {
                                                if (getIntent().getStringExtra("encryptionkey") != null) {
                                                    if (!getIntent().getStringExtra("encryptionkey").equals("")) {
                                                        // A null purpose returns P006. The device check runs
                                                        // only once purpose is present, and it comes before
                                                        // the empty-purpose test. So an empty purpose on a
                                                        // device where checkRootMethod3 returns true yields
                                                        // DB010, not DB032.
                                                        if (getIntent().getStringExtra("purpose") == null) {
                                                            returnErrorResult("Please Provide Purpose", "P006");
                                                            return;
                                                        } else if (ConstantMethods.checkRootMethod3(context)) {
                                                            returnErrorResult("Device not supported", "DB010");
                                                        } else if (getIntent().getStringExtra("purpose").equals("")) {
                                                            returnErrorResult("Invalid purpose", "DB032");
                                                        } else if (getIntent().hasExtra("encrypt")) {
                                                            if (getIntent().getStringExtra("encrypt") != null) {
                                                                if (!getIntent().getStringExtra("encrypt").equals("")) {
                                                                    try {
                                                                        // The encrypt extra must parse as a JSON object.
                                                                        // Malformed text falls into the JSONException
                                                                        // handler and returns DB033.
                                                                        JSONObject encjson = new JSONObject(getIntent().getStringExtra("encrypt"));
                                                                        if (encjson.has("debitCardNumber")) {
                                                                            // debitCardNumber must be a 16-character value that
                                                                            // ConstantMethods.isNumeric accepts. Fifteen digits,
                                                                            // or digits split by spaces, give DB033.
                                                                            if(!encjson.getString("debitCardNumber").equals("")&&encjson.getString("debitCardNumber").length()==16&&ConstantMethods.isNumeric(encjson.getString("debitCardNumber"))) {
                                                                                // Only this branch leaves the activity open. The
                                                                                // result is set later by the network callback.
                                                                                fetchPublicKeyAndEncrypt(encjson.getString("debitCardNumber"));
                                                                            }
                                                                            else{
                                                                                returnErrorResult("Invalid Encryption Data", "DB033");
                                                                            }
                                                                        } else {
                                                                            returnErrorResult("Invalid Encryption Data", "DB033");
                                                                        }
                                                                    } catch (JSONException e) {
                                                                        returnErrorResult("Invalid Encryption Data", "DB033");
                                                                    }

                                                                } else {
                                                                    returnErrorResult("Invalid Encryption Data", "DB033");
                                                                }
                                                            } else {
                                                                returnErrorResult("Invalid Encryption Data", "DB033");
                                                            }

                                                        } else {
                                                            returnErrorResult("Please Provide Encryption Data", "P006");

                                                        }
                                                    } else {
                                                        returnErrorResult("Please Provide encryption key", "P006");
                                                    }

                                                } else {
                                                    returnErrorResult("Please Provide encryption key", "P006");
                                                }
                                            } else {
                                                returnErrorResult("Please Provide correct mobile number", "DB005");

                                            }

                                        } else {
                                            returnErrorResult("Please Provide mobile number", "P006");


                                        }
                                    } else {
                                        returnErrorResult("Please pass mobile number", "P006");

                                    }
                                } else {
                                    returnErrorResult("Invalid Partner Reference Number", "DB021");

                                }
                            } else {
                                returnErrorResult("Please Provide partner reference number", "P006");
                            }
                        } else {
                            returnErrorResult("Please Provide partner reference number", "P006");

                        }
                    } else {
                        returnErrorResult("Invalid Partner Key", "P001");
                    }
                } else {
                    returnErrorResult("Please Provide partner key", "P006");
                }
            } else {
                returnErrorResult("Please Provide partner key", "P006");
            }
        } catch (Exception e) {
            // Anything thrown during validation, including from the ConstantMethods helpers, ends
            // here with an empty status code.
            returnErrorResult(StringBuilderUtils.newBuilder("Unknown Error - ").append(e.getMessage()).toString(), "");
        }

    }

    /**
     * Every failure path funnels here. Callers therefore read status_code and error_msg from the
     * RESULT_CANCELED data Intent.
     */
    public final void returnErrorResult(String error_msg, String status_code) {
        Intent intent = new Intent();
        intent.putExtra("status_code", status_code);
        intent.putExtra("error_msg", error_msg);
        this.setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Shows the loader again, then sends {"key": partner key} to getPublicKey. The reply arrives
     * asynchronously through the ServiceCallBack, and the activity's result is not set until one
     * of its four methods runs.
     */
    public final void fetchPublicKeyAndEncrypt(final String debitCardNumber) {
        ApiServices apiService;
        if (getIntent().hasExtra("customloader")) {
            Bundle bundle = getIntent().getExtras();

            // The customloader extra is read as a raw resource id. Bundle.getInt gives 0 if the
            // extra is present but not an int.
            progressLoader.showProgress(context, "", false, bundle.getInt("customloader"));

        } else {
            progressLoader.showProgress(context, "", false, R.raw.clockwithborders_tpt);

        }
        JsonObject jsonBody = new JsonObject();
        Call<GetAadhaarConsentModule> call = null;
        try {
            jsonBody.addProperty("key", getIntent().getStringExtra("key"));
            apiService = ApiClient.getClient(context).create(ApiServices.class);
            call = apiService.getPublicKey(jsonBody);
            ApiClient.hitServer(context, call, new ServiceCallBack<GetAadhaarConsentModule>() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                @Override
                public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
                    try {
                        // Hiding the loader first means every later outcome of this response
                        // finishes without it on screen.
                        progressLoader.hideProgress();
                        String tempModule = new Gson().toJson(response.body());
                        JSONObject obj = null;

                        obj = new JSONObject(tempModule);

                        GetAadhaarConsentModule getAadhaarConsentModule = response.body();
                        // An api_status of "00" marks success. Any other status is passed back as
                        // the result code, together with the server's own message.
                        if (getAadhaarConsentModule.getResult().getApi_status().equals("00")) {
                            if (getAadhaarConsentModule.getResult() != null && !getAadhaarConsentModule.getResult().equals("")) {
                                // The certificate and the expiry date must both be non-null and
                                // non-empty; otherwise the result is DB011.
                                if (getAadhaarConsentModule.getResult().getCertificate() != null && getAadhaarConsentModule.getResult().getExpiryDate() != null && !getAadhaarConsentModule.getResult().getCertificate().equals("") && !getAadhaarConsentModule.getResult().getExpiryDate().equals("")) {

                                    String pubKey = getAadhaarConsentModule.getResult().getCertificate();
                                    String exp_dt = getAadhaarConsentModule.getResult().getExpiryDate();
                                    // The current time and the expiry are both handled with this
                                    // pattern in the device's default time zone. An expiry string
                                    // that does not start in this form throws ParseException,
                                    // which the catch below reports as DB011.
                                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");


                                    String timestamp = dateFormat.format(new Date());
                                    // Formatting and reparsing drops the milliseconds, so dt is
                                    // the current time cut to the second. The same timestamp
                                    // string later goes into the plaintext.
                                    Date dt=dateFormat.parse(timestamp);
                                    // The expiry must be strictly later than now. An expiry equal
                                    // to the current second fails with DB038.
                                    if(dateFormat.parse(exp_dt).after(dt)){
                                        //not expired logic here

                                        encryptAndReturn(pubKey,debitCardNumber,timestamp);
                                    }
                                    else{
                                        failWith("Unable to Encrypt Data, please try again later", "DB038");
                                    }

                                }
                                else {
                                    failWith("UnKnown Error - Unable to process, please try again later", "DB011");
                                }
                            } else {
                                failWith("UnKnown Error - Unable to process, please try again later", "DB011");
                            }
                        } else {
                            // The server's own status code and message become the result, e.g. a
                            // non-"00" status is returned unchanged as status_code.
                            failWith(getAadhaarConsentModule.getResult().getApi_status_message(), getAadhaarConsentModule.getResult().getApi_status());
                        }

                    } catch (Exception ex) {
                        // Any exception in this handler, including one from a null body or null
                        // result, returns DB011 with the exception message.
                        failWith(StringBuilderUtils.newBuilder("Unknown Error - ").append(ex.getMessage()).toString(), "DB011");
                        progressLoader.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                    // Transport failures, token expiry and server errors all map to DB011,
                    // carrying the message each callback receives.
                    returnErrorResult(StringBuilderUtils.newBuilder("Unknown Error - ").append(t.getMessage()).toString(), "DB011");
                    progressLoader.hideProgress();
                }


                @Override
                public void ontokenexpired(Response<GetAadhaarConsentModule> response, String msg) {
                    returnErrorResult(StringConcatUtils.concat("Unknown Error - ", msg), "DB011");
                    progressLoader.hideProgress();
                }

                @Override
                public void onError(String t_id, String msg) {
                    returnErrorResult(StringConcatUtils.concat("Unknown Error - ", msg), "DB011");
                    progressLoader.hideProgress();
                }
            });

        } catch (Exception e) {
            // Exceptions thrown while creating the client or starting the call also end with DB011
            // and hide the loader.
            returnErrorResult(StringBuilderUtils.newBuilder("Unknown Error - ").append(e.getMessage()).toString(), "DB011");
            progressLoader.hideProgress();
        }
    }

    /**
     * Joins the card number, partner reference number and the timestamp checked against expiry
     * with "|", e.g. "1234567812345678|AB12CD|" followed by the timestamp. The string and
     * certificate go to enccriptDataWithRSA, and its output is returned as the "result" extra.
     */
    private void encryptAndReturn(String pubKey,String debitCardNumber,String timeStamp) {
        try {
            String dataToEnc = debitCardNumber+"|"+ getIntent().getStringExtra("PartnerReferenceNumber")+"|"+timeStamp;
            String enc_data = ConstantMethods.enccriptDataWithRSA(dataToEnc, pubKey, context);
            Intent i = new Intent();
            i.putExtra("result", enc_data);
            setResult(RESULT_OK, i);
            finish();
        } catch (Exception ex) {
            // A failure inside the encryption helper is reported as DB011 with its message instead
            // of returning RESULT_OK.
            failWith("Unknown Error - " + ex.getMessage(), "DB011");
        }
    }

    /**
     * Wrapper that routes the callback's and encryptAndReturn's errors through returnErrorResult.
     */
    private void failWith(String msg, String code) {
        returnErrorResult(msg, code);
    }


}
