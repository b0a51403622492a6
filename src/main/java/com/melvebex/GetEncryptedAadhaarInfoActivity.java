/*
 * Runs an Aadhaar entry screen that fetches consent texts from the server, shows them in the
 * chosen language, and hands the entered number back to the calling activity, encrypted with the
 * certificate from the server. onCreate checks the purpose extra and calls loadConsentForPurpose,
 * which sends an AES-encrypted request through getAadharConsentTextNew or getAadharConsentText. A
 * successful reply stores the consent JSON, certificate and expiry date in fields and calls
 * refreshConsentList, which fills the RecyclerView. The adapter reports ticks through getCallBack,
 * which together with the text watcher keeps allCheck and the proceed button in step. Proceed or
 * the keyboard done action then runs the submit method for the purpose, which validates intent
 * extras, checks that the certificate has not expired and returns an RSA-encrypted, pipe-separated
 * record through setResult.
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
import com.quavero.IntentExtraChecker;
import com.quavero.TtsInitListener;
import com.melvebex.Adapter.SDKAadhaarConsentAdapter;
import com.melvebex.Fragment.BottomLanguageSheet;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.Modules.EncryCustomerConsentList;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.AadhaarValidator;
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
 * The three interfaces supply getCallBack, getDonekeyboardCallBack and getlanguage. Each of these
 * entry points reads or resets the same allCheck flag and proceed button that the text watcher
 * also drives, so any change to the gating rules has to be made in all of them.
 */
public class GetEncryptedAadhaarInfoActivity extends AppCompatActivity implements CheckBoxCallback, KeyBoardListner, AadharBottomLanguageInterface {
    /**
     * Single consent checkbox from the layout. Its listener only recolors proceed; it changes
     * neither allCheck nor whether proceed is enabled.
     */
    public CheckBox checkbox;
    /**
     * Refers to this activity. It is used wherever a Context, the adapter's owner or the loader's
     * host is needed, including inside anonymous callbacks.
     */
    public GetEncryptedAadhaarInfoActivity context = this;
    /**
     * Both stay empty until a consent reply arrives with non-empty values. Every submit method
     * ends the screen with DB011 while either is empty, and expiryDate is parsed with the pattern
     * yyyy-MM-dd'T'HH:mm:ss.
     */
    public String certificate = "", expiryDate = "";
    public EditText edtAadhaarNo;
    /**
     * Consent language code, compared with each entry's languageCode ignoring case. onCreate sets
     * ENG or HIN from the device locale, getlanguage replaces it, and refreshConsentList resets it
     * to ENG when the chosen language has no entries.
     */
    public String language = "ENG";
    public RecyclerView rcyAadhearConsent;
    public Button proceed;
    /**
     * Rows shown by the consent adapter. It is null until a reply stores a fresh empty list
     * through setConsentList, and then it is emptied and refilled by each refreshConsentList call.
     */
    public ArrayList<CustomerConsentList> arrayList;
    /**
     * English copies that hold only the language code and the consent text. A new empty list is
     * created at the start of every refreshConsentList call.
     */
    public ArrayList<EncryCustomerConsentList> encryCustomerConsentLists;
    /**
     * Gate for submitting: true when every consent that needs a checkbox is ticked, or when none
     * needs one. While it is false, the proceed click does nothing and the keyboard done action
     * only shows a toast.
     */
    public boolean allCheck = false;
    public AadhaarValidator aadhaarValidator = new AadhaarValidator();

    /**
     * Characters the input filter on the Aadhaar field rejects. Any inserted chunk that contains
     * one of them is dropped whole.
     */
    public String allowed = "+(/)N,*;#.-_";
    /**
     * textView shows the current language name; txt_aadharError is shown only for a 14-character
     * number that fails the validator.
     */
    public TextView textView, txt_aadharError;
    /**
     * Shared loader. onCreate shows it, and the consent reply handlers and finishActivity hide it.
     */
    public SDKCustomLoader loader = SDKCustomLoader.getInstance();

    /**
     * Parsed customer consent token from the server. It carries one of the consent-text keys that
     * refreshConsentList reads, and it is null before the first successful reply.
     */
    public JSONObject jsonObject;
    public ImageView imgLang;
    public TextToSpeech tts;
    /**
     * Sent as consentType by getAadharConsentTextNew. loadConsentForPurpose sets it from the
     * purpose and product type; for pairs it does not list it stays empty.
     */
    public String flag = "";
    /**
     * Set once an ENG entry has been taken for display. refreshConsentList reads it to decide on
     * the English fallback and on whether to add entries to the English copy.
     */
    public boolean found = false;
    /**
     * True only while getCallBack runs, including during its checkboxAll.setChecked calls.
     */
    public boolean listenerBusy = false;
    public LinearLayout lnrCheckBox;
    public CheckBox checkboxAll;
    public TextView txtSelectAll;
    /**
     * Adapter last built by refreshConsentList in the aadhaarConsentText or etbAadhaarConsentText
     * branch. The mpinAadhaarConsentText branch sets its adapter on the list without storing it
     * here.
     */
    public SDKAadhaarConsentAdapter sdkAadhaarConsentAdapter;

    /**
     * These static helpers let the anonymous network callbacks reach the activity's fields. The
     * reply handlers call the four setters before callRefreshConsentList, because the rebuild
     * clears arrayList and reads jsonObject.
     */
    public static SDKCustomLoader getLoader(GetEncryptedAadhaarInfoActivity getEncryptedAadhaarInfoActivity) {
        return getEncryptedAadhaarInfoActivity.loader;
    }

    public static void callRefreshConsentList(GetEncryptedAadhaarInfoActivity getEncryptedAadhaarInfoActivity) {
        getEncryptedAadhaarInfoActivity.refreshConsentList();
    }

    public static void setConsentList(GetEncryptedAadhaarInfoActivity getEncryptedAadhaarInfoActivity, ArrayList arrayList) {
        getEncryptedAadhaarInfoActivity.arrayList = arrayList;
    }

    public static void setConsentJson(GetEncryptedAadhaarInfoActivity getEncryptedAadhaarInfoActivity, JSONObject jSONObject) {
        getEncryptedAadhaarInfoActivity.jsonObject = jSONObject;
    }

    public static void setCertificate(String str, GetEncryptedAadhaarInfoActivity getEncryptedAadhaarInfoActivity) {
        getEncryptedAadhaarInfoActivity.certificate = str;
    }

    public static void setExpiryDate(String str, GetEncryptedAadhaarInfoActivity getEncryptedAadhaarInfoActivity) {
        getEncryptedAadhaarInfoActivity.expiryDate = str;
    }

