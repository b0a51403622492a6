/*
 * Runs a consent screen that a calling app starts for a result, and hands back either a consent
 * token or an error code. onCreate reads the intent extras, rejects devices that checkRootMethod3
 * flags, shows a loader and, once READ_PHONE_STATE is granted, calls startConsentFlow to request
 * consent content from the server. getCallBack turns the proceed button on when every required
 * checkbox is ticked; tapping it then runs Validation, collectSimIds and requestConsentToken in
 * that order. Validation fills deviceId, packageName and deviceOs before requestConsentToken sends
 * them. Each failure path ends in showError or showErrorWithDetails, which log the error, set
 * RESULT_CANCELED with status_code and error_msg, and finish.
 */
package com.melvebex;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.util.Base64;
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
import com.ui.consent.SimInfoHelper;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.Modules.GetTokenModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.CustomUncaughtExceptionHandler;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.interfaces.CheckBoxCallback;
import com.melvebex.interfaces.ServiceCallBack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements CheckBoxCallback so that consent checkbox changes reach getCallBack, which gates the
 * proceed button.
 */
public class GetCustomerConsentActivity extends AppCompatActivity implements CheckBoxCallback {
    /**
     * Filled by collectSimIds from SimInfoHelper; null or empty there ends the flow with DB008.
     */
    public List<SubscriptionInfo> subscriptionInfo;
    public RelativeLayout  backgroundLayout;
    /**
     * Set only by getCallBack; the proceed click does nothing while it is false.
     */
    public boolean allChecked = false;
    /**
     * Only simIdentifiers starts as ""; deviceId, packageName and deviceOs stay null until
     * Validation assigns them, so requestConsentToken must run after Validation.
     */
    public String deviceId, packageName, deviceOs,simIdentifiers = "";
    public RecyclerView consentRecyclerView;
    /**
     * Sent with the permission request; onRequestPermissionsResult compares against the literal 1,
     * so the two must stay equal.
     */
    public int permissionRequestCode = 1;
    public GetCustomerConsentActivity activityContext = this;
    public Button proceedButton;
    /**
     * Becomes HIN or ENG from the device locale in onCreate.
     */
    public String language = "ENG";
    /**
     * Read by getCallBack; each entry says whether its checkbox is required and whether it is
     * ticked.
     */
    public ArrayList<CustomerConsentList> consentList;
    /**
     * Shared loader instance; every exit through showError or showErrorWithDetails hides it.
     */
    public SDKCustomLoader loader = SDKCustomLoader.getInstance();
    /**
     * Set in startConsentFlow from productType and sent in the encrypted consent request.
     */
    public String consentType="";

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Firebase setup and the default uncaught-exception handler are installed before any view
        // work, so later crashes in this process reach CustomUncaughtExceptionHandler.
        ConstantMethods.initializeFirebase();
        Thread.setDefaultUncaughtExceptionHandler(new CustomUncaughtExceptionHandler(getApplicationContext()));
        ConstantMethods.setSplashTheme(this);
        // FLAG_SECURE keeps the window out of screenshots and screen recording while consent
        // details are shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_get_customer_consent);
        proceedButton = findViewById(R.id.btnProcced);
        LinearLayout lnrNo = findViewById(R.id.lnrNo);
        CheckBox checkBox1 = findViewById(R.id.checkbox1);
        CheckBox checkBox2 = findViewById(R.id.checkbox2);
        CheckBox checkBox3 = findViewById(R.id.checkbox3);
        TextView txtconsent1 = findViewById(R.id.txtconsent1);
        TextView txtconsent2 = findViewById(R.id.txtconsent2);
        TextView txtconsent3 = findViewById(R.id.txtconsent3);
        TextView txttitle1 = findViewById(R.id.txttitle1);
        TextView txttitle2 = findViewById(R.id.txttitle2);
        TextView txttitle3 = findViewById(R.id.txttitle3);
        backgroundLayout = findViewById(R.id.rltbgmain);

        ConstantMethods methods=new ConstantMethods();
        // These static fields are set before the root check so that even the DB010 error record
        // carries the partner reference and mobile number.
        ConstantMethods.partnerRefId = getIntent().getStringExtra("key");
        ConstantMethods.mobileNumber = getIntent().getStringExtra("mobileNumber");

