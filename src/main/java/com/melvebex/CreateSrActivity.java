/*
 * Runs a remittance confirmation screen that starts from a TransactionDetails JSON extra plus
 * customer, key and reference extras. onCreate wires the views, then checks the JSON section by
 * section and ends with DB034 on any missing or blank field. Midway through, it sends an encrypted
 * key request whose reply lets yppMetadata be decrypted into the customer fields. Declaration
 * boxes open a BottomShowDetails sheet, and getCheckBoxDoneCall ticks the box recorded in
 * selectedCheckbox. Next hands off to an authentication sheet whose outcome arrives in
 * getLRSCallBack, while parsing, network and decryption errors end in finishWithError.
 */
package com.melvebex;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melvebex.Fragment.BottomShowDetails;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.databinding.ActivityCreateSrBinding;
import com.melvebex.interfaces.BottomCancelCallBack;
import com.melvebex.interfaces.LRSCallback;
import com.melvebex.interfaces.LRSCheckBoxBottomCallBack;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CreateSrActivity extends AppCompatActivity implements LRSCallback, LRSCheckBoxBottomCallBack, BottomCancelCallBack {
    public ActivityCreateSrBinding activityCreateSrBinding;
    /**
     * Set to this in onCreate; getActivityRef returns it, so it is null only before onCreate runs.
     */
    public CreateSrActivity activityRef;
    public int currentStep = 1; // Start from Step 1
    /**
     * Text of the selected spinner entry; the placeholder "Select" means no source is chosen, and
     * every readiness check treats it that way.
     */
    public String sourceOfFund;
    public SDKCustomLoader loader = SDKCustomLoader.getInstance();
    /**
     * Filled from the server reply in requestSymmetricKey and read as Base64 text, together with
     * randomIV, by decryptAndFillCustomer.
     */
    public String symmetricKey = "";
    public String randomIV = "";
    public String decReferenceNumber = "";
    /**
     * Encrypted customer data taken from customerDetails; it stays unread until the server's key
     * arrives, then decryptAndFillCustomer turns it into decryptedYppMetadata.
     */
    public String yppMetadata = "";
    public String acctCurrency, inrDebitAmt, inrCharges, fcyDebitAmt, transCurrency;
    /**
     * selectedCheckbox records which declaration sheet is open: "1" to "5" for the individual
     * boxes and "6" for the combined box. The other strings are filled from TransactionDetails or
     * the decrypted metadata and stay null until then.
     */
    public String decryptedYppMetadata = "", panNo = "", customerName, addressLine1, addressLine2, addressLine3,
            city, district, state, pincode, customerEmail, address, bankName, bankAddress, acctNo, customercountry,
            country, benecountry, swiftCode, remittancecode, remittancedesc, remittanceCountry,name,selectedCheckbox = "";
    /**
     * Latest declaration sheet; each showDeclaration call replaces it.
     */
    public BottomShowDetails detailsSheet;
    /**
     * toAllowClick is false while a declaration sheet is open, and only getCheckBoxDoneCall sets
     * it back, so taps in the meantime open nothing. authInProgress blocks a second authentication
     * sheet until getBottomCallBack clears it.
     */
    public boolean toAllowClick = true, authInProgress = false;
    public static int pendingCode;

    /**
     * Builds the view, registers every listener and fills the source-of-fund spinner before
     * parsing TransactionDetails. A parse failure can therefore finish the activity after the
     * listeners exist but before showRemittanceDetails has shown any figure.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityCreateSrBinding = ActivityCreateSrBinding.inflate(getLayoutInflater());
        activityRef = this;
        setContentView(activityCreateSrBinding.getRoot());


        // Rendered with Html.fromHtml so the listed declarations appear bold and coloured; tapping
        // this label follows the combined box's rules below.
        activityCreateSrBinding.txtSources.setText(Html.fromHtml("I agree to  <b><font color='#2B61AB'>FEMA T&amp;Cs, OFAC Declaration,Portfolio Investment Scheme (PIS), Hold Balance/Rejection, Role of ABC</b> "));

        activityCreateSrBinding.btnOk.setBackgroundTintList(AppCompatResources.getColorStateList(activityRef, R.color.tpt_btn_active_color));
        // Starts on the summary layout with the fourth panel shown and the A2 form hidden; btnOk
        // and onBackPressed bring back this same arrangement.
        activityCreateSrBinding.lnrSteps.setVisibility(View.VISIBLE);
        activityCreateSrBinding.lnrstep4.setVisibility(View.VISIBLE);
        activityCreateSrBinding.lnrA2View.setVisibility(View.GONE);
        activityCreateSrBinding.btnOk.setVisibility(View.GONE);
        activityCreateSrBinding.btnNext.setVisibility(View.VISIBLE);
        activityCreateSrBinding.lnrNo.setVisibility(View.VISIBLE);
        activityCreateSrBinding.txtheader.setText("Confirm Remittance");

        // Next goes through AuthenticationClickListener, which opens authentication only when its
        // own consent, source and in-progress checks pass.
        activityCreateSrBinding.btnNext.setOnClickListener(new AuthenticationClickListener(CreateSrActivity.this));

        // Above step 1 this steps back one and redraws through showStep. At step 1 it reports a
        // customer cancel (DB035) to bottomCancelCallBack, if one is set, and finishes without
        // setResult, so the caller gets the default RESULT_CANCELED with no data.
        activityCreateSrBinding.lnrNo.setOnClickListener(view -> {
            if (currentStep > 1) {
                currentStep--;
                showStep(CreateSrActivity.this);
            } else {
                if (ConstantMethods.bottomCancelCallBack != null) {
                    ConstantMethods.bottomCancelCallBack.getBottomCallBack("error", "Authentication not completed by customer", "DB035");
                }
                finish();
            }
        });

        // Label taps toggle by hand: a ticked box is simply cleared, while an unticked one is
        // ticked only by getCheckBoxDoneCall after its declaration sheet. toAllowClick stops a
        // second sheet from opening while one is up. The next four label listeners follow the same
        // pattern with their own number.
        activityCreateSrBinding.txtCheck1.setOnClickListener(v -> {
            if (activityCreateSrBinding.checkbox1.isChecked()) {
                activityCreateSrBinding.checkbox1.setChecked(false);
            } else {
                if (toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "1";
                    showDeclaration(CreateSrActivity.this);
                }

            }
        });

        activityCreateSrBinding.txtCheck2.setOnClickListener(v -> {
            if (activityCreateSrBinding.checkbox2.isChecked()) {
                activityCreateSrBinding.checkbox2.setChecked(false);
            } else {
                if (toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "2";
                    showDeclaration(CreateSrActivity.this);
                }

            }
        });
        activityCreateSrBinding.txtCheck3.setOnClickListener(v -> {
            if (activityCreateSrBinding.checkbox3.isChecked()) {
                activityCreateSrBinding.checkbox3.setChecked(false);
            } else {
                if (toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "3";
                    showDeclaration(CreateSrActivity.this);
                }

            }
        });
        activityCreateSrBinding.txtCheck4.setOnClickListener(v -> {
            if (activityCreateSrBinding.checkbox4.isChecked()) {
                activityCreateSrBinding.checkbox4.setChecked(false);
            } else {
                if (toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "4";
                    showDeclaration(CreateSrActivity.this);
                }

            }
        });
        activityCreateSrBinding.txtCheck5.setOnClickListener(v -> {
            if (activityCreateSrBinding.checkbox5.isChecked()) {
                activityCreateSrBinding.checkbox5.setChecked(false);
            } else {
                if (toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "5";
                    showDeclaration(CreateSrActivity.this);
                }
            }
        });
        // Same label rule for the combined box, number "6"; clearing it fires checkboxAll's change
        // listener, which switches Next to the disabled tint.
        activityCreateSrBinding.txtSources.setOnClickListener(v -> {
            if (activityCreateSrBinding.checkboxAll.isChecked()) {
                activityCreateSrBinding.checkboxAll.setChecked(false);
            } else {
                if (toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "6";
                    showDeclaration(CreateSrActivity.this);
                }
            }
        });


        activityCreateSrBinding.spinnerSourceOfFund.getBackground().setColorFilter(getResources().getColor(R.color.tpt_btn_active_color), PorterDuff.Mode.SRC_ATOP);
        // A CheckBox has already toggled itself when onClick runs, so isChecked() true means the
        // user just ticked it. That tick opens the declaration, while unticking needs no sheet.
        // The boxes below repeat this with their own number.
        activityCreateSrBinding.checkbox1.setOnClickListener(v -> {
            if (activityCreateSrBinding.checkbox1.isChecked()) {
                if (toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "1";
                    showDeclaration(CreateSrActivity.this);
                }
            }

        });

        activityCreateSrBinding.checkbox2.setOnClickListener(v -> {
            if (activityCreateSrBinding.checkbox2.isChecked()) {
                if (toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "2";
                    showDeclaration(CreateSrActivity.this);
                }
            }

        });
        activityCreateSrBinding.checkbox3.setOnClickListener(v -> {
            if (activityCreateSrBinding.checkbox3.isChecked()) {
                if (toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "3";
                    showDeclaration(CreateSrActivity.this);
                }
            }

        });
        activityCreateSrBinding.checkbox4.setOnClickListener(v -> {
            if (activityCreateSrBinding.checkbox4.isChecked()) {
                if (toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "4";
                    showDeclaration(CreateSrActivity.this);
                }
            }

        });
        activityCreateSrBinding.checkbox5.setOnClickListener(v -> {
            if (activityCreateSrBinding.checkbox5.isChecked()) {
                if (toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "5";
                    showDeclaration(CreateSrActivity.this);
                }
            }
        });
        activityCreateSrBinding.checkboxAll.setOnClickListener(v -> {
            if (activityCreateSrBinding.checkboxAll.isChecked()) {
                if (toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "6";
                    showDeclaration(CreateSrActivity.this);
                }
            }
        });


        // Here only the combined box and the source of fund decide Next's tint. Example: box
        // ticked but spinner still on "Select" gives the disabled colour; choosing "Gift"
        // afterwards turns it active through the spinner listener.
        activityCreateSrBinding.checkboxAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && !sourceOfFund.equals("Select")) {
                activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(getActivityRef(CreateSrActivity.this), R.color.tpt_btn_active_color));
            } else {
                activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(getActivityRef(CreateSrActivity.this), R.color.tpt_btn_disable_color));
            }
        });

        // Returns from the A2 form to the summary and forces the fourth panel visible; unlike
        // onBackPressed, it also hides the other step panels.
        activityCreateSrBinding.btnOk.setOnClickListener(view -> {
            activityCreateSrBinding.lnrA2View.setVisibility(View.GONE);
            activityCreateSrBinding.lnrSteps.setVisibility(View.VISIBLE);
            activityCreateSrBinding.lnrNo.setVisibility(View.VISIBLE);
            activityCreateSrBinding.btnNext.setVisibility(View.VISIBLE);
            activityCreateSrBinding.btnOk.setVisibility(View.GONE);
            activityCreateSrBinding.lnrstep1.setVisibility(View.GONE);
            activityCreateSrBinding.lnrstep2.setVisibility(View.GONE);
            activityCreateSrBinding.lnrstep3.setVisibility(View.GONE);
            activityCreateSrBinding.lnrstep4.setVisibility(View.VISIBLE);
            activityCreateSrBinding.txtheader.setText("Confirm Remittance");
            activityCreateSrBinding.imgback.setVisibility(View.GONE);

        });
        // Only lnrAform makes imgback visible in this class, so a tap here normally takes
        // onBackPressed's return-to-summary branch.
        activityCreateSrBinding.imgback.setOnClickListener(view -> {
            onBackPressed();
        });
        // Shows the A2 form copy, whose fields showRemittanceDetails and decryptAndFillCustomer
        // fill alongside the summary ones, and hides the step controls so btnOk or back is the way
        // out.
        activityCreateSrBinding.lnrAform.setOnClickListener(view -> {
            activityCreateSrBinding.lnrA2View.setVisibility(View.VISIBLE);
            activityCreateSrBinding.lnrSteps.setVisibility(View.GONE);
            activityCreateSrBinding.lnrNo.setVisibility(View.GONE);
            activityCreateSrBinding.btnNext.setVisibility(View.GONE);
            activityCreateSrBinding.btnOk.setVisibility(View.VISIBLE);
            activityCreateSrBinding.txtheader.setText("LRS Form");
            activityCreateSrBinding.imgback.setVisibility(View.VISIBLE);
        });

        // The spinner adapter is built from this same list, so a selected position maps straight
        // back to its text; index 0 is the "Select" placeholder.
        List<String> sourceList = new ArrayList<>();
        sourceList.add("Select");
        sourceList.add("Salary or wages");
        sourceList.add("Income from Business");
        sourceList.add("Income from Investments");
        sourceList.add("Income from Rent");
        sourceList.add("Income from Agriculture");
        sourceList.add("Income from Pension");
        sourceList.add("Gift");
        sourceList.add("Sale of property");
        sourceList.add("Others");

        // Initializing an ArrayAdapter
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this, R.layout.spin_item, sourceList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down view
        activityCreateSrBinding.spinnerSourceOfFund.setAdapter(spinnerArrayAdapter);
        // Seeded before the spinner reports anything, so the sourceOfFund.equals calls in the
        // listeners never meet null.
        sourceOfFund = sourceList.get(0).toString();

        activityCreateSrBinding.spinnerSourceOfFund.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Uses the same tint rule as checkboxAll's change listener, rerun whenever the
                // source changes.
                sourceOfFund = sourceList.get(i).toString();
                if (activityCreateSrBinding.checkboxAll.isChecked() && !sourceOfFund.equals("Select")) {
                    activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(getActivityRef(CreateSrActivity.this), R.color.tpt_btn_active_color));
                } else {
                    activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(getActivityRef(CreateSrActivity.this), R.color.tpt_btn_disable_color));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        activityCreateSrBinding.spinnerSourceOfFund.getBackground().setColorFilter(getResources().getColor(R.color.tpt_btn_active_color), PorterDuff.Mode.SRC_ATOP);


        // An empty value is refused as well as an absent one; without the extra the activity ends
        // with P006 instead of DB034.
        if (getIntent().hasExtra("TransactionDetails") && !getIntent().getStringExtra("TransactionDetails").equals("")) {
            JSONObject jsonObject = null;
            try {
                // Each section is read with getString and parsed again. Because org.json coerces
                // values to text, a section may arrive either as a nested object or as a JSON
                // string.
                jsonObject = new JSONObject(getIntent().getStringExtra("TransactionDetails"));

                // Sections are checked in this order: panNo, customerDetails, transferInfo,
                // beneInfo, remittanceInfo. The first missing or empty key ends the activity with
                // DB034, and the remaining checks never run.
                if (jsonObject.has("panNo") && !jsonObject.getString("panNo").equals("")) {
                    panNo = jsonObject.getString("panNo");
                    if (jsonObject.has("customerDetails") && !jsonObject.getString("customerDetails").equals("")) {
                        JSONObject jsonCustomer = new JSONObject(jsonObject.getString("customerDetails"));
                        if (jsonCustomer.has("decReferenceNumber") && !jsonCustomer.getString("decReferenceNumber").equals("") &&
                                jsonCustomer.has("yppMetadata") && !jsonCustomer.getString("yppMetadata").equals("")) {
                            decReferenceNumber = jsonCustomer.getString("decReferenceNumber");
                            yppMetadata = jsonCustomer.getString("yppMetadata");
                            // The key request starts here, before transferInfo and later sections
                            // are checked. A later DB034 may therefore finish the activity while
                            // the call is in flight; finishWithError's isFinishing check keeps the
                            // reply from reporting a second error.
                            requestSymmetricKey(decReferenceNumber);


                            if (jsonObject.has("transferInfo") && !jsonObject.getString("transferInfo").equals("")) {
                                JSONObject jsonTranserInfo = new JSONObject(jsonObject.getString("transferInfo"));
                                // Both INR amounts must also pass ConstantMethods.isdouble,
                                // because showRemittanceDetails feeds them to Double.parseDouble;
                                // fcyDebitAmt is only displayed and gets no numeric check.
                                if (jsonTranserInfo.has("acctCurrency") && !jsonTranserInfo.getString("acctCurrency").equals("") &&
                                        jsonTranserInfo.has("inrDebitAmt") && !jsonTranserInfo.getString("inrDebitAmt").equals("") && ConstantMethods.isdouble(jsonTranserInfo.getString("inrDebitAmt")) &&
                                        jsonTranserInfo.has("inrCharges") && !jsonTranserInfo.getString("inrCharges").equals("") && ConstantMethods.isdouble(jsonTranserInfo.getString("inrCharges")) &&
                                        jsonTranserInfo.has("fcyDebitAmt") && !jsonTranserInfo.getString("fcyDebitAmt").equals("") &&
                                        jsonTranserInfo.has("transCurrency") && !jsonTranserInfo.getString("transCurrency").equals("")) {
                                    acctCurrency = jsonTranserInfo.getString("acctCurrency");
                                    inrDebitAmt = jsonTranserInfo.getString("inrDebitAmt");
                                    inrCharges = jsonTranserInfo.getString("inrCharges");
                                    fcyDebitAmt = jsonTranserInfo.getString("fcyDebitAmt");
                                    transCurrency = jsonTranserInfo.getString("transCurrency");

                                    if (jsonObject.has("beneInfo") && !jsonObject.getString("beneInfo").equals("")) {
                                        JSONObject jsonBeneInfo = new JSONObject(jsonObject.getString("beneInfo"));
                                        // All seven beneficiary fields must be non-empty; the
                                        // beneficiary country goes to benecountry so it stays
                                        // apart from the remittance country read below.
                                        if (jsonBeneInfo.has("name") && !jsonBeneInfo.getString("name").equals("") &&
                                                jsonBeneInfo.has("address") && !jsonBeneInfo.getString("address").equals("") &&
                                                jsonBeneInfo.has("bankName") && !jsonBeneInfo.getString("bankName").equals("") &&
                                                jsonBeneInfo.has("bankAddress") && !jsonBeneInfo.getString("bankAddress").equals("") &&
                                                jsonBeneInfo.has("acctNo") && !jsonBeneInfo.getString("acctNo").equals("")&&
                                                jsonBeneInfo.has("country") && !jsonBeneInfo.getString("country").equals("")&&
                                                jsonBeneInfo.has("swiftCode") && !jsonBeneInfo.getString("swiftCode").equals("")) {

                                            name = jsonBeneInfo.getString("name");
                                            address = jsonBeneInfo.getString("address");
                                            bankName = jsonBeneInfo.getString("bankName");
                                            bankAddress = jsonBeneInfo.getString("bankAddress");
                                            acctNo = jsonBeneInfo.getString("acctNo");
                                            benecountry = jsonBeneInfo.getString("country");
                                            swiftCode = jsonBeneInfo.getString("swiftCode");

                                            if (jsonObject.has("remittanceInfo") && !jsonObject.getString("remittanceInfo").equals("")) {
                                                JSONObject jsonRemittanceInfo = new JSONObject(jsonObject.getString("remittanceInfo"));
                                                if (jsonRemittanceInfo.has("remittancecode") && !jsonRemittanceInfo.getString("remittancecode").equals("") &&
                                                        jsonRemittanceInfo.has("remittancedesc") && !jsonRemittanceInfo.getString("remittancedesc").equals("") &&
                                                        jsonRemittanceInfo.has("country") && !jsonRemittanceInfo.getString("country").equals("")) {
                                                    remittancecode = jsonRemittanceInfo.getString("remittancecode");
                                                    remittancedesc = jsonRemittanceInfo.getString("remittancedesc");
                                                    remittanceCountry = jsonRemittanceInfo.getString("country");
                                                    // Shows the transaction figures now; the customer
                                                    // block fills in later, once the key reply lets
                                                    // decryptAndFillCustomer run.
                                                    showRemittanceDetails();
                                                } else {
                                                    finishWithError("Invalid transaction details", "DB034");
                                                }
                                            } else {
                                                finishWithError("Invalid transaction details", "DB034");
                                            }
                                        } else {
                                            finishWithError("Invalid transaction details", "DB034");
                                        }
                                    } else {
                                        finishWithError("Invalid transaction details", "DB034");
                                    }
                                } else {
                                    finishWithError("Invalid transaction details", "DB034");
                                }
                            } else {
                                finishWithError("Invalid transaction details", "DB034");
                            }
                        } else {
                            finishWithError("Invalid transaction details", "DB034");
                        }
                    } else {
                        finishWithError("Invalid transaction details", "DB034");
                    }
                } else {
                    finishWithError("Invalid transaction details", "DB034");
                }
            } catch (JSONException e) {
                // A section that is not valid JSON gets the same DB034 as a missing field.
                finishWithError("Invalid transaction details", "DB034");
                return;
            }
        } else {
            finishWithError("Parameter Missing", "P006");
        }
    }


    /**
     * Shows exactly one of the four step panels for currentStep and relabels the buttons. Step 1
     * shows the cancel text, later steps show Back, and step 4 shows the proceed text. Values
     * outside 1 to 4 leave the screen unchanged.
     */
    public static void showStep(CreateSrActivity activity) {
        if (activity.currentStep == 1) {
            activity.activityCreateSrBinding.lnrstep1.setVisibility(View.VISIBLE);
            activity.activityCreateSrBinding.lnrstep2.setVisibility(View.GONE);
            activity.activityCreateSrBinding.lnrstep3.setVisibility(View.GONE);
            activity.activityCreateSrBinding.lnrstep4.setVisibility(View.GONE);
            activity.activityCreateSrBinding.btnNext.setText(activity.getResources().getString(R.string.Next_tpt));
            activity.activityCreateSrBinding.txtcancel.setText(activity.getResources().getString(R.string.cancel_tpt));
            activity.activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(activity.activityRef, R.color.tpt_btn_active_color));
        } else if (activity.currentStep == 2) {
            activity.activityCreateSrBinding.lnrstep1.setVisibility(View.GONE);
            activity.activityCreateSrBinding.lnrstep2.setVisibility(View.VISIBLE);
            activity.activityCreateSrBinding.lnrstep3.setVisibility(View.GONE);
            activity.activityCreateSrBinding.lnrstep4.setVisibility(View.GONE);
            activity.activityCreateSrBinding.btnNext.setText(activity.getResources().getString(R.string.Next_tpt));
            activity.activityCreateSrBinding.txtcancel.setText(activity.getResources().getString(R.string.Back_tpt));
            activity.activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(activity.activityRef, R.color.tpt_btn_active_color));
        } else if (activity.currentStep == 3) {
            activity.activityCreateSrBinding.lnrstep1.setVisibility(View.GONE);
            activity.activityCreateSrBinding.lnrstep2.setVisibility(View.GONE);
            activity.activityCreateSrBinding.lnrstep3.setVisibility(View.VISIBLE);
            activity.activityCreateSrBinding.lnrstep4.setVisibility(View.GONE);
            activity.activityCreateSrBinding.btnNext.setText(activity.getResources().getString(R.string.Next_tpt));
            activity.activityCreateSrBinding.txtcancel.setText(activity.getResources().getString(R.string.Back_tpt));
            activity.activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(activity.activityRef, R.color.tpt_btn_active_color));
        } else if (activity.currentStep == 4) {
            activity.activityCreateSrBinding.lnrstep1.setVisibility(View.GONE);
            activity.activityCreateSrBinding.lnrstep2.setVisibility(View.GONE);
            activity.activityCreateSrBinding.lnrstep3.setVisibility(View.GONE);
            activity.activityCreateSrBinding.lnrstep4.setVisibility(View.VISIBLE);
            activity.activityCreateSrBinding.btnNext.setText(activity.getResources().getString(R.string.procced_tpt));

            // At step 4, Next is tinted active only when all five individual boxes are ticked and
            // a source is chosen. This test ignores the combined box and compares "Select" without
            // regard to case.
            if (activity.activityCreateSrBinding.checkbox1.isChecked() &&
                    activity.activityCreateSrBinding.checkbox2.isChecked() &&
                    activity.activityCreateSrBinding.checkbox3.isChecked() &&
                    activity.activityCreateSrBinding.checkbox4.isChecked() &&
                    activity.activityCreateSrBinding.checkbox5.isChecked() &&
                    !activity.sourceOfFund.equalsIgnoreCase("Select")) {
                activity.activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(activity.activityRef, R.color.tpt_btn_active_color));
            } else {
                activity.activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(activity.activityRef, R.color.tpt_btn_disable_color));
            }
            activity.activityCreateSrBinding.txtcancel.setText(activity.getResources().getString(R.string.Back_tpt));
        }
    }

    /**
     * Opens the declaration sheet for selectedCheckbox, pairing a title string with a link string
     * resource. The sheet also receives the activity, which implements LRSCheckBoxBottomCallBack,
     * and the number. setCancelable(false) stops back presses and outside taps from closing it.
     * Any value other than "1" to "6" opens nothing.
     */
    public static void showDeclaration(CreateSrActivity activity) {
        if (activity.selectedCheckbox.equals("1")) {
            activity.detailsSheet = new BottomShowDetails(activity.getResources().getString(R.string.Terms_and_Conditions_tpt), activity.activityRef.getResources().getString(R.string.LRSLink1), activity, activity.selectedCheckbox);
            activity.detailsSheet.setCancelable(false);
            activity.detailsSheet.show(((AppCompatActivity) activity).getSupportFragmentManager(), "addBottomDialogFragment");
        }else if(activity.selectedCheckbox.equals("2")){
            activity.detailsSheet = new BottomShowDetails(activity.getResources().getString(R.string.OFAC_Declaration_tpt), activity.activityRef.getResources().getString(R.string.LRSLink4), activity,activity.selectedCheckbox);
            activity.detailsSheet.setCancelable(false);
            activity.detailsSheet.show(((AppCompatActivity) activity).getSupportFragmentManager(), "addBottomDialogFragment");
        }else if(activity.selectedCheckbox.equals("3")){
            activity.detailsSheet = new BottomShowDetails(activity.getResources().getString(R.string.Portfolio_Investment_Declaration_tpt), activity.activityRef.getResources().getString(R.string.LRSLink3), activity,activity.selectedCheckbox);
            activity.detailsSheet.setCancelable(false);
            activity.detailsSheet.show(((AppCompatActivity) activity).getSupportFragmentManager(), "addBottomDialogFragment");
        }else if(activity.selectedCheckbox.equals("4")){
            activity.detailsSheet = new BottomShowDetails(activity.getResources().getString(R.string.Declaration_of_Hold_Balance_tpt), activity.activityRef.getResources().getString(R.string.LRSLink5), activity,activity.selectedCheckbox);
            activity.detailsSheet.setCancelable(false);
            activity.detailsSheet.show(((AppCompatActivity) activity).getSupportFragmentManager(), "addBottomDialogFragment");
        }else if(activity.selectedCheckbox.equals("5")){
            activity.detailsSheet = new BottomShowDetails(activity.getResources().getString(R.string.Role_of_YBL_tpt), activity.activityRef.getResources().getString(R.string.LRSLink2), activity,activity.selectedCheckbox);
            activity.detailsSheet.setCancelable(false);
            activity.detailsSheet.show(((AppCompatActivity) activity).getSupportFragmentManager(), "addBottomDialogFragment");
        }else if(activity.selectedCheckbox.equals("6")){
            activity.detailsSheet = new BottomShowDetails(activity.getResources().getString(R.string.Role_of_YBL_tpt), activity.activityRef.getResources().getString(R.string.LRSAllLink), activity,activity.selectedCheckbox);
            activity.detailsSheet.setCancelable(false);
            activity.detailsSheet.show(((AppCompatActivity) activity).getSupportFragmentManager(), "addBottomDialogFragment");
        }
    }

    /**
     * Copies the parsed transaction fields into both the summary views and their A2 counterparts.
     * The debited total is the sum of the two INR strings as doubles: inrDebitAmt "1000.50" and
     * inrCharges "250" show "1250.5". It uses Double's own formatting, so decimals are not fixed
     * and a sum of ten million shows as "1.0E7".
     */
    public final void showRemittanceDetails() {
        activityCreateSrBinding.txtAcCurrency.setText(acctCurrency);
        activityCreateSrBinding.txtAcCurrencyA2.setText(acctCurrency);
        activityCreateSrBinding.txtAmountINR.setText(inrDebitAmt);
        activityCreateSrBinding.txtAmountINRA2.setText(inrDebitAmt);
        activityCreateSrBinding.txtCharges.setText(inrCharges);
        activityCreateSrBinding.txtChargesA2.setText(inrCharges);
        double debitcharge = Double.parseDouble(inrCharges);
        double debitamt = Double.parseDouble(inrDebitAmt);
        double totalamt = debitcharge + debitamt;
        activityCreateSrBinding.txtAmountDebited.setText(totalamt + "");
        activityCreateSrBinding.txtAmountDebitedA2.setText(totalamt + "");
        activityCreateSrBinding.txtFCY.setText(transCurrency);
        activityCreateSrBinding.txtFCYA2.setText(transCurrency);
        activityCreateSrBinding.txtFYC.setText(fcyDebitAmt);
        activityCreateSrBinding.txtFYCA2.setText(fcyDebitAmt);
        activityCreateSrBinding.txtbeneficaryName.setText(name);
        activityCreateSrBinding.txtbeneficaryNameA2.setText(name);
        activityCreateSrBinding.txtbeneAddress.setText(address);
        activityCreateSrBinding.txtbeneAddressA2.setText(address);
        activityCreateSrBinding.txtBankName.setText(bankName);
        activityCreateSrBinding.txtBankNameA2.setText(bankName);
        activityCreateSrBinding.txtBankAddress.setText(bankAddress);
        activityCreateSrBinding.txtBankAddressA2.setText(bankAddress);
        activityCreateSrBinding.txtbeneNumber.setText(acctNo);
        activityCreateSrBinding.txtbeneNumberA2.setText(acctNo);
        activityCreateSrBinding.txtCountry.setText(benecountry);
        activityCreateSrBinding.txtCountryA2.setText(benecountry);
        activityCreateSrBinding.txtSwiftCode.setText(swiftCode);
        activityCreateSrBinding.txtSwiftCodeA2.setText(swiftCode);

        // Purpose shows code and description joined by a hyphen, for example "X1" and "Travel"
        // give "X1-Travel"; this line and the service country have no A2 copy.
        activityCreateSrBinding.txtPurposeAndDescription.setText(remittancecode + "-" + remittancedesc);
        activityCreateSrBinding.txtCountryService.setText(remittanceCountry);
    }

    /**
     * Decodes the Base64 key and IV, decrypts yppMetadata with ConstantMethods.decryptGcmMetadata
     * and parses the result as JSON. customerName and accountNumber must be non-empty, while the
     * address parts, pincode, country and email need only be present and may be blank. Any
     * exception, from bad Base64, failed decryption or bad JSON, ends with DB011 and its message;
     * missing keys end with DB034.
     */
    public static void decryptAndFillCustomer(CreateSrActivity createSrActivity, String symmetricKey, String randomIV, String yppMetadata) {
        try {
            String keyString = symmetricKey;
            String ivString = randomIV;
            // java.util.Base64 exists only from API 26 (O), so older devices decode with
            // android.util.Base64 instead.
            createSrActivity.decryptedYppMetadata = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
                    ? ConstantMethods.decryptGcmMetadata(yppMetadata, Base64.getDecoder().decode(keyString), Base64.getDecoder().decode(ivString))
                    : ConstantMethods.decryptGcmMetadata(yppMetadata, android.util.Base64.decode(keyString, android.util.Base64.DEFAULT), android.util.Base64.decode(ivString, android.util.Base64.DEFAULT));
            JSONObject jsonObject = new JSONObject(createSrActivity.decryptedYppMetadata);
            if (jsonObject.has("customerName") && !jsonObject.getString("customerName").equals("") &&
                    jsonObject.has("addressLine1") &&
                    jsonObject.has("addressLine2") &&
                    jsonObject.has("addressLine3") &&
                    jsonObject.has("city") &&
                    jsonObject.has("district") &&
                    jsonObject.has("pincode") &&
                    jsonObject.has("country") &&
                    jsonObject.has("customerEmail") &&
                    jsonObject.has("accountNumber") && !jsonObject.getString("accountNumber").equals("")) {
                createSrActivity.customerName = jsonObject.getString("customerName");
                createSrActivity.addressLine1 = jsonObject.getString("addressLine1");
                createSrActivity.addressLine2 = jsonObject.getString("addressLine2");
                createSrActivity.addressLine3 = jsonObject.getString("addressLine3");
                createSrActivity.city = jsonObject.getString("city");
                createSrActivity.district = jsonObject.getString("district");
                createSrActivity.pincode = jsonObject.getString("pincode");
                createSrActivity.customercountry = jsonObject.getString("country");
                createSrActivity.customerEmail = jsonObject.getString("customerEmail");

                // The PAN comes from TransactionDetails, not from the decrypted data; contact
                // number and customer id below come from the intent extras.
                createSrActivity.activityCreateSrBinding.txtName.setText(createSrActivity.customerName);
                createSrActivity.activityCreateSrBinding.txtNameA2.setText(createSrActivity.customerName);
                createSrActivity.activityCreateSrBinding.txtPan.setText(createSrActivity.panNo);
                createSrActivity.activityCreateSrBinding.txtPanA2.setText(createSrActivity.panNo);
                String customerAddress = "";

                // The three address lines are joined with no separator, then district, country
                // and, when non-empty, pincode follow. Example: lines "12 Main St", "", "",
                // district "" and country "X" give "12 Main St,,X". The comma collapse turns that
                // into "12 Main St,X", and a pincode "400001" would add "-400001".
                if (!createSrActivity.pincode.equals("")) {
                    customerAddress = createSrActivity.addressLine1 + createSrActivity.addressLine2 + createSrActivity.addressLine3 + "," + createSrActivity.district + "," + createSrActivity.customercountry + "-" + createSrActivity.pincode;
                } else {
                    customerAddress = createSrActivity.addressLine1 + createSrActivity.addressLine2 + createSrActivity.addressLine3 + "," + createSrActivity.district + "," + createSrActivity.customercountry;
                }
                customerAddress = customerAddress.replaceAll(",+", ",");
                createSrActivity.activityCreateSrBinding.txtAddress.setText(customerAddress);
                createSrActivity.activityCreateSrBinding.txtAddressA2.setText(customerAddress);
                createSrActivity.activityCreateSrBinding.txtEmailId.setText(createSrActivity.customerEmail);
                createSrActivity.activityCreateSrBinding.txtEmailIdA2.setText(createSrActivity.customerEmail);
                createSrActivity.activityCreateSrBinding.txtContactNumber.setText(createSrActivity.getIntent().getStringExtra("mobileNumber"));
                createSrActivity.activityCreateSrBinding.txtContactNumberA2.setText(createSrActivity.getIntent().getStringExtra("mobileNumber"));
                createSrActivity.activityCreateSrBinding.txtCustId.setText(createSrActivity.getIntent().getStringExtra("customerId"));
                createSrActivity.activityCreateSrBinding.txtCustIdA2.setText(createSrActivity.getIntent().getStringExtra("customerId"));

                createSrActivity.activityCreateSrBinding.txtCustomerHeader.setText(createSrActivity.getIntent().getStringExtra("customerId"));
                createSrActivity.activityCreateSrBinding.txtCustomerHeaderA2.setText(createSrActivity.getIntent().getStringExtra("customerId"));

                createSrActivity.activityCreateSrBinding.txtAcNumber.setText(jsonObject.getString("accountNumber"));
                createSrActivity.activityCreateSrBinding.txtAcNumberA2.setText(jsonObject.getString("accountNumber"));
            } else {
                createSrActivity.finishWithError("Invalid transaction details", "DB034");
            }
        } catch (Exception e) {
            e.getMessage();
            createSrActivity.finishWithError("Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Asks the server for the key that opens yppMetadata. The request fields are encrypted with
     * ConstantMethods.aesNewEncrypt, the intent's encryptionkey and a fresh 16-byte random IV.
     * They are then wrapped with the Base64 IV, the intent's key and a fixed service name. The
     * loader stays up until a callback or exception hides it. Only a reply with api_status "00"
     * and a non-empty key goes on to decryptAndFillCustomer.
     */
    public final void requestSymmetricKey(String decReferenceNumber) {
        loader.showProgress(activityRef, "", false, R.raw.clockwithborders_tpt);
        JsonObject jsonObjectPre = new JsonObject();
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("customerId", getIntent().getStringExtra("customerId"));
        jsonObject.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
        jsonObject.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
        jsonObject.addProperty("purpose", getIntent().getStringExtra("authenticationPurpose"));
        jsonObject.addProperty("decryptRefNumber", decReferenceNumber);

        String encryptedText;
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            byte[] ivBytes = new byte[16];
            // A new IV for each request, sent beside the body in the iv field.
            SecureRandom.getInstance("SHA1PRNG").nextBytes(ivBytes);

            encryptedText = ConstantMethods.aesNewEncrypt(jsonObject.toString(), getIntent().getStringExtra("encryptionkey"), ivBytes);
            // An empty result is treated as a bad encryptionkey and ends with DB011 before any
            // call is made.
            if (encryptedText.equals("")) {
                finishWithError("Unknown Error - invalid encryption key passed", "DB011");
            } else {
                String iv = "";
                // Both encoders emit one unbroken line here, so the iv text is the same on every
                // API level.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    iv = Base64.getEncoder().encodeToString(ivBytes); // Java 8 and above
                } else {
                    iv = android.util.Base64.encodeToString(ivBytes, android.util.Base64.NO_WRAP);
                }
                jsonObjectPre.addProperty("iv", iv);
                jsonObjectPre.addProperty("key", getIntent().getStringExtra("key"));
                jsonObjectPre.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                jsonObjectPre.addProperty("body", encryptedText);
                // The reply is mapped to GetAadhaarConsentModule, whose result supplies
                // api_status, its message, key and random.
                ApiServices apiServices = ApiClient.getClient(activityRef).create(ApiServices.class);
                Call<GetAadhaarConsentModule> call = apiServices.getdeciphersymmetrickey(jsonObjectPre);
                // onError, onFailure and ontokenexpired all end with DB011 carrying the reported
                // text; only onResponse can reach decryptAndFillCustomer.
                ApiClient.hitServer(activityRef, call, new ServiceCallBack<GetAadhaarConsentModule>() {
                    @Override
                    public void onError(String code, String message) {
                        finishWithError("Unknown Error - " + message, "DB011");
                        loader.hideProgress();
                    }

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
                        try {
                            // Hiding the loader first means every outcome below leaves it hidden,
                            // including the catch.
                            loader.hideProgress();
                            String sResponse = new Gson().toJson(response.body());
                            JSONObject jsonObj = new JSONObject(sResponse);
                            // A missing body or result throws here and ends as DB011 in the catch.
                            // A status other than "00" hands the server's own message and status
                            // on as the error.
                            if (response.body().getResult().getApi_status().equals("00")) {
                                if (response.body().getResult() != null && !response.body().getResult().equals("")) {
                                    if (response.body().getResult().getKey() != null && !response.body().getResult().getKey().equals("")) {
                                        symmetricKey = response.body().getResult().getKey();
                                        // randomIV is not checked separately; if it is missing,
                                        // decoding fails inside decryptAndFillCustomer and becomes
                                        // DB011 there.
                                        randomIV = response.body().getResult().getRandom();

                                        decryptAndFillCustomer(CreateSrActivity.this, symmetricKey, randomIV, yppMetadata);

                                    } else {
                                        showError(CreateSrActivity.this, "UnKnown Error - Unable to process, please try again later", "DB011");
                                    }
                                } else {
                                    String msg = "UnKnown Error - Unable to process, please try again later";
                                    showError(CreateSrActivity.this, msg, "DB011");
                                }
                            } else {
                                showError(CreateSrActivity.this, response.body().getResult().getApi_status_message(), response.body().getResult().getApi_status());
                            }
                        } catch (Exception e) {
                            showError(CreateSrActivity.this, "Unknown Error - " + e.getMessage(), "DB011");
                            loader.hideProgress();

                        }

                    }

                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable throwable) {
                        finishWithError("Unknown Error - " + throwable.getMessage(), "DB011");
                        loader.hideProgress();
                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String errorDetails) {
                        finishWithError("Unknown Error - " + errorDetails, "DB011");
                        loader.hideProgress();

                    }
                });
            }
        } catch (Exception e) {
            finishWithError("Unknown Error - " + e.getMessage(), "DB011");
            loader.hideProgress();
        }
    }

    /**
     * Only the first error reports, because later calls see isFinishing() and do nothing. The
     * error goes out twice: as a RESULT_CANCELED result with status_code and error_msg, and as
     * "Fail" to authenticationCallBack when a BottomSheetAuthentication constructor has set one (a
     * host that starts this activity directly has none).
     */
    public final void finishWithError(String errorMsg, String statusCode) {
        if (!CreateSrActivity.this.isFinishing()) {
            Intent intent = new Intent();
            intent.putExtra("status_code", statusCode);
            intent.putExtra("error_msg", errorMsg);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            setResult(RESULT_CANCELED, intent);
            if (ConstantMethods.authenticationCallBack != null) {
                ConstantMethods.authenticationCallBack.getAuthenticationCallBack("Fail", intent, "callType");
            }
            finish();
        }
    }

    /**
     * Static pass-through to finishWithError, so the same once-only reporting applies.
     */
    public static void showError(CreateSrActivity activity, String msg, String error_code) {
        activity.finishWithError(msg, error_code);
    }

    /**
     * Back first leaves the A2 form. From the summary it reports a customer cancel (DB035) to
     * bottomCancelCallBack, if set, and finishes without setResult, giving the caller
     * RESULT_CANCELED with no data. The step panels keep whatever showStep or btnOk last set.
     */
    @Override
    public void onBackPressed() {
        if (activityCreateSrBinding.lnrA2View.getVisibility() == View.VISIBLE) {
            activityCreateSrBinding.lnrSteps.setVisibility(View.VISIBLE);
            activityCreateSrBinding.lnrA2View.setVisibility(View.GONE);
            activityCreateSrBinding.btnOk.setVisibility(View.GONE);
            activityCreateSrBinding.btnNext.setVisibility(View.VISIBLE);
            activityCreateSrBinding.lnrNo.setVisibility(View.VISIBLE);
            activityCreateSrBinding.txtheader.setText("Confirm Remittance");
            activityCreateSrBinding.imgback.setVisibility(View.GONE);
        } else {
            if (ConstantMethods.bottomCancelCallBack != null) {
                ConstantMethods.bottomCancelCallBack.getBottomCallBack("error", "Authentication not completed by customer", "DB035");
            }
            finish();
        }
    }

    /**
     * "Success" returns RESULT_OK with the result text. "Fail" returns RESULT_CANCELED with the
     * status code and message. Every type, including unknown ones, is then forwarded to authenticationCallBack, if set.
     */
    @Override
    public void getLRSCallBack(String type, Intent intent, String callType) {
        if (type.equals("Success")) {
            String message = intent.getStringExtra("result");
            Intent inte = new Intent();
            inte.putExtra("result", message);
            setResult(RESULT_OK, inte);
            finish();
        }
        if (type.equals("Fail")) {
            // The sheet's intent carries status_code and error_msg, as finishWithError's does.
            setResult(RESULT_CANCELED, intent);
            finish();
        }
        // finish() only schedules the close, so this forward still runs after either branch above.
        if (ConstantMethods.authenticationCallBack != null) {
            ConstantMethods.authenticationCallBack.getAuthenticationCallBack(type, intent, callType);
        }

    }

    /**
     * Reopens declaration clicks and ticks the box named by selectedCheckbox. On the combined box,
     * setChecked(true) runs the change listener and retints Next only if the box was unticked, as
     * after a label tap. Ticking boxes 1 to 5 affects Next only through showStep's step 4 check.
     */
    @Override
    public void getCheckBoxDoneCall() {
        toAllowClick = true;
        if (selectedCheckbox.equals("1")) {
            activityCreateSrBinding.checkbox1.setChecked(true);
            activityCreateSrBinding.checkbox1.setEnabled(true);
        } else if (selectedCheckbox.equals("2")) {
            activityCreateSrBinding.checkbox2.setChecked(true);
            activityCreateSrBinding.checkbox2.setEnabled(true);
        } else if (selectedCheckbox.equals("3")) {
            activityCreateSrBinding.checkbox3.setChecked(true);
            activityCreateSrBinding.checkbox3.setEnabled(true);
        } else if (selectedCheckbox.equals("4")) {
            activityCreateSrBinding.checkbox4.setChecked(true);
            activityCreateSrBinding.checkbox4.setEnabled(true);
        } else if (selectedCheckbox.equals("5")) {
            activityCreateSrBinding.checkbox5.setChecked(true);
            activityCreateSrBinding.checkbox5.setEnabled(true);
        } else if (selectedCheckbox.equals("6")) {
            activityCreateSrBinding.checkboxAll.setChecked(true);
            activityCreateSrBinding.checkboxAll.setEnabled(true);
        }
    }



    /**
     * Returns the instance's activityRef, which onCreate sets to the instance itself.
     */
    public static CreateSrActivity getActivityRef(CreateSrActivity CreateSrActivity) {
        return CreateSrActivity.activityRef;
    }
    public static boolean isAuthInProgress(CreateSrActivity CreateSrActivity) {
        return CreateSrActivity.authInProgress;
    }
    /**
     * Only ever sets true; getBottomCallBack is the one place in this class that clears the flag.
     */
    public static void setAuthInProgress(CreateSrActivity CreateSrActivity) {
        CreateSrActivity.authInProgress = true;
    }
    /**
     * Returns the loader that requestSymmetricKey shows and hides.
     */
    public static SDKCustomLoader getLoader(CreateSrActivity CreateSrActivity) {
        return CreateSrActivity.loader;
    }

    /**
     * Whatever type, message or code arrives, this only clears authInProgress, so Next can open
     * the authentication sheet again.
     */
    @Override
    public void getBottomCallBack(String type, String errorMSg, String statusCode) {
        authInProgress=false;
    }
}