    /**
     * Rebuilds arrayList from jsonObject for the current language. Any exception stops the rebuild
     * and ends the screen with DB011. If this runs before a consent
     * response has arrived, arrayList and jsonObject are still null, and the call does nothing
     * visible.
     */
    public final void refreshConsentList() {
        try {
            // found and the English copy are reset on every call, so a language switch rebuilds
            // both from scratch. clear() empties the current list in place rather than replacing
            // it.
            this.found = false;
            this.encryCustomerConsentLists = new ArrayList<>();
            this.arrayList.clear();
            // The consent JSON is checked for three keys in this order: aadhaarConsentText, then
            // mpinAadhaarConsentText, then etbAadhaarConsentText. A key that is present with an
            // empty value ends the screen with DB011, and so does a JSON that has none of the
            // three.
            if (this.jsonObject.has("aadhaarConsentText")) {
                if (this.jsonObject.getString("aadhaarConsentText") != null && !this.jsonObject.getString("aadhaarConsentText").equals("")) {
                    // The value is itself a JSON array in string form, with one object per consent
                    // and language. Each object is read for languageCode, isCheckboxRequired,
                    // consentTitle and consentText.
                    JSONArray jsonArray = new JSONArray(this.jsonObject.getString("aadhaarConsentText"));
                    boolean checkboxRequired = false;
                    // An empty array returns before proceed or the list visibility is touched, so
                    // proceed keeps the tint it already had.
                    if (jsonArray.length() <= 0) {
                        return;
                    }
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(j)));
                        if (jsonObject.has("languageCode")) {
                            // Example: with language HIN and entries for both ENG and HIN, only
                            // the HIN entries become rows in this pass.
                            if (this.language.equalsIgnoreCase(jsonObject.getString("languageCode"))) {
                                if (this.language.equals("ENG"))
                                    this.found = true;
                                CustomerConsentList customerConsentList = new CustomerConsentList();
                                // A missing isCheckboxRequired, consentTitle or consentText makes
                                // getString throw a JSONException. The outer catch turns that into
                                // DB011 once a reply is stored.
                                customerConsentList.setIsCheckboxRequired(jsonObject.getString("isCheckboxRequired"));
                                if (jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true"))
                                    checkboxRequired = true;
                                customerConsentList.setLanguageCode(jsonObject.getString("languageCode"));
                                customerConsentList.setConsentTitle(jsonObject.getString("consentTitle"));
                                customerConsentList.setConsentText(jsonObject.getString("consentText"));
                                customerConsentList.setIsAllCheck(Boolean.FALSE);
                                this.arrayList.add(customerConsentList);
                            }
                            // With language ENG, found is already true on the same entry by this
                            // point. The English copy is therefore filled here only while another
                            // language is selected.
                            if (!this.found && jsonObject.getString("languageCode").equals("ENG")) {
                                try {
                                    EncryCustomerConsentList encryCustomerConsentList = new EncryCustomerConsentList();
                                    encryCustomerConsentList.setLanguageCode(jsonObject.getString("languageCode"));
                                    encryCustomerConsentList.setConsentText(jsonObject.getString("consentText"));
                                    this.encryCustomerConsentLists.add(encryCustomerConsentList);
                                } catch (Exception ignored) {
                                    // an incomplete entry is only left out of the encrypted copy
                                }
                            }
                        }
                    }
                    // This runs only when the chosen language produced no rows. The language field
                    // itself is switched to ENG, so the adapter and later rebuilds use English.
                    if (this.arrayList.size() == 0 && !this.found) {
                        // fall back to the English consent texts
                        this.language = "ENG";
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(j)));
                            if (jsonObject.has("languageCode") && this.language.equalsIgnoreCase(jsonObject.getString("languageCode"))) {
                                if (this.language.equals("ENG"))
                                    this.found = true;
                                CustomerConsentList customerConsentList = new CustomerConsentList();
                                customerConsentList.setIsCheckboxRequired(jsonObject.getString("isCheckboxRequired"));
                                if (jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true"))
                                    checkboxRequired = true;
                                customerConsentList.setLanguageCode(jsonObject.getString("languageCode"));
                                customerConsentList.setConsentTitle(jsonObject.getString("consentTitle"));
                                customerConsentList.setConsentText(jsonObject.getString("consentText"));
                                this.arrayList.add(customerConsentList);
                                try {
                                    EncryCustomerConsentList encryCustomerConsentList = new EncryCustomerConsentList();
                                    encryCustomerConsentList.setLanguageCode(jsonObject.getString("languageCode"));
                                    encryCustomerConsentList.setConsentText(jsonObject.getString("consentText"));
                                    this.encryCustomerConsentLists.add(encryCustomerConsentList);
                                } catch (Exception ignored) {
                                    // an incomplete entry is only left out of the encrypted copy
                                }
                            }
                        }
                    }
                    // With no consent needing a checkbox, proceed is active and acts. Any
                    // isCheckboxRequired value other than "true" (ignoring case) counts as not
                    // required.
                    if (!checkboxRequired) {
                        this.allCheck = true;
                        this.proceed.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                    }
                    // The adapter receives the rows, this activity as its callback owner, the
                    // language and the TTS engine. When no row was built, the list is hidden
                    // instead.
                    if (this.arrayList.size() > 0) {
                        SDKAadhaarConsentAdapter aadhaarConsentAdapter = new SDKAadhaarConsentAdapter(this.arrayList, this.context, this, this.language, this.tts, true);
                        this.sdkAadhaarConsentAdapter = aadhaarConsentAdapter;
                        this.rcyAadhearConsent.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
                        this.rcyAadhearConsent.setAdapter(this.sdkAadhaarConsentAdapter);
                        this.rcyAadhearConsent.setVisibility(View.VISIBLE);
                    } else {
                        this.rcyAadhearConsent.setVisibility(View.GONE);
                    }
                } else {
                    finishActivity("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                }
            } else {
                // Reached only when aadhaarConsentText is absent from the consent JSON.
                if (this.jsonObject.has("mpinAadhaarConsentText")) {
                    if (this.jsonObject.getString("mpinAadhaarConsentText") != null && !this.jsonObject.getString("mpinAadhaarConsentText").equals("")) {
                        JSONArray jsonArray = new JSONArray(this.jsonObject.getString("mpinAadhaarConsentText"));
                        boolean checkboxRequired = false;
                        // An empty array returns without changing proceed or the list visibility.
                        if (jsonArray.length() > 0) {
                            // Unlike the first branch, this pass neither sets found nor fills the
                            // English copy; only the fallback below does that.
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(j)));
                                if (jsonObject.has("languageCode") &&
                                        this.language.equalsIgnoreCase(jsonObject.getString("languageCode"))) {
                                    CustomerConsentList customerConsentList = new CustomerConsentList();
                                    customerConsentList.setIsCheckboxRequired(jsonObject.getString("isCheckboxRequired"));
                                    if (jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true"))
                                        checkboxRequired = true;
                                    customerConsentList.setLanguageCode(jsonObject.getString("languageCode"));
                                    customerConsentList.setConsentTitle(jsonObject.getString("consentTitle"));
                                    customerConsentList.setConsentText(jsonObject.getString("consentText"));
                                    customerConsentList.setIsAllCheck(Boolean.FALSE);
                                    this.arrayList.add(customerConsentList);
                                }
                            }
                            // found was reset at the top and is not set in the pass above, so this
                            // fallback runs whenever no row matched the chosen language.
                            if (this.arrayList.size() == 0 && !this.found) {
                                // fall back to the English consent texts
                                this.language = "ENG";
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(j)));
                                    if (jsonObject.has("languageCode") && this.language.equalsIgnoreCase(jsonObject.getString("languageCode"))) {
                                        if (this.language.equals("ENG"))
                                            this.found = true;
                                        CustomerConsentList customerConsentList = new CustomerConsentList();
                                        customerConsentList.setIsCheckboxRequired(jsonObject.getString("isCheckboxRequired"));
                                        if (jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true"))
                                            checkboxRequired = true;
                                        customerConsentList.setLanguageCode(jsonObject.getString("languageCode"));
                                        customerConsentList.setConsentTitle(jsonObject.getString("consentTitle"));
                                        customerConsentList.setConsentText(jsonObject.getString("consentText"));
                                        this.arrayList.add(customerConsentList);
                                        try {
                                            EncryCustomerConsentList encryCustomerConsentList = new EncryCustomerConsentList();
                                            encryCustomerConsentList.setLanguageCode(jsonObject.getString("languageCode"));
                                            encryCustomerConsentList.setConsentText(jsonObject.getString("consentText"));
                                            this.encryCustomerConsentLists.add(encryCustomerConsentList);
                                        } catch (Exception ignored) {
                                            // an incomplete entry is only left out of the encrypted copy
                                        }
                                    }
                                }
                            }
                            if (!checkboxRequired) {
                                this.allCheck = true;
                                this.proceed.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                            }
                            if (this.arrayList.size() > 0) {
                                SDKAadhaarConsentAdapter aadhaarConsentAdapter = new SDKAadhaarConsentAdapter(this.arrayList, this.context, this, this.language, this.tts, true);
                                this.rcyAadhearConsent.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
                                this.rcyAadhearConsent.setAdapter(aadhaarConsentAdapter);
                                new Handler(Looper.getMainLooper());
                                this.rcyAadhearConsent.setVisibility(View.VISIBLE);
                            } else {
                                this.rcyAadhearConsent.setVisibility(View.GONE);
                            }
                            return;
                        }
                        return;
                    }
                    finishActivity("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                    return;
                }
                // Reached only when neither of the first two keys exists. A JSON without this key
                // either ends the screen with DB011.
                if (!this.jsonObject.has("etbAadhaarConsentText")) {
                    finishActivity("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                } else if (this.jsonObject.getString("etbAadhaarConsentText") != null && !this.jsonObject.getString("etbAadhaarConsentText").equals("")) {
                    JSONArray jsonArray = new JSONArray(this.jsonObject.getString("etbAadhaarConsentText"));
                    boolean checkboxRequired = false;
                    if (jsonArray.length() > 0) {
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(j)));
                            if (jsonObject.has("languageCode") &&
                                    this.language.equalsIgnoreCase(jsonObject.getString("languageCode"))) {
                                CustomerConsentList customerConsentList = new CustomerConsentList();
                                customerConsentList.setIsCheckboxRequired(jsonObject.getString("isCheckboxRequired"));
                                if (jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                    checkboxRequired = true;
                                }
                                customerConsentList.setLanguageCode(jsonObject.getString("languageCode"));
                                customerConsentList.setConsentTitle(jsonObject.getString("consentTitle"));
                                customerConsentList.setConsentText(jsonObject.getString("consentText"));
                                this.arrayList.add(customerConsentList);
                            }
                        }
                        // As in the mpinAadhaarConsentText branch, found is still false here, so
                        // the fallback depends only on whether any row matched.
                        if (this.arrayList.size() == 0 && !this.found) {
                            // fall back to the English consent texts
                            this.language = "ENG";
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(j)));
                                if (jsonObject.has("languageCode") && this.language.equalsIgnoreCase(jsonObject.getString("languageCode"))) {
                                    if (this.language.equals("ENG"))
                                        this.found = true;
                                    CustomerConsentList customerConsentList = new CustomerConsentList();
                                    customerConsentList.setIsCheckboxRequired(jsonObject.getString("isCheckboxRequired"));
                                    if (jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true"))
                                        checkboxRequired = true;
                                    customerConsentList.setLanguageCode(jsonObject.getString("languageCode"));
                                    customerConsentList.setConsentTitle(jsonObject.getString("consentTitle"));
                                    customerConsentList.setConsentText(jsonObject.getString("consentText"));
                                    this.arrayList.add(customerConsentList);
                                    try {
                                        EncryCustomerConsentList encryCustomerConsentList = new EncryCustomerConsentList();
                                        encryCustomerConsentList.setLanguageCode(jsonObject.getString("languageCode"));
                                        encryCustomerConsentList.setConsentText(jsonObject.getString("consentText"));
                                        this.encryCustomerConsentLists.add(encryCustomerConsentList);
                                    } catch (Exception ignored) {
                                        // an incomplete entry is only left out of the encrypted copy
                                    }
                                }
                            }
                        }
                        if (!checkboxRequired) {
                            this.allCheck = true;
                            this.proceed.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                        }
                        if (this.arrayList.size() > 0) {
                            SDKAadhaarConsentAdapter aadhaarConsentAdapter = new SDKAadhaarConsentAdapter(this.arrayList, this.context, this, this.language, this.tts, true);
                            this.sdkAadhaarConsentAdapter = aadhaarConsentAdapter;
                            this.rcyAadhearConsent.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
                            this.rcyAadhearConsent.setAdapter(this.sdkAadhaarConsentAdapter);
                            new Handler(Looper.getMainLooper());
                            this.rcyAadhearConsent.setVisibility(View.VISIBLE);
                        } else {
                            this.rcyAadhearConsent.setVisibility(View.GONE);
                        }
                    }
                    return;
                } else {
                    finishActivity("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                }
            }
        } catch (Exception exception) {
            // Once a consent response is stored, the screen ends with DB011.
            exception.getMessage();
            if (this.jsonObject != null)
                finishActivity("error", "Unknown Error - " + exception.getMessage(), "DB011");
        }
    }

    /**
     * Chooses which consent request to send. With a non-empty productType extra, the product must
     * be one of six codes or the screen ends with P006, and the newer request is sent with a
     * consentType flag picked from the purpose and the product. With no productType extra, the
     * older request is sent with the purpose alone.
     */
    public final void loadConsentForPurpose() {
        if (getIntent().hasExtra("productType") && !getIntent().getStringExtra("productType").isEmpty()) {
            if (IntentExtraChecker.extraEquals(this, "productType", "CA") ||
                    IntentExtraChecker.extraEquals(this, "productType", "CC") ||
                    IntentExtraChecker.extraEquals(this, "productType", "SA") ||
                    IntentExtraChecker.extraEquals(this, "productType", "SELLER") ||
                    IntentExtraChecker.extraEquals(this, "productType", "CLUPI") ||
                    IntentExtraChecker.extraEquals(this, "productType", "RERE_SA")) {
                // Example: productType CC with purpose ON_BOARDING sets ONBOARDING_NTB, while
                // productType SELLER with the same purpose leaves flag empty.
                if (IntentExtraChecker.extraEquals(this, "purpose", "ON_BOARDING")) {
                    if (
                            IntentExtraChecker.extraEquals(this, "productType", "SA") ||
                                    IntentExtraChecker.extraEquals(this, "productType", "CA") ||
                                    IntentExtraChecker.extraEquals(this, "productType", "CC") ||
                                    IntentExtraChecker.extraEquals(this, "productType", "CLUPI") ||
                                    IntentExtraChecker.extraEquals(this, "productType", "RERE_SA")) {
                        this.flag = "ONBOARDING_NTB";
                    }
                    // Each purpose here uses the newer request. For pairs not listed above, flag is
                    // sent empty.
                    getAadharConsentTextNew(getIntent().getStringExtra("purpose"));
                } else if (IntentExtraChecker.extraEquals(this, "purpose", "SET_MPIN")) {
                    // For SET_MPIN, only SA and CA get AADHAAR_MPIN_RESET; CC, SELLER, CLUPI and
                    // RERE_SA send an empty flag.
                    if (IntentExtraChecker.extraEquals(this, "productType", "SA") || IntentExtraChecker.extraEquals(this, "productType", "CA")) {
                        this.flag = "AADHAAR_MPIN_RESET";
                    }
                    getAadharConsentTextNew(getIntent().getStringExtra("purpose"));
                } else if (IntentExtraChecker.extraEquals(this, "purpose", "MS_ON_BOARDING")) {
                    // For MS_ON_BOARDING only SA sets a flag, and it uses the same ONBOARDING_NTB
                    // value as ON_BOARDING.
                    if (IntentExtraChecker.extraEquals(this, "productType", "SA")) {
                        this.flag = "ONBOARDING_NTB";
                    }
                    getAadharConsentTextNew(getIntent().getStringExtra("purpose"));
                } else if (IntentExtraChecker.extraEquals(this, "purpose", "SELLER_ON_BOARDING")) {
                    // SELLER_ON_BOARDING is the only purpose here that sets ONBOARDING_ETB. CLUPI
                    // and RERE_SA are not in its list and send an empty flag.
                    if (IntentExtraChecker.extraEquals(this, "productType", "SA") ||
                            IntentExtraChecker.extraEquals(this, "productType", "CA") ||
                            IntentExtraChecker.extraEquals(this, "productType", "CC") ||
                            IntentExtraChecker.extraEquals(this, "productType", "SELLER")) {
                        this.flag = "ONBOARDING_ETB";
                    }
                    getAadharConsentTextNew(getIntent().getStringExtra("purpose"));
                }
            } else {
                finishActivity("error", "Please Provide Correct Product Type", "P006");
            }
        } else {
            // A missing or empty productType takes this path, and the request then carries neither
            // productType nor consentType.
            getAadharConsentText(getIntent().getStringExtra("purpose"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE: keeps the screen out of screenshots and recents
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The layout supplies every view looked up below. Views that only onCreate uses are kept
        // as locals, not fields.
        setContentView(R.layout.activity_complete_ekyc);
        this.edtAadhaarNo = findViewById(R.id.edtAadharNo);
        TextView textView = findViewById(R.id.txtcancel);
        RelativeLayout rlt = findViewById(R.id.rltbgmain);
        TextView textView2 = findViewById(R.id.txtHeaderText);
        this.textView = findViewById(R.id.txtlanguage);
        this.imgLang = findViewById(R.id.imglanguage);
        this.lnrCheckBox = findViewById(R.id.lnrCheckBox);
        this.checkboxAll = findViewById(R.id.checkboxSelectAll);
        this.txtSelectAll = findViewById(R.id.txtSelectAll);
        this.txt_aadharError = findViewById(R.id.aadhaarError);
        ConstantMethods constantMethods = new ConstantMethods();
        // This runs before TTS, the filters and the listeners are set up. A device for which
        // checkRootMethod3 returns true leaves with DB010, and nothing else on the screen is
        // initialised.
        if (ConstantMethods.checkRootMethod3(this.context)) {
            finishActivity("error", "Device not supported", "DB010");
            return;
        }
        // TtsInitListener receives the engine's init result. The same engine is passed to every
        // consent adapter and is stopped before the language sheet opens.
        this.tts = new TextToSpeech(this.context, new TtsInitListener(this));
        // Long-press and text selection are turned off on the Aadhaar field, so the field offers
        // no selection menu for copying.
        this.edtAadhaarNo.setLongClickable(false);
        this.edtAadhaarNo.setTextIsSelectable(false);
        // An optional backgroundImage extra holds a resource id. It is applied only when
        // ConstantMethods.isResource accepts it, and setBackgroundDrawable is used on versions
        // before Jelly Bean.
        if (getIntent().hasExtra("backgroundImage")) {
            Bundle extras = getIntent().getExtras();
            if (ConstantMethods.isResource(getApplicationContext(), extras.getInt("backgroundImage"))) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    rlt.setBackgroundDrawable(ContextCompat.getDrawable(this.context, extras.getInt("backgroundImage")));
                } else {
                    rlt.setBackground(ContextCompat.getDrawable(this.context, extras.getInt("backgroundImage")));
                }
            }
        }
        // Returning an empty string drops the whole inserted chunk; returning null keeps it
        // unchanged. Example: pasting 1234-5678 is dropped entirely because of the hyphen, while
        // typing the digits 1234 passes.
        InputFilter aadhaarFilter = new InputFilter() {

            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (GetEncryptedAadhaarInfoActivity.this.allowed.contains(source.charAt(i) + ""))
                        return "";
                }
                return null;
            }
        };
        // Speech is stopped before the sheet opens. The sheet receives the current language and
        // this activity, and getlanguage receives the user's choice.
        this.imgLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (GetEncryptedAadhaarInfoActivity.this.tts != null)
                    GetEncryptedAadhaarInfoActivity.this.tts.stop();
                BottomSheetDialogFragment bottomSheetDialogFragment = new BottomLanguageSheet(GetEncryptedAadhaarInfoActivity.this.language, GetEncryptedAadhaarInfoActivity.this);
                bottomSheetDialogFragment.show(GetEncryptedAadhaarInfoActivity.this.getSupportFragmentManager(), "bottomLanguageAdapter");
            }
        });
        // The loader stays up until a consent reply arrives or finishActivity hides it. The
        // customloader extra can supply a raw resource id that replaces
        // R.raw.clockwithborders_tpt.
        if (getIntent().hasExtra("customloader")) {
            Bundle extras = getIntent().getExtras();
            this.loader.showProgress(this.context, "", false, extras.getInt("customloader"));
        } else {
            this.loader.showProgress(this.context, "", false, R.raw.clockwithborders_tpt);
        }
        // The length cap of 19 fits sixteen digits in four groups of four plus three spaces.
        // Twelve digits in three groups take 14 characters, the other accepted length.
        InputFilter[] inputFilters = new InputFilter[2];
        inputFilters[0] = aadhaarFilter;
        inputFilters[1] = new InputFilter.LengthFilter(19);
        this.edtAadhaarNo.setFilters(inputFilters);
        // The first locale string comes from getLocales on API 24 and later, and from the older
        // locale field before that. When firstTwo of that string equals HI ignoring case, the
        // screen starts in Hindi.
        if (ConstantMethods.firstTwo(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getResources().getConfiguration().getLocales().get(0) + "" : getResources().getConfiguration().locale + "").equalsIgnoreCase("HI")) {
            this.language = "HIN";
            this.textView.setText("Hindi");
        } else {
            this.language = "ENG";
            this.textView.setText("English");
        }
        // These views are looked up after the root check and the filters are set, but before the
        // purpose check, which may trigger the consent request that uses them.
        this.checkbox = findViewById(R.id.checkbox);
        this.rcyAadhearConsent = findViewById(R.id.rcyaadhaarconsenttext);
        this.proceed = findViewById(R.id.btnProcced);
        // Proceed starts with the disabled tint. refreshConsentList, the text watcher and
        // getCallBack change it later.
        this.proceed.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
        LinearLayout linearLayout2 = findViewById(R.id.lnrNo);
        // Each accepted purpose sets the header and requests its consent texts. An unknown purpose
        // ends with DB037, and a missing or empty purpose ends with P006. SELLER_ON_BOARDING also
        // shows the select-all row.
        if (getIntent().hasExtra("purpose")) {
            if (!IntentExtraChecker.extraEquals(this, "purpose", "")) {
                if (IntentExtraChecker.extraEquals(this, "purpose", "ON_BOARDING")) {
                    textView2.setText(getString(R.string.Aadhaar_eKYC_tpt));
                    loadConsentForPurpose();
                } else if (IntentExtraChecker.extraEquals(this, "purpose", "SET_MPIN")) {
                    loadConsentForPurpose();
                    textView2.setText(getString(R.string.SET_MPIN_tpt));
                } else if (IntentExtraChecker.extraEquals(this, "purpose", "MS_ON_BOARDING")) {
                    loadConsentForPurpose();
                    textView2.setText(getString(R.string.Aadhaar_eKYC_tpt));
                } else if (IntentExtraChecker.extraEquals(this, "purpose", "SELLER_ON_BOARDING")) {
                    loadConsentForPurpose();
                    lnrCheckBox.setVisibility(View.VISIBLE);
                    textView2.setText(getString(R.string.Aadhaar_eKYC_tpt));
                } else {
                    finishActivity("error", "Invalid Purpose", "DB037");
                }
            } else {
                finishActivity("error", "Parameter Missing", "P006");
            }
        } else {
            finishActivity("error", "Parameter Missing", "P006");
        }
        // This checkbox only recolors proceed. Submission still depends on allCheck, which only
        // getCallBack, refreshConsentList and getlanguage change.
        this.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    GetEncryptedAadhaarInfoActivity.this.proceed.setBackgroundTintList(GetEncryptedAadhaarInfoActivity.this.getResources().getColorStateList(R.color.tpt_btn_active_color));
                } else {
                    GetEncryptedAadhaarInfoActivity.this.proceed.setBackgroundTintList(GetEncryptedAadhaarInfoActivity.this.getResources().getColorStateList(R.color.tpt_btn_disable_color));
                }
            }
        });
        // Ticks of the select-all box go to SelectAllCheckListener, which is built with this
        // activity. Tapping the surrounding row toggles the box, and that fires the same listener.
        this.checkboxAll.setOnCheckedChangeListener(new SelectAllCheckListener(this));
        this.lnrCheckBox.setOnClickListener(view -> {
            this.checkboxAll.setChecked(!this.checkboxAll.isChecked());
        });
        this.edtAadhaarNo.addTextChangedListener(new TextWatcher() {


            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            // Changes made to s inside this method cause it to run again. Each insert or delete
            // below is therefore followed by another pass over the new text before the outer pass
            // continues.
            public void afterTextChanged(Editable s) {
                if (GetEncryptedAadhaarInfoActivity.this.edtAadhaarNo.getText().length() < 20) {
                    // keep the number grouped as "1234 5678 9012"
                    if (s.length() > 0 && s.length() % 5 == 0) {
                        final char c = s.charAt(s.length() - 1);
                        if (' ' == c)
                            s.delete(s.length() - 1, s.length());
                    }
                    // Example: typing a fifth digit after 1234 gives 12345. Splitting on spaces
                    // yields one group, so a space is inserted before the last digit, giving 1234
                    // 5. With the length filter, input stops at 1234 5678 9012 3456.
                    if (s.length() > 0 && s.length() % 5 == 0) {
                        char c = s.charAt(s.length() - 1);
                        if (Character.isDigit(c)) {
                            String[] split = TextUtils.split(s.toString(), String.valueOf(' '));
                            if (split.length <= 3)
                                s.insert(s.length() - 1, String.valueOf(' '));
                        }
                    }
                    // At 14 characters the twelve digits, with spaces removed, go through the
                    // validator. At 19 characters no validator runs and the length alone is
                    // accepted. Any other length disables proceed and hides the error.
                    if (GetEncryptedAadhaarInfoActivity.this.edtAadhaarNo.getText().toString().length() == 14 || GetEncryptedAadhaarInfoActivity.this.edtAadhaarNo.getText().toString().length() == 19) {
                        if (GetEncryptedAadhaarInfoActivity.this.edtAadhaarNo.getText().toString().length() == 14 &&
                                GetEncryptedAadhaarInfoActivity.this.aadhaarValidator.isValidAadhaarNumber(GetEncryptedAadhaarInfoActivity.this.edtAadhaarNo.getText().toString().trim().replaceAll(" ", ""))) {
                            GetEncryptedAadhaarInfoActivity.this.txt_aadharError.setVisibility(View.GONE);
                            // Even a valid number enables proceed only when allCheck is also true,
                            // so the consent ticks and the number are both required.
                            if (GetEncryptedAadhaarInfoActivity.this.allCheck) {
                                GetEncryptedAadhaarInfoActivity.this.proceed.setEnabled(true);
                                GetEncryptedAadhaarInfoActivity.this.proceed.setBackgroundTintList(GetEncryptedAadhaarInfoActivity.this.getResources().getColorStateList(R.color.tpt_btn_active_color));
                            } else {
                                GetEncryptedAadhaarInfoActivity.this.proceed.setBackgroundTintList(GetEncryptedAadhaarInfoActivity.this.getResources().getColorStateList(R.color.tpt_btn_disable_color));
                                GetEncryptedAadhaarInfoActivity.this.proceed.setEnabled(false);
                            }
                        } else {
                            GetEncryptedAadhaarInfoActivity.this.txt_aadharError.setVisibility(View.VISIBLE);
                            // A 14-character number that fails the validator keeps the error
                            // visible and leaves proceed as it was. A 19-character number hides
                            // the error again and follows allCheck.
                            if (GetEncryptedAadhaarInfoActivity.this.edtAadhaarNo.getText().toString().length() == 19) {
                                GetEncryptedAadhaarInfoActivity.this.txt_aadharError.setVisibility(View.GONE);
                                if (GetEncryptedAadhaarInfoActivity.this.allCheck) {
                                    GetEncryptedAadhaarInfoActivity.this.proceed.setEnabled(true);
                                    GetEncryptedAadhaarInfoActivity.this.proceed.setBackgroundTintList(GetEncryptedAadhaarInfoActivity.this.getResources().getColorStateList(R.color.tpt_btn_active_color));
                                } else {
                                    GetEncryptedAadhaarInfoActivity.this.proceed.setBackgroundTintList(GetEncryptedAadhaarInfoActivity.this.getResources().getColorStateList(R.color.tpt_btn_disable_color));
                                    GetEncryptedAadhaarInfoActivity.this.proceed.setEnabled(false);
                                }
                            }
                        }
                    } else {
                        // Lengths other than 14 and 19 count as incomplete rather than wrong, so
                        // the error stays hidden while the user is still typing.
                        GetEncryptedAadhaarInfoActivity.this.proceed.setBackgroundTintList(GetEncryptedAadhaarInfoActivity.this.getResources().getColorStateList(R.color.tpt_btn_disable_color));
                        GetEncryptedAadhaarInfoActivity.this.proceed.setEnabled(false);
                        GetEncryptedAadhaarInfoActivity.this.txt_aadharError.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The No row ends the screen with DB029, the same result as pressing back.
        linearLayout2.setOnClickListener(view -> {
            finishActivity("error", "Aadhaar Information not provided by customer", "DB029");
        });
        // Submits only when allCheck is true and the length is 14 or 19. Unlike the keyboard done
        // action, a missing consent shows no message here. Purposes outside the four listed do
        // nothing.
        this.proceed.setOnClickListener(view -> {
            if (this.allCheck) {
                if (isAadhaarLengthValid()) {
                    if (getIntent().hasExtra("purpose")) {
                        if (!IntentExtraChecker.extraEquals(this, "purpose", "")) {
                            if (IntentExtraChecker.extraEquals(this, "purpose", "ON_BOARDING")) {
                                this.submitOnboarding();
                            } else if (IntentExtraChecker.extraEquals(this, "purpose", "SET_MPIN")) {
                                submitSetMpin();
                            } else if (IntentExtraChecker.extraEquals(this, "purpose", "MS_ON_BOARDING")) {
                                submitMsOnboarding();
                            } else if (IntentExtraChecker.extraEquals(this, "purpose", "SELLER_ON_BOARDING")) {
                                submitSellerOnboarding();
                            }
                        }
                    } else {
                        this.submitOnboarding();
                    }
                } else {
                    Toast.makeText(this.context, getString(R.string.Please_Provide_Valid_Aadhar_Number_tpt), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Checks only the trimmed length, 14 or 19. The validator check happens in the text watcher
     * and getCallBack, which keep proceed disabled for a 14-character number that fails it.
     */
    public final boolean isAadhaarLengthValid() {
        boolean isValid = false;
        if (this.edtAadhaarNo.getText().toString().trim().length() == 14 || this.edtAadhaarNo.getText().toString().trim().length() == 19)
            isValid = true;
        return isValid;
    }

    /**
     * Builds the newer consent request. Purpose, product type and consentType are serialised as
     * JSON, AES-encrypted with the encryptionkey extra and a fresh random IV, and wrapped in an
     * envelope with the IV, the partner key and the service name. ApiClient.hitServer sends it,
     * and the callback below stores the reply or ends the screen.
     */
    public void getAadharConsentTextNew(String purpose) {
        JsonObject productType = new JsonObject();
        JsonObject jsonObject2 = new JsonObject();
        productType.addProperty("purpose", purpose);
        // SELLER is sent as SELLER_AGGREGATOR; any other product code is sent unchanged.
        if (IntentExtraChecker.extraEquals(this, "productType", "SELLER")) {
            productType.addProperty("productType", "SELLER_AGGREGATOR");
        } else {
            productType.addProperty("productType", getIntent().getStringExtra("productType"));
        }
        // flag is read at send time, so loadConsentForPurpose must set it before calling this
        // method.
        productType.addProperty("consentType", this.flag);
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            // A new 16-byte IV is drawn for each request and travels Base64-encoded in the
            // envelope next to the ciphertext.
            byte[] iv = new byte[16];
            SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
            sr.nextBytes(iv);
            String body = ConstantMethods.aesNewEncrypt(productType.toString(), getIntent().getStringExtra("encryptionkey"), iv);
            // An empty ciphertext from aesNewEncrypt ends the screen before anything is sent, with
            // an empty status code.
            if (body.equals("")) {
                finishActivity("error", "invalid encryption key passed", "");
                return;
            }
            // java.util.Base64 exists from API 26. Older versions use android.util.Base64 with
            // NO_WRAP, which also emits no line breaks, so both produce the same text.
            jsonObject2.addProperty("iv", (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? Base64.getEncoder().encodeToString(iv) :
                    android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP));
            // The partner key goes in clear in the envelope beside the encrypted body; the submit
            // methods later require it to be exactly 10 characters.
            jsonObject2.addProperty("key", getIntent().getStringExtra("key"));
            jsonObject2.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
            jsonObject2.addProperty("body", body);
            // The envelope goes to the aadharconsentNew endpoint. The older method sends the same
            // envelope shape to aadharconsent.
            Call<GetAadhaarConsentModule> call = ApiClient.getClient(this.context).create(ApiServices.class).aadharconsentNew(jsonObject2);
            ApiClient.hitServer(this.context, call, new ServiceCallBack<GetAadhaarConsentModule>() {

                @Override
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
                    try {
                        GetEncryptedAadhaarInfoActivity.this.loader.hideProgress();
                        // Any exception in this block, including one caused by a null body, hides
                        // the loader and ends the screen with DB011.
                        String responce = (new Gson()).toJson(response.body());
                        new JSONObject(responce);
                        GetAadhaarConsentModule getAadhaarConsent = response.body();
                        // Status 00 is the only success value. Any other status ends the screen
                        // with the server's own message, using that status as the error code.
                        if (getAadhaarConsent.getResult().getApi_status().equals("00")) {
                            // If the status is "00" but the token or the certificate is empty,
                            // the screen ends with DB011.
                            if (getAadhaarConsent.getResult() != null && !getAadhaarConsent.getResult().equals("") && getAadhaarConsent.getResult().getCustomerConsentToken() != null &&
                                    !getAadhaarConsent.getResult().getCustomerConsentToken().equals("") && getAadhaarConsent.getResult().getCertificate() != null &&
                                    !getAadhaarConsent.getResult().getCertificate().equals("")) {
                                // The token string is parsed into jsonObject and the list is
                                // replaced by a fresh empty one before the rebuild runs, because
                                // refreshConsentList clears the list and reads the JSON.
                                if (getAadhaarConsent.getResult().getExpiryDate() != null && !getAadhaarConsent.getResult().getExpiryDate().equals("")) {
                                    GetEncryptedAadhaarInfoActivity.setConsentList(GetEncryptedAadhaarInfoActivity.this, new ArrayList());
                                    GetEncryptedAadhaarInfoActivity.setConsentJson(GetEncryptedAadhaarInfoActivity.this, new JSONObject(getAadhaarConsent.getResult().getCustomerConsentToken()));
                                    GetEncryptedAadhaarInfoActivity.setCertificate(getAadhaarConsent.getResult().getCertificate(), GetEncryptedAadhaarInfoActivity.this);
                                    GetEncryptedAadhaarInfoActivity.setExpiryDate(getAadhaarConsent.getResult().getExpiryDate(), GetEncryptedAadhaarInfoActivity.this);
                                    GetEncryptedAadhaarInfoActivity.callRefreshConsentList(GetEncryptedAadhaarInfoActivity.this);
                                } else {
                                    GetEncryptedAadhaarInfoActivity.this.finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                                }
                            } else {
                                GetEncryptedAadhaarInfoActivity.this.finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                            }
                        } else {
                            GetEncryptedAadhaarInfoActivity.this.finishActivity("error", getAadhaarConsent.getResult().getApi_status_message(), getAadhaarConsent.getResult().getApi_status());
                        }
                    } catch (Exception e) {
                        GetEncryptedAadhaarInfoActivity.this.loader.hideProgress();
                        e.getMessage();
                        GetEncryptedAadhaarInfoActivity.this.finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
                    }
                }

                @Override
                public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                    // A transport failure ends the screen with DB011 and the throwable's message
                    // appended.
                    GetEncryptedAadhaarInfoActivity.this.finishActivity("error", "Unknown Error - " + t.getMessage(), "DB011");
                }

                // Only a 401 whose message is Token expired, ignoring case, is retried: a copy of
                // the same call is queued with this same callback. Other reports do nothing here.
                @Override
                public void ontokenexpired(Response<GetAadhaarConsentModule> response, String status_msg) {
                    if (response.code() == 401 && status_msg.equalsIgnoreCase("Token expired")) {
                        Call<GetAadhaarConsentModule> c = call.clone();
                        c.enqueue(this);
                    }
                }

                // Errors reported by ApiClient end the screen with DB011. The code argument is not
                // forwarded, only the message.
                @Override
                public void onError(String code, String msg) {
                    GetEncryptedAadhaarInfoActivity.this.finishActivity("error", "Unknown Error - " + msg, "DB011");
                }
            });
        } catch (Exception e) {
            e.getMessage();
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Same flow and reply handling as getAadharConsentTextNew, except that the encrypted JSON
     * holds only the purpose and the request goes to the aadharconsent endpoint.
     */
    public void getAadharConsentText(String purpose) {
        JsonObject jsonObject = new JsonObject();
        JsonObject jsonObject2 = new JsonObject();
        jsonObject.addProperty("purpose", purpose);
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            byte[] iv = new byte[16];
            SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
            sr.nextBytes(iv);
            // The encryptionkey extra is used here before any submit method has checked it. An
            // empty ciphertext ends the screen with an empty status code.
            String body = ConstantMethods.aesNewEncrypt(jsonObject.toString(), getIntent().getStringExtra("encryptionkey"), iv);
            if (body.equals("")) {
                finishActivity("error", "invalid encryption key passed", "");
                return;
            }
            jsonObject2.addProperty("iv", (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? Base64.getEncoder().encodeToString(iv) :
                    android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP));
            jsonObject2.addProperty("key", getIntent().getStringExtra("key"));
            jsonObject2.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
            jsonObject2.addProperty("body", body);
            Call<GetAadhaarConsentModule> call = ApiClient.getClient(this.context).create(ApiServices.class).aadharconsent(jsonObject2);
            ApiClient.hitServer(this.context, call, new ServiceCallBack<GetAadhaarConsentModule>() {

                @Override
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
                    try {
                        GetEncryptedAadhaarInfoActivity.this.loader.hideProgress();
                        String responce = (new Gson()).toJson(response.body());
                        new JSONObject(responce);
                        GetAadhaarConsentModule getAadhaarConsent = response.body();
                        // The success rules are the same as for the newer request: status 00 plus
                        // a non-empty token, certificate and expiry date.
                        if (getAadhaarConsent.getResult().getApi_status().equals("00")) {
                            if (getAadhaarConsent.getResult() != null && !getAadhaarConsent.getResult().equals("") && getAadhaarConsent.getResult().getCustomerConsentToken() != null &&
                                    !getAadhaarConsent.getResult().getCustomerConsentToken().equals("") && getAadhaarConsent.getResult().getCertificate() != null &&
                                    !getAadhaarConsent.getResult().getCertificate().equals("")) {
                                if (getAadhaarConsent.getResult().getExpiryDate() != null && !getAadhaarConsent.getResult().getExpiryDate().equals("")) {
                                    GetEncryptedAadhaarInfoActivity.setConsentList(GetEncryptedAadhaarInfoActivity.this, new ArrayList());
                                    GetEncryptedAadhaarInfoActivity.setConsentJson(GetEncryptedAadhaarInfoActivity.this, new JSONObject(getAadhaarConsent.getResult().getCustomerConsentToken()));
                                    GetEncryptedAadhaarInfoActivity.setCertificate(getAadhaarConsent.getResult().getCertificate(), GetEncryptedAadhaarInfoActivity.this);
                                    GetEncryptedAadhaarInfoActivity.setExpiryDate(getAadhaarConsent.getResult().getExpiryDate(), GetEncryptedAadhaarInfoActivity.this);
                                    GetEncryptedAadhaarInfoActivity.callRefreshConsentList(GetEncryptedAadhaarInfoActivity.this);
                                } else {
                                    GetEncryptedAadhaarInfoActivity.this.finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                                }
                            } else {
                                GetEncryptedAadhaarInfoActivity.this.finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                            }
                        } else {
                            GetEncryptedAadhaarInfoActivity.this.finishActivity("error", getAadhaarConsent.getResult().getApi_status_message(), getAadhaarConsent.getResult().getApi_status());
                        }
                    } catch (Exception e) {
                        GetEncryptedAadhaarInfoActivity.this.loader.hideProgress();
                        e.getMessage();
                        GetEncryptedAadhaarInfoActivity.this.finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
                    }
                }

                @Override
                public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                    GetEncryptedAadhaarInfoActivity.this.finishActivity("error", "Unknown Error - " + t.getMessage(), "DB011");
                }

                @Override
                public void ontokenexpired(Response<GetAadhaarConsentModule> response, String status_msg) {
                    if (response.code() == 401 && status_msg.equalsIgnoreCase("Token expired")) {
                        Call<GetAadhaarConsentModule> c = call.clone();
                        c.enqueue(this);
                    }
                }

                @Override
                public void onError(String code, String msg) {
                    GetEncryptedAadhaarInfoActivity.this.finishActivity("error", "Unknown Error - " + msg, "DB011");
                }
            });
        } catch (Exception e) {
            e.getMessage();
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Validates the intent extras in a fixed order, stopping at the first failure with its own
     * message and code. It then checks that the certificate is still valid and returns the
     * encrypted record. key must be exactly 10 characters before trimming, and mobileNumber must
     * be 8 to 10 characters.
     */
    public final void submitOnboarding() {
        Date etbExpiryDate, currentDate;
        String currentDateStr;
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            if (getIntent().getStringExtra("key") == null) {
                finishActivity("error", "Please pass partner key", "P006");
                return;
            }
            if (getIntent().getStringExtra("key").trim().equals("")) {
                finishActivity("error", "Please Provide partner key", "P006");
                return;
            }
            if (getIntent().getStringExtra("key").length() != 10) {
                finishActivity("error", "Please Provide correct partner key", "P006");
                return;
            }
            if (getIntent().getStringExtra("PartnerReferenceNumber") == null) {
                finishActivity("error", "Please Provide partner reference number", "P006");
                return;
            }
            // Example: a trimmed reference of 8 characters fails with P006; 9 and 44 pass; 45
            // fails.
            if (getIntent().getStringExtra("PartnerReferenceNumber").equals("") ||
                    getIntent().getStringExtra("PartnerReferenceNumber").trim().length() <= 8 || getIntent().getStringExtra("PartnerReferenceNumber").trim().length() >= 45) {
                finishActivity("error", "Please Provide Valid partner reference number", "P006");
                return;
            }
            // Passing the length check is not enough: the reference must also satisfy
            // isAadharPRNAlphaNumeric, or the screen ends with DB021.
            if (!ConstantMethods.isAadharPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                finishActivity("error", "Invalid Partner Reference Number", "DB021");
                return;
            }
            if (getIntent().getStringExtra("mobileNumber") == null) {
                finishActivity("error", "Please pass mobile number", "P006");
                return;
            }
            if (getIntent().getStringExtra("mobileNumber").equals("")) {
                finishActivity("error", "Please Provide mobile number", "P006");
                return;
            }
            if (getIntent().getStringExtra("mobileNumber").length() < 8 || getIntent().getStringExtra("mobileNumber").length() > 10) {
                finishActivity("error", "Please Provide correct mobile number", "DB005");
                return;
            }
            // The encryption key is only checked for presence here. The key itself was already
            // used when the consent request was built.
            if (getIntent().getStringExtra("encryptionkey") == null) {
                finishActivity("error", "Please Provide encryption key", "P006");
                return;
            }
            if (getIntent().getStringExtra("encryptionkey").equals("")) {
                finishActivity("error", "Please Provide encryption key", "P006");
                return;
            }
            if (getIntent().getStringExtra("kycToken") == null) {
                finishActivity("error", "Please Provide KYC Token", "P006");
                return;
            }
            if (getIntent().getStringExtra("kycToken").equals("")) {
                finishActivity("error", "Please Provide KYC Token", "P006");
                return;
            }
            // kycToken must pass isAlphaNumeric, or the screen ends with DB027.
            if (!ConstantMethods.isAlphaNumeric(getIntent().getStringExtra("kycToken"))) {
                finishActivity("error", "Invalid KYC Token", "DB027");
                return;
            }
            // The root check runs again at submit time, so the screen can still end with DB010
            // after it has loaded.
            if (ConstantMethods.checkRootMethod3(this.context)) {
                finishActivity("error", "Device not supported", "DB010");
                return;
            }
            // The current time is formatted and parsed with the same pattern as expiryDate, so
            // both are compared at whole-second precision in the device time zone.
            currentDateStr = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    .format(new Date());
            etbExpiryDate = null;
            currentDate = null;
            // Both values are stored only by a successful consent reply, so submitting before that
            // reply arrives ends the screen here with DB011.
            if (this.certificate.equals("") || this.expiryDate.equals("")) {
                finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                return;
            }
        } catch (Exception e) {
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
            return;
        }
        // If either parse fails, the exception is swallowed and etbExpiryDate stays null. The
        // after call below then throws, and its catch ends the screen with DB011.
        try {
            etbExpiryDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(this.expiryDate);
            currentDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(currentDateStr);
        } catch (ParseException e) {
            try {
                e.getMessage();
            } catch (Exception exe) {
                finishActivity("error", "Unknown Error - " + exe.getMessage(), "DB011");
                return;
            }
        }
        try {
            // An expiry that equals the current second is not after it, so it ends the screen with
            // DB011 as an expired certificate would.
            if (etbExpiryDate.after(currentDate)) {
                // Record layout: PartnerReferenceNumber|mobileNumber|kycToken|timestamp|Aadhaar
                // digits. Spaces are removed from the number, and the timestamp is taken again at
                // this moment rather than reused from the expiry check.
                String plainData = getIntent().getStringExtra("PartnerReferenceNumber") + "|" + getIntent().getStringExtra("mobileNumber") + "|" + getIntent().getStringExtra("kycToken") + "|" + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date())
                        + "|" + this.edtAadhaarNo.getText().toString().trim().replaceAll(" ", "");
                // The record is encrypted with the certificate from the consent reply. Line breaks
                // are stripped from the output before it goes back as the result extra with
                // RESULT_OK.
                String encryptedData = ConstantMethods.enccriptDataWithRSA(plainData, this.certificate, this.context);
                Intent intent = new Intent();
                intent.putExtra("result", encryptedData.replaceAll("\n", ""));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
            }
        } catch (Exception e) {
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Same checks and flow as submitOnboarding, except that kycToken is replaced by deviceToken
     * and customerId. deviceToken must pass isAlphaNumeric or the screen ends with DB030;
     * customerId only has to be non-empty.
     */
    public final void submitSetMpin() {
        Date etbExpiryDate, currentDate;
        String currentDateStr;
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            if (getIntent().getStringExtra("key") == null) {
                finishActivity("error", "Please pass partner key", "P006");
                return;
            }
            if (getIntent().getStringExtra("key").trim().equals("")) {
                finishActivity("error", "Please Provide partner key", "P006");
                return;
            }
            if (getIntent().getStringExtra("key").length() != 10) {
                finishActivity("error", "Please Provide correct partner key", "P006");
                return;
            }
            if (getIntent().getStringExtra("PartnerReferenceNumber") == null) {
                finishActivity("error", "Please Provide partner reference number", "P006");
                return;
            }
            if (getIntent().getStringExtra("PartnerReferenceNumber").equals("") ||
                    getIntent().getStringExtra("PartnerReferenceNumber").trim().length() <= 8 || getIntent().getStringExtra("PartnerReferenceNumber").trim().length() >= 45) {
                finishActivity("error", "Please Provide Valid partner reference number", "P006");
                return;
            }
            if (!ConstantMethods.isAadharPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                finishActivity("error", "Invalid Partner Reference Number", "DB021");
                return;
            }
            if (getIntent().getStringExtra("mobileNumber") == null) {
                finishActivity("error", "Please pass mobile number", "P006");
                return;
            }
            if (getIntent().getStringExtra("mobileNumber").equals("")) {
                finishActivity("error", "Please Provide mobile number", "P006");
                return;
            }
            if (getIntent().getStringExtra("mobileNumber").length() < 8 || getIntent().getStringExtra("mobileNumber").length() > 10) {
                finishActivity("error", "Please Provide correct mobile number", "DB005");
                return;
            }
            if (getIntent().getStringExtra("encryptionkey") == null) {
                finishActivity("error", "Please Provide encryption key", "P006");
                return;
            }
            if (getIntent().getStringExtra("encryptionkey").equals("")) {
                finishActivity("error", "Please Provide encryption key", "P006");
                return;
            }
            if (getIntent().getStringExtra("deviceToken") == null) {
                finishActivity("error", "Please Provide device Token", "P006");
                return;
            }
            if (getIntent().getStringExtra("deviceToken").equals("")) {
                finishActivity("error", "Please Provide device Token", "P006");
                return;
            }
            if (!ConstantMethods.isAlphaNumeric(getIntent().getStringExtra("deviceToken"))) {
                finishActivity("error", "Invalid device Token", "DB030");
                return;
            }
            if (getIntent().getStringExtra("customerId") == null) {
                finishActivity("error", "Please Provide customer Id", "P006");
                return;
            }
            if (getIntent().getStringExtra("customerId").equals("")) {
                finishActivity("error", "Please Provide customer Id", "P006");
                return;
            }
            if (ConstantMethods.checkRootMethod3(this.context)) {
                finishActivity("error", "Device not supported", "DB010");
                return;
            }
            currentDateStr = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    .format(new Date());
            etbExpiryDate = null;
            currentDate = null;
            if (this.certificate.equals("") || this.expiryDate.equals("")) {
                finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                return;
            }
        } catch (Exception e) {
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
            return;
        }
        // A failed parse leaves etbExpiryDate null, and the call on it below throws into the catch
        // that ends the screen with DB011.
        try {
            etbExpiryDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(this.expiryDate);
            currentDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(currentDateStr);
        } catch (ParseException e) {
            try {
                e.getMessage();
            } catch (Exception exe) {
                finishActivity("error", "Unknown Error - " + exe.getMessage(), "DB011");
                return;
            }
        }
        try {
            if (etbExpiryDate.after(currentDate)) {
                // Record layout:
                // PartnerReferenceNumber|mobileNumber|deviceToken|customerId|timestamp|Aadhaar
                // digits, with the spaces removed from the number.
                String plainData = getIntent().getStringExtra("PartnerReferenceNumber") + "|" + getIntent().getStringExtra("mobileNumber") + "|" + getIntent().getStringExtra("deviceToken") + "|" + getIntent().getStringExtra("customerId") + "|" +
                        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date())
                        + "|" + this.edtAadhaarNo.getText().toString().trim().replaceAll(" ", "");
                String encryptedData = ConstantMethods.enccriptDataWithRSA(plainData, this.certificate, this.context);
                Intent intent = new Intent();
                intent.putExtra("result", encryptedData.replaceAll("\n", ""));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
            }
        } catch (Exception e) {

            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Same key, reference, mobile and encryption-key checks as submitOnboarding, but with no token
     * or customer id. The reference is padded before encryption, and the record puts the number
     * before the timestamp.
     */
    public final void submitMsOnboarding() {
        Date etbExpiryDate, currentDate;
        String currentDateStr;
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            if (getIntent().getStringExtra("key") == null) {
                finishActivity("error", "Please pass partner key", "P006");
                return;
            }
            if (getIntent().getStringExtra("key").trim().equals("")) {
                finishActivity("error", "Please Provide partner key", "P006");
                return;
            }
            if (getIntent().getStringExtra("key").length() != 10) {
                finishActivity("error", "Please Provide correct partner key", "P006");
                return;
            }
            if (getIntent().getStringExtra("PartnerReferenceNumber") == null) {
                finishActivity("error", "Please Provide partner reference number", "P006");
                return;
            }
            if (getIntent().getStringExtra("PartnerReferenceNumber").equals("") ||
                    getIntent().getStringExtra("PartnerReferenceNumber").trim().length() <= 8 || getIntent().getStringExtra("PartnerReferenceNumber").trim().length() >= 45) {
                finishActivity("error", "Please Provide Valid partner reference number", "P006");
                return;
            }
            if (!ConstantMethods.isAadharPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                finishActivity("error", "Invalid Partner Reference Number", "DB021");
                return;
            }
            if (getIntent().getStringExtra("mobileNumber") == null) {
                finishActivity("error", "Please pass mobile number", "P006");
                return;
            }
            if (getIntent().getStringExtra("mobileNumber").equals("")) {
                finishActivity("error", "Please Provide mobile number", "P006");
                return;
            }
            if (getIntent().getStringExtra("mobileNumber").length() < 8 || getIntent().getStringExtra("mobileNumber").length() > 10) {
                finishActivity("error", "Please Provide correct mobile number", "DB005");
                return;

            }
            if (getIntent().getStringExtra("encryptionkey") == null) {
                finishActivity("error", "Please Provide encryption key", "P006");
                return;
            }
            if (getIntent().getStringExtra("encryptionkey").equals("")) {
                finishActivity("error", "Please Provide encryption key", "P006");
                return;
            }
            if (ConstantMethods.checkRootMethod3(this.context)) {
                finishActivity("error", "Device not supported", "DB010");
                return;
            }
            currentDateStr = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    .format(new Date());
            etbExpiryDate = null;
            currentDate = null;
            if (this.certificate.equals("") || this.expiryDate.equals("")) {
                finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                return;
            }
        } catch (Exception e) {
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
            return;
        }
        try {
            etbExpiryDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(this.expiryDate);
            currentDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(currentDateStr);
        } catch (ParseException e) {
            try {
                e.getMessage();
            } catch (Exception exe) {
                finishActivity("error", "Unknown Error - " + exe.getMessage(), "DB011");
                return;
            }
        }
        try {
            if (etbExpiryDate.after(currentDate)) {
                String prn = getIntent().getStringExtra("PartnerReferenceNumber").trim();
                // left-pad the reference number with zeros to 50 characters
                if (getIntent().getStringExtra("PartnerReferenceNumber").trim().length() < 50) {
                    // Example: a 9-character reference gives val 41, the format %041d applied to
                    // zero yields 41 zeros, and the padded reference is 50 characters. Because of
                    // the earlier 9-to-44 length check, padding always applies here.
                    int val = 50 - getIntent().getStringExtra("PartnerReferenceNumber").trim().length();
                    String zeroVal = String.format("%0" + String.valueOf(val) + "d", val - val);
                    prn = zeroVal + prn;
                }
                // Record layout: padded reference|mobileNumber|Aadhaar digits|timestamp. This
                // differs in order from the other submit paths.
                String plainData = prn + "|" + getIntent().getStringExtra("mobileNumber") + "|"
                        + this.edtAadhaarNo.getText().toString().trim().replaceAll(" ", "")
                        + "|" + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
                String encryptedData = ConstantMethods.enccriptDataWithRSA(plainData, this.certificate, this.context);
                Intent intent = new Intent();
                intent.putExtra("result", encryptedData.replaceAll("\n", ""));
                // The same ciphertext is returned under both the result and the encConsentText
                // extras.
                intent.putExtra("encConsentText", encryptedData.replaceAll("\n", ""));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
            }
        } catch (Exception e) {
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Checks fewer extras than the other submit paths: the reference must be non-empty and pass
     * isAadharPRNAlphaNumeric, but it has no length range. Parsing and the expiry comparison sit
     * inside the one try, so a failed parse leaves etbExpiryDate null and the outer catch ends the
     * screen with DB011.
     */
    public final void submitSellerOnboarding() {
        Date etbExpiryDate;
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            if (getIntent().getStringExtra("key") == null) {
                finishActivity("error", "Please pass partner key", "P006");
                return;
            }
            if (getIntent().getStringExtra("key").trim().equals("")) {
                finishActivity("error", "Please Provide partner key", "P006");
                return;
            }
            if (getIntent().getStringExtra("key").length() != 10) {
                finishActivity("error", "Please Provide correct partner key", "P006");
                return;
            }
            if (getIntent().getStringExtra("PartnerReferenceNumber") == null) {
                finishActivity("error", "Please Provide partner reference number", "P006");
                return;
            }
            if (getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                finishActivity("error", "Please Provide Valid partner reference number", "P006");
                return;
            }
            if (!ConstantMethods.isAadharPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                finishActivity("error", "Invalid Partner Reference Number", "DB021");
                return;
            }
            if (getIntent().getStringExtra("mobileNumber") == null) {
                finishActivity("error", "Please pass mobile number", "P006");
                return;
            }
            if (getIntent().getStringExtra("mobileNumber").equals("")) {
                finishActivity("error", "Please Provide mobile number", "P006");
                return;
            }
            if (getIntent().getStringExtra("mobileNumber").length() < 8 || getIntent().getStringExtra("mobileNumber").length() > 10) {
                finishActivity("error", "Please Provide correct mobile number", "DB005");
                return;
            }
            if (getIntent().getStringExtra("encryptionkey") == null) {
                finishActivity("error", "Please Provide encryption key", "P006");
                return;
            }
            if (getIntent().getStringExtra("encryptionkey").equals("")) {
                finishActivity("error", "Please Provide encryption key", "P006");
                return;
            }
            if (ConstantMethods.checkRootMethod3(this.context)) {
                finishActivity("error", "Device not supported", "DB010");
                return;
            }
            String currentDateStr = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    .format(new Date());
            etbExpiryDate = null;
            Date currentDate = null;
            if (this.certificate.equals("") || this.expiryDate.equals("")) {
                finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                return;
            }
            try {
                etbExpiryDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(this.expiryDate);
                currentDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(currentDateStr);
            } catch (ParseException e) {
                try {
                    e.printStackTrace();
                } catch (Exception exe) {
                    finishActivity("error", "Unknown Error - " + exe.getMessage(), "DB011");
                    return;
                }
            }
            if (etbExpiryDate.after(currentDate)) {
                String prn = getIntent().getStringExtra("PartnerReferenceNumber").trim();
                // left-pad the reference number with zeros to 50 characters
                if (getIntent().getStringExtra("PartnerReferenceNumber").trim().length() < 50) {
                    // A reference that is already 50 characters or longer is used trimmed and
                    // unpadded. Anything shorter is padded with leading zeros to exactly 50.
                    int val = 50 - getIntent().getStringExtra("PartnerReferenceNumber").trim().length();
                    String zeroVal = String.format("%0" + String.valueOf(val) + "d", val - val);
                    prn = zeroVal + prn;
                }
                // Record layout: padded reference|mobileNumber|timestamp|Aadhaar digits.
                String plainData = prn + "|" + getIntent().getStringExtra("mobileNumber") + "|"
                        + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date())
                        + "|" + this.edtAadhaarNo.getText().toString().trim().replaceAll(" ", "");
                // As in the other submit paths, line breaks are removed from the ciphertext before
                // it is returned with RESULT_OK.
                String encryptedData = ConstantMethods.enccriptDataWithRSA(plainData, this.certificate, this.context);
                Intent intent = new Intent();
                intent.putExtra("result", encryptedData.replaceAll("\n", ""));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
            }
        } catch (Exception e) {
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Hides the loader first. Status result returns RESULT_OK with a result extra, and status
     * error returns RESULT_CANCELED with status_code and error_msg extras. Any other status only
     * hides the loader and leaves the screen open; every call in this class passes error.
     */
    public void finishActivity(String status, String responce, String error_code) {
        this.loader.hideProgress();
        if (status.equals("result")) {
            Intent intent = new Intent();
            intent.putExtra("result", responce);
            setResult(RESULT_OK, intent);
            finish();
        } else if (status.equals("error")) {
            Intent intent = new Intent();
            intent.putExtra("status_code", error_code);
            intent.putExtra("error_msg", responce);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is reported to the caller as the customer declining, DB029, rather than leaving
        // without result extras.
        finishActivity("error", "Aadhaar Information not provided by customer", "DB029");
    }

    /**
     * Called through CheckBoxCallback. It works allCheck out again from the rows, mirrors it in
     * the select-all box and label, and enables proceed only when the number also qualifies.
     */
    @Override
    public void getCallBack() {
        this.listenerBusy = true;
        int i = 0;
        // The loop stops at the first required consent that is unticked. Consents that need no
        // checkbox are skipped. If none needs a checkbox, allCheck keeps the true that
        // refreshConsentList set.
        for (; i < this.arrayList.size(); i++) {
            // Example: for rows that are required and ticked, not required, and required but
            // unticked, allCheck becomes true at the first row and false at the third, which ends
            // the loop.
            if (this.arrayList.get(i).getIsCheckboxRequired().equalsIgnoreCase("true")) {
                if (!((CustomerConsentList) this.arrayList.get(i)).isIschecked()) {
                    this.allCheck = false;
                    break;
                }
                this.allCheck = true;
            }
        }
        if (this.allCheck) {
            // Setting the select-all box here happens while listenerBusy is true, so it matches
            // the rows without being a user tap.
            this.txtSelectAll.setText("Unselect All");
            this.checkboxAll.setChecked(true);
            // A 14-character number must pass the validator, while a 19-character one is accepted
            // on length alone, matching the text watcher.
            if ((this.edtAadhaarNo.getText().toString().length() == 14 &&
                    this.aadhaarValidator.isValidAadhaarNumber(this.edtAadhaarNo.getText().toString().trim().replaceAll(" ", ""))) ||
                    this.edtAadhaarNo.getText().toString().length() == 19) {
                this.proceed.setEnabled(true);
                this.proceed.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
            } else {
                this.proceed.setEnabled(false);
                this.proceed.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
            }
        } else {
            // Any required row left unticked disables proceed regardless of the number entered.
            this.txtSelectAll.setText("Select All");
            this.checkboxAll.setChecked(false);
            this.proceed.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
            this.proceed.setEnabled(false);
        }
        this.listenerBusy = false;
    }

    /**
     * Same submission routing as the proceed click, but it also shows a toast when consent is
     * missing, not only when the length is wrong.
     */
    @Override
    public void getDonekeyboardCallBack() {
        if (this.allCheck) {
            if (isAadhaarLengthValid()) {
                if (getIntent().hasExtra("purpose")) {
                    if (!IntentExtraChecker.extraEquals(this, "purpose", "")) {
                        if (IntentExtraChecker.extraEquals(this, "purpose", "ON_BOARDING")) {
                            submitOnboarding();
                        } else if (IntentExtraChecker.extraEquals(this, "purpose", "SET_MPIN")) {
                            submitSetMpin();
                        } else if (IntentExtraChecker.extraEquals(this, "purpose", "MS_ON_BOARDING")) {
                            submitMsOnboarding();
                        } else if (IntentExtraChecker.extraEquals(this, "purpose", "SELLER_ON_BOARDING")) {
                            submitSellerOnboarding();
                        }
                    }
                } else {
                    submitOnboarding();
                }
            } else {
                Toast.makeText(this.context, getString(R.string.Please_Provide_Valid_Aadhar_Number_tpt), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this.context, getString(R.string.Please_give_the_consent_tpt), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives the sheet's choice. HI becomes HIN; any other code is stored as given, and the
     * label then shows English.
     */
    @Override
    public void getlanguage(String language) {
        this.language = language;
        if (language.equalsIgnoreCase("HI")) {
            this.language = "HIN";
            this.textView.setText("Hindi");
        } else {
            this.textView.setText("English");
        }
        // Ticks, select-all and proceed are all reset before the list is rebuilt for the new
        // language. refreshConsentList may set allCheck back to true when no row needs a checkbox.
        this.checkboxAll.setChecked(false);
        this.txtSelectAll.setText("Select All");
        this.proceed.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
        this.proceed.setEnabled(false);
        this.allCheck = false;
        // The list is hidden first so that an empty rebuild, which returns early, leaves nothing
        // from the old language on screen.
        this.rcyAadhearConsent.setVisibility(View.GONE);
        try {
            refreshConsentList();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any speech that is still playing and releases the engine when the screen goes away.
        if (this.tts != null) {
            this.tts.stop();
            this.tts.shutdown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // clear the clipboard so the Aadhaar number cannot be pasted in from elsewhere
        ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The empty label and empty text leave nothing on the clipboard that could be pasted; this
        // runs each time the screen returns to the foreground.
        ClipData clip = ClipData.newPlainText("", "");
        clipboard.setPrimaryClip(clip);
    }
}