        // Root check at launch; on a flagged device the activity finishes with DB010 and no
        // listeners are attached.
        if (methods.checkRootMethod3(activityContext)) {
            showError("error","Device not supported","DB010");
            return;
        }

        //Check for passing background image from the calling app or not.
        if (getIntent().hasExtra("backgroundImage")) {
            Bundle extras = getIntent().getExtras();
            // The background extra is an int resource id; isResource guards against ids that do
            // not resolve before a drawable is loaded.
            if (ConstantMethods.isResource(getApplicationContext(), extras.getInt("backgroundImage"))) {
                // setBackgroundDrawable is used below API 16, where setBackground does not exist.
                if (Build.VERSION.SDK_INT < 16) {
                    backgroundLayout.setBackgroundDrawable(ContextCompat.getDrawable(activityContext, extras.getInt("backgroundImage")));
                } else {
                    backgroundLayout.setBackground(ContextCompat.getDrawable(activityContext, extras.getInt("backgroundImage")));
                }
            }
        }

        TextView headerText = findViewById(R.id.txtHeaderText);
        TextView txtCancel = findViewById(R.id.txtcancel);
        consentRecyclerView = findViewById(R.id.rcyconsenttext);

        // A caller can pass its own raw resource for the loader animation; otherwise the bundled
        // clock animation is shown.
        if (getIntent().hasExtra("customloader")) {
            Bundle extras = getIntent().getExtras();
            loader.showProgress(activityContext, "", false, extras.getInt("customloader"));
        } else {
            loader.showProgress(activityContext, "", false, R.raw.clockwithborders_tpt);
        }

