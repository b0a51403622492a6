/*
 * Collects an Aadhaar number and the customer's consent, then returns the number to the calling
 * activity, encrypted with a certificate from the server. onCreate reads the caller's extras,
 * picks a language from the device locale and, by the "purpose" extra, starts a consent request
 * through getAadharConsentText or getAadharConsentTextNew. Their callbacks store certificate,
 * expiryDate and consentJson, then call populateConsentList to show the consent entries.
 * consentAccepted and a 14-character input together gate the proceed button and the keyboard Done
 * callback, which both pass to one submit method per purpose. Each error path goes through
 * finishActivity, which logs an error model and returns RESULT_CANCELED with status_code and
 * error_msg.
 */
package com.melvebex;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ui.consent.TtsInitListener;
import com.melvebex.Adapter.SDKAadhaarConsentAdapter;
import com.melvebex.Fragment.BottomLanguageSheet;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.Modules.EncryCustomerConsentList;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.CustomUncaughtExceptionHandler;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.interfaces.AadharBottomLanguageInterface;
import com.melvebex.interfaces.CheckBoxCallback;
import com.melvebex.interfaces.KeyBoardListner;
import com.melvebex.interfaces.ServiceCallBack;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements three callbacks. The consent adapter reports checkbox changes through getCallBack,
 * BottomLanguageSheet delivers the chosen language through getlanguage, and a keyboard Done action
 * arrives through getDonekeyboardCallBack.
 */
public class GetEncryptedAadhaarInfoActivity extends AppCompatActivity implements CheckBoxCallback, KeyBoardListner, AadharBottomLanguageInterface {
    public EditText aadhaarInput;
    public Button proceedButton;
    public CheckBox consentCheckBox;
    /**
     * Refers to this same instance. It serves as the Context for the loader, toasts, API client
     * and adapter, and as the callback target passed to them.
     */
    public GetEncryptedAadhaarInfoActivity activityContext = this;
    public RecyclerView consentRecycler;
    /**
     * Both start empty and are filled only by a successful consent response. Every submit method
     * treats an empty value as "no consent response yet" and finishes with DB011 before encrypting
     * anything.
     */
    public String certificate = "", expiryDate = "";
    /**
     * Read by the input filter built in onCreate. If an inserted chunk holds any of these
     * characters, the whole chunk is rejected, not only that character.
     */
    public String blockedCharacters = "+(/)N,*;#.-_";
    /**
     * Parsed from the customer consent token string in the response. populateConsentList reads its
     * aadhaarConsentText or mpinAadhaarConsentText key, whose value is itself a JSON array held as
     * a string.
     */
    public JSONObject consentJson;
    /**
     * Compared case-insensitively with each consent entry's languageCode. onCreate sets it to
     * "HIN" or "ENG" from the locale, and getlanguage overwrites it.
     */
    public String languageCode = "ENG";
    public TextView languageLabel;
    public ImageView languageIcon;
    /**
     * Holds the entries for the current language that the recycler shows, and getCallBack walks
     * it. A consent callback creates it just before the first populateConsentList call, and each
     * later call clears and refills it.
     */
    public ArrayList<CustomerConsentList> consentList;
    /**
     * Recreated on every populateConsentList call. It is filled only from the aadhaarConsentText
     * array, with the English entries, while englishSelected is still false.
     */
    public ArrayList<EncryCustomerConsentList> encryptedConsentList;
    /**
     * Gates both submit paths. populateConsentList sets it to true when no shown entry needs a
     * checkbox, getCallBack recomputes it from the checkboxes, and getlanguage resets it to false.
     */
    public boolean consentAccepted = false;
    public TextToSpeech textToSpeech;
    /**
     * Becomes true the first time an English entry matches the current language, and nothing in
     * this class sets it back to false. From then on, English texts are no longer added to
     * encryptedConsentList.
     */
    public boolean englishSelected = false;
    /**
     * productType "CA", "CC" or "SA" changes the payload layout in the submit methods. consentType
     * is set by fetchConsentForProduct and sent only by getAadharConsentTextNew.
     */
    public String productType = "", consentType = "";
    /**
     * A shared singleton. It is shown during onCreate and hidden when a consent response arrives
     * or when finishActivity runs.
     */
    public SDKCustomLoader loader = SDKCustomLoader.getInstance();

