/*
 * A bottom-sheet fragment that runs an authentication step. It builds customer details from its
 * arguments bundle, AES-encrypts them with a fresh random IV, and posts them through ApiClient to
 * either the decipher-key or the hash-key endpoint. It can also slide between two layouts and
 * RSA-encrypt a PIN once a stored expiry date has been checked. The fields arguments, purpose,
 * currency and enteredNumber must be filled before the methods that read them are called. The
 * shared loader is shown when a request starts and is hidden on the paths handled here.
 */
package com.melvebex.Fragment;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.RequiresApi;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavero.HashKeyCallback;
import com.quavero.HideOnAnimationEndListener;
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

/**
 * Listens for keyboard and MPIN events through three interfaces, so other components can call back
 * into this sheet.
 */
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {

    public static int errorCode;
    /**
     * Sent as the request purpose by fetchHashKey; fetchDecipherKey takes its purpose as a
     * parameter instead.
     */
    public String purpose = "";
    public EditText firstInput;
    public EditText secondInput;
    public EditText thirdInput;
    public EditText fourthInput;
    public EditText fifthInput;
    public TextView messageText;
    /**
     * Passed to AadharAuthGenrator.getPublicKey in encodeMpin to obtain the RSA key.
     */
    public String enteredNumber = "";
    /**
     * Read by encodeMpin as the expiry date, so it must match the pattern of the SimpleDateFormat
     * passed there, or parsing throws ParseException.
     */
    public String currency = "";
    public SDKCustomLoader loader = SDKCustomLoader.getInstance();
    /**
     * Must be set before either fetch method runs. The keys read are customerId,
     * PartnerReferenceNumber (capital P), mobileNumber, accountKey, encryptionkey and key. A null
     * bundle throws before the try block, so that exception is not caught here.
     */
    public Bundle arguments;

    /**
     * Sends the customer details, AES-encrypted with the caller's key, to the decipher-key
     * endpoint. On status "00" it passes the returned key and random to decryptSetPinMetadata.
     * Every other outcome ends in finishWithError or showErrorMessage.
     */
    public final void fetchDecipherKey(String decryptRefNumber, String requestPurpose) {

        loader.showProgress(getContext(), "", false, R.raw.clockwithborders_tpt);
        JsonObject jsonObject1 = new JsonObject();
        JsonObject jsonObject2 = new JsonObject();
        jsonObject1.addProperty("customerId", arguments.getString("customerId"));
        jsonObject1.addProperty("partnerReferenceNumber", arguments.getString("PartnerReferenceNumber"));
        jsonObject1.addProperty("mobileNumber", arguments.getString("mobileNumber"));
        jsonObject1.addProperty("purpose", requestPurpose);
        jsonObject1.addProperty("decryptRefNumber", decryptRefNumber);
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            // Each request gets a new 16-byte IV. It travels in plain Base64 next to the
            // ciphertext so the server can decrypt the body with the shared key.
            byte[] iv = new byte[16];
            SecureRandom.getInstance("SHA1PRNG").nextBytes(iv);
            String aesken = ConstantMethods.aesNewEncrypt(jsonObject1.toString(), arguments.getString("encryptionkey"), iv);
            // An empty result from aesNewEncrypt is treated as a bad encryption key and ends the
            // flow with DB011 before any network call.
            if (aesken.equals("")) {
                finishWithError("error", "Unknown Error - invalid encryption key passed", "DB011");
                loader.hideProgress();
            } else {
                String encryptedBytesBase64 = "";
                // java.util.Base64 exists only from API 26. Both branches give standard Base64
                // without line breaks, so the server receives the same string on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    encryptedBytesBase64 = java.util.Base64.getEncoder().encodeToString(iv);
                } else {
                    encryptedBytesBase64 = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                }
                jsonObject2.addProperty("iv", encryptedBytesBase64);
                jsonObject2.addProperty("key", arguments.getString("key"));
                // The same service name is used by fetchHashKey, so both calls share one envelope
                // shape: iv, key, serviceName and body.
                jsonObject2.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                jsonObject2.addProperty("body", aesken);
                Call<GetAadhaarConsentModule> call = ApiClient.getClient(getContext()).create(ApiServices.class).getdeciphersymmetrickey(jsonObject2);
                ApiClient.hitServer(getContext(), call, new ServiceCallBack<GetAadhaarConsentModule>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
                        try {
                            // The loader is hidden before any branch runs, so every outcome below
                            // is shown without the progress overlay.
                            BottomSheetAuthentication.getLoader(BottomSheetAuthentication.this).hideProgress();
                            Gson gson = new Gson();
                            String jsonString = gson.toJson(response.body());
                            JSONObject jsonObject = new JSONObject(jsonString);
                            GetAadhaarConsentModule vitalsIPModule = response.body();
                            // Status "00" means success. Any other status sends the server's own
                            // message and status code to showErrorMessage. A null body or result
                            // makes this check throw, and that lands in the catch below.
                            if (vitalsIPModule.getResult().getApi_status().equals("00")) {
                                if (vitalsIPModule.getResult() != null && !vitalsIPModule.getResult().equals("")) {
                                    // When the key is null or empty, an error is reported, and the
                                    // loader is already hidden.
                                    if (vitalsIPModule.getResult().getKey() != null && !vitalsIPModule.getResult().getKey().equals("")) {
                                        String getkey = vitalsIPModule.getResult().getKey();
                                        String getrandom = vitalsIPModule.getResult().getRandom();
                                        // Only a non-empty key moves the flow on; the random value
                                        // is passed along as received, even if it is null.
                                        BottomSheetAuthentication.decryptSetPinMetadata(BottomSheetAuthentication.this, getkey, getrandom);
                                    } else {
                                        finishWithError("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                                    }
                                } else {
                                    BottomSheetAuthentication.showErrorMessage(BottomSheetAuthentication.this, "UnKnown Error - Unable to process, please try again later", "DB011");
                                }
                            } else {
                                BottomSheetAuthentication.showErrorMessage(BottomSheetAuthentication.this, vitalsIPModule.getResult().getApi_status_message(), vitalsIPModule.getResult().getApi_status());
                            }
                        } catch (Exception e) {
                            BottomSheetAuthentication.showErrorMessage(BottomSheetAuthentication.this, "Unknown Error - " + e.getMessage(), "DB011");
                            BottomSheetAuthentication.getLoader(BottomSheetAuthentication.this).hideProgress();
                        }
                    }

                    // The failure, token-expiry and error callbacks all end the flow the same way:
                    // finishWithError with DB011, the message prefixed with "Unknown Error - ",
                    // and the loader hidden.
                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable th) {
                        int code = BottomSheetAuthentication.errorCode;
                        finishWithError("error", "Unknown Error - " + th.getMessage(), "DB011");
                        loader.hideProgress();
                    }
                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String msg) {
                        int code = BottomSheetAuthentication.errorCode;
                        finishWithError("error", "Unknown Error - " + msg, "DB011");
                        loader.hideProgress();
                    }
                    @Override
                    public void onError(String error_code, String error) {
                        int code = BottomSheetAuthentication.errorCode;
                        finishWithError("error", "Unknown Error - " + error, "DB011");
                        loader.hideProgress();
                    }
                });
            }
        } catch (Exception e) {
            finishWithError("error", "Unknown Error - " + e.getMessage(), "DB011");
            loader.hideProgress();
        }
    }

    /**
     * Builds the same encrypted envelope as fetchDecipherKey, but the body carries accountKey and
     * the purpose field instead of mobileNumber and decryptRefNumber. The loader is hidden here
     * only when encryption fails or an exception is thrown. On a sent request, closing it is left
     * to HashKeyCallback, which receives this fragment.
     */
    public final void fetchHashKey() {
        loader.showProgress(getContext(), "", false, R.raw.clockwithborders_tpt);
        JsonObject jsonObject1 = new JsonObject();
        JsonObject jsonObject2 = new JsonObject();
        jsonObject1.addProperty("customerId", arguments.getString("customerId"));
        jsonObject1.addProperty("purpose", purpose);
        jsonObject1.addProperty("partnerReferenceNumber", arguments.getString("PartnerReferenceNumber"));
        jsonObject1.addProperty("accountKey", arguments.getString("accountKey"));
        try {
            String encryptedBytesBase64 = "";
            ConstantMethods constantMethods = new ConstantMethods();
            byte[] iv = new byte[16];
            SecureRandom.getInstance("SHA1PRNG").nextBytes(iv);
            String aesken = ConstantMethods.aesNewEncrypt(jsonObject1.toString(), arguments.getString("encryptionkey"), iv);
            if (aesken.equals("")) {
                finishWithError("error", "Unknown Error - invalid encryption key passed", "DB011");
                loader.hideProgress();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    encryptedBytesBase64 = java.util.Base64.getEncoder().encodeToString(iv);
                } else {
                    encryptedBytesBase64 = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                }
                jsonObject2.addProperty("iv", encryptedBytesBase64);
                jsonObject2.addProperty("key", arguments.getString("key"));
                jsonObject2.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                jsonObject2.addProperty("body", aesken);
                Call<GetAadhaarConsentModule> call = ApiClient.getClient(getContext()).create(ApiServices.class).gethashkey(jsonObject2);
                // The callback gets a reference to this fragment so it can act on it when the
                // response arrives.
                ApiClient.hitServer(getContext(), call, new HashKeyCallback(this));
            }
        } catch (Exception e) {
            finishWithError("error", "Unknown Error - " + e.getMessage(), "DB011");
            loader.hideProgress();
        }
    }

    /**
     * Runs requestConsentHashKey off the main thread. The result is always null and onPostExecute
     * does nothing.
     */
    public final class AuthenticationTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            BottomSheetAuthentication.requestConsentHashKey(BottomSheetAuthentication.this);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

        }
    }

    /**
     * Slides outerLayout left by its own width over 300 ms. After 250 ms it makes innerLayout
     * visible and slides it in from its right edge over 200 ms. The two motions therefore overlap
     * from 250 to 300 ms, and the whole effect ends at about 450 ms.
     */
    public final void animateSlide(View outerLayout, LinearLayout innerLayout) {
        TranslateAnimation animate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);
        animate.setDuration(300);
        animate.setInterpolator(new AccelerateInterpolator());
        outerLayout.startAnimation(animate);

        TranslateAnimation smaller = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);
        smaller.setDuration(200);
        smaller.setInterpolator(new AccelerateInterpolator());

        // Start the second view's animation after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                innerLayout.setVisibility(View.VISIBLE);
                innerLayout.startAnimation(smaller);
            }
        }, 250);

        // The end listener receives outerLayout cast to LinearLayout, so passing any other View
        // type throws ClassCastException. The listener is attached right after the animation
        // starts, on the same call, before any frame can finish it.
        animate.setAnimationListener(new HideOnAnimationEndListener((LinearLayout) outerLayout));
    }

    // Encrypts the MPIN with the RSA public key while the key's expiry date is still ahead
    public final String encodeMpin(String mpin, SimpleDateFormat sdf) throws Exception {
        Log.d("encodeMpin method called for : {}", "mpin");
        String encrptedMPin = "";
        // The current time is formatted and parsed back with the same pattern, so both dates share
        // its precision. With "dd-MM-yyyy", an expiry of today equals the current date, `after` is
        // false, and the flow ends with DB038.
        String currentDateString = sdf.format(new Date());
        Date getexpiryDate = sdf.parse(currency);
        Date currentdate = sdf.parse(currentDateString);
        if (getexpiryDate.after(currentdate)) {
            PublicKey publicKey = AadharAuthGenrator.getInstance().getPublicKey(enteredNumber);
            // With OAEP and SHA-1, a 2048-bit key accepts at most 256 - 2*20 - 2 = 214 bytes of
            // plaintext, which is well above a PIN's length.
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // getBytes uses the platform default charset, which is UTF-8 on Android, so digit PINs
            // encode one byte per digit.
            byte[] encryptedBytes = cipher.doFinal(mpin.getBytes());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                encrptedMPin = java.util.Base64.getEncoder().encodeToString(encryptedBytes);
            } else {
                encrptedMPin = android.util.Base64.encodeToString(encryptedBytes, android.util.Base64.NO_WRAP);
            }
            Log.d("encrpted Mpin  : {}", encrptedMPin);
        } else {
            // When the key has expired, the method still returns the empty string it started with
            // after reporting the error, so callers must treat "" as "no encrypted PIN".
            finishWithError("error", "Unable to complete authentication, please try again later", "DB038");
        }
        return encrptedMPin;
    }


}
