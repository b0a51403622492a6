/*
 * Runs a customer consent screen for a host app and hands back either a consent token or an error
 * code through the activity result. onCreate checks the device, picks a language from the locale,
 * makes sure READ_PHONE_STATE is granted and then calls requestConsent, whose server responses go
 * to CustomerConsentCallback or CustomerConsentCallback2. Checkbox changes reach getCallBack,
 * which tints Proceed and sets hasConsent; Proceed then runs Validation, collectSimIds and
 * fetchConsentToken in that order, and the last posts an AES-encrypted payload and finishes with
 * the token. Failures along the way end in finishWithStatus, which hides the shared loader and
 * finishes the activity.
 */
package com.melvebex;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavero.StringBuilderUtils;
import com.quavero.StringConcatUtils;
import com.quavero.SubscriptionUtils;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.Modules.GetCustomerConsentModule;
import com.melvebex.Modules.GetTokenModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.interfaces.CheckBoxCallback;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements CheckBoxCallback so that checkbox changes in the consent list report back through
 * getCallBack. A successful result intent carries result, status_code and customer_consent_token;
 * an error result carries status_code and error_msg.
 */
public class GetCustomerConsentActivity extends AppCompatActivity implements CheckBoxCallback {

    /**
     * Filled by Validation just before collectSimIds runs, then read by fetchConsentToken; if
     * fetchConsentToken ran before Validation, these properties would be sent as null.
     */
    public String deviceId, packageName, deviceOsVersion;
    public List<SubscriptionInfo> simList;
    /**
     * Comma-joined SIM identifiers built by collectSimIds; it is not cleared between calls, so a
     * second run appends to the earlier list.
     */
    public String simnumber = "";
    /**
     * Request code passed to requestPermissions in onCreate and matched in
     * onRequestPermissionsResult.
     */
    public int permissionRequestCode = 1;
    public Button btnProcced;
    /**
     * Shared loader instance, shown in onCreate and fetchConsentToken and hidden by
     * finishWithStatus or by the token response handler.
     */
    public SDKCustomLoader loader = SDKCustomLoader.getInstance();
    public GetCustomerConsentActivity selfpage = GetCustomerConsentActivity.this;
    /**
     * Gate for the Proceed button, recomputed by getCallBack from the required items in
     * consentList.
     */
    public boolean hasConsent = false;
    public RelativeLayout rltBgMain;
    /**
     * Set only on the productType branch of requestConsent and sent inside the encrypted request.
     */
    public String consentType = "";
    public boolean consentPresent = false;

    public ArrayList<CustomerConsentList> consentList;
    public RecyclerView consentRecyclerView;
    public static int RequestCount = 0;
    /**
     * Starts as ENG and is overwritten from the device locale in onCreate; read through
     * getSelectedLanguage.
     */
    public String selectedLanguage = "ENG";

    // Static accessors for the activity's state.

    public static void showError(GetCustomerConsentActivity getCustomerConsentactivity, String msg, String error) {
        getCustomerConsentactivity.finishWithStatus("error", msg, error);
    }

    public static SDKCustomLoader getLoader(GetCustomerConsentActivity activity) {
        return activity.loader;
    }

    public static void setConsentList(GetCustomerConsentActivity activity, ArrayList<CustomerConsentList> consentList) {
        activity.consentList = consentList;
    }

    public static String getSelectedLanguage(GetCustomerConsentActivity activity) {
        return activity.selectedLanguage;
    }

    public static ArrayList<CustomerConsentList> getConsentList(GetCustomerConsentActivity activity) {
        return activity.consentList;
    }

    public static void resetLanguage(GetCustomerConsentActivity activity) {
        activity.selectedLanguage = "ENG";
    }

    public static Button getProceedButton(GetCustomerConsentActivity activity) {
        return activity.btnProcced;
    }

    public static GetCustomerConsentActivity getSelfPage(GetCustomerConsentActivity activity) {
        return activity.selfpage;
    }

    public static RecyclerView getConsentRecyclerView(GetCustomerConsentActivity activity) {
        return activity.consentRecyclerView;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @SuppressLint("HardwareIds")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and keeps the consent screen off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_get_customer_consent);

