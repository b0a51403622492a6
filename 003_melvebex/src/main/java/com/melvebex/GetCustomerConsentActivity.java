/*
 * Runs a consent screen that returns either a consent token or an error code to the calling
 * activity through setResult. onCreate rejects rooted devices, shows the loader and asks for the
 * phone-state permission; once it is granted, requestConsent sends a consent request whose
 * callbacks belong to the consent callback classes. Ticking boxes triggers getCallBack, which
 * enables Proceed only when every required item in consentList is checked. Proceed then runs
 * Validation, loadSubscriptionIds and requestToken in that order, and each step passes its data on
 * through the device fields and subscriptionIds. Every outcome ends in finishWithResult or a
 * direct setResult followed by finish.
 */
package com.melvebex;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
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
import com.melvebex.callbacks.CustomerConsentCallback;
import com.melvebex.callbacks.CustomerConsentCallback2;
import com.melvebex.Modules.CustomerConsentList;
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
 * Implements CheckBoxCallback so that checkbox changes reach getCallBack, which is the only place
 * in this class that changes consentChecked.
 */
public class GetCustomerConsentActivity extends AppCompatActivity implements CheckBoxCallback  {
    public static int errorCode;
    public Context appContext = this;
    /**
     * Becomes true only in getCallBack; until then Proceed clicks are ignored.
     */
    public boolean consentChecked = false;
    public Button proceedButton;
    /**
     * Validation fills these and requestToken reads them, so requestToken depends on Validation
     * having run first.
     */
    public String deviceUniqueId, deviceOsVersion, packageName;
    public List<SubscriptionInfo> subscriptionInfos;
    /**
     * Holds the comma-joined SIM identifiers. It starts empty, and the empty check in
     * loadSubscriptionIds relies on that to tell the first entry from later ones.
     */
    public String subscriptionIds = "";
    /**
     * Its value 1 matches the literal 1 that onRequestPermissionsResult checks.
     */
    public int permissionRequestCode = 1;

