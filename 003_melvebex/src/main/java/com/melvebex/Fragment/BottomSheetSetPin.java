/*
 * Shows a bottom sheet where a customer types a 6-digit OTP and then a 6-digit MPIN twice, and
 * turns these into an encrypted request body that is returned to the host through
 * AuthenticationCallBack. onCreateView checks the arguments bundle, starts a background consent
 * request, and wires the 18 digit boxes, the custom keyboard, both sliders, the reveal toggles and
 * the resend timer. Each submit path (sliders, keyboard Done, editor actions, proceed button)
 * first checks the eight consent fields. If any of them is empty it calls requestAadhaarConsent,
 * which fills them from the server reply and then calls submitMpin. submitMpin checks the server
 * times against the clock, builds the hashed and encrypted PIN data and reports Success; the
 * failures it catches are reported as Fail with a status code through finishWithStatus.
 */
package com.melvebex.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.callbacks.PinSheetTouchListener;
import com.melvebex.callbacks.PinSheetFocusListener;
import com.melvebex.callbacks.PinSheetBFieldKeyListener;
import com.melvebex.callbacks.PinSheetCFieldKeyListener;
import com.melvebex.callbacks.PinSheetDFieldKeyListener;
import com.melvebex.callbacks.PinSheetEFieldKeyListener;
import com.melvebex.callbacks.PinSheetFFieldKeyListener;
import com.melvebex.callbacks.PinSheetFieldTouchListener;
import com.melvebex.callbacks.PinSheetFieldFocusListener;
import com.melvebex.callbacks.PinSheetHFieldKeyListener;
import com.melvebex.callbacks.SetPinBackspaceListenerI;
import com.melvebex.callbacks.SetPinBackspaceListenerJ;
import com.melvebex.callbacks.SetPinBackspaceListenerK;
import com.melvebex.callbacks.SetPinBackspaceListenerL;
import com.melvebex.callbacks.SetPinAadhaarCallback;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.R;
import com.melvebex.ServiceCallBack;
import com.melvebex.Utils.AadharAuthGenrator;
import com.melvebex.Utils.BottomSheetKeyboardView;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.PinEncryption;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.interfaces.AuthenticationCallBack;
import com.melvebex.interfaces.AuthenticationResendOtpCallBack;
import com.melvebex.interfaces.BottomCancelCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Bottom sheet fragment that also receives the custom keyboard's callbacks: getkeyboardCallBack
 * locks or unlocks the MPIN slider, and getDonekeyboardCallBack runs the same step logic as that
 * slider. The listener classes in this package reach the sheet through its public fields, so
 * renaming or hiding those fields affects them as well.
 */
public class BottomSheetSetPin extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner {

    /**
     * otpLayout holds boxes 1–6; the two enter layouts are made visible when the sheet moves from
     * the OTP step to the MPIN step.
     */
    public RelativeLayout otpLayout,enterMpinLayout;

    /**
     * The 18 digit boxes are read in three runs of six: 1–6 are the OTP section, 7–12 the MPIN and
     * 13–18 the confirmation. The values are built by concatenating the trimmed text of each box,
     * so a box holds at most one digit.
     */
    public EditText editBox1,editBox2,editBox3,editBox4,editBox5,
            editBox6,editBox7,editBox8,editBox9,editBox10,editBox11,editBox12,editBox13,editBox14,
            editBox15,editBox16,editBox17,editBox18;

    /**
     * The first 60-second resend countdown, started in onCreateView and cancelled in onDestroy.
     */
    public CountDownTimer resendTimer;

    public LinearLayout btnProceed;
    public LinearLayout noLayout,mpinLayout;

    public TextView mpinErrorText,confirmMpinErrorText;

    public ImageView showOtpToggle,showMpinToggle,closeButton,showConfirmMpinToggle;

    public SDKCustomLoader loader;
    public TextView resendText,timerText,attemptsText;
    public RelativeLayout enterConfirmMpinLayout;
    public TextView topText,headerTitle;
    /**
     * Consent data returned by the server and stored by requestAadhaarConsent. Every submit path
     * tests these fields against the empty string to decide whether consent must be fetched before
     * submitMpin can run.
     */
    public String yppRequestNumber="",hashKey="",certificate="",expiryDate="",msKey="",msLocalTime="",uidiaKey="",uidiaLocalTime;
    /**
     * resendEnabled holds the strings "false" and "true", not a boolean. The first timer sets it
     * to "false" on each tick and to "true" when it finishes. customerId is filled from the
     * consent reply, not from the arguments bundle.
     */
    public String customerId,resendEnabled= "false";
    public Bundle arguments ;
    public int maskedTextSize = 45; // Set the size for masked text
    public int revealedTextSize = 14; // Set the size for revealed text
    /**
     * Resend budget, decremented by ResendCountDownTimer on the first tick after each allowed
     * resend tap. Taps are ignored once it reaches 0.
     */
    public int attemptsLeft=3;
    /**
     * mpinSlider drives the OTP and MPIN steps and stays locked until the keyboard reports that
     * the boxes are filled. confirmSlider is revealed, locked, by transitionViews.
     */
    public SlideToActView mpinSlider,confirmSlider;
    public AuthenticationCallBack authCallBack;
    public BottomCancelCallBack cancelCallBack;
    public AuthenticationResendOtpCallBack resendOtpCallBack;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);
        // A sheet that the system re-creates has no callback to answer, so it closes.
        if (authCallBack == null) {
            dismiss();
        }
    }

    /**
     * Used by the system when it re-creates the fragment.
     */
    public BottomSheetSetPin() {
    }

    /**
     * callBack must also implement AuthenticationResendOtpCallBack, because the cast here throws
     * ClassCastException otherwise. The resend timer reports through that cast reference.
     */
    public BottomSheetSetPin(Context context, AuthenticationCallBack callBack) {
        new SimpleDateFormat("DD-MM-YYYY");
        this.loader=SDKCustomLoader.getInstance();
       this.authCallBack=callBack;
        this.resendOtpCallBack=(AuthenticationResendOtpCallBack) callBack;
    }