        // Without READ_PHONE_STATE the activity asks for it along with SEND_SMS, and
        // startConsentFlow waits for onRequestPermissionsResult; with it already granted the flow
        // starts at once.
        if (ContextCompat.checkSelfPermission(activityContext,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE
                    , Manifest.permission.SEND_SMS}, permissionRequestCode);
        } else {
            String currentLanguage = "";

            // Locales.get(0) is the user's first preferred locale on API 24+; older versions
            // expose a single locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                currentLanguage = String.valueOf(getResources().getConfiguration().getLocales().get(0));
            } else {
                currentLanguage = String.valueOf(getResources().getConfiguration().locale);
            }
            // After firstTwo, a result that matches HI regardless of case selects HIN, and every
            // other value selects ENG.
            currentLanguage = ConstantMethods.firstTwo(currentLanguage);
            if (currentLanguage.equalsIgnoreCase("HI")) {
                language = "HIN";
            } else {
                language = "ENG";
            }
            try {
                // Anything thrown while building or sending the request ends the activity with
                // DB011.
                startConsentFlow();
            } catch (Exception e) {
                showError("error", ("Unknown Error - " + e.getMessage()), "DB011");
            }
        }

        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The button stays clickable while disabled-looking, so allChecked is what
                // actually blocks Validation.
                if(allChecked){
                    Validation();
                }
            }
        });
        // The decline control returns DB026, the same code as the back button.
        lnrNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                showError("error","Customer consent not captured","DB026");
            }
        });
        // The button starts with the disabled tint; getCallBack switches it to the active tint
        // once required boxes are ticked.
        proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
    }//onCreate Ends

    /**
     * Reads the file line by line and appends a newline after every line, including the last.
     */
    public String fileToString(File file) {
        StringBuilder content = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = br.readLine()) != null) {
                content.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content.toString();
    }


    /**
     * Checks the caller's extras in a fixed order and reports the first failure. key must be
     * non-blank and exactly 10 characters; mobileNumber must be 8 to 10 characters; encryptionkey
     * must be non-empty. For example, a key of "AB12CD34EF" and mobile "98765432" pass, while
     * mobile "98765" gives DB005.
     */
    public void Validation() {
        try{
            ConstantMethods methods = new ConstantMethods();
            if (getIntent().getStringExtra("key") != null) {
                // The blank check trims, so a key of only spaces fails here with P006 rather than
                // on length.
                if (!getIntent().getStringExtra("key").trim().equals("")) {
                    if (getIntent().getStringExtra("key").length()==10) {
                        if (getIntent().getStringExtra("mobileNumber") != null) {
                            if (!getIntent().getStringExtra("mobileNumber").equals("")) {
                                if (getIntent().getStringExtra("mobileNumber").length() >= 8 && getIntent().getStringExtra("mobileNumber").length()<= 10) {
                                    if (getIntent().getStringExtra("encryptionkey") != null) {
                                        if (!getIntent().getStringExtra("encryptionkey").equals("")) {
                                            // The root check is repeated at proceed time, so a
                                            // device flagged after launch is still rejected with
                                            // DB010.
                                            if(methods.checkRootMethod3(activityContext)){
                                                showError("error","Device not supported","DB010");
                                                return;
                                            }
                                            // The device fields are stored on the activity because
                                            // requestConsentToken later puts deviceId, deviceOs
                                            // and packageName into the request.
                                            deviceId = methods.getDeviceUniqueId(this);
                                            deviceOs = "Android " + Build.VERSION.RELEASE;
                                            packageName = getApplicationContext().getPackageName();
                                            String deviceModel = ConstantMethods.getDeviceName();
                                            if (deviceId.equals("")) {
                                                showError("error","Unknown Error","DB011");
                                            } else {
                                                if (packageName.equals("")) {
                                                    showError("error","Unknown Error","DB011");
                                                } else {
                                                    // Only when every check passes does the flow move on
                                                    // to SIM collection and from there to the token
                                                    // request.
                                                    collectSimIds(activityContext);                                                }
                                            }
                                        } else {
                                            showError("error","Please Provide encryption key","P006");
                                        }
                                    } else {
                                        showError("error","Please Provide encryption key","P006");
                                    }
                                }else{
                                    showError("error","Please Provide correct mobile number","DB005");                                                }
                            }else{
                                showError("error","Please Provide mobile number","P006");                                            }
                        }else{
                            showError("error","Please Provide mobile number","P006");                                        }
                    }else{
                        showError("error","Please Provide correct partner key","P001");                                    }

                } else {
                    showError("error","Please Provide partner key","P006");
                }
            } else {
                showError("error","Please Provide partner key","P006");
            }
        }catch (Exception e) {
            showErrorWithDetails("error", e.getMessage(), "DB011", Arrays.toString(e.getStackTrace()));
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("DialogPermission", "Ho! Ho! Ho!");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0], the READ_PHONE_STATE result, is checked; an empty array, as after
        // a dismissed dialog, counts as denied.
        if (requestCode == 1) {
            int permissionStatus = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
            int permissionStatus0 = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
            // On denial showError finishes the activity with DB017; on grant the consent flow
            // starts the way onCreate would have started it.
            if (permissionStatus == PackageManager.PERMISSION_DENIED) {
                showError("error","READ_PHONE_STATE access denied","DB017");            }
            if (permissionStatus0 == PackageManager.PERMISSION_GRANTED) {
                startConsentFlow();
            }
        }
    }

    @Override
    public void onBackPressed() {
        showError("error","Customer consent not captured","DB026");
    }

    /**
     * Shared exit for handled errors: hides the loader, builds an error record with the partner
     * reference fields, logs it, and returns statusCode and errorValue with RESULT_CANCELED.
     */
    public final void showError(String resultValue, String errorValue, String statusCode) {
        loader.hideProgress();
        JsonObject JsonObjectHitServerError = ConstantMethods.getFinalJsonModelForError(statusCode, errorValue, GetCustomerConsentActivity.this, ConstantMethods.partnerRefNumber, ConstantMethods.partnerRefId);
        ConstantMethods.handleErrorLogging(activityContext, JsonObjectHitServerError);

        Intent returnIntent = new Intent();
        returnIntent.putExtra("status_code", statusCode);
        returnIntent.putExtra("error_msg", errorValue);
        setResult(RESULT_CANCELED, returnIntent);
        finish(); // return back to the calling application
    }


    /**
     * Both the logged record and the returned status_code carry DB011 whatever statusCode holds;
     * errorDetails, usually a stack trace, goes only into the logged message, and the caller
     * receives errorValue alone.
     */
    public final void showErrorWithDetails(String resultValue, String errorValue, String statusCode, String errorDetails) {
        loader.hideProgress();
        JsonObject JsonObjectHitServerError = ConstantMethods.getFinalJsonModelForError("DB011", errorValue + " " + errorDetails, GetCustomerConsentActivity.this, ConstantMethods.partnerRefNumber, ConstantMethods.partnerRefId);
        ConstantMethods.handleErrorLogging(activityContext, JsonObjectHitServerError);

        Intent returnIntent = new Intent();
        returnIntent.putExtra("status_code", "DB011");
        returnIntent.putExtra("error_msg", errorValue);
        setResult(RESULT_CANCELED, returnIntent);
        finish(); // return back to the calling application
    }

    /**
     * Recomputes allChecked over consentList, considering only entries whose isCheckboxRequired is
     * "true"; the first unticked required entry sets false and stops the loop. For example,
     * [required ticked, optional unticked, required ticked] gives true. If no entry is required,
     * allChecked keeps its previous value.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void getCallBack() {
        for(int i=0; i<consentList.size();i++){
            if (consentList.get(i).getIsCheckboxRequired().equalsIgnoreCase("true")){
                if(consentList.get(i).isIschecked()){
                    allChecked= true;
                }else{
                    allChecked=false;
                    break;
                }
            }
        }
        // The tint shows the user whether proceed is active; the click handler checks allChecked
        // on its own.
        if (allChecked) {
            proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
        } else {
            proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
        }
    }

    /**
     * Builds a comma-separated list with one entry per active subscription, each being the device
     * unique id followed by the subscription id. With device id "D" and subscriptions 1 and 2 the
     * result is "D1,D2".
     */
    public final void collectSimIds(final Context context) {
        try{
            subscriptionInfo = SimInfoHelper.getSubscriptionInfoList((AppCompatActivity) context);
            if (subscriptionInfo != null){
                if (subscriptionInfo.size() > 0) {
                    ConstantMethods methods = new ConstantMethods();
                    for (SubscriptionInfo subscription : subscriptionInfo) {
                        // The first entry is written without a leading comma; later entries are
                        // joined with ",".
                        if (simIdentifiers.equals("")){
                            simIdentifiers = methods.getDeviceUniqueId(context) + String.valueOf(subscription.getSubscriptionId());
                        }else{
                            simIdentifiers = simIdentifiers + "," + methods.getDeviceUniqueId(context) + String.valueOf(subscription.getSubscriptionId());
                        }
                        Log.d("subscriptionId", " Number is " + simIdentifiers);
                    }
                    // The token request is sent once, after every subscription has been added, not
                    // once per SIM.
                    requestConsentToken(simIdentifiers);
                }else{
                    showError("error","SIM not present","DB008");
                }
            }else{
                showError("error","SIM not present","DB008");
            }
        }catch (Exception e) {
            showErrorWithDetails("error", ("Unknown Error - " +e.getMessage()), "DB011", Arrays.toString(e.getStackTrace()));
        }
    }


    /**
     * Sends the encrypted device and SIM data to the token endpoint and returns the server's
     * device token to the caller on success. The loader is shown again here because earlier steps
     * may have hidden it.
     */
    public final void requestConsentToken(String simIdentifiers) {
        if (getIntent().hasExtra("customloader")) {
            Bundle extras = getIntent().getExtras();
            loader.showProgress(activityContext, "", false, extras.getInt("customloader"));
        } else {
            loader.showProgress(activityContext, "", false, R.raw.clockwithborders_tpt);
        }
        JsonObject requestobject = new JsonObject();
        JsonObject jsonObjectEnc = new JsonObject();

        // Builds a 10-character reference from 36 lowercase letters and digits, drawn afresh for
        // each request; it goes into partnerReferenceNumber inside the encrypted body.
        int length = 10;
        String characters = "0123456789qwertyuiopasdfghjklzxcvbnm";

        Random random = new Random();
        StringBuilder stringBuilder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            char randomChar = characters.charAt(random.nextInt(characters.length()));
            stringBuilder.append(randomChar);
        }


        requestobject.addProperty("partnerReferenceNumber", stringBuilder.toString());
        requestobject.addProperty("deviceId", deviceId);
        requestobject.addProperty("simId", simIdentifiers);
        requestobject.addProperty("applicationPackageName", packageName);
        requestobject.addProperty("deviceOS", deviceOs);
        requestobject.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
        // The udf fields are always sent as empty strings.
        requestobject.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
        requestobject.addProperty("udf1", "");
        requestobject.addProperty("udf2", "");
        requestobject.addProperty("udf3", "");
        requestobject.addProperty("udf4", "");

        try {
            new ConstantMethods();

            // A fresh 16-byte IV is drawn for each request and sent in clear next to the
            // ciphertext so the server can use it with the same key.
            byte[] ivBytes = new byte[16];
            SecureRandom.getInstance("SHA1PRNG").nextBytes(ivBytes);

            // The plaintext JSON is encrypted with the caller's encryptionkey; an empty result is
            // treated as a bad key.
            String encodedText = ConstantMethods.aesNewEncrypt(requestobject.toString(), getIntent().getStringExtra("encryptionkey"), ivBytes);


            if (encodedText.equals(""))
            {
                // This path returns an empty status_code rather than a DB code.
                showError("error","invalid encryption key passed","");            } else {

                // java.util.Base64 exists from API 26; older versions use android.util.Base64 with
                // flag 2 (NO_WRAP), so both give one unbroken line.
                if (Build.VERSION.SDK_INT >= 26) {
                    jsonObjectEnc.addProperty("iv", java.util.Base64.getEncoder().encodeToString(ivBytes));
                } else {
                    jsonObjectEnc.addProperty("iv", Base64.encodeToString(ivBytes, 2));
                }

                // The outer envelope carries the partner key, service name, IV and ciphertext;
                // only body is encrypted.
                jsonObjectEnc.addProperty("key", getIntent().getStringExtra("key"));
                jsonObjectEnc.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                jsonObjectEnc.addProperty("body", encodedText);

                ApiServices apiServices = ApiClient.getClient(activityContext).create(ApiServices.class);
                // The token call passes the version string "2.02" together with the envelope.
                Call<GetTokenModule> gettoken = apiServices.gettoken(jsonObjectEnc, "2.02");
                ApiClient.hitServer(GetCustomerConsentActivity.this, gettoken, new ServiceCallBack<GetTokenModule>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetTokenModule> call, Response<GetTokenModule> response) {
                        try {
                            loader.hideProgress();
                            // If the body is null, Gson writes "null", JSONObject then throws, and
                            // the catch below reports DB011 before getResult is reached.
                            String strResponse = new Gson().toJson(response.body());
                            JSONObject jsonObjectResp = new JSONObject(strResponse);
                            GetTokenModule getTokenModule = response.body();
                            // Only api_status "00" counts as success; the token is returned under
                            // customer_consent_token with RESULT_OK.
                            if (getTokenModule.getResult().getApi_status().equals("00")) {
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("result", "Customer consent captured successfully");
                                returnIntent.putExtra("status_code", "00");
                                returnIntent.putExtra("customer_consent_token", getTokenModule.getResult().getDeviceToken());
                                setResult(Activity.RESULT_OK, returnIntent);
                                finish(); // return back to the calling application
                                return;
                            } else {
                                // On any other status the server's own message and status code are
                                // passed back to the caller.
                                showError("error",getTokenModule.getResult().getApi_status_message(),getTokenModule.getResult().getApi_status());
                            }
                        } catch (Exception e) {
                            String strexp = e.getMessage();
                            showErrorWithDetails("error", ("Unknown Error - " + e.getMessage()), "DB011", Arrays.toString(e.getStackTrace()));
                        }

                    }

                    @Override
                    public void onFailure(Call<GetTokenModule> call, Throwable t) {
                        showError("error", ("Unknown Error - " + t.getMessage()), "DB011");
                    }

                    @Override
                    public void ontokenexpired(Response<GetTokenModule> response, String status) {
                        // On a 401 whose status is "Token expired", the original call is cloned
                        // and re-enqueued with this same callback, so a retry goes through the
                        // same handling; other cases are not acted on here.
                        if (response.code() == 401 && status.equalsIgnoreCase("Token expired")) {
                            Call<GetTokenModule> restcall = gettoken.clone();
                            restcall.enqueue(this);
                            loader.hideProgress();
                        }
                    }

                    @Override
                    public void onError(String message, String text) {
                        showError("error",("Unknown Error - " +text),"DB011");
                    }

                });
            }
        } catch (Exception exp) {
            exp.getMessage();
            showErrorWithDetails("error", ("Unknown Error - " + exp.getMessage()), "DB011", Arrays.toString(exp.getStackTrace()));
        }
    }


    /**
     * Requests the consent content from the server. With a non-empty productType the request is
     * encrypted and goes to customerconsentNew, handled by ConsentCallback; without one, only the
     * plain key goes to customerconsent, handled by LegacyConsentCallback.
     */
    public final void startConsentFlow() {
        if (getIntent().hasExtra("productType") && !getIntent().getStringExtra("productType").isEmpty()) {
            // Only CA, CC, SA and SELLER_ON_BOARDING are accepted; any other non-empty value ends
            // with P006.
            if (getIntent().getStringExtra("productType").equals("CA")||
                    getIntent().getStringExtra("productType").equals("CC")||
                    getIntent().getStringExtra("productType").equals("SA")||
                    getIntent().getStringExtra("productType").equals("SELLER_ON_BOARDING")){
                // CA, CC and SA map to TPT_APP_ACCESS_NTB, and SELLER_ON_BOARDING maps to
                // ONBOARDING_ETB.
                if (getIntent().getStringExtra("productType").equals("SA")||getIntent().getStringExtra("productType").equals("CA")||getIntent().getStringExtra("productType").equals("CC") ){
                    consentType="TPT_APP_ACCESS_NTB";
                }else if (getIntent().getStringExtra("productType").equals("SELLER_ON_BOARDING") ){
                    consentType="ONBOARDING_ETB";
                }
                JsonObject jsonObjectmain = new JsonObject();
                JsonObject jsonObjectEnc = new JsonObject();
                jsonObjectmain.addProperty("productType",this.getIntent().getStringExtra("productType"));
                jsonObjectmain.addProperty("consentType",consentType);
                try {
                    ConstantMethods methods=new ConstantMethods();
                    // As in requestConsentToken, each request gets its own random IV, and it
                    // travels in clear in the iv field.
                    byte[] ivBytes = new byte[16];
                    SecureRandom.getInstance("SHA1PRNG").nextBytes(ivBytes);
                    String encodedText = ConstantMethods.aesNewEncrypt(jsonObjectmain.toString(), getIntent().getStringExtra("encryptionkey"), ivBytes);
                    // An empty ciphertext ends with DB011 here, not with the empty code used in
                    // requestConsentToken.
                    if (encodedText.equals("")) {
                        showError("error","Unknown invalid - encryption key passed","DB011");
                    } else {
                        if (Build.VERSION.SDK_INT >= 26) {
                            jsonObjectEnc.addProperty("iv", java.util.Base64.getEncoder().encodeToString(ivBytes));
                        } else {
                            jsonObjectEnc.addProperty("iv", Base64.encodeToString(ivBytes, 2));
                        }
                        jsonObjectEnc.addProperty("key", getIntent().getStringExtra("key"));
                        jsonObjectEnc.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                        jsonObjectEnc.addProperty("body", encodedText);

                        ApiServices apiServices = ApiClient.getClient(activityContext).create(ApiServices.class);
                        Call customerconsent = apiServices.customerconsentNew(jsonObjectEnc);
                        ApiClient.hitServer(activityContext, customerconsent, new ConsentCallback(this, customerconsent));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    showError("error", "Unknown Error - " + e.getMessage(),"DB011");

                }
            } else {
                showError("error", "Please Provide Correct Product Type","P006");
            }

        }else {
            // Legacy path: the request carries only the partner key, unencrypted.
            JsonObject compundObject = new JsonObject();
            JsonObject JsonObjectRequestBody = new JsonObject();
            try {
                ConstantMethods methods = new ConstantMethods();
                JsonObjectRequestBody.addProperty("key", getIntent().getStringExtra("key"));
                ApiServices apiServices = ApiClient.getClient(activityContext).create(ApiServices.class);
                Call customerconsent = apiServices.customerconsent(JsonObjectRequestBody);
                ApiClient.hitServer(activityContext, customerconsent, new LegacyConsentCallback(this, customerconsent));
            } catch (Exception e) {
                String strexp = e.getMessage();
                showErrorWithDetails("error", ("Unknown Error - " + e.getMessage()), "DB011", Arrays.toString(e.getStackTrace()));
            }
        }

    }
}
