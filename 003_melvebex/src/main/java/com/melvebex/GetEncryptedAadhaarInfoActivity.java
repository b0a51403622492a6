/*
 * Collects a 12-digit Aadhaar number on a protected screen, shows consent texts fetched from a
 * server, and returns an RSA-encrypted record to the calling activity as its result. onCreate
 * checks the purpose extra and calls loadConsentForPurpose, which picks one of two consent
 * endpoints. The response handler stores the certificate, expiry date and consent token, and
 * populateConsents then builds the consent rows in the selected language. getCallBack, the text
 * watcher and getlanguage keep allConsentsChecked and the button tint in step. The proceed button
 * or the keyboard done action sends control to a submit method chosen by purpose, and every
 * failure ends in finishActivity with RESULT_CANCELED.
 */
package com.melvebex;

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
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.melvebex.callbacks.TtsInitListener;
import com.melvebex.Adapter.SDKAadhaarConsentAdapter;
import com.melvebex.Fragment.BottomLanguageSheet;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.Modules.EncryCustomerConsentList;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.interfaces.AadharBottomLanguageInterface;
import com.melvebex.interfaces.CheckBoxCallback;
import com.melvebex.interfaces.KeyBoardListner;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity is passed as the listener to the language sheet and the consent adapter. The
 * overridden getCallBack, getDonekeyboardCallBack and getlanguage are its callback entry points.
 */
