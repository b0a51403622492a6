/*
 * Runs a consent screen for an existing bank customer. It checks the caller's intent extras and
 * the device, requests key material from a server, lets the user pick one account and enter a
 * six-digit PIN, and returns an encrypted consent result to the calling activity. Control runs
 * from onCreate through the READ_PHONE_STATE check to validateIntentAndStart, loadSimInfo and
 * requestSymmetricKey, which hands the response to a callback object built with this activity. The
 * public static setters and getters let such objects store and read keys, salts, expiries and the
 * consent list on it. PIN submission then goes through verifyAndSubmitPin and
 * submitMpinForConsent, and failures reported here end through returnError.
 */
package com.melvebex;

import android.Manifest;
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

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ui.consent.SilentFocusListener;
import com.ui.consent.ConsentFieldKeyListener;
import com.ui.consent.ConsentSecondFieldKeyListener;
import com.ui.consent.ConsentThirdFieldKeyListener;
import com.ui.consent.ConsentFourthFieldKeyListener;
import com.ui.consent.ConsentFifthFieldKeyListener;
import com.ui.consent.NullTouchListener;
import com.quavero.ETBConsentCallback;
import com.quavero.ETBConsentResultCallback;
import com.quavero.SubscriptionUtils;
import com.melvebex.Adapter.BankListAdapter;
import com.melvebex.Fragment.BottomSheetETBMPIN;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.Modules.ETBBankListModule;
import com.melvebex.Modules.GetTokenModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.EtbMPINTextWatcher;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the checkbox, PIN bottom-sheet and keypad listener for its own screen. getCallBack and
 * getDonekeyboardCallBack re-check PIN length, account and checkbox state before acting, while
 * getAuthenticationMpin submits whatever PIN it receives.
 */
public class ETBCustomerConsentActivity extends AppCompatActivity implements CheckBoxCallback, AuthenticationMpinCallBack, KeyBoardListner {

    public Button proceedButton;
    public LinearLayout no, spinnerLayout;
    /**
     * Alias of this, used inside anonymous listener classes, where a bare this would mean the
     * listener.
     */
    public ETBCustomerConsentActivity self = this;
    public static int defaultCode;
    /**
     * Recomputed only in getCallBack from the consent list. In mpinOnly mode it gates the proceed
     * click, the keypad Done action and the button tint.
     */
    public boolean allCheckboxesTicked = false;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * carrying any other code are ignored there.
     */
    public int CHECK_PERMISSION = 1;
    /**
     * Request state shared across the whole flow. accountKey and accountNumber stay empty until a
     * real spinner entry is chosen, and an empty accountKey blocks every submit path except
     * getAuthenticationMpin. simIds is built as a comma-separated list in loadSimInfo. The key,
     * salt and expiry strings start empty and are filled through the static setters; while any of
     * six of them is empty, verifyAndSubmitPin requests them again instead of submitting.
     */
    public String packageName, deviceOs, deviceId,
            purpose = "ETB_CONSENT", accountNumber = "", accountKey = "",
            language = "ENG", simIds = "", yppRequestNumber = "", mpinSalt = "", encryptionKey = "", tokenExpiry = "",
            pinEncryptionKey = "", sessionExpiry = "", aesKeyBase64 = "", aesIvBase64 = "", customerId = "", custIdKey = "", consentType = "";
    /**
     * Filled by loadSimInfo; a null or empty list there ends the flow with DB008.
     */
    public List<SubscriptionInfo> subscriptions;
    public Spinner bank_spinner;
    /**
     * accounts groups account details by account type. accountDetails is the flat
     * list behind the spinner, so a spinner position indexes it directly.
     */
    public ArrayList<ETBBankListModule.Account> accounts = new ArrayList<>();
    public ArrayList<ETBBankListModule.AccountDetail> accountDetails = new ArrayList<>();

    /**
     * One digit per box. Every reader concatenates them in order 1 to 6, so the PIN counts as
     * complete only when the joined text has length 6.
     */
    public EditText pinBox1, pinBox2, pinBox3, pinBox4, pinBox5, pinBox6;
    /**
     * Shared loader instance. It is shown before each network request in this class and hidden by
     * some exception paths and by the token response handler.
     */
    public SDKCustomLoader loader = SDKCustomLoader.getInstance();

    public ImageView show;
    /**
     * Set to true only by enableMpinOnly and never cleared in this class. When true, proceeding
     * also needs every required consent checkbox ticked, and the proceed click opens
     * BottomSheetETBMPIN instead of reading the six boxes.
     */
    public boolean mpinOnly = false;
    /**
     * Text size of the PIN boxes while masked; plainTextSize is their size while revealed. Both
     * are applied by PinRevealTimer.
     */
    public int passwordTextSize = 45;
    public int plainTextSize = 14;
    /**
     * Consent entries, set through setConsentList. getCallBack indexes this list without a null
     * check, so it must be set before any checkbox callback arrives.
     */
    public ArrayList<CustomerConsentList> arrayList;
    public RecyclerView consentRecyclerView;


    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window, PIN boxes included, out of screenshots and screen
        // recordings and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_etbcustomer_consent);
        pinBox1 = findViewById(R.id.edit_box1);
        pinBox2 = findViewById(R.id.edit_box2);
        pinBox3 = findViewById(R.id.edit_box3);
        pinBox4 = findViewById(R.id.edit_box4);
        pinBox5 = findViewById(R.id.edit_box5);
        pinBox6 = findViewById(R.id.edit_box6);
        bank_spinner = findViewById(R.id.spinnerBankAccount);
        consentRecyclerView = findViewById(R.id.rcyEtbConsentText);
        RelativeLayout back = findViewById(R.id.rltbgmain);
        proceedButton = findViewById(R.id.btnProcced);
        spinnerLayout = findViewById(R.id.lnrspinner);
        no = findViewById(R.id.lnrNo);
        show = findViewById(R.id.lnrshowmpin);

        // Boxes 2 to 6 start disabled, so entry begins at box 1.
        pinBox2.setEnabled(false);
        pinBox3.setEnabled(false);
        pinBox4.setEnabled(false);
        pinBox5.setEnabled(false);
        pinBox6.setEnabled(false);
        // All six boxes hide their cursor; input comes from the in-screen KeyboardView set up
        // below.
        pinBox1.setCursorVisible(false);
        pinBox2.setCursorVisible(false);
        pinBox3.setCursorVisible(false);
        pinBox4.setCursorVisible(false);
        pinBox5.setCursorVisible(false);
        pinBox6.setCursorVisible(false);
        pinBox1.setText("");


