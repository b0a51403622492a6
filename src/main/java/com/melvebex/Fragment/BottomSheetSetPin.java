/*
 * Collects a six-character OTP, a six-character PIN and a repeat of that PIN on a bottom sheet,
 * then returns an encrypted request through AuthenticationCallBack. onCreateView checks the launch
 * arguments, starts SetPinRequestTask to post an encrypted consent request, and wires up the
 * custom keyboard, the resend countdown, the sliders and the show buttons. Each submit path checks
 * eight cached consent fields. If any is empty it calls fetchConsentDetails, whose success fills
 * them and then calls finishSetPin; otherwise it calls finishSetPin directly. finishSetPin checks
 * the server times and builds the PIN block, session key, pid, hmac and metadata hash, then
 * reports "Success". Every error goes through sendFailure, which reports "Fail" and dismisses the
 * sheet.
 */
package com.melvebex.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.quavero.EditTextRefresher;
import com.quavero.IdleFocusListener;
import com.quavero.NoOpFocusChangeListenerTwo;
import com.quavero.NoOpTouchListener;
import com.quavero.NoOpTouchListener2;
import com.quavero.SetPin1KeyListener;
import com.quavero.SetPin2KeyListener;
import com.quavero.SetPin3KeyListener;
import com.quavero.SetPinBackspaceListener;
import com.quavero.SetPinBackspaceListenerFour;
import com.quavero.SetPinBackspaceListenerFive;
import com.quavero.SetPinBackspaceListenerSix;
import com.quavero.SetPinBackspaceListenerSeven;
import com.quavero.SetPinBackspaceListenerThree;
import com.quavero.SetPinBackspaceListenerTwo;
import com.quavero.SetPinConsentCallback;
import com.quavero.SetPinSlideAnimationListener;
import com.quavero.TextMatchUtils;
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
 * Implements both keyboard listener interfaces so BottomSheetKeyboardView can call
 * getkeyboardCallBack and getDonekeyboardCallBack on it. Its fields are public, and its static
 * helpers take an instance as their first argument.
 */
public class BottomSheetSetPin extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner {

    public Bundle args;
    public static int lastErrorCode;
    /**
     * Boxes 1–6 form the OTP, 7–12 the PIN and 13–18 the confirmation. Every reader trims each box
     * and concatenates them in box order, so an empty box only shortens the string. The length-6
     * checks are what catch an incomplete group.
     */
    public EditText pinBox1, pinBox2, pinBox3, pinBox4, pinBox5, pinBox6, pinBox7, pinBox8, pinBox9, pinBox10, pinBox11, pinBox12, pinBox13, pinBox14, pinBox15, pinBox16, pinBox17, pinBox18;
    public LinearLayout proceedButton, cancelLayout, pinLayout;
    public RelativeLayout otpLayout, enterPinLayout, confirmPinLayout;
    public ImageView closeButton, showOtpButton, showPinButton, showConfirmPinButton;
    public AuthenticationResendOtpCallBack resendOtpCallBack;
    public AuthenticationCallBack authCallBack;
    public BottomCancelCallBack bottomCancelCallBack;
    public CountDownTimer resendTimer;
    /**
     * passwordTextSize applies while a group is masked and plainTextSize while it is revealed.
     * Both argument constructors set them to 45 and 14; the no-argument constructor leaves both at
     * 0.
     */
    public int passwordTextSize, plainTextSize;
    /**
     * resendAvailable holds the strings "true" or "false" and is compared with equals.
     * sessionToken is set through setSessionToken from the consent response's customer id and
     * becomes one field of the metadata hash.
     */
    public String resendAvailable, sessionToken;
    public TextView confirmPinErrorText, pinErrorText, topText, headerTitle, timerText, resendText, attemptsText;
    /**
     * Counts the remaining resends, starting at 3. It is decremented once per accepted resend
     * click, on the first tick of the countdown that click starts.
     */
    public int attemptsLeft = 3;
    public SlideToActView submitSlider;
    public SlideToActView confirmSlider;
    /**
     * Caches the consent response. Every field starts as "" except uidaiLocalTime, which starts
     * null. The emptiness checks test certificate first and stop at the first empty field, so
     * uidaiLocalTime is only read once a fetch has assigned all eight together.
     */
    public String yppRefNum = "", hashKey = "", certificate = "", expiryDate = "", msKey = "", msLocalTime = "", uidaiKey = "", uidaiLocalTime;
    /**
     * The loader is a shared singleton. fetchConsentDetails shows it, and each of its callback
     * paths hides it again.
     */
    public SDKCustomLoader loader = SDKCustomLoader.getInstance();

    /**
     * Used by the system when it re-creates the fragment.
     */
    public BottomSheetSetPin() {
    }

    /**
     * Stores the one callback both as the result callback and as the resend callback. The cast on
     * the last line throws ClassCastException unless the object passed in also implements
     * AuthenticationResendOtpCallBack.
     */
    public BottomSheetSetPin(Context context, AuthenticationCallBack callBack) {
        new SimpleDateFormat("DD-MM-YYYY");
        passwordTextSize = 45;
        plainTextSize = 14;
        resendAvailable = "false";
        authCallBack = callBack;
        resendOtpCallBack = (AuthenticationResendOtpCallBack) callBack;
    }

    /**
     * Same as the two-argument constructor, and also keeps a cancel callback that only the close
     * button uses.
     */
    public BottomSheetSetPin(Context context, AuthenticationCallBack callBack, BottomCancelCallBack cancelCallBack) {
        new SimpleDateFormat("DD-MM-YYYY");
        passwordTextSize = 45;
        plainTextSize = 14;
        resendAvailable = "false";
        authCallBack = callBack;
        bottomCancelCallBack = cancelCallBack;
        resendOtpCallBack = (AuthenticationResendOtpCallBack) callBack;
    }