public class GetEncryptedAadhaarInfoActivity extends AppCompatActivity implements CheckBoxCallback, KeyBoardListner, AadharBottomLanguageInterface {
    public Context context=this;
    /**
     * Both values stay empty until a consent response with status "00" fills them. Every submit
     * path ends with DB011 while either one is empty, so submitting only works after a successful
     * consent call.
     */
    public String certificate="", expiryDate="";
    public EditText aadharEditText;
    /**
     * Starts as "ENG" or "HIN" from the device locale, and getlanguage may later store any code it
     * receives. populateConsents compares it to each entry's languageCode ignoring case, and may
     * reset it to "ENG" when no entry matches.
     */
    public String languageCode = "ENG";
    public RecyclerView consentRecyclerView;
    public Button proceedButton;
    /**
     * Each successful consent response creates a new list, and populateConsents then clears and
     * refills it in place. getCallBack reads each row's required and checked flags to decide
     * whether submission is allowed.
     */
    public ArrayList<CustomerConsentList> consentList;
    /**
     * Rebuilt on every populateConsents call. It holds the plain language code and consent text
     * pairs that addEncryptedConsent copies from the JSON entries.
     */
    public ArrayList<EncryCustomerConsentList> encryptedConsentList;
    /**
     * Set by getCallBack, populateConsents and getlanguage, and both submit paths require it.
     */
    public boolean allConsentsChecked = false;
    public CheckBox checkBox;
    /**
     * The input filter built in onCreate rejects an inserted chunk as a whole if it contains any
     * of these characters.
     */
    public String blockedChars = "+(/)N,*;#.-_";
    public TextView languageText;
    /**
     * A shared instance. It is shown in onCreate and hidden by the consent response handlers and
     * by finishActivity.
     */
    public SDKCustomLoader loader = SDKCustomLoader.getInstance();
    /**
     * The parsed consent token is kept so that a language change can rebuild the consent list with
     * no new network call.
     */
    public JSONObject consentTokenJson;
    public ImageView languageImage;
    public TextToSpeech textToSpeech;
    /**
     * Set by loadConsentForPurpose for certain purpose and product pairs. Only
     * getAadharConsentTextNew sends it, and it stays empty for any pair not in that mapping.
     */
    public String consentType = "";
    /**
     * Reset to false at the start of each populateConsents call. It turns true once an ENG entry
     * is taken as a displayed consent. While it is false, the first branch also copies ENG entries
     * into encryptedConsentList.
     */
    public boolean isEnglish = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set before the layout is inflated. It keeps the window out of screenshots
        // and non-secure displays. It works together with the disabled selection below and the
        // clipboard reset in onResume.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_complete_ekyc);
        aadharEditText = findViewById(R.id.edtAadharNo);
        TextView txtCancel = findViewById(R.id.txtcancel);
        RelativeLayout rltbgmain = findViewById(R.id.rltbgmain);
        TextView txtHeaderText = findViewById(R.id.txtHeaderText);
        languageText = findViewById(R.id.txtlanguage);
        languageImage = findViewById(R.id.imglanguage);
        new ConstantMethods();
        // finishActivity only calls finish(), which does not return from onCreate. The setup below
        // still runs before the activity closes.
        if (ConstantMethods.checkRootMethod3(context)) {
            finishActivity("error", "Device not supported", "DB010");
        }
        // The speech engine is shared with the consent adapter. It is stopped when the language
        // sheet opens and shut down in onDestroy.
        textToSpeech = new TextToSpeech(context, new TtsInitListener(this));
        // With long-press and selection turned off, the typed number cannot be copied through the
        // text selection menu.
        aadharEditText.setLongClickable(false);
        aadharEditText.setTextIsSelectable(false);
        // backgroundImage is an optional resource id. It is applied only when
        // ConstantMethods.isResource accepts it. setBackgroundDrawable is used below API 16 and
        // setBackground from API 16 on.
        if (getIntent().hasExtra("backgroundImage")) {
            Bundle bundle = getIntent().getExtras();
            if (ConstantMethods.isResource(getApplicationContext(), bundle.getInt("backgroundImage"))) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    rltbgmain.setBackgroundDrawable(ContextCompat.getDrawable(context, bundle.getInt("backgroundImage")));
                } else {
                    rltbgmain.setBackground(ContextCompat.getDrawable(context, bundle.getInt("backgroundImage")));
                }
            }
        }
        // Returning "" replaces the whole inserted chunk with nothing, while returning null keeps
        // it unchanged. Pasting "1234-5678" therefore inserts nothing because '-' is blocked,
        // while typing '7' goes through.
        InputFilter ip = new InputFilter() {

            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (blockedChars.contains(source.charAt(i) + "")) {
                        return "";
                    }
                }
                return null;
            }
        };
        // Speech is stopped before the sheet opens so it does not talk over the picker. The sheet
        // gets the current languageCode, and a choice comes back through getlanguage.
        languageImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textToSpeech != null) {
                    textToSpeech.stop();
                }
                BottomSheetDialogFragment bottomSheetDialogFragment = new BottomLanguageSheet(languageCode, GetEncryptedAadhaarInfoActivity.this);
                bottomSheetDialogFragment.show(getSupportFragmentManager(), "bottomLanguageAdapter");
            }
        });
        // A caller can pass a raw resource in customloader. Without it the default animation is
        // used. The loader stays up until a consent response or finishActivity hides it.
        if (getIntent().hasExtra("customloader")) {
            Bundle bundle = getIntent().getExtras();
            loader.showProgress(context, "", false, bundle.getInt("customloader"));
        } else {
            loader.showProgress(context, "", false, R.raw.clockwithborders_tpt);
        }
        // The blocked-character filter runs first, then LengthFilter(14). Fourteen is twelve
        // digits plus the two group spaces the watcher inserts, as in "1234 5678 9012".
        aadharEditText.setFilters(new InputFilter[]{ip, new InputFilter.LengthFilter(14)});
        String locale="";
        // getLocales().get(0) exists from API 24, and older devices read the legacy locale field.
        // When ConstantMethods.firstTwo of the resulting string equals HI ignoring case, the
        // screen starts in Hindi. Any other locale starts in English.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = String.valueOf(getResources().getConfiguration().getLocales().get(0));
        } else{
            locale = String.valueOf(getResources().getConfiguration().locale);
        }
        if (ConstantMethods.firstTwo(locale).equalsIgnoreCase("HI")) {
            languageCode = "HIN";
            languageText.setText("Hindi");
        } else {
            languageCode = "ENG";
            languageText.setText("English");
        }
        checkBox = findViewById(R.id.checkbox);
        consentRecyclerView = findViewById(R.id.rcyaadhaarconsenttext);
        proceedButton = findViewById(R.id.btnProcced);
        // Only the tint changes from here on; the button is never actually disabled. The click
        // handler does its own checks on allConsentsChecked and the number's length.
        proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
        LinearLayout linearLayoutNo = findViewById(R.id.lnrNo);

        // The purpose extra must be ON_BOARDING, SET_MPIN, MS_ON_BOARDING or SELLER_ON_BOARDING.
        // Each one starts the asynchronous consent load, so the order of the header and load calls
        // does not matter. A missing or empty purpose ends with P006, and any other value ends
        // with DB037.
        if (getIntent().hasExtra("purpose")) {
            if (!getIntent().getStringExtra("purpose").equals("")) {
                if (getIntent().getStringExtra("purpose").equals("ON_BOARDING")) {
                    txtHeaderText.setText(getString(R.string.Aadhaar_eKYC_tpt));
                    loadConsentForPurpose();
                } else if (getIntent().getStringExtra("purpose").equals("SET_MPIN")) {
                    loadConsentForPurpose();
                    txtHeaderText.setText(getString(R.string.SET_MPIN_tpt));
                } else if (getIntent().getStringExtra("purpose").equals("MS_ON_BOARDING")) {
                    loadConsentForPurpose();
                    txtHeaderText.setText(getString(R.string.Aadhaar_eKYC_tpt));
                } else if (getIntent().getStringExtra("purpose").equals("SELLER_ON_BOARDING")) {
                    loadConsentForPurpose();
                    txtHeaderText.setText(getString(R.string.Aadhaar_eKYC_tpt));
                } else {
                    finishActivity("error", "Invalid Purpose", "DB037");
                }
            } else {
                finishActivity("error", "Parameter Missing", "P006");
            }
        } else {
            finishActivity("error", "Parameter Missing", "P006");
        }
        // This box only switches the tint. Neither submit path reads its checked state.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                } else {
                    proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
                }
            }
        });
        // The watcher formats the input as three groups of four digits and updates the tint after
        // each edit.
        aadharEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (aadharEditText.getText().length() < 15) {
                    // Removes a space left at a group boundary so that backspace works. Deleting
                    // '5' from "1234 5" leaves "1234 " (length 5), and the trailing space is
                    // dropped to give "1234".
                    if (s.length() > 0 && (s.length() % 5) == 0) {

                        final char c = s.charAt(s.length() - 1);
                        if (' ' == c) {
                            s.delete(s.length() - 1, s.length());
                        }
                    }
                    // Insert char where needed.
                    if (s.length() > 0 && (s.length() % 5) == 0) {
                        // Example: typing a fifth digit after "1234" gives "12345" (length 5,
                        // digit last, one space-separated part), so a space is put before it to
                        // give "1234 5". The same happens at length 10. Requiring at most three
                        // parts limits the result to two inserted spaces.
                        char c = s.charAt(s.length() - 1);
                        // Only if its a digit where there should be a space we insert a space
                        if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(' ')).length <= 3) {
                            s.insert(s.length() - 1, String.valueOf(' '));
                        }
                    }
                    // The tint is active only when the text is exactly 14 characters and
                    // allConsentsChecked is true.
                    if (aadharEditText.getText().toString().length() == 14) {
                        if (allConsentsChecked) {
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
        // Tapping the "No" option returns the same DB029 error as pressing back.
        linearLayoutNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity("error", "Aadhaar Information not provided by customer", "DB029");
            }
        });
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When consents are missing, the tap is ignored with no toast, unlike the keyboard
                // done path. A missing purpose extra falls back to submitOnBoarding. An empty or
                // unknown purpose submits nothing.
                if (allConsentsChecked) {
                    if (isAadhaarLengthValid()) {
                        if (getIntent().hasExtra("purpose")) {
                            if (!getIntent().getStringExtra("purpose").equals("")) {
                                if (getIntent().getStringExtra("purpose").equals("ON_BOARDING")) {
                                    submitOnBoarding();
                                } else if (getIntent().getStringExtra("purpose").equals("SET_MPIN")) {
                                    submitSetMpin();
                                } else if (getIntent().getStringExtra("purpose").equals("MS_ON_BOARDING")) {
                                    submitMsOnBoarding();
                                } else if (getIntent().getStringExtra("purpose").equals("SELLER_ON_BOARDING")) {
                                    submitSellerOnBoarding();
                                }
                            }
                        } else {
                            submitOnBoarding();
                        }
                    } else {
                        // Shown whenever the formatted text is not exactly 14 characters long.
                        Toast.makeText(context, getString(R.string.Please_Provide_Valid_Aadhar_Number_tpt), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }


    /**
     * Checks run in order and the first failure ends the activity. The key must be exactly 10
     * characters, and the reference number must pass the length and alphanumeric checks. The
     * mobile number must be 8 to 10 characters, and encryptionkey must be non-empty. kycToken must
     * be non-empty and pass ConstantMethods.isAlphaNumeric. The device check is repeated just
     * before encrypting.
     */
    public final void submitOnBoarding() {
        try {
            new ConstantMethods();
            if (getIntent().getStringExtra("key") == null) {
                finishActivity("error", "Please pass partner key", "P006");
            } else if (getIntent().getStringExtra("key").trim().equals("")) {
                finishActivity("error", "Please Provide partner key", "P006");
            } else if (getIntent().getStringExtra("key").length() != 10) {
                finishActivity("error", "Please Provide correct partner key", "P006");
            } else if (getIntent().getStringExtra("PartnerReferenceNumber") == null) {
                finishActivity("error", "Please Provide partner reference number", "P006");
            } else if (getIntent().getStringExtra("PartnerReferenceNumber").equals("") || (getIntent().getStringExtra("PartnerReferenceNumber").trim().length() <= 8 || getIntent().getStringExtra("PartnerReferenceNumber").trim().length() >= 45)) {
                finishActivity("error", "Please Provide Valid partner reference number", "P006");
            } else if (!ConstantMethods.isAadharPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                finishActivity("error", "Invalid Partner Reference Number", "DB021");
            } else if (getIntent().getStringExtra("mobileNumber") == null) {
                finishActivity("error", "Please pass mobile number", "P006");
            } else if (getIntent().getStringExtra("mobileNumber").equals("")) {
                finishActivity("error", "Please Provide mobile number", "P006");
            } else if (getIntent().getStringExtra("mobileNumber").length() < 8 || getIntent().getStringExtra("mobileNumber").length() > 10) {
                finishActivity("error", "Please Provide correct mobile number", "DB005");
            } else if (getIntent().getStringExtra("encryptionkey") == null) {
                finishActivity("error", "Please Provide encryption key", "P006");
            } else if (getIntent().getStringExtra("encryptionkey").equals("")) {
                finishActivity("error", "Please Provide encryption key", "P006");
            } else if (getIntent().getStringExtra("kycToken") == null) {
                finishActivity("error", "Please Provide KYC Token", "P006");
            } else if (getIntent().getStringExtra("kycToken").equals("")) {
                finishActivity("error", "Please Provide KYC Token", "P006");
            } else if(!ConstantMethods.isAlphaNumeric(getIntent().getStringExtra("kycToken"))) {
                finishActivity("error", "Invalid KYC Token", "DB027");
            }else if (ConstantMethods.checkRootMethod3(context)) {
                finishActivity("error", "Device not supported", "DB010");
            } else {
                // The timestamp uses pattern yyyy-MM-dd'T'HH:mm:ss with the device's default time
                // zone. The same pattern parses the expiry date below, so the two values are
                // compared to the second.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                String currentDateTime = sdf.format(new Date());
                Date expDate = null;
                Date curentDate = null;
                // This needs the certificate and expiry date from a successful consent response.
                // Before that response, submitting ends with DB011.
                if (!certificate.equals("") && !expiryDate.equals("")) {
                    try {
                        expDate = sdf.parse(expiryDate);
                        curentDate = sdf.parse(currentDateTime);
                    } catch (ParseException e) {
                        e.getMessage();
                    }
                    // The expiry must be strictly later than the current time. An expiry equal to
                    // now, to the second, is rejected with DB011.
                    if (expDate.after(curentDate)) {
                        // Five fields are joined with '|' in the order reference number, mobile
                        // number, KYC token, timestamp, Aadhaar number. Spaces are stripped from
                        // the number first, so "1234 5678 9012" is sent as "123456789012". The
                        // certificate from the consent response is used for the encryption.
                        String encryptedData = ConstantMethods.enccriptDataWithRSA(getIntent().getStringExtra("PartnerReferenceNumber") + "|" + getIntent().getStringExtra("mobileNumber") + "|" + getIntent().getStringExtra("kycToken") + "|" + sdf.format(new Date()) + "|" + aadharEditText.getText().toString().trim().replaceAll(" ", ""), certificate, context);
                        Intent returnIntent = new Intent();
                        // Newlines are removed from the encrypted string, which is returned in the
                        // single "result" extra with RESULT_OK.
                        returnIntent.putExtra("result", encryptedData.replaceAll("\n", ""));
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    } else {
                        finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                    }
                } else {
                    finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                }
            }
        } catch (Exception e) {
            // Any exception raised during checks or encryption is reported as DB011, with the
            // exception message appended.
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Same checks as submitOnBoarding, except that kycToken is replaced by deviceToken and
     * customerId. deviceToken must be non-empty and pass isAlphaNumeric, otherwise DB030.
     * customerId only needs to be non-empty.
     */
    public final void submitSetMpin() {
        try {
            new ConstantMethods();
            if (getIntent().getStringExtra("key") == null) {
                finishActivity("error", "Please pass partner key", "P006");
            } else if (getIntent().getStringExtra("key").trim().equals("")) {
                finishActivity("error", "Please Provide partner key", "P006");
            } else if (getIntent().getStringExtra("key").length() != 10) {
                finishActivity("error", "Please Provide correct partner key", "P006");
            } else if (getIntent().getStringExtra("PartnerReferenceNumber") == null) {
                finishActivity("error", "Please Provide partner reference number", "P006");
            } else if (getIntent().getStringExtra("PartnerReferenceNumber").equals("") || (getIntent().getStringExtra("PartnerReferenceNumber").trim().length() <= 8 || getIntent().getStringExtra("PartnerReferenceNumber").trim().length() >= 45)) {
                finishActivity("error", "Please Provide Valid partner reference number", "P006");
            } else if (!ConstantMethods.isAadharPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                finishActivity("error", "Invalid Partner Reference Number", "DB021");
            } else if (getIntent().getStringExtra("mobileNumber") == null) {
                finishActivity("error", "Please pass mobile number", "P006");
            } else if (getIntent().getStringExtra("mobileNumber").equals("")) {
                finishActivity("error", "Please Provide mobile number", "P006");
            } else if (getIntent().getStringExtra("mobileNumber").length() < 8 || getIntent().getStringExtra("mobileNumber").length() > 10) {
                finishActivity("error", "Please Provide correct mobile number", "DB005");
            } else if (getIntent().getStringExtra("encryptionkey") == null) {
                finishActivity("error", "Please Provide encryption key", "P006");
            } else if (getIntent().getStringExtra("encryptionkey").equals("")) {
                finishActivity("error", "Please Provide encryption key", "P006");
            } else if (getIntent().getStringExtra("deviceToken") == null) {
                finishActivity("error", "Please Provide device Token", "P006");
            } else if (getIntent().getStringExtra("deviceToken").equals("")) {
                finishActivity("error", "Please Provide device Token", "P006");
            } else if(!ConstantMethods.isAlphaNumeric(getIntent().getStringExtra("deviceToken"))) {
                finishActivity("error", "Invalid device Token", "DB030");
            }else if (getIntent().getStringExtra("customerId") == null) {
                finishActivity("error", "Please Provide customer Id", "P006");
            } else if (getIntent().getStringExtra("customerId").equals("")) {
                finishActivity("error", "Please Provide customer Id", "P006");
            } else if (ConstantMethods.checkRootMethod3(context)) {
                finishActivity("error", "Device not supported", "DB010");
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                String currentDateTime = sdf.format(new Date());
                Date expDate = null;
                Date curentDate = null;
                if (!certificate.equals("") && !expiryDate.equals("")) {
                    try {
                        expDate = sdf.parse(expiryDate);
                        curentDate = sdf.parse(currentDateTime);
                    } catch (ParseException e) {
                        e.getMessage();
                    }
                    if (expDate.after(curentDate)) {
                        // Six fields joined with '|': reference number, mobile number, device
                        // token, customer id, timestamp, then the Aadhaar number without spaces.
                        String encryptedData = ConstantMethods.enccriptDataWithRSA(getIntent().getStringExtra("PartnerReferenceNumber") + "|" + getIntent().getStringExtra("mobileNumber") + "|" + getIntent().getStringExtra("deviceToken") + "|" + getIntent().getStringExtra("customerId") + "|" + sdf.format(new Date()) + "|" + aadharEditText.getText().toString().trim().replaceAll(" ", ""), certificate, context);
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("result", encryptedData.replaceAll("\n", ""));
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    } else {
                        finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                    }
                } else {
                    finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                }
            }
        } catch (Exception e) {
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Same checks as submitOnBoarding, with no token check. The record holds a zero-padded
     * reference number and is returned under two extras.
     */
    public final void submitMsOnBoarding() {
        try {
            new ConstantMethods();
            if (getIntent().getStringExtra("key") == null) {
                finishActivity("error", "Please pass partner key", "P006");
            } else if (getIntent().getStringExtra("key").trim().equals("")) {
                finishActivity("error", "Please Provide partner key", "P006");
            } else if (getIntent().getStringExtra("key").length() != 10) {
                finishActivity("error", "Please Provide correct partner key", "P006");
            } else if (getIntent().getStringExtra("PartnerReferenceNumber") == null) {
                finishActivity("error", "Please Provide partner reference number", "P006");
            } else if (getIntent().getStringExtra("PartnerReferenceNumber").equals("") || (getIntent().getStringExtra("PartnerReferenceNumber").trim().length() <= 8 || getIntent().getStringExtra("PartnerReferenceNumber").trim().length() >= 45)) {
                finishActivity("error", "Please Provide Valid partner reference number", "P006");
            } else if (!ConstantMethods.isAadharPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                finishActivity("error", "Invalid Partner Reference Number", "DB021");
            } else if (getIntent().getStringExtra("mobileNumber") == null) {
                finishActivity("error", "Please pass mobile number", "P006");
            } else if (getIntent().getStringExtra("mobileNumber").equals("")) {
                finishActivity("error", "Please Provide mobile number", "P006");
            } else if (getIntent().getStringExtra("mobileNumber").length() < 8 || getIntent().getStringExtra("mobileNumber").length() > 10) {
                finishActivity("error", "Please Provide correct mobile number", "DB005");
            } else if (getIntent().getStringExtra("encryptionkey") == null) {
                finishActivity("error", "Please Provide encryption key", "P006");
            } else if (getIntent().getStringExtra("encryptionkey").equals("")) {
                finishActivity("error", "Please Provide encryption key", "P006");
            } else if (ConstantMethods.checkRootMethod3(context)) {
                finishActivity("error", "Device not supported", "DB010");
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                String currentDateTime = sdf.format(new Date());
                Date expDate = null;
                Date curentDate = null;
                if (!certificate.equals("") && !expiryDate.equals("")) {
                    try {
                        expDate = sdf.parse(expiryDate);
                        curentDate = sdf.parse(currentDateTime);
                    } catch (ParseException e) {
                        e.getMessage();
                    }
                    // The checks above limit the trimmed reference number to 9 to 44 characters,
                    // so this path always pads it.
                    String CustomerReferenceID = getIntent().getStringExtra("PartnerReferenceNumber").trim();
                    if (expDate.after(curentDate)) {
                        // left-pad the reference number with zeros to 50 characters
                        if (getIntent().getStringExtra("PartnerReferenceNumber").trim().length() < 50) {
                            // Example: a 12-character reference number gives zero = "38" and
                            // format "%038d". Formatting 0 with that gives 38 zeros, so the final
                            // ID is exactly 50 characters long.
                            String zero = String.valueOf(50 - getIntent().getStringExtra("PartnerReferenceNumber").trim().length());
                            String format = "%0" + zero + "d";
                            String result = String.format(format, 0);
                            CustomerReferenceID = result + CustomerReferenceID;
                        }
                        // The field order here is padded ID, mobile number, Aadhaar number without
                        // spaces, timestamp. The timestamp comes last, unlike the onboarding and
                        // MPIN records.
                        String encryptedData = ConstantMethods.enccriptDataWithRSA(CustomerReferenceID + "|" + getIntent().getStringExtra("mobileNumber") + "|" + aadharEditText.getText().toString().trim().replaceAll(" ", "") + "|" + sdf.format(new Date()), certificate, context);
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("result", encryptedData.replaceAll("\n", ""));
                        // encConsentText carries the same string as result. It is not the consent
                        // text.
                        returnIntent.putExtra("encConsentText", encryptedData.replaceAll("\n", ""));
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    } else {
                        finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                    }
                } else {
                    finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                }
            }
        } catch (Exception e) {
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }


    /**
     * The reference number is only checked for being non-empty and passing
     * isAadharPRNAlphaNumeric. There is no length range, and no token or customer id is needed.
     */
    public final void submitSellerOnBoarding() {
        try {
            new ConstantMethods();
            if (getIntent().getStringExtra("key") == null) {
                finishActivity("error", "Please pass partner key", "P006");
            } else if (getIntent().getStringExtra("key").trim().equals("")) {
                finishActivity("error", "Please Provide partner key", "P006");
            } else if (getIntent().getStringExtra("key").length() != 10) {
                finishActivity("error", "Please Provide correct partner key", "P006");
            } else if (getIntent().getStringExtra("PartnerReferenceNumber") == null) {
                finishActivity("error", "Please Provide partner reference number", "P006");
            } else if (getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                finishActivity("error", "Please Provide Valid partner reference number", "P006");
            } else if (!ConstantMethods.isAadharPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                finishActivity("error", "Invalid Partner Reference Number", "DB021");
            } else if (getIntent().getStringExtra("mobileNumber") == null) {
                finishActivity("error", "Please pass mobile number", "P006");
            } else if (getIntent().getStringExtra("mobileNumber").equals("")) {
                finishActivity("error", "Please Provide mobile number", "P006");
            } else if (getIntent().getStringExtra("mobileNumber").length() < 8 || getIntent().getStringExtra("mobileNumber").length() > 10) {
                finishActivity("error", "Please Provide correct mobile number", "DB005");
            } else if (getIntent().getStringExtra("encryptionkey") == null) {
                finishActivity("error", "Please Provide encryption key", "P006");
            } else if (getIntent().getStringExtra("encryptionkey").equals("")) {
                finishActivity("error", "Please Provide encryption key", "P006");
            } else if (ConstantMethods.checkRootMethod3(context)) {
                finishActivity("error", "Device not supported", "DB010");
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                String currentDateTime = sdf.format(new Date());
                Date expDate = null;
                Date curentDate = null;
                if (!certificate.equals("") && !expiryDate.equals("")) {
                    try {
                        expDate = sdf.parse(expiryDate);
                        curentDate = sdf.parse(currentDateTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String CustomerReferenceID = getIntent().getStringExtra("PartnerReferenceNumber").trim();
                    if (expDate.after(curentDate)) {
                        // left-pad the reference number with zeros to 50 characters
                        if (getIntent().getStringExtra("PartnerReferenceNumber").trim().length() < 50) {
                            String zero = String.valueOf(50 - getIntent().getStringExtra("PartnerReferenceNumber").trim().length());
                            String format = "%0" + zero + "d";
                            String result = String.format(format, 0);
                            CustomerReferenceID = result + CustomerReferenceID;
                        }
                        // Same field order as submitMsOnBoarding: padded ID, mobile number,
                        // Aadhaar number without spaces, timestamp. Only the "result" extra is
                        // set.
                        String encryptedData = ConstantMethods.enccriptDataWithRSA(CustomerReferenceID + "|" + getIntent().getStringExtra("mobileNumber") + "|" + aadharEditText.getText().toString().trim().replaceAll(" ", "") + "|" + sdf.format(new Date()), certificate, context);
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("result", encryptedData.replaceAll("\n", ""));
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    } else {
                        finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                    }
                } else {
                    finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                }
            }
        } catch (Exception e) {
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Only the trimmed length is checked: 14 passes, while 13 or 15 fail. The formatter and input
     * filters decide what the characters are.
     */
    public final boolean isAadhaarLengthValid() {
        boolean flag = false;
        if (aadharEditText.getText().toString().trim().length() == 14) {
            flag = true;
        }
        return flag;
    }

    /**
     * The consent token is searched for aadhaarConsentText, then etbAadhaarConsentText, then
     * mpinAadhaarConsentText, and only the first key found is used. Its value is a JSON array
     * string of entries with languageCode, isCheckboxRequired, consentTitle and consentText.
     * Entries in the current language become rows. The three branches differ in their fallback and
     * in what they add to encryptedConsentList.
     */
    public final void populateConsents() {
        try {
            isEnglish=false;
            // consentList is cleared in place rather than replaced, so it must already exist. Each
            // consent response creates it just before calling this method.
            encryptedConsentList = new ArrayList<>();
            consentList.clear();
            // This branch shows entries in the selected language and copies each into
            // encryptedConsentList. If no entry matches, it falls back to English.
            if (consentTokenJson.has("aadhaarConsentText")) {
                if (consentTokenJson.getString("aadhaarConsentText") != null && !consentTokenJson.getString("aadhaarConsentText").equals("")) {
                    JSONArray jsonArray = new JSONArray(consentTokenJson.getString("aadhaarConsentText"));
                    JSONObject jsonObject;
                    boolean onechecked = false;
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                            if (jsonObject.has("languageCode")) {
                                if (languageCode.equalsIgnoreCase(jsonObject.getString("languageCode"))) {
                                    if (languageCode.equals("ENG")) {
                                        isEnglish=true;
                                    }
                                    CustomerConsentList customerConsentList = new CustomerConsentList();
                                    customerConsentList.setIsCheckboxRequired(jsonObject.getString("isCheckboxRequired"));
                                    // isCheckboxRequired is read as a string, and only "true"
                                    // ignoring case counts. If any shown entry requires a
                                    // checkbox, allConsentsChecked is not changed here.
                                    if (jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                        onechecked = true;
                                    }
                                    customerConsentList.setLanguageCode(jsonObject.getString("languageCode"));
                                    customerConsentList.setConsentTitle(jsonObject.getString("consentTitle"));
                                    customerConsentList.setConsentText(jsonObject.getString("consentText"));
                                    consentList.add(customerConsentList);
                                    addEncryptedConsent(jsonObject);
                                }
                                // While the selected language is not English, ENG entries are also
                                // copied into encryptedConsentList. Example: with HIN selected and
                                // entries [ENG, HIN], the list shows the HIN row, and
                                // encryptedConsentList gets ENG and then HIN.
                                if(!isEnglish) {
                                    if (jsonObject.getString("languageCode").equals("ENG")) {
                                        addEncryptedConsent(jsonObject);
                                    }
                                }
                            }
                        }
                        // When nothing matched the selected language, languageCode is switched to
                        // "ENG" and the ENG entries are loaded as rows. The switched code stays
                        // for later calls and is passed to the adapter below.
                        if(consentList.size()==0) {
                            if (!isEnglish) {
                                languageCode = "ENG";
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                                    if (jsonObject.has("languageCode")) {
                                        if (languageCode.equalsIgnoreCase(jsonObject.getString("languageCode"))) {
                                            if (languageCode.equals("ENG")) {
                                                isEnglish = true;
                                            }
                                            CustomerConsentList customerConsentList = new CustomerConsentList();
                                            customerConsentList.setIsCheckboxRequired(jsonObject.getString("isCheckboxRequired"));
                                            if (jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                                onechecked = true;
                                            }
                                            customerConsentList.setLanguageCode(jsonObject.getString("languageCode"));
                                            customerConsentList.setConsentTitle(jsonObject.getString("consentTitle"));
                                            customerConsentList.setConsentText(jsonObject.getString("consentText"));
                                            consentList.add(customerConsentList);
                                            addEncryptedConsent(jsonObject);
                                        }
                                    }
                                }
                            }
                        }
                        // When no shown entry requires a checkbox, consent counts as given and the
                        // tint goes active right away. Otherwise the flag keeps its earlier value,
                        // which getlanguage resets to false before calling this method.
                        if (!onechecked) {
                            allConsentsChecked = true;
                            proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                        }
                        if (consentList.size() > 0) {
                            // The adapter gets the rows, this activity, the final languageCode and
                            // the shared speech engine. A list with no rows is hidden instead.
                            SDKAadhaarConsentAdapter sdkAadhaarConsentAdapter = new SDKAadhaarConsentAdapter(consentList, context, GetEncryptedAadhaarInfoActivity.this, languageCode, textToSpeech, true);
                            consentRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                            consentRecyclerView.setAdapter(sdkAadhaarConsentAdapter);
                            consentRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            consentRecyclerView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    finishActivity("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                }
            } else if (consentTokenJson.has("etbAadhaarConsentText")) {
                if (consentTokenJson.getString("etbAadhaarConsentText") != null && !consentTokenJson.getString("etbAadhaarConsentText").equals("")) {
                    JSONArray jsonArray = new JSONArray(consentTokenJson.getString("etbAadhaarConsentText"));
                    JSONObject jsonObject;
                    boolean onechecked = false;
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                            if (jsonObject.has("languageCode")) {
                                if (languageCode.equalsIgnoreCase(jsonObject.getString("languageCode"))) {
                                    CustomerConsentList customerConsentList = new CustomerConsentList();
                                    customerConsentList.setIsCheckboxRequired(jsonObject.getString("isCheckboxRequired"));
                                    if (jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                        onechecked = true;
                                    }
                                    customerConsentList.setLanguageCode(jsonObject.getString("languageCode"));
                                    customerConsentList.setConsentTitle(jsonObject.getString("consentTitle"));
                                    customerConsentList.setConsentText(jsonObject.getString("consentText"));
                                    consentList.add(customerConsentList);
                                }
                            }
                        }
                        if (!onechecked) {
                            allConsentsChecked = true;
                            proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                        }
                        if (consentList.size() > 0) {
                            SDKAadhaarConsentAdapter sdkAadhaarConsentAdapter = new SDKAadhaarConsentAdapter(consentList, context, GetEncryptedAadhaarInfoActivity.this, languageCode, textToSpeech, true);
                            consentRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                            consentRecyclerView.setAdapter(sdkAadhaarConsentAdapter);
                            Handler handler = new Handler(Looper.getMainLooper());
                            consentRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            consentRecyclerView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    finishActivity("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                }
            } else if (consentTokenJson.has("mpinAadhaarConsentText")) {
                if (consentTokenJson.getString("mpinAadhaarConsentText") != null && !consentTokenJson.getString("mpinAadhaarConsentText").equals("")) {
                    JSONArray jsonArray = new JSONArray(consentTokenJson.getString("mpinAadhaarConsentText"));
                    JSONObject jsonObject;
                    boolean onechecked = false;
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                            if (jsonObject.has("languageCode")) {
                                if (languageCode.equalsIgnoreCase(jsonObject.getString("languageCode"))) {
                                    CustomerConsentList customerConsentList = new CustomerConsentList();
                                    customerConsentList.setIsCheckboxRequired(jsonObject.getString("isCheckboxRequired"));
                                    if (jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                        onechecked = true;
                                    }
                                    customerConsentList.setLanguageCode(jsonObject.getString("languageCode"));
                                    customerConsentList.setConsentTitle(jsonObject.getString("consentTitle"));
                                    customerConsentList.setConsentText(jsonObject.getString("consentText"));
                                    consentList.add(customerConsentList);
                                }
                            }
                        }
                        // isEnglish is still false here because only the first branch sets it
                        // before this point. The fallback therefore runs exactly when no entry
                        // matched the selected language.
                        if(!isEnglish){
                            if (consentList.size() == 0) {
                                languageCode = "ENG";
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                                    if (jsonObject.has("languageCode") && languageCode.equalsIgnoreCase(jsonObject.getString("languageCode"))) {
                                        if (languageCode.equals("ENG")) {
                                            isEnglish = true;
                                        }
                                        CustomerConsentList customerConsentList = new CustomerConsentList();
                                        customerConsentList.setIsCheckboxRequired(jsonObject.getString("isCheckboxRequired"));
                                        if (jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                            onechecked = true;
                                        }
                                        customerConsentList.setLanguageCode(jsonObject.getString("languageCode"));
                                        customerConsentList.setConsentTitle(jsonObject.getString("consentTitle"));
                                        customerConsentList.setConsentText(jsonObject.getString("consentText"));
                                        consentList.add(customerConsentList);
                                        addEncryptedConsent(jsonObject);
                                    }
                                }
                            }
                        }
                        if (!onechecked) {
                            allConsentsChecked = true;
                            proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                        }
                        if (consentList.size() > 0) {
                            SDKAadhaarConsentAdapter sdkAadhaarConsentAdapter = new SDKAadhaarConsentAdapter(consentList, context, GetEncryptedAadhaarInfoActivity.this, languageCode, textToSpeech, true);
                            consentRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                            consentRecyclerView.setAdapter(sdkAadhaarConsentAdapter);
                            Handler handler = new Handler(Looper.getMainLooper());
                            consentRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            consentRecyclerView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    finishActivity("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                }
            } else {
                // A token with none of the three consent keys ends the activity with DB011.
                finishActivity("error", "UnKnown Error - Unable to process, please try again later", "DB011");
            }
        } catch (Exception e) {
            // A JSON or lookup failure stops filling the list without closing the activity. The
            // rows added up to that point stay in consentList.
            e.getMessage();
        }
    }


    /**
     * When productType is present, it must be CA, CC, SA, SELLER or CLUPI, otherwise the result is
     * P006. Purpose and product together decide consentType and which endpoint is called. With no
     * productType, the original endpoint is called with the purpose alone.
     */
    public final void loadConsentForPurpose() {
        if (getIntent().hasExtra("productType") && !getIntent().getStringExtra("productType").isEmpty()) {
            if (getIntent().getStringExtra("productType").equals("CA") || getIntent().getStringExtra("productType").equals("CC") || getIntent().getStringExtra("productType").equals("SA") || getIntent().getStringExtra("productType").equals("SELLER") || getIntent().getStringExtra("productType").equals("CLUPI")) {
                if (getIntent().getStringExtra("purpose").equals("ON_BOARDING")) {
                    if (getIntent().getStringExtra("productType").equals("SA") || getIntent().getStringExtra("productType").equals("CA") || getIntent().getStringExtra("productType").equals("CC") || getIntent().getStringExtra("productType").equals("CLUPI")) {
                        // ON_BOARDING with SA, CA, CC or CLUPI uses ONBOARDING_NTB. With SELLER,
                        // consentType stays empty but the request is still sent.
                        consentType = "ONBOARDING_NTB";
                    }
                    getAadharConsentTextNew(getIntent().getStringExtra("purpose"));
                } else if (getIntent().getStringExtra("purpose").equals("SET_MPIN")) {
                    if (getIntent().getStringExtra("productType").equals("SA") || getIntent().getStringExtra("productType").equals("CA")) {
                        // SET_MPIN sets AADHAAR_MPIN_RESET only for SA or CA. For CC, SELLER or
                        // CLUPI it sends an empty consentType.
                        consentType = "AADHAAR_MPIN_RESET";
                    }
                    getAadharConsentTextNew(getIntent().getStringExtra("purpose"));
                } else if (getIntent().getStringExtra("purpose").equals("MS_ON_BOARDING")) {
                    if (getIntent().getStringExtra("productType").equals("SA")) {
                        consentType = "ONBOARDING_NTB";
                    }
                    // MS_ON_BOARDING always uses the original endpoint, which sends only the
                    // purpose. The consentType set just above is therefore not sent.
                    getAadharConsentText(getIntent().getStringExtra("purpose"));
                } else if (getIntent().getStringExtra("purpose").equals("SELLER_ON_BOARDING")) {
                    if (getIntent().getStringExtra("productType").equals("SA") || getIntent().getStringExtra("productType").equals("CA") || getIntent().getStringExtra("productType").equals("CC") || getIntent().getStringExtra("productType").equals("SELLER")) {
                        // SELLER_ON_BOARDING with SA, CA, CC or SELLER uses ONBOARDING_ETB. With
                        // CLUPI, consentType stays empty.
                        consentType = "ONBOARDING_ETB";
                    }
                    getAadharConsentTextNew(getIntent().getStringExtra("purpose"));
                }
            } else {
                finishActivity("error", "Please Provide Correct Product Type", "P006");
            }
        } else {
            getAadharConsentText(getIntent().getStringExtra("purpose"));
        }
    }

    /**
     * Copies the plain languageCode and consentText as given. If either key is missing, the
     * JSONException is swallowed and the entry is skipped.
     */
    public final void addEncryptedConsent(JSONObject jsonObjectConsent) {
        try {
            EncryCustomerConsentList encryCustomerConsentList = new EncryCustomerConsentList();
            encryCustomerConsentList.setLanguageCode(jsonObjectConsent.getString("languageCode"));
            encryCustomerConsentList.setConsentText(jsonObjectConsent.getString("consentText"));
            encryptedConsentList.add(encryCustomerConsentList);
        } catch (Exception e) {

        }
    }

    /**
     * Sends {"purpose": ...} to the aadharconsent endpoint, AES-encrypted with the caller's
     * encryptionkey under a fresh random IV. A successful reply loads the consent state and shows
     * the rows. Every other outcome, except the token-expired retry, ends the activity.
     */
    public void getAadharConsentText(String purpose) {
        JsonObject aadhaarConsent = new JsonObject();
        JsonObject jsonObjectSendData = new JsonObject();
        aadhaarConsent.addProperty("purpose", purpose);
        try {
            new ConstantMethods();
            // A new 16-byte IV is made for each request and sent in the envelope as "iv", next to
            // the encrypted body.
            byte[] iv = new byte[16];
            SecureRandom.getInstance("SHA1PRNG").nextBytes(iv);
            String encryptconsentdata = ConstantMethods.aesNewEncrypt(aadhaarConsent.toString(), getIntent().getStringExtra("encryptionkey"), iv);
            // An empty encryption result is taken to mean a bad key. The error is returned with an
            // empty status code.
            if (encryptconsentdata.equals("")) {
                finishActivity("error", "invalid encryption key passed", "");
            } else {
                // java.util.Base64 exists only from API 26. The basic encoder and
                // android.util.Base64 with NO_WRAP both give standard Base64 with padding and no
                // line breaks, so the "iv" value has the same form on every API level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    jsonObjectSendData.addProperty("iv", Base64.getEncoder().encodeToString(iv));
                } else {
                    jsonObjectSendData.addProperty("iv", android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP));
                }
                // The envelope holds the partner key and service name in the clear, the IV, and
                // the encrypted body.
                jsonObjectSendData.addProperty("key", getIntent().getStringExtra("key"));
                jsonObjectSendData.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                jsonObjectSendData.addProperty("body", encryptconsentdata);
                Call<GetAadhaarConsentModule> call = ApiClient.getClient(context).create(ApiServices.class).aadharconsent(jsonObjectSendData);
                ApiClient.hitServer(context, call, new ServiceCallBack<GetAadhaarConsentModule>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
                        try {
                            // The loader is hidden before any checks, so it also disappears on the
                            // paths below that neither load consents nor finish.
                            loader.hideProgress();
                            String json = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(json);
                            // Status "00" means success. Any other status returns the server's
                            // message with that status as the error code. A null body or result
                            // throws, and the catch below turns that into DB011.
                            if (response.body().getResult().getApi_status().equals("00")) {
                                if (response.body().getResult() != null && !response.body().getResult().equals("")) {
                                    // A missing consent token or certificate matches no branch, so
                                    // the activity stays open with no consents loaded. A missing
                                    // expiry date ends it with DB011.
                                    if (response.body().getResult().getCustomerConsentToken() != null && !response.body().getResult().getCustomerConsentToken().equals("")) {
                                        if (response.body().getResult().getCertificate() != null && !response.body().getResult().getCertificate().equals("")) {
                                            if (response.body().getResult().getExpiryDate() != null && !response.body().getResult().getExpiryDate().equals("")) {
                                                // A new list is created here because
                                                // populateConsents clears consentList in place and
                                                // needs it to exist.
                                                consentList = new ArrayList<>();
                                                consentTokenJson = new JSONObject(response.body().getResult().getCustomerConsentToken());
                                                certificate = response.body().getResult().getCertificate();
                                                expiryDate = response.body().getResult().getExpiryDate();
                                                populateConsents();
                                            } else {
                                                finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                                            }
                                        }
                                    }
                                }
                            } else {
                                finishActivity("error", response.body().getResult().getApi_status_message(), response.body().getResult().getApi_status());
                            }

                        } catch (Exception e) {
                            loader.hideProgress();
                            String message = e.getMessage();
                            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
                        }
                    }

                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                        // A transport failure, such as no network or a timeout, ends the activity
                        // with DB011 and the throwable's message.
                        finishActivity("error", "Unknown Error - " + t.getMessage(), "DB011");
                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String message) {
                        // A 401 whose message is "Token expired" sends the same request again
                        // through a clone, because a Retrofit Call can run only once. The same
                        // callback is reused, so the retry's outcome is handled the same way.
                        // Other token-expired responses do nothing.
                        if (response.code() == 401 && message.equalsIgnoreCase("Token expired")) {
                            call.clone().enqueue(this);
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        // Errors that hitServer reports through onError are all mapped to DB011.
                        // The code it supplies is not passed on.
                        finishActivity("error", "Unknown Error - " + message, "DB011");
                    }
                });
            }
        } catch (Exception e) {
            String message = e.getMessage();
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Same request and handling as getAadharConsentText, except that the body also carries
     * productType and consentType and the aadharconsentNew endpoint is used.
     */
    public void getAadharConsentTextNew(String purpose) {
        JsonObject aadhaarConsent = new JsonObject();
        JsonObject jsonObjectSendData = new JsonObject();
        aadhaarConsent.addProperty("purpose", purpose);
        // For the SELLER product, the value sent as productType comes from the SELLER_AGGREGATOR
        // extra instead of the literal "SELLER".
        if(getIntent().getStringExtra("productType").equals("SELLER")) {
            aadhaarConsent.addProperty("productType", getIntent().getStringExtra("SELLER_AGGREGATOR"));
        } else {
            aadhaarConsent.addProperty("productType", getIntent().getStringExtra("productType"));
        }
        aadhaarConsent.addProperty("consentType", consentType);
        try {
            new ConstantMethods();
            byte[] iv = new byte[16];
            SecureRandom.getInstance("SHA1PRNG").nextBytes(iv);
            String encryptconsentdata = ConstantMethods.aesNewEncrypt(aadhaarConsent.toString(), getIntent().getStringExtra("encryptionkey"), iv);
            if (encryptconsentdata.equals("")) {
                finishActivity("error", "invalid encryption key passed", "");
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    jsonObjectSendData.addProperty("iv", Base64.getEncoder().encodeToString(iv));
                } else {
                    jsonObjectSendData.addProperty("iv", android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP));
                }
                jsonObjectSendData.addProperty("key", getIntent().getStringExtra("key"));
                jsonObjectSendData.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                jsonObjectSendData.addProperty("body", encryptconsentdata);
                // The response handling below matches getAadharConsentText: status "00" with a
                // token, certificate and expiry date fills the consent state and calls
                // populateConsents.
                Call<GetAadhaarConsentModule> call = ApiClient.getClient(context).create(ApiServices.class).aadharconsentNew(jsonObjectSendData);
                ApiClient.hitServer(context, call, new ServiceCallBack<GetAadhaarConsentModule>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
                        try {
                            loader.hideProgress();
                            String json = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(json);
                            if (response.body().getResult().getApi_status().equals("00")) {
                                if (response.body().getResult() != null && !response.body().getResult().equals("")) {
                                    if (response.body().getResult().getCustomerConsentToken() != null && !response.body().getResult().getCustomerConsentToken().equals("")) {
                                        if (response.body().getResult().getCertificate() != null && !response.body().getResult().getCertificate().equals("")) {
                                            if (response.body().getResult().getExpiryDate() != null && !response.body().getResult().getExpiryDate().equals("")) {
                                                consentList = new ArrayList<>();
                                                consentTokenJson = new JSONObject(response.body().getResult().getCustomerConsentToken());
                                                certificate = response.body().getResult().getCertificate();
                                                expiryDate = response.body().getResult().getExpiryDate();
                                                populateConsents();
                                            } else {
                                                finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                                            }
                                        }
                                    }
                                }
                            } else {
                                finishActivity("error", response.body().getResult().getApi_status_message(), response.body().getResult().getApi_status());
                            }

                        } catch (Exception e) {
                            loader.hideProgress();
                            String message = e.getMessage();
                            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
                        }
                    }

                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                        finishActivity("error", "Unknown Error - " + t.getMessage(), "DB011");
                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String message) {
                        if (response.code() == 401 && message.equalsIgnoreCase("Token expired")) {
                            call.clone().enqueue(this);
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        finishActivity("error", "Unknown Error - " + message, "DB011");
                    }
                });
            }
        } catch (Exception e) {
            String message = e.getMessage();
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Every exit from the screen goes through here, and the loader is hidden first. "result"
     * returns the message as the result extra with RESULT_OK. "error" returns status_code and
     * error_msg with RESULT_CANCELED. Any other type only hides the loader and leaves the activity
     * open.
     */
    public void finishActivity(String type, String message, String status_code) {
        loader.hideProgress();
        if (type.equals("result")) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", message);
            setResult(RESULT_OK, returnIntent);
            finish();
        } else if (type.equals("error")) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("status_code", status_code);
            returnIntent.putExtra("error_msg", message);
            setResult(RESULT_CANCELED, returnIntent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is treated as the customer declining, with the same DB029 as the "No" option.
        finishActivity("error", "Aadhaar Information not provided by customer", "DB029");
    }

    /**
     * Goes through the rows that require a checkbox. It stops at the first unchecked one and sets
     * false, and each checked one sets true. Example: [required and checked, optional, required
     * and unchecked] sets true, skips the optional row, then sets false and stops. If no row
     * requires a checkbox, the flag keeps the value populateConsents gave it.
     */
    @Override
    public void getCallBack() {
        for (int i = 0; i < consentList.size(); i++) {
            if (consentList.get(i).getIsCheckboxRequired().equalsIgnoreCase("true")) {
                if (!consentList.get(i).isIschecked()) {
                    allConsentsChecked = false;
                    break;
                } else {
                    allConsentsChecked = true;
                }
            }
        }
        // The tint is active only when consents are complete and the text is exactly 14
        // characters, the same rule the text watcher applies.
        if (allConsentsChecked) {
            if (aadharEditText.getText().toString().length() == 14) {
                proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
            } else {
                proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
            }
        } else {
            proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
        }
    }

    /**
     * Uses the same checks and purpose dispatch as the proceed button. Unlike a tap, it shows a
     * toast asking for consent when allConsentsChecked is false.
     */
    @Override
    public void getDonekeyboardCallBack() {
        if (allConsentsChecked) {
            if (isAadhaarLengthValid()) {
                if (getIntent().hasExtra("purpose")) {
                    if (!getIntent().getStringExtra("purpose").equals("")) {
                        if (getIntent().getStringExtra("purpose").equals("ON_BOARDING")) {
                            submitOnBoarding();
                        } else if (getIntent().getStringExtra("purpose").equals("SET_MPIN")) {
                            submitSetMpin();
                        } else if (getIntent().getStringExtra("purpose").equals("MS_ON_BOARDING")) {
                            submitMsOnBoarding();
                        } else if (getIntent().getStringExtra("purpose").equals("SELLER_ON_BOARDING")) {
                            submitSellerOnBoarding();
                        }
                    }
                } else {
                    submitOnBoarding();
                }
            } else {
                Toast.makeText(context, getString(R.string.Please_Provide_Valid_Aadhar_Number_tpt), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, getString(R.string.Please_give_the_consent_tpt), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getlanguage(String selectedLanguage) {
        // "HI" is mapped to "HIN". Any other value is stored unchanged and shown as English, and
        // populateConsents falls back to "ENG" if that code matches no entry.
        languageCode = selectedLanguage;
        if (selectedLanguage.equalsIgnoreCase("HI")) {
            languageCode = "HIN";
            languageText.setText("Hindi");
        } else {
            languageText.setText("English");
        }
        // The flag is reset before repopulating because populateConsents can only set it to true.
        // Without the reset, checks made in the old language would carry over.
        allConsentsChecked = false;
        proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
        consentRecyclerView.setVisibility(View.GONE);
        try {
            // The list is rebuilt from the cached consentTokenJson, so changing language makes no
            // network call. Failures inside populateConsents are caught there, so this catch
            // rarely fires.
            populateConsents();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any speech still playing and releases the engine when the screen goes away.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen resumes, the primary clip is replaced with an empty plain-text
        // clip, so nothing copied elsewhere can be pasted into the number field.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", "");
        clipboardManager.setPrimaryClip(clip);
    }
}