        // The optional backgroundImage extra is an int resource id, applied only if
        // ConstantMethods.isResource accepts it. Below API 16 the older setBackgroundDrawable call
        // is used because setBackground does not exist there.
        if (getIntent().hasExtra("backgroundImage")) {
            Bundle b = getIntent().getExtras();
            if (ConstantMethods.isResource(getApplicationContext(), b.getInt("backgroundImage"))) {
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    back.setBackgroundDrawable(ContextCompat.getDrawable(self, b.getInt("backgroundImage")));
                } else {
                    back.setBackground(ContextCompat.getDrawable(self, b.getInt("backgroundImage")));
                }
            }
        }

        show.setOnClickListener(new PinRevealClickListener(this));

        // Declining consent cancels with DB026, the same result as pressing back.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnError("error", "Customer consent not captured", "DB026");
            }
        });
        EditText[] editTexts = {pinBox1, pinBox2, pinBox3, pinBox4, pinBox5, pinBox6};

        // The in-screen KeyboardView writes through pinBox1's InputConnection. It is given all six
        // boxes with the string "Authentication" and registers this activity as its
        // KeyBoardListner.
        KeyboardView keyboardView = findViewById(R.id.keyboard);
        InputConnection inputConnection = pinBox1.onCreateInputConnection(new EditorInfo());
        keyboardView.setInputConnection(inputConnection);
        keyboardView.setInItListner(this);
        keyboardView.setEditTextArray(editTexts, "Authentication");
        // Each box gets its own EtbMPINTextWatcher, which also holds the full box array, the
        // proceed button and this activity.
        for (EditText box : editTexts) {
            box.addTextChangedListener(new EtbMPINTextWatcher(box, editTexts, proceedButton, self, this));
        }


        // The system soft keyboard is suppressed for box 1, and custom touch and focus listeners
        // replace the defaults on it.
        pinBox1.setShowSoftInputOnFocus(false);
        pinBox1.setOnTouchListener(new NullTouchListener());
        pinBox1.setOnFocusChangeListener(new SilentFocusListener());
        // Boxes 2 to 6 each get a distinct key listener class built with this activity.
        pinBox2.setOnKeyListener(new ConsentFieldKeyListener(this));
        pinBox3.setOnKeyListener(new ConsentSecondFieldKeyListener(this));
        pinBox4.setOnKeyListener(new ConsentThirdFieldKeyListener(this));
        pinBox5.setOnKeyListener(new ConsentFourthFieldKeyListener(this));
        pinBox6.setOnKeyListener(new ConsentFifthFieldKeyListener(this));

        // The whole spinner row is tappable and forwards the click so the spinner's drop-down
        // opens.
        spinnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bank_spinner.performClick();

            }
        });

        // Chooses the language code. ConstantMethods.firstTwo is applied to the string form of the
        // first configured locale (getLocales on API 24+, the older locale field before that).
        // Only a result equal to "HI", ignoring case, gives HIN; any other result, for example for
        // an English locale, gives ENG.
        String b;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            b = ConstantMethods.firstTwo(String.valueOf(getResources().getConfiguration().getLocales().get(0)));
        } else {
            b = ConstantMethods.firstTwo(String.valueOf(getResources().getConfiguration().locale));
        }
        if (b.equalsIgnoreCase("HI")) {
            language = "HIN";
        } else {
            language = "ENG";
        }

        // Without READ_PHONE_STATE the flow pauses for the permission dialog and resumes in
        // onRequestPermissionsResult; with it, validation starts at once. The spinner and proceed
        // listeners below are registered in both cases.
        if (ContextCompat.checkSelfPermission(self, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};
            ActivityCompat.requestPermissions(this, PERMISSIONS, CHECK_PERMISSION);
        } else {
            validateIntentAndStart();
        }

        // Position 0 is the "Select" prompt, so choosing it clears the chosen account. Any other
        // position indexes accountDetails.
        bank_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    accountKey = accountDetails.get(i).getAccountKey();
                    accountNumber = accountDetails.get(i).getAccountNumber();
                } else {
                    accountKey = "";
                    accountNumber = "";
                }

                // After each selection the proceed tint is recalculated. It is active only with a
                // six-character PIN and a non-empty accountKey, plus allCheckboxesTicked in
                // mpinOnly mode. The tint is only a visual cue; the click and Done handlers test
                // their own conditions.
                String combinedText = new StringBuilder()
                        .append(pinBox1.getText())
                        .append(pinBox2.getText())
                        .append(pinBox3.getText())
                        .append(pinBox4.getText())
                        .append(pinBox5.getText())
                        .append(pinBox6.getText()).toString();
                if (mpinOnly) {
                    if (allCheckboxesTicked && combinedText.length() == 6 && !accountKey.equals("")) {
                        proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                    } else {
                        proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
                    }
                } else {
                    if (combinedText.length() == 6 && !accountKey.equals("")) {
                        proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                    } else {
                        proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // In mpinOnly mode the click needs ticked checkboxes and an account, ignores the six
        // boxes, and opens BottomSheetETBMPIN with this activity as its
        // AuthenticationMpinCallBack. Otherwise it needs a six-character PIN from the boxes and an
        // account, then submits that PIN directly. A click that fails its check does nothing.
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String combinedText = new StringBuilder()
                        .append(pinBox1.getText())
                        .append(pinBox2.getText())
                        .append(pinBox3.getText())
                        .append(pinBox4.getText())
                        .append(pinBox5.getText())
                        .append(pinBox6.getText()).toString();

                if (mpinOnly) {
                    if (allCheckboxesTicked && !accountKey.equals("")) {
                        BottomSheetETBMPIN bottomSheetETBMPIN = new BottomSheetETBMPIN(self, ETBCustomerConsentActivity.this);
                        bottomSheetETBMPIN.show(((AppCompatActivity) self).getSupportFragmentManager(), "addBottomDialogFragment");
                    }
                } else {
                    if (combinedText.length() == 6 && !accountKey.equals("")) {
                        verifyAndSubmitPin(combinedText);
                    }
                }


            }
        });
    }

    /**
     * Checks the caller's extras in a fixed order and stops at the first failure with that
     * failure's code. key must be non-null, not blank and exactly 10 characters.
     * PartnerReferenceNumber must be present, non-empty and accepted by isPRNAlphaNumeric.
     * mobileNumber must be present, non-empty and 8 to 10 characters. encryptionkey and customerId
     * must be non-empty, the device must not be flagged by checkRootMethod3, device id and package
     * name must be non-empty, and encryptionDetails must be present and non-empty. For example, a
     * 12-character mobileNumber ends with DB005. On success control passes to loadSimInfo.
     */
    public final void validateIntentAndStart() {
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            if (getIntent().getStringExtra("key") != null) {
                if (!getIntent().getStringExtra("key").trim().equals("")) {
                    // The blank check trims but the length check does not; a key of ten spaces
                    // fails earlier with P006.
                    if (getIntent().getStringExtra("key").length() == 10) {
                        if (getIntent().getStringExtra("PartnerReferenceNumber") != null) {
                            if (!getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                                if (ConstantMethods.isPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                                    if (getIntent().getStringExtra("mobileNumber") != null) {
                                        if (!getIntent().getStringExtra("mobileNumber").equals("")) {
                                            if (getIntent().getStringExtra("mobileNumber").length() >= 8 && getIntent().getStringExtra("mobileNumber").length() <= 10) {
                                                if (getIntent().getStringExtra("encryptionkey") != null) {
                                                    if (!getIntent().getStringExtra("encryptionkey").equals("")) {
                                                        if (getIntent().getStringExtra("customerId") != null) {
                                                            if (!getIntent().getStringExtra("customerId").equals("")) {
                                                                // A device flagged by checkRootMethod3 is rejected
                                                                // with DB010 before any device data is read.
                                                                boolean check = ConstantMethods.checkRootMethod3(self);
                                                                if (check) {
                                                                    returnError("error", "Device not supported", "DB010");
                                                                } else {
                                                                    // deviceId comes from getDeviceUniqueId and also
                                                                    // prefixes each SIM id in loadSimInfo. deviceOs is
                                                                    // "Android " plus the release string. Both are sent
                                                                    // later by submitMpinForConsent.
                                                                    deviceId = constantMethods.getDeviceUniqueId(ETBCustomerConsentActivity.this);
                                                                    deviceOs = "Android " + Build.VERSION.RELEASE;
                                                                    packageName = getApplicationContext().getPackageName();
                                                                    constantMethods.getDeviceName();
                                                                    if (!deviceId.equals("")) {
                                                                        if (!packageName.equals("")) {
                                                                            // A missing encryptionDetails extra gives P006,
                                                                            // while one that is present but null or empty gives
                                                                            // DB033.
                                                                            if (getIntent().hasExtra("encryptionDetails")) {
                                                                                if (getIntent().getStringExtra("encryptionDetails") != null) {
                                                                                    if (!getIntent().getStringExtra("encryptionDetails").equals("")) {
                                                                                        loadSimInfo(self);
                                                                                    } else {
                                                                                        returnError("error", "Invalid Encryption Details", "DB033");
                                                                                    }
                                                                                } else {
                                                                                    returnError("error", "Invalid Encryption Details", "DB033");
                                                                                }
                                                                            } else {
                                                                                returnError("error", "Please Provide Encryption Details", "P006");
                                                                            }
                                                                        } else {
                                                                            returnError("error", "Unknown Error", "DB011");
                                                                        }
                                                                    } else {
                                                                        returnError("error", "Unknown Error", "DB011");
                                                                    }
                                                                }
                                                            } else {
                                                                returnError("error", "Please Provide Customer Id", "P006");
                                                            }
                                                        } else {
                                                            returnError("error", "Please Pass Customer Id", "P006");
                                                        }
                                                    } else {
                                                        returnError("error", "Please Provide encryption key", "P006");
                                                    }
                                                } else {
                                                    returnError("error", "Please Provide encryption key", "P006");
                                                }
                                            } else {
                                                returnError("error", "Please Provide correct mobile number", "DB005");
                                            }
                                        } else {
                                            returnError("error", "Please Provide mobile number", "P006");
                                        }
                                    } else {
                                        returnError("error", "Please pass mobile number", "P006");
                                    }
                                } else {
                                    returnError("error", "Invalid Partner Reference Number", "DB021");
                                }
                            } else {
                                returnError("error", "Please Provide partner reference number", "P006");
                            }
                        } else {
                            returnError("error", "Please Provide partner reference number", "P006");
                        }
                    } else {
                        returnError("error", "Invalid Partner Key", "P001");
                    }
                } else {
                    returnError("error", "Please Provide partner key", "P006");
                }
            } else {
                returnError("error", "Please Provide partner key", "P006");
            }
        } catch (Exception e) {
            returnError("error", new StringBuilder().append("Unknown Error - ").append(e.getMessage()).toString(), "");
        }
    }


    //ApiSetup
    public final void requestSymmetricKey(String deref) {
        if (getIntent().hasExtra("productType")) {
            if (getIntent().getStringExtra("productType").isEmpty() || !getIntent().getStringExtra("productType").equals("CA") && !getIntent().getStringExtra("productType").equals("CC") && !getIntent().getStringExtra("productType").equals("SA")) {
                returnError("error", "Please Provide Correct Product Type", "P006");
            } else {
                consentType = "TPT_APP_ACCESS_ETB";
                if (getIntent().hasExtra("customloader")) {
                    Bundle b = getIntent().getExtras();
                    // The customloader extra, when present, is the raw resource handed to the
                    // loader; otherwise the default animation is used. The same choice is repeated
                    // before every request in this class.
                    loader.showProgress(self, "", false, b.getInt("customloader"));
                } else {
                    loader.showProgress(self, "", false, R.raw.clockwithborders_tpt);
                }
                // object is the plain inner payload; object1 is the envelope that carries it
                // encrypted, together with the IV, the partner key and the service name.
                JsonObject object = new JsonObject();
                JsonObject object1 = new JsonObject();
                object.addProperty("customerId", getIntent().getStringExtra("customerId"));
                object.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
                object.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
                object.addProperty("purpose", purpose);
                object.addProperty("decryptRefNumber", deref);
                object.addProperty("productType", getIntent().getStringExtra("productType"));
                object.addProperty("consentType", consentType);


                try {
                    ConstantMethods constantMethods = new ConstantMethods();
                    // A fresh random 16-byte IV is drawn for every request and sent Base64-encoded
                    // in "iv" beside the ciphertext. The payload is encrypted with the caller's
                    // encryptionkey, and an empty string from aesNewEncrypt is treated as a bad
                    // key, ending with DB011.
                    byte[] ivsend = new byte[16];
                    SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
                    random.nextBytes(ivsend);
                    String aesKey = getIntent().getStringExtra("encryptionkey");

                    String encryptedString = ConstantMethods.aesNewEncrypt(object.toString(), aesKey, ivsend);
                    if (encryptedString.equals("")) {
                        returnError("error", "Unknown Error - invalid encryption key passed", "DB011");
                    } else {
                        String ivsendString;

                        // Both encoders produce standard Base64 with padding and without line
                        // breaks, so "iv" is identical on either side of API 26. For 16 bytes it
                        // is 24 characters long, ending in "==".
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ivsendString = java.util.Base64.getEncoder().encodeToString(ivsend);
                        } else {
                            ivsendString = Base64.encodeToString(ivsend, Base64.NO_WRAP);
                        }
                        object1.addProperty("iv", ivsendString);
                        object1.addProperty("key", getIntent().getStringExtra("key"));
                        object1.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                        object1.addProperty("body", encryptedString);
                        // hitServer performs the call, and the callback object it receives carries
                        // out the next step of the flow.
                        ApiServices api = ApiClient.getClient(self).create(ApiServices.class);
                        Call call = api.getetbandsymmetrickeyNew(object1);
                        ApiClient.hitServer(self, call, new AadhaarConsentCallbackV2(this));
                    }

                } catch (Exception e) {
                    // returnError runs before hideProgress. finish only schedules the close, so
                    // the loader is still hidden afterwards.
                    returnError("error", "Unknown Error - " + e.getMessage(), "DB011");
                    loader.hideProgress();
                }
            }
        } else {
            if (getIntent().hasExtra("customloader")) {
                Bundle b = getIntent().getExtras();
                loader.showProgress(self, "", false, b.getInt("customloader"));
            } else {
                loader.showProgress(self, "", false, R.raw.clockwithborders_tpt);
            }
            JsonObject object = new JsonObject();
            JsonObject object1 = new JsonObject();
            object.addProperty("customerId", getIntent().getStringExtra("customerId"));
            object.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
            object.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
            object.addProperty("purpose", purpose);
            object.addProperty("decryptRefNumber", deref);


            try {
                ConstantMethods constantMethods = new ConstantMethods();
                byte[] ivsend = new byte[16];
                SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
                random.nextBytes(ivsend);
                String aesKey = getIntent().getStringExtra("encryptionkey");

                String encryptedString = ConstantMethods.aesNewEncrypt(object.toString(), aesKey, ivsend);
                if (encryptedString.equals("")) {
                    returnError("error", "Unknown Error - invalid encryption key passed", "DB011");
                } else {
                    String ivsendString;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ivsendString = java.util.Base64.getEncoder().encodeToString(ivsend);
                    } else {
                        ivsendString = Base64.encodeToString(ivsend, Base64.NO_WRAP);
                    }
                    object1.addProperty("iv", ivsendString);
                    object1.addProperty("key", getIntent().getStringExtra("key"));
                    object1.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                    object1.addProperty("body", encryptedString);
                    ApiServices api = ApiClient.getClient(self).create(ApiServices.class);
                    Call call = api.getetbandsymmetrickey(object1);
                    ApiClient.hitServer(self, call, new AadhaarConsentCallback(this));
                }

            } catch (Exception e) {
                returnError("error", "Unknown Error - " + e.getMessage(), "DB011");
                loader.hideProgress();
            }
        }
    }

    /**
     * Ends the screen with RESULT_CANCELED and a result Intent carrying status_code and error_msg.
     * finish does not stop the caller, so code after a returnError call still runs unless the
     * caller returns.
     */
    public final void returnError(String status, String errorMessage, String errorCode) {
        Intent output = new Intent();
        output.putExtra("status_code", errorCode);
        output.putExtra("error_msg", errorMessage);
        setResult(RESULT_CANCELED, output);
        finish();
    }


    /**
     * Static pass-through accessors and mutators. Each one reads or writes a single field of the
     * given activity and does nothing else, so the field rules described above apply to every
     * caller.
     */
    public static EditText getPinBox1(ETBCustomerConsentActivity activity) {
        return activity.pinBox1;
    }

    public static EditText getPinBox2(ETBCustomerConsentActivity activity) {
        return activity.pinBox2;
    }

    public static EditText getPinBox3(ETBCustomerConsentActivity activity) {
        return activity.pinBox3;
    }

    public static EditText getPinBox4(ETBCustomerConsentActivity activity) {
        return activity.pinBox4;
    }

    public static EditText getPinBox5(ETBCustomerConsentActivity activity) {
        return activity.pinBox5;
    }

    public static EditText getPinBox6(ETBCustomerConsentActivity activity) {
        return activity.pinBox6;
    }

    public static boolean isMpinOnly(ETBCustomerConsentActivity activity) {
        return activity.mpinOnly;
    }

    public static boolean isAllCheckboxesTicked(ETBCustomerConsentActivity activity) {
        return activity.allCheckboxesTicked;
    }

    public static String getAccountKey(ETBCustomerConsentActivity activity) {
        return activity.accountKey;
    }

    public static Button getProceedButton(ETBCustomerConsentActivity activity) {
        return activity.proceedButton;
    }

    /**
     * Goes through the same refetch and expiry checks as every other submission path.
     */
    public static void submitPin(ETBCustomerConsentActivity activity, String mpin) {
        activity.verifyAndSubmitPin(mpin);
    }

    public static SDKCustomLoader getLoader(ETBCustomerConsentActivity activity) {
        return activity.loader;
    }

    public static String getMpinSalt(ETBCustomerConsentActivity activity) {
        return activity.mpinSalt;
    }

    public static String getEncryptionKey(ETBCustomerConsentActivity activity) {
        return activity.encryptionKey;
    }

    public static String getTokenExpiry(ETBCustomerConsentActivity activity) {
        return activity.tokenExpiry;
    }

    public static String getYppRequestNumber(ETBCustomerConsentActivity activity) {
        return activity.yppRequestNumber;
    }

    public static String getLanguage(ETBCustomerConsentActivity activity) {
        return activity.language;
    }

    public static ArrayList<CustomerConsentList> getConsentList(ETBCustomerConsentActivity activity) {
        return activity.arrayList;
    }

    public static RecyclerView getConsentRecyclerView(ETBCustomerConsentActivity activity) {
        return activity.consentRecyclerView;
    }

    public static String getCustomerId(ETBCustomerConsentActivity activity) {
        return activity.customerId;
    }

    public static String getAccountNumber(ETBCustomerConsentActivity activity) {
        return activity.accountNumber;
    }

    public static ETBCustomerConsentActivity getSelf(ETBCustomerConsentActivity activity) {
        return activity.self;
    }

    /**
     * The six values tested in verifyAndSubmitPin are stored through these setters. tokenExpiry
     * and sessionExpiry must begin with the yyyy-MM-dd'T'HH:mm:ss form that verifyAndSubmitPin
     * parses.
     */
    public static void setMpinSalt(ETBCustomerConsentActivity activity, String mpinSalt) {
        activity.mpinSalt = mpinSalt;
    }

    public static void setYppRequestNumber(ETBCustomerConsentActivity activity, String yppRequestNumber) {
        activity.yppRequestNumber = yppRequestNumber;
    }

    public static void setEncryptionKey(ETBCustomerConsentActivity activity, String encryptionKey) {
        activity.encryptionKey = encryptionKey;
    }

    public static void setTokenExpiry(ETBCustomerConsentActivity activity, String tokenExpiry) {
        activity.tokenExpiry = tokenExpiry;
    }

    public static void setPinEncryptionKey(ETBCustomerConsentActivity activity, String pinEncryptionKey) {
        activity.pinEncryptionKey = pinEncryptionKey;
    }

    public static void setSessionExpiry(ETBCustomerConsentActivity activity, String sessionExpiry) {
        activity.sessionExpiry = sessionExpiry;
    }

    /**
     * aesKeyBase64 and aesIvBase64 must be set before loadBankAccounts, which decodes them with
     * NO_WRAP to decrypt the account metadata.
     */
    public static void setAesKeyBase64(ETBCustomerConsentActivity activity, String aesKeyBase64) {
        activity.aesKeyBase64 = aesKeyBase64;
    }

    public static void setAesIvBase64(ETBCustomerConsentActivity activity, String aesIvBase64) {
        activity.aesIvBase64 = aesIvBase64;
    }

    /**
     * customerId and custIdKey are what the hash-key requests send, instead of the customerId
     * extra. customerId also enters the metadata hash.
     */
    public static void setCustomerId(ETBCustomerConsentActivity activity, String customerId) {
        activity.customerId = customerId;
    }

    public static void setCustIdKey(ETBCustomerConsentActivity activity, String custIdKey) {
        activity.custIdKey = custIdKey;
    }

    public static void setConsentList(ETBCustomerConsentActivity activity, ArrayList<CustomerConsentList> list) {
        activity.arrayList = list;
    }

    public static void noOp(ETBCustomerConsentActivity activity) {
    }

    /**
     * One-way switch: nothing in this class sets mpinOnly back to false.
     */
    public static void enableMpinOnly(ETBCustomerConsentActivity activity) {
        activity.mpinOnly = true;
    }

    /**
     * Forces ENG regardless of the locale read in onCreate.
     */
    public static void resetLanguage(ETBCustomerConsentActivity activity) {
        activity.language = "ENG";
    }

    // Builds the bank account list for the spinner from the decrypted metadata.
    public static void loadBankAccounts(ETBCustomerConsentActivity activity) {
        try {
            // The ciphertext is the yppMetadata string inside the encryptionDetails JSON extra,
            // and the key and IV come from aesKeyBase64 and aesIvBase64, so their setters must run
            // first.
            String decryptedString = ConstantMethods.decryptGcmMetadata(
                    new JSONObject(activity.getIntent().getStringExtra("encryptionDetails")).getString("yppMetadata"),
                    Base64.decode(activity.aesKeyBase64, Base64.NO_WRAP), Base64.decode(activity.aesIvBase64, Base64.NO_WRAP));
            String testDecryptedString = "{\"customerName\":\"<ReceivedfromgetCustomerInfoAP>\",\"account\":[{\"accountType\":\"SA\",\"accountDetails\":[{\"accountNumber\":\"123445\",\"accountKey\":\"12345\"}]},{\"accountType\":\"CA\",\"accountDetails\":[{\"accountNumber\":\"12456\",\"accountKey\":\"3456\"}]}]}";
            // To trim the outer double quotes and the inner backslashes.
            String newDecryptedString = decryptedString.replaceAll("^\"|\"$", "").replaceAll("\\\\", "");
            Log.e("testdecryptedString: ", testDecryptedString);
            // For example, decrypted text such as "{\"account\":[]}" wrapped in outer quotes
            // becomes {"account":[]} before it is parsed here.
            JSONObject metadata = new JSONObject(newDecryptedString);
            // Both top-level keys must be present. Their absence ends with DB033 and an explicit
            // return, since finish alone would let parsing continue.
            if (!metadata.has("customerName") || !metadata.has("account")) {
                activity.returnError("error", "Invalid Encryption json", "DB033");
                return;
            }
            // account is read as a string and reparsed, which accepts both a JSON array and a
            // string holding one.
            JSONArray accounts = new JSONArray(metadata.getString("account"));
            // The first spinner entry is the prompt
            ETBBankListModule.AccountDetail prompt = new ETBBankListModule.AccountDetail();
            prompt.setAccountKey("Select");
            prompt.setAccountNumber("Select Bank Account");
            // The prompt occupies position 0. That is why onItemSelected treats position 0 as no
            // account, and why a list of size 1 later means nothing is left to register.
            activity.accountDetails.add(prompt);
            // Each valid entry appends its details to the flat list in input order. For example,
            // SA with one detail and CA with one detail give accountDetails [prompt, SA detail, CA
            // detail], so spinner position 2 selects the CA account. An entry or detail with a
            // missing or empty field reports DB033, but the loop keeps going, so later entries are
            // still parsed while the activity finishes.
            for (int i = 0; i < accounts.length(); i++) {
                ArrayList<ETBBankListModule.AccountDetail> details = new ArrayList<>();
                ETBBankListModule.Account account = new ETBBankListModule.Account();
                JSONObject accountJson = new JSONObject(String.valueOf(accounts.get(i)));
                if (accountJson.has("accountType") && accountJson.has("accountDetails")) {
                    if (!accountJson.getString("accountType").equals("") && !accountJson.getString("accountDetails").equals("")) {
                        account.setAccountType(accountJson.getString("accountType"));
                        JSONArray detailsJson = new JSONArray(accountJson.getString("accountDetails"));
                        for (int j = 0; j < detailsJson.length(); j++) {
                            ETBBankListModule.AccountDetail detail = new ETBBankListModule.AccountDetail();
                            JSONObject detailJson = new JSONObject(String.valueOf(detailsJson.get(j)));
                            if (detailJson.has("accountKey") && detailJson.has("accountNumber")) {
                                if (!detailJson.getString("accountKey").equals("") && !detailJson.getString("accountNumber").equals("")) {
                                    detail.setAccountKey(detailJson.getString("accountKey"));
                                    detail.setAccountNumber(detailJson.getString("accountNumber"));
                                    details.add(detail);
                                } else {
                                    activity.returnError("error", "Invalid Encryption json", "DB033");
                                }
                            } else {
                                activity.returnError("error", "Invalid Encryption json", "DB033");
                            }
                        }
                        // The same detail objects are held both in the flat accountDetails list
                        // and in this Account's own list.
                        activity.accountDetails.addAll(details);
                        account.setAccountDetails(details);
                        activity.accounts.add(account);
                    } else {
                        activity.returnError("error", "Invalid Encryption json", "DB033");
                    }
                } else {
                    activity.returnError("error", "Invalid Encryption json", "DB033");
                }
            }
            // Filtering touches only accountDetails; the grouped accounts list keeps every entry.
            // Each element of the accountKeyList JSON array is compared with equals against the
            // accountKey strings.
            if (activity.getIntent().hasExtra("accountKeyList")) {
                // Drop the accounts whose keys were passed in as already registered
                JSONArray registeredKeys = new JSONArray(activity.getIntent().getStringExtra("accountKeyList"));
                if (registeredKeys.length() > 0) {
                    for (int i = 0; i < registeredKeys.length(); i++) {
                        for (int j = 0; j < activity.accountDetails.size(); j++) {
                            if (registeredKeys.get(i).equals(activity.accountDetails.get(j).getAccountKey())) {
                                activity.accountDetails.remove(j);
                            }
                        }
                    }
                }
            }
            // Size 1 means only the prompt survived parsing and filtering, so the flow ends with
            // DB999.
            if (activity.accountDetails.size() == 1) {
                activity.returnError("error", "No new accounts to register", "DB999");
                return;
            }
            // The adapter receives accountDetails itself, so spinner positions stay aligned with
            // the list indices used in onItemSelected.
            BankListAdapter adapter = new BankListAdapter(activity.self, activity.accountDetails);
            activity.bank_spinner.setAdapter(adapter);
            Log.e("json", activity.accounts.toString());
        } catch (Exception e) {
            activity.returnError("error", "Invalid Encryption json", "DB033");
        }
    }

    /**
     * Recomputes allCheckboxesTicked from arrayList. Only entries whose isCheckboxRequired is
     * "true" (any case) count, and the scan stops at the first unticked one; for example, required
     * entries [ticked, unticked] set the flag true, then false. With no required entry the flag
     * keeps its previous value. With the flag set, a six-character PIN plus an account gives the
     * active tint, and a shorter PIN gives the disabled tint. With it clear, mpinOnly gives the
     * disabled tint, and otherwise an account alone gives the active tint. Every other case leaves
     * the tint unchanged.
     */
    @Override
    public void getCallBack() {
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getIsCheckboxRequired().equalsIgnoreCase("true")) {
                if (!arrayList.get(i).isIschecked()) {
                    allCheckboxesTicked = false;
                    break;
                } else {
                    allCheckboxesTicked = true;
                }
            }
        }

        if (allCheckboxesTicked) {
            String combinedText = new StringBuilder()
                    .append(pinBox1.getText())
                    .append(pinBox2.getText())
                    .append(pinBox3.getText())
                    .append(pinBox4.getText())
                    .append(pinBox5.getText())
                    .append(pinBox6.getText()).toString();
            if (combinedText.length() == 6) {
                if (!accountKey.equals("")) {
                    proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                }
            } else {
                proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
            }
        } else {
            if (!mpinOnly) {
                if (!accountKey.equals("")) {
                    proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                }
            } else {
                proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
            }
        }

    }

    /**
     * Receives a PIN through AuthenticationMpinCallBack and submits it directly; unlike the click
     * and Done paths, no length or account check happens here.
     */
    @Override
    public void getAuthenticationMpin(String mpin) {
        verifyAndSubmitPin(mpin);
    }

    /**
     * The keypad's Done action submits the six boxes, needing a six-character PIN and an account,
     * plus ticked checkboxes in mpinOnly mode. Unlike the proceed click, it reads the boxes even
     * in mpinOnly mode. A failed check does nothing.
     */
    @Override
    public void getDonekeyboardCallBack() {
        String combinedText = new StringBuilder()
                .append(pinBox1.getText())
                .append(pinBox2.getText())
                .append(pinBox3.getText())
                .append(pinBox4.getText())
                .append(pinBox5.getText())
                .append(pinBox6.getText()).toString();
        if (mpinOnly) {
            if (allCheckboxesTicked && combinedText.length() == 6 && !accountKey.equals("")) {
                verifyAndSubmitPin(combinedText);
            }
        } else {
            if (combinedText.length() == 6 && !accountKey.equals("")) {
                verifyAndSubmitPin(combinedText);
            }
        }
    }

    // Method to handle MPIN submission after verification and encryption
    public final void verifyAndSubmitPin(String mpin) {
        // If any of the six server-issued values is still empty, no PIN block can be built yet. In
        // that case a hash-key request is sent first and the PIN is handed to
        // ETBConsentResultCallback. Otherwise the expiries are checked and the PIN is encrypted at
        // once.
        if (mpinSalt.equals("") || encryptionKey.equals("") || tokenExpiry.equals("") || yppRequestNumber.equals("") || pinEncryptionKey.equals("") || sessionExpiry.equals("")) {
            if (getIntent().hasExtra("customloader")) {
                Bundle b = getIntent().getExtras();
                loader.showProgress(self, "", false, b.getInt("customloader"));
            } else {
                loader.showProgress(self, "", false, R.raw.clockwithborders_tpt);
            }
            // The body uses the customerId and custIdKey fields stored by the setters, not the
            // customerId extra, and is encrypted and wrapped like the first request.
            JsonObject object = new JsonObject();
            JsonObject object1 = new JsonObject();
            object.addProperty("customerId", customerId);
            object.addProperty("custIdKey", custIdKey);
            object.addProperty("purpose", purpose);
            object.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));


            try {
                ConstantMethods constantMethods = new ConstantMethods();
                byte[] ivsend = new byte[16];
                SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
                random.nextBytes(ivsend);
                String aesKey = getIntent().getStringExtra("encryptionkey");

                String encryptedString = ConstantMethods.aesNewEncrypt(object.toString(), aesKey, ivsend);
                if (encryptedString.equals("")) {
                    returnError("error", "Unknown Error - invalid encryption key passed", "DB011");
                } else {
                    String ivsendString;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ivsendString = java.util.Base64.getEncoder().encodeToString(ivsend);
                    } else {
                        ivsendString = Base64.encodeToString(ivsend, Base64.NO_WRAP);
                    }
                    object1.addProperty("iv", ivsendString);
                    object1.addProperty("key", getIntent().getStringExtra("key"));
                    object1.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                    object1.addProperty("body", encryptedString);
                    ApiServices api = ApiClient.getClient(self).create(ApiServices.class);
                    Call call = api.gethashkey(object1);
                    ApiClient.hitServer(self, call, new ETBConsentResultCallback(this, mpin));
                }

            } catch (Exception e) {
                returnError("error", "Unknown Error - " + e.getMessage(), "DB011");
                loader.hideProgress();
            }
        } else {
            // Format the current time
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // sdf1 produces 14 digits with no separators and is used inside the PIN block. sdf
            // parses both expiries and stamps the request.
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmmss");
            // Formatting now and parsing it back drops milliseconds, so the comparisons below use
            // whole seconds in the device's default time zone, the same zone used to parse the
            // expiries.
            String currentTime = sdf.format(new Date());

            Date expirationDate = null;
            Date sessionexpirationDate = null;
            Date now = null;
            try {
                // parse reads only the leading yyyy-MM-dd'T'HH:mm:ss part and ignores trailing
                // text such as fractional seconds or a zone suffix.
                expirationDate = sdf.parse(tokenExpiry);
                sessionexpirationDate = sdf.parse(sessionExpiry);
                now = sdf.parse(currentTime);
            } catch (ParseException e) {
                e.getMessage();
            }

            // Check if the current time is before the expiration time
            if (expirationDate.after(now) && sessionexpirationDate.after(now)) {
                String timeBlock = sdf.format(new Date());
                // Here, timeBlock contains the timestamp of when the check is done
                String timeBlockmpin = sdf1.format(new Date());

                Log.e("BlockTimeStamp : - ", timeBlock);
                Log.e("PIN_BlockTimeStamp : - ", timeBlockmpin);
                try {
                    // The PIN is hashed with mpinSalt through PinEncryption.getMpinHash, with 500
                    // passed as the third argument.
                    String mpinBlock = PinEncryption.getMpinHash(mpin, mpinSalt, 500);
                    // The plain block is yppRequestNumber, the 14-digit timestamp and the hash
                    // joined by "|", for example "R1|" + 14 digits + "|" + hash, and it is then
                    // encrypted with pinEncryptionKey. submitMpinForConsent receives the encrypted
                    // block and the separately formatted yyyy-MM-dd'T'HH:mm:ss stamp.
                    String Final_plainPinBlock = yppRequestNumber + "|" + timeBlockmpin + "|" + mpinBlock;
                    String encPinBlock = ConstantMethods.encryptnewPinBlock(Final_plainPinBlock, pinEncryptionKey);
                    submitMpinForConsent(encPinBlock, timeBlock);

                } catch (NoSuchAlgorithmException e) {
                    returnError("error", "Unknown Error - " + e.getMessage(), "DB011");
                } catch (InvalidKeySpecException e) {
                    returnError("error", "Unknown Error - " + e.getMessage(), "DB011");
                }
            } else {
                // The time-based check failed, return an error
                returnError("error", "Unable to complete ETB Customer Consent, please try again later", "DB038");

            }

        }
    }

    /**
     * Builds simIds from the active subscriptions, then starts the server flow. Each entry is the
     * device id followed directly by the subscription id, with entries joined by commas; for
     * example, device id "D" with subscriptions 1 and 2 gives "D1,D2". simIds is appended to and
     * never reset here, so a second call would extend the existing list.
     */
    public final void loadSimInfo(Context context) {
        try {
            if ((subscriptions = SubscriptionUtils.getSubscriptionList((AppCompatActivity) context)) != null) {
                if (subscriptions.size() > 0) {
                    ConstantMethods constantMethods = new ConstantMethods();
                    for (SubscriptionInfo mSubInfoRecord : subscriptions) {
                        if (simIds.equals("")) {
                            simIds = new StringBuilder().append(constantMethods.getDeviceUniqueId(context)).append(String.valueOf(mSubInfoRecord.getSubscriptionId())).toString();
                        } else {
                            simIds = new StringBuilder().append(simIds).append(",").append(constantMethods.getDeviceUniqueId(context)).append(String.valueOf(mSubInfoRecord.getSubscriptionId())).toString();
                        }

                    }
                    // encryptionDetails must be JSON with non-empty decRefNumber and yppMetadata.
                    // decRefNumber starts requestSymmetricKey, and yppMetadata is the value
                    // loadBankAccounts decrypts.
                    JSONObject encrypt_obj = new JSONObject(getIntent().getStringExtra("encryptionDetails"));
                    if (encrypt_obj.has("decRefNumber") && encrypt_obj.has("yppMetadata")) {
                        if (encrypt_obj.getString("decRefNumber").equals("") || encrypt_obj.getString("yppMetadata").equals("")) {
                            returnError("error", "Invalid Encryption json", "DB033");
                        } else {
                            String decRefNumber = encrypt_obj.getString("decRefNumber");
                            requestSymmetricKey(decRefNumber);
                        }
                    } else {
                        returnError("error", "Invalid Encryption json", "DB033");
                    }

                } else {
                    returnError("error", "SIM not present", "DB008");
                }
            } else {
                returnError("error", "SIM not present", "DB008");
            }
        } catch (Exception e) {
            e.getMessage();
            // Any exception, including invalid encryptionDetails JSON, ends with DB011.
            returnError("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Sends the same encrypted hash-key request as the refetch branch of verifyAndSubmitPin, but
     * without showing the loader and with ETBConsentCallback as the handler. An empty encryption
     * result still ends the flow with DB011.
     */
    public static void fetchHashKey(ETBCustomerConsentActivity activity) {
        JsonObject object = new JsonObject();
        JsonObject object1 = new JsonObject();
        object.addProperty("customerId", activity.customerId);
        object.addProperty("custIdKey", activity.custIdKey);
        object.addProperty("purpose", activity.purpose);
        object.addProperty("partnerReferenceNumber", activity.getIntent().getStringExtra("PartnerReferenceNumber"));
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            byte[] ivsend = new byte[16];
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            random.nextBytes(ivsend);
            String aesKey = activity.getIntent().getStringExtra("encryptionkey");

            String encryptedString = ConstantMethods.aesNewEncrypt(object.toString(), aesKey, ivsend);
            if (encryptedString.equals("")) {
                activity.returnError("error", "Unknown Error - invalid encryption key passed", "DB011");
            } else {
                String ivsendString;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ivsendString = java.util.Base64.getEncoder().encodeToString(ivsend);
                } else {
                    ivsendString = Base64.encodeToString(ivsend, Base64.NO_WRAP);
                }
                object1.addProperty("iv", ivsendString);
                object1.addProperty("key", activity.getIntent().getStringExtra("key"));
                object1.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                object1.addProperty("body", encryptedString);
                ApiServices api = ApiClient.getClient(activity.self).create(ApiServices.class);
                Call call = api.gethashkey(object1);
                ApiClient.hitServer(activity.self, call, new ETBConsentCallback(activity));
            }

        } catch (Exception e) {
            // Failures here are ignored.
        }
    }


    /**
     * Final step: requests a device token with a fresh device payload and, on success, returns the
     * consent result. The payload's partnerReferenceNumber is a random 10-character string drawn
     * from 36 characters (digits and lowercase letters), so it has 36^10, about 3.66e15, possible
     * values, and it is sent instead of the caller's PartnerReferenceNumber. The response must
     * carry api_status "00". Its device token, the account, the ids, the encrypted PIN block and
     * BlockTimeStamp are then hashed into metadata and returned as the "result" extra with
     * RESULT_OK.
     */
    public final void submitMpinForConsent(String mpinBlock, String BlockTimeStamp) {
        if (getIntent().hasExtra("customloader")) {
            Bundle b = getIntent().getExtras();
            loader.showProgress(self, "", false, b.getInt("customloader"));
        } else {
            loader.showProgress(self, "", false, R.raw.clockwithborders_tpt);
        }

        JsonObject object = new JsonObject();
        JsonObject object1 = new JsonObject();

        String KEY_CHARS = "0123456789qwertyuiopasdfghjklzxcvbnm";
        int KEY_LENGTH = 10;

        // This generator only picks the reference characters; a separate SHA1PRNG instance below
        // draws the IV.
        SecureRandom random = new SecureRandom();

        StringBuilder keyBuilder = new StringBuilder(KEY_LENGTH);
        for (int index = 0; index < KEY_LENGTH; index++) {
            keyBuilder.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
        }

        String randomKey = keyBuilder.toString();
        object.addProperty("partnerReferenceNumber", randomKey);
        // Device id, SIM ids, package name and OS string come from validateIntentAndStart and
        // loadSimInfo, so this must run after both; the udf fields are sent empty.
        object.addProperty("deviceId", deviceId);
        object.addProperty("simId", simIds);
        object.addProperty("applicationPackageName", packageName);
        object.addProperty("deviceOS", deviceOs);
        object.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
        object.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
        object.addProperty("udf1", "");
        object.addProperty("udf2", "");
        object.addProperty("udf3", "");
        object.addProperty("udf4", "");

        try {
            ConstantMethods constantMethods = new ConstantMethods();
            byte[] ivsend = new byte[16];
            SecureRandom random1 = SecureRandom.getInstance("SHA1PRNG");
            random1.nextBytes(ivsend);
            String aesKey = getIntent().getStringExtra("encryptionkey");

            String encryptedString = ConstantMethods.aesNewEncrypt(object.toString(), aesKey, ivsend);
            if (encryptedString.equals("")) {
                // Unlike the other requests, an empty encryption result here cancels with an empty
                // status code.
                returnError("error", "invalid encryption key passed", "");
            } else {
                String ivsendString;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ivsendString = java.util.Base64.getEncoder().encodeToString(ivsend);
                } else {
                    ivsendString = Base64.encodeToString(ivsend, Base64.NO_WRAP);
                }
                object1.addProperty("iv", ivsendString);
                object1.addProperty("key", getIntent().getStringExtra("key"));
                object1.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                object1.addProperty("body", encryptedString);
                ApiServices api = ApiClient.getClient(self).create(ApiServices.class);
                Call<GetTokenModule> call = api.gettoken(object1, "2.02");
                ApiClient.hitServer(self, call, new ServiceCallBack<GetTokenModule>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetTokenModule> call, Response<GetTokenModule> response) {
                        try {
                            // The loader is hidden first, so every outcome below leaves it hidden.
                            loader.hideProgress();
                            String jsonString = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(jsonString);
                            // A null body makes module null; the resulting exception is caught by
                            // the outer handler and reported as DB011.
                            GetTokenModule module = response.body();
                            // Any status other than "00" cancels, with the server's own message
                            // and status as error_msg and status_code.
                            if (!module.getResult().getApi_status().equals("00")) {
                                showError(ETBCustomerConsentActivity.this, module.getResult().getApi_status_message(), module.getResult().getApi_status());
                            } else {
                                String customerConsentToken = module.getResult().getDeviceToken();

                                try {

                                    // Nine values are joined by "|" in this fixed order; changing
                                    // the order, a separator or any value changes metadata_hash.
                                    // accountKey, accountNumber, customerId and yppRequestNumber
                                    // are read from the activity fields at response time.
                                    String plain_meta_hash = getIntent().getStringExtra("PartnerReferenceNumber") + "|" +
                                            getIntent().getStringExtra("mobileNumber") + "|" +
                                            customerConsentToken + "|" + accountKey + "|" +
                                            customerId + "|" + accountNumber + "|" + yppRequestNumber + "|" +
                                            mpinBlock + "|" + BlockTimeStamp;

                                    JsonObject plainJsonObject = new JsonObject();
                                    JsonObject encryptedJsonObject = new JsonObject();

                                    plainJsonObject.addProperty("timestamp", BlockTimeStamp);
                                    plainJsonObject.addProperty("ypp_request_number", yppRequestNumber);
                                    plainJsonObject.addProperty("account_number", accountNumber);
                                    plainJsonObject.addProperty("mpin_block", mpinBlock);
                                    // sha512Hex yields 128 lowercase hex characters.
                                    plainJsonObject.addProperty("metadata_hash", sha512Hex(ETBCustomerConsentActivity.this, plain_meta_hash));

                                    // encryptedJsonObject is passed in empty and is then embedded
                                    // unchanged as metadata. Whatever generateEncryptedRequestBody
                                    // places in it, using encryptionKey, is what the caller
                                    // receives.
                                    ConstantMethods.generateEncryptedRequestBody(plainJsonObject, encryptedJsonObject, self, encryptionKey);
                                    JsonObject jsonObject1 = new JsonObject();
                                    String Jenc = encryptedJsonObject.toString();
                                    final String newJenc = Jenc.replaceAll("^\"|\"$", "").replaceAll("\\\\", ""); // To trim the outer double quotes and the inner backslashes.

                                    // The returned JSON holds customerConsentToken, accountKey and
                                    // the encrypted metadata object. Account number, PIN block and
                                    // timestamp appear only inside the encrypted part.
                                    jsonObject1.addProperty("customerConsentToken", customerConsentToken);
                                    jsonObject1.addProperty("accountKey", accountKey);
                                    jsonObject1.add("metadata", encryptedJsonObject);

                                    Intent intent = new Intent();
                                    intent.putExtra("result", jsonObject1.toString());
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } catch (JSONException e) {
                                    e.getMessage();
                                    showError(ETBCustomerConsentActivity.this, "Unknown Error - " + e.getMessage(), "DB011");
                                } catch (Exception e) {
                                    e.getMessage();
                                    showError(ETBCustomerConsentActivity.this, "Unknown Error - " + e.getMessage(), "DB011");
                                }

                            }
                        } catch (Exception e1) {
                            e1.getMessage();
                            showError(ETBCustomerConsentActivity.this, "Unknown Error - " + e1.getMessage(), "DB011");

                        }

                    }

                    // A transport failure cancels with DB011 and the throwable's message.
                    @Override
                    public void onFailure(Call<GetTokenModule> call1, Throwable t) {
                        returnError("error", "Unknown Error - " + t.getMessage(), "DB011");
                    }

                    // Retries only on HTTP 401 with the message "Token expired" (any case). The
                    // call is cloned, because a Retrofit call can run only once, and the clone is
                    // re-enqueued with this same callback; any other response reaching here does
                    // nothing. The loader is hidden while the retry is in flight.
                    @Override
                    public void ontokenexpired(Response<GetTokenModule> response, String message) {
                        if (response.code() == 401 && message.equalsIgnoreCase("Token expired")) {
                            Call<GetTokenModule> newCall = call.clone();
                            newCall.enqueue(this);
                            loader.hideProgress();
                        }
                    }

                    // Errors reported by hitServer cancel with DB011 and the supplied text.
                    @Override
                    public void onError(String code, String n) {
                        returnError("error", "Unknown Error - " + n, "DB011");
                    }
                });
            }
        } catch (Exception e) {
            e.getMessage();
            returnError("error", "Unknown Error - " + e.getMessage(), "DB011");
        }

    }

    /**
     * Encodes each byte as two uppercase hex digits, high nibble first; & 0xFF turns the signed
     * byte into 0..255. For example, -1 becomes 255 and "FF", and 10 becomes "0A". An empty array
     * gives "".
     */
    public String bytesToHex(byte[] bytes) {
        char[] HEX_CHAR_TABLE = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_CHAR_TABLE[v >>> 4];
            hexChars[j * 2 + 1] = HEX_CHAR_TABLE[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * The UTF-8 bytes are hashed with SHA-512 into 64 bytes, which are hex-encoded to 128
     * characters and lowercased.
     */
    public static String sha512Hex(ETBCustomerConsentActivity activity, String str1) throws NoSuchAlgorithmException {
        byte[] bytesOfMessage = str1.getBytes(StandardCharsets.UTF_8);

        MessageDigest sha = MessageDigest.getInstance("SHA-512");
        byte[] hash = sha.digest(bytesOfMessage);

        return new String(activity.bytesToHex(hash)).toLowerCase();
    }

    /**
     * Thin alias for returnError with a fixed "error" status.
     */
    public static void showError(ETBCustomerConsentActivity activity, String msg, String code) {
        activity.returnError("error", msg, code);
    }


    /**
     * Only the first grant result is inspected, since one permission was requested. An empty
     * result array, which Android delivers when the request is interrupted, or a denial cancels
     * with DB017; a grant resumes validateIntentAndStart.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        Log.e("DialogPermission", "Ho! Ho! Ho!");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handle the outcome of the permission request here
        if (requestCode == CHECK_PERMISSION) {

            if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                returnError("error", "READ_PHONE_STATE access denied","DB017");
            }

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                validateIntentAndStart();
            }
        }
    }

    /**
     * Back sets the same DB026 result as the No button. The result is set before
     * super.onBackPressed, so it is in place when the activity closes.
     */
    @Override
    public void onBackPressed() {
        returnError("error", "Customer consent not captured", "DB026");
        super.onBackPressed();
    }
}
