/*
 * Shows a confirmation screen for an outgoing remittance, built from the caller's
 * TransactionDetails extra, then collects declaration ticks and a source of funds before opening
 * an MPIN authentication sheet. onCreate validates the nested transaction JSON, keeps its values
 * in fields and displays them through showTransactionDetails. It also calls fetchSymmetricKey,
 * whose server reply supplies the key and IV that decryptAndShowMetadata uses to decrypt the
 * customer metadata and fill the customer rows. Each declaration opens a BottomShowDetails sheet
 * keyed by selectedCheckbox, and getCheckBoxDoneCall ticks the matching box when that sheet
 * reports back. Validation and network failures end in finishWithResult, and the authentication
 * outcome arrives in getLRSCallBack, which forwards it to ConstantMethods.authenticationCallBack.
 */
package com.melvebex;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melvebex.Fragment.BottomSheetAuthentication;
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the listener for three callbacks. getLRSCallBack receives the authentication sheet's
 * outcome, getCheckBoxDoneCall is told when a declaration sheet has been accepted, and
 * getBottomCallBack clears the authentication guard. The activity passes itself to
 * BottomSheetAuthentication and BottomShowDetails so those sheets can reach these methods.
 */
public class CreateSrActivity extends AppCompatActivity implements LRSCallback, LRSCheckBoxBottomCallBack, BottomCancelCallBack {
    public static int instanceCount = 0;
    public ActivityCreateSrBinding activityCreateSrBinding;
    public Context context;
    /**
     * Step index used by the lnrNo handler, from 1 to 4. Above 1 that handler steps back one page
     * and picks which of lnrstep1 to lnrstep4 is visible; at 1 it cancels and finishes instead.
     */
    public int currentStep = 1;
    /**
     * Current spinner text. It is set to "Select" in onCreate and updated on every selection.
     * "Select" is the placeholder that keeps btnNext from opening authentication, and it is
     * compared by text, not by spinner position.
     */
    public String sourceOfFund;
    /**
     * Shared loader from SDKCustomLoader.getInstance. fetchSymmetricKey shows it before the
     * request and hides it once a reply or error arrives.
     */
    public SDKCustomLoader customLoader = SDKCustomLoader.getInstance();
    /**
     * Values parsed from TransactionDetails in onCreate and from the decrypted metadata in
     * decryptAndShowMetadata. symmetricKey and randomIV hold the Base64 key and IV returned by the
     * server, and decReferenceNumber and yppMetadata come from customerDetails. address is the
     * beneficiary address; the customer address is built in a local variable of the same name.
     */
    public String symmetricKey = "", randomIV = "", decReferenceNumber = "", yppMetadata = "", acctCurrency, inrDebitAmt, inrCharges, fcyDebitAmt, transCurrency, decryptedYppMetadata = "", panNo = "", customerName, addressLine1, addressLine2, addressLine3, city, district, state, pincode, customerEmail, address, bankName, bankAddress, acctNo, customercountry, country, benecountry, swiftCode, remittancecode, remittancedesc, remittanceCountry, name;
    /**
     * Names the pending declaration: "1" to "5" for checkbox1 to checkbox5 and "6" for
     * checkboxAll. showBottomDialog picks the sheet from it and getCheckBoxDoneCall picks the box
     * to tick, so it must not change between those two calls.
     */
    public String selectedCheckbox = "";
    /**
     * Latest declaration sheet shown by showBottomDialog; each new sheet replaces the reference.
     */
    public BottomShowDetails bottomDetailsSheet;
    /**
     * Gate for declaration sheets. A click clears it before opening a sheet, and
     * getCheckBoxDoneCall sets it back, so quick taps on several boxes open only one sheet.
     */
    public boolean toAllowClick = true;
    /**
     * Set when btnNext opens the authentication sheet and cleared in getBottomCallBack. While it
     * is true, btnNext clicks do nothing, so a second authentication sheet cannot stack on the
     * first.
     */
    public boolean authenticationInProgress = false;

    /**
     * Static setter on the given activity. It returns the value it stored, so a caller can use it
     * inline.
     */
    public static boolean setAuthenticationInProgress(CreateSrActivity activity, boolean inProgress) {
        activity.authenticationInProgress = inProgress;
        return inProgress;
    }

