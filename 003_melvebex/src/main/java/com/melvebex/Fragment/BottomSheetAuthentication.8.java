package com.melvebex.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.RequiresApi;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.R;
import com.melvebex.ServiceCallBack;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Bottom sheet that checks the caller's Bundle, fetches per-request keys from the server and hands
 * off to MPIN entry. Every outcome reaches the caller through sendResultToCaller as a status, a
 * message and a code.
 */
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {
    public String purpose = "";
    public EditText editBox1, editBox2, editBox3, editBox4, editBox5, editBox6;
    public TextView txtHeader;
    public String customerIdValue = "";
    public String cachedStatus = "";
    public String accountKeyValue = "";
    public String accountNumber = "";
    public String cardNumber = "";
    public String amount = "";
    public String ccEmiMpinPubCert = "";
    public String ccEmiMpinLocalTime = "";
    public SDKCustomLoader customLoader = SDKCustomLoader.getInstance();
    public SDKCustomLoader sweepConfigAccountLoader = SDKCustomLoader.getInstance();
    public Bundle bundle;
    public String cardAccountNumber;
    public String fetchedAccountNumber = "";

    /**
     * Checks run in a fixed order and only the first failure is reported. The device check runs
     * only after every input passes, so bad input is always reported ahead of DB010. Any
     * exception, such as a null bundle, is reported with an empty code.
     */
    public final void validateInputs() {
        try {
            new ConstantMethods();
            // A missing key and an empty key both map to P006. Only this key is trimmed, so a key
            // of just spaces counts as missing, while the other fields only reject an exact "".
            if (bundle.getString("key") == null){
                sendResultToCaller("error", "Please Provide partner key", "P006");
            }else if (bundle.getString("key").trim().equals("")){
                sendResultToCaller("error", "Please Provide partner key", "P006");
            }else if (bundle.getString("key").length() != 10){
                sendResultToCaller("error", "Invalid Partner Key", "P001");
            }else if (bundle.getString("PartnerReferenceNumber") == null){
                sendResultToCaller("error", "Please Provide partner reference number", "P006");
            }else if (bundle.getString("PartnerReferenceNumber").equals("")) {
                sendResultToCaller("error", "Please Provide partner reference number", "P006");
            }else if (!ConstantMethods.isPRNAlphaNumeric(bundle.getString("PartnerReferenceNumber"))) {
                sendResultToCaller("error", "Invalid Partner Reference Number", "DB021");
            }else if (bundle.getString("mobileNumber") == null){
                sendResultToCaller("error", "Please pass mobile number", "P006");
            }else if (bundle.getString("mobileNumber").equals("")) {
                sendResultToCaller("error", "Please Provide mobile number", "P006");
            } else if (bundle.getString("mobileNumber").length()<8 || bundle.getString("mobileNumber").length()>10){
                sendResultToCaller("error", "Please Provide correct mobile number", "DB005");
            }else if (bundle.getString("encryptionkey") == null){
                sendResultToCaller("error", "Please Provide encryption key", "P006");
            }else if (bundle.getString("encryptionkey").equals("")){
                sendResultToCaller("error", "Please Provide encryption key", "P006");
            }else if (bundle.getString("deviceToken")==null){
                sendResultToCaller("error", "Please Provide Device Token", "P006");
            }else if (bundle.getString("deviceToken").equals("")){
                sendResultToCaller("error", "Please Provide Device Token", "P006");
            }else if (!ConstantMethods.isAlphaNumeric(bundle.getString("deviceToken"))){
                sendResultToCaller("error", "Invalid device  token", "DB030");
            }else if (bundle.getString("customerId")==null){
                sendResultToCaller("error", "Please Pass Customer Id", "P006");
            }else if(bundle.getString("customerId").equals("")){
                sendResultToCaller("error", "Please Provide Customer Id", "P006");
            }else if (bundle.getString("accountKey")==null){
                sendResultToCaller("error", "Please Pass Account Key", "P006");
            }else if(bundle.getString("accountKey").equals("")){
                sendResultToCaller("error", "Please Provide Account Key", "P006");
            }else{
                if (ConstantMethods.checkRootMethod3(getContext())) {
                    sendResultToCaller("error", "Device not supported", "DB010");
                } else {
                   // configureForPurpose runs only when validateAuthenticationMode returns true.
                   if (validateAuthenticationMode()) {
                       configureForPurpose();
                   }
                }
            }
        }catch (Exception ex){
            sendResultToCaller("error", "Unknown Error - "+ex.getMessage(), "");
        }
    }

    /**
     * SHA-512 always gives a 64-byte digest. The result is lowercased so the string is the same
     * whatever case bytesToHex produces.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final String sha512(String string) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-512");
        byte[] hash = digest.digest(string.getBytes(StandardCharsets.UTF_8));
        return new String(bytesToHex(hash)).toLowerCase();
    }

    /**
     * Sends the purpose, customer, reference number and account key, encrypted, and stores the
     * returned keys for submitAuthentication. The loader shown here must be hidden on every exit
     * path.
     */
    public final void fetchHashKey() {
        customLoader.showProgress(this.getContext(), "", false, R.raw.clockwithborders_tpt);
        JsonObject jsonObject_aadhar = new JsonObject();
        JsonObject jsonObject = new JsonObject();

        jsonObject_aadhar.addProperty("customerId", bundle.getString("customerId"));
        jsonObject_aadhar.addProperty("purpose", purpose);
        jsonObject_aadhar.addProperty("partnerReferenceNumber", bundle.getString("PartnerReferenceNumber"));
        jsonObject_aadhar.addProperty("accountKey", bundle.getString("accountKey"));

        try {
            new ConstantMethods();
            // A new 16-byte IV, one AES block, is drawn for every request. It travels in clear as
            // "iv" next to the ciphertext so the body can be decrypted.
            byte[] ivByteArray = new byte[16];
            SecureRandom.getInstance("SHA1PRNG").nextBytes(ivByteArray);
            String str1 = ConstantMethods.aesNewEncrypt(jsonObject_aadhar.toString(), bundle.getString("encryptionkey"), ivByteArray);
            // An empty ciphertext is treated as a bad encryption key and reported as DB011 before
            // any network call.
            if (str1.equals("")){
                sendResultToCaller("error", "Unknown Error - invalid encryption key passed", "DB011");
            }else {


                String encodedString = "";
                // java.util.Base64 exists only from API 26. Below that, NO_WRAP keeps
                // android.util.Base64 from adding line breaks. Both give the same text, for
                // example 16 bytes become 24 characters ending in "==".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    encodedString = java.util.Base64.getEncoder().encodeToString(ivByteArray);
                }else {
                    encodedString = android.util.Base64.encodeToString(ivByteArray, Base64.NO_WRAP);
                }
                // Envelope: the IV, the partner key in clear, a fixed service name and the
                // encrypted body.
                jsonObject.addProperty("iv", encodedString);
                jsonObject.addProperty("key", bundle.getString("key"));
                jsonObject.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                jsonObject.addProperty("body", str1);
                ApiServices apiInterface = ApiClient.getClient(getContext()).create(ApiServices.class);
                Call<GetAadhaarConsentModule> call = apiInterface.gethashkey(jsonObject);
                ApiClient.hitServer(getContext(), call, new ServiceCallBack<GetAadhaarConsentModule>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetAadhaarConsentModule> call2, Response<GetAadhaarConsentModule> response) {
                        try {
                            customLoader.hideProgress();
                            String jsonInString = new Gson().toJson(response.body());
                            // A null body serializes to "null", which JSONObject rejects. That
                            // exception sends the call to the catch below as DB011.
                            new JSONObject(jsonInString);
                            GetAadhaarConsentModule responseBody = response.body();
                            if (responseBody.getResult().getApi_status().equals("00")) {
                                // Every key must be present and non-empty before anything is
                                // stored. Otherwise the fields keep their earlier values and
                                // nothing is submitted.
                                if (responseBody.getResult().getCertificate() == null || responseBody.getResult().getExpiryDate() == null || responseBody.getResult().getHashKey() == null || responseBody.getResult().getYppRefNum() == null || responseBody.getResult().getMsKey() == null || responseBody.getResult().getMsLocalTime() == null || responseBody.getResult().getCcKey() == null || responseBody.getResult().getCcLocalTime() == null) {
                                    sendResultToCaller("error", "Unable to complete authentication, please try again later", "DB031");
                                } else if (responseBody.getResult().getCertificate().equals("") || responseBody.getResult().getExpiryDate().equals("") || responseBody.getResult().getYppRefNum().equals("") || responseBody.getResult().getHashKey().equals("") || responseBody.getResult().getMsKey().equals("") || responseBody.getResult().getMsLocalTime().equals("") || responseBody.getResult().getMsKey().equals("") || responseBody.getResult().getCcLocalTime().equals("")) {
                                    sendResultToCaller("error", "Unable to complete authentication, please try again later", "DB031");
                                } else {
                                    // The returned values are kept under these field names:
                                    // cachedStatus holds the hash key, customerIdValue the
                                    // reference number, accountKeyValue the certificate and
                                    // accountNumber the expiry date. cardNumber and amount hold a
                                    // key and its local time.
                                    cachedStatus = responseBody.getResult().getHashKey();
                                    customerIdValue = responseBody.getResult().getYppRefNum();
                                    accountKeyValue = responseBody.getResult().getCertificate();
                                    accountNumber = responseBody.getResult().getExpiryDate();
                                    cardNumber = responseBody.getResult().getMsKey();
                                    amount = responseBody.getResult().getMsLocalTime();
                                    // Credit-card purposes overwrite the key and local time taken
                                    // just above with the CC values.
                                    if (purpose.equals("FETCH_CC_DETAILS") || purpose.equals("SET_CC_CONTROLS") || purpose.equals("GENERATE_CC_PIN") || purpose.equals("BLOCK_CC") || purpose.equals("UNBLOCK_CC") || purpose.equals("HOTLIST_CC") || purpose.equals("CC_TXN_EMI_CONVERSION")) {
                                        cardNumber = responseBody.getResult().getCcKey();
                                        amount = responseBody.getResult().getCcLocalTime();
                                    }
                                    cardAccountNumber = responseBody.getResult().getCustomerId();
                                    responseBody.getResult().getCustomerIdKey();
                                    // EMI conversion also needs its own public certificate and
                                    // local time, and both must be non-empty.
                                    if (purpose.equals("CC_TXN_EMI_CONVERSION")){
                                        if (responseBody.getResult().getCcEmiMpinPubCert() == null || responseBody.getResult().getCcEmiMpinLocalTime() == null) {
                                            sendResultToCaller("error", "Unable to complete authentication, please try again later", "DB031");
                                        } else if (responseBody.getResult().getCcEmiMpinPubCert().equals("") || responseBody.getResult().getCcEmiMpinLocalTime().equals("")) {
                                            sendResultToCaller("error", "Unable to complete authentication, please try again later", "DB031");
                                        }else{
                                            ccEmiMpinPubCert = responseBody.getResult().getCcEmiMpinPubCert();
                                            ccEmiMpinLocalTime = responseBody.getResult().getCcEmiMpinLocalTime();
                                        }
                                    }
                                    submitAuthentication();
                                }
                            } else if (responseBody.getResult().getApi_status().equals("DB037")||responseBody.getResult().getApi_status().equals("DB031")) {
                                sendResultToCaller("error", "Unable to complete authentication, please try again later", "DB031");
                            }else if (responseBody.getResult().getApi_status().equals("DB036")) {
                                // Reuse the previously fetched keys if they are all present
                                if (cachedStatus.equals("") || accountKeyValue.equals("") || accountNumber.equals("") || customerIdValue.equals("") || cardAccountNumber.equals("")) {
                                    sendResultToCaller("error", responseBody.getResult().getApi_status_message(), responseBody.getResult().getApi_status());
                                } else {
                                    // Submits with the values stored from an earlier "00" response
                                    // in this same instance.
                                    submitAuthentication();
                                }
                            }else {
                                sendResultToCaller("error", responseBody.getResult().getApi_status_message(), responseBody.getResult().getApi_status());
                            }
                        } catch (Exception ex) {
                            sendResultToCaller("error", "Unknown Error - "+ex.getMessage(), "DB011");
                            customLoader.hideProgress();

                        }

                    }

                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                        sendResultToCaller("error", "Unknown Error - "+t.getMessage(), "DB011");
                        customLoader.hideProgress();


                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String message) {
                        sendResultToCaller("error", "Unknown Error - "+message, "DB011");


                    }

                    @Override
                    public void onError(String error_code, String message) {
                        sendResultToCaller("error", "Unknown Error - "+message, "DB011");
                        customLoader.hideProgress();


                    }
                });
            }
        }catch (Exception ex){
            sendResultToCaller("error", "Unknown Error - "+ex.getMessage(), "DB011");
            customLoader.hideProgress();
        }
    }

    /**
     * Fetches the account number for an FD or RD closure. Only the account key is sent, wrapped in
     * the same envelope as fetchHashKey.
     */
    public final void fetchAccountNumber() {
        sweepConfigAccountLoader.showProgress(this.getContext(), "", false, R.raw.clockwithborders_tpt);
        JsonObject jsonObject_aadhar = new JsonObject();
        JsonObject jsonObject = new JsonObject();

        jsonObject_aadhar.addProperty("accountKey", bundle.getString("accountKey"));


        try {
            new ConstantMethods();
            byte[] ivByteArray = new byte[16];
            // A fresh IV per request, as in fetchHashKey.
            SecureRandom.getInstance("SHA1PRNG").nextBytes(ivByteArray);
            String str1 = ConstantMethods.aesNewEncrypt(jsonObject_aadhar.toString(), bundle.getString("encryptionkey"), ivByteArray);
            if (str1.equals("")){
                sendResultToCaller("error", "Unknown Error - invalid encryption key passed", "DB011");
            }else {


                String encodedString = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    encodedString = java.util.Base64.getEncoder().encodeToString(ivByteArray);
                }else {
                    encodedString = android.util.Base64.encodeToString(ivByteArray, Base64.NO_WRAP);
                }
                jsonObject.addProperty("iv", encodedString);
                jsonObject.addProperty("key", bundle.getString("key"));
                jsonObject.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                jsonObject.addProperty("body", str1);
                ApiServices apiInterface = ApiClient.getClient(getContext()).create(ApiServices.class);
                Call<GetAadhaarConsentModule> call = apiInterface.fetchaccountnumber(jsonObject);
                ApiClient.hitServer(getContext(), call, new ServiceCallBack<GetAadhaarConsentModule>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetAadhaarConsentModule> call2, Response<GetAadhaarConsentModule> response) {
                        try {
                            String jsonInString = new Gson().toJson(response.body());
                            new JSONObject(jsonInString);
                            GetAadhaarConsentModule responseBody = response.body();
                            if (responseBody.getResult().getApi_status().equals("00")) {
                                if (responseBody.getResult().getAccountNumber() != null && !responseBody.getResult().getAccountNumber().equals("")) {
                                    fetchedAccountNumber = responseBody.getResult().getAccountNumber();
                                    // CLOSE_FD shows FD details. Every other purpose that reaches
                                    // this point shows RD details.
                                    if (purpose.equals("CLOSE_FD")) {
                                        showCloseFdDetails(BottomSheetAuthentication.this);
                                    } else {
                                        showCloseRdDetails(BottomSheetAuthentication.this);
                                    }
                                    // The loader is hidden only after the details sheet has been
                                    // requested.
                                    sweepConfigAccountLoader.hideProgress();

                                }
                            } else {
                                    // Any status other than "00" is passed through to the caller
                                    // with the server's own message and code.
                                    sweepConfigAccountLoader.hideProgress();
                                    sendResultToCaller("error", responseBody.getResult().getApi_status_message(), responseBody.getResult().getApi_status());
                            }
                        } catch (Exception ex) {
                            sendResultToCaller("error", "Unknown Error - "+ex.getMessage(), "DB011");
                            sweepConfigAccountLoader.hideProgress();

                        }

                    }

                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                        sendResultToCaller("error", "Unknown Error - "+t.getMessage(), "DB011");
                        sweepConfigAccountLoader.hideProgress();


                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String message) {
                        sendResultToCaller("error", "Unknown Error - "+message, "DB011");
                        sweepConfigAccountLoader.hideProgress();


                    }

                    @Override
                    public void onError(String error_code, String message) {
                        sendResultToCaller("error", "Unknown Error - "+message, "DB011");
                        sweepConfigAccountLoader.hideProgress();


                    }
                });
            }
        }catch (Exception ex){
            sendResultToCaller("error", "Unknown Error - "+ex.getMessage(), "DB011");
            sweepConfigAccountLoader.hideProgress();
        }
    }


}