    /**
     * Applies the sheet theme before anything is inflated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);
        // A sheet that the system re-creates has no callback to answer, so it closes.
        if (authCallBack == null) {
            dismiss();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The current resend countdown is kept in a field, so it is cancelled here.
        if (resendTimer != null) {
            resendTimer.cancel();
        }


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // setCancelable(false) stops back presses and outside touches from dismissing the sheet.
        // It can then close only through the close button, the cancel layout, sendFailure or a
        // successful finishSetPin.
        View v = inflater.inflate(R.layout.bottom_sheet_set_pin, container, false);
        setCancelable(false);
        pinBox1 = v.findViewById(R.id.edit_box1);
        pinBox2 = v.findViewById(R.id.edit_box2);
        pinBox3 = v.findViewById(R.id.edit_box3);
        pinBox4 = v.findViewById(R.id.edit_box4);
        pinBox5 = v.findViewById(R.id.edit_box5);
        pinBox6 = v.findViewById(R.id.edit_box6);
        pinBox7 = v.findViewById(R.id.edit_box7);
        pinBox8 = v.findViewById(R.id.edit_box8);
        pinBox9 = v.findViewById(R.id.edit_box9);
        pinBox10 = v.findViewById(R.id.edit_box10);
        pinBox11 = v.findViewById(R.id.edit_box11);
        pinBox12 = v.findViewById(R.id.edit_box12);
        pinBox13 = v.findViewById(R.id.edit_box13);
        pinBox14 = v.findViewById(R.id.edit_box14);
        pinBox15 = v.findViewById(R.id.edit_box15);
        pinBox16 = v.findViewById(R.id.edit_box16);
        pinBox17 = v.findViewById(R.id.edit_box17);
        pinBox18 = v.findViewById(R.id.edit_box18);
        cancelLayout = v.findViewById(R.id.lnrNo);
        proceedButton = v.findViewById(R.id.btnProcced);
        showOtpButton = v.findViewById(R.id.lnrshowotp);
        showPinButton = v.findViewById(R.id.lnrshowmpin);
        showConfirmPinButton = v.findViewById(R.id.lnrshowmconfirmpin);
        enterPinLayout = v.findViewById(R.id.rltentermpin);
        pinLayout = v.findViewById(R.id.lnrmpin);
        closeButton = v.findViewById(R.id.img_cross);
        pinErrorText = v.findViewById(R.id.txt6digitpinerror);
        confirmPinErrorText = v.findViewById(R.id.txtconfirm6digitpinerror);
        otpLayout = v.findViewById(R.id.rltotp);
        topText = v.findViewById(R.id.txttop);
        headerTitle = v.findViewById(R.id.txtHeaderTittle);
        confirmPinLayout = v.findViewById(R.id.rltenterconfirmmpin);
        submitSlider = v.findViewById(R.id.example);
        confirmSlider = v.findViewById(R.id.sldeswipetoconfirm);
        resendText = v.findViewById(R.id.txtresend);
        timerText = v.findViewById(R.id.txtTime);
        attemptsText = v.findViewById(R.id.txtattempts);
        args = this.getArguments();
        // Only pinBox1 stays enabled. Text reaches the boxes through the custom keyboard, which
        // writes through pinBox1's input connection and is handed the whole array.
        pinBox2.setEnabled(false);
        pinBox3.setEnabled(false);
        pinBox4.setEnabled(false);
        pinBox5.setEnabled(false);
        pinBox6.setEnabled(false);
        pinBox7.setEnabled(false);
        pinBox8.setEnabled(false);
        pinBox9.setEnabled(false);
        pinBox10.setEnabled(false);
        pinBox11.setEnabled(false);
        pinBox12.setEnabled(false);
        pinBox13.setEnabled(false);
        pinBox14.setEnabled(false);
        pinBox15.setEnabled(false);
        pinBox16.setEnabled(false);
        pinBox17.setEnabled(false);
        pinBox18.setEnabled(false);
        // The cursor is visible only in boxes 7 and 13, the first box of the PIN group and the
        // first box of the confirmation group.
        pinBox1.setCursorVisible(false);
        pinBox2.setCursorVisible(false);
        pinBox3.setCursorVisible(false);
        pinBox4.setCursorVisible(false);
        pinBox5.setCursorVisible(false);
        pinBox6.setCursorVisible(false);
        pinBox7.setCursorVisible(true);
        pinBox8.setCursorVisible(false);
        pinBox9.setCursorVisible(false);
        pinBox10.setCursorVisible(false);
        pinBox11.setCursorVisible(false);
        pinBox12.setCursorVisible(false);
        pinBox13.setCursorVisible(true);
        pinBox14.setCursorVisible(false);
        pinBox15.setCursorVisible(false);
        pinBox16.setCursorVisible(false);
        pinBox17.setCursorVisible(false);
        pinBox18.setCursorVisible(false);
        // The array order (OTP, PIN, confirmation) is the order the keyboard receives the boxes
        // in, so it must match the 1–18 numbering that the readers below rely on.
        EditText[] app =
                {pinBox1, pinBox2, pinBox3, pinBox4, pinBox5, pinBox6, pinBox7, pinBox8, pinBox9, pinBox10,
                        pinBox11, pinBox12, pinBox13, pinBox14, pinBox15, pinBox16, pinBox17, pinBox18};
        BottomSheetKeyboardView keyboard = v.findViewById(R.id.keyboard);
        // The keyboard writes through an InputConnection created from pinBox1 with an empty
        // EditorInfo. Turning off showSoftInputOnFocus a few lines later keeps the system keyboard
        // from opening over the custom one.
        keyboard.setInputConnection(pinBox1.onCreateInputConnection(new EditorInfo()));
        keyboard.setInItListner(this);
        // "setmpin" is passed as the keyboard's mode tag, together with this fragment, the confirm
        // slider and both error labels. The next line hands it the three stage layouts.
        keyboard.setPinBottomSheetEditTextArray(app, "setmpin", this, confirmSlider, pinErrorText, confirmPinErrorText);
        keyboard.getLayouts(otpLayout, enterPinLayout, confirmPinLayout);
        pinBox1.setShowSoftInputOnFocus(false);
        // Checks the arguments in a fixed order: partner key, partner reference number, mobile
        // number, encryption key, device token, customer id, then the device check. The first
        // failure sends its own message and code. For example, a key of "ABC" is non-blank but has
        // length 3, so it fails with P001. If there are no arguments at all, getString throws; the
        // catch below reports that with an empty code. The listener setup after this block still
        // runs after a failure.
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            if (args.getString("key") != null) {
                if (!args.getString("key").trim().equals("")) {
                    // The blank test trims the key, but the length test counts the untrimmed
                    // string, which must be exactly 10 characters.
                    if (args.getString("key").length() == 10) {
                        if (args.getString("PartnerReferenceNumber") != null) {
                            if (!args.getString("PartnerReferenceNumber").equals("")) {
                                if (ConstantMethods.isPRNAlphaNumeric(args.getString("PartnerReferenceNumber"))) {
                                    if (args.getString("mobileNumber") != null) {
                                        if (!args.getString("mobileNumber").equals("")) {
                                            // The mobile number's length must be between 8 and 10
                                            // inclusive, so 7 or 11 characters give DB005. Its
                                            // characters are not checked here.
                                            if (args.getString("mobileNumber").length() >= 8 && args.getString("mobileNumber").length() <= 10) {
                                                if (args.getString("encryptionkey") != null) {
                                                    if (!args.getString("encryptionkey").equals("")) {
                                                        if (args.getString("deviceToken") != null) {
                                                            if (!args.getString("deviceToken").equals("")) {
                                                                if (ConstantMethods.isAlphaNumeric(args.getString("deviceToken"))) {
                                                                    if (args.getString("customerId") != null) {
                                                                        if (!args.getString("customerId").equals("")) {
                                                                            // The request starts only when checkRootMethod3
                                                                            // returns false; true ends the flow with DB010.
                                                                            if (!ConstantMethods.checkRootMethod3(getContext())) {
                                                                                // AsyncTask runs requestOtpKey on a background
                                                                                // thread. The three null arguments are ignored,
                                                                                // because doInBackground never reads its parameters.
                                                                                new SetPinRequestTask().execute(null, null, null);
                                                                            } else {
                                                                                sendFailure("error", "Device not supported", "DB010");
                                                                            }
                                                                        } else {
                                                                            sendFailure("error", "Please Provide Customer Id", "P006");
                                                                        }
                                                                    } else {
                                                                        sendFailure("error", "Please Pass Customer Id", "P006");
                                                                    }
                                                                } else {
                                                                    sendFailure("error", "Invalid device  token", "DB030");
                                                                }
                                                            } else {
                                                                sendFailure("error", "Please Provide Device Token", "P006");
                                                            }
                                                        } else {
                                                            sendFailure("error", "Please Provide Device Token", "P006");
                                                        }
                                                    } else {
                                                        sendFailure("error", "Please Provide encryption key", "P006");
                                                    }
                                                } else {
                                                    sendFailure("error", "Please Provide encryption key", "P006");
                                                }
                                            } else {
                                                sendFailure("error", "Please Provide correct mobile number", "DB005");
                                            }
                                        } else {
                                            sendFailure("error", "Please Provide mobile number", "P006");
                                        }
                                    } else {
                                        sendFailure("error", "Please pass mobile number", "P006");
                                    }
                                } else {
                                    sendFailure("error", "Invalid Partner Reference Number", "DB021");
                                }
                            } else {
                                sendFailure("error", "Please Provide partner reference number", "P006");
                            }
                        } else {
                            sendFailure("error", "Please Provide partner reference number", "P006");
                        }
                    } else {
                        sendFailure("error", "Invalid Partner Key", "P001");
                    }
                } else {
                    sendFailure("error", "Please Provide partner key", "P006");
                }
            } else {
                sendFailure("error", "Please Provide partner key", "P006");
            }
        } catch (Exception ex) {
            sendFailure("error", "Unknown Error - " + ex.getMessage(), "");
        }

        // These listeners come from com.quavero. Key listeners go on boxes 2–6 and 8–12, each
        // given this fragment. Boxes 1 and 7 get touch and focus listeners instead, and boxes
        // 13–18 get none here.
        pinBox1.setOnTouchListener(new NoOpTouchListener2());
        pinBox1.setOnFocusChangeListener(new IdleFocusListener());
        pinBox2.setOnKeyListener(new SetPin1KeyListener(this));
        pinBox3.setOnKeyListener(new SetPin2KeyListener(this));
        pinBox4.setOnKeyListener(new SetPin3KeyListener(this));
        pinBox5.setOnKeyListener(new SetPinBackspaceListener(this));
        pinBox6.setOnKeyListener(new SetPinBackspaceListenerTwo(this));
        pinBox7.setOnTouchListener(new NoOpTouchListener());
        pinBox7.setOnFocusChangeListener(new NoOpFocusChangeListenerTwo());
        pinBox8.setOnKeyListener(new SetPinBackspaceListenerThree(this));
        pinBox9.setOnKeyListener(new SetPinBackspaceListenerFour(this));
        pinBox10.setOnKeyListener(new SetPinBackspaceListenerFive(this));
        pinBox11.setOnKeyListener(new SetPinBackspaceListenerSix(this));
        pinBox12.setOnKeyListener(new SetPinBackspaceListenerSeven(this));
        // The first countdown runs for 60 s with 1 s ticks and starts as soon as the view is
        // built, so resending is blocked for the first minute. Each tick keeps resendAvailable at
        // "false".
        resendTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {

                long seconds = millisUntilFinished / 1000;
                resendText.setText("Resend OTP in");
                // Formats the time left as mm:ss. Minutes are millis / 60000, and seconds are the
                // total seconds minus whole minutes times 60. For example, 59000 ms gives 0 and
                // 59, shown as "00:59"; 5000 ms gives "00:05".
                timerText.setText("" + String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                resendAvailable = "false";
            }

            // When the countdown ends, resending is allowed: the flag becomes "true", the timer
            // text turns into the tappable "Resend OTP" and the label beside it is hidden.
            public void onFinish() {
                resendAvailable = "true";
                timerText.setText("Resend OTP");
                resendText.setVisibility(View.GONE);
                timerText.setTextColor(Color.parseColor("#2A7DC0"));
            }
        }.start();


        // A tap acts only when the previous countdown has finished (flag "true") and attempts
        // remain. It starts a new countdown and stores it in resendTimer, so onDestroy cancels the
        // latest one.
        timerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resendAvailable.equals("true")) {
                    if (attemptsLeft > 0) {
                        resendTimer = new CountDownTimer(60000, 1000) {
                            public void onTick(long millisUntilFinished) {
                                // Once attemptsLeft reaches 0, the whole tick body is skipped, so
                                // the timer text stays hidden.
                                if (attemptsLeft > 0) {
                                    timerText.setTextColor(Color.parseColor("#1D2929"));
                                    resendText.setText("Resend OTP in");
                                    timerText.setVisibility(View.VISIBLE);
                                    resendText.setVisibility(View.VISIBLE);
                                    timerText.setTextColor(Color.parseColor("#1D2929"));

                                    timerText.setText("" + String.format("%02d:%02d",
                                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                                    // The flag is still "true" only on the first tick of the new
                                    // countdown, because the line after this block sets it to
                                    // "false". So the decrement and the resend callback run once
                                    // per tap, on that tick rather than in the click itself. From
                                    // 3, successive resends show "2 attempts left" and then "1
                                    // attempts left".
                                    if (resendAvailable.equals("true")) {
                                        attemptsLeft--;
                                        // Starting from 3 attempts, each of the three clicks
                                        // calls the resend callback. The third click reaches 0,
                                        // shows "no attempts left" and hides the timer.
                                        if (attemptsLeft == 0) {
                                            attemptsText.setText("You have no attempts left");
                                            resendOtpCallBack.getAuthenticationResendOtpCallBack("true");
                                            timerText.setVisibility(View.GONE);
                                            resendText.setVisibility(View.GONE);


                                        } else {
                                            attemptsText.setText(attemptsLeft + " attempts left");
                                            resendOtpCallBack.getAuthenticationResendOtpCallBack("true");
                                        }
                                    }
                                    resendAvailable = "false";
                                }
                            }

                            // Re-enables the tap as in the first countdown. After the last attempt
                            // the flag still becomes "true", but the click handler's attemptsLeft
                            // check stops any new countdown.
                            public void onFinish() {
                                resendAvailable = "true";
                                timerText.setText("Resend OTP");
                                resendText.setVisibility(View.GONE);
                                timerText.setTextColor(Color.parseColor("#2A7DC0"));

                            }
                        }.start();
                    }
                }
            }
        });
        // The slider starts locked and in the disabled colour; getkeyboardCallBack(true) unlocks
        // it.
        submitSlider.setDuplicateParentStateEnabled(true);
        submitSlider.setLocked(true);

        submitSlider.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
        submitSlider.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(@NonNull SlideToActView slideToActView) {
                // Rebuilds all three codes from the boxes on every slide, so the slide handler
                // always uses what is in the boxes at that moment.
                StringBuilder sb = new StringBuilder();
                String otp = sb.append(pinBox1.getText().toString().trim()).append(pinBox2.getText().toString().trim()).append(pinBox3.getText().toString().trim()).append(pinBox4.getText().toString().trim()).append(pinBox5.getText().toString().trim()).append(pinBox6.getText().toString().trim()).toString();
                StringBuilder sb1 = new StringBuilder();
                String mpin = sb1.append(pinBox7.getText().toString().trim()).append(pinBox8.getText().toString().trim()).append(pinBox9.getText().toString().trim()).append(pinBox10.getText().toString().trim()).append(pinBox11.getText().toString().trim()).append(pinBox12.getText().toString().trim()).toString();
                StringBuilder sb2 = new StringBuilder();
                String confirmmpin = sb2.append(pinBox13.getText().toString().trim()).append(pinBox14.getText().toString().trim()).append(pinBox15.getText().toString().trim()).append(pinBox16.getText().toString().trim()).append(pinBox17.getText().toString().trim()).append(pinBox18.getText().toString().trim()).toString();
                // A complete OTP moves the sheet to the PIN stage. The visibility check means that
                // once the OTP layout is no longer visible, later slides skip the reveal and
                // animation.
                if (otp.length() == 6) {
                    topText.setVisibility(View.GONE);
                    if (otpLayout.getVisibility() == View.VISIBLE) {
                        enterPinLayout.setVisibility(View.VISIBLE);
                        confirmPinLayout.setVisibility(View.VISIBLE);
                        animateLayoutSwap(otpLayout, pinLayout);
                    }

                }
                // Submission needs all six confirmation characters and an exact match with the
                // PIN. A shorter confirmation does nothing here, and a mismatch only shows a
                // toast.
                if (confirmmpin.length() == 6) {
                    if (mpin.equals(confirmmpin)) {
                        try {
                            // If any cached consent field is empty, fetchConsentDetails is called;
                            // on success it calls finishSetPin itself. Otherwise finishSetPin runs
                            // directly with the cached values.
                            if (certificate.equals("") || expiryDate.equals("") || yppRefNum.equals("") || msKey.equals("") || msLocalTime.equals("") || uidaiKey.equals("") || uidaiLocalTime.equals("") || hashKey.equals("")) {
                                fetchConsentDetails();
                            } else {
                                finishSetPin();
                            }
                        } catch (Exception ex) {
                            sendFailure("error", "Unknown Error - " + ex.getMessage(), "");
                        }
                    } else {
                        Toast.makeText(getContext(), getString(R.string.MPIN_Not_Matching_With_Confirm_MPIN_tpt), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Unlike the submit slider, this handler does not compare the PIN with its confirmation
        // before submitting.
        confirmSlider.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(@NonNull SlideToActView slideToActView) {
                if (certificate.equals("") || expiryDate.equals("") || yppRefNum.equals("") || msKey.equals("") || msLocalTime.equals("") || uidaiKey.equals("") || uidaiLocalTime.equals("") || hashKey.equals("")) {
                    fetchConsentDetails();
                } else {
                    try {
                        // finishSetPin is called only on API 24 or higher, which its RequiresApi
                        // annotation requires. Below that, a slide with a full cache does nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            finishSetPin();
                        }
                    } catch (Exception e) {
                        // As on the other submit paths, a failure here is reported through
                        // sendFailure.
                        sendFailure("error", "Unknown Error - " + e.getMessage(), "DB011");
                    }

                }
            }
        });

        // Shows the OTP for about one second. A 1000 ms countdown with 100 ms ticks re-applies the
        // plain text and plainTextSize on each tick. onFinish then restores the password mask and
        // passwordTextSize. Each tap starts a separate timer.
        showOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CountDownTimer(1000, 100) {

                    public void onTick(long millisUntilFinished) {
                        pinBox1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox1);
                        pinBox1.setTextSize(plainTextSize);
                        pinBox2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox2);
                        pinBox2.setTextSize(plainTextSize);
                        pinBox3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox3);
                        pinBox3.setTextSize(plainTextSize);
                        pinBox4.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox4);
                        pinBox4.setTextSize(plainTextSize);
                        pinBox5.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox5);
                        pinBox5.setTextSize(plainTextSize);
                        pinBox6.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox6);
                        pinBox6.setTextSize(plainTextSize);
                    }

                    // Masks the OTP boxes again and switches back to the large size used while
                    // masked.
                    public void onFinish() {
                        pinBox1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox1);
                        pinBox1.setTextSize(passwordTextSize);
                        pinBox2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox2);
                        pinBox2.setTextSize(passwordTextSize);
                        pinBox3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox3);
                        pinBox3.setTextSize(passwordTextSize);
                        pinBox4.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox4);
                        pinBox4.setTextSize(passwordTextSize);
                        pinBox5.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox5);
                        pinBox5.setTextSize(passwordTextSize);
                        pinBox6.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox6);
                        pinBox6.setTextSize(passwordTextSize);

                    }

                }.start();

            }
        });
        // Same one-second reveal as the OTP button, for the PIN boxes 7–12.
        showPinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CountDownTimer(1000, 100) {

                    public void onTick(long millisUntilFinished) {
                        pinBox7.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox7);
                        pinBox7.setTextSize(plainTextSize);
                        pinBox8.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox8);
                        pinBox8.setTextSize(plainTextSize);
                        pinBox9.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox9);
                        pinBox9.setTextSize(plainTextSize);
                        pinBox10.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox10);
                        pinBox10.setTextSize(plainTextSize);
                        pinBox11.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox11);
                        pinBox11.setTextSize(plainTextSize);
                        pinBox12.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox12);
                        pinBox12.setTextSize(plainTextSize);
                    }

                    public void onFinish() {
                        pinBox7.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox7);
                        pinBox7.setTextSize(passwordTextSize);
                        pinBox8.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox8);
                        pinBox8.setTextSize(passwordTextSize);
                        pinBox9.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox9);
                        pinBox9.setTextSize(passwordTextSize);
                        pinBox10.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox10);
                        pinBox10.setTextSize(passwordTextSize);
                        pinBox11.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox11);
                        pinBox11.setTextSize(passwordTextSize);
                        pinBox12.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox12);
                        pinBox12.setTextSize(passwordTextSize);

                    }

                }.start();

            }
        });
        // Same one-second reveal, for the confirmation boxes 13–18.
        showConfirmPinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CountDownTimer(1000, 100) {

                    public void onTick(long millisUntilFinished) {
                        pinBox13.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox13);
                        pinBox13.setTextSize(plainTextSize);
                        pinBox14.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox14);
                        pinBox14.setTextSize(plainTextSize);
                        pinBox15.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox15);
                        pinBox15.setTextSize(plainTextSize);
                        pinBox16.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox16);
                        pinBox16.setTextSize(plainTextSize);
                        pinBox17.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox17);
                        pinBox17.setTextSize(plainTextSize);
                        pinBox18.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox18);
                        pinBox18.setTextSize(plainTextSize);
                    }

                    public void onFinish() {
                        pinBox13.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox13);
                        pinBox13.setTextSize(passwordTextSize);
                        pinBox14.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox14);
                        pinBox14.setTextSize(passwordTextSize);
                        pinBox15.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox15);
                        pinBox15.setTextSize(passwordTextSize);
                        pinBox16.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox16);
                        pinBox16.setTextSize(passwordTextSize);
                        pinBox17.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox17);
                        pinBox17.setTextSize(passwordTextSize);
                        pinBox18.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        EditTextRefresher.refresh(pinBox18);
                        pinBox18.setTextSize(passwordTextSize);

                    }

                }.start();

            }
        });
        // Close reports only through bottomCancelCallBack, and only when the three-argument
        // constructor supplied one. authCallBack is not called. The sheet is dismissed either way.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomCancelCallBack != null) {
                    bottomCancelCallBack.getBottomCallBack("error", "SetPin not completed by customer", "DB035");
                }
                dismiss();
            }
        });
        // Handles the editor action from the last OTP box when the action bits of actionId are
        // non-zero and the box is not empty. If the consent cache is incomplete, this fetches it,
        // and a successful fetch goes straight on to finishSetPin. Otherwise it hides the OTP
        // layout and shows the PIN layout without animation. Returning true marks the action as
        // handled.
        pinBox6.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId & EditorInfo.IME_MASK_ACTION) != 0 && !TextMatchUtils.textEquals(pinBox6, "")) {
                    if (certificate.equals("") || expiryDate.equals("") || yppRefNum.equals("") || msKey.equals("") || msLocalTime.equals("") || uidaiKey.equals("") || uidaiLocalTime.equals("") || hashKey.equals("")) {
                        fetchConsentDetails();
                    } else {
                        try {
                            if (!pinBox6.getText().toString().equals("")) {
                                otpLayout.setVisibility(View.GONE);
                                enterPinLayout.setVisibility(View.VISIBLE);
                                pinLayout.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception ex) {
                            sendFailure("error", "Unknown Error ", "DB011");
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // Handles the editor action from the last PIN box. It toasts on a mismatch or short PIN.
        // When they match, it fetches the consent or finishes, and finishing needs boxes 6 and 12
        // to be non-empty.
        pinBox12.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId & EditorInfo.IME_MASK_ACTION) != 0 && !TextMatchUtils.textEquals(pinBox12, "")) {
                    if (!pinsMatch()) {
                        Toast.makeText(getContext(), getString(R.string.MPIN_Not_Matching_With_Confirm_MPIN_tpt), Toast.LENGTH_SHORT).show();
                    } else if (certificate.equals("") || expiryDate.equals("") || yppRefNum.equals("") || msKey.equals("") || msLocalTime.equals("") || uidaiKey.equals("") || uidaiLocalTime.equals("") || hashKey.equals("")) {
                        fetchConsentDetails();
                    } else {
                        try {
                            if (!pinBox6.getText().toString().equals("") && !pinBox12.getText().toString().equals("")) {
                                finishSetPin();
                            }
                        } catch (Exception ex) {
                            sendFailure("error", "Unknown Error ", "DB011");
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // Boxes 1–5 return false, so their editor actions fall through to the default handling.
        pinBox1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        pinBox2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        pinBox3.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        pinBox4.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        pinBox5.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        // Reads the background's alpha (0–255), masks it with 0xFFFFFF and formats it as six hex
        // digits. For example, 255 gives "#0000FF" and 0 gives "#000000". Only when that string
        // differs from "#2B61AB" does the handler check the PIN match and submit. A mismatch shows
        // a toast and returns before any network call.
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onClick(View view) {
                try {
                    int color = proceedButton.getBackground().getAlpha();
                    String hexColor = String.format("#%06X", (0xFFFFFF & color));
                    if (!hexColor.equals("#2B61AB")) {
                        if (!pinsMatch()) {
                            Toast.makeText(getContext(), getString(R.string.MPIN_Not_Matching_With_Confirm_MPIN_tpt), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (certificate.equals("") || expiryDate.equals("") || yppRefNum.equals("") || msKey.equals("") || msLocalTime.equals("") || uidaiKey.equals("") || uidaiLocalTime.equals("") || hashKey.equals("")) {
                            fetchConsentDetails();
                        } else {
                            finishSetPin();
                        }

                    }
                } catch (Exception ex) {
                    sendFailure("error", "Unknown Error ", "DB011");
                }

            }
        });
        // Unlike the close button, this reports DB035 through authCallBack via sendFailure, which
        // also dismisses the sheet.
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendFailure("error", "Authentication not completed by customer", "DB035");
            }
        });
        return v;
    }

    /**
     * The keyboard reports through isAllFileld whether its input is complete. true unlocks the
     * submit slider and gives its track and icon the active colour; false locks it again in the
     * disabled colour.
     */
    @Override
    public void getkeyboardCallBack(boolean isAllFileld) {
        if (isAllFileld) {

            submitSlider.setLocked(false);
            submitSlider.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
            submitSlider.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
        } else {
            submitSlider.setLocked(true);
            submitSlider.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
            submitSlider.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
        }
    }