/**
 * Same as the two-argument constructor, and also stores the callback that the close button
 * notifies with DB035 before dismissing.
 */
public BottomSheetSetPin(Context context, AuthenticationCallBack callBack, BottomCancelCallBack cancelCallBack) {
    new SimpleDateFormat("DD-MM-YYYY");
    this.loader=SDKCustomLoader.getInstance();
    this.authCallBack=callBack;
    this.cancelCallBack=cancelCallBack;
    this.resendOtpCallBack=(AuthenticationResendOtpCallBack) callBack;

}

    /**
     * Builds the sheet, validates the arguments and wires every listener. All boxes except the
     * first start disabled, and the first consent request is started here only when validation
     * passes.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_set_pin, container, false);
        setCancelable(false);
        editBox1 = view.findViewById(R.id.edit_box1);
        editBox2 = view.findViewById(R.id.edit_box2);
        editBox3 = view.findViewById(R.id.edit_box3);
        editBox4 = view.findViewById(R.id.edit_box4);
        editBox5 = view.findViewById(R.id.edit_box5);
        editBox6 = view.findViewById(R.id.edit_box6);
        editBox7 = view.findViewById(R.id.edit_box7);
        editBox8= view.findViewById(R.id.edit_box8);
        editBox9 = view.findViewById(R.id.edit_box9);
        editBox10 = view.findViewById(R.id.edit_box10);
        editBox11 = view.findViewById(R.id.edit_box11);
        editBox12 = view.findViewById(R.id.edit_box12);
        editBox13 = view.findViewById(R.id.edit_box13);
        editBox14= view.findViewById(R.id.edit_box14);
        editBox15 = view.findViewById(R.id.edit_box15);
        editBox16 = view.findViewById(R.id.edit_box16);
        editBox17 = view.findViewById(R.id.edit_box17);
        editBox18 = view.findViewById(R.id.edit_box18);
        noLayout = view.findViewById(R.id.lnrNo);
        btnProceed = view.findViewById(R.id.btnProcced);
        showOtpToggle=view.findViewById(R.id.lnrshowotp);
        showMpinToggle=view.findViewById(R.id.lnrshowmpin);
        showConfirmMpinToggle=view.findViewById(R.id.lnrshowmconfirmpin);
        enterMpinLayout=view.findViewById(R.id.rltentermpin);
        mpinLayout=view.findViewById(R.id.lnrmpin);
        closeButton=view.findViewById(R.id.img_cross);
        mpinErrorText=view.findViewById(R.id.txt6digitpinerror);
        confirmMpinErrorText=view.findViewById(R.id.txtconfirm6digitpinerror);
        otpLayout=view.findViewById(R.id.rltotp);
        topText=view.findViewById(R.id.txttop);
        headerTitle=view.findViewById(R.id.txtHeaderTittle);
        enterConfirmMpinLayout=view.findViewById(R.id.rltenterconfirmmpin);
        mpinSlider=view.findViewById(R.id.example);
        confirmSlider=view.findViewById(R.id.sldeswipetoconfirm);
        resendText=view.findViewById(R.id.txtresend);
        timerText=view.findViewById(R.id.txtTime);
        attemptsText=view.findViewById(R.id.txtattempts);
        arguments= getArguments();
        // Disabling boxes 2–18 keeps input on box 1 at the start; the shared keyboard receives the
        // full box array and is the component that moves input between boxes.
        editBox2.setEnabled(false);
        editBox3.setEnabled(false);
        editBox4.setEnabled(false);
        editBox5.setEnabled(false);
        editBox6.setEnabled(false);
        editBox7.setEnabled(false);
         editBox8.setEnabled(false);
          editBox9.setEnabled(false);
         editBox10.setEnabled(false);
           editBox11.setEnabled(false);
          editBox12.setEnabled(false);
           editBox13.setEnabled(false);
          editBox14.setEnabled(false);
           editBox15.setEnabled(false);
          editBox16.setEnabled(false);
            editBox17.setEnabled(false);
        editBox18.setEnabled(false);
        // Only boxes 7 and 13, the first box of the MPIN group and the first box of the
        // confirmation group, show a cursor.
        editBox1.setCursorVisible      (false);
        editBox2.setCursorVisible      (false);
        editBox3.setCursorVisible      (false);
        editBox4.setCursorVisible      (false);
        editBox5.setCursorVisible      (false);
        editBox6.setCursorVisible      (false);
        editBox7.setCursorVisible      (true);
        editBox8.setCursorVisible   (false);
         editBox9.setCursorVisible      (false);
        editBox10.setCursorVisible      (false);
        editBox11.setCursorVisible      (false);
        editBox12.setCursorVisible      (false);
        editBox13.setCursorVisible      (true);
        editBox14.setCursorVisible      (false);
        editBox15.setCursorVisible      (false);
        editBox16.setCursorVisible      (false);
        editBox17.setCursorVisible      (false);
        editBox18.setCursorVisible   (false);
        // The array order must match the visual order, because the keyboard receives it as one
        // sequence: index 0–5 is the OTP, 6–11 the MPIN and 12–17 the confirmation.
        EditText[] ed = new EditText[18];
        ed[0] = editBox1;
        ed[1] = editBox2;
        ed[2] = editBox3;
        ed[3] = editBox4;
        ed[4] = editBox5;
        ed[5] = editBox6;
        ed[6] = editBox7;
        ed[7] = editBox8;
        ed[8] = editBox9;
        ed[9] = editBox10;
        ed[10] = editBox11;
        ed[11] = editBox12;
        ed[12] = editBox13;
        ed[13] = editBox14;
        ed[14] = editBox15;
        ed[15] = editBox16;
        ed[16] = editBox17;
        ed[17] = editBox18;

        // The keyboard writes through an input connection taken from box 1, receives this sheet as
        // its listener, the boxes in "setmpin" mode, the confirm slider, both error labels and the
        // three step layouts.
        BottomSheetKeyboardView kv = (BottomSheetKeyboardView) view.findViewById(R.id.keyboard);
         kv.setInputConnection(editBox1.onCreateInputConnection(new EditorInfo()));
        kv.setInItListner(this);
        kv.setPinBottomSheetEditTextArray(ed,"setmpin",this,confirmSlider,mpinErrorText,confirmMpinErrorText);
        kv.getLayouts(otpLayout,enterMpinLayout,enterConfirmMpinLayout);
        // Stops the system soft keyboard from opening on focus, so the custom keyboard view is the
        // only input.
        editBox1.setShowSoftInputOnFocus(false);



        // Checks the arguments in a fixed order and stops at the first failure; each failure
        // closes the sheet with Fail through finishWithStatus. If getArguments returned null, the
        // first getString throws, and the catch below reports "Unknown Error - …" with an empty
        // code.
        try {
            ConstantMethods constantMethods=new ConstantMethods();
            if(arguments.getString("key")==null){
                finishWithStatus("error","Please Provide partner key","P006");
            }else  if(arguments.getString("key").trim().equals("")){
                finishWithStatus("error","Please Provide partner key","P006");
            }else  if(arguments.getString("key").length()!=10){
                finishWithStatus("error","Invalid Partner Key","P001");
            }else  if(arguments.getString("PartnerReferenceNumber")==null){
                finishWithStatus("error","Please Provide partner reference number","P006");
            }else  if(arguments.getString("PartnerReferenceNumber").equals("")){
                finishWithStatus("error","Please Provide partner reference number","P006");
            }else  if(!constantMethods.isPRNAlphaNumeric(arguments.getString("PartnerReferenceNumber"))){
                finishWithStatus("error","Invalid Partner Reference Number","DB021");
            } else  if(arguments.getString("mobileNumber")==null){
                finishWithStatus("error","Please pass mobile number","P006");
            }else  if(arguments.getString("mobileNumber").equals("")){
                finishWithStatus("error","Please Provide mobile number","P006");
            }else  if(arguments.getString("mobileNumber").length()<8== true || arguments.getString("mobileNumber").length()>10 == true){
                finishWithStatus("error","Please Provide correct mobile number","DB005");
            }
            else  if(arguments.getString("encryptionkey")==null){
                finishWithStatus("error","Please Provide encryption key","P006");
            }else  if(arguments.getString("encryptionkey").equals("")){
                finishWithStatus("error","Please Provide encryption key","P006");
            }else  if(arguments.getString("deviceToken")==null){
                finishWithStatus("error","Please Provide Device Token","P006");
            }else  if(arguments.getString("deviceToken").equals("")){
                finishWithStatus("error","Please Provide Device Token","P006");
            }else  if(!constantMethods.isAlphaNumeric(arguments.getString("deviceToken"))){
                finishWithStatus("error","Invalid device  token","DB030");

            } else  if(arguments.getString("customerId")==null){
                finishWithStatus("error","Please Pass Customer Id","P006");

            }else  if(arguments.getString("customerId").equals("")){
                finishWithStatus("error","Please Provide Customer Id","P006");

            }else {
                // When ConstantMethods.checkRootMethod3 returns true for this context, the sheet
                // closes with DB010. Otherwise PinSubmitTask sends the first consent request off
                // the main thread, and its reply goes to SetPinAadhaarCallback.
                if(ConstantMethods. checkRootMethod3(getContext())){
                    finishWithStatus("error","Device not supported","DB010");
                }else{
                     new PinSubmitTask().execute(null, null, null);
                }
            }
        }catch (Exception e){
            finishWithStatus("error","Unknown Error - "+e.getMessage(),"");
        }

        editBox1.setOnTouchListener(new PinSheetTouchListener(BottomSheetSetPin.this));
        editBox1.setOnFocusChangeListener(new PinSheetFocusListener(BottomSheetSetPin.this));
        editBox2.setOnKeyListener(new PinSheetBFieldKeyListener(BottomSheetSetPin.this));
        editBox3.setOnKeyListener(new PinSheetCFieldKeyListener(BottomSheetSetPin.this));
        editBox4.setOnKeyListener(new PinSheetDFieldKeyListener(BottomSheetSetPin.this));
        editBox5.setOnKeyListener(new PinSheetEFieldKeyListener(BottomSheetSetPin.this));
        editBox6.setOnKeyListener(new PinSheetFFieldKeyListener(BottomSheetSetPin.this));
        editBox7.setOnTouchListener(new PinSheetFieldTouchListener(BottomSheetSetPin.this ));
        editBox7.setOnFocusChangeListener(new PinSheetFieldFocusListener(BottomSheetSetPin.this ));
         editBox8.setOnKeyListener(new PinSheetHFieldKeyListener(BottomSheetSetPin.this));
        editBox9.setOnKeyListener(new SetPinBackspaceListenerI(BottomSheetSetPin.this));
        editBox10.setOnKeyListener(new SetPinBackspaceListenerJ(BottomSheetSetPin.this));
        editBox11.setOnKeyListener(new SetPinBackspaceListenerK(BottomSheetSetPin.this));
        editBox12.setOnKeyListener(new SetPinBackspaceListenerL(BottomSheetSetPin.this));


        // Ticks every second for 60 s. For 59 000 ms left, the minutes are 0 and the seconds are
        // 59 − 0 = 59, which is shown as "00:59".
        resendTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                String timeRemaining = String.valueOf(millisUntilFinished / 1000);
                resendText.setText("Resend OTP in");
                timerText.setText("" + String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                resendEnabled = "false";
            }

            // When the countdown ends, resending becomes available and the timer text becomes the
            // "Resend OTP" link, which ResendClickListener handles.
            public void onFinish() {
                resendEnabled = "true";
                timerText.setText("Resend OTP");
                resendText.setVisibility(View.GONE);
                timerText.setTextColor(Color.parseColor("#2A7DC0"));
            }
        };

        resendTimer.start();

        timerText.setOnClickListener(new ResendClickListener(BottomSheetSetPin.this));

        // Starts locked with the disabled colour; getkeyboardCallBack(true) unlocks it.
        mpinSlider.setDuplicateParentStateEnabled(true);
        mpinSlider.setLocked(true);
        mpinSlider.setOuterColor(ContextCompat.getColor(getContext(),R.color.tpt_slide_disable_color));
        mpinSlider.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(@NonNull SlideToActView slideToActView) {

                // Rebuilds the three 6-digit values from the boxes at the moment the slide
                // completes; a value shorter than 6 means at least one of its boxes is empty.
                String box1=editBox1.getText().toString().trim()+editBox2.getText().toString().trim()+editBox3.getText().toString().trim()+editBox4.getText().toString().trim()+editBox5.getText().toString().trim()+editBox6.getText().toString().trim();
                String box2=editBox7.getText().toString().trim()+editBox8.getText().toString().trim()+editBox9.getText().toString().trim()+editBox10.getText().toString().trim()+editBox11.getText().toString().trim()+editBox12.getText().toString().trim();
                 String box3=editBox13.getText().toString().trim()+editBox14.getText().toString().trim()+editBox15.getText().toString().trim()+editBox16.getText().toString().trim()+editBox17.getText().toString().trim()+editBox18.getText().toString().trim();

                // A full OTP while the OTP layout is visible moves the sheet to the MPIN step.
                // This happens only once, because transitionViews hides otpLayout when its
                // animation ends.
                if (box1.length()==6) {
                    topText.setVisibility(View.GONE);
                    if (otpLayout.getVisibility() == View.VISIBLE) {
                        enterMpinLayout.setVisibility(View.VISIBLE);
                        enterConfirmMpinLayout.setVisibility(View.VISIBLE);
                        transitionViews(otpLayout, mpinLayout);

                    }
                }
                // Submission is considered only once the confirmation is full. A mismatch between
                // boxes 7–12 and 13–18 shows a toast and nothing is sent; for example, 123456
                // against 123457 is rejected here.
                if (box3.length()==6) {

                    if (box2.equals(box3)) {
                        try {
                            // Any empty consent field means the consent reply has not been stored
                            // yet. requestAadhaarConsent then fetches it and calls submitMpin
                            // itself on success.
                            if (certificate.equals("")||expiryDate.equals("")||yppRequestNumber.equals("")
                                    ||msKey.equals("")||msLocalTime.equals("")||uidiaKey.equals("")||uidiaLocalTime.equals("")||hashKey.equals("")) {
                                requestAadhaarConsent();
                            }else {
                                submitMpin();
                            }
                        } catch (Exception e) {
                            finishWithStatus("error", "Unknown Error - "+e.getMessage(),"");
                        }
                    } else {
                        Toast.makeText(getContext(), getString(R.string.MPIN_Not_Matching_With_Confirm_MPIN_tpt), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // Unlike mpinSlider, this slider does not compare the MPIN with its confirmation before
        // submitting.
        confirmSlider.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(@NonNull SlideToActView slideToActView) {
                if (certificate.equals("")||expiryDate.equals("")||yppRequestNumber.equals("")
                ||msKey.equals("")||msLocalTime.equals("")||uidiaKey.equals("")||uidiaLocalTime.equals("")||hashKey.equals("")) {
                    requestAadhaarConsent();
                }
                else {
                    try {
                        // submitMpin requires API 24, so on older versions a completed slide with
                        // all consent fields present does nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            submitMpin();
                        }
                    } catch (Exception e) {
                        finishWithStatus("error", "Unknown Error - "+e.getMessage(),"DB011");
                    }
                }
            }
        });

        showOtpToggle.setOnClickListener(new RevealFirstSixClickListener(BottomSheetSetPin.this));
        showMpinToggle.setOnClickListener(new RevealSecondSixClickListener(BottomSheetSetPin.this));
        showConfirmMpinToggle.setOnClickListener(new RevealThirdSixClickListener(BottomSheetSetPin.this));
        // Closing notifies the optional cancel callback with DB035 but does not call authCallBack;
        // without a cancel callback the sheet just dismisses.
        closeButton.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cancelCallBack!=null){
                    cancelCallBack.getBottomCallBack("error","SetPin not completed by customer","DB035");
                }
                dismiss();
            }
        });


        editBox6.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts only to an IME action while box 6 has text. With consent data present it
                // swaps the OTP layout for the MPIN layouts directly, without the slide animation;
                // it returns true, so the action is consumed either way.
                if ((actionId&EditorInfo.IME_MASK_ACTION) != 0 && !editBox6.getText().toString().equals("")) {
                        if (certificate.equals("")||expiryDate.equals("")||yppRequestNumber.equals("")
                                ||msKey.equals("")||msLocalTime.equals("")||uidiaKey.equals("")||uidiaLocalTime.equals("")||hashKey.equals("")) {
                            requestAadhaarConsent();
                        }
                        else {
                            try {
                               if (!editBox6.getText().toString().equals("")) {
                                  otpLayout.setVisibility(View.GONE);
                                  enterMpinLayout.setVisibility(View.VISIBLE);
                                  mpinLayout.setVisibility(View.VISIBLE);
                               }
                            }catch (Exception e){
                                finishWithStatus("error","Unknown Error ","DB011");
                            }
                        }
                    return true;
                }

                return false;
            }


        });

        // Done on box 12 submits when boxes 6 and 12 both have text and consent data is present,
        // without checking the confirmation boxes.
        editBox12.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId&EditorInfo.IME_MASK_ACTION) != 0 && !editBox12.getText().toString().equals("")) {
                    if (certificate.equals("")||expiryDate.equals("")||yppRequestNumber.equals("")
                            ||msKey.equals("")||msLocalTime.equals("")||uidiaKey.equals("")||uidiaLocalTime.equals("")||hashKey.equals("")) {
                        requestAadhaarConsent();
                    }
                    else {
                        try {
                            if (!editBox6.getText().toString().equals("")&&!editBox12.getText().toString().equals("")) {
                                submitMpin();
                            }
                        } catch (Exception e) {
                            finishWithStatus("error", "Unknown Error ", "DB011");
                        }
                    }
                    return true;
                }

                return false;
            }


        });

        // Boxes 1–5 return false, so their editor actions are not consumed and fall through to the
        // default handling.
        editBox1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }


        });
        editBox2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }


        });
        editBox3.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }


        });
        editBox4.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }


        });
        editBox5.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }


        });



        // Reads the background alpha, formats it as a hex string and compares it with a colour
        // string before choosing between requestAadhaarConsent and submitMpin. Any exception ends
        // with DB011.
        btnProceed.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onClick(View view) {
                try {
                    int opacity = btnProceed.getBackground().getAlpha();
                   String nOpacity = String.format("#%06X", (0xFFFFFF & opacity));
                   if(!nOpacity.equals("#2B61AB")){
                       if (certificate.equals("")||expiryDate.equals("")||yppRequestNumber.equals("")
                               ||msKey.equals("")||msLocalTime.equals("")||uidiaKey.equals("")||uidiaLocalTime.equals("")||hashKey.equals("")) {
                           requestAadhaarConsent();
                       }else {
                           submitMpin();
                       }
                   }
                }catch (Exception e){
                    finishWithStatus("error","Unknown Error ","DB011");
                }

            }
        });

        // The "no" option ends the flow with DB035 through authCallBack, unlike the close button,
        // which uses the cancel callback.
        noLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithStatus("error","Authentication not completed by customer","DB035");

            }
        });
        return view;
    }

    /**
     * Called by the keyboard when Done is pressed, and follows the same rules as the mpinSlider
     * handler. One difference: when it leaves the OTP step it does not make the two enter layouts
     * visible before transitionViews runs.
     */
    @Override
    public void getDonekeyboardCallBack() {

        String box1=editBox1.getText().toString().trim()+editBox2.getText().toString().trim()+editBox3.getText().toString().trim()+editBox4.getText().toString().trim()+editBox5.getText().toString().trim()+editBox6.getText().toString().trim();
        String box2=editBox7.getText().toString().trim()+editBox8.getText().toString().trim()+editBox9.getText().toString().trim()+editBox10.getText().toString().trim()+editBox11.getText().toString().trim()+editBox12.getText().toString().trim();
        String box3=editBox13.getText().toString().trim()+editBox14.getText().toString().trim()+editBox15.getText().toString().trim()+editBox16.getText().toString().trim()+editBox17.getText().toString().trim()+editBox18.getText().toString().trim();

        if (box1.length()==6) {
            topText.setVisibility(View.GONE);
            if (otpLayout.getVisibility() == View.VISIBLE) {
                transitionViews(otpLayout, mpinLayout);

            }
        }
        if (box2.length()==6) {

        }
        if (box3.length()==6) {

            if (box2.equals(box3)) {
                try {
                    if (certificate.equals("")||expiryDate.equals("")||yppRequestNumber.equals("")
                            ||msKey.equals("")||msLocalTime.equals("")||uidiaKey.equals("")||uidiaLocalTime.equals("")||hashKey.equals("")) {
                        requestAadhaarConsent();
                    }else {
                        submitMpin();
                    }
                } catch (Exception e) {
                    finishWithStatus("error", "Unknown Error - "+e.getMessage(),"");
                }
            } else {
                Toast.makeText(getContext(), getString(R.string.MPIN_Not_Matching_With_Confirm_MPIN_tpt), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The keyboard passes true when the boxes it tracks are filled; the slider is unlocked and
     * coloured active, and is locked and greyed again when it reports false.
     */
    @Override
    public void getkeyboardCallBack(boolean isAllreadyFilled) {
         if(isAllreadyFilled){
             mpinSlider.setLocked(false);
             mpinSlider.setOuterColor(ContextCompat.getColor(getContext(),R.color.tpt_btn_active_color));
             mpinSlider.setIconColor(ContextCompat.getColor(getContext(),R.color.tpt_btn_active_color));
        }else {
             mpinSlider.setLocked(true);
             mpinSlider.setOuterColor(ContextCompat.getColor(getContext(),R.color.tpt_slide_disable_color));
             mpinSlider.setIconColor(ContextCompat.getColor(getContext(),R.color.tpt_slide_disable_color));

        }
        }

    /**
     * Maps each byte to two uppercase hex digits, high nibble first. For example, byte 0x3F gives
     * v = 63, index 63 >>> 4 = 3 and 63 & 0x0F = 15, so the output is "3F". The output is twice as
     * long as the input.
     */
    public String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Sends the first consent request from a background thread when the sheet opens. It builds the
     * same encrypted body as requestAadhaarConsent but shows no loader, and its reply goes to
     * SetPinAadhaarCallback.
     */
    public final class PinSubmitTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPostExecute(String result) {
        }


        @Override
        protected String doInBackground(String... strings) {

            // The inner JSON (customer, purpose, reference number) is encrypted; the outer JSON
            // carries the partner key, service name, ciphertext and IV in plain form.
            JsonObject body =new JsonObject();
            JsonObject bodyJson =new JsonObject();
            bodyJson.addProperty("customerId",arguments.getString("customerId"));
            bodyJson.addProperty("purpose", "SET_MPIN");
            bodyJson.addProperty("partnerReferenceNumber", arguments.getString("PartnerReferenceNumber"));
            try {
                ConstantMethods constantMethods=new ConstantMethods();
                // A fresh random 16-byte IV is drawn for each request and sent with the body so
                // that the receiver can decrypt it. An empty result from aesNewEncrypt is treated
                // as a bad encryption key and ends with DB011.
                byte[] iv = new byte[16];
                SecureRandom.getInstance("SHA1PRNG").nextBytes(iv);
                String encrypted = constantMethods.aesNewEncrypt(bodyJson.toString(),
                        arguments.getString("encryptionkey"), iv);
                if(encrypted.equals("")){
                    finishWithStatus("error", "Unknown Error - invalid encryption key passed","DB011");
                }else{
                    // java.util.Base64 exists only from API 26; below that, android.util.Base64
                    // with NO_WRAP gives the same single-line encoding with no newline.
                    String ivKey="";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ivKey = Base64.getEncoder().encodeToString(iv);
                    }else{
                        ivKey = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                    }
                    body.addProperty("key", arguments.getString("key"));
                    body.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                    body.addProperty("body", encrypted);
                    body.addProperty("iv", ivKey);
                    Call<GetAadhaarConsentModule> call = ApiClient.getClient(getContext()).create(ApiServices.class).getaadharotppidkey(body);
                    ApiClient.hitServer(getContext(), call, new SetPinAadhaarCallback(BottomSheetSetPin.this));
                }
            } catch (Exception e) {
             }
            return null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (resendTimer != null) {
            resendTimer.cancel();
        }

    }

    /**
     * Reports the outcome to authCallBack and dismisses. "result" sends Success with a "result"
     * extra, and "error" sends Fail with "status_code" and "error_msg" extras. Any other type does
     * nothing and leaves the sheet open. authCallBack must be non-null here.
     */
    public final void finishWithStatus( String type ,String message,String code) {

        if (type.equals("result")) {
            Intent intent = new Intent();
            intent.putExtra("result", message);
            authCallBack.getAuthenticationCallBack("Success",
                    intent, "BottomSetPin");
            dismiss();

        }else if(type.equals("error")){
            Intent intent = new Intent();
            intent.putExtra("status_code", code);
            intent.putExtra("error_msg", message);
            authCallBack.getAuthenticationCallBack("Fail",
                    intent, "BottomSetPin");
            dismiss();

        }
    }
    /**
     * Shows the loader, sends the encrypted consent request and, on API status "00", stores the
     * returned fields and calls submitMpin. Every outcome ends in submitMpin or finishWithStatus.
     */
    public final void requestAadhaarConsent() {
        loader.showProgress(getContext(), "",
                false, R.raw.clockwithborders_tpt);

        JsonObject body =new JsonObject();
        JsonObject bodyJson =new JsonObject();
        bodyJson.addProperty("customerId",arguments.getString("customerId"));
        bodyJson.addProperty("partnerReferenceNumber",arguments.getString("PartnerReferenceNumber"));
        bodyJson.addProperty("purpose", "SET_MPIN");
        try {
            ConstantMethods constantMethods=new ConstantMethods();
            byte[] iv = new byte[16];
            SecureRandom.getInstance("SHA1PRNG").nextBytes(iv);
            String encrypted = ConstantMethods.aesNewEncrypt(bodyJson.toString(),
                    arguments.getString("encryptionkey"), iv);
            if(encrypted.equals("")){
                finishWithStatus("error", "Unknown Error - invalid encryption key passed","DB011");
            }else{
                 String ivKey="";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ivKey = Base64.getEncoder().encodeToString(iv);
                }else{
                    ivKey = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                }
                body.addProperty("key", arguments.getString("key"));
                body.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                body.addProperty("body", encrypted);
                body.addProperty("iv", ivKey);
                Call<GetAadhaarConsentModule> call = ApiClient.getClient(getContext()).create(ApiServices.class).getaadharotppidkey(body);
                ApiClient.hitServer(getContext(), call, new ServiceCallBack<GetAadhaarConsentModule>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
                        // A null body or result throws inside this try and is reported as DB011. A
                        // status other than "00" passes the server's own message and status code
                        // to the host.
                        String newjs = "";
                        try {
                            loader.hideProgress();
                            Gson gson = new Gson();
                            newjs = gson.toJson(response.body());
                            JSONObject res = new JSONObject(newjs);
                            GetAadhaarConsentModule genrateSetMpinKeyModule = response.body();
                         if(genrateSetMpinKeyModule.getResult().getApi_status().equals("00")){
                                // Certificate, expiry date, both keys, both local times, hash key
                                // and customer id are each checked for null first and then for
                                // empty; either check failing ends with DB031 before anything is
                                // stored.
                                if(genrateSetMpinKeyModule.getResult().getCertificate()==null||
                                        genrateSetMpinKeyModule.getResult().getExpiryDate()==null||
                                        genrateSetMpinKeyModule.getResult().getUidiaKey()==null||
                                        genrateSetMpinKeyModule.getResult().getCustomerId()==null||
                                        genrateSetMpinKeyModule.getResult().getUidiaLocalTime()==null||
                                        genrateSetMpinKeyModule.getResult().getMsKey()==null||
                                        genrateSetMpinKeyModule.getResult().getMsLocalTime()==null||
                                        genrateSetMpinKeyModule.getResult().getHashKey()==null
                                ){
                                    finishWithStatus("error", "Unable to Reset MPIN, please try again later","DB031");
                                }else{
                                    if(genrateSetMpinKeyModule.getResult().getCertificate().equals("")||
                                            genrateSetMpinKeyModule.getResult().getExpiryDate().equals("")||
                                            genrateSetMpinKeyModule.getResult().getUidiaKey().equals("")||
                                            genrateSetMpinKeyModule.getResult().getHashKey().equals("")||
                                            genrateSetMpinKeyModule.getResult().getUidiaLocalTime().equals("")||
                                            genrateSetMpinKeyModule.getResult().getMsKey().equals("")||
                                            genrateSetMpinKeyModule.getResult().getMsLocalTime().equals("")||
                                            genrateSetMpinKeyModule.getResult().getCustomerId().equals("")){
                                        finishWithStatus("error", "Unable to Reset MPIN, please try again later","DB031");
                                    }else{
                                        // Storing these values is what lets later submit paths
                                        // skip the consent request, because they test exactly
                                        // these fields for empty.
                                        yppRequestNumber=genrateSetMpinKeyModule.getResult().getYppRefNum();
                                        certificate= genrateSetMpinKeyModule.getResult().getCertificate();
                                        expiryDate = genrateSetMpinKeyModule.getResult().getExpiryDate();
                                        msKey = genrateSetMpinKeyModule.getResult().getMsKey();
                                        msLocalTime = genrateSetMpinKeyModule.getResult().getMsLocalTime();
                                        uidiaKey = genrateSetMpinKeyModule.getResult().getUidiaKey();
                                        uidiaLocalTime = genrateSetMpinKeyModule.getResult().getUidiaLocalTime();
                                        hashKey = genrateSetMpinKeyModule.getResult().getHashKey();
                                        customerId=genrateSetMpinKeyModule.getResult().getCustomerId();
                                         // Runs on the callback's thread right after the fields
                                         // are stored, so a successful reply leads straight to the
                                         // final result.
                                         submitMpin();
                                    }
                                }
                         }else{
                            finishWithStatus("error",genrateSetMpinKeyModule.getResult().getApi_status_message(),genrateSetMpinKeyModule.getResult().getApi_status());
                         }
                        } catch (Exception e) {
                            finishWithStatus("error", "Unknown Error - "+e.getMessage(),"DB011");
                            loader.hideProgress();
                        }
                    }

                    // Network failure, token expiry and server error all end with DB011. The
                    // detail text carries the throwable message or the returned code.
                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                        finishWithStatus("error", "Unknown Error - "+t.getMessage(),"DB011");
                        loader.hideProgress();
                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String code) {
                        finishWithStatus("error", "Unknown Error - "+code,"DB011");
                        loader.hideProgress();
                    }

                    @Override
                    public void onError(String string, String code) {
                        finishWithStatus("error", "Unknown Error - "+code,"DB011");
                        loader.hideProgress();
                    }
                });
            }
        } catch (Exception e) {
            finishWithStatus("error", "Unknown Error - "+e.getMessage(),"DB011");
            loader.hideProgress();
        }
    }



        /**
         * Needs the consent fields filled, boxes 1–6 holding the OTP and boxes 7–12 the MPIN. It
         * ends with Success carrying the encrypted body, or with a Fail from finishWithStatus.
         */
        @RequiresApi(api = Build.VERSION_CODES.N)
        public final void submitMpin() throws Exception {
            // The single Date d gives the body, pin-block and PID timestamps, so all three
            // describe the same instant in different formats.
            Date d = new Date(System.currentTimeMillis());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                SimpleDateFormat pidDataTimeFormat= new SimpleDateFormat("yyyyMMddHHmmss");
                String currentLocalTime = simpleDateFormat.format( new Date());
                Date certExpireBefore = null,msLocalTimeBefore=null,uIdiaLocalTimeBefore=null,currTime=null;
                try {
                     certExpireBefore = simpleDateFormat.parse(expiryDate);
                     msLocalTimeBefore = simpleDateFormat.parse(msLocalTime);
                     uIdiaLocalTimeBefore = simpleDateFormat.parse(uidiaLocalTime);
                     // Formatting the current time and parsing it back drops the milliseconds, so
                     // the checks below compare whole seconds, the same precision as the server
                     // strings in this pattern.
                     currTime = simpleDateFormat.parse(currentLocalTime);
                } catch (ParseException e) {
                    e.getMessage();
                }
                // Expiry date, ms local time and UIDAI local time must each be strictly after the
                // current second. If any of them equals or is earlier than now, the flow ends with
                // DB031 and no hashing or encryption is done.
                if( certExpireBefore.after(currTime)&&msLocalTimeBefore.after(currTime)&&uIdiaLocalTimeBefore.after(currTime)){

                    AadharAuthGenrator aadharAuthGenrator=AadharAuthGenrator.getInstance();
                    String bodyDateTimeStamp = simpleDateFormat.format(d);
                    String pinBlockTimeStamp = pidDataTimeFormat.format(d);
                    String pidDateTimeStamp = aadharAuthGenrator.getFormattedCurrentTime(d);
                String pinIS=editBox1.getText().toString().trim()+editBox2.getText().toString().trim()+editBox3.getText().toString().trim()+editBox4.getText().toString().trim()+editBox5.getText().toString().trim()+editBox6.getText().toString().trim();
                String confirmMpinIS=editBox7.getText().toString().trim()+editBox8.getText().toString().trim()+editBox9.getText().toString().trim()+editBox10.getText().toString().trim()+editBox11.getText().toString().trim()+editBox12.getText().toString().trim();

                // Only boxes 7–12 are hashed, with the server's hashKey and 500 passed to
                // getMpinHash. Boxes 13–18 appear only in the match checks of the slider and Done
                // paths.
                String mpinHash= PinEncryption.getMpinHash(confirmMpinIS,hashKey,500);
               // The pin block is yppRequestNumber, the 14-digit yyyyMMddHHmmss stamp and the hash
               // joined with "|", then encrypted under msKey.
               String stringPayLoad=yppRequestNumber+"|"+pinBlockTimeStamp+"|"+mpinHash;
            String newPinEncrypted= ConstantMethods.encryptnewPinBlock(stringPayLoad,msKey);
                // A single session key is drawn for this submit. It is encrypted with the public
                // key built from uidiaKey and is also used for both the PID and the HMAC over the
                // OTP, so these three values belong together.
                byte[] sKey= aadharAuthGenrator.genrateRandomSessionKey(pidDateTimeStamp);
                String encryptedSessionKey= aadharAuthGenrator.genrateSkeyNew(sKey,
                        aadharAuthGenrator.getPublicKey(uidiaKey));
             String pid = aadharAuthGenrator.genratePIDNew(pinIS,sKey,pidDateTimeStamp);
             String hMac=aadharAuthGenrator.genrateHmacNew( pinIS,sKey,pidDateTimeStamp);
                    Log.e("BlockTimeStamp : - ", bodyDateTimeStamp);
                    Log.e("PIN_BlockTimeStamp : - ", pinBlockTimeStamp);
                    Log.e("PidDateTimeStamp : - ", pidDateTimeStamp);
            try {
                // Fields joined with "|" in a fixed order and digested with sha512Hex. Changing
                // the order, the separators or the trimming changes the metadata_hash value.
                String metaDataIS= arguments.getString("PartnerReferenceNumber").trim()+ "|" +
                        arguments.getString("mobileNumber").trim() + "|" +
                        arguments.getString("deviceToken").trim() + "|" +
                        customerId + "|" +
                        bodyDateTimeStamp + "|" +
                        yppRequestNumber + "|" +
                        newPinEncrypted + "|" +
                        pid;
                 JsonObject bodyJson =new JsonObject();
                 JsonObject body =new JsonObject();
                bodyJson.addProperty("timestamp",bodyDateTimeStamp);
                bodyJson.addProperty("ypp_request_number",yppRequestNumber);
                bodyJson.addProperty("pid", pid);
                bodyJson.addProperty("sessionKey",encryptedSessionKey);
                bodyJson.addProperty("hmac",hMac);
                bodyJson.addProperty("mpin_block",newPinEncrypted);
                bodyJson.addProperty("metadata_hash",sha512Hex(metaDataIS));
                // Fills the outer body from bodyJson using the server certificate; the result is
                // returned to the host as a string with newlines removed.
                ConstantMethods.generateEncryptedRequestBody(bodyJson,body,getContext(),certificate);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", body.toString().replaceAll("\n", ""));
                authCallBack.getAuthenticationCallBack("Success",
                        returnIntent, "BottomSetPin");
                dismiss();
            } catch (JSONException e) {
                finishWithStatus("error", "Unknown Error - "+e.getMessage(),"DB011");
            }catch (Exception e) {
                finishWithStatus("error", "Unknown Error - "+e.getMessage(),"DB011");
            }
        }else{
                // Reached when one of the three server times is not later than the current time.
                finishWithStatus("error", "Unable to Reset MPIN, please try again later","DB031");

            }

        }
    /**
     * Hashes the UTF-8 bytes with SHA-512 and returns 128 lowercase hex characters; for example, a
     * digest byte 0xAB becomes "ab".
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final String sha512Hex(String str) throws NoSuchAlgorithmException {
        String DATA = str;
        MessageDigest md = MessageDigest.getInstance("SHA-512");
        byte[] digest = md.digest(DATA.getBytes(StandardCharsets.UTF_8));
        String code= bytesToHex(digest);
        return  code.toLowerCase();
    }

    /**
     * Slides viewToHide out to the left over 300 ms. Only when that animation ends is the view
     * hidden and viewToShow slid in from the right, so the two animations run one after the other.
     */
    public final void transitionViews(View viewToHide, View viewToShow) {
        Animation slideOutStart = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, -1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);
        slideOutStart.setDuration(300);
        slideOutStart.setInterpolator(new AccelerateInterpolator());
        viewToHide.startAnimation(slideOutStart);
        Animation slideInStart = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);
        slideInStart.setDuration(300);
        slideInStart.setInterpolator(new AccelerateInterpolator());
        // At the end of the slide-out, the confirm slider is shown locked and greyed and the
        // header switches to the set-MPIN title, before the new view appears.
        slideOutStart.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                viewToHide.setVisibility(View.GONE);
                  confirmSlider.setVisibility(View.VISIBLE);
                  confirmSlider.setLocked(true);
                confirmSlider.setOuterColor(ContextCompat.getColor(getContext(),R.color.tpt_slide_disable_color));
                confirmSlider.setIconColor(ContextCompat.getColor(getContext(),R.color.tpt_slide_disable_color));
                headerTitle.setText(getContext().getString(R.string.SET_MPIN_tpt));
                viewToShow.setVisibility(View.VISIBLE);
                viewToShow.startAnimation(slideInStart);
                }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }
}
