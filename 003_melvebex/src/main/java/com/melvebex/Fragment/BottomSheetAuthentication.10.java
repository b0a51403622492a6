package com.melvebex.Fragment;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.RequiresApi;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melvebex.callbacks.AadhaarAuthCallback;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.R;
import com.melvebex.ServiceCallBack;
import com.melvebex.Utils.AadharAuthGenrator;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings( "deprecation" )
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements  KeyBoardListner , BottomSheetKeyBoardListner , AuthenticationMpinCallBack
{
    // CUSTOM VARIABLE
    public TextView titleText;
    public TextView subtitleText;
    public EditText editBox1, editBox2, editBox3;


    //  Bundle Information
    public String purpose = "";
    public Bundle arguments;

    public String ccEmiMpinPubCert = "";
    public String ccEmiMpinLocalTime = "";
    public SDKCustomLoader consentLoader = SDKCustomLoader.getInstance();



    /*
     * Method :: hexDigitValue
     *> Conversion of a single hex digit to its decimal value
     * */

        public final int hexDigitValue(char hex) {
            if (hex >= '0' && hex <= '9') {
                return hex - '0';
            } else if (hex >= 'A' && hex <= 'F') {
                return hex - 'A' + 10;
            } else if (hex >= 'a' && hex <= 'f') {
                return hex - 'a' + 10;
            } else {
                throw new IllegalArgumentException();
            }
        }

        // XORs two hex strings digit by digit, using the length of the first one
        public final String xorHex(String a, String b) {
            final char[] chars = new char[a.length()];
            for (int i = 0; i < chars.length; i++) {
                final int digitA = hexDigitValue(a.charAt(i));
                final int digitB = hexDigitValue(b.charAt(i));
                final int digitC = digitA ^ digitB;

                // Both digits are in 0..15, so their XOR is also in 0..15 and always indexes the
                // digit table below.
                if (digitC < 0 || digitC > 15) {
                    throw new IllegalArgumentException();
                }

                chars[i] = "0123456789ABCDEF".charAt(digitC);
            }
            return new String(chars).toLowerCase();
        }

        /**
         * String.matches needs the whole text to match, so "123.45" passes, "123.456" and a
         * ten-digit "1234567890" fail, and an empty string passes through the \d{0,9} branch. A
         * null text throws inside the try and yields false.
         */
        public final boolean isValidAmount ( String text ) {
            boolean isValid;
            String expression = "^\\d{0,9}|\\d{0,9}\\.\\d{1,2}$";
            try {
                isValid = text.matches ( expression );
            } catch ( Exception ex ) {
                isValid = false;
            }
            return isValid;
        }

    /**
     * The current view slides left over 300 ms. The next view is shown at 250 ms and takes 200 ms,
     * so the two overlap for 50 ms and the switch ends near 450 ms.
     */
    public final void slideTransition(final View currentView, final View nextView) {
        // Create a TranslateAnimation for the current view
        TranslateAnimation currentTransition = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, // Start X
                TranslateAnimation.RELATIVE_TO_PARENT, -1.0f, // Move left out of view
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, // Start Y
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f  // End Y
        );
        currentTransition.setDuration(300);
        currentTransition.setInterpolator(new AccelerateInterpolator());

        // Apply animation to the current view
        currentView.startAnimation(currentTransition);

        // Create a TranslateAnimation for the next view
        final TranslateAnimation nextTransition = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f, // Start from right
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, // Move to visible position
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, // Start Y
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f  // End Y
        );
        nextTransition.setDuration(200);
        nextTransition.setInterpolator(new AccelerateInterpolator());

        // Delay the next view's animation to make it look like it starts later
        new android.os.Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                nextView.setVisibility(View.VISIBLE);
                nextView.startAnimation(nextTransition);
            }
        }, 250);

        // Set visibility for the current view after animation
        currentTransition.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // The outgoing view stays laid out until its slide ends, so it does not vanish
                // mid-animation.
                currentView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }
        /**
         * At most 17 characters; a dot is rejected here whatever ConstantMethods.isNumeric
         * accepts.
         */
        public final boolean isNumericId(String id){
            return id.length() <= 17 && !id.contains(".") && ConstantMethods.isNumeric(id);
        }

    public final void requestSetPinReference(String PinsetReferenceNo)
    {
        // The loader is shown before the request is built; the failure paths below hide it again.
        consentLoader.showProgress(getContext(),"",false, R.raw.clockwithborders_tpt);
        JsonObject request = new JsonObject();
        JsonObject headers = new JsonObject();
        request.addProperty("customerId", arguments.getString("customerId"));
        request.addProperty("partnerReferenceNumber", arguments.getString("PartnerReferenceNumber"));
        request.addProperty("mobileNumber", arguments.getString("mobileNumber"));
        request.addProperty("purpose", "FETCH_SET_PIN_REF_NUMBER");
        request.addProperty("decryptRefNumber",PinsetReferenceNo);


        try
        {
            new ConstantMethods();

            // A fresh random 16-byte IV for each request. It travels Base64-encoded in the "iv"
            // header so the receiving side can decrypt "body" with the same IV.
            byte[] iv = new byte[16];
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            random.nextBytes(iv);
            String encryptedData = ConstantMethods.aesNewEncrypt(request.toString(), arguments.getString("encryptionkey"), iv);

            // aesNewEncrypt signals a bad encryption key by returning an empty string, reported as
            // DB011.
            if (encryptedData.equals("")) {
                sendResultToCaller("error", "Unknown Error - invalid encryption key passed", "DB011");
            } else
                {
                String encodedString;
                // java.util.Base64 exists only from API 26. Below that, android.util.Base64 with
                // NO_WRAP gives the same single-line standard encoding.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                {
                    encodedString = java.util.Base64.getEncoder().encodeToString(iv);
                } else
                    {
                    encodedString = Base64.encodeToString(iv, Base64.NO_WRAP);
                }
                headers.addProperty("iv", encodedString);

                headers.addProperty("key", arguments.getString("key"));
                headers.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                headers.addProperty("body", encryptedData);

                Call call = ApiClient.getClient(getContext()).create(ApiServices.class).getdeciphersymmetrickey(headers);
                ApiClient.hitServer(getContext(), call, new ServiceCallBack<GetAadhaarConsentModule>() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
                        try {
                            consentLoader.hideProgress();
                            Gson responseString = new Gson();
                            String s = responseString.toJson(response.body());
                            JSONObject jobj = new JSONObject(s);

                            GetAadhaarConsentModule module = response.body();

                            // "00" is the success status; any other status is passed to the caller
                            // with the server's own message.
                            if (module.getResult().getApi_status().equals("00")) {
                                if (module.getResult() == null || module.getResult().equals("")) {
                                    sendResultToCaller("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                                    return;
                                }

                                // With no key in the result nothing is reported and the flow stops
                                // here.
                                if (module.getResult().getKey() == null || module.getResult().getKey().equals(""))
                                    return;

                                String key = module.getResult().getKey();
                                String RandomNumber = module.getResult().getRandom();
                                // The key and random value from the response go on to
                                // decryptTransactionMetadata for this sheet.
                                BottomSheetAuthentication.decryptTransactionMetadata(BottomSheetAuthentication.this, key, RandomNumber);

                            } else {
                                sendResultToCaller("error", module.getResult().getApi_status_message(), module.getResult().getApi_status());
                            }
                        } catch (Exception e) {
                            sendResultToCaller("error", "Unknown Error - " + e.getMessage(), "DB011");
                            consentLoader.hideProgress();
                        }

                    }
                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                        sendResultToCaller("error", "Unknown Error - " + t.getMessage(), "DB011");
                        consentLoader.hideProgress();
                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String errorMesssage) {
                        sendResultToCaller("error", "Unknown Error - " + errorMesssage, "DB011");
                    }

                    @Override
                    public void onError(String title, String errorMesssage) {
                        sendResultToCaller("error", "Unknown Error - " + errorMesssage, "DB011");
                        consentLoader.hideProgress();
                    }
                });
            }

        }
        catch (Exception e)
        {
            sendResultToCaller("error", "Unknown Error - " + e.getMessage(), "DB011");
            consentLoader.hideProgress();
        }

    }

    /**
     * Encrypts only while ccEmiMpinLocalTime is still later than now. Both times pass through
     * dateFormat, so the check works at that format's resolution. Otherwise DB038 is reported and
     * an empty string is returned, so callers must handle "".
     */
    public final String encryptMpin(String mpin,Date currentTime,SimpleDateFormat dateFormat,Date decryptedTime) throws Exception {
        Log.d("encodeMpin method called for : {}" , "****");

        String encyptedMpin = "";
        Date currentDate = new Date();
        String localTime = dateFormat.format(currentDate);
        Date localdate = dateFormat.parse(ccEmiMpinLocalTime);
        if (localdate.after(dateFormat.parse(localTime))) {
                        // The MPIN is Base64-encoded first, and those bytes, not the raw digits,
                        // are RSA-OAEP encrypted with the certificate from ccEmiMpinPubCert.
                        String Base64Mpin = Base64.encodeToString(mpin.getBytes(), Base64.NO_WRAP);
                        String publicKey = ccEmiMpinPubCert;

                        // Client Side MPIN Encryption using Public Key  //
                        AadharAuthGenrator aadharAuthGenrator = AadharAuthGenrator.getInstance();
                        PublicKey pub = aadharAuthGenrator.getPublicKey(publicKey);
                        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
                        cipher.init(Cipher.ENCRYPT_MODE, pub);
                        byte[] encryptedBytes = cipher.doFinal(Base64Mpin.getBytes());
                        // The ciphertext is returned as standard Base64.
                        encyptedMpin = java.util.Base64.getEncoder().encodeToString(encryptedBytes);
                        Log.d("encrpted Mpin  : {}" , encyptedMpin);
                    }
        else {
            sendResultToCaller( "error", "Unable to complete authentication, please try again later", "DB038" );
        }
        return encyptedMpin;
    }

    /**
     * Builds and sends the hash-key request off the main thread. The purpose field is read when
     * the task runs, so set it before execute. The reply is handled by AadhaarAuthCallback, not by
     * this task.
     */
    public final class HashKeyTask extends AsyncTask<String ,String , String> {
        @Override
        public String doInBackground (String... strings) {
            JsonObject request = new JsonObject();
            JsonObject headers = new JsonObject();
            request.addProperty ( "customerId",arguments.getString ( "customerId" ) );
            request.addProperty ("purpose" , purpose);
            request.addProperty ( "partnerReferenceNumber",arguments.getString ( "PartnerReferenceNumber" ) );
            request.addProperty ( "accountKey",arguments.getString ( "accountKey" ) );

            try {
                ConstantMethods constantMethods = new ConstantMethods ();


                // Same IV scheme as requestSetPinReference: a new 16-byte IV per request, sent
                // Base64-encoded beside the ciphertext.
                byte[] iv = new byte[16];
                SecureRandom random = SecureRandom.getInstance ( "SHA1PRNG" );
                random.nextBytes ( iv );
                String encryptedData = constantMethods.aesNewEncrypt ( request.toString (), arguments.getString ( "encryptionkey" ), iv );

                if (encryptedData.equals ( "" ))
                    sendResultToCaller ( "error", "Unknown Error - invalid encryption key passed", "DB011" );
                else {
                    String encodedString;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        encodedString = java.util.Base64.getEncoder ().encodeToString ( iv );
                    } else {
                        encodedString = Base64.encodeToString ( iv, Base64.NO_WRAP );
                    }
                    headers.addProperty ( "iv", encodedString );

                    headers.addProperty ( "key", arguments.getString ( "key" ) );
                    headers.addProperty ( "serviceName", "TPT_BANKING_SERVICES_CONSENT" );
                    headers.addProperty ( "body", encryptedData );

                    Call call = ApiClient.getClient ( getContext () ).create ( ApiServices.class ).gethashkey( headers );
                    ApiClient.hitServer ( getContext (), call, new AadhaarAuthCallback ( BottomSheetAuthentication.this ) );

                }

            } catch (Exception e) {

            }


            // The result is unused; onPostExecute does nothing with it.
            return null;
        }

        @Override
        public void onPostExecute (String s) {
        }
    }
}