    /**
     * Runs the same checks as the submit slider when the keyboard signals done. It starts the swap
     * animation without first making the PIN and confirmation layouts visible.
     */
    @Override
    public void getDonekeyboardCallBack() {
        StringBuilder sb = new StringBuilder();
        String otp = sb.append(pinBox1.getText().toString().trim()).append(pinBox2.getText().toString().trim()).append(pinBox3.getText().toString().trim()).append(pinBox4.getText().toString().trim()).append(pinBox5.getText().toString().trim()).append(pinBox6.getText().toString().trim()).toString();
        StringBuilder sb1 = new StringBuilder();
        String mpin = sb1.append(pinBox7.getText().toString().trim()).append(pinBox8.getText().toString().trim()).append(pinBox9.getText().toString().trim()).append(pinBox10.getText().toString().trim()).append(pinBox11.getText().toString().trim()).append(pinBox12.getText().toString().trim()).toString();
        StringBuilder sb2 = new StringBuilder();
        String confirmmpin = sb2.append(pinBox13.getText().toString().trim()).append(pinBox14.getText().toString().trim()).append(pinBox15.getText().toString().trim()).append(pinBox16.getText().toString().trim()).append(pinBox17.getText().toString().trim()).append(pinBox18.getText().toString().trim()).toString();
        if (otp.length() == 6) {
            topText.setVisibility(View.GONE);
            if (otpLayout.getVisibility() == View.VISIBLE) {

                animateLayoutSwap(otpLayout, pinLayout);
            }

        }
        if (confirmmpin.length() == 6) {
            if (mpin.equals(confirmmpin)) {
                try {
                    if (certificate.equals("") || expiryDate.equals("") || yppRefNum.equals("") || msKey.equals("") || msLocalTime.equals("") || uidaiKey.equals("") || uidaiLocalTime.equals("") || hashKey.equals("")) {
                        fetchConsentDetails();
                    } else {
                        finishSetPin();
                    }
                } catch (Exception ex) {
                    sendFailure("error", "Unknown Error - " + ex.getMessage(), "");
                }
            } else {
                Toast.makeText(getContext(), getString(R.string.MPIN_Not_Matching_With_Confirm_MPIN_tpt), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The static wrappers give code that holds only an instance access to finishSetPin,
     * sendFailure and sessionToken. fetchConsentDetails uses all three. submitSetPin passes any
     * exception on to its caller.
     */
    public static void submitSetPin(BottomSheetSetPin bottomSheetSetPin) throws Exception {
        bottomSheetSetPin.finishSetPin();
    }

    public static void reportError(BottomSheetSetPin error, String message, String code) {
        error.sendFailure("error", message, code);
    }


    public static void setSessionToken(BottomSheetSetPin setSessionToken, String responseSession) {
        setSessionToken.sessionToken = responseSession;
    }

    /**
     * Returns true only when the PIN group yields exactly six characters and the confirmation is
     * identical, so two empty groups give false.
     */
    private boolean pinsMatch() {
        String mpin = pinBox7.getText().toString().trim() + pinBox8.getText().toString().trim() + pinBox9.getText().toString().trim()
                + pinBox10.getText().toString().trim() + pinBox11.getText().toString().trim() + pinBox12.getText().toString().trim();
        String confirmmpin = pinBox13.getText().toString().trim() + pinBox14.getText().toString().trim() + pinBox15.getText().toString().trim()
                + pinBox16.getText().toString().trim() + pinBox17.getText().toString().trim() + pinBox18.getText().toString().trim();
        return mpin.length() == 6 && mpin.equals(confirmmpin);
    }

    /**
     * Builds the same encrypted consent request as fetchConsentDetails. It is static so
     * SetPinRequestTask can call it with the fragment. It shows no loader, and its response goes
     * to SetPinConsentCallback instead of an inline callback.
     */
    public static void requestOtpKey(BottomSheetSetPin requestOTPkey) {
        String serviceId = "TPT_BANKING_SERVICES_CONSENT";
        Call<GetAadhaarConsentModule> call;
        ApiServices apiServices;
        JsonObject payload = new JsonObject();
        JsonObject reqBody = new JsonObject();
        payload.addProperty("customerId", requestOTPkey.args.getString("customerId"));
        payload.addProperty("purpose", "SET_MPIN");
        payload.addProperty("partnerReferenceNumber", requestOTPkey.args.getString("PartnerReferenceNumber"));
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            byte[] iv = new byte[16];
            // Each request gets a new random 16-byte IV. The IV is used for the AES call and also
            // sent in Base64, so the same payload encrypts differently each time.
            SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
            secureRandom.nextBytes(iv);
            // The payload is encrypted with the caller's encryptionkey. An empty result is treated
            // as a bad key and reported as DB011.
            String encryptedValue = ConstantMethods.aesNewEncrypt(payload.toString(), requestOTPkey.args.getString("encryptionkey"), iv);
            if (!encryptedValue.equals("")) {
                String encodedValue;
                // java.util.Base64 needs API 26; below that, android.util.Base64 with NO_WRAP
                // gives the same single-line output. 16 bytes form six 3-byte groups with the last
                // one short, so the result is 24 characters ending in "==".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    encodedValue = Base64.getEncoder().encodeToString(iv);
                } else {
                    encodedValue = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                }
                // Only the inner payload is encrypted. The envelope's key, service name, cipher
                // text and IV are sent as plain JSON properties.
                reqBody.addProperty("key", requestOTPkey.args.getString("key"));
                reqBody.addProperty("serviceName", serviceId);
                reqBody.addProperty("body", encryptedValue);
                reqBody.addProperty("iv", encodedValue);
                apiServices = ApiClient.getClient(requestOTPkey.getContext()).create(ApiServices.class);
                call = apiServices.getaadharotppidkey(reqBody);
                // Exceptions from here to the end of setup, such as an unavailable SHA1PRNG, are
                // reported as DB011.
                ApiClient.hitServer(requestOTPkey.getContext(), call, new SetPinConsentCallback(requestOTPkey));

            } else {
                requestOTPkey.sendFailure("error", "Unknown Error - " + "invalid encryption key passed", "DB011");
            }
        } catch (Exception ex) {
            requestOTPkey.sendFailure("error", "Unknown Error - " + ex.getMessage(), "DB011");


        }

    }

    /**
     * Runs requestOtpKey off the main thread. onPostExecute does nothing, and the result is always
     * null.
     */
    public final class SetPinRequestTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... args) {
            BottomSheetSetPin.requestOtpKey(BottomSheetSetPin.this);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

        }
    }