    /**
     * Decrypts yppMetadata with the server's key and IV and fills the customer rows of both the
     * step view and the A2 view. If a required key is missing, the activity finishes with DB034.
     * Any thrown exception, for example from decryption or JSON parsing, finishes it with DB011
     * and the exception's message.
     */
    public static void decryptAndShowMetadata(CreateSrActivity activity, String symmetricKey, String randomIV, String yppMetadata) {
        try {
            // Key and IV arrive as Base64 text. From API 26 they are decoded with
            // java.util.Base64, and below that with android.util.Base64 using DEFAULT flags.
            activity.decryptedYppMetadata = ConstantMethods.decryptGcmMetadata(yppMetadata, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Base64.getDecoder().decode(symmetricKey) : android.util.Base64.decode(symmetricKey, android.util.Base64.DEFAULT), Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Base64.getDecoder().decode(randomIV) : android.util.Base64.decode(randomIV, android.util.Base64.DEFAULT));
            JSONObject ypp_metaData = new JSONObject(activity.decryptedYppMetadata);
            // customerName and accountNumber must be present and non-empty. The three address
            // lines, city, district, pincode, country and customerEmail only have to exist and may
            // be empty strings. state is not read.
            if (ypp_metaData.has("customerName") && !ypp_metaData.getString("customerName").equals("") &&
                    ypp_metaData.has("addressLine1") && ypp_metaData.has("addressLine2") &&
                    ypp_metaData.has("addressLine3") && ypp_metaData.has("city") &&
                    ypp_metaData.has("district") && ypp_metaData.has("pincode") &&
                    ypp_metaData.has("country") && ypp_metaData.has("customerEmail") &&
                    ypp_metaData.has("accountNumber") && !ypp_metaData.getString("accountNumber").equals("")) {
                activity.customerName = ypp_metaData.getString("customerName");
                activity.addressLine1 = ypp_metaData.getString("addressLine1");
                activity.addressLine2 = ypp_metaData.getString("addressLine2");
                activity.addressLine3 = ypp_metaData.getString("addressLine3");
                activity.city = ypp_metaData.getString("city");
                activity.district = ypp_metaData.getString("district");
                activity.pincode = ypp_metaData.getString("pincode");
                activity.customercountry = ypp_metaData.getString("country");
                activity.customerEmail = ypp_metaData.getString("customerEmail");

                activity.activityCreateSrBinding.txtName.setText(activity.customerName);
                activity.activityCreateSrBinding.txtNameA2.setText(activity.customerName);
                activity.activityCreateSrBinding.txtPan.setText(activity.panNo);
                activity.activityCreateSrBinding.txtPanA2.setText(activity.panNo);
                // This local shadows the beneficiary address field, so that field keeps the value
                // shown by showTransactionDetails.
                String address = "";
                // The three address lines are joined with no separator, then district and country
                // follow after commas. "-pincode" is appended only when pincode is non-empty.
                if (!activity.pincode.equals("")) {
                    address = activity.addressLine1 + activity.addressLine2 + activity.addressLine3 + "," + activity.district + "," + activity.customercountry + "-" + activity.pincode;
                } else {
                    address = activity.addressLine1 + activity.addressLine2 + activity.addressLine3 + "," + activity.district + "," + activity.customercountry;
                }
                address = address.replaceAll(",+", ",");
                activity.activityCreateSrBinding.txtAddress.setText(address);
                activity.activityCreateSrBinding.txtAddressA2.setText(address);
                activity.activityCreateSrBinding.txtEmailId.setText(activity.customerEmail);
                activity.activityCreateSrBinding.txtEmailIdA2.setText(activity.customerEmail);
                // Contact number and customer id come from the launching intent, not from the
                // decrypted metadata. A missing extra leaves the view empty.
                activity.activityCreateSrBinding.txtContactNumber.setText(activity.getIntent().getStringExtra("mobileNumber"));
                activity.activityCreateSrBinding.txtContactNumberA2.setText(activity.getIntent().getStringExtra("mobileNumber"));
                activity.activityCreateSrBinding.txtCustId.setText(activity.getIntent().getStringExtra("customerId"));
                activity.activityCreateSrBinding.txtCustIdA2.setText(activity.getIntent().getStringExtra("customerId"));
                activity.activityCreateSrBinding.txtCustomerHeader.setText(activity.getIntent().getStringExtra("customerId"));
                activity.activityCreateSrBinding.txtCustomerHeaderA2.setText(activity.getIntent().getStringExtra("customerId"));
                // The customer account number is read again from the metadata JSON rather than
                // stored, because acctNo holds the beneficiary account.
                activity.activityCreateSrBinding.txtAcNumber.setText(ypp_metaData.getString("accountNumber"));
                activity.activityCreateSrBinding.txtAcNumberA2.setText(ypp_metaData.getString("accountNumber"));
            } else {
                // Missing metadata fields use the same DB034 code as malformed TransactionDetails.
                activity.finishWithResult("error", "Invalid transaction details", "DB034");
            }
        } catch (Exception e) {
            e.getMessage();
            activity.finishWithResult("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }


    /**
     * Sets up the views, registers every listener and fills the source-of-fund spinner before
     * parsing TransactionDetails. Parsing is last, and a valid payload triggers fetchSymmetricKey
     * from there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityCreateSrBinding = ActivityCreateSrBinding.inflate(getLayoutInflater());
        context = CreateSrActivity.this;
        setContentView(activityCreateSrBinding.getRoot());
        // The ampersand is escaped as &amp; so Html.fromHtml shows it as "&".
        activityCreateSrBinding.txtSources.setText(Html.fromHtml("I agree to  <b><font color='#2B61AB'>FEMA T&amp;Cs, OFAC Declaration,Portfolio Investment Scheme (PIS), Hold Balance/Rejection, Role of YBL</b>" + " "));

        // The screen starts on the confirmation layout: steps container, step 4, btnNext and lnrNo
        // visible, with the A2 form and btnOk hidden. The state of lnrstep1 to lnrstep3 at this
        // point comes from the layout file.
        activityCreateSrBinding.btnOk.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.tpt_btn_active_color));
        activityCreateSrBinding.lnrSteps.setVisibility(View.VISIBLE);
        activityCreateSrBinding.lnrstep4.setVisibility(View.VISIBLE);
        activityCreateSrBinding.lnrA2View.setVisibility(View.GONE);
        activityCreateSrBinding.btnOk.setVisibility(View.GONE);
        activityCreateSrBinding.btnNext.setVisibility(View.VISIBLE);
        activityCreateSrBinding.lnrNo.setVisibility(View.VISIBLE);
        activityCreateSrBinding.txtheader.setText("Confirm Remittance");


        activityCreateSrBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btnNext is only tinted, never disabled, so this check is what blocks
                // authentication. checkboxAll must be ticked, a real source of funds chosen, and
                // no authentication sheet already open.
                if (activityCreateSrBinding.checkboxAll.isChecked() && !sourceOfFund.equals("Select") && !authenticationInProgress) {
                    Bundle bundle = new Bundle();
                    // Forwards the caller's session extras from the launching intent to the
                    // authentication sheet.
                    bundle.putString("authenticationPurpose", getIntent().getStringExtra("authenticationPurpose"));
                    bundle.putString("key", getIntent().getStringExtra("key"));
                    bundle.putString("encryptionkey", getIntent().getStringExtra("encryptionkey"));
                    bundle.putString("PartnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
                    bundle.putString("mobileNumber", getIntent().getStringExtra("mobileNumber"));
                    bundle.putString("deviceToken", getIntent().getStringExtra("deviceToken"));
                    bundle.putString("customerId", getIntent().getStringExtra("customerId"));
                    bundle.putString("accountKey", getIntent().getStringExtra("accountKey"));
                    bundle.putString("authenticationMode", "MPIN");
                    // This replaces the authenticationPurpose put above, so the sheet gets
                    // CREATE_LRS whatever the intent carried, together with MPIN mode.
                    bundle.putString("authenticationPurpose", "CREATE_LRS");
                    // The activity is passed as both listener arguments, so its callback methods
                    // receive the sheet's outcome.
                    BottomSheetDialogFragment addBottomDialogFragment = new BottomSheetAuthentication(context, CreateSrActivity.this, CreateSrActivity.this, true);
                    addBottomDialogFragment.setArguments(bundle);
                    addBottomDialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "addBottomDialogFragment");
                    // The guard is raised right after show(), and getBottomCallBack lowers it
                    // again.
                    CreateSrActivity.setAuthenticationInProgress(CreateSrActivity.this, true);
                }
            }
        });

        activityCreateSrBinding.lnrNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one page while above step 1; at step 1 the same control cancels.
                // Example: currentStep 3 becomes 2, showing lnrstep2 with the labels Next and Back
                // and the active tint.
                if (currentStep > 1) {
                    currentStep--;
                    if (currentStep == 1) {
                        activityCreateSrBinding.lnrstep1.setVisibility(View.VISIBLE);
                        activityCreateSrBinding.lnrstep2.setVisibility(View.GONE);
                        activityCreateSrBinding.lnrstep3.setVisibility(View.GONE);
                        activityCreateSrBinding.lnrstep4.setVisibility(View.GONE);
                        activityCreateSrBinding.btnNext.setText(CreateSrActivity.this.getResources().getString(R.string.Next_tpt));
                        activityCreateSrBinding.txtcancel.setText(CreateSrActivity.this.getResources().getString(R.string.cancel_tpt));
                        activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.tpt_btn_active_color));
                    } else if (currentStep == 2) {
                        activityCreateSrBinding.lnrstep1.setVisibility(View.GONE);
                        activityCreateSrBinding.lnrstep2.setVisibility(View.VISIBLE);
                        activityCreateSrBinding.lnrstep3.setVisibility(View.GONE);
                        activityCreateSrBinding.lnrstep4.setVisibility(View.GONE);
                        activityCreateSrBinding.btnNext.setText(CreateSrActivity.this.getResources().getString(R.string.Next_tpt));
                        activityCreateSrBinding.txtcancel.setText(CreateSrActivity.this.getResources().getString(R.string.Back_tpt));
                        activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.tpt_btn_active_color));
                    } else if (currentStep == 3) {
                        activityCreateSrBinding.lnrstep1.setVisibility(View.GONE);
                        activityCreateSrBinding.lnrstep2.setVisibility(View.GONE);
                        activityCreateSrBinding.lnrstep3.setVisibility(View.VISIBLE);
                        activityCreateSrBinding.lnrstep4.setVisibility(View.GONE);
                        activityCreateSrBinding.btnNext.setText(CreateSrActivity.this.getResources().getString(R.string.Next_tpt));
                        activityCreateSrBinding.txtcancel.setText(CreateSrActivity.this.getResources().getString(R.string.Back_tpt));
                        activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.tpt_btn_active_color));
                    } else if (currentStep == 4) {
                        activityCreateSrBinding.lnrstep1.setVisibility(View.GONE);
                        activityCreateSrBinding.lnrstep2.setVisibility(View.GONE);
                        activityCreateSrBinding.lnrstep3.setVisibility(View.GONE);
                        activityCreateSrBinding.lnrstep4.setVisibility(View.VISIBLE);
                        activityCreateSrBinding.btnNext.setText(CreateSrActivity.this.getResources().getString(R.string.procced_tpt));
                        // Returning to step 4 recomputes the tint from the five individual boxes
                        // and the source of funds. btnNext's click check looks at checkboxAll
                        // instead.
                        boolean areAllCheckboxesSelected = activityCreateSrBinding.checkbox1.isChecked() &&
                                activityCreateSrBinding.checkbox2.isChecked() &&
                                activityCreateSrBinding.checkbox3.isChecked() &&
                                activityCreateSrBinding.checkbox4.isChecked() &&
                                activityCreateSrBinding.checkbox5.isChecked();
                        if (areAllCheckboxesSelected && !sourceOfFund.equalsIgnoreCase("Select")) {
                            activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.tpt_btn_active_color));
                        } else {
                            activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.tpt_btn_disable_color));
                        }
                        activityCreateSrBinding.txtcancel.setText(CreateSrActivity.this.getResources().getString(R.string.Back_tpt));
                    }
                } else {
                    // Cancelling reports DB035 on the shared ConstantMethods.bottomCancelCallBack,
                    // only when it is set, and finishes without putting result extras, unlike
                    // finishWithResult.
                    if (ConstantMethods.bottomCancelCallBack != null)
                        ConstantMethods.bottomCancelCallBack.getBottomCallBack("error", "Authentication not completed by customer", "DB035");
                    CreateSrActivity.this.finish();
                }
            }
        });

        // Tapping a label unticks a ticked box at once. An unticked box is only ticked once its
        // sheet is accepted in getCheckBoxDoneCall, and a sheet opens only when no other is
        // pending.
        activityCreateSrBinding.txtCheck1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityCreateSrBinding.checkbox1.isChecked()) {
                    activityCreateSrBinding.checkbox1.setChecked(false);
                } else if (toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "1";
                    showBottomDialog(CreateSrActivity.this);
                }
            }
        });
        activityCreateSrBinding.txtCheck2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityCreateSrBinding.checkbox2.isChecked()) {
                    activityCreateSrBinding.checkbox2.setChecked(false);
                } else if (toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "2";
                    showBottomDialog(CreateSrActivity.this);
                }
            }
        });
        activityCreateSrBinding.txtCheck3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityCreateSrBinding.checkbox3.isChecked()) {
                    activityCreateSrBinding.checkbox3.setChecked(false);
                } else if (toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "3";
                    showBottomDialog(CreateSrActivity.this);
                }
            }
        });
        activityCreateSrBinding.txtCheck4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityCreateSrBinding.checkbox4.isChecked()) {
                    activityCreateSrBinding.checkbox4.setChecked(false);
                } else if (toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "4";
                    showBottomDialog(CreateSrActivity.this);
                }
            }
        });
        activityCreateSrBinding.txtCheck5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityCreateSrBinding.checkbox5.isChecked()) {
                    activityCreateSrBinding.checkbox5.setChecked(false);
                } else if (toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "5";
                    showBottomDialog(CreateSrActivity.this);
                }

            }
        });


        // txtSources is the label for checkboxAll and uses number "6".
        activityCreateSrBinding.txtSources.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityCreateSrBinding.checkboxAll.isChecked()) {
                    activityCreateSrBinding.checkboxAll.setChecked(false);
                } else if (toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "6";
                    showBottomDialog(CreateSrActivity.this);
                }
            }
        });
        activityCreateSrBinding.spinnerSourceOfFund.getBackground().setColorFilter(getResources().getColor(R.color.tpt_btn_active_color), PorterDuff.Mode.SRC_ATOP);
        // CompoundButton toggles before onClick runs, so isChecked() is already the new state. A
        // fresh tick opens this box's sheet; an untick needs nothing more.
        activityCreateSrBinding.checkbox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityCreateSrBinding.checkbox1.isChecked() && toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "1";
                    showBottomDialog(CreateSrActivity.this);
                }
            }
        });
        activityCreateSrBinding.checkbox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityCreateSrBinding.checkbox2.isChecked() && toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "2";
                    showBottomDialog(CreateSrActivity.this);
                }
            }
        });
        activityCreateSrBinding.checkbox3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityCreateSrBinding.checkbox3.isChecked() && toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "3";
                    showBottomDialog(CreateSrActivity.this);
                }
            }
        });
        activityCreateSrBinding.checkbox4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityCreateSrBinding.checkbox4.isChecked() && toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "4";
                    showBottomDialog(CreateSrActivity.this);
                }
            }
        });
        activityCreateSrBinding.checkbox5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityCreateSrBinding.checkbox5.isChecked() && toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "5";
                    showBottomDialog(CreateSrActivity.this);
                }
            }
        });
        // checkboxAll uses number "6". Its state change also fires the checked-change listener
        // below, which retints btnNext.
        activityCreateSrBinding.checkboxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityCreateSrBinding.checkboxAll.isChecked() && toAllowClick) {
                    toAllowClick = false;
                    selectedCheckbox = "6";
                    showBottomDialog(CreateSrActivity.this);
                }

            }
        });

        // Retints btnNext whenever checkboxAll changes, including when getCheckBoxDoneCall ticks
        // it. The spinner listener applies the same rule when the source changes.
        activityCreateSrBinding.checkboxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && !sourceOfFund.equals("Select")) {
                    activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.tpt_btn_active_color));
                } else {
                    activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.tpt_btn_disable_color));
                }
            }
        });
        // Leaves the A2 form and returns to the confirmation layout with only step 4 visible,
        // whatever currentStep holds.
        activityCreateSrBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            }
        });
        // Routes to onBackPressed, which closes the A2 form when it is open.
        activityCreateSrBinding.imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Opens the A2 form, which repeats the transaction and customer values in the A2 views,
        // and swaps btnNext for btnOk.
        activityCreateSrBinding.lnrAform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityCreateSrBinding.lnrA2View.setVisibility(View.VISIBLE);
                activityCreateSrBinding.lnrSteps.setVisibility(View.GONE);
                activityCreateSrBinding.lnrNo.setVisibility(View.GONE);
                activityCreateSrBinding.btnNext.setVisibility(View.GONE);
                activityCreateSrBinding.btnOk.setVisibility(View.VISIBLE);
                activityCreateSrBinding.txtheader.setText("LRS Form");
                activityCreateSrBinding.imgback.setVisibility(View.VISIBLE);
            }
        });

        // Index 0 is the placeholder "Select"; the other entries are the selectable sources.
        ArrayList<String> sourceOfFundSpinnerArray = new ArrayList<>();
        sourceOfFundSpinnerArray.add("Select");
        sourceOfFundSpinnerArray.add("Salary or wages");
        sourceOfFundSpinnerArray.add("Income from Business");
        sourceOfFundSpinnerArray.add("Income from Investments");
        sourceOfFundSpinnerArray.add("Income from Rent");
        sourceOfFundSpinnerArray.add("Income from Agriculture");
        sourceOfFundSpinnerArray.add("Income from Pension");
        sourceOfFundSpinnerArray.add("Gift");
        sourceOfFundSpinnerArray.add("Sale of property");
        sourceOfFundSpinnerArray.add("Others");

        ArrayAdapter<String> accountSourceAdapter = new ArrayAdapter<>(CreateSrActivity.this, R.layout.spin_item, sourceOfFundSpinnerArray);
        accountSourceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activityCreateSrBinding.spinnerSourceOfFund.setAdapter(accountSourceAdapter);
        // Starts as the placeholder, so the comparisons in the click and tint handlers have a
        // non-null value before the first selection.
        sourceOfFund = sourceOfFundSpinnerArray.get(0).toString();
        activityCreateSrBinding.spinnerSourceOfFund.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label is read from the same list that backs the adapter, so position maps
                // straight to the text.
                sourceOfFund = sourceOfFundSpinnerArray.get(position).toString();
                if (activityCreateSrBinding.checkboxAll.isChecked() && !sourceOfFund.equals("Select")) {
                    activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.tpt_btn_active_color));
                } else {
                    activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.tpt_btn_disable_color));
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        activityCreateSrBinding.spinnerSourceOfFund.getBackground().setColorFilter(getResources().getColor(R.color.tpt_btn_active_color), PorterDuff.Mode.SRC_ATOP);

        // TransactionDetails must be a non-empty JSON string. Each nested section is checked in
        // turn, and a missing or empty required value ends with DB034; a missing extra ends with
        // P006.
        if (getIntent().hasExtra("TransactionDetails") && !getIntent().getStringExtra("TransactionDetails").equals("")) {
            try {
                JSONObject object = new JSONObject(getIntent().getStringExtra("TransactionDetails"));
                if (object.has("panNo") && !object.getString("panNo").equals("")) {
                    panNo = object.getString("panNo");
                    // Each nested section is read with getString and parsed again. This accepts
                    // both an embedded JSON object and a string holding JSON, because org.json
                    // turns an object value into its text.
                    if (object.has("customerDetails") && !object.getString("customerDetails").equals("")) {
                        JSONObject customerDetailsObject = new JSONObject(object.getString("customerDetails"));
                        if (customerDetailsObject.has("decReferenceNumber") && !customerDetailsObject.getString("decReferenceNumber").equals("") &&
                                customerDetailsObject.has("yppMetadata") && !customerDetailsObject.getString("yppMetadata").equals("")) {
                            decReferenceNumber = customerDetailsObject.getString("decReferenceNumber");
                            yppMetadata = customerDetailsObject.getString("yppMetadata");
                            // The key request starts before transferInfo, beneInfo and
                            // remittanceInfo are checked. If a later check fails, the activity
                            // finishes while the request is pending, and the isFinishing guard in
                            // finishWithResult turns the callback's own finish call into a no-op.
                            fetchSymmetricKey(decReferenceNumber);
                            if (object.has("transferInfo") && !object.getString("transferInfo").equals("")) {
                                JSONObject transferInfoObject = new JSONObject(object.getString("transferInfo"));
                                // Both INR amounts must also pass ConstantMethods.isdouble, which
                                // showTransactionDetails relies on when it parses and adds them.
                                // fcyDebitAmt is only displayed and is not checked as a number.
                                if (transferInfoObject.has("acctCurrency") && !transferInfoObject.getString("acctCurrency").equals("") &&
                                        transferInfoObject.has("inrDebitAmt") && !transferInfoObject.getString("inrDebitAmt").equals("") &&
                                        ConstantMethods.isdouble(transferInfoObject.getString("inrDebitAmt")) &&
                                        transferInfoObject.has("inrCharges") && !transferInfoObject.getString("inrCharges").equals("") &&
                                        ConstantMethods.isdouble(transferInfoObject.getString("inrCharges")) &&
                                        transferInfoObject.has("fcyDebitAmt") && !transferInfoObject.getString("fcyDebitAmt").equals("") &&
                                        transferInfoObject.has("transCurrency") && !transferInfoObject.getString("transCurrency").equals("")) {
                                    acctCurrency = transferInfoObject.getString("acctCurrency");
                                    inrDebitAmt = transferInfoObject.getString("inrDebitAmt");
                                    inrCharges = transferInfoObject.getString("inrCharges");
                                    fcyDebitAmt = transferInfoObject.getString("fcyDebitAmt");
                                    transCurrency = transferInfoObject.getString("transCurrency");
                                    if (object.has("beneInfo") && !object.getString("beneInfo").equals("")) {
                                        JSONObject beneInfoObject = new JSONObject(object.getString("beneInfo"));
                                        if (beneInfoObject.has("name") && !beneInfoObject.getString("name").equals("") &&
                                                beneInfoObject.has("address") && !beneInfoObject.getString("address").equals("") &&
                                                beneInfoObject.has("bankName") && !beneInfoObject.getString("bankName").equals("") &&
                                                beneInfoObject.has("bankAddress") && !beneInfoObject.getString("bankAddress").equals("") &&
                                                beneInfoObject.has("acctNo") && !beneInfoObject.getString("acctNo").equals("") &&
                                                beneInfoObject.has("country") && !beneInfoObject.getString("country").equals("") &&
                                                beneInfoObject.has("swiftCode") && !beneInfoObject.getString("swiftCode").equals("")) {

                                            name = beneInfoObject.getString("name");
                                            address = beneInfoObject.getString("address");
                                            bankName = beneInfoObject.getString("bankName");
                                            bankAddress = beneInfoObject.getString("bankAddress");
                                            acctNo = beneInfoObject.getString("acctNo");
                                            // Stored as benecountry to keep it apart from the
                                            // customer's country in the metadata and the
                                            // remittance country.
                                            benecountry = beneInfoObject.getString("country");
                                            swiftCode = beneInfoObject.getString("swiftCode");
                                            if (object.has("remittanceInfo") && !object.getString("remittanceInfo").equals("")) {
                                                JSONObject remittanceObject = new JSONObject(object.getString("remittanceInfo"));
                                                if (remittanceObject.has("remittancecode") && !remittanceObject.getString("remittancecode").equals("") &&
                                                        remittanceObject.has("remittancedesc") && !remittanceObject.getString("remittancedesc").equals("") &&
                                                        remittanceObject.has("country") && !remittanceObject.getString("country").equals("")) {
                                                    remittancecode = remittanceObject.getString("remittancecode");
                                                    remittancedesc = remittanceObject.getString("remittancedesc");
                                                    remittanceCountry = remittanceObject.getString("country");
                                                    // Reached only when every section is valid. Customer
                                                    // rows are filled later, when the key request
                                                    // succeeds.
                                                    showTransactionDetails();
                                                } else {
                                                    finishWithResult("error", "Invalid transaction details", "DB034");
                                                }
                                            } else {
                                                finishWithResult("error", "Invalid transaction details", "DB034");
                                            }
                                        } else {
                                            finishWithResult("error", "Invalid transaction details", "DB034");
                                        }
                                    } else {
                                        finishWithResult("error", "Invalid transaction details", "DB034");
                                    }
                                } else {
                                    finishWithResult("error", "Invalid transaction details", "DB034");
                                }
                            } else {
                                finishWithResult("error", "Invalid transaction details", "DB034");
                            }
                        } else {
                            finishWithResult("error", "Invalid transaction details", "DB034");
                        }
                    } else {
                        finishWithResult("error", "Invalid transaction details", "DB034");
                    }
                } else {
                    finishWithResult("error", "Invalid transaction details", "DB034");
                }
            } catch (JSONException e) {
                // A JSONException from any nested parse also maps to DB034.
                finishWithResult("error", "Invalid transaction details", "DB034");
            }
        } else {
            finishWithResult("error", "Parameter Missing", "P006");
        }
    }

    /**
     * Called by the declaration sheet once it is accepted. It re-enables sheet opening and ticks
     * the box named by selectedCheckbox; ticking checkboxAll here also fires its checked-change
     * listener.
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

    @Override
    public void onBackPressed() {
        // While the A2 form is open, back returns to the confirmation layout. Otherwise it reports
        // DB035 on the shared cancel callback when that is set, then finishes without calling the
        // superclass handler.
        if (activityCreateSrBinding.lnrA2View.getVisibility() == View.VISIBLE) {
            activityCreateSrBinding.lnrSteps.setVisibility(View.VISIBLE);
            activityCreateSrBinding.lnrA2View.setVisibility(View.GONE);
            activityCreateSrBinding.btnOk.setVisibility(View.GONE);
            activityCreateSrBinding.btnNext.setVisibility(View.VISIBLE);
            activityCreateSrBinding.lnrNo.setVisibility(View.VISIBLE);
            activityCreateSrBinding.txtheader.setText("Confirm Remittance");
            activityCreateSrBinding.imgback.setVisibility(View.GONE);
        } else {
            if (ConstantMethods.bottomCancelCallBack != null)
                ConstantMethods.bottomCancelCallBack.getBottomCallBack("error", "Authentication not completed by customer", "DB035");
            CreateSrActivity.this.finish();
        }
    }

    /**
     * Receives the authentication outcome. On "Success" the result extra is copied into a
     * RESULT_OK intent; on "Fail" the activity just finishes. In every case the outcome is then
     * passed on to ConstantMethods.authenticationCallBack. result must be non-null.
     */
    @Override
    public void getLRSCallBack(String result, Intent data, String callType) {
        if (result.equals("Success")) {
            String datas = data.getStringExtra("result");
            Intent intent = new Intent();
            intent.putExtra("result", datas);
            setResult(RESULT_OK, intent);
            finish();
        }
        if (result.equals("Fail")) {
            String error_msg = data.getStringExtra("error_msg");
            String status_code = data.getStringExtra("status_code");
            finish();
        }
        ConstantMethods.authenticationCallBack.getAuthenticationCallBack(result, data, callType);
    }

    @Override
    public void getBottomCallBack(String result, String message, String extraResult) {
        // Re-arms btnNext by clearing the guard set when the authentication sheet was shown; the
        // arguments are not used.
        authenticationInProgress = false;
    }

    /**
     * Fills the transaction and beneficiary rows. Each value goes to both the step view and its A2
     * copy, except purpose and service country, which have one view each.
     */
    public final void showTransactionDetails() {
        activityCreateSrBinding.txtAcCurrency.setText(acctCurrency);
        activityCreateSrBinding.txtAcCurrencyA2.setText(acctCurrency);
        activityCreateSrBinding.txtAmountINR.setText(inrDebitAmt);
        activityCreateSrBinding.txtAmountINRA2.setText(inrDebitAmt);
        activityCreateSrBinding.txtCharges.setText(inrCharges);
        activityCreateSrBinding.txtChargesA2.setText(inrCharges);
        // The total INR debit is charges plus debit amount, shown as Double's default text.
        // Example: inrCharges "150.5" and inrDebitAmt "10000" give "10150.5", and "0" and "100"
        // give "100.0".
        double TotalAmountDebitedINR = Double.parseDouble(inrCharges) + Double.parseDouble(inrDebitAmt);
        activityCreateSrBinding.txtAmountDebited.setText(TotalAmountDebitedINR + "");
        activityCreateSrBinding.txtAmountDebitedA2.setText(TotalAmountDebitedINR + "");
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
        // Code and description are joined by a hyphen, so "A1" and "Tuition" show as "A1-Tuition".
        activityCreateSrBinding.txtPurposeAndDescription.setText(remittancecode + "-" + remittancedesc);
        activityCreateSrBinding.txtCountryService.setText(remittanceCountry);


    }

    /**
     * Maps selectedCheckbox to a title and a link string resource and shows a non-cancellable
     * BottomShowDetails sheet. The activity is passed as listener along with the number, so the
     * sheet can report back. A value outside "1" to "6" shows nothing.
     */
    public static void showBottomDialog(CreateSrActivity activity) {
        if (activity.selectedCheckbox.equals("1")) {
            activity.bottomDetailsSheet = new BottomShowDetails(activity.getResources().getString(R.string.Terms_and_Conditions_tpt), activity.context.getResources().getString(R.string.LRSLink1), activity, activity.selectedCheckbox);
            activity.bottomDetailsSheet.setCancelable(false);
            activity.bottomDetailsSheet.show(((AppCompatActivity) activity).getSupportFragmentManager(), "addBottomDialogFragment");
        } else if (activity.selectedCheckbox.equals("2")) {
            activity.bottomDetailsSheet = new BottomShowDetails(activity.getResources().getString(R.string.OFAC_Declaration_tpt), activity.context.getResources().getString(R.string.LRSLink4), activity, activity.selectedCheckbox);
            activity.bottomDetailsSheet.setCancelable(false);
            activity.bottomDetailsSheet.show(((AppCompatActivity) activity).getSupportFragmentManager(), "addBottomDialogFragment");
        } else if (activity.selectedCheckbox.equals("3")) {
            activity.bottomDetailsSheet = new BottomShowDetails(activity.getResources().getString(R.string.Portfolio_Investment_Declaration_tpt), activity.context.getResources().getString(R.string.LRSLink3), activity, activity.selectedCheckbox);
            activity.bottomDetailsSheet.setCancelable(false);
            activity.bottomDetailsSheet.show(((AppCompatActivity) activity).getSupportFragmentManager(), "addBottomDialogFragment");
        } else if (activity.selectedCheckbox.equals("4")) {
            activity.bottomDetailsSheet = new BottomShowDetails(activity.getResources().getString(R.string.Declaration_of_Hold_Balance_tpt), activity.context.getResources().getString(R.string.LRSLink5), activity, activity.selectedCheckbox);
            activity.bottomDetailsSheet.setCancelable(false);
            activity.bottomDetailsSheet.show(((AppCompatActivity) activity).getSupportFragmentManager(), "addBottomDialogFragment");
        } else if (activity.selectedCheckbox.equals("5")) {
            activity.bottomDetailsSheet = new BottomShowDetails(activity.getResources().getString(R.string.Role_of_YBL_tpt), activity.context.getResources().getString(R.string.LRSLink2), activity, activity.selectedCheckbox);
            activity.bottomDetailsSheet.setCancelable(false);
            activity.bottomDetailsSheet.show(((AppCompatActivity) activity).getSupportFragmentManager(), "addBottomDialogFragment");
        } else if (activity.selectedCheckbox.equals("6")) {
            // Number "6" uses the same title resource as number "5" but the combined link
            // resource.
            activity.bottomDetailsSheet = new BottomShowDetails(activity.getResources().getString(R.string.Role_of_YBL_tpt), activity.context.getResources().getString(R.string.LRSAllLink), activity, activity.selectedCheckbox);
            activity.bottomDetailsSheet.setCancelable(false);
            activity.bottomDetailsSheet.show(((AppCompatActivity) activity).getSupportFragmentManager(), "addBottomDialogFragment");
        }
    }

    /**
     * Asks the server for the key and IV that decrypt yppMetadata. The request body is
     * AES-encrypted with the caller's encryptionkey and a fresh 16-byte IV. The loader is shown
     * here and hidden on every callback path.
     */
    public final void fetchSymmetricKey(String decrypt_ref_number) {
        customLoader.showProgress(context, "", false, R.raw.clockwithborders_tpt);
        JsonObject ypp_request_body = new JsonObject();
        JsonObject ypp_request_header = new JsonObject();
        // Plain request body; it is encrypted below and sent only as the body field of the header
        // object.
        ypp_request_body.addProperty("customerId", getIntent().getStringExtra("customerId"));
        ypp_request_body.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
        ypp_request_body.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
        ypp_request_body.addProperty("purpose", getIntent().getStringExtra("authenticationPurpose"));
        ypp_request_body.addProperty("decryptRefNumber", decrypt_ref_number);
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            // A fresh 16-byte IV is made for each request and sent Base64-encoded in the iv field
            // beside the encrypted body.
            SecureRandom randomSecureRandom = SecureRandom.getInstance("SHA1PRNG");
            byte[] iv = new byte[16];
            randomSecureRandom.nextBytes(iv);
            String encrypted_payload = ConstantMethods.aesNewEncrypt(ypp_request_body.toString(), getIntent().getStringExtra("encryptionkey"), iv);
            // aesNewEncrypt reports failure as an empty string, which is treated here as an
            // unusable encryptionkey extra.
            if (encrypted_payload.equals("")) {
                finishWithResult("error", "Unknown Error - invalid encryption key passed", "DB011");
            } else {
                // NO_WRAP keeps the android.util.Base64 output on one line, like the java.util
                // encoder used from API 26.
                ypp_request_header.addProperty("iv", Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Base64.getEncoder().encodeToString(iv) : android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP));
                ypp_request_header.addProperty("key", getIntent().getStringExtra("key"));
                ypp_request_header.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                ypp_request_header.addProperty("body", encrypted_payload);
                ApiServices apiServices = ApiClient.getClient(context).create(ApiServices.class);
                Call<GetAadhaarConsentModule> call = apiServices.getdeciphersymmetrickey(ypp_request_header);
                ApiClient.hitServer(context, call, new ServiceCallBack<GetAadhaarConsentModule>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
                        try {
                            customLoader.hideProgress();
                            Gson gson = new Gson();
                            String responseJsonString = gson.toJson(response.body());
                            JSONObject jsonObject = new JSONObject(responseJsonString);
                            GetAadhaarConsentModule aadhaarConsentModule = response.body();
                            // "00" is the success status. Any other status finishes with the
                            // server's message and uses the status itself as the error code.
                            if (aadhaarConsentModule.getResult().getApi_status().equals("00")) {
                                if (aadhaarConsentModule.getResult() != null && !aadhaarConsentModule.getResult().equals("")) {
                                    if (aadhaarConsentModule.getResult().getKey() != null && !aadhaarConsentModule.getResult().getKey().equals("")) {
                                        // Both values are still Base64 text here;
                                        // decryptAndShowMetadata decodes them.
                                        symmetricKey = aadhaarConsentModule.getResult().getKey();
                                        randomIV = aadhaarConsentModule.getResult().getRandom();
                                        CreateSrActivity.decryptAndShowMetadata(CreateSrActivity.this, symmetricKey, randomIV, yppMetadata);
                                    } else {
                                        finishWithResult("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                                    }
                                } else {
                                    finishWithResult("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                                }
                            } else {
                                finishWithResult("error", aadhaarConsentModule.getResult().getApi_status_message(), aadhaarConsentModule.getResult().getApi_status());
                            }
                        } catch (Exception e) {
                            // A null response body makes the parsing or the status check above
                            // throw, and that also ends up here as DB011.
                            finishWithResult("error", "Unknown Error - " + e.getMessage(), "DB011");
                            customLoader.hideProgress();
                        }
                    }

                    // Transport failures, expired tokens and errors reported by
                    // ApiClient.hitServer all finish with DB011 and the reported message.
                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                        finishWithResult("error", "Unknown Error - " + t.getMessage(), "DB011");
                        customLoader.hideProgress();
                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String msg) {
                        finishWithResult("error", "Unknown Error - " + msg, "DB011");
                        customLoader.hideProgress();
                    }

                    @Override
                    public void onError(String from, String msg) {
                        finishWithResult("error", "Unknown Error - " + msg, "DB011");
                        customLoader.hideProgress();
                    }
                });
            }
        } catch (Exception e) {
            // Covers failures before the call is made, such as SHA1PRNG being unavailable or the
            // encryption throwing.
            finishWithResult("error", "Unknown Error - " + e.getMessage(), "DB011");
            customLoader.hideProgress();
        }
    }

    /**
     * Common exit for validation and network results. The isFinishing check lets only the first
     * call report. "error" returns RESULT_CANCELED with status_code and error_msg and reports
     * "Fail"; "result" returns RESULT_OK with the message; any other type does nothing.
     */
    public final void finishWithResult(String type, String message, String errorCode) {
        if (!isFinishing()) {
            if (type.equals("result")) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", message);
                returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                setResult(RESULT_OK, returnIntent);
                // ConstantMethods.authenticationCallBack is called on both paths, so it must be
                // non-null when this method runs.
                ConstantMethods.authenticationCallBack.getAuthenticationCallBack(type, returnIntent, "callType");
                finish();
            } else if (type.equals("error")) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("status_code", errorCode);
                returnIntent.putExtra("error_msg", message);
                returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                setResult(RESULT_CANCELED, returnIntent);
                ConstantMethods.authenticationCallBack.getAuthenticationCallBack("Fail", returnIntent, "callType");
                finish();
            }
        }
    }

}
