/*
 * Runs a bank-account consent screen. It checks the caller's launch extras and collects device and
 * SIM identifiers, then sends encrypted requests. Their callback objects receive this activity and
 * work on its public fields; the static helpers here do the same. The user ticks the required
 * consents, picks an account from a spinner and enters a six-digit PIN, either in inline boxes or
 * in an MPIN bottom sheet. submitPin hashes and encrypts the PIN, and fetchConsentToken then gets
 * a token and returns it with an encrypted metadata hash as the activity result. Failures end the
 * activity through finishWithStatus with a cancelled result that carries an error code.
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
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melvebex.callbacks.ConsentActivityTouchListener;
import com.melvebex.callbacks.ConsentActivityFocusListener;
import com.melvebex.callbacks.ConsentMFieldKeyListener;
import com.melvebex.callbacks.ConsentNFieldKeyListener;
import com.melvebex.callbacks.ConsentOFieldKeyListener;
import com.melvebex.callbacks.ConsentPFieldKeyListener;
import com.melvebex.callbacks.ConsentQFieldKeyListener;
import com.melvebex.callbacks.ConsentDetailsCallBack;
import com.melvebex.callbacks.ConsentActivityServiceCallBack;
import com.melvebex.callbacks.ConsentListCallBack;
import com.melvebex.callbacks.AadhaarConsentCallback;
import com.melvebex.Adapter.BankListAdapter;
import com.melvebex.Fragment.BottomSheetETBMPIN;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.Modules.ETBBankListModule;
import com.melvebex.Modules.GetTokenModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.KeyboardView;
import com.melvebex.Utils.PinEncryption;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.CheckBoxCallback;
import com.melvebex.interfaces.KeyBoardListner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The three interfaces are served by getCallBack, getAuthenticationMpin and
 * getDonekeyboardCallBack, and each of these ends by recolouring the proceed button or by calling
 * submitPin.
 */
public class ETBCustomerConsentActivity extends AppCompatActivity implements CheckBoxCallback, AuthenticationMpinCallBack,KeyBoardListner {

    /**
     * Held as a field so anonymous listeners and the static helpers can reach the activity as a
     * Context; it is the same object as this.
     */
    public Context context = this;
    /**
     * The session values start empty. submitPin builds a PIN block only once mpinSalt,
     * metadataKey, pinBlockStart, pinBlockEnd, pinEncryptionKey and yppRequestNumber are all
     * non-empty; otherwise it requests them first. purpose is sent unchanged in the request
     * bodies, and simId is built by loadSubscriptionInfo. The two selected-account fields follow
     * the spinner. aesKey and aesIv must hold Base64 text before parseEncryptedAccounts decodes
     * them.
     */
    public String  yppRequestNumber = "", mpinSalt = "", metadataKey="",pinBlockStart="", pinEncryptionKey="", pinBlockEnd="", customerId="",
            custIdKey="", simId = "", purpose= "ETB_CONSENT", selectedAccountKey = "", selectedAccountNumber = "", deviceId, deviceOs, applicationPackageName,
           aesKey="",aesIv="",consentType="";
    /**
     * Consent rows read by getCallBack; every row whose isCheckboxRequired is "true" must be
     * ticked before allCheckboxesChecked becomes true, and the list must be filled before
     * getCallBack runs.
     */
    public ArrayList<CustomerConsentList> consentList;
    public RecyclerView consentRecyclerView;
    public Button proceedButton;
    public LinearLayout noLayout;
    /**
     * One shared loader instance: the request-building methods show it before sending, and the
     * token response handler hides it.
     */
    public SDKCustomLoader loader = SDKCustomLoader.getInstance();
    /**
     * Cached result of the last getCallBack pass; the MPIN-mode paths test it before recolouring
     * or submitting.
     */
    public boolean allCheckboxesChecked = false;
    public List<SubscriptionInfo> subscriptions;
    public static int statusCode;
    /**
     * Code passed to requestPermissions; onRequestPermissionsResult compares against the literal
     * 1, so the two must agree.
     */
    public int  permissionRequestCode = 1;

    /**
     * Six PIN cells, always joined in order from 1 to 6 wherever the PIN is assembled.
     */
    public EditText pinBox1, pinBox2, pinBox3, pinBox4, pinBox5, pinBox6;
    public Spinner bankSpinner;
    /**
     * accounts holds one entry per account type, while accountDetails is the flat spinner list
     * whose index 0 is a placeholder, so spinner positions map directly onto accountDetails.
     */
    public ArrayList<ETBBankListModule.Account> accounts = new ArrayList<>();
    public ArrayList<ETBBankListModule.AccountDetail> accountDetails = new ArrayList<>();
    public LinearLayout spinnerLayout;
    public ImageView showMpinIcon;
    /**
     * When true, proceed opens the MPIN bottom sheet and also requires every required consent to
     * be ticked; when false, the six inline boxes supply the PIN. Changed through setMpinMode.
     */
    public boolean mpinMode = false;
    public int passwordTextSize = 45,revealedTextSize = 14;
    /**
     * ENG by default; onCreate switches it to HIN for a Hindi device locale.
     */
    public String language="ENG";

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings and off non-secure
        // displays while PIN and account data are on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_etbcustomer_consent);
        pinBox1 = (EditText)findViewById(R.id.edit_box1);
        pinBox2 = (EditText)findViewById(R.id.edit_box2);
        pinBox3 = (EditText)findViewById(R.id.edit_box3);
        pinBox4 = (EditText)findViewById(R.id.edit_box4);
        pinBox5 = (EditText)findViewById(R.id.edit_box5);
        pinBox6 = (EditText)findViewById(R.id.edit_box6);
        bankSpinner = (Spinner)findViewById(R.id.spinnerBankAccount);
        consentRecyclerView = (RecyclerView)findViewById(R.id.rcyEtbConsentText);
        RelativeLayout mainRelativeLayout = findViewById(R.id.rltbgmain);
        proceedButton = findViewById(R.id.btnProcced);
        spinnerLayout = findViewById(R.id.lnrspinner);
        noLayout = findViewById(R.id.lnrNo);
        showMpinIcon = (ImageView) findViewById(R.id.lnrshowmpin);

        // Only the first box starts enabled, so input always begins there; hidden cursors keep all
        // six looking like fixed PIN cells.
        pinBox2.setEnabled(false);
        pinBox3.setEnabled(false);
        pinBox4.setEnabled(false);
        pinBox5.setEnabled(false);
        pinBox6.setEnabled(false);
        pinBox1.setCursorVisible(false);
        pinBox2.setCursorVisible(false);
        pinBox3.setCursorVisible(false);
        pinBox4.setCursorVisible(false);
        pinBox5.setCursorVisible(false);
        pinBox6.setCursorVisible(false);

        pinBox1.setText("");