    /**
     * Changed only on the path where the permission was already granted in onCreate; every other
     * path keeps "ENG".
     */
    public String languageCode = "ENG";
    /**
     * Shared loader instance: onCreate and requestToken show it, and finishWithResult and the
     * token response hide it.
     */
    public SDKCustomLoader loader = SDKCustomLoader.getInstance();
    public RecyclerView consentRecyclerView;
    /**
     * Must be set before getCallBack runs, because that method iterates it without a null check.
     */
    public ArrayList<CustomerConsentList> consentList;
    public RelativeLayout mainLayout;
    /**
     * Set in requestConsent from productType and sent inside the encrypted consent request.
     */
    public String consentType = "";
    public boolean consentCaptured = false;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_get_customer_consent);

        proceedButton=findViewById(R.id.btnProcced);
        LinearLayout lnrNo=findViewById(R.id.lnrNo);
        CheckBox checkBox1=findViewById(R.id.checkbox1);
        CheckBox checkBox2=findViewById(R.id.checkbox2);
        CheckBox checkBox3=findViewById(R.id.checkbox3);
        TextView txtconsent1=findViewById(R.id.txtconsent1);
        TextView txtconsent2=findViewById(R.id.txtconsent2);
        TextView txtconsent3=findViewById(R.id.txtconsent3);
        TextView txttitle1=findViewById(R.id.txttitle1);
        TextView txttitle2=findViewById(R.id.txttitle2);
        TextView txttitle3=findViewById(R.id.txttitle3);
        mainLayout=findViewById(R.id.rltbgmain);

        ConstantMethods Methods = new ConstantMethods();
        // The root check runs before any network work, and the return leaves the button listeners
        // unattached, since the activity is already finishing.
        if (Methods.checkRootMethod3(appContext)) {
            finishWithResult("error", "Device not supported", "DB010");
            return;
        }
        if (getIntent().hasExtra("backgroundImage")) {
            Bundle extras2 = getIntent().getExtras();
            // The id is first checked with isResource so an invalid value never reaches
            // getDrawable. Below API 16 the older setBackgroundDrawable is used because
            // setBackground does not exist there.
            if (Methods.isResource(getApplicationContext(), extras2.getInt("backgroundImage"))) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    mainLayout.setBackgroundDrawable(ContextCompat.getDrawable(appContext, extras2.getInt("backgroundImage")));
                } else {
                    mainLayout.setBackground(ContextCompat.getDrawable(appContext, extras2.getInt("backgroundImage")));
                }
            }
        }


        TextView txtHeaderText=findViewById(R.id.txtHeaderText);
        TextView txtcancel=findViewById(R.id.txtcancel);
        consentRecyclerView=findViewById(R.id.rcyconsenttext);

        // A caller-supplied raw resource replaces the default loader animation.
        if (getIntent().hasExtra("customloader")) {
            Bundle extras = getIntent().getExtras();
            loader.showProgress(appContext, "", false, extras.getInt("customloader"));

        } else {
            loader.showProgress(appContext, "", false, R.raw.clockwithborders_tpt);
        }


        // Both READ_PHONE_STATE and SEND_SMS are requested, and the consent request then waits for
        // onRequestPermissionsResult. Only when the permission is already held does it start here.
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS}, permissionRequestCode);
        }else {
            // The locale string (the first locale on API 24 and later, the legacy field below
            // that) goes through ConstantMethods.firstTwo. A result equal to "HI" in any case
            // selects "HIN", and anything else selects "ENG".
            String tmplanguage_code = ConstantMethods.firstTwo(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? String.valueOf(getResources().getConfiguration().getLocales().get(0))
                    : String.valueOf(getResources().getConfiguration().locale));

            if (tmplanguage_code.equalsIgnoreCase("HI")) {
                languageCode = "HIN";
            } else {
                languageCode = "ENG";
            }
            // Any exception from building or sending the consent request closes the screen with
            // DB011.
            try {
                requestConsent();
            }catch (Exception e){
                finishWithResult("error", "Unknown Error - "+e.getMessage(), "DB011");
            }
        }

        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks before the required boxes are all ticked do nothing, and the grey tint
                // set below signals that.
                if (consentChecked){
                    Validation();
                }
            }
        });

        // Declining ends the screen with the same DB026 result as the back button.
        lnrNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithResult("error", "Customer consent not captured", "DB026");
            }
        });

        // The button starts with the disabled tint; getCallBack switches it to the active tint
        // once all required boxes are checked.
        proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
    }

    /**
     * Checks the intent extras in a fixed order and finishes on the first failure. The key must be
     * non-null, non-blank after trimming and exactly 10 characters untrimmed; mobileNumber must be
     * non-null, non-empty and 8 to 10 characters; encryptionkey must be non-null and non-empty.
     * Example: key "ABCDE12345" with mobileNumber "9876543" (7 characters) passes the key checks
     * and then fails with DB005.
     */
    public void Validation(){
        try {
            ConstantMethods Methods = new ConstantMethods();

            if (getIntent().getStringExtra("key") != null) {
                if (!getIntent().getStringExtra("key").trim().equals("")) {
                    if (getIntent().getStringExtra("key").length() == 10) {
                        if (getIntent().getStringExtra("mobileNumber") != null) {
                            if (!getIntent().getStringExtra("mobileNumber").equals("")) {
                                if (getIntent().getStringExtra("mobileNumber").length() >= 8 && getIntent().getStringExtra("mobileNumber").length() <= 10) {
                                    if (getIntent().getStringExtra("encryptionkey") != null) {
                                        if (!getIntent().getStringExtra("encryptionkey").equals("")) {

                                            // Rooting is checked again here, before any device
                                            // data is gathered.
                                            if (Methods.checkRootMethod3(appContext)) {
                                                finishWithResult("error", "Device not supported", "DB010");
                                                return;
                                            }

                                            // These three fields must be set here because
                                            // requestToken puts them into the token request body.
                                            deviceUniqueId = Methods.getDeviceUniqueId(GetCustomerConsentActivity.this);
                                            deviceOsVersion = "Android " + Build.VERSION.RELEASE;
                                            packageName = getApplicationContext().getPackageName();
                                            Methods.getDeviceName();

                                            // An empty device id or package name stops the flow
                                            // with DB011. Only when both are present does the SIM
                                            // lookup run, and that lookup continues into
                                            // requestToken.
                                            if (!deviceUniqueId.equals("")) {
                                                if (!packageName.equals("")) {
                                                    loadSubscriptionIds(appContext);
                                                }else {
                                                    finishWithResult("error", "Unknown Error", "DB011");
                                                }

                                            } else {
                                                finishWithResult("error", "Unknown Error", "DB011");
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
                            finishWithResult("error", "Please Provide mobile number", "P006");
                        }
                    } else {
                        finishWithResult("error", "Please Provide correct partner key", "P001");
                    }
                } else {
                    finishWithResult("error", "Please Provide partner key", "P006");
                }
            } else {
                finishWithResult("error", "Please Provide partner key", "P006");
            }

        }catch (Exception e){
            // Unexpected exceptions finish with an empty status code and the exception message.
            finishWithResult("error", e.getMessage(), "");
        }
    }
    /**
     * Only grantResults[0] is examined, and that is READ_PHONE_STATE because it was listed first;
     * the SEND_SMS result does not affect the flow. An empty array, as when the dialog is
     * dismissed, counts as a denial, and the two conditions below cannot both hold.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("DialogPermission", "Ho! Ho! Ho!");

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode == 1){

            if(grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED)
                finishWithResult("error", "READ_PHONE_STATE access denied", "DB017");

            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                requestConsent();
        }
    }

    /**
     * Back navigation returns the same DB026 error as the decline control, so the caller always
     * receives a result.
     */
    @Override
    public void onBackPressed() {
        finishWithResult("error", "Customer consent not captured", "DB026");
    }

    /**
     * Only items whose getIsCheckboxRequired equals "true" (any case) are considered, and the
     * first unchecked required item sets false and stops the loop. Example: required-checked,
     * optional-unchecked, required-unchecked gives true, then false at the third item, so the
     * button is disabled. If the list has no required items, consentChecked keeps its previous
     * value.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void getCallBack() {
        for (int i = 0; i < consentList.size(); i++) {
            if (consentList.get(i).getIsCheckboxRequired().equalsIgnoreCase("true")){
                if (consentList.get(i).isIschecked()) {
                    consentChecked = true;
                } else {
                    consentChecked = false;
                    break;
                }
            }
        }
        if (consentChecked){
            proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
        }else {
            proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
        }
    }

    /**
     * "result" returns RESULT_OK with a result extra, and "error" returns RESULT_CANCELED with
     * status_code and error_msg extras. Any other string only hides the loader and leaves the
     * activity open. Every call shown in this class passes "error".
     */
    public final void finishWithResult(String result, String resultMsg, String errorCode) {
        loader.hideProgress();
        if (result.equals("result")) {
            Intent i = new Intent();
            i.putExtra("result", resultMsg);
            setResult(RESULT_OK, i);
            finish();
        } else if (result.equals("error")) {
            Intent i = new Intent();
            i.putExtra("status_code", errorCode);
            i.putExtra("error_msg", resultMsg);
            setResult(RESULT_CANCELED, i);
            finish();
        }
    }

    /**
     * Builds a plain JSON body with device, SIM and caller data, encrypts it with the caller's
     * encryptionkey and a fresh IV, then wraps it with the IV, the partner key and the service
     * name for the gettoken call. simId is the comma-joined string built in loadSubscriptionIds.
     */
    public final void requestToken(String simId) {
        if (getIntent().hasExtra("customloader")) {
            Bundle extras = getIntent().getExtras();
            loader.showProgress(appContext, "", false, extras.getInt("customloader"));
        } else {
            loader.showProgress(appContext, "", false, R.raw.clockwithborders_tpt);
        }

        JsonObject jsonObject = new JsonObject();
            JsonObject jsonObject1 = new JsonObject();
            try {
                String partnerRefKey = "partnerReferenceNumber";
                // The reference number is 10 characters, each drawn from a 36-character alphabet
                // of digits and lowercase letters, and it is new on every call.
                int count = 10;
                Random random = new Random();
                String AB = "0123456789qwertyuiopasdfghjklzxcvbnm";
                StringBuilder sb = new StringBuilder(count);
                for (int i = 0; i < count; i++) {
                    sb.append(AB.charAt(random.nextInt(AB.length())));
                }
                jsonObject.addProperty(partnerRefKey, sb.toString());

                jsonObject.addProperty("deviceId", deviceUniqueId);
                jsonObject.addProperty("simId", simId);
                jsonObject.addProperty("applicationPackageName", packageName);
                jsonObject.addProperty("deviceOS", deviceOsVersion);
                jsonObject.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
                jsonObject.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                // The four udf fields are always sent, as empty strings.
                jsonObject.addProperty("udf1", "");
                jsonObject.addProperty("udf2", "");
                jsonObject.addProperty("udf3", "");
                jsonObject.addProperty("udf4", "");
                ConstantMethods Methods = new ConstantMethods();

                // A new 16-byte IV is drawn for each request. It is passed to aesNewEncrypt and
                // also sent Base64-encoded in the outer "iv" field, so the receiver gets the same
                // bytes that were used to encrypt.
                byte[] iv1=new byte[16];
                SecureRandom myRandom = SecureRandom.getInstance("SHA1PRNG");
                myRandom.nextBytes(iv1);

                String body = Methods.aesNewEncrypt(jsonObject.toString(), getIntent().getStringExtra("encryptionkey"),iv1);

                // aesNewEncrypt returning an empty string is treated as an unusable encryption
                // key, and the request is not sent.
                if (body.equals("")) {
                    finishWithResult("error", "invalid encryption key passed", "");
                } else {

                    String iv;
                    // java.util.Base64 exists only from API 26. Older devices use
                    // android.util.Base64 with NO_WRAP, which also yields a single line without
                    // breaks, so both paths send the same text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        iv = Base64.getEncoder().encodeToString(iv1);
                    } else {
                        iv = android.util.Base64.encodeToString(iv1, android.util.Base64.NO_WRAP);
                    }

                    jsonObject1.addProperty("iv", iv);
                    jsonObject1.addProperty("key", getIntent().getStringExtra("key"));
                    jsonObject1.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                    jsonObject1.addProperty("body", body);

                    Call call = ApiClient.getClient(appContext).create(ApiServices.class).gettoken(jsonObject1, "2.02");
                    ApiClient.hitServer(appContext, call, new ServiceCallBack<GetTokenModule>() {

                        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                        @Override
                        public void onResponse(Call<GetTokenModule> call, Response<GetTokenModule> response) {
                            try {

                                loader.hideProgress();

                                Gson gson = new Gson();
                                // The body is re-serialized and parsed as a JSONObject only as a
                                // check. If the parse throws, the catch below reports DB011
                                // instead of reading fields.
                                String json = gson.toJson(response.body());

                                new JSONObject(json);
                                GetTokenModule getTokenModule = response.body();
                                // Status "00" returns RESULT_OK with the device token directly,
                                // since the loader was already hidden above. Any other status is
                                // passed on as the error code together with the server's message.
                                if (getTokenModule.getResult().getApi_status().equals("00")) {

                                    Intent i = new Intent();
                                    i.putExtra("result", "Customer consent captured successfully");
                                    i.putExtra("status_code", "00");
                                    i.putExtra("customer_consent_token", getTokenModule.getResult().getDeviceToken());
                                    setResult(RESULT_OK, i);
                                    finish();


                                } else {
                                    finishWithResult("error", getTokenModule.getResult().getApi_status_message(), getTokenModule.getResult().getApi_status());

                                }
                            } catch (Exception e) {
                                e.getMessage();
                                finishWithResult("error", "Unknown Error - " + e.getMessage(), "DB011");
                            }
                        }

                        @Override
                        public void onError(String errorcode, String errorMessage) {
                            // Errors reported through onError and transport failures through
                            // onFailure both close the screen with DB011 and the reported message.
                            finishWithResult("error", "Unknown Error - " + errorMessage, "DB011");
                        }

                        @Override
                        public void onFailure(Call<GetTokenModule> call, Throwable t) {
                            finishWithResult("error", "Unknown Error - " + t.getMessage(), "DB011");
                        }

                        @Override
                        public void ontokenexpired(Response<GetTokenModule> response, String errorMessage) {
                            // On a 401 with "Token expired" (any case), the same request is
                            // re-sent with this callback. The activity stays open until the
                            // retried response sets a result. Other responses that reach this
                            // method are ignored.
                            if (response.code() == 401 && errorMessage.equalsIgnoreCase("Token expired")) {
                                call.clone().enqueue(this);
                                loader.hideProgress();
                            }
                        }
                    });

                }

            } catch (Exception e) {
                e.getMessage();
                finishWithResult("error", "Unknown Error - " + e.getMessage(), "DB011");
            }

    }

    /**
     * Needs READ_PHONE_STATE and API 22 or later to read active subscriptions. If either is
     * missing, or the SubscriptionManager call throws, the list stays empty and the flow ends with
     * DB008. A null list from getActiveSubscriptionInfoList ends the same way.
     */
    public final void loadSubscriptionIds(Context context) {
        try {


        List<SubscriptionInfo> subscription = new ArrayList<>();
        TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Log.d("Permission", "Allow Phone state permission");
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {

                try {
                    SubscriptionManager manager = SubscriptionManager.from(context);


                    subscription = manager.getActiveSubscriptionInfoList();

                    Log.d("Test", "Current list = " + subscription);
                } catch (Exception e) {

                    e.getMessage();
                }

            }
        }


            subscriptionInfos = subscription;
            if (subscription != null) {
                if (subscriptionInfos != null && subscriptionInfos.size() > 0) {
                    ConstantMethods Methods = new ConstantMethods();
                    // Each entry is the device id followed by the subscription id, and entries are
                    // joined by commas. Example: device id "abc" with subscriptions 1 and 2 gives
                    // "abc1,abc2". On the first pass subscriptionIds is empty, so concatenating it
                    // adds nothing.
                    for (SubscriptionInfo value : subscriptionInfos) {
                        if (subscriptionIds.equals("")) {
                            subscriptionIds = Methods.getDeviceUniqueId(context) + subscriptionIds + String.valueOf(value.getSubscriptionId());
                        } else {
                            subscriptionIds = subscriptionIds + "," + Methods.getDeviceUniqueId(context) + String.valueOf(value.getSubscriptionId());
                        }

                        Log.d("subscriptionId", " Number is " + subscriptionIds);

                    }
                    // requestToken is called once, after the loop, with the whole joined string.
                    requestToken(subscriptionIds);

                } else {
                    finishWithResult("error", "SIM not present", "DB008");
                }
            } else {
                finishWithResult("error", "SIM not present", "DB008");
            }


        } catch (Exception e) {

            e.getMessage();
            finishWithResult("error", "Unknown Error - "+ e.getMessage(), "DB011");
        }

    }

    /**
     * With a non-empty productType, only SA, CA, CC, CLUPI and SELLER_ON_BOARDING are accepted.
     * The first four map to the access consent type and SELLER_ON_BOARDING maps to ONBOARDING_ETB,
     * and that request is encrypted and handled by CustomerConsentCallback2. Without productType,
     * only the partner key is sent unencrypted and handled by CustomerConsentCallback.
     */
    public final void requestConsent() {
        if (getIntent().hasExtra("productType") && !getIntent().getStringExtra("productType").isEmpty()) {
            if (!getIntent().getStringExtra("productType").equals("SA") &&
                    !getIntent().getStringExtra("productType").equals("CA") &&
                    !getIntent().getStringExtra("productType").equals("CC") &&
                    !getIntent().getStringExtra("productType").equals("SELLER_ON_BOARDING")
                    && !getIntent().getStringExtra("productType").equals("CLUPI")) {
                finishWithResult("error", "Please Provide Correct Product Type", "P006");
            } else {

                if (getIntent().getStringExtra("productType").equals("SA") || getIntent().getStringExtra("productType").equals("CA") || getIntent().getStringExtra("productType").equals("CC") || getIntent().getStringExtra("productType").equals("CLUPI")) {
                    consentType = "TPT_APP_ACCESS_NTB";
                }else if (getIntent().getStringExtra("productType").equals("SELLER_ON_BOARDING")){
                    consentType = "ONBOARDING_ETB";
                }

                JsonObject jsonObject = new JsonObject();
                JsonObject jsonObject1 = new JsonObject();
                jsonObject.addProperty("productType", getIntent().getStringExtra("productType"));
                jsonObject.addProperty("consentType", consentType);
                try {
                    ConstantMethods Methods = new ConstantMethods();

                    byte[] iv1=new byte[16];
                    SecureRandom myRandom = SecureRandom.getInstance("SHA1PRNG");
                    myRandom.nextBytes(iv1);

                    // encryptionkey is used here before Validation has checked it; an empty
                    // encryption result ends the screen with DB011 instead of sending the request.
                    String body = Methods.aesNewEncrypt(jsonObject.toString(), getIntent().getStringExtra("encryptionkey"),iv1);

                    if (body.equals("")) {
                        finishWithResult("error", "Unknown invalid - encryption key passed", "DB011");
                    } else {

                        String iv;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            iv = Base64.getEncoder().encodeToString(iv1);
                        } else {
                            iv = android.util.Base64.encodeToString(iv1, android.util.Base64.NO_WRAP);
                        }

                        jsonObject1.addProperty("iv", iv);
                        jsonObject1.addProperty("key", getIntent().getStringExtra("key"));
                        jsonObject1.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                        jsonObject1.addProperty("body", body);

                        Call call = ApiClient.getClient(appContext).create(ApiServices.class).customerconsentNew(jsonObject1);
                        ApiClient.hitServer(appContext, call, new CustomerConsentCallback2(GetCustomerConsentActivity.this, call));
                    }
                } catch (Exception e) {
                    e.getMessage();
                    finishWithResult("error", "Unknown Error - "+e.getMessage(), "DB011");


                }

            }

        } else {

            // This fallback body carries only the key extra, so no encryption or IV is involved on
            // this path.
            JsonObject jsonObject = new JsonObject();
            try {
                new ConstantMethods();
                jsonObject.addProperty("key", getIntent().getStringExtra("key"));
                Call call = ApiClient.getClient(appContext).create(ApiServices.class).customerconsent(jsonObject);
                ApiClient.hitServer(appContext, call, new CustomerConsentCallback(GetCustomerConsentActivity.this, call));
            } catch (Exception e) {
                e.getMessage();
                finishWithResult("error", "Unknown Error - "+e.getMessage(), "DB011");


            }
        }

    }


}