    /**
     * Turns each byte into two uppercase hex characters, so the output is twice as long as the
     * input.
     */
    public String bytesToHex(byte[] bytes) {
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int i = 0; i < bytes.length; i++) {
            // The & 0xFF turns a signed byte into 0–255 so both array lookups are in range. For
            // example, byte -1 becomes 255 and gives "FF", and 0x0A gives "0A".
            v = bytes[i] & 0xFF;
            hexChars[i * 2] = hexArray[v >>> 4];
            hexChars[i * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Puts the code under "status_code" and the message under "error_msg", reports "Fail" tagged
     * "BottomSetPin" and dismisses the sheet. authCallBack must be non-null when this is called.
     */
    public final void sendFailure(String errorType, String errorMessage, String errorCode) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("status_code", errorCode);
        returnIntent.putExtra("error_msg", errorMessage);
        authCallBack.getAuthenticationCallBack("Fail", returnIntent, "BottomSetPin");
        this.dismiss();

    }

    /**
     * Shows the loader and posts the same encrypted consent request as requestOtpKey, but handles
     * the response inline. On success it fills the cache and submits.
     */
    public final void fetchConsentDetails() {
        loader.showProgress(getContext(), "", false, R.raw.clockwithborders_tpt);
        String serviceId = "TPT_BANKING_SERVICES_CONSENT";
        Call<GetAadhaarConsentModule> call;
        ApiServices apiServices;
        JsonObject payload = new JsonObject();
        JsonObject reqBody = new JsonObject();
        payload.addProperty("customerId", args.getString("customerId"));
        payload.addProperty("partnerReferenceNumber", args.getString("PartnerReferenceNumber"));
        payload.addProperty("purpose", "SET_MPIN");
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            byte[] iv = new byte[16];
            SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
            secureRandom.nextBytes(iv);
            String encryptedValue = ConstantMethods.aesNewEncrypt(payload.toString(), args.getString("encryptionkey"), iv);
            if (!encryptedValue.equals("")) {
                String encodedValue;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    encodedValue = Base64.getEncoder().encodeToString(iv);
                } else {
                    encodedValue = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                }
                reqBody.addProperty("key", args.getString("key"));
                reqBody.addProperty("serviceName", serviceId);
                reqBody.addProperty("body", encryptedValue);
                reqBody.addProperty("iv", encodedValue);
                apiServices = ApiClient.getClient(getContext()).create(ApiServices.class);
                call = apiServices.getaadharotppidkey(reqBody);
                // Every callback path ends in either a submit or an error report, and hides the
                // loader.
                ApiClient.hitServer(getContext(), call, new ServiceCallBack<GetAadhaarConsentModule>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
                        try {
                            loader.hideProgress();
                            final Gson gson = new Gson();
                            // The body is converted back to JSON text and parsed. A null body
                            // serializes to "null", which JSONObject rejects, so it ends in the
                            // DB011 catch.
                            String jsonInString = gson.toJson(response.body());
                            JSONObject mJSONObject = new JSONObject(jsonInString);
                            final GetAadhaarConsentModule servicesResponse = response.body();
                            final String code = servicesResponse.getResult().getApi_status();
                            // "00" is the only success status. Any other status is reported with
                            // the server's own message, and that status is used as the error code.
                            if (code.equals("00")) {
                                {
                                    // Checks eight response values, first for null and then for
                                    // "": certificate, expiry date, the uidia key and local time,
                                    // the ms key and local time, the hash key and the customer id.
                                    // Any failure gives DB031.
                                    if (response.body().getResult().getCertificate() != null && response.body().getResult().getExpiryDate() != null && response.body().getResult().getUidiaKey() != null && response.body().getResult().getCustomerId() != null && response.body().getResult().getUidiaLocalTime() != null && response.body().getResult().getMsKey() != null &&
                                            response.body().getResult().getMsLocalTime() != null && response.body().getResult().getHashKey() != null) {
                                        if (!response.body().getResult().getCertificate().equals("") && !response.body().getResult().getExpiryDate().equals("") && !response.body().getResult().getUidiaKey().equals("") && !response.body().getResult().getHashKey().equals("") && !response.body().getResult().getUidiaLocalTime().equals("") && !response.body().getResult().getMsKey().equals("") &&
                                                !response.body().getResult().getMsLocalTime().equals("") && !response.body().getResult().getCustomerId().equals("")) {
                                            // All eight cache fields are assigned in one block, so
                                            // after this the emptiness checks on the submit paths
                                            // skip the fetch.
                                            yppRefNum = response.body().getResult().getYppRefNum();
                                            certificate = response.body().getResult().getCertificate();
                                            expiryDate = response.body().getResult().getExpiryDate();
                                            msKey = response.body().getResult().getMsKey();
                                            msLocalTime = response.body().getResult().getMsLocalTime();
                                            uidaiKey = response.body().getResult().getUidiaKey();
                                            uidaiLocalTime = response.body().getResult().getUidiaLocalTime();
                                            hashKey = response.body().getResult().getHashKey();
                                            // The response's customer id becomes sessionToken,
                                            // which goes into the metadata hash.
                                            setSessionToken(BottomSheetSetPin.this, response.body().getResult().getCustomerId());
                                            // Submits right away, so the user does not need to act
                                            // again. Anything finishSetPin throws lands in the
                                            // catch below as DB011.
                                            submitSetPin(BottomSheetSetPin.this);
                                        } else {
                                            reportError(BottomSheetSetPin.this, "Unable to Reset MPIN, please try again later", "DB031");
                                        }
                                    } else {
                                        reportError(BottomSheetSetPin.this, "Unable to Reset MPIN, please try again later", "DB031");
                                    }
                                }
                            } else {
                                reportError(BottomSheetSetPin.this, response.body().getResult().getApi_status_message(), response.body().getResult().getApi_status());
                                return;
                            }
                        } catch (Exception ex) {
                            // The loader is hidden only after the error has been reported.
                            reportError(BottomSheetSetPin.this, "Unknown Error - " + ex.getMessage(), "DB011");
                            loader.hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable throwable) {
                        // Transport failures, token expiry and other errors are all reported as
                        // DB011 with the underlying text appended.
                        sendFailure("error", "Unknown Error - " + throwable.getMessage(), "DB011");
                        loader.hideProgress();
                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String message) {
                        sendFailure("error", "Unknown Error - " + message, "DB011");
                        loader.hideProgress();
                    }

                    @Override
                    public void onError(String error, String forceUpdateStatus) {
                        sendFailure("error", "Unknown Error - " + forceUpdateStatus, "DB011");
                        loader.hideProgress();
                    }
                });

            } else {
                sendFailure("error", "Unknown Error - " + "invalid encryption key passed", "DB011");
            }
        } catch (Exception ex) {
            sendFailure("error", "Unknown Error - " + ex.getMessage(), "DB011");
            loader.hideProgress();
        }
    }

    /**
     * Builds the final request. Three server times must all lie in the future. The PIN is hashed
     * and wrapped in an encrypted block, and a session key protects the pid and hmac made from the
     * OTP. A SHA-512 hash covers the request fields, and the payload is encrypted with the
     * certificate and returned as "Success".
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void finishSetPin() throws Exception {

        long millis = System.currentTimeMillis();
        Date date = new Date(millis);
        // All three server times must follow "yyyy-MM-dd'T'HH:mm:ss"; the second formatter gives
        // the same instant as 14 digits run together.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");
        // The current time is formatted and then parsed back, so the comparison value is truncated
        // to whole seconds.
        String currentTime = sdf.format(new Date());
        Date date1 = null;
        Date date2 = null, date3 = null, date4 = null;
        try {

            date1 = sdf.parse(expiryDate);
            date2 = sdf.parse(msLocalTime);
            date3 = sdf.parse(uidaiLocalTime);
            date4 = sdf.parse(currentTime);
        } catch (ParseException e) {

            e.getMessage();
        }
        // The expiry, ms local time and uidai local time must each be strictly later than now. A
        // value equal to the current second fails, and any failure gives DB031.
        if (!date1.after(date4) || !date2.after(date4) || !date3.after(date4)) {
            sendFailure("error", "Unable to Reset MPIN, please try again later", "DB031");
        } else {
            AadharAuthGenrator aadharAuthGenrator = AadharAuthGenrator.getInstance();
            // blockTime and ms_key_timestamp both format the instant captured at the start of the
            // method, so they agree. Only the layout differs: one has dashes, colons and a T, the
            // other is 14 digits.
            String blockTime = sdf.format(date);
            String ms_key_timestamp = sdf2.format(date);
            String pidDateTimeStamp = aadharAuthGenrator.getFormattedCurrentTime(date);
            StringBuilder sb1 = new StringBuilder();
            String otp = sb1.append(pinBox1.getText().toString().trim()).append(pinBox2.getText().toString().trim()).append(pinBox3.getText().toString().trim())
                    .append(pinBox4.getText().toString().trim()).append(pinBox5.getText().toString().trim()).append(pinBox6.getText().toString().trim()).toString();
            StringBuilder sb = new StringBuilder();
            // The six PIN characters are hashed with the server's hashKey and with 500 as the
            // third argument.
            String mpinHashed = PinEncryption.getMpinHash(
                    sb.append(pinBox7.getText().toString().trim()).append(pinBox8.getText().toString().trim())
                            .append(pinBox9.getText().toString().trim()).append(pinBox10.getText().toString().trim())
                            .append(pinBox11.getText().toString().trim()).append(pinBox12.getText().toString().trim()).toString(), hashKey, 500
            );

            // The PIN block is yppRefNum, the 14-digit timestamp and the PIN hash joined by "|".
            // The next line encrypts it with msKey.
            String pin_block = yppRefNum + "|" + ms_key_timestamp + "|" + mpinHashed;

            String encryptedPinBlock = ConstantMethods.encryptnewPinBlock(pin_block, msKey);

            // The session key is generated from the pid timestamp. It is used for both the pid and
            // the hmac, and is itself encrypted with the key object that getPublicKey builds from
            // uidaiKey.
            byte[] skey_key = aadharAuthGenrator.genrateRandomSessionKey(pidDateTimeStamp);

            String uidai_Enc_sessionKey = aadharAuthGenrator.genrateSkeyNew(skey_key, aadharAuthGenrator.getPublicKey(uidaiKey));

            // The pid and hmac both take the OTP, the raw session key and the same timestamp.
            String pid = aadharAuthGenrator.genratePIDNew(otp, skey_key, pidDateTimeStamp);

            String hmac = aadharAuthGenrator.genrateHmacNew(otp, skey_key, pidDateTimeStamp);


            // Writes the three timestamps to the log at error level.
            Log.e("BlockTimeStamp : - ", blockTime);
            Log.e("PIN_BlockTimeStamp : - ", ms_key_timestamp);
            Log.e("PidDateTimeStamp : - ", pidDateTimeStamp);


            try {
                // Joins the partner reference number, mobile number, device token, session token,
                // blockTime, yppRefNum, encrypted PIN block and pid with "|", in that order. The
                // three argument values are trimmed; the other values are used as they are.
                // Changing the order or any value changes the hash.
                String metadataToHash = args.getString("PartnerReferenceNumber").trim() + "|" + args.getString("mobileNumber").trim() + "|" + args.getString("deviceToken").trim() + "|" + sessionToken + "|" + blockTime + "|" + yppRefNum + "|" + encryptedPinBlock + "|" + pid;

                // SHA-512 gives 64 bytes, which sha512Hex turns into 128 lowercase hex characters.
                String metadataHash = sha512Hex(metadataToHash);
                JsonObject payload = new JsonObject();
                JsonObject reqBody = new JsonObject();
                payload.addProperty("timestamp", blockTime);
                payload.addProperty("ypp_request_number", yppRefNum);
                payload.addProperty("pid", pid);
                payload.addProperty("sessionKey", uidai_Enc_sessionKey);
                payload.addProperty("hmac", hmac);
                payload.addProperty("mpin_block", encryptedPinBlock);
                payload.addProperty("metadata_hash", metadataHash);

                // Fills reqBody from the payload using the certificate and the context; what
                // reqBody ends up holding depends on that call.
                ConstantMethods.generateEncryptedRequestBody(payload, reqBody, getContext(), certificate);

                Intent returnIntent;
                returnIntent = new Intent();
                // Removes newlines from the JSON text, puts it under "result", reports "Success"
                // tagged "BottomSetPin" and dismisses. JSON and any other exceptions from the
                // metadata step onward are reported as DB011.
                String resultValue = reqBody.toString().replaceAll("\n", "");
                returnIntent.putExtra("result", resultValue);
                authCallBack.getAuthenticationCallBack("Success", returnIntent, "BottomSetPin");
                this.dismiss();
            } catch (JSONException err) { // JSON exception
                sendFailure("error", "Unknown Error - " + err.getMessage(), "DB011");
            } catch (Exception ex) { // other exception
                sendFailure("error", "Unknown Error - " + ex.getMessage(), "DB011");
            }
        }
    }

    /**
     * Hashes the UTF-8 bytes of the input, converts the digest to uppercase hex with bytesToHex,
     * then lowercases it.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final String sha512Hex(String inputString) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-512");
        // Uses the explicit UTF-8 charset so the hash does not depend on the device's default
        // encoding.
        byte[] hash = digest.digest(inputString.getBytes(StandardCharsets.UTF_8));
        return new String(bytesToHex(hash)).toLowerCase();

    }

    /**
     * Slides the outgoing view one parent width to the left over 300 ms, accelerating. The
     * incoming animation is only prepared here; it is passed with both views to
     * SetPinSlideAnimationListener. outgoingView must be a RelativeLayout because of the cast, and
     * both callers pass otpLayout.
     */
    public final void animateLayoutSwap(View outgoingView, LinearLayout incomingView) {
        Animation animTranslate = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        // Both animations last 300 ms with the same accelerating interpolator.
        animTranslate.setDuration(300);
        animTranslate.setInterpolator(new AccelerateInterpolator());
        outgoingView.startAnimation(animTranslate);

        // The incoming animation moves from one parent width to the right back to its own place.
        TranslateAnimation animTranslate2 = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        animTranslate2.setDuration(300);
        animTranslate2.setInterpolator(new AccelerateInterpolator());

        // The listener is attached right after the outgoing animation is started.
        animTranslate.setAnimationListener(new SetPinSlideAnimationListener(this, (RelativeLayout) outgoingView, incomingView, animTranslate2));
    }

}