    /**
     * Reads the caller's extras, builds the input rules and the button wiring, and starts exactly
     * one consent request chosen by "purpose". Any invalid purpose or missing parameter ends the
     * screen here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Firebase and the crash handler are set up before any view work. The default
        // uncaught-exception handler applies to every thread without its own handler, so a crash
        // later in this method reaches it.
        ConstantMethods.initializeFirebase();
        Thread.setDefaultUncaughtExceptionHandler(new CustomUncaughtExceptionHandler(getApplicationContext()));
        ConstantMethods.setSplashTheme(this);
        // FLAG_SECURE stops screenshots and screen recording of this window and hides its contents
        // in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_complete_ekyc);
        aadhaarInput = findViewById(R.id.edtAadharNo);
        TextView cancelText = findViewById(R.id.txtcancel);
        RelativeLayout layoutView = findViewById(R.id.rltbgmain);
        TextView mobile_num_txt = findViewById(R.id.txtHeaderText);
        languageLabel = findViewById(R.id.txtlanguage);
        languageIcon = findViewById(R.id.imglanguage);
        ConstantMethods constantMethods = new ConstantMethods();
        // These static fields are passed by finishActivity into every error model, so they must be
        // set before any call that can finish the screen.
        ConstantMethods.partnerRefId = getIntent().getStringExtra("key");
        ConstantMethods.mobileNumber = getIntent().getStringExtra("mobileNumber");
        ConstantMethods.partnerRefNumber = getIntent().getStringExtra("PartnerReferenceNumber");

        // finishActivity only asks the activity to finish. The rest of onCreate still runs after
        // this branch.
        if (constantMethods.checkRootMethod3(activityContext)) {
            finishActivity("error", "Device not supported", "DB010");
        }

        // The engine is handed to the consent adapter for reading texts aloud. It is stopped when
        // the language sheet opens and shut down in onDestroy.
        textToSpeech = new TextToSpeech(activityContext, new TtsInitListener(this));

        // Long-press and text selection are turned off. Together with the action-mode callback
        // below, this leaves no cut, copy or paste menu on the Aadhaar field.
        aadhaarInput.setLongClickable(false);
        aadhaarInput.setTextIsSelectable(false);

        // Returning false from onCreateActionMode stops the selection toolbar from being created
        // at all.
        aadhaarInput.setCustomSelectionActionModeCallback(new android.view.ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }
        });

        // productType is kept only when the extra exists and is non-empty. matches("") is true
        // only for the empty string, because the pattern has no metacharacters.
        if (getIntent().hasExtra("productType") && !getIntent().getStringExtra("productType").matches("")) {
            productType = getIntent().getStringExtra("productType");
        }

        aadhaarInput.setLongClickable(false);
        aadhaarInput.setTextIsSelectable(false);
        // backgroundImage holds a drawable resource id, and it is applied only when
        // ConstantMethods.isResource accepts it. setBackground exists only from API 16 (Jelly
        // Bean), so older devices use setBackgroundDrawable.
        if (getIntent().hasExtra("backgroundImage")) {
            Bundle bundle = getIntent().getExtras();
            if (ConstantMethods.isResource(getApplicationContext(), bundle.getInt("backgroundImage"))) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    layoutView.setBackgroundDrawable(ContextCompat.getDrawable(activityContext, bundle.getInt("backgroundImage")));
                } else {
                    layoutView.setBackground(ContextCompat.getDrawable(activityContext, bundle.getInt("backgroundImage")));
                }
            }
        }

        // Returning "" discards the whole inserted range source[start, end), and returning null
        // keeps it unchanged. For example, pasting "1234-5678" inserts nothing because '-' is
        // blocked, while "12345678" passes on to the length filter.
        InputFilter blockedCharFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (blockedCharacters.contains(source.charAt(i) + "")) return "";
                }
                return null;  // allow the character
            }
        };
        // Speech is stopped before the sheet opens. The sheet receives the current languageCode
        // and this activity, and its choice comes back through getlanguage.
        languageIcon.setOnClickListener(v -> {
            if (textToSpeech != null) {
                textToSpeech.stop();
            }

            BottomSheetDialogFragment bottomLanguageSheetFragment = new BottomLanguageSheet(languageCode, GetEncryptedAadhaarInfoActivity.this);
            bottomLanguageSheetFragment.show(getSupportFragmentManager(), "bottomLanguageAdapter");
        });

        // The customloader extra, a raw resource id, replaces the default animation. The loader
        // stays up until a consent callback or finishActivity hides it.
        if (getIntent().hasExtra("customloader")) {
            Bundle bundle = getIntent().getExtras();
            loader.showProgress(activityContext, "", false, bundle.getInt("customloader"));
        } else {
            loader.showProgress(activityContext, "", false, R.raw.clockwithborders_tpt);
        }

        // Filters run in array order, so blocked characters are dropped before the length cap is
        // applied. Fourteen characters is 12 digits plus the two spaces inserted by
        // afterTextChanged, as in "1234 5678 9012".
        aadhaarInput.setFilters(new InputFilter[]{blockedCharFilter, new InputFilter.LengthFilter(14)});

        // From API 24 (N) the first entry of getLocales() is used; older devices read the
        // deprecated locale field. The string looks like "hi_IN", and firstTwo's result is
        // compared with "HI" ignoring case. Every other locale falls back to English.
        String languageDefault = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                String.valueOf(getResources().getConfiguration().getLocales().get(0)) : getResources().getConfiguration().locale + "";
        String subLang = ConstantMethods.firstTwo(languageDefault);
        if (subLang.equalsIgnoreCase("HI")) {
            languageCode = "HIN";
            languageLabel.setText("Hindi");
        } else {
            languageCode = "ENG";
            languageLabel.setText("English");
        }


        consentCheckBox = findViewById(R.id.checkbox);
        consentRecycler = findViewById(R.id.rcyaadhaarconsenttext);
        proceedButton = findViewById(R.id.btnProcced);
        // The tint is visual only. The click handler checks consentAccepted and the input length
        // itself, so a disabled-looking button still receives clicks.
        proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
        LinearLayout lnrNo = findViewById(R.id.lnrNo);

        // ON_BOARDING, SET_MPIN and MS_ON_BOARDING go through fetchConsentForProduct, which may
        // choose the newer request. SELLER_ON_BOARDING always uses getAadharConsentText. A
        // missing, empty or unknown purpose finishes with P006 or DB037.
        if (getIntent().hasExtra("purpose")) {
            if (!getIntent().getStringExtra("purpose").matches("")) {
                if (getIntent().getStringExtra("purpose").matches("ON_BOARDING")) {
                    mobile_num_txt.setText(getString(R.string.Aadhaar_eKYC_tpt));
                    fetchConsentForProduct();
                } else if (getIntent().getStringExtra("purpose").matches("SET_MPIN")) {
                    fetchConsentForProduct();
                    mobile_num_txt.setText(getString(R.string.SET_MPIN_tpt));
                } else if (getIntent().getStringExtra("purpose").matches("MS_ON_BOARDING")) {
                    fetchConsentForProduct();
                    mobile_num_txt.setText(getString(R.string.Aadhaar_eKYC_tpt));
                } else if (getIntent().getStringExtra("purpose").matches("SELLER_ON_BOARDING")) {
                    getAadharConsentText(getIntent().getStringExtra("purpose"));
                    mobile_num_txt.setText(getString(R.string.Aadhaar_eKYC_tpt));
                } else {
                    finishActivity("error", "Invalid Purpose", "DB037");
                }
            } else {
                finishActivity("error", "Parameter Missing", "P006");
            }
        } else {
            finishActivity("error", "Parameter Missing", "P006");
        }

        // The checkbox only changes the tint. It never sets consentAccepted, which changes only
        // through populateConsentList, getCallBack and getlanguage.
        consentCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
            } else {
                proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
            }
        });

        aadhaarInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Keeps the text in 4-4-4 digit groups. Typing "12345" reaches length 5 with a digit
            // last, so a space is inserted before it, giving "1234 5" (length 6). That insert
            // fires this method again but stops, since 6 is not a multiple of 5. Deleting the "9"
            // from "1234 5678 9" leaves "1234 5678 " at length 10 with a space last, so the
            // trailing space is removed as well.
            public void afterTextChanged(Editable s) {
                if (aadhaarInput.getText().length() < 15) {
                    if (s.length() > 0 && s.length() % 5 == 0) {
                        final char c = s.charAt(s.length() - 1);
                        if (' ' == c) {
                            s.delete(s.length() - 1, s.length());
                        }
                    }
                    if (s.length() > 0 && s.length() % 5 == 0) {
                        char c = s.charAt(s.length() - 1);
                        // A space is added only while the text splits into at most three
                        // space-separated groups. This stops a space being added after the third
                        // group.
                        if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(' ')).length <= 3) {
                            s.insert(s.length() - 1, String.valueOf(' '));
                        }
                    }

                    // The button looks active only when the text is exactly 14 characters and
                    // consent is already accepted. Any other length tints it disabled.
                    if (aadhaarInput.getText().toString().length() == 14) {
                        if (consentAccepted) {
                            proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                        } else {
                            proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
                        }
                    } else {
                        proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
                    }
                }
            }
        });

        // The "No" option ends the screen with DB029, the same result as the back button.
        lnrNo.setOnClickListener(v -> finishActivity("error", "Aadhaar Information not provided by customer", "DB029"));
        // If consent is not yet accepted, the click does nothing and shows no message.
        // getDonekeyboardCallBack shows a toast in that case. With no "purpose" extra the
        // on-boarding submit runs. An unknown non-empty purpose does nothing here, because
        // onCreate has already finished for it.
        proceedButton.setOnClickListener(v -> {
            if (consentAccepted) {
                if (isAadhaarNumberComplete()) {
                    if (getIntent().hasExtra("purpose")) {
                        if (!getIntent().getStringExtra("purpose").matches("")) {
                            if (getIntent().getStringExtra("purpose").matches("ON_BOARDING")) {
                                submitOnBoardingConsent();
                            } else if (getIntent().getStringExtra("purpose").matches("SET_MPIN")) {
                                submitSetMpinConsent();
                            } else if (getIntent().getStringExtra("purpose").matches("MS_ON_BOARDING")) {
                                submitMsOnBoardingConsent();
                            } else if (getIntent().getStringExtra("purpose").matches("SELLER_ON_BOARDING")) {
                                submitSellerOnBoardingConsent();
                            }
                        }
                    } else {
                        submitOnBoardingConsent();
                    }

                } else {
                    Toast.makeText(activityContext, getString(R.string.Please_Provide_Valid_Aadhar_Number_tpt), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Encrypts {"purpose": purpose} with aesNewEncrypt, using the encryptionkey extra and a fresh
     * IV. It wraps the result with the IV, partner key and service name, and posts it through
     * api.aadharconsent. A successful reply stores the consent token, certificate and expiry, then
     * builds the consent list.
     */
    public void getAadharConsentText(String purpose) {
        JsonObject eKycRequest = new JsonObject();
        JsonObject nextBody = new JsonObject();
        eKycRequest.addProperty("purpose", purpose);
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            // A new random 16-byte IV is made for each request and sent Base64-encoded beside the
            // ciphertext.
            byte[] IV = new byte[16];
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            random.nextBytes(IV);
            String encStringData = constantMethods.aesNewEncrypt(eKycRequest.toString(), getIntent().getStringExtra("encryptionkey"), IV);
            // An empty result from aesNewEncrypt is treated as a bad encryption key. The screen
            // finishes with an empty status code.
            if (encStringData.equals("")) {
                finishActivity("error", "invalid encryption key passed", "");
            } else {
                // java.util.Base64 exists only from API 26 (O). Older devices use
                // android.util.Base64 with NO_WRAP, so neither branch puts line breaks in the IV
                // text.
                nextBody.addProperty("iv", Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Base64.getEncoder().encodeToString(IV) : android.util.Base64.encodeToString(IV, android.util.Base64.NO_WRAP));
                nextBody.addProperty("key", getIntent().getStringExtra("key"));
                nextBody.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                nextBody.addProperty("body", encStringData);

                ApiServices api = ApiClient.getClient(activityContext).create(ApiServices.class);
                Call<GetAadhaarConsentModule> aadhaarConsentModuleCall = api.aadharconsent(nextBody);

                ServiceCallBack<GetAadhaarConsentModule> callBack = new ServiceCallBack<GetAadhaarConsentModule>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
                        try {
                            // The loader is hidden before the body is examined, so it disappears
                            // on success, on a server error and on a parse exception alike.
                            loader.hideProgress();
                            Gson gson = new Gson();
                            JSONObject jsonResponse = null;
                            String string = gson.toJson(response.body());
                            jsonResponse = new JSONObject(string);
                            GetAadhaarConsentModule consentModule = response.body();
                            // An api_status of "00" means success. Any other status ends the
                            // screen, returning the server's status message and code as error_msg
                            // and status_code.
                            if (consentModule.getResult().getApi_status().equals("00")) {
                                if (consentModule.getResult() != null && !consentModule.getResult().equals("")) {
                                    // The consent token, certificate and expiry date must all be
                                    // non-empty. A missing one ends the screen with DB011 before
                                    // any state is stored.
                                    if (consentModule.getResult().getCustomerConsentToken() != null && !consentModule.getResult().getCustomerConsentToken().equals("")) {
                                        if (consentModule.getResult().getCertificate() != null && !consentModule.getResult().getCertificate().equals("")) {
                                            if (consentModule.getResult().getExpiryDate() != null && !consentModule.getResult().getExpiryDate().equals("")) {

                                                // A fresh list is created here because
                                                // populateConsentList calls clear() on it and adds
                                                // the entries for the current language.
                                                consentList = new ArrayList<>();
                                                consentJson = new JSONObject(consentModule.getResult().getCustomerConsentToken());
                                                certificate = (consentModule.getResult().getCertificate());
                                                expiryDate = (consentModule.getResult().getExpiryDate());
                                                populateConsentList();
                                            } else {
                                                finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                                            }
                                        } else {
                                            finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                                        }
                                    } else {
                                        finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                                    }
                                }
                            } else {
                                finishActivity("error", consentModule.getResult().getApi_status_message(), consentModule.getResult().getApi_status() + "");
                            }
                        } catch (Exception e) {
                            loader.hideProgress();
                            e.getMessage();
                            // The four-argument overload adds the stack trace to the logged error
                            // text only. The caller's error_msg carries just the short message.
                            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011", Arrays.toString(e.getStackTrace()));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                        finishActivity("error", "Unknown Error - " + t.getMessage(), "DB011");
                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String body) {
                        // Only a 401 whose body is "Token expired" ignoring case is retried. A
                        // Retrofit Call can run only once, so a clone is enqueued with this same
                        // callback, and a response that expires again retries again. Other cases
                        // reaching this method do nothing.
                        if (response.code() == 401 && body.equalsIgnoreCase("Token expired")) {
                            Call<GetAadhaarConsentModule> clone = aadhaarConsentModuleCall.clone();
                            clone.enqueue(this);
                        }
                    }

                    @Override
                    public void onError(String errorBody, String errorString) {
                        finishActivity("error", "Unknown Error - " + errorString, "DB011");
                    }
                };
                // ApiClient.hitServer sends the call and reports back through the callback above.
                ApiClient.hitServer(activityContext, aadhaarConsentModuleCall, callBack);
            }
        } catch (Exception e) {
            e.getMessage();
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011", Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * Works like getAadharConsentText, but the encrypted request also carries productType and
     * consentType, and it posts through api.aadharconsentNew. Exceptions here are logged without
     * the stack trace.
     */
    public void getAadharConsentTextNew(String purpose) {

        JsonObject eKycRequest = new JsonObject();
        JsonObject nextBody = new JsonObject();
        eKycRequest.addProperty("purpose", purpose);
        eKycRequest.addProperty("productType", getIntent().getStringExtra("productType"));
        // consentType comes from fetchConsentForProduct. For SET_MPIN with product "CC" no rule
        // matches, so the empty string is sent.
        eKycRequest.addProperty("consentType", consentType);
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            byte[] IV = new byte[16];
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            random.nextBytes(IV);
            String encStringData = constantMethods.aesNewEncrypt(eKycRequest.toString(), getIntent().getStringExtra("encryptionkey"), IV);
            if (encStringData.equals("")) {
                finishActivity("error", "invalid encryption key passed", "");
            } else {
                nextBody.addProperty("iv", Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Base64.getEncoder().encodeToString(IV) : android.util.Base64.encodeToString(IV, android.util.Base64.NO_WRAP));
                nextBody.addProperty("key", getIntent().getStringExtra("key"));
                nextBody.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                nextBody.addProperty("body", encStringData);

                ApiServices api = ApiClient.getClient(activityContext).create(ApiServices.class);
                Call<GetAadhaarConsentModule> aadhaarConsentModuleCall = api.aadharconsentNew(nextBody);

                ServiceCallBack<GetAadhaarConsentModule> callBack = new ServiceCallBack<GetAadhaarConsentModule>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
                        try {
                            loader.hideProgress();
                            Gson gson = new Gson();
                            JSONObject jsonResponse = null;
                            String string = gson.toJson(response.body());
                            jsonResponse = new JSONObject(string);
                            GetAadhaarConsentModule consentModule = response.body();
                            // As in getAadharConsentText, "00" is success. Any other status
                            // returns the server's own message and code to the caller.
                            if (consentModule.getResult().getApi_status().equals("00")) {
                                if (consentModule.getResult() != null && !consentModule.getResult().equals("")) {
                                    if (consentModule.getResult().getCustomerConsentToken() != null && !consentModule.getResult().getCustomerConsentToken().equals("")) {
                                        if (consentModule.getResult().getCertificate() != null && !consentModule.getResult().getCertificate().equals("")) {
                                            if (consentModule.getResult().getExpiryDate() != null && !consentModule.getResult().getExpiryDate().equals("")) {

                                                consentList = new ArrayList<>();
                                                consentJson = new JSONObject(consentModule.getResult().getCustomerConsentToken());
                                                certificate = (consentModule.getResult().getCertificate());
                                                expiryDate = (consentModule.getResult().getExpiryDate());
                                                populateConsentList();
                                            } else {
                                                finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                                            }
                                        }
                                    }
                                }
                            } else {
                                finishActivity("error", consentModule.getResult().getApi_status_message(), consentModule.getResult().getApi_status() + "");
                            }
                        } catch (Exception e) {
                            loader.hideProgress();
                            e.getMessage();
                            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
                        }
                    }

                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                        finishActivity("error", "Unknown Error - " + t.getMessage(), "DB011");
                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String body) {
                        // Same retry rule as the older request: a 401 with body "Token expired"
                        // enqueues a clone of the original call with this callback.
                        if (response.code() == 401 && body.equalsIgnoreCase("Token expired")) {
                            Call<GetAadhaarConsentModule> clone = aadhaarConsentModuleCall.clone();
                            clone.enqueue(this);
                        }
                    }

                    @Override
                    public void onError(String errorBody, String errorString) {
                        finishActivity("error", "Unknown Error - " + errorString, "DB011");
                    }
                };
                ApiClient.hitServer(activityContext, aadhaarConsentModuleCall, callBack);
            }
        } catch (Exception e) {
            e.getMessage();
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Checks the caller's extras one at a time in a fixed order, and the first failing check ends
     * the screen with its code. It then confirms the certificate has not expired, builds a
     * pipe-separated payload and encrypts it with the certificate. The result goes back as
     * "result" with RESULT_OK.
     */
    public final void submitOnBoardingConsent() {
        String xEncData = "";

        try {
            ConstantMethods constantMethods = new ConstantMethods();
            // Each null check comes before the trim, length or content checks on the same extra.
            // Because of the else-if chain, a later check runs only after all earlier ones have
            // passed.
            if (getIntent().getStringExtra("key") == null) {
                finishActivity("error", "Please pass partner key", "P006");
            }else if (getIntent().getStringExtra("key").trim().equals("")) {
                finishActivity("error", "Please Provide partner key", "P006");
            }else if (getIntent().getStringExtra("key").length() != 10) {
                finishActivity("error", "Please Provide correct partner key", "P006");
            }else if (getIntent().getStringExtra("PartnerReferenceNumber") == null) {
                finishActivity("error", "Please Provide partner reference number", "P006");
            }else if (getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                finishActivity("error", "Please Provide Valid partner reference number", "P006");
            }else if (!ConstantMethods.isAadharPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                finishActivity("error", "Invalid Partner Reference Number", "DB021");
            }else if (getIntent().getStringExtra("mobileNumber") == null) {
                finishActivity("error", "Please pass mobile number", "P006");
            }else if (getIntent().getStringExtra("mobileNumber").equals("")) {
                finishActivity("error", "Please Provide mobile number", "P006");
            } else if (getIntent().getStringExtra("mobileNumber").length() < 8 || getIntent().getStringExtra("mobileNumber").length() > 10) {
                finishActivity("error", "Please Provide correct mobile number", "DB005");
            }else if (getIntent().getStringExtra("encryptionkey") == null) {
                finishActivity("error", "Please Provide encryption key", "P006");
            }else if (getIntent().getStringExtra("encryptionkey").equals("")) {
                finishActivity("error", "Please Provide encryption key", "P006");
            }else if (getIntent().getStringExtra("kycToken") == null) {
                finishActivity("error", "Please Provide KYC Token", "P006");
            }else if (getIntent().getStringExtra("kycToken").equals("")) {
                finishActivity("error", "Please Provide KYC Token", "P006");
            }else if (!ConstantMethods.isAlphaNumeric(getIntent().getStringExtra("kycToken"))) {
                finishActivity("error", "Invalid KYC Token", "DB027");
            }else if (constantMethods.checkRootMethod3(activityContext)) {
                finishActivity("error", "Device not supported", "DB010");
            }else {

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                // The current time is formatted and parsed back through the same pattern, so both
                // dates have whole-second precision and use the same default time zone as the
                // parsed expiry.
                String currentDateTime = sdf.format(new Date());
                Date currentDate = null, expiryDate1 = null;
                if (certificate.equals("") || expiryDate.equals("")) {
                    finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                } else {
                    try {
                        expiryDate1 = sdf.parse(expiryDate);
                        currentDate = sdf.parse(currentDateTime);
                    } catch (ParseException pe) {
                        pe.getMessage();
                    }
                    // after() is strict, so an expiry equal to the current second counts as
                    // expired and ends with DB011.
                    if (expiryDate1.after(currentDate)) {
                        String encReqPayload = "";
                        // For CA, CC and SA the payload is
                        // PRN|mobile|kycToken|timestamp|digits|key|IV, where "key" and "IV" are
                        // the literal words. Other products end at the digits. Spaces are removed,
                        // so "1234 5678 9012" becomes "123456789012".
                        if (productType.equals("CA") || (productType.equals("CC") || productType.equals("SA"))) {
                            encReqPayload = getIntent().getStringExtra("PartnerReferenceNumber") + "|" + getIntent().getStringExtra("mobileNumber") + "|" + getIntent().getStringExtra("kycToken") + "|" + sdf.format(new Date()) + "|" + aadhaarInput.getText().toString().trim().replaceAll(" ", "") + "|" + "key" + "|" + "IV";

                        } else {
                            encReqPayload = getIntent().getStringExtra("PartnerReferenceNumber") + "|" + getIntent().getStringExtra("mobileNumber") + "|" + getIntent().getStringExtra("kycToken") + "|" + sdf.format(new Date()) + "|" + aadhaarInput.getText().toString().trim().replaceAll(" ", "");
                        }

                        // The payload is encrypted with the certificate from the consent response,
                        // and any line feeds in the encrypted text are removed before it is
                        // returned.
                        xEncData = ConstantMethods.enccriptDataWithRSA(encReqPayload, certificate, activityContext);
                        Intent intent = new Intent();
                        intent.putExtra("result", xEncData.replaceAll("\n", ""));
                        // setResult must come before finish(), or the caller would not receive the
                        // result.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                    }
                }

            }
        } catch (Exception e) {
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011", Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * Follows the same steps as submitOnBoardingConsent, but kycToken is replaced by deviceToken,
     * which must be non-empty and pass isAlphaNumeric (DB030), and customerId, which only has to
     * be non-empty.
     */
    public final void submitSetMpinConsent() {

        String xEncData = "";
        try {

            ConstantMethods constantMethods = new ConstantMethods();
            if (getIntent().getStringExtra("key") == null) {
                finishActivity("error", "Please pass partner key", "P006");
            }else if (getIntent().getStringExtra("key").trim().equals("")) {
                finishActivity("error", "Please Provide partner key", "P006");
            }else if (getIntent().getStringExtra("key").length() != 10) {
                finishActivity("error", "Please Provide correct partner key", "P006");
            }else if (getIntent().getStringExtra("PartnerReferenceNumber") == null) {
                finishActivity("error", "Please Provide partner reference number", "P006");
            }else if (getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                finishActivity("error", "Please Provide Valid partner reference number", "P006");
            }else if (!ConstantMethods.isAadharPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                finishActivity("error", "Invalid Partner Reference Number", "DB021");
            }else if (getIntent().getStringExtra("mobileNumber") == null) {
                finishActivity("error", "Please pass mobile number", "P006");
            }else if (getIntent().getStringExtra("mobileNumber").equals("")) {
                finishActivity("error", "Please Provide mobile number", "P006");
            } else if (getIntent().getStringExtra("mobileNumber").length() < 8 || getIntent().getStringExtra("mobileNumber").length() > 10) {
                finishActivity("error", "Please Provide correct mobile number", "DB005");
            } else if (getIntent().getStringExtra("encryptionkey") == null) {
                finishActivity("error", "Please Provide encryption key", "P006");
            }else if (getIntent().getStringExtra("encryptionkey").equals("")) {
                finishActivity("error", "Please Provide encryption key", "P006");
            }else if (getIntent().getStringExtra("deviceToken") == null) {
                finishActivity("error", "Please Provide device Token", "P006");
            }else if (getIntent().getStringExtra("deviceToken").equals("")) {
                finishActivity("error", "Please Provide device Token", "P006");
            }else if (!ConstantMethods.isAlphaNumeric(getIntent().getStringExtra("deviceToken"))) {
                finishActivity("error", "Invalid device Token", "DB030");
            }else if (getIntent().getStringExtra("customerId") == null) {
                finishActivity("error", "Please Provide customer Id", "P006");
            }else if (getIntent().getStringExtra("customerId").equals("")) {
                finishActivity("error", "Please Provide customer Id", "P006");
            }else if (constantMethods.checkRootMethod3(activityContext)) {
                finishActivity("error", "Device not supported", "DB010");
            }else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                String currentDateTime = sdf.format(new Date());
                Date currentDate = null, expiryDate1 = null;
                if (certificate.equals("") || expiryDate.equals("")) {
                    finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                } else {
                    try {
                        expiryDate1 = sdf.parse(expiryDate);
                        currentDate = sdf.parse(currentDateTime);
                    } catch (ParseException pe) {
                        pe.getMessage();
                    }
                    if (expiryDate1.after(currentDate)) {
                        String encReqPayload = "";
                        if (productType.equals("CA") || (productType.equals("CC") || productType.equals("SA"))) {
                            // The payload is PRN|mobile|deviceToken|customerId|timestamp|digits.
                            // For CA, CC and SA the literal "key" and "IV" fields follow.
                            encReqPayload = getIntent().getStringExtra("PartnerReferenceNumber") + "|" + getIntent().getStringExtra("mobileNumber") + "|" + getIntent().getStringExtra("deviceToken") + "|" + getIntent().getStringExtra("customerId") + "|" + sdf.format(new Date()) + "|" + aadhaarInput.getText().toString().trim().replaceAll(" ", "") + "|" + "key" + "|" + "IV";
                        } else {
                            encReqPayload = getIntent().getStringExtra("PartnerReferenceNumber") + "|" + getIntent().getStringExtra("mobileNumber") + "|" + getIntent().getStringExtra("deviceToken") + "|" + getIntent().getStringExtra("customerId") + "|" + sdf.format(new Date()) + "|" + aadhaarInput.getText().toString().trim().replaceAll(" ", "");
                        }
                        xEncData = ConstantMethods.enccriptDataWithRSA(encReqPayload, certificate, activityContext);
                        Intent intent = new Intent();
                        intent.putExtra("result", xEncData.replaceAll("\n", ""));
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                    }
                }
            }

        } catch (Exception e) {
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011", Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * Checks fewer extras than on-boarding, with no token or customer id. It zero-pads the partner
     * reference to 50 characters and returns the same encrypted text under both "result" and
     * "encConsentText".
     */
    public final void submitMsOnBoardingConsent() {

        String xEncData = "";
        try {

            ConstantMethods constantMethods = new ConstantMethods();
            if (getIntent().getStringExtra("key") == null) {
                finishActivity("error", "Please pass partner key", "P006");
            }else if (getIntent().getStringExtra("key").trim().equals("")) {
                finishActivity("error", "Please Provide partner key", "P006");
            }else if (getIntent().getStringExtra("key").length() != 10) {
                finishActivity("error", "Please Provide correct partner key", "P006");
            }else if (getIntent().getStringExtra("PartnerReferenceNumber") == null) {
                finishActivity("error", "Please Provide partner reference number", "P006");
            }else if (getIntent().getStringExtra("PartnerReferenceNumber").equals("") || (getIntent().getStringExtra("PartnerReferenceNumber").trim().length() <= 8 || getIntent().getStringExtra("PartnerReferenceNumber").trim().length() >= 45)) {
                finishActivity("error", "Please Provide Valid partner reference number", "P006");
            }else if (!ConstantMethods.isAadharPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                finishActivity("error", "Invalid Partner Reference Number", "DB021");
            }else if (getIntent().getStringExtra("mobileNumber") == null) {
                finishActivity("error", "Please pass mobile number", "P006");
            }else if (getIntent().getStringExtra("mobileNumber").equals("")) {
                finishActivity("error", "Please Provide mobile number", "P006");
            } else if (getIntent().getStringExtra("mobileNumber").length() < 8 || getIntent().getStringExtra("mobileNumber").length() > 10) {
                finishActivity("error", "Please Provide correct mobile number", "DB005");
            } else if (getIntent().getStringExtra("encryptionkey") == null) {
                finishActivity("error", "Please Provide encryption key", "P006");
            }else if (getIntent().getStringExtra("encryptionkey").equals("")) {
                finishActivity("error", "Please Provide encryption key", "P006");
            }else if (constantMethods.checkRootMethod3(activityContext)) {
                finishActivity("error", "Device not supported", "DB010");
            }else {

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                String currentDateTime = sdf.format(new Date());
                Date currentDate = null, expiryDate1 = null;
                if (certificate.equals("") || expiryDate.equals("")) {
                    finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                } else {
                    try {
                        expiryDate1 = sdf.parse(expiryDate);
                        currentDate = sdf.parse(currentDateTime);
                    } catch (ParseException pe) {
                        pe.getMessage();
                    }
                    if (expiryDate1.after(currentDate)) {
                        String encReqPayload = "";

                        String parsed_PRN = getIntent().getStringExtra("PartnerReferenceNumber").trim();
                        // Left-pads with zeros to 50 characters. A trimmed length of 12 gives diff
                        // 38, and format("%038d", 0) makes 38 zeros, so the value grows to 50. The
                        // length check above caps the length at 44, so the width here is always at
                        // least 6.
                        if ((getIntent().getStringExtra("PartnerReferenceNumber").trim().length() < 50)) {
                            int diff = 50 - getIntent().getStringExtra("PartnerReferenceNumber").trim().length();
                            String appendString = diff + "";
                            String zeros = String.format("%0" + appendString + "d", 0);
                            parsed_PRN = zeros + getIntent().getStringExtra("PartnerReferenceNumber").trim();
                        }
                        if (productType.equals("CA") || (productType.equals("CC") || productType.equals("SA"))) {
                            // The field order here is PRN|mobile|digits|timestamp, with the digits
                            // before the timestamp, unlike the on-boarding payloads. The same
                            // payload is built for every productType.
                            encReqPayload = parsed_PRN + "|" + getIntent().getStringExtra("mobileNumber") + "|" + aadhaarInput.getText().toString().trim().replaceAll(" ", "") + "|" + sdf.format(new Date());
                        } else {
                            encReqPayload = parsed_PRN + "|" + getIntent().getStringExtra("mobileNumber") + "|" + aadhaarInput.getText().toString().trim().replaceAll(" ", "") + "|" + sdf.format(new Date());
                        }

                        xEncData = ConstantMethods.enccriptDataWithRSA(encReqPayload, certificate, activityContext);
                        Intent intent = new Intent();
                        intent.putExtra("result", xEncData.replaceAll("\n", ""));
                        intent.putExtra("encConsentText", xEncData.replaceAll("\n", ""));
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                    }
                }

            }
        } catch (Exception e) {
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Checks the same extras as submitMsOnBoardingConsent. The partner reference only has to be
     * non-empty and pass isAadharPRNAlphaNumeric. There is no productType branch and only "result"
     * is returned.
     */
    public final void submitSellerOnBoardingConsent() {

        String xEncData = "";
        try {

            ConstantMethods constantMethods = new ConstantMethods();
            if (getIntent().getStringExtra("key") == null) {
                finishActivity("error", "Please pass partner key", "P006");
            }else if (getIntent().getStringExtra("key").trim().equals("")) {
                finishActivity("error", "Please Provide partner key", "P006");
            }else if (getIntent().getStringExtra("key").length() != 10) {
                finishActivity("error", "Please Provide correct partner key", "P006");
            }else if (getIntent().getStringExtra("PartnerReferenceNumber") == null) {
                finishActivity("error", "Please Provide partner reference number", "P006");
            }else if (getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                finishActivity("error", "Please Provide Valid partner reference number", "P006");
            }else if (!ConstantMethods.isAadharPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                finishActivity("error", "Invalid Partner Reference Number", "DB021");
            }else if (getIntent().getStringExtra("mobileNumber") == null) {
                finishActivity("error", "Please pass mobile number", "P006");
            }else if (getIntent().getStringExtra("mobileNumber").equals("")) {
                finishActivity("error", "Please Provide mobile number", "P006");
            } else if (getIntent().getStringExtra("mobileNumber").length() < 8 || getIntent().getStringExtra("mobileNumber").length() > 10) {
                finishActivity("error", "Please Provide correct mobile number", "DB005");
            } else if (getIntent().getStringExtra("encryptionkey") == null) {
                finishActivity("error", "Please Provide encryption key", "P006");
            }else if (getIntent().getStringExtra("encryptionkey").equals("")) {
                finishActivity("error", "Please Provide encryption key", "P006");
            }else if (constantMethods.checkRootMethod3(activityContext)) {
                finishActivity("error", "Device not supported", "DB010");
            }else {

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                String currentDateTime = sdf.format(new Date());
                Date currentDate = null, expiryDate1 = null;
                if (certificate.equals("") || expiryDate.equals("")) {
                    finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                } else {
                    try {
                        expiryDate1 = sdf.parse(expiryDate);
                        currentDate = sdf.parse(currentDateTime);
                    } catch (ParseException pe) {
                        pe.printStackTrace();
                    }
                    if (expiryDate1.after(currentDate)) {
                        String parsed_PRN = getIntent().getStringExtra("PartnerReferenceNumber").trim();
                        // A trimmed reference of 50 or more characters is used unchanged. A
                        // shorter one is zero-padded to 50; for example, length 49 gives "%01d"
                        // and a single leading "0".
                        if ((getIntent().getStringExtra("PartnerReferenceNumber").trim().length() < 50)) {
                            int diff = 50 - getIntent().getStringExtra("PartnerReferenceNumber").trim().length();
                            String appendString = diff + "";
                            String zeros = String.format("%0" + appendString + "d", 0);
                            parsed_PRN = zeros + getIntent().getStringExtra("PartnerReferenceNumber").trim();
                        }
                        // The payload is the padded PRN|mobile|digits|timestamp.
                        String encReqPayload = parsed_PRN + "|" + getIntent().getStringExtra("mobileNumber") + "|" + aadhaarInput.getText().toString().trim().replaceAll(" ", "") + "|" + sdf.format(new Date());
                        xEncData = ConstantMethods.enccriptDataWithRSA(encReqPayload, certificate, activityContext);
                        Intent intent = new Intent();
                        intent.putExtra("result", xEncData.replaceAll("\n", ""));
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                    }
                }

            }
        } catch (Exception e) {
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011", Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * Checks only the trimmed length. With the filter and the grouping in onCreate, 14 characters
     * normally means 12 digits in three groups of four, but the characters themselves are not
     * checked.
     */
    public final boolean isAadhaarNumberComplete() {
        boolean flag = false;
        if (aadhaarInput.getText().toString().trim().length() == 14) {
            flag = true;
        }
        return flag;
    }

    /**
     * Rebuilds consentList for the current languageCode from consentJson. The aadhaarConsentText
     * key wins if both keys are present. If neither key exists or the chosen value is empty, the
     * screen ends with DB011. An empty array leaves consentAccepted and the recycler unchanged. A
     * parse error or a missing entry field, since getString throws, also ends with DB011 and a
     * stack trace.
     */
    public final void populateConsentList() {

        try {
            encryptedConsentList = new ArrayList<>();
            consentList.clear();
            boolean flag = false;
            if (consentJson.has("aadhaarConsentText")) {
                if (consentJson.getString("aadhaarConsentText") != null && !consentJson.getString("aadhaarConsentText").equals("")) {
                    JSONArray jsonArray = new JSONArray(consentJson.getString("aadhaarConsentText"));
                    if (jsonArray.length() > 0) {
                        for (int index = 0; index < jsonArray.length(); index++) {
                            // Each array element is turned into a string and parsed again, so
                            // elements stored as objects or as JSON strings are both accepted.
                            JSONObject consentObject = new JSONObject(jsonArray.get(index) + "");
                            if (consentObject.has("languageCode")) {
                                if (languageCode.equalsIgnoreCase(consentObject.getString("languageCode"))) {
                                    if (languageCode.equals("ENG")) {
                                        englishSelected = true;
                                    }
                                    CustomerConsentList consentList1 = new CustomerConsentList();
                                    consentList1.setIsCheckboxRequired(consentObject.getString("isCheckboxRequired"));
                                    // The flag becomes true if any added entry needs a checkbox,
                                    // and the button state below depends on it.
                                    if (consentObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                        flag = true;
                                    }
                                    consentList1.setLanguageCode(consentObject.getString("languageCode"));
                                    consentList1.setConsentTitle(consentObject.getString("consentTitle"));
                                    consentList1.setConsentText(consentObject.getString("consentText"));
                                    consentList.add(consentList1);
                                }

                                // In an English session the first English entry sets
                                // englishSelected before this check, so nothing is collected. In a
                                // Hindi session, the text of every English entry is added to
                                // encryptedConsentList.
                                if (!englishSelected) {
                                    if (consentObject.getString("languageCode").equals("ENG")) {
                                        try {
                                            EncryCustomerConsentList consentList1 = new EncryCustomerConsentList();
                                            consentList1.setLanguageCode(consentObject.getString("languageCode"));
                                            consentList1.setConsentText(consentObject.getString("consentText"));
                                            encryptedConsentList.add(consentList1);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                            }
                        }
                        // If no shown entry needs a checkbox, consent is treated as given and the
                        // button is tinted active at once.
                        if (!flag) {
                            consentAccepted = true;
                            proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                        }
                        // The recycler is shown only when at least one entry matched the language.
                        // The adapter gets this activity as its CheckBoxCallback, along with the
                        // TTS engine.
                        if (consentList.size() > 0) {
                            SDKAadhaarConsentAdapter consentTextAdapter = new SDKAadhaarConsentAdapter(consentList, activityContext, this, languageCode, textToSpeech, true);
                            consentRecycler.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false));
                            consentRecycler.setAdapter(consentTextAdapter);
                            consentRecycler.setVisibility(View.VISIBLE);

                        } else {
                            consentRecycler.setVisibility(View.GONE);
                        }

                    }
                } else {
                    finishActivity("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                }

            } else if (consentJson.has("mpinAadhaarConsentText")) {
                if (consentJson.getString("mpinAadhaarConsentText") != null && !consentJson.getString("mpinAadhaarConsentText").equals("")) {
                    JSONArray jsonArray = new JSONArray(consentJson.getString("mpinAadhaarConsentText"));
                    if (jsonArray.length() > 0) {
                        for (int index = 0; index < jsonArray.length(); index++) {
                            JSONObject consentObject = new JSONObject(jsonArray.get(index) + "");
                            if (consentObject.has("languageCode")) {
                                if (languageCode.equalsIgnoreCase(consentObject.getString("languageCode"))) {
                                    CustomerConsentList consentList1 = new CustomerConsentList();
                                    consentList1.setIsCheckboxRequired(consentObject.getString("isCheckboxRequired"));
                                    if (consentObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                        flag = true;
                                    }
                                    consentList1.setLanguageCode(consentObject.getString("languageCode"));
                                    consentList1.setConsentTitle(consentObject.getString("consentTitle"));
                                    consentList1.setConsentText(consentObject.getString("consentText"));
                                    consentList.add(consentList1);
                                }
                            }
                        }

                        if (!flag) {
                            consentAccepted = true;
                            proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                        }
                        if (consentList.size() > 0) {
                            SDKAadhaarConsentAdapter consentTextAdapter = new SDKAadhaarConsentAdapter(consentList, activityContext, this, languageCode, textToSpeech, true);
                            consentRecycler.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false));
                            consentRecycler.setAdapter(consentTextAdapter);
                            final Handler handler = new Handler(Looper.getMainLooper());
                            consentRecycler.setVisibility(View.VISIBLE);


                        } else {
                            consentRecycler.setVisibility(View.GONE);
                        }
                    }
                } else {
                    finishActivity("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                }
            } else {
                finishActivity("error", "UnKnown Error - Unable to process, please try again later", "DB011");
            }

        } catch (Exception e) {
            e.getMessage();
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011", Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * With a productType extra, only CA, CC or SA are accepted, and the value picks consentType
     * and the newer request for ON_BOARDING and SET_MPIN. MS_ON_BOARDING uses
     * getAadharConsentText. A missing or empty productType always uses getAadharConsentText. Any
     * other product ends with P006.
     */
    public final void fetchConsentForProduct() {
        if (getIntent().hasExtra("productType") && !getIntent().getStringExtra("productType").isEmpty()) {
            if (getIntent().getStringExtra("productType").matches("CA") || getIntent().getStringExtra("productType").matches("CC") || getIntent().getStringExtra("productType").matches("SA")) {
                if (getIntent().getStringExtra("purpose").matches("ON_BOARDING")) {
                    if (getIntent().getStringExtra("productType").matches("SA") || getIntent().getStringExtra("productType").matches("CA") || getIntent().getStringExtra("productType").matches("CC")) {
                        consentType = "ONBOARDING_NTB";
                    }

                    getAadharConsentTextNew(getIntent().getStringExtra("purpose"));

                } else if (getIntent().getStringExtra("purpose").matches("SET_MPIN")) {
                    // Only SA and CA set AADHAAR_MPIN_RESET, so CC goes ahead with consentType
                    // left as it was.
                    if (getIntent().getStringExtra("productType").matches("SA") || getIntent().getStringExtra("productType").matches("CA")) {
                        consentType = "AADHAAR_MPIN_RESET";
                    }

                    getAadharConsentTextNew(getIntent().getStringExtra("purpose"));

                } else if (getIntent().getStringExtra("purpose").matches("MS_ON_BOARDING")) {
                    if (getIntent().getStringExtra("productType").matches("SA")) {
                        consentType = "ONBOARDING_NTB";
                    }

                    getAadharConsentText(getIntent().getStringExtra("purpose"));
                }

            } else {
                finishActivity("error", "Please Provide Correct Product Type", "P006");
            }

        } else {
            getAadharConsentText(getIntent().getStringExtra("purpose"));
        }
    }

    /**
     * Back ends the screen with DB029 as a cancelled result instead of a plain back navigation.
     */
    @Override

    public void onBackPressed() {
        finishActivity("error", "Aadhaar Information not provided by customer", "DB029");

    }

    /**
     * Hides the loader and logs an error model built from the status, message and the static
     * partner ids. This happens for either type. "result" returns message under "result" with
     * RESULT_OK. "error" returns status_code and error_msg with RESULT_CANCELED. Any other type
     * logs but does not finish.
     */
    public void finishActivity(String type, String message, String status_code) {
        loader.hideProgress();
        JsonObject finalJsonModelForError = ConstantMethods.getFinalJsonModelForError(status_code, message, this, ConstantMethods.partnerRefNumber, ConstantMethods.partnerRefId);
        ConstantMethods.handleErrorLogging(activityContext, finalJsonModelForError);
        if (type.equals("result")) {
            Intent output = new Intent();
            output.putExtra("result", message);
            setResult(Activity.RESULT_OK, output);
            finish();
        } else if (type.equals("error")) {
            Intent output = new Intent();
            output.putExtra("status_code", status_code);
            output.putExtra("error_msg", message);
            setResult(RESULT_CANCELED, output);
            finish();
        }
    }

    /**
     * Same as the three-argument form, except the logged text is message plus a space plus
     * detailedExceptionMessage. The caller still receives only message.
     */
    public void finishActivity(String type, String message, String status_code, String detailedExceptionMessage) {
        loader.hideProgress();
        JsonObject finalJsonModelForError = ConstantMethods.getFinalJsonModelForError(status_code, message + " " + detailedExceptionMessage, this, ConstantMethods.partnerRefNumber, ConstantMethods.partnerRefId);
        ConstantMethods.handleErrorLogging(activityContext, finalJsonModelForError);
        if (type.equals("result")) {
            Intent output = new Intent();
            output.putExtra("result", message);
            setResult(Activity.RESULT_OK, output);
            finish();
        } else if (type.equals("error")) {
            Intent output = new Intent();
            output.putExtra("status_code", status_code);
            output.putExtra("error_msg", message);
            setResult(RESULT_CANCELED, output);
            finish();
        }
    }

    /**
     * Called by the adapter when a checkbox changes. The loop stops at the first required entry
     * that is unchecked. For entries [required checked, required unchecked], the value goes true
     * and then false. If no entry requires a checkbox, the loop leaves consentAccepted as it was.
     */
    @Override
    public void getCallBack() {
        for (int index = 0; index < consentList.size(); index++) {
            if (consentList.get(index).getIsCheckboxRequired().equalsIgnoreCase("true")) {
                if (!consentList.get(index).isIschecked()) {
                    consentAccepted = false;
                    break;
                } else {
                    consentAccepted = true;
                }
            }
        }
        // The button looks active only when consent holds and the input is exactly 14 characters,
        // the same rule as in afterTextChanged.
        if (consentAccepted) {
            if (aadhaarInput.getText().toString().length() == 14) {
                proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
            } else {
                proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
            }
        } else {
            proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
        }

    }

    /**
     * "HI" ignoring case is mapped to "HIN". Any other value is stored unchanged with the English
     * label, so "ENG" stays "ENG". The consent list is then rebuilt for the new code.
     */
    @Override
    public void getlanguage(String selectedLanguage) {
        languageCode = selectedLanguage;
        if (selectedLanguage.equalsIgnoreCase("HI")) {
            languageCode = "HIN";
            languageLabel.setText("Hindi");

        } else {
            languageLabel.setText("English");
        }
        // The tint, consent state and list are reset before the rebuild, so nothing from the old
        // language stays in effect in between.
        proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
        consentAccepted = false;
        consentRecycler.setVisibility(View.GONE);
        try {
            populateConsentList();
        } catch (Exception e) {
            // Exceptions from the rebuild are rethrown unchecked, so they reach the
            // uncaught-exception handler set in onCreate.
            throw new RuntimeException(e);
        }
    }

    /**
     * Follows the same dispatch as the proceed button. Unlike the button, it shows a toast when
     * consent is missing as well as when the number is incomplete.
     */
    @Override
    public void getDonekeyboardCallBack() {
        if (consentAccepted) {
            if (isAadhaarNumberComplete()) {
                if (getIntent().hasExtra("purpose")) {
                    if (!getIntent().getStringExtra("purpose").matches("")) {
                        if (getIntent().getStringExtra("purpose").matches("ON_BOARDING")) {
                            submitOnBoardingConsent();
                        } else if (getIntent().getStringExtra("purpose").matches("SET_MPIN")) {
                            submitSetMpinConsent();
                        } else if (getIntent().getStringExtra("purpose").matches("MS_ON_BOARDING")) {
                            submitMsOnBoardingConsent();
                        } else if (getIntent().getStringExtra("purpose").matches("SELLER_ON_BOARDING")) {
                            submitSellerOnBoardingConsent();
                        }
                    }
                } else {
                    submitOnBoardingConsent();
                }
            } else {
                Toast.makeText(activityContext, getString(R.string.Please_Provide_Valid_Aadhar_Number_tpt), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activityContext, getString(R.string.Please_give_the_consent_tpt), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The device clipboard is replaced with empty text on each resume. Whatever was copied
        // before returning to this screen is gone, so it cannot be pasted into the field.
        ClipboardManager clipboard = (ClipboardManager) activityContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", "");
        clipboard.setPrimaryClip(clip);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Speech is stopped and the engine instance is released here.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }
}