        // The optional backgroundImage extra is a resource id and is applied only when
        // ConstantMethods.isResource accepts it, so an unknown id leaves the layout's own
        // background; setBackgroundDrawable covers levels below API 16.
        if (getIntent().hasExtra("backgroundImage")) {
            Bundle extras =getIntent().getExtras();
            boolean isResource = ConstantMethods.isResource(getApplicationContext(), extras.getInt("backgroundImage"));
            if (isResource){
                int sdk = android.os.Build.VERSION.SDK_INT;
                if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                    mainRelativeLayout.setBackgroundDrawable(ContextCompat.getDrawable(context, extras.getInt("backgroundImage")) );
                } else {
                    mainRelativeLayout.setBackground(ContextCompat.getDrawable(context, extras.getInt("backgroundImage")));
                }
            }
        }
        /*show mpin*/
        showMpinIcon.setOnClickListener(new MpinToggleClickListener(this));
        /*show mpin ends here*/

        /*no layout*/
        noLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing No ends the flow with DB026, the same result as pressing back.
                finishWithStatus("error","Customer consent not captured","DB026");
            }
        });
        /*no layout ends*/
        /* keyboard code */
        EditText editTextList[] = {pinBox1, pinBox2, pinBox3, pinBox4, pinBox5, pinBox6};

        //display custom Keyboard
        KeyboardView keyboardView = (KeyboardView)findViewById(R.id.keyboard);
        // The custom keyboard writes through an InputConnection made from the first box and also
        // receives all six boxes with the mode string Authentication; registering this activity as
        // its listener is what routes the done key to getDonekeyboardCallBack.
        InputConnection ic = pinBox1.onCreateInputConnection(new EditorInfo());
        keyboardView.setInputConnection(ic);
        keyboardView.setInItListner(this);
        keyboardView.setEditTextArray(editTextList,"Authentication");
        /// Disable default keyboard
        pinBox1.setShowSoftInputOnFocus(false);
        //Set Listners and create input connection which has one to one connection with the textbox
        pinBox1.setOnTouchListener(new ConsentActivityTouchListener(this));
        pinBox1.setOnFocusChangeListener(new ConsentActivityFocusListener(this));
        // Boxes two to six each get their own key listener class, all bound to this activity.
        pinBox2.setOnKeyListener(new ConsentMFieldKeyListener(this));
        pinBox3.setOnKeyListener(new ConsentNFieldKeyListener(this));
        pinBox4.setOnKeyListener(new ConsentOFieldKeyListener(this));
        pinBox5.setOnKeyListener(new ConsentPFieldKeyListener(this));
        pinBox6.setOnKeyListener(new ConsentQFieldKeyListener(this));

        /* keyboard code ends here*/

        spinnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the wrapping layout opens the spinner's dropdown, so the
                // whole row acts as the picker.
                bankSpinner.performClick();
            }
        });
        String mLanguage            = "";
        // getLocales from API 24 replaces the single locale field; both give the primary locale as
        // a string such as hi_IN or en_US.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mLanguage = String.valueOf(getResources().getConfiguration().getLocales().get(0));
        } else {
            mLanguage = String.valueOf(getResources().getConfiguration().locale);
        }
        // A locale whose first two characters, as returned by ConstantMethods.firstTwo, equal HI
        // ignoring case selects HIN; every other locale falls back to ENG.
        if (ConstantMethods.firstTwo(mLanguage).equalsIgnoreCase("HI"))
        {
            language = "HIN";
        }
        else
        {
            language = "ENG";
        }
        // READ_PHONE_STATE is needed to list SIM subscriptions; without it, validation waits for
        // onRequestPermissionsResult, so nothing else in the flow starts until the user answers
        // the prompt.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, permissionRequestCode);
        } else {
            this.validateIntentExtras();
        }

        // Position 0 is the placeholder added by parseEncryptedAccounts, so choosing it clears the
        // selection. The tint rule is that inline mode needs six characters in the boxes and an
        // account, and MPIN mode also needs allCheckboxesChecked.
        bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0)
                {
                    selectedAccountKey = accountDetails.get(position).getAccountKey();
                    selectedAccountNumber = accountDetails.get(position).getAccountNumber();
                }
                else
                {
                    selectedAccountKey = "";
                    selectedAccountNumber = "";
                }
                // The boxes are joined in order and the length counts characters across all of
                // them, e.g. four filled boxes give length 4 and keep the disabled colour.
                String pinValue = String.valueOf(pinBox1.getText())+
                        String.valueOf(pinBox2.getText())+
                        String.valueOf(pinBox3.getText())+
                        String.valueOf(pinBox4.getText())+
                        String.valueOf(pinBox5.getText())+
                        String.valueOf(pinBox6.getText());
                if (mpinMode)
                {
                    if (allCheckboxesChecked && pinValue.length() == 6 && !selectedAccountKey.equals("")) {
                        // The tint changes colour only; the click handler repeats its own checks,
                        // so the button still receives taps while shown in the disabled colour.
                        proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                    }
                    else
                    {
                        proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
                    }
                }
                else
                {
                    if (pinValue.length() == 6 && !selectedAccountKey.equals(""))  {
                        proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                    } else
                    {
                        proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // In MPIN mode the inline boxes are not read and a bottom sheet collects the MPIN; in
        // inline mode the joined six characters go straight to submitPin. When the conditions
        // fail, a tap does nothing.
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String pinValue = String.valueOf(pinBox1.getText())+
                        String.valueOf(pinBox2.getText())+
                        String.valueOf(pinBox3.getText())+
                        String.valueOf(pinBox4.getText())+
                        String.valueOf(pinBox5.getText())+
                        String.valueOf(pinBox6.getText());
                if (mpinMode)
                {
                    if (allCheckboxesChecked && !selectedAccountKey.equals("")) {

                        // The sheet receives this activity, which implements
                        // AuthenticationMpinCallBack, and getAuthenticationMpin forwards the
                        // entered MPIN to submitPin; the sheet is shown under the tag
                        // addBottomDialogFragment.
                        BottomSheetDialogFragment addFragment = new BottomSheetETBMPIN(context,ETBCustomerConsentActivity.this);
                        addFragment.show(((AppCompatActivity)context).getSupportFragmentManager(), "addBottomDialogFragment");


                    }

                }
                else
                {
                    if (pinValue.length() == 6 && !selectedAccountKey.equals("")) {

                        submitPin(pinValue);
                    }

                }
            }
        });

    }

    @Override
    public void getCallBack() {

        // Walks the rows in order. Each required and ticked row sets the flag true, and the first
        // required but unticked row sets it false and stops the loop. Rows not marked required are
        // skipped, so with no required rows the flag keeps its previous value. Example: rows
        // required-ticked, optional, required-unticked give true, then false.
        for (int i=0;i < consentList.size();i++)
        {
            if (consentList.get(i).getIsCheckboxRequired().equalsIgnoreCase("true"))
            {
                if (!consentList.get(i).isIschecked())
                {
                    allCheckboxesChecked = false;
                    break;
                }
                allCheckboxesChecked = true;
            }
        }

        // With consents complete, the button turns active only when there are six characters and
        // an account; with fewer characters it takes the disabled colour, and with six characters
        // but no account the tint is left as it was.
        if (allCheckboxesChecked)
        {
            String pinValue = String.valueOf(pinBox1.getText())+
                    String.valueOf(pinBox2.getText())+
                    String.valueOf(pinBox3.getText())+
                    String.valueOf(pinBox4.getText())+
                    String.valueOf(pinBox5.getText())+
                    String.valueOf(pinBox6.getText());
            if (pinValue.length() == 6) {
                if (!selectedAccountKey.equals("")) {
                    proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                }
            }
            else
            {
                proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
            }
        }
        else
        {
            // With consents incomplete, inline mode still turns active once an account is chosen,
            // because its submit path does not test consents; MPIN mode takes the disabled colour.
            if (!mpinMode)
            {
                if (!selectedAccountKey.equals("")) {
                    proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                }
            }
            else
            {
                proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
            }
        }

    }

    /**
     * Receives the MPIN from the bottom sheet and sends it down the same submitPin path as the
     * inline boxes; consents and account are not re-checked here.
     */
    @Override
    public void getAuthenticationMpin(String mPin) {
        submitPin(mPin);
    }

    /**
     * Called by the custom keyboard's done key; it submits only under the same conditions that
     * make the spinner listener colour the button active, so an incomplete PIN is ignored.
     */
    @Override
    public void getDonekeyboardCallBack() {
        String pinValue = String.valueOf(pinBox1.getText())+
                String.valueOf(pinBox2.getText())+
                String.valueOf(pinBox3.getText())+
                String.valueOf(pinBox4.getText())+
                String.valueOf(pinBox5.getText())+
                String.valueOf(pinBox6.getText());
        if (mpinMode)
        {
            if (allCheckboxesChecked && pinValue.length() == 6 && !selectedAccountKey.equals("")) {

                submitPin(pinValue);

            }

        }
        else
        {
            if (pinValue.length() == 6 && !selectedAccountKey.equals("")) {

                submitPin(pinValue);
            }

        }
    }

    /**
     * Checks the launch extras in a fixed order and stops at the first failure, finishing with
     * that check's code. key must be non-blank and exactly 10 characters (P001 otherwise), and
     * PartnerReferenceNumber must be accepted by isPRNAlphaNumeric (DB021). mobileNumber must be 8
     * to 10 characters (DB005), and encryptionkey and customerId must be non-empty; missing values
     * give P006. Example: a 7-digit mobileNumber fails with DB005 even when every later extra is
     * valid.
     */
    public final void validateIntentExtras()
    {
        try {
            ConstantMethods methods = new ConstantMethods();
            if (getIntent().getStringExtra("key") != null) {
            if (!getIntent().getStringExtra("key").trim().equals("")) {
                // The length test uses the untrimmed value, so surrounding spaces count toward the
                // 10 characters.
                if (getIntent().getStringExtra("key").length() == 10) {
                    if (getIntent().getStringExtra("PartnerReferenceNumber") != null) {
                        if (!getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                            if (ConstantMethods.isPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                                if (getIntent().getStringExtra("mobileNumber") != null) {
                                    if (!getIntent().getStringExtra("mobileNumber").equals("")) {
                                        // Only the length is tested, so any 8, 9 or 10 characters
                                        // pass this step.
                                        if (getIntent().getStringExtra("mobileNumber").length() >= 8 && getIntent().getStringExtra("mobileNumber").length() <= 10) {
                                            if (getIntent().getStringExtra("encryptionkey") != null) {
                                                if (!getIntent().getStringExtra("encryptionkey").equals("")) {
                                                    if (getIntent().getStringExtra("customerId") != null) {
                                                        if (!getIntent().getStringExtra("customerId").equals("")) {
                                                                /* rooted devices are not supported */
                                                                if (ConstantMethods.checkRootMethod3(context)) {
                                                                    finishWithStatus("error", "Device not supported", "DB010");
                                                                    return;
                                                                }
                                                                // deviceId, deviceOs and applicationPackageName are
                                                                // later placed in the token request body by
                                                                // fetchConsentToken.
                                                                deviceId    = methods.getDeviceUniqueId(this);
                                                                /* OS release version of the device */
                                                                deviceOs = "Android "+android.os.Build.VERSION.RELEASE;
                                                                /* package name of the host app */
                                                                applicationPackageName = getApplicationContext().getPackageName();
                                                                methods.getDeviceName();
                                                                // An empty device id or package name ends the flow
                                                                // with DB011, so no request is ever sent with a
                                                                // blank identifier.
                                                                if (!deviceId.equals("")) {
                                                                    if (!applicationPackageName.equals("")) {
                                                                        // encryptionDetails must be present and non-empty:
                                                                        // an absent extra gives P006, while a null or empty
                                                                        // one gives DB033; its JSON content is checked later
                                                                        // in loadSubscriptionInfo.
                                                                        if (getIntent().hasExtra("encryptionDetails"))
                                                                        {
                                                                            if (getIntent().getStringExtra("encryptionDetails") != null)
                                                                            {
                                                                                if (!getIntent().getStringExtra("encryptionDetails").equals(""))
                                                                                {
                                                                                    loadSubscriptionInfo(context);
                                                                                }
                                                                                else
                                                                                {
                                                                                    finishWithStatus("error","Invalid Encryption Details","DB033");
                                                                                }
                                                                            }
                                                                            else
                                                                            {
                                                                                finishWithStatus("error","Invalid Encryption Details","DB033");
                                                                            }
                                                                        }
                                                                        else
                                                                        {
                                                                            finishWithStatus("error","Please Provide Encryption Details","P006");
                                                                        }

                                                                    }
                                                                    else
                                                                    {
                                                                        finishWithStatus("error","Unknown Error","DB011");
                                                                    }
                                                                }
                                                                else {
                                                                    finishWithStatus("error","Unknown Error","DB011");
                                                                }
                                                        } else {
                                                            finishWithStatus("error", "Please Provide Customer Id", "P006");
                                                        }
                                                    } else {
                                                        finishWithStatus("error", "Please Pass Customer Id", "P006");
                                                    }
                                                } else {
                                                    finishWithStatus("error", "Please Provide encryption key", "P006");
                                                }
                                            } else {
                                                finishWithStatus("error", "Please Provide encryption key", "P006");
                                            }
                                        } else {
                                            finishWithStatus("error", "Please Provide correct mobile number", "DB005");
                                        }
                                    } else {
                                        finishWithStatus("error", "Please Provide mobile number", "P006");
                                    }
                                } else {
                                    finishWithStatus("error", "Please pass mobile number", "P006");
                                }
                            } else {
                                finishWithStatus("error", "Invalid Partner Reference Number", "DB021");
                            }
                        } else {
                            finishWithStatus("error", "Please Provide partner reference number", "P006");
                        }
                    } else {
                        finishWithStatus("error", "Please Provide partner reference number", "P006");
                    }
                } else {
                    finishWithStatus("error", "Invalid Partner Key", "P001");
                }
            } else {
                finishWithStatus("error", "Please Provide partner key", "P006");
            }
        } else {
            finishWithStatus("error", "Please Provide partner key", "P006");
        }
        } catch (Exception e) {
            // Any exception during validation ends the flow with an empty error code and the
            // exception message appended to the text.
            finishWithStatus("error","Unknown Error - " +e.getMessage(),"");
        }
    }

    /**
     * Final network step, run once a PIN block exists. It asks the gettoken service for a device
     * token, then returns that token, the selected account key and an encrypted metadata object
     * with RESULT_OK. mPinBlock is the encrypted PIN from submitPin, and BlockTimeStamp is the
     * yyyy-MM-dd'T'HH:mm:ss time taken there; both also enter the metadata hash.
     */
    public final void fetchConsentToken(String mPinBlock,String BlockTimeStamp)
    {
        // A customloader extra supplies a raw resource for the loader animation; without it the
        // bundled default animation is used.
        if (getIntent().hasExtra("customloader") ){
            Bundle extras =getIntent().getExtras();
            loader.showProgress(context, "", false,extras.getInt("customloader"));
        }
        else {
            loader.showProgress(context, "", false, R.raw.clockwithborders_tpt);
        }
        JsonObject detailsObject = new JsonObject();
        /*[START] - Encryption */
        JsonObject bodyObj = new JsonObject();
        /* Random partner reference number----------------------------------------------------------------------*/
        String partnerReferenceNumberkey    = "partnerReferenceNumber";
        // length of the random string.
        int length = 10;

        // Builds a 10-character reference from a 36-symbol alphabet of digits and lowercase
        // letters. This value goes only into the token request; the caller's own
        // PartnerReferenceNumber is what enters the metadata hash.
        String ALPHA_NUM = "0123456789qwertyuiopasdfghjklzxcvbnm";
        StringBuilder sb = new StringBuilder(length);
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            int ndx = random.nextInt(ALPHA_NUM.length());
            sb.append(ALPHA_NUM.charAt(ndx));
        }

        String randomPartnerReferenceNumber = sb.toString();
        detailsObject.addProperty(partnerReferenceNumberkey, randomPartnerReferenceNumber);
        detailsObject.addProperty("deviceId", deviceId);
        detailsObject.addProperty("simId", simId);
        detailsObject.addProperty("applicationPackageName", applicationPackageName);
        detailsObject.addProperty("deviceOS", deviceOs);
        detailsObject.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
        detailsObject.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
        // The four udf fields are always sent, each as an empty string.
        detailsObject.addProperty("udf1", "");
        detailsObject.addProperty("udf2", "");
        detailsObject.addProperty("udf3", "");
        detailsObject.addProperty("udf4", "");
        final String plaintext = detailsObject.toString();
        try {
            new ConstantMethods();
            // Sixteen new random bytes per request are passed to aesNewEncrypt together with the
            // caller's encryptionkey and are also sent, Base64-encoded, as the iv field, so the
            // server receives the same bytes used for this body; submitPin, requestHashKey and
            // fetchSymmetricKey repeat this pattern.
            byte[] aesKey = new byte[16];
            SecureRandom ranGen = SecureRandom.getInstance("SHA1PRNG");
            ranGen.nextBytes(aesKey);
            String encrypted = ConstantMethods.aesNewEncrypt(plaintext, getIntent().getStringExtra("encryptionkey"), aesKey);

            // An empty result from aesNewEncrypt is reported as an invalid encryption key and no
            // request is sent.
            if (!encrypted.equals("")) {
                String encryptedIvString = "" ;
                // Both encoders give standard Base64 without line breaks, so the iv text is
                // identical on either branch; java.util.Base64 needs API 26.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    encryptedIvString = java.util.Base64.getEncoder().encodeToString(aesKey);
                }
                else
                {
                    encryptedIvString = Base64.encodeToString(aesKey, Base64.NO_WRAP);
                }
                // The outer envelope carries only iv, the partner key, the service name and the
                // ciphertext; the device and mobile details travel inside body.
                bodyObj.addProperty("iv", encryptedIvString);
                bodyObj.addProperty("key", getIntent().getStringExtra("key"));
                bodyObj.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                bodyObj.addProperty("body", encrypted);

                // A new ApiServices proxy is created from ApiClient for each request.
                ApiServices apiGetRequest = ApiClient.getClient(context).create(ApiServices.class);
                Call<GetTokenModule> resultTokenCall    = apiGetRequest.gettoken(bodyObj,"2.02");
                {
                    // The anonymous ServiceCallBack covers four outcomes: a normal response, a
                    // transport failure, an expired token and an error reported by ApiClient;
                    // every path except the token-expired retry finishes the activity.
                    ApiClient.hitServer(context, resultTokenCall, new ServiceCallBack<GetTokenModule>() {
                        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                        @Override
                        public void onResponse(Call<GetTokenModule> call, Response<GetTokenModule> response) {
                            try {
                                // The loader is hidden before any parsing, so each outcome of a
                                // delivered response starts with it gone.
                                loader.hideProgress();
                                /** Convert Response to String. */
                                String result   = new Gson().toJson(response.body());//using retrofit with gson converter library
                                new JSONObject(result); //converting String to JSONObject
                                GetTokenModule module   = response.body();
                                // api_status 00 is the only success value; any other status is
                                // handed back to the caller.
                                if (module.getResult().getApi_status().equals("00")) {
                                    String deviceTokenKey   = module.getResult().getDeviceToken();
                                    String access_token_hash    = deviceTokenKey;
                             // Nine values joined with | in a fixed order: partner reference,
                             // mobile number, device token, account key, customer id, account
                             // number, request number, PIN block and block timestamp. Changing any
                             // value, the order or the separator changes the whole digest, and an
                             // empty value still keeps its separators, e.g. an empty customerId
                             // gives two adjacent bars.
                             String plain_meta_hash = getIntent().getStringExtra("PartnerReferenceNumber")+"|"+getIntent().getStringExtra("mobileNumber")+"|"+access_token_hash
                                       +"|"+selectedAccountKey+"|"+customerId+"|"+selectedAccountNumber+"|"+yppRequestNumber+"|"+mPinBlock+"|"+BlockTimeStamp;

                                     // timestamp, ypp_request_number, account_number, mpin_block
                                     // and the 128-character metadata_hash go to
                                     // generateEncryptedRequestBody, which fills newobjectMetaData
                                     // using metadataKey; that object is then nested as metadata.
                                     JsonObject planJsonObject    = new JsonObject();
                                    JsonObject newobjectMetaData = new JsonObject();
                                    planJsonObject.addProperty("timestamp",BlockTimeStamp);
                                    planJsonObject.addProperty("ypp_request_number",yppRequestNumber);
                                    planJsonObject.addProperty("account_number",selectedAccountNumber);
                                    planJsonObject.addProperty("mpin_block",mPinBlock);
                                    planJsonObject.addProperty("metadata_hash", sha512Hex(ETBCustomerConsentActivity.this, plain_meta_hash));
                                    ConstantMethods.generateEncryptedRequestBody(planJsonObject, newobjectMetaData, context, metadataKey);

                                    JsonObject finalObject          = new JsonObject();
                                    newobjectMetaData.toString().replaceAll("^\"|\"$", "").replaceAll("\\\\","");

                                    // The result JSON holds customerConsentToken, accountKey and
                                    // metadata and is returned under the result extra with
                                    // RESULT_OK, without going through finishWithStatus.
                                    finalObject.addProperty("customerConsentToken",access_token_hash);
                                    finalObject.addProperty("accountKey",selectedAccountKey);
                                    finalObject.add("metadata",newobjectMetaData);

                                    Intent returnIntent = new Intent();
                                    returnIntent.putExtra("result",finalObject.toString());
                                    setResult(Activity.RESULT_OK,returnIntent);
                                    finish();

                                }
                                else
                                {
                                    // Server errors pass through unchanged: the server message
                                    // becomes error_msg and api_status becomes status_code.
                                    finishWithStatus("error",module.getResult().getApi_status_message(),module.getResult().getApi_status());
                                }
                            }
                            catch (JSONException e) {
                                finishWithStatus("error","Unknown Error - " +e.getMessage(),"DB011");
                            }
                            catch (Exception e) {
                                e.getMessage();
                                finishWithStatus("error","Unknown Error - " +e.getMessage(),"DB011");
                            }
                        }

                        @Override
                        public void onFailure(Call<GetTokenModule> call, Throwable t) {
                            // Transport failures end with DB011 and the throwable's message
                            // appended.
                            finishWithStatus("error","Unknown Error - " +t.getMessage(),"DB011");
                        }

                        @Override
                        public void ontokenexpired(Response<GetTokenModule> response, String errorBody) {
                            // Only a 401 whose error body reads Token expired is retried. A
                            // Retrofit Call can run once, so a clone is enqueued with this same
                            // callback, which can retry again on a later expiry. Every other case
                            // hides the loader and ends with DB011.
                            if (response.code() == 401 && errorBody.equalsIgnoreCase("Token expired")) {
                                Call<GetTokenModule> newCall = resultTokenCall.clone();
                                newCall.enqueue(this);
                            } else {
                                loader.hideProgress();
                                finishWithStatus("error","Unknown Error - " +errorBody,"DB011");
                            }
                        }

                        @Override
                        public void onError(String code, String message) {
                            // Errors reported through onError end with DB011 and the given
                            // message; the code argument is not passed on.
                            finishWithStatus("error","Unknown Error - " +message,"DB011");
                        }
                    });
                }
            } else {
                finishWithStatus("error","invalid encryption key passed","");
            }
        } catch (Exception ex) {
            ex.getMessage();
            finishWithStatus("error","Unknown Error - " +ex.getMessage(),"DB011");
        }
    }

    /**
     * Returns flag exactly as given; the activity argument has no effect on the result.
     */
    public static boolean echoFlag(ETBCustomerConsentActivity activity, boolean flag){
        return flag;
    }

    /**
     * Static setter for mpinMode that also returns the value it set, so a caller can assign and
     * test in one expression.
     */
    public static boolean setMpinMode(ETBCustomerConsentActivity activity, boolean value){
        activity.mpinMode = value;
        return value;
    }

    /**
     * Common exit for reported outcomes. result gives RESULT_OK with the text under result, and
     * error gives RESULT_CANCELED with status_code and error_msg extras; any other status string
     * does nothing and leaves the activity open. finish() only schedules closing, so code after a
     * call in the caller still runs.
     */
    public final void finishWithStatus(String intentStatus, String result, String errorCode)
    {
        if (intentStatus.equals("result"))
        {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result",result);
            setResult(Activity.RESULT_OK,returnIntent);
            finish();
        }
        else if (intentStatus.equals("error"))
        {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("status_code",errorCode);
            returnIntent.putExtra("error_msg",result);
            setResult(Activity.RESULT_CANCELED,returnIntent);
            finish();
        }
    }

    /**
     * Two-phase entry for the plain PIN. When all six session values are present, it checks the
     * PIN time window. If the window is open, it hashes the PIN with mpinSalt, wraps it as
     * yppRequestNumber|yyyyMMddHHmmss|hash, encrypts that with pinEncryptionKey and passes it to
     * fetchConsentToken. When any value is missing, it sends a gethashkey request instead and
     * hands the plain PIN to ConsentActivityServiceCallBack.
     */
    public final void submitPin(String passwordValueplain)
    {
        if (!mpinSalt.equals("") && !metadataKey.equals("") && !pinBlockStart.equals("") && !yppRequestNumber.equals("") && !pinEncryptionKey.equals("") && !pinBlockEnd.equals(""))
        {
            // pinBlockStart and pinBlockEnd must follow the yyyy-MM-dd'T'HH:mm:ss pattern; both
            // formats use the device's default time zone and locale.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            SimpleDateFormat pinFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String TimeStamp = format.format(new Date());
            Date mPINBlockStartDate = null;Date mPINBlockEndDate = null;Date mCurrentTimeDate = null;
            try {
                mPINBlockStartDate = format.parse(pinBlockStart);
                mPINBlockEndDate = format.parse(pinBlockEnd);
                // The current time is formatted and parsed back, so it is truncated to whole
                // seconds, the same precision as the parsed window bounds.
                mCurrentTimeDate = format.parse(TimeStamp);
            }
            catch (ParseException e) {
                e.getMessage();
            }

            // Continues only when both bounds parse to times later than the current second;
            // otherwise the flow ends with DB038.
            if(mPINBlockStartDate.after(mCurrentTimeDate) && mPINBlockEndDate.after(mCurrentTimeDate) ) {
                String BlockTimeStamp = format.format(new Date());
                // Two renderings of the current time: BlockTimeStamp in the dashed pattern goes to
                // fetchConsentToken for the metadata, and the 14-digit yyyyMMddHHmmss form goes
                // inside the PIN block.
                String Timestamp_Sent_For_Encryption = pinFormat.format(new Date());
                Log.e("BlockTimeStamp : - ", BlockTimeStamp);
                Log.e("PIN_BlockTimeStamp : - ", Timestamp_Sent_For_Encryption);

                try {
                    // getMpinHash receives the plain PIN, the salt and the fixed argument 500, and
                    // its output becomes the third field of the block, after the request number
                    // and the 14-digit stamp.
                    String passwordValue = PinEncryption.getMpinHash(passwordValueplain, mpinSalt, 500);
                    final String pin = yppRequestNumber + "|" + Timestamp_Sent_For_Encryption + "|" + passwordValue;
                    String encryptedPin = ConstantMethods.encryptnewPinBlock(pin, pinEncryptionKey);
                    fetchConsentToken(encryptedPin, BlockTimeStamp);
                } catch (NoSuchAlgorithmException ex) {
                    finishWithStatus("error", "Unknown Error - " + ex.getMessage(), "DB011");
                } catch (InvalidKeySpecException ex) {
                    finishWithStatus("error", "Unknown Error - " + ex.getMessage(), "DB011");
                }
            }
            else
            {
                finishWithStatus("error", "Unable to complete ETB Customer Consent, please try again later", "DB038");
            }

        }
        else
        {
            // Session values are missing, so the loader is shown while a gethashkey request
            // carrying customerId, custIdKey, purpose and the partner reference is sent. The
            // request body matches requestHashKey; only the callback differs.
            if (getIntent().hasExtra("customloader") ){
                Bundle extras =getIntent().getExtras();
                loader.showProgress(context, "", false,extras.getInt("customloader"));
            }
            else {
                loader.showProgress(context, "", false, R.raw.clockwithborders_tpt);
            }
            JsonObject detailsObject = new JsonObject();
            /*[START] - Encryption */
            JsonObject bodyObj = new JsonObject();
            detailsObject.addProperty("customerId",customerId);detailsObject.addProperty("custIdKey",custIdKey);

            detailsObject.addProperty("purpose",purpose);detailsObject.addProperty("partnerReferenceNumber",getIntent().getStringExtra("PartnerReferenceNumber"));
            final String plaintext2 = detailsObject.toString();
            try {
                new ConstantMethods();
                byte[] aesKey = new byte[16];
                SecureRandom ranGen = SecureRandom.getInstance("SHA1PRNG");
                ranGen.nextBytes(aesKey);
                String encrypted = ConstantMethods.aesNewEncrypt(plaintext2, getIntent().getStringExtra("encryptionkey"), aesKey);
                if (!encrypted.equals("")) {
                    String encryptedIvString = "" ;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        encryptedIvString = java.util.Base64.getEncoder().encodeToString(aesKey);
                    }
                    else
                    {
                        encryptedIvString = Base64.encodeToString(aesKey, Base64.NO_WRAP);
                    }
                    bodyObj.addProperty("iv", encryptedIvString);
                    bodyObj.addProperty("key", getIntent().getStringExtra("key"));
                    bodyObj.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                    bodyObj.addProperty("body", encrypted);

                    ApiServices apiGetRequest = ApiClient.getClient(context).create(ApiServices.class);
                    Call prepareEncryCall = apiGetRequest.gethashkey(bodyObj);
                    // ConsentActivityServiceCallBack gets both the activity and the plain PIN, so
                    // the PIN is still available when the response is handled.
                    ApiClient.hitServer(context, prepareEncryCall, new ConsentActivityServiceCallBack(ETBCustomerConsentActivity.this,passwordValueplain));
                } else {
                    finishWithStatus("error","Unknown Error - " +"invalid encryption key passed","DB011");
                }
            } catch (Exception ex) {
                // Any exception while preparing the request ends with DB011 and hides the loader
                // shown above.
                finishWithStatus("error","Unknown Error - " +ex.getMessage(),"DB011");
                loader.hideProgress();
            }

        }

    }

    /**
     * Each byte becomes two uppercase hex digits, high nibble first; masking with 0xFF first maps
     * negative bytes into 0 to 255. Example: byte -85 becomes 171, giving indexes 10 and 11, so
     * AB. The output is always twice the input length.
     */
    public String bytesToHex(byte[] bytes) {
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0, v; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Builds simId from the active SIM subscriptions, then starts the key fetch. Without
     * READ_PHONE_STATE, below API 22, or when the lookup throws, the list stays empty and the flow
     * ends with DB008; a null list from SubscriptionManager also gives DB008.
     */
    public final void loadSubscriptionInfo(Context mContext) {
        try {
            List<SubscriptionInfo> subscription = new ArrayList<>();

            TelephonyManager telephonyService = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                Log.d("Permission","Allow Phone state permission");
            }
            else
            {
                try {
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {

                        subscription = SubscriptionManager.from(mContext).getActiveSubscriptionInfoList();

                        Log.d("Test","Current list = " + subscription);
                    }
                }
                catch (Exception e)
                {
                    e.getMessage();
                }
            }

            subscriptions   = subscription;
            if (subscriptions != null) {
                if (subscriptions.size() > 0) {
                    ConstantMethods methods = new ConstantMethods();
                    // Each subscription adds the value of getDeviceUniqueId followed by its
                    // subscription id, separated by commas; with device id D and subscriptions 1
                    // and 3 the result is D1,D3.
                    for (SubscriptionInfo info : subscriptions) {
                        if (simId.equals("")){

                            simId = methods.getDeviceUniqueId(mContext)+ String.valueOf(info.getSubscriptionId());

                        } else{
                            simId = simId + "," +
                                    methods.getDeviceUniqueId(mContext) + String.valueOf(info.getSubscriptionId());
                        }
                    }
                    // encryptionDetails must be a JSON object with non-empty decRefNumber and
                    // yppMetadata. Only decRefNumber is sent now; yppMetadata is decrypted later
                    // by parseEncryptedAccounts. Malformed JSON throws and reaches the outer catch
                    // as DB011.
                    JSONObject encryptionJSon    = new JSONObject(getIntent().getStringExtra("encryptionDetails"));
                    if (encryptionJSon.has("decRefNumber") && encryptionJSon.has("yppMetadata")) {
                        if (!encryptionJSon.getString("decRefNumber").equals("") && !encryptionJSon.getString("yppMetadata").equals("")) {
                            fetchSymmetricKey(encryptionJSon.getString("decRefNumber"));

                        } else {
                            finishWithStatus("error","Invalid Encryption json","DB033");
                        }
                    } else {
                        finishWithStatus("error","Invalid Encryption json","DB033");
                    }
                } else {
                    finishWithStatus("error","SIM not present","DB008");
                }
            } else {
                finishWithStatus("error","SIM not present","DB008");
            }
        } catch (Exception ex) {
            ex.getMessage();
            finishWithStatus("error","Unknown Error - " + ex.getMessage(),"DB011");
        }
    }
    /**
     * SHA-512 of the UTF-8 bytes gives 64 bytes, so the result is 128 lowercase hex characters;
     * bytesToHex is an instance method, hence the activity argument.
     */
    public static String sha512Hex(ETBCustomerConsentActivity activity, String value) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-512");
        byte[] hash = digest.digest(value.getBytes(StandardCharsets.UTF_8));
        return new String(activity.bytesToHex(hash)).toLowerCase();
    }
    /**
     * Decrypts yppMetadata, which must hold customerName and an account array of typed groups of
     * accountKey and accountNumber pairs. It fills accounts and accountDetails behind a Select
     * placeholder and drops keys listed in the accountKeyList extra. If only the placeholder
     * remains, the flow ends with DB999; otherwise the spinner gets a BankListAdapter. Any parse
     * error ends with DB033.
     */
    public static void parseEncryptedAccounts(ETBCustomerConsentActivity activity)
    {
        try
        {
            /**[Start] Code for encrypted string */
            String decryptedString = ConstantMethods.decryptGcmMetadata(new JSONObject(activity.getIntent().getStringExtra("encryptionDetails")).getString("yppMetadata"), Base64.decode(activity.aesKey, 2), Base64.decode(activity.aesIv, 2));
            String testdecryptedString = "{\"customerName\":\"<ReceivedfromgetCustomerInfoAP>\",\"account\":[{\"accountType\":\"SA\",\"accountDetails\":[{\"accountNumber\":\"123445\",\"accountKey\":\"12345\"}]},{\"accountType\":\"CA\",\"accountDetails\":[{\"accountNumber\":\"12456\",\"accountKey\":\"3456\"}]}]}";

            // Strips one leading and one trailing quote, then every backslash, so a quoted escaped
            // text like "{\"a\":1}" becomes {"a":1}.
            String newdecryptedString = decryptedString.replaceAll("^\"|\"$", "");
            newdecryptedString = newdecryptedString.replaceAll("\\\\", "");
            /*[END] Code for encrypted string */

            Log.e("testdecryptedString: ", testdecryptedString);

            JSONObject encryptionJSon    = new JSONObject(newdecryptedString);
            if (encryptionJSon.has("customerName") && encryptionJSon.has("account")) {
                JSONArray jsonDetailsArray  = new JSONArray(encryptionJSon.getString("account"));
                // The placeholder with key Select takes index 0, so spinner positions line up with
                // accountDetails and position 0 means no account chosen.
                ETBBankListModule.AccountDetail defaultmodule    = new ETBBankListModule.AccountDetail();
                defaultmodule.setAccountKey("Select");defaultmodule.setAccountNumber("Select Bank Account");
                activity.accountDetails.add(defaultmodule);

                for (int i = 0; i < jsonDetailsArray.length(); i++) {
                    ArrayList<ETBBankListModule.AccountDetail> detailsModuleArrayList   = new ArrayList<>();
                    ETBBankListModule.Account obj  = new ETBBankListModule.Account();
                    JSONObject detailsObject    = new JSONObject(String.valueOf(jsonDetailsArray.get(i)));
                    // Each group needs a non-empty accountType and accountDetails, and each detail
                    // needs a non-empty accountKey and accountNumber; valid details go both into
                    // the flat list and into their group's Account.
                    if (detailsObject.has("accountType") && detailsObject.has("accountDetails")) {
                        if (!detailsObject.getString("accountType").equals("") && !detailsObject.getString("accountDetails").equals("")) {
                            obj.setAccountType(detailsObject.getString("accountType"));
                            JSONArray accountDetailsArray   = new JSONArray(detailsObject.getString("accountDetails"));
                            for (int inneri = 0; inneri< accountDetailsArray.length(); inneri++) {
                                ETBBankListModule.AccountDetail detailsmodule    = new ETBBankListModule.AccountDetail();
                                JSONObject accountDetailsObject    = new JSONObject(String.valueOf(accountDetailsArray.get(inneri)));
                                if (accountDetailsObject.has("accountKey") && accountDetailsObject.has("accountNumber")) {
                                    if (!accountDetailsObject.getString("accountKey").equals("") && !accountDetailsObject.getString("accountNumber").equals("")) {
                                        detailsmodule.setAccountKey(accountDetailsObject.getString("accountKey"));
                                        detailsmodule.setAccountNumber(accountDetailsObject.getString("accountNumber"));
                                        detailsModuleArrayList.add(detailsmodule);
                                    }
                                    else
                                    {
                                        activity.finishWithStatus("error","Invalid Encryption json","DB033");
                                    }
                                }
                                else
                                {
                                    activity.finishWithStatus("error","Invalid Encryption json","DB033");
                                }
                            }
                            activity.accountDetails.addAll(detailsModuleArrayList);
                            obj.setAccountDetails(detailsModuleArrayList);activity.accounts.add(obj);
                        }
                        else
                        {
                            activity.finishWithStatus("error","Invalid Encryption json","DB033");
                        }
                    }
                    else
                    {
                        activity.finishWithStatus("error","Invalid Encryption json","DB033");
                    }
                }
                // accountKeyList is a JSON array of account keys to hide. Entries are compared
                // with equals against each key string, so only string elements can match. A
                // malformed list is rethrown and caught below as DB033.
                if (activity.getIntent().hasExtra("accountKeyList") ) {
                    String choosenAccountkeylist = activity.getIntent().getStringExtra("accountKeyList");
                    try {
                        JSONArray choosenaccountArray = new JSONArray(choosenAccountkeylist);
                        if (choosenaccountArray.length() > 0) {
                            for (int i = 0; i < choosenaccountArray.length(); i++) {
                                for (int j = 0; j < activity.accountDetails.size(); j++) {
                                    if (choosenaccountArray.get(i).equals(activity.accountDetails.get(j).getAccountKey()))
                                    {
                                        activity.accountDetails.remove(j);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
                // A size of 1 means only the placeholder is left, e.g. when every parsed account
                // key appears in accountKeyList.
                if (activity.accountDetails.size() == 1)
                {
                    activity.finishWithStatus("error", "No new accounts to register", "DB999");

                }
                else {
                    BankListAdapter adapter = new BankListAdapter(activity.context, activity.accountDetails);
                    activity.bankSpinner.setAdapter(adapter);
                    Log.e("json", activity.accounts.toString());
                }
            } else {
                activity.finishWithStatus("error","Invalid Encryption json","DB033");
            }

        }
        catch (JSONException e) {
            activity.finishWithStatus("error","Invalid Encryption json","DB033");
        }
        catch (Exception ex) {
            activity.finishWithStatus("error","Invalid Encryption json","DB033");
        }
    }
    /**
     * Sends a gethashkey request with customerId, custIdKey, purpose and the partner reference,
     * encrypted like the other requests, and hands the response to ConsentDetailsCallBack. Unlike
     * the other request builders, it does not show the loader.
     */
    public static void requestHashKey(ETBCustomerConsentActivity activity)
    {
        JsonObject detailsObject = new JsonObject();
        /*[START] - Encryption */
        JsonObject bodyObj = new JsonObject();
        detailsObject.addProperty("customerId",activity.customerId);
        detailsObject.addProperty("custIdKey",activity.custIdKey);
        detailsObject.addProperty("purpose",activity.purpose);
        detailsObject.addProperty("partnerReferenceNumber",activity.getIntent().getStringExtra("PartnerReferenceNumber"));
        try {
            new ConstantMethods();
            byte[] aesKey = new byte[16];
            SecureRandom ranGen = SecureRandom.getInstance("SHA1PRNG");
            ranGen.nextBytes(aesKey);
            String encrypted = ConstantMethods.aesNewEncrypt(detailsObject.toString(), activity.getIntent().getStringExtra("encryptionkey"), aesKey);
            if (!encrypted.equals("")) {
                String encryptedIvString = "" ;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    encryptedIvString = java.util.Base64.getEncoder().encodeToString(aesKey);
                }
                else
                {
                    encryptedIvString = Base64.encodeToString(aesKey, Base64.NO_WRAP);
                }
                bodyObj.addProperty("iv", encryptedIvString);
                bodyObj.addProperty("key", activity.getIntent().getStringExtra("key"));
                bodyObj.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                bodyObj.addProperty("body", encrypted);

                ApiServices apiGetRequest = ApiClient.getClient(activity.context).create(ApiServices.class);
                Call hashKeyCall = apiGetRequest.gethashkey(bodyObj);
                ApiClient.hitServer(activity.context, hashKeyCall, new ConsentDetailsCallBack(activity));
            } else {
                activity.finishWithStatus("error","Unknown Error - " +"invalid encryption key passed","DB011");
            }
        } catch (Exception ex) {
            // failures while preparing this request are ignored
        }
    }
    /**
     * First network step after validation. With a productType extra, the value must be CA, CC or
     * SA, else the flow ends with P006. The request then also carries productType and consentType
     * TPT_APP_ACCESS_ETB and goes to getetbandsymmetrickeyNew with AadhaarConsentCallback. Without
     * the extra, a shorter body goes to getetbandsymmetrickey with ConsentListCallBack.
     */
    public final void fetchSymmetricKey(String decRefNum)
    {
        if (getIntent().hasExtra("productType") ){
            // An empty value fails before the allowed codes are compared, and the comparison is
            // case-sensitive, so sa is rejected.
            if (getIntent().getStringExtra("productType").isEmpty() || (!getIntent().getStringExtra("productType").equals("CA") && !getIntent().getStringExtra("productType").equals("CC") && !getIntent().getStringExtra("productType").equals("SA"))) {
                finishWithStatus("error","Please Provide Correct Product Type","P006");
            }
            else {
                /*_______________________________fetch consent token____________________________________*/
                consentType = "TPT_APP_ACCESS_ETB";
                if (getIntent().hasExtra("customloader") ){
                    Bundle extras =getIntent().getExtras();
                    loader.showProgress(context, "", false,extras.getInt("customloader"));
                }
                else {
                    loader.showProgress(context, "", false, R.raw.clockwithborders_tpt);
                }
                JsonObject detailsObject = new JsonObject();
                /*[START] - Encryption * JsonObject*/
                JsonObject bodyObj = new JsonObject();
                detailsObject.addProperty("customerId",getIntent().getStringExtra("customerId"));
                detailsObject.addProperty("partnerReferenceNumber",getIntent().getStringExtra("PartnerReferenceNumber"));
                detailsObject.addProperty("mobileNumber",getIntent().getStringExtra("mobileNumber"));
                detailsObject.addProperty("purpose",purpose);
                // decRefNum comes from encryptionDetails and is sent as decryptRefNumber alongside
                // the caller's identifiers.
                detailsObject.addProperty("decryptRefNumber",decRefNum);
                detailsObject.addProperty("productType",getIntent().getStringExtra("productType"));
                detailsObject.addProperty("consentType",consentType);
                final String plaintext = detailsObject.toString();
                try {
                    new ConstantMethods();
                    byte[] aesKey = new byte[16];
                    SecureRandom ranGen = SecureRandom.getInstance("SHA1PRNG");
                    ranGen.nextBytes(aesKey);
                    String encrypted = ConstantMethods.aesNewEncrypt(plaintext, getIntent().getStringExtra("encryptionkey"), aesKey);
                    if (!encrypted.equals("")) {
                        String encryptedIvString = "" ;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            encryptedIvString = java.util.Base64.getEncoder().encodeToString(aesKey);
                        }
                        else
                        {
                            encryptedIvString = Base64.encodeToString(aesKey, Base64.NO_WRAP);
                        }
                        bodyObj.addProperty("iv", encryptedIvString);
                        bodyObj.addProperty("key", getIntent().getStringExtra("key"));
                        bodyObj.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                        bodyObj.addProperty("body", encrypted);

                        ApiServices apiGetRequest = ApiClient.getClient(context).create(ApiServices.class);
                        Call resultTokenCall   = apiGetRequest.getetbandsymmetrickeyNew(bodyObj);
                        ApiClient.hitServer(context, resultTokenCall, new AadhaarConsentCallback(ETBCustomerConsentActivity.this));
                    } else {
                        finishWithStatus("error","Unknown Error - " +"invalid encryption key passed","DB011");
                    }
                } catch (Exception ex) {
                    finishWithStatus("error","Unknown Error - " +ex.getMessage(),"DB011");
                    loader.hideProgress();
                }
            }
        }
        else {
            // Without productType, the body leaves out productType and consentType and the
            // response goes to ConsentListCallBack.
            if (getIntent().hasExtra("customloader") ){
                Bundle extras =getIntent().getExtras();
                loader.showProgress(context, "", false,extras.getInt("customloader"));
            }
            else {
                loader.showProgress(context, "", false, R.raw.clockwithborders_tpt);
            }
            JsonObject detailsObject = new JsonObject();
             /*[START] - Encryption * JsonObject*/
            JsonObject bodyObj = new JsonObject();
            detailsObject.addProperty("customerId",getIntent().getStringExtra("customerId"));
            detailsObject.addProperty("partnerReferenceNumber",getIntent().getStringExtra("PartnerReferenceNumber"));
            detailsObject.addProperty("mobileNumber",getIntent().getStringExtra("mobileNumber"));
            detailsObject.addProperty("purpose",purpose);
            detailsObject.addProperty("decryptRefNumber",decRefNum);
            final String plaintext = detailsObject.toString();
            try {
                new ConstantMethods();
                byte[] aesKey = new byte[16];
                SecureRandom ranGen = SecureRandom.getInstance("SHA1PRNG");
                ranGen.nextBytes(aesKey);
                String encrypted = ConstantMethods.aesNewEncrypt(plaintext, getIntent().getStringExtra("encryptionkey"), aesKey);
                if (!encrypted.equals("")) {
                    String encryptedIvString = "" ;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        encryptedIvString = java.util.Base64.getEncoder().encodeToString(aesKey);
                    }
                    else
                    {
                        encryptedIvString = Base64.encodeToString(aesKey, Base64.NO_WRAP);
                    }
                    bodyObj.addProperty("iv", encryptedIvString);
                    bodyObj.addProperty("key", getIntent().getStringExtra("key"));
                    bodyObj.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                    bodyObj.addProperty("body", encrypted);

                    ApiServices apiGetRequest = ApiClient.getClient(context).create(ApiServices.class);
                    Call resultTokenCall   = apiGetRequest.getetbandsymmetrickey(bodyObj);
                    ApiClient.hitServer(context, resultTokenCall, new ConsentListCallBack(ETBCustomerConsentActivity.this));
                } else {
                    finishWithStatus("error","Unknown Error - " +"invalid encryption key passed","DB011");
                }
            } catch (Exception ex) {
                finishWithStatus("error","Unknown Error - " +ex.getMessage(),"DB011");
                loader.hideProgress();
            }
        }
    }

    /**
     * The cancelled DB026 result is set first, so the finish triggered by super delivers it to the
     * caller.
     */
    @Override
    public void onBackPressed() {
        finishWithStatus("error","Customer consent not captured","DB026");
        super.onBackPressed();
    }

    /**
     * Runs validateIntentExtras only once the phone-state permission is granted, and a denial ends
     * with DB017; other request codes, and the empty result array of an interrupted request, are
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("DialogPermission", "Ho! Ho! Ho!");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                finishWithStatus("error","READ_PHONE_STATE access denied","DB017");
            }
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                validateIntentExtras();
            }
        }
    }

}