        btnProcced = findViewById(R.id.btnProcced);
        LinearLayout lnrNo = findViewById(R.id.lnrNo);
        CheckBox checkbox1 = findViewById(R.id.checkbox1);
        CheckBox checkbox2 = findViewById(R.id.checkbox2);
        CheckBox checkbox3 = findViewById(R.id.checkbox3);

        TextView txtconsent1 = findViewById(R.id.txtconsent1);
        TextView txtconsent2 = findViewById(R.id.txtconsent2);
        TextView txtconsent3 = findViewById(R.id.txtconsent3);

        TextView txttitle1 = findViewById(R.id.txttitle1);
        TextView txttitle2 = findViewById(R.id.txttitle2);
        TextView txttitle3 = findViewById(R.id.txttitle3);
        rltBgMain = findViewById(R.id.rltbgmain);

        ConstantMethods constantMethods = new ConstantMethods();

        // Checked before any layout work or network call; if checkRootMethod3 returns true the
        // activity ends at once with DB010. Validation repeats the same check before the token
        // request.
        if (constantMethods.checkRootMethod3(selfpage)) {
            finishWithStatus("error", "Device not supported", "DB010");
            return;
        }

        if (getIntent().hasExtra("backgroundImage")) {
            Bundle bundle = getIntent().getExtras();
            // The extra is only applied when ConstantMethods.isResource accepts the id, so a bad
            // value leaves the layout's own background in place.
            if (ConstantMethods.isResource(getApplicationContext(), bundle.getInt("backgroundImage"))) {
                // Before Jelly Bean only setBackgroundDrawable exists; later versions use
                // setBackground with the same drawable.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    rltBgMain.setBackgroundDrawable(ContextCompat.getDrawable(selfpage, bundle.getInt("backgroundImage")));

                } else {
                    rltBgMain.setBackground(ContextCompat.getDrawable(selfpage, bundle.getInt("backgroundImage")));
                }
            }
        }

        TextView txtHeaderText = findViewById(R.id.txtHeaderText);

        TextView txtcancel = findViewById(R.id.txtcancel);

        consentRecyclerView = findViewById(R.id.rcyconsenttext);




        // A caller-supplied raw resource id replaces the default loader animation; the same choice
        // is made again in fetchConsentToken.
        if (getIntent().hasExtra("customloader")) {
            Bundle bundle1 = getIntent().getExtras();
            loader.showProgress(selfpage, "", false, bundle1.getInt("customloader"));
        } else {
            loader.showProgress(selfpage, "", false, R.raw.clockwithborders_tpt);
        }

        String deviceLanguage ;

        // From Nougat the first entry of the locale list is used; older versions read the single
        // locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            deviceLanguage = String.valueOf(this.getResources().getConfiguration().getLocales().get(0));
        } else {
            deviceLanguage = String.valueOf(this.getResources().getConfiguration().locale);
        }

        String hindi = ConstantMethods.firstTwo(deviceLanguage);

        // Only a locale whose first two characters match HI ignoring case selects HIN, for example
        // a locale string such as hi_IN; en_US and every other locale fall back to ENG.
        if (hindi.equalsIgnoreCase("HI")) {
            selectedLanguage = "HIN";
        } else {
            selectedLanguage = "ENG";
        }

        // Only READ_PHONE_STATE decides the branch. When it is missing, the request goes out and
        // the flow continues asynchronously in onRequestPermissionsResult rather than here.
        int READ_PHONE_STATE = ContextCompat.checkSelfPermission(selfpage, Manifest.permission.READ_PHONE_STATE);
        if (READ_PHONE_STATE != PackageManager.PERMISSION_GRANTED) {


            // SEND_SMS is asked for together with READ_PHONE_STATE, but only the first result is
            // acted on later.
            String[] PERMISSIONS = {
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.SEND_SMS,

            };


            ActivityCompat.requestPermissions(this, PERMISSIONS, permissionRequestCode);


        } else {

            // With the permission already held, the consent list is fetched straight away, and any
            // exception it throws finishes the activity with DB011.
            try {
                requestConsent();
            } catch (Exception e) {
                finishWithStatus("error", StringBuilderUtils.newBuilder("Unknown Error - ").append(e.getMessage()).toString(), "DB011");
            }


        }


        btnProcced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceed does nothing until hasConsent is set.
                if (hasConsent) {
                    Validation();
                }
            }
        });


        // Declining consent ends the activity with the same DB026 code as the back button.
        lnrNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithStatus("error", "Customer consent not captured", "DB026");
            }
        });

        // Proceed starts with the disabled tint; getCallBack switches it to the active tint once
        // the required items are checked.
        btnProcced.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));


    }


    /**
     * Checks the launch extras in a fixed order and stops at the first failure, so only one error
     * code is ever returned per call; only when every check passes does it collect device data and
     * hand off to collectSimIds.
     */
    public void Validation() {

        try {
            ConstantMethods constantMethods = new ConstantMethods();

            if (getIntent().getStringExtra("key") == null) {
                finishWithStatus("error", "Please Provide partner key", "P006");
            } else if (getIntent().getStringExtra("key").trim().equals("")) {
                finishWithStatus("error", "Please Provide partner key", "P006");
            } else if (getIntent().getStringExtra("key").length() != 10) {
                finishWithStatus("error", "Please Provide correct partner key", "P001");
            } else if (getIntent().getStringExtra("mobileNumber") == null) {
                finishWithStatus("error", "Please Provide mobile number", "P006");
            } else if (getIntent().getStringExtra("mobileNumber").equals("")) {
                finishWithStatus("error", "Please Provide mobile number", "P006");
            } else if (getIntent().getStringExtra("mobileNumber").length() < 8 || getIntent().getStringExtra("mobileNumber").length() > 10) {
                finishWithStatus("error", "Please Provide correct mobile number", "DB005");
            } else if (getIntent().getStringExtra("encryptionkey") == null) {
                finishWithStatus("error", "Please Provide encryption key", "P006");
            } else if (getIntent().getStringExtra("encryptionkey").equals("")) {
                finishWithStatus("error", "Please Provide encryption key", "P006");

            } else {
                // Repeats the device check from onCreate, because the device state can change
                // while the user reads the consent text.
                if (constantMethods.checkRootMethod3(selfpage)) {
                    finishWithStatus("error", "Device not supported", "DB010");
                } else {
                    // deviceId and packageName must both be non-empty, because they identify the
                    // device and app in the token request; an empty value stops here with DB011.
                    deviceId = constantMethods.getDeviceUniqueId(this);
                    deviceOsVersion = "Android" + " " + Build.VERSION.RELEASE;
                    packageName = getApplicationContext().getPackageName();
                    constantMethods.getDeviceName();
                    if (deviceId.equals("")) {
                        finishWithStatus("error", "Unknown Error", "DB011");
                    } else if (packageName.equals("")) {
                        finishWithStatus("error", "Unknown Error", "DB011");
                    } else {

                        collectSimIds(selfpage);

                    }
                }
            }
        } catch (Exception e) {
            // Unlike the other catch blocks, this one passes an empty status_code and the raw
            // exception message.
            finishWithStatus("error", e.getMessage(), "");
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        Log.e("DialogPermission", "Ho! Ho! Ho!");


        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Matches permissionRequestCode, which starts at 1.
        if (requestCode == permissionRequestCode) {
            // grantResults[0] is READ_PHONE_STATE, the first entry in PERMISSIONS; the SEND_SMS
            // result is not read. An interrupted request gives no results and counts as denied.
            int result = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;

            // Denial finishes the activity, so the granted branch below never runs for the same
            // result.
            if (result == PackageManager.PERMISSION_DENIED) {

                finishWithStatus("error", "READ_PHONE_STATE access denied", "DB017");
            }

            if (result == PackageManager.PERMISSION_GRANTED) {
                requestConsent();
            }
        }
    }


    @Override
    public void onBackPressed() {

        // Leaving with back is treated as refused consent, DB026, and always returns an error
        // result.
        finishWithStatus("error", "Customer consent not captured", "DB026");

    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void getCallBack() {

        // hasConsent becomes true only when a required item is checked, and the loop stops at the
        // first unchecked required item. For [required+checked, required+unchecked] it ends false.
        // If no item has isCheckboxRequired "true", hasConsent keeps the value that the consent
        // callbacks set, true.
        for (int i = 0; i < consentList.size(); i++) {

            if (consentList.get(i).getIsCheckboxRequired().equalsIgnoreCase("true")) {

                if (!consentList.get(i).isIschecked()) {

                    hasConsent = false;

                    break;
                } else {
                    hasConsent = true;
                }

            }


        }


        // Only the tint tracks hasConsent; the click handler in onCreate reads hasConsent itself,
        // so a tapped but inactive-looking button does nothing.
        if (hasConsent == true) {
            btnProcced.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
        } else {
            btnProcced.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
        }

    }


    /**
     * The result code is RESULT_CANCELED whatever status is passed in; callers distinguish cases
     * only through the status_code and error_msg extras. Hiding the loader first keeps its dialog
     * from outliving the finished activity.
     */
    public final void finishWithStatus(String status, String msg, String error) {

        loader.hideProgress();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("status_code", error);
        returnIntent.putExtra("error_msg", msg);
        setResult(RESULT_CANCELED, returnIntent);
        finish();

    }


    /**
     * Builds the token request from the device fields set in Validation plus the SIM list,
     * encrypts it with the caller's encryptionkey and a fresh IV, and posts it. A status of 00
     * finishes with RESULT_OK and the device token; every other outcome goes through showError or
     * finishWithStatus.
     */
    public final void fetchConsentToken(String simId) {

        if (getIntent().hasExtra("customloader")) {
            Bundle bundle = getIntent().getExtras();
            loader.showProgress(selfpage, "", false, bundle.getInt("customloader"));
        } else {
            loader.showProgress(selfpage, "", false, R.raw.clockwithborders_tpt);
        }


        JsonObject body = new JsonObject();
        JsonObject jsonObject = new JsonObject();

        // A 10-character partner reference is drawn from 36 characters (ten digits and 26
        // lowercase letters); nextInt(36) yields indices 0 to 35, covering each of them.
        int targetStringLength = 10;
        Random random = new Random();
        StringBuilder buffer = new StringBuilder(targetStringLength);
        for (int i = 0; i < targetStringLength; i++) {
            buffer.append("0123456789qwertyuiopasdfghjklzxcvbnm".charAt(random.nextInt(36)));
        }
        String generatedString = buffer.toString();

        jsonObject.addProperty("partnerReferenceNumber", generatedString);
        jsonObject.addProperty("deviceId", deviceId);
        jsonObject.addProperty("simId", simId);
        jsonObject.addProperty("applicationPackageName", packageName);
        jsonObject.addProperty("deviceOS", deviceOsVersion);
        jsonObject.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
        jsonObject.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
        jsonObject.addProperty("udf1", "");
        jsonObject.addProperty("udf2", "");
        jsonObject.addProperty("udf3", "");
        jsonObject.addProperty("udf4", "");

        try {
            ConstantMethods constantMethods = new ConstantMethods();

            // A new 16-byte IV is generated for every request and sent alongside the ciphertext,
            // so the server needs both to decrypt.
            byte[] iv = new byte[16];
            SecureRandom random1 = SecureRandom.getInstance("SHA1PRNG");
            random1.nextBytes(iv);


            // aesNewEncrypt signals failure with an empty string rather than an exception, which
            // is why the next line compares against "".
            final String ciphertext = ConstantMethods.aesNewEncrypt(jsonObject.toString(), getIntent().getStringExtra("encryptionkey"), iv);
            if (ciphertext.equals("")) {

                finishWithStatus("error", "invalid encryption key passed", "");
            } else {
                String ivString;

                // Both encoders produce standard Base64 with no line breaks, so the iv field has
                // the same form on every API level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ivString = Base64.getEncoder().encodeToString(iv);
                } else {
                    ivString = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                }

                // Only key, serviceName and the IV travel in clear; the device and SIM details
                // exist only inside the encrypted body.
                body.addProperty("iv", ivString);
                body.addProperty("key", getIntent().getStringExtra("key"));
                body.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                body.addProperty("body", ciphertext);
                ApiServices apiService = ApiClient.getClient(selfpage).create(ApiServices.class);
                Call<GetTokenModule> call = apiService.gettoken(body, "2.02");
                ApiClient.hitServer(selfpage, call, new ServiceCallBack<GetTokenModule>() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    public final void onResponse(Call<GetTokenModule> call, Response<GetTokenModule> response) {

                        try {
                            loader.hideProgress();

                            // The body is round-tripped through Gson into a JSONObject, so a
                            // response that cannot be parsed lands in the catch below with DB011.
                            String outPutRes = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(outPutRes);

                            GetTokenModule jsonResponse = response.body();


                            // Only api_status "00" counts as success; a missing result object
                            // throws and is reported as DB011 by the catch.
                            if (jsonResponse.getResult().getApi_status().equals("00")) {

                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("result", "Customer consent captured successfully");
                                returnIntent.putExtra("status_code", "00");
                                returnIntent.putExtra("customer_consent_token", jsonResponse.getResult().getDeviceToken());
                                setResult(RESULT_OK, returnIntent);
                                finish();
                            } else {
                                // Any other server status is passed back unchanged as status_code,
                                // with the server's message as error_msg.
                                showError(selfpage, jsonResponse.getResult().getApi_status_message(), jsonResponse.getResult().getApi_status());

                            }

                        } catch (Exception e) {

                            e.getMessage();
                            showError(selfpage, StringBuilderUtils.newBuilder("Unknown Error - ").append(e.getMessage()).toString(), "DB011");
                        }


                    }

                    @Override
                    public final void onFailure(Call<GetTokenModule> call, Throwable t) {

                        showError(selfpage, StringBuilderUtils.newBuilder("Unknown Error - ").append(t.getMessage()).toString(), "DB011");
                    }

                    @Override
                    public final void ontokenexpired(Response<GetTokenModule> response, String resmessage) {

                        // Only a 401 whose message equals "Token expired" is retried; a Retrofit
                        // Call can run only once, so a clone is enqueued with this same callback.
                        // Any other expired-token response is left without a result.
                        if (response.code() == 401 && resmessage.equalsIgnoreCase("Token expired")) {
                            call.clone().enqueue(this);
                            loader.hideProgress();
                        }
                    }

                    @Override
                    public final void onError(String errorcode, String msg) {
                        // The server's error code is dropped and replaced with DB011, keeping only
                        // its message.
                        showError(selfpage, StringConcatUtils.concat("Unknown Error - ", msg), "DB011");
                    }
                });
            }
        } catch (Exception e) {

            e.getMessage();
            finishWithStatus("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    @SuppressLint("HardwareIds")
    public final void collectSimIds(Context ctx) {
        try {
            simList = SubscriptionUtils.getSubscriptionList((AppCompatActivity) ctx);
            if (simList != null) {
                if (simList.size() > 0) {
                    ConstantMethods constantMethods = new ConstantMethods();
                    for (SubscriptionInfo subscriptionInfo : simList) {
                        // Identifiers are comma-joined: for device id "abc" and subscriptions 1
                        // and 2, simnumber becomes "abc1,abc2".
                        if (simnumber.equals("")) {
                            simnumber = constantMethods.getDeviceUniqueId(ctx) + subscriptionInfo.getSubscriptionId();
                        } else {
                            simnumber = simnumber + "," + constantMethods.getDeviceUniqueId(ctx) + subscriptionInfo.getSubscriptionId();

                        }
                        Log.d("subscriptionId", " Number is " + simnumber);
                    }
                    // Called once, after the loop, so a dual-SIM device sends all identifiers in
                    // one request.
                    fetchConsentToken(simnumber);
                } else {

                    finishWithStatus("error", "SIM not present", "DB008");

                }
            } else {

                finishWithStatus("error", "SIM not present", "DB008");

            }

        } catch (Exception e) {

            e.getMessage();
            finishWithStatus("error", "Unknown Error - " + e.getMessage(), "DB011");
        }

    }


    /**
     * Runs before Validation, so the key and encryption extras have not yet been checked at this
     * point. With a productType it sends an encrypted request to customerconsentNew; without one
     * it sends only the partner key to customerconsent.
     */
    public final void requestConsent() {


        if (getIntent().hasExtra("productType") && !getIntent().getStringExtra("productType").isEmpty()) {

            // An unknown or misspelled product type is rejected with P006 before any request is
            // built.
            if (getIntent().getStringExtra("productType").equals("CA") || getIntent().getStringExtra("productType").equals("CC") || getIntent().getStringExtra("productType").equals("SA") || getIntent().getStringExtra("productType").equals("SELLER_ON_BOARDING")||getIntent().getStringExtra("productType").equals("CLUPI")||getIntent().getStringExtra("productType").equals("RERE_SA")) {

                // Five of the six accepted types share TPT_APP_ACCESS_NTB; only SELLER_ON_BOARDING
                // maps to ONBOARDING_ETB.
                if (getIntent().getStringExtra("productType").equals("SA") || getIntent().getStringExtra("productType").equals("CA") || getIntent().getStringExtra("productType").equals("CC")||getIntent().getStringExtra("productType").equals("CLUPI")||getIntent().getStringExtra("productType").equals("RERE_SA")) {
                    consentType = "TPT_APP_ACCESS_NTB";
                } else if (getIntent().getStringExtra("productType").equals("SELLER_ON_BOARDING")) {
                    consentType = "ONBOARDING_ETB";
                }

                JsonObject body = new JsonObject();
                JsonObject jsonObject = new JsonObject();


                jsonObject.addProperty("productType", getIntent().getStringExtra("productType"));
                jsonObject.addProperty("consentType", consentType);

                try {
                    ConstantMethods constantMethods = new ConstantMethods();

                    byte[] iv = new byte[16];
                    SecureRandom random1 = SecureRandom.getInstance("SHA1PRNG");
                    random1.nextBytes(iv);


                    // Same scheme as in fetchConsentToken: a fresh 16-byte IV, an empty ciphertext
                    // treated as a bad key, and a Base64 IV sent in clear.
                    final String ciphertext = ConstantMethods.aesNewEncrypt(jsonObject.toString(), getIntent().getStringExtra("encryptionkey"), iv);
                    if (ciphertext.equals("")) {

                        finishWithStatus("error", "Unknown invalid - encryption key passed", "DB011");
                    } else {

                        String ivString;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ivString = Base64.getEncoder().encodeToString(iv);
                        } else {
                            ivString = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                        }
                        body.addProperty("iv", ivString);
                        body.addProperty("key", getIntent().getStringExtra("key"));
                        body.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                        body.addProperty("body", ciphertext);

                        ApiServices apiService =
                                ApiClient.getClient(selfpage).create(ApiServices.class);

                        Call<GetCustomerConsentModule> call = apiService.customerconsentNew(body);
                        // The response is handled by CustomerConsentCallback2, which receives this
                        // activity and the call.
                        ApiClient.hitServer(selfpage, call, new CustomerConsentCallback2(this, call));
                    }
                } catch (Exception e) {

                    e.getMessage();
                    finishWithStatus("error", "Unknown Error - " + e.getMessage(), "DB011");
                }


            } else {
                finishWithStatus("error", "Please Provide Correct Product Type", "P006");
            }


        } else {

            // Without a product type the body carries only the key in clear, and the response goes
            // to CustomerConsentCallback.
            JsonObject body = new JsonObject();
            JsonObject jsonObject = new JsonObject();
            try {
                ConstantMethods constantMethods = new ConstantMethods();
                body.addProperty("key", getIntent().getStringExtra("key"));
                ApiServices apiService =
                        ApiClient.getClient(selfpage).create(ApiServices.class);

                Call<GetCustomerConsentModule> call = apiService.customerconsent(body);
                ApiClient.hitServer(selfpage, call, new CustomerConsentCallback(this, call));
            } catch (Exception e) {

                e.getMessage();
                finishWithStatus("error", "Unknown Error - " + e.getMessage(), "DB011");
            }

        }


    }


}
