/*
 * Bottom sheet that collects six card characters and a yyyy/MM expiry on custom keyboards, then
 * returns an RSA-encrypted bundle of those values and the launch arguments through an
 * AuthenticationCallBack. onCreateView checks the arguments in a fixed order, and only when all of
 * them pass does fetchConsent post an AES-encrypted request whose response supplies the
 * certificate and consent expiry kept in fields. Two text watchers unlock the slider only while
 * both fields are complete and the card month has not passed. Completing the slide runs
 * submitDebitCard, which needs that stored certificate and expiry; failures caught along the way
 * go to reportError, which answers "Fail" and closes the sheet.
 */
package com.melvebex.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ncorti.slidetoact.SlideToActView;
import com.quavero.EditTextRefresher;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.R;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.CustomUncaughtExceptionHandler;
import com.melvebex.Utils.DebitcardKeyboard;
import com.melvebex.interfaces.AuthenticationCallBack;
import com.melvebex.ServiceCallBack;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class GetEncryptedDebitCardBottom extends BottomSheetDialogFragment {
    public SlideToActView slideToAct;
    /**
     * Filled from the consent response and used by submitDebitCard as the RSA key material, so it
     * stays empty until a response with api_status "00" arrives.
     */
    public String certificate = "";
    /**
     * Consent expiry from the same response, not the card's expiry; submitDebitCard parses it as
     * yyyy-MM-dd'T'HH:mm:ss and rejects with DB031 while it is empty or not later than now.
     */
    public String expiryDate = "";
    /**
     * Launch arguments kept so fetchConsent and submitDebitCard can read the encryption key and
     * identity values after onCreateView returns.
     */
    public Bundle arguments;
    public EditText cardNumberField, expiryDateField;
    /**
     * Set only by the two-argument constructor; error logging, the API client and RSA encryption
     * all use it.
     */
    public Context context;
    /**
     * Receives the results the sheet reports: "Fail" from reportError or "Success" from
     * submitDebitCard.
     */
    public AuthenticationCallBack callback;
    public RadioButton mobileRadio;
    /**
     * Empty until the consent response sets it; the OTP mode row is shown only when it equals
     * "true", ignoring case.
     */
    public String mnoAccepted = "";
    public LinearLayout otpModeLayout;

    /**
     * Used by the system when it re-creates the fragment.
     */
    public GetEncryptedDebitCardBottom() {
    }

    /**
     * Normal entry point: the context and callback stored here are what reportError and
     * submitDebitCard need to answer the caller.
     */
    public GetEncryptedDebitCardBottom(Context applicationContext, AuthenticationCallBack authenticationCallBack) {
        this.context = applicationContext;
        this.callback = authenticationCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the sheet theme; setStyle has to run before the dialog is built, which is why it
        // sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);
        // A sheet that the system re-creates has no callback to answer, so it closes.
        if (callback == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This is set on the host activity's window as well as the sheet's, so screenshots and
        // screen recording are blocked for those windows while the flag stays set.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        View view = inflater.inflate(R.layout.activity_get_encrypted_debit_card, container, false);

        // Replaces the process-wide default handler for every thread without its own handler, and
        // the sheet never restores the previous one.
        Thread.setDefaultUncaughtExceptionHandler(new CustomUncaughtExceptionHandler(requireContext()));
        // These statics are written before any check runs, so reportError can attach the partner
        // key and reference number to its error log even when validation fails.
        ConstantMethods.partnerRefId = getArguments().getString("key");
        ConstantMethods.mobileNumber = getArguments().getString("mobileNumber");
        ConstantMethods.partnerRefNumber = getArguments().getString("PartnerReferenceNumber");
        // With cancelling off, back press and outside taps do nothing; the sheet closes only
        // through the cross, reportError or a completed slide.
        setCancelable(false);
        arguments = getArguments();
        slideToAct = view.findViewById(R.id.example);
        cardNumberField = view.findViewById(R.id.edtdebitcardno);
        expiryDateField = view.findViewById(R.id.edtexpirydate);

        // Initialize mobileRadio
        mobileRadio = view.findViewById(R.id.rdMobile);
        RadioButton emailRadio = view.findViewById(R.id.rdEmail);
        otpModeLayout = view.findViewById(R.id.lnrOtpMode);

        // Initialize keyboards
        DebitcardKeyboard cardNumberKeyboard = view.findViewById(R.id.keyboard);
        DebitcardKeyboard expiryDateKeyboard = view.findViewById(R.id.keyboard2);

        ImageView imgCross = view.findViewById(R.id.img_cross);

        // Each check runs only if the one before passed, and the first failure reports its own
        // message and code; the order is partner key (non-blank, exactly 10 characters with the
        // length taken untrimmed), partner reference number, 10-character mobile number,
        // encryption key, device token, customer id, the checkRootMethod3 result and purpose.
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            if (arguments.getString("key")!= null) {
                if (!arguments.getString("key").trim().equals("")) {
                    if(arguments.getString("key").length()==10) {
                        if (arguments.getString("PartnerReferenceNumber")!= null) {
                            if (!arguments.getString("PartnerReferenceNumber").equals("")) {
                                if (ConstantMethods.isPRNAlphaNumeric(arguments.getString("PartnerReferenceNumber"))) {
                                    if (arguments.getString("mobileNumber")!= null) {
                                        if (!arguments.getString("mobileNumber").equals("")) {
                                            if (arguments.getString("mobileNumber").length()==10) {
                                                if (arguments.getString("encryptionkey")!= null) {
                                                    if (!arguments.getString("encryptionkey").equals("")) {
                                                        if (arguments.getString("deviceToken")!= null) {
                                                            if (!arguments.getString("deviceToken").equals("")) {
                                                                if (ConstantMethods.isAlphaNumeric(arguments.getString("deviceToken"))) {
                                                                    if (arguments.getString("customerId")!= null) {
                                                                        if (!arguments.getString("customerId").equals("")) {
                                                                            if (!constantMethods.checkRootMethod3(getContext())) {
                                                                                if (arguments.getString("purpose")!= null) {
                                                                                    if (!arguments.getString("purpose").equals("")) {
                                                                                        // SET_MPIN is the only purpose accepted; any other
                                                                                        // value ends with DB032 and no consent request is
                                                                                        // sent.
                                                                                        if (arguments.getString("purpose").equals("SET_MPIN")) {
                                                                                            fetchConsent(arguments.getString("purpose"));
                                                                                        } else {
                                                                                            reportError("Invalid purpose", "DB032");
                                                                                        }
                                                                                    } else {
                                                                                        reportError("Please Provide purpose", "P006");
                                                                                    }
                                                                                } else {
                                                                                    reportError("Please Provide purpose", "P006");
                                                                                }
                                                                            } else {
                                                                                reportError("Device not supported", "DB010");
                                                                            }
                                                                        } else {
                                                                            reportError("Please Provide Customer Id", "P006");
                                                                        }
                                                                    } else {
                                                                        reportError("Please Pass Customer Id", "P006");
                                                                    }
                                                                } else {
                                                                    reportError("Invalid device  token", "DB030");
                                                                }
                                                            } else {
                                                                reportError("Please Provide Device Token", "P006");
                                                            }
                                                        } else {
                                                            reportError("Please Provide Device Token", "P006");
                                                        }
                                                    } else {
                                                        reportError("Please Provide encryption key", "P006");
                                                    }
                                                } else {
                                                    reportError("Please Provide encryption key", "P006");
                                                }
                                            } else {
                                                reportError("Please Provide correct mobile number", "DB005");
                                            }
                                        } else {
                                            reportError("Please Provide mobile number", "P006");
                                        }
                                    } else {
                                        reportError("Please pass mobile number", "P006");
                                    }
                                } else {
                                    //invalid Prn
                                    reportError("Invalid Partner Reference Number", "DB021");
                                }
                            } else {
                                reportError("Please Provide partner reference number", "P006");
                            }
                        } else {
                            reportError("Please Provide partner reference number", "P006");
                        }
                    } else {
                        reportError("Invalid Partner Key", "P001");
                    }
                } else {
                    reportError("Please Provide partner key", "P006");
                }
            } else {
                reportError("Please Provide partner key", "P006");
            }
        } catch (Exception e) {
            // An exception thrown during the checks is reported with an empty status code and its
            // message appended; view setup below still runs afterwards.
            reportError("Unknown Error - "+e.getMessage(),"");
        }

        // Slider stays locked until the card details are entered
        disableSlider();

        // Initialize and configure InputConnections for each EditText
        InputConnection cardNumberInputConnection = cardNumberField.onCreateInputConnection(new EditorInfo());
        // The custom keyboard types straight into the field through the connection the field
        // itself created, and the next call stops the system keyboard from also opening when the
        // field gains focus.
        cardNumberKeyboard.setInputConnection(cardNumberInputConnection);
        cardNumberField.setShowSoftInputOnFocus(false);

        InputConnection expiryDateInputConnection = expiryDateField.onCreateInputConnection(new EditorInfo());
        expiryDateKeyboard.setInputConnection(expiryDateInputConnection);
        expiryDateField.setShowSoftInputOnFocus(false);

        // Show keyboard for one at a time but hide keyboard for other
        expiryDateField.setOnTouchListener(new ExpiryDateTouchListener(cardNumberKeyboard, expiryDateKeyboard));

        // Argument order is the reverse of the expiry listener's: touching the card field hides
        // the expiry keyboard and shows the card keyboard.
        cardNumberField.setOnTouchListener(new CardNumberTouchListener(expiryDateKeyboard, cardNumberKeyboard));

        //cross icon dismiss button
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because the sheet is not cancelable, this cross is the one user control that
                // closes it without submitting.
                dismiss();
            }
        });

        // Works in onTextChanged, so the setText below re-enters this method with the new text
        // before the outer call finishes.
        expiryDateField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String edtvalue = expiryDateField.getText().toString();
                int enteredlength = expiryDateField.getText().length();
                // A fifth character typed with no slash gets one inserted before it, so 12345
                // becomes 1234/5; the re-entrant call then sees six characters and locks the
                // slider until the second month digit arrives.
                if (enteredlength == 5) {
                    if (!expiryDateField.getText().toString().contains("/")) {
                        expiryDateField.setText(new StringBuilder(expiryDateField.getText().toString()).insert(edtvalue.length()-1, "/").toString());
                        EditTextRefresher.refresh(expiryDateField);

                    }
                }
                // Seven characters match the yyyy/MM pattern; strict parsing rejects a month such
                // as 13 or a missing slash, and the catch blocks then lock the slider.
                if (enteredlength == 7) {
                    //check month
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM");
                        format.setLenient(false);
                        Date dateFromInputBox, currentDateTime;
                        dateFromInputBox = format.parse(expiryDateField.getText().toString().trim());
                        currentDateTime = new Date();
                        // The parsed value is midnight on the first day of the entered month, so
                        // an entry for the current month is already before now; the month and year
                        // match below keeps such a card usable through its last month.
                        if (dateFromInputBox.before(currentDateTime)) {
                            Date inputBoxResult = format.parse(expiryDateField.getText().toString().trim());
                            if (currentDateTime.getMonth() == inputBoxResult.getMonth() && currentDateTime.getYear() == inputBoxResult.getYear()) {

                                // The card field must also hold exactly six characters after
                                // trimming before the slider unlocks.
                                if (expiryDateField.getText().toString().length() == 7 && cardNumberField.getText().toString().trim().length() == 6) {
                                    enableSlider(GetEncryptedDebitCardBottom.this);
                                } else {
                                    disableSlider();
                                }
                            } else {
                                // Any earlier month locks the slider; the expired message goes
                                // only to standard output, not to the user.
                                disableSlider();
                                System.out.println("This card has already expired");
                            }
                        } else {
                            if (expiryDateField.getText().toString().length() == 7 && cardNumberField.getText().toString().trim().length() == 6) {
                                enableSlider(GetEncryptedDebitCardBottom.this);
                            } else {
                                disableSlider();
                            }
                        }
                    }catch (ParseException e) {
                        disableSlider();
                    } catch (Exception e) {
                        disableSlider();
                    }
                }else{
                    // Any length other than seven, including the six left right after the slash is
                    // inserted, locks the slider.
                    disableSlider();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        cardNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses isExpiryValid, the same month rule as the expiry watcher, so editing the
                // card number re-checks the expiry without waiting for that field to change.
                if (expiryDateField.getText().toString().length()==7 &&  cardNumberField.getText().toString().trim().length() == 6 && isExpiryValid()){
                    enableSlider(GetEncryptedDebitCardBottom.this);
                } else {
                    disableSlider();
                }
            }
        });


        slideToAct.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(@NonNull SlideToActView slideToActView) {
                try {
                    // submitDebitCard answers the callback and dismisses on its own; any exception
                    // it throws is rethrown unchecked and not handled here.
                    submitDebitCard(GetEncryptedDebitCardBottom.this);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // Runs after submitDebitCard returns, even when it has already dismissed the sheet
                // or reported an error.
                dismiss(); // Dismiss the dialog
            }
        });

        // Return the view
        return view;
    }

    /**
     * Logs the error with the partner values cached in ConstantMethods, then returns status_code
     * and error_msg extras to the callback tagged "Fail" and "BottomAuthentication" before
     * closing; it relies on callback having been set by the two-argument constructor.
     */
    public final void reportError(String message, String statusCode) {
        Intent returnIntent = new Intent();
        JsonObject errorLoggingResponse = ConstantMethods.getFinalJsonModelForError(statusCode,message,requireContext(),ConstantMethods.partnerRefNumber,ConstantMethods.partnerRefId);
        ConstantMethods.handleErrorLogging(context, errorLoggingResponse);
        returnIntent.putExtra("status_code", statusCode);
        returnIntent.putExtra("error_msg", message);
        callback.getAuthenticationCallBack("Fail", returnIntent, "BottomAuthentication");
        dismiss();
    }

    /**
     * Sends the purpose to the consent service and keeps the certificate and consent expiry that
     * submitDebitCard later needs; the request is AES-encrypted with the caller's key and a fresh
     * IV, and the answer arrives asynchronously on the callback below.
     */
    public final void fetchConsent(String purpose) {
        JsonObject jsonObject = new JsonObject();
        JsonObject bodyObj = new JsonObject();

        jsonObject.addProperty("purpose", purpose);

        try {
            // Encrypt and set the "body"
            ConstantMethods constantMethods = new ConstantMethods();
            // A new 16-byte IV per request, matching the AES block size; it is sent in Base64 next
            // to the ciphertext.
            byte[] iv = new byte[16];
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            random.nextBytes(iv);
            String body = ConstantMethods.aesNewEncrypt(jsonObject.toString(), arguments.getString("encryptionkey"), iv);

            // Check if the encrypted body is empty
            if (body.equals("")) {
                // An empty result from aesNewEncrypt is treated as a bad key, and no request is
                // sent.
                reportError("invalid encryption key passed", "");
            } else {
                // Convert the IV to a Base64 string
                String ivString;
                // Both encoders yield standard Base64 without line breaks, so the IV string is the
                // same on every API level; java.util.Base64 exists only from API 26.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ivString = Base64.getEncoder().encodeToString(iv);
                } else {
                    ivString = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                }

                // Add the encrypted body, IV, and other parameters to the request body
                bodyObj.addProperty("iv", ivString);
                // The plain partner key and service name travel outside the encrypted body.
                bodyObj.addProperty("key", arguments.getString("key"));
                bodyObj.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                bodyObj.addProperty("body", body);

                // Create an instance of the ApiServices interface
                Call<GetAadhaarConsentModule> responseCall = ApiClient.getClient(context).create(ApiServices.class).aadharconsent(bodyObj);

                ApiClient.hitServer(context,responseCall,new ServiceCallBack<GetAadhaarConsentModule>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {

                        try {
                            Gson gson = new Gson();
                            String stringOne = gson.toJson(response.body());
                            JSONObject responseString = new JSONObject(stringOne);

                            GetAadhaarConsentModule getAadhaarConsentModule = response.body();
                            // The certificate and expiry are stored only when api_status is "00"
                            // and both values are non-empty. Otherwise the sheet stays open
                            // without them, and any exception here is reported as an error.
                            if (getAadhaarConsentModule.getResult() == null) {
                                // A null result ends the flow with an error; a null body or null
                                // api_status throws instead and is reported from the catch below.
                                reportError("Unknown Error - empty response", "");
                            } else if (getAadhaarConsentModule.getResult().getApi_status().equals("00")) {
                                if (getAadhaarConsentModule.getResult() != null) {
                                        if (!getAadhaarConsentModule.getResult().equals("")) {
                                            if (getAadhaarConsentModule.getResult().getCertificate() != null) {
                                                if (!getAadhaarConsentModule.getResult().getCertificate().equals("")) {
                                                    if(getAadhaarConsentModule.getResult().getExpiryDate() != null) {
                                                        if (!getAadhaarConsentModule.getResult().getExpiryDate().equals("")) {
                                                        certificate = getAadhaarConsentModule.getResult().getCertificate();
                                                        expiryDate = getAadhaarConsentModule.getResult().getExpiryDate();
                                                        if(getAadhaarConsentModule.getResult().getInternationalMnoAccepted() != null) {
                                                                if (!getAadhaarConsentModule.getResult().getInternationalMnoAccepted().equals("")) {
                                                                    setMnoAccepted(GetEncryptedDebitCardBottom.this, getAadhaarConsentModule.getResult().getInternationalMnoAccepted());
                                                                }
                                                            }
                                                        // mnoAccepted stays empty unless a non-empty flag
                                                        // came back, so the OTP mode row is hidden unless
                                                        // the server sent "true".
                                                        if(getMnoAccepted(GetEncryptedDebitCardBottom.this).equalsIgnoreCase("true"))
                                                            getOtpModeLayout(GetEncryptedDebitCardBottom.this).setVisibility(View.VISIBLE);
                                                        else
                                                            getOtpModeLayout(GetEncryptedDebitCardBottom.this).setVisibility(View.GONE);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                            }

                        }
                        catch (Exception e) {
                        e.printStackTrace();
                        reportError("Unknown Error - "+e.getMessage(),"");
                        }
                    }
                    @Override
                    public void onFailure(retrofit2.Call<GetAadhaarConsentModule> call, Throwable t) {
                    }

                    @Override
                    public void onError(String error, String msg) {
                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String msg) {
                        // On a 401 whose message is "Token expired", ignoring case, the request is
                        // sent again from a clone, since a Retrofit Call can run only once; the
                        // clone is enqueued directly with this same object, so its answer arrives
                        // at this object's onResponse or onFailure.
                        if (response.code() == 401 && msg.equalsIgnoreCase("Token expired")) {
                            Call<GetAadhaarConsentModule> clonedCall = responseCall.clone();
                            // Retry the request with this callback
                            clonedCall.enqueue(this);
                        }
                    }
                });

            }
        } catch (Exception exception) {
            // Covers failures before the request is queued, such as SHA1PRNG being unavailable or
            // the encryption call throwing.
            reportError("Unknown Error - "+exception.getMessage(),"");

        }


    }

    /**
     * Locks the slider and paints its outer ring and icon in the disabled color; it reads colors
     * through getContext, so the fragment must be attached.
     */
    public final void disableSlider() {
        slideToAct.setLocked(true);
        slideToAct.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
        slideToAct.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
    }

    /**
     * Returns true when the yyyy/MM text names the current month or a later one, the same rule the
     * expiry watcher applies; text that fails strict parsing, such as a partial entry, returns
     * false.
     */
    private boolean isExpiryValid() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM");
            format.setLenient(false);
            Date dateFromInputBox = format.parse(expiryDateField.getText().toString().trim());
            Date currentDateTime = new Date();
            return !dateFromInputBox.before(currentDateTime)
                    || (currentDateTime.getMonth() == dateFromInputBox.getMonth() && currentDateTime.getYear() == dateFromInputBox.getYear());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Counterpart of disableSlider that takes the fragment explicitly; it unlocks the slider and
     * switches both colors to the active color.
     */
    public static void enableSlider(GetEncryptedDebitCardBottom dialogFragment) {
        dialogFragment.slideToAct.setLocked(false);
        dialogFragment.slideToAct.setOuterColor(ContextCompat.getColor(dialogFragment.getContext(), R.color.tpt_btn_active_color));
        dialogFragment.slideToAct.setIconColor(ContextCompat.getColor(dialogFragment.getContext(), R.color.tpt_btn_active_color));
    }

    /**
     * These static accessors let the anonymous network callback reach the fragment's fields
     * through an explicit instance.
     */
    public static void setMnoAccepted(GetEncryptedDebitCardBottom dialogFragment, String internationalMnoAccepted) {
        dialogFragment.mnoAccepted = internationalMnoAccepted;
    }

    public static String getMnoAccepted(GetEncryptedDebitCardBottom dialogFragment) {
        return dialogFragment.mnoAccepted;
    }

    public static LinearLayout getOtpModeLayout(GetEncryptedDebitCardBottom dialogFragment) {
        return dialogFragment.otpModeLayout;
    }

    /**
     * Builds the submission only when the consent expiry is later than now, encrypts it with the
     * stored certificate and returns it to the callback; an empty or past consent expiry reports
     * DB031 instead.
     */
    public static void submitDebitCard(GetEncryptedDebitCardBottom dialogFragment) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // The same pattern formats the timestamp sent in the payload and parses the stored consent
        // expiry, so that expiry must come back in yyyy-MM-dd'T'HH:mm:ss form.
        String currentDateandTime = sdf.format(new Date());

        Date expiryDate = null;
        Date currentDate = null;
        if (dialogFragment.expiryDate.equals("")) {
            dialogFragment.reportError("Unable to prcoess, please try again later", "DB031");
        } else {
            try {
                expiryDate = sdf.parse(dialogFragment.expiryDate);
                // Parsing the formatted timestamp again drops the milliseconds, so both dates are
                // compared at one-second precision.
                currentDate = sdf.parse(currentDateandTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Only a consent expiry strictly later than now proceeds; an equal or earlier one
            // gives DB031.
            if (expiryDate.after(currentDate)) {
                try {
                    // EMAIL is sent whenever the mobile button is not checked.
                    String stageToSend = dialogFragment.mobileRadio.isChecked() ? "MOBILE" : "EMAIL";
                    // Fields are joined with | in a fixed order, for example
                    // PRN|mobile|token|customerId|timestamp|123456|1234/12|MOBILE; the card number
                    // is used as typed, while the other argument values are trimmed.
                    String plainData = dialogFragment.arguments.getString("PartnerReferenceNumber").trim() + "|" + dialogFragment.arguments.getString("mobileNumber").trim() + "|" +
                            dialogFragment.arguments.getString("deviceToken").trim() + "|" + dialogFragment.arguments.getString("customerId").trim() + "|"
                            + currentDateandTime + "|" + dialogFragment.cardNumberField.getText().toString() + "|" + dialogFragment.expiryDateField.getText().toString().trim() + "|" + stageToSend;
                    // The joined text is encrypted with the certificate from the consent response,
                    // and only the ciphertext goes back to the caller, under the result extra.
                    String encryptedDataWithRSA = ConstantMethods.enccriptDataWithRSA(plainData, dialogFragment.certificate, dialogFragment.context);

                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", encryptedDataWithRSA);
                    // The tags "Success" and "BottomSetPin" tell the caller this is a completed
                    // submission rather than a reportError answer.
                    dialogFragment.callback.getAuthenticationCallBack("Success", returnIntent, "BottomSetPin");
                    dialogFragment.dismiss();
                } catch (Exception e) {
                    // A missing argument or an encryption failure lands here and is reported as
                    // DB011 with the exception message.
                    dialogFragment.reportError("Unknown Error - "+e.getMessage(),"DB011");
                }
            } else {
                dialogFragment.reportError("Unable to prcoess, please try again later", "DB031");
            }
        }
    }
}
