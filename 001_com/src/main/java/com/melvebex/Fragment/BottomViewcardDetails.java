/*
 * Shows a payment card's details in a bottom sheet, in a horizontal or a vertical layout chosen by
 * the arguments. onCreateView binds the views, starts a 60-second countdown and checks the
 * arguments in a fixed order. If they pass, it calls requestCardDetails with isCvv false. That
 * encrypted request returns a key and random value, which showCardDetails uses to decrypt the card
 * metadata held in the arguments. The eye buttons flip cvvVisible and, when revealing, send a
 * second request whose answer lets showMaskedCard decrypt the CVV while masking the number and
 * expiry. Every failure ends in finishWithError or finishWithErrorDetails, which log it, send
 * "Fail" to authCallBack and dismiss.
 */
package com.melvebex.Fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ui.consent.ExceptionMessages;
import com.ui.consent.TintColorCallback;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.R;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.CustomUncaughtExceptionHandler;
import com.melvebex.interfaces.AuthenticationCallBack;
import com.melvebex.interfaces.ServiceCallBack;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class BottomViewcardDetails extends BottomSheetDialogFragment {
    /**
     * Receives the "Fail" result from both finish methods. Only the two-argument constructor sets
     * it.
     */
    AuthenticationCallBack authCallBack = null;
    /**
     * Created and started in onCreateView. Cancelling it in onDestroy stops its onFinish from
     * posting a dismiss for a sheet already destroyed.
     */
    private CountDownTimer timer;

    /**
     * Does not call super, so nothing is written into outState.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here because it must be in place before the dialog is created.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);
        // A sheet that the system re-creates has no callback to answer, so it closes.
        if (authCallBack == null) {
            dismiss();
        }
    }

    public Bundle getArgs() {
        return args;
    }

    /**
     * The same Bundle as getArguments(), assigned in onCreateView. requestCardDetails and
     * showCardDetails read it, so they need onCreateView to have run first.
     */
    Bundle args;
    public TextView getCvvText() {
        return cvvText;
    }

    public TextView getVerticalCvvText() {
        return verticalCvvText;
    }

    TextView cardNumberText ;
    TextView verticalCardNumberText ;
    TextView cvvText;

    public TextView getCardNumberText() {
        return cardNumberText;
    }

    public TextView getVerticalCardNumberText() {
        return verticalCardNumberText;
    }

    public TextView getValidTillText() {
        return validTillText;
    }

    public TextView getVerticalValidTillText() {
        return verticalValidTillText;
    }

    public ImageView getCopyImage() {
        return copyImage;
    }

    public TextView getVerticalCopyView() {
        return verticalCopyView;
    }

    public ImageView getEyeImage() {
        return eyeImage;
    }

    public ImageView getVerticalEyeImage() {
        return verticalEyeImage;
    }

    TextView validTillText;
    TextView verticalValidTillText;
    ImageView copyImage;
    TextView verticalCopyView;
    ImageView eyeImage ;
    ImageView verticalEyeImage;
    ShapeableImageView cardImage;
    ShapeableImageView verticalCardImage;
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public ProgressBar getVerticalProgressBar() {
        return verticalProgressBar;
    }

    ProgressBar progressBar;
    ProgressBar verticalProgressBar;
    public LottieAnimationView getAnimationView() {
        return animationView;
    }

    public TextView getVerticalLoadText() {
        return verticalLoadText;
    }

    LottieAnimationView animationView;
    TextView timerText;
    TextView verticalLoadText;
    TextView verticalNameText;




    TextView labelValidTillText;

    public TextView getLabelValidTillText() {
        return labelValidTillText;
    }

    public TextView getVerticalLabelValidTillText() {
        return verticalLabelValidTillText;
    }

    public TextView getLabelCvvText() {
        return labelCvvText;
    }

    public TextView getVerticalLabelCvvText() {
        return verticalLabelCvvText;
    }

    public TextView getNameText() {
        return nameText;
    }

    public TextView getVerticalNameText() {
        return verticalNameText;
    }

    TextView verticalLabelValidTillText;
    TextView labelCvvText;
    TextView verticalLabelCvvText;
    TextView nameText;
    /**
     * Only one of this layout and cardLayout is visible at a time, chosen from "isVertical" in
     * onCreateView.
     */
    RelativeLayout verticalCardLayout;
    RelativeLayout cardLayout;
    /**
     * Builds a JSON body from the arguments plus decryptRefNumber and isCvv. It encrypts the body
     * with aesNewEncrypt under the "encryptionkey" argument and a fresh IV, then posts it with the
     * IV and partner key through viewCard. The response's key and random value go to
     * showCardDetails when isCvv is false. When isCvv is true they go to showMaskedCard, which
     * also needs the encryptedCvv that showCardDetails stored.
     */
    private void requestCardDetails(String decryptRefNumber, boolean isCvv) {
        JsonObject mainjson = new JsonObject();
        JsonObject obj = new JsonObject();
        mainjson.addProperty("customerId", args.getString("customerId"));
        mainjson.addProperty("partnerReferenceNumber", args.getString("PartnerReferenceNumber"));
        mainjson.addProperty("mobileNumber", args.getString("mobileNumber"));
        mainjson.addProperty("purpose", args.getString("purpose"));
        mainjson.addProperty("decryptRefNumber", decryptRefNumber);
        mainjson.addProperty("isCvv", isCvv);
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            // A new 16-byte IV is drawn for each request and sent Base64-encoded in "iv" alongside
            // the ciphertext.
            byte[] randIv = new byte[16];
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            random.nextBytes(randIv);
            String AuthString = constantMethods.aesNewEncrypt(mainjson.toString(), args.getString("encryptionkey"), randIv);
            // aesNewEncrypt signals failure with an empty string, so that result is reported as an
            // invalid key instead of being sent.
            if (AuthString.equals("")) {
                finishWithError("Unknown Error - invalid encryption key passed", "DB011");
            } else {

                String newIv;
                // java.util.Base64 exists only from API 26. Older devices use android.util.Base64
                // with NO_WRAP, which, like the Java encoder, adds no line breaks, so both
                // branches give the same text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    newIv = Base64.getEncoder().encodeToString(randIv);

                } else {
                    newIv = android.util.Base64.encodeToString(randIv, android.util.Base64.NO_WRAP);
                }
                obj.addProperty("iv", newIv);
                obj.addProperty("key", args.getString("key"));
                obj.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                obj.addProperty("body", AuthString);



                ApiServices apiInterface = ApiClient.getClient(getContext()).create(ApiServices.class);
                Call<GetAadhaarConsentModule> call = apiInterface.viewCard(obj);




                // hitServer answers through exactly one of the four callbacks below: a parsed
                // response, a transport failure, an expired token or an error code.
                ApiClient.hitServer(getContext(), call, new ServiceCallBack<GetAadhaarConsentModule>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {
                        try {
                            // The loaders are hidden before the body is examined, so they are gone
                            // on the success, status-error and exception paths alike.
                            getAnimationView().setVisibility(View.GONE);
                            getVerticalLoadText().setVisibility(View.GONE);
                            getProgressBar().setVisibility((View.GONE));
                            getVerticalProgressBar().setVisibility((View.GONE));
                            Gson gson = new Gson();
                            // A null body serializes to "null", which JSONObject rejects with a
                            // JSONException. That sends the null-body case to the catch below.
                            String responseObject = gson.toJson(response.body());
                            JSONObject responseResult = new JSONObject(responseObject);
                            GetAadhaarConsentModule getConsentModule = response.body();

                            // Only status "00" counts as success. Any other status has its own
                            // message and code forwarded through reportError.
                            if (getConsentModule.getResult().getApi_status().equals("00")) {
                                if (getConsentModule.getResult() != null && !getConsentModule.getResult().equals("")) {

                                    // A missing or empty key ends the handler with no error: the
                                    // loaders are already hidden and the sheet stays open until
                                    // the timer or the cross button closes it.
                                    if (getConsentModule.getResult().getKey() != null && !getConsentModule.getResult().getKey().equals("")) {
                                        String key = getConsentModule.getResult().getKey();
                                        String random = (getConsentModule.getResult().getRandom());
                                        // On the first load, textColor tints every text, label and
                                        // icon in both layouts and reveals the labels, CVV, eye
                                        // and copy controls. Then the card data is decrypted.
                                        if(!isCvv){
                                            getCardNumberText().setTextColor(Color.parseColor(getArgs().getString("textColor")));
                                            getVerticalCardNumberText().setTextColor(Color.parseColor(getArgs().getString("textColor")));
                                            getLabelCvvText().setTextColor(Color.parseColor(getArgs().getString("textColor")));
                                            getVerticalLabelCvvText().setTextColor(Color.parseColor(getArgs().getString("textColor")));
                                            getValidTillText().setTextColor(Color.parseColor(getArgs().getString("textColor")));
                                            getVerticalValidTillText().setTextColor(Color.parseColor(getArgs().getString("textColor")));
                                            getLabelValidTillText().setTextColor(Color.parseColor(getArgs().getString("textColor")));
                                            getVerticalLabelValidTillText().setTextColor(Color.parseColor(getArgs().getString("textColor")));
                                            getCvvText().setTextColor(Color.parseColor(getArgs().getString("textColor")));
                                            getVerticalCvvText().setTextColor(Color.parseColor(getArgs().getString("textColor")));
                                            getNameText().setTextColor(Color.parseColor(getArgs().getString("textColor")));
                                            getVerticalNameText().setTextColor(Color.parseColor(getArgs().getString("textColor")));
                                            getLabelValidTillText().setVisibility(View.VISIBLE);
                                            getVerticalLabelValidTillText().setVisibility(View.VISIBLE);
                                            getCvvText().setVisibility(View.VISIBLE);
                                            getVerticalCvvText().setVisibility(View.VISIBLE);
                                            getLabelCvvText().setVisibility(View.VISIBLE);
                                            getVerticalLabelCvvText().setVisibility(View.VISIBLE);
                                            getEyeImage().setVisibility(View.VISIBLE);
                                            getVerticalEyeImage().setVisibility(View.VISIBLE);
                                            getCopyImage().setVisibility(View.VISIBLE);
                                            getVerticalCopyView().setVisibility(View.VISIBLE);
                                            getEyeImage().setColorFilter(Color.parseColor(getArgs().getString("textColor")), android.graphics.PorterDuff.Mode.SRC_IN);
                                            getVerticalEyeImage().setColorFilter(Color.parseColor(getArgs().getString("textColor")), android.graphics.PorterDuff.Mode.SRC_IN);
                                            getCopyImage().setColorFilter(Color.parseColor(getArgs().getString("textColor")), android.graphics.PorterDuff.Mode.SRC_IN);
                                            // The vertical copy control is a TextView, so its
                                            // background drawable is tinted instead of an image.
                                            // SRC_ATOP keeps the drawable's own transparency.
                                            getVerticalCopyView().getBackground().setColorFilter(Color.parseColor(getArgs().getString("textColor")), PorterDuff.Mode.SRC_ATOP);
                                            showCardDetails(key, random);
                                        }else{
                                            // CVV path: restores the CVV views that the eye click
                                            // hid before the decrypted value is written into them.
                                            getProgressBar().setVisibility(View.GONE);
                                            getVerticalProgressBar().setVisibility(View.GONE);
                                            getCvvText().setVisibility(View.VISIBLE);
                                            getVerticalCvvText().setVisibility(View.VISIBLE);
                                            // Passes the encryptedCvv field stored by
                                            // showCardDetails. It stays empty if that step never
                                            // succeeded.
                                            showMaskedCard(key, random, encryptedCvv);
                                        }
                                    }
                                } else {

                                    reportError("UnKnown Error - Unable to process, please try again later", "DB011");
                                }

                            } else {

                                reportError(getConsentModule.getResult().getApi_status_message(), getConsentModule.getResult().getApi_status());
                            }


                        } catch (Exception e) {
                            // Catches parse failures and a null body. The stack trace goes only
                            // into the logged details, and the status is DB011.
                            reportUnknownError(ExceptionMessages.appendMessage(e, new StringBuilder("Unknown Error - ")), Arrays.toString(e.getStackTrace()));
                            getProgressBar().setVisibility((View.GONE));
                            getVerticalProgressBar().setVisibility((View.GONE));
                            getCvvText().setVisibility(View.VISIBLE);
                            getVerticalCvvText().setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                        // Transport failures, such as no connection or a timeout, land here with
                        // the throwable's message.
                        finishWithError("Unknown Error - " + t.getMessage(), "DB011");
                        progressBar.setVisibility(View.GONE);
                        verticalProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String errmsg) {
                        finishWithError("Unknown Error - " + errmsg, "DB011");
                        progressBar.setVisibility(View.GONE);
                        verticalProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(String errmsg, String errcode) {
                        // The message built here carries errcode, not errmsg, while the reported
                        // status is DB011.
                        finishWithError("Unknown Error - " + errcode, "DB011");
                        progressBar.setVisibility(View.GONE);
                        verticalProgressBar.setVisibility(View.GONE);
                    }
                });

            }


        } catch (Exception e) {
            // Covers a missing SHA1PRNG provider and any exception thrown while encrypting or
            // building the call.
            finishWithErrorDetails(ExceptionMessages.appendMessage(e, new StringBuilder("Unknown Error - ")), "DB011", Arrays.toString(e.getStackTrace()));
            progressBar.setVisibility(View.GONE);
            verticalProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
    public String getEncryptedCvv() {
        return encryptedCvv;
    }

    /**
     * Still encrypted. showCardDetails fills it, and it is decrypted only in showMaskedCard with
     * the key from the later CVV request.
     */
    String encryptedCvv = "";
    /**
     * True while the CVV shows as "***" with the full number visible. An eye click in that state
     * asks the server for the CVV. In the other state, a click restores the unmasked view locally
     * without a request.
     */
    boolean cvvVisible = true;
    /**
     * cardNumber holds the decrypted number minus its first three characters. The copy and eye
     * handlers read it, so it is null until showCardDetails succeeds.
     */
    String cardNumber,expiryDate;
    /**
     * Taken from "decRefNumber" in the encryptionDetails argument and sent with every request.
     */
    String decryptRefNumber = "";

    /**
     * Used by the system when it re-creates the fragment.
     */
    public BottomViewcardDetails() {
    }

    /**
     * Only this constructor sets authCallBack, so a sheet built otherwise is dismissed in
     * onCreate.
     */
    public BottomViewcardDetails(Context mContext, AuthenticationCallBack authCallBack) {
        this.authCallBack = authCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // FLAG_SECURE on the host activity window and the sheet's keeps the card data out of
        // screenshots and non-secure displays.
        this.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        View view = inflater.inflate(R.layout.bottom_view_card_details, container, false);
        // Back presses and outside touches cannot close the sheet. Only the cross button, the
        // timer or an error path dismisses it.
        setCancelable(false);
        ConstantMethods.initializeFirebase();
        final CustomUncaughtExceptionHandler handler = new CustomUncaughtExceptionHandler(requireContext());
        // Replaces the default handler for every thread in the process, not just for this
        // fragment.
        Thread.setDefaultUncaughtExceptionHandler(handler);
        // These static fields are read by both finish methods when they build the error log.
        // Setting them before validation means even argument errors are logged with them.
        ConstantMethods.partnerRefId = getArguments().getString("key");
        ConstantMethods.mobileNumber = getArguments().getString("mobileNumber");
        ConstantMethods.partnerRefNumber = getArguments().getString("PartnerReferenceNumber");

        animationView = view.findViewById(R.id.animationView);
        cardNumberText = view.findViewById(R.id.txtcardnumber);
        labelValidTillText = view.findViewById(R.id.txtlabelvalidtill);
        validTillText = view.findViewById(R.id.txtvalidtill);
        labelCvvText = view.findViewById(R.id.txtlabelcvv);
        verticalLoadText = view.findViewById(R.id.verticaltxtload);
        cvvText = view.findViewById(R.id.txtcvv);
        nameText = view.findViewById(R.id.txtName);
        copyImage = view.findViewById(R.id.imgcopy);
        eyeImage = view.findViewById(R.id.img_eye);
        ImageView crossImage = view.findViewById(R.id.img_cross);
        cardImage = view.findViewById(R.id.imgcardview);
        verticalCardImage = view.findViewById(R.id.verticalimgcardview);
        progressBar = view.findViewById(R.id.ProgressBar);
        verticalProgressBar = view.findViewById(R.id.verticalProgressBar);
        timerText = view.findViewById(R.id.txttimer);
        animationView.setAnimation(R.raw.bs_cvv_load);
        verticalCardNumberText = view.findViewById(R.id.verticaltxtcardnumber);
        verticalNameText = view.findViewById(R.id.verticaltxtName);
        verticalLabelCvvText = view.findViewById(R.id.verticaltxtlabelcvv);
        verticalLabelValidTillText = view.findViewById(R.id.verticaltxtlabelvalidtill);
        verticalValidTillText = view.findViewById(R.id.verticaltxtvalidtill);
        verticalCvvText = view.findViewById(R.id.verticaltxtcvv);
        verticalCopyView = view.findViewById(R.id.verticalimgcopy);
        verticalEyeImage = view.findViewById(R.id.verticalimg_eye);
        verticalCardLayout = view.findViewById(R.id.rlt_vertical_card);
        cardLayout = view.findViewById(R.id.rlt_card);
        args = getArguments();
        // Only the exact string "true" selects the vertical layout. A missing key or any other
        // value shows the horizontal one.
        if (args.containsKey("isVertical") && args.getString("isVertical").equals("true")) {
            verticalCardLayout.setVisibility(View.VISIBLE);
            cardLayout.setVisibility(View.GONE);
        } else {
            cardLayout.setVisibility(View.VISIBLE);
            verticalCardLayout.setVisibility(View.GONE);
        }
        // The countdown starts before any validation, so the sheet closes after 60 seconds
        // whatever the outcome of the request.
        timer = new CardCountdownTimer(BottomViewcardDetails.this).start();
        String inputString = "1233456735249874";
        String s = inputString.replaceAll("....(?!$)", "$0    ");
        // Copies the stored cardNumber digits with no grouping spaces, whatever the screen
        // currently shows.
        copyImage.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", cardNumber);
            clipboard.setPrimaryClip(clip);
            showToast(""+getContext().getString(R.string.card_number_copied_tpt), getContext());
        });

        verticalCopyView.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", cardNumber);
            clipboard.setPrimaryClip(clip);
            showToast(""+getContext().getString(R.string.card_number_copied_tpt), getContext());
        });

        crossImage.setOnClickListener(v -> {
            dismiss();
        });


        System.out.println(s);

        // A reveal costs a network round trip through requestCardDetails with isCvv true. Hiding
        // again only re-renders the cached number and expiry. The CVV views are hidden until the
        // response restores them.
        eyeImage.setOnClickListener(v -> {
            if(!cvvVisible){
                cvvVisible = true;
                cvvText.setText("***");
                verticalCvvText.setText("***");
                // Groups the number in fours with two spaces. For example, "1234567890123456"
                // becomes "1234  5678  9012  3456". The (?!$) lookahead stops the last group from
                // getting trailing spaces.
                String tempcard = cardNumber.replaceAll("....(?!$)", "$0  ");
                cardNumberText.setText(tempcard);
                verticalCardNumberText.setText(tempcard);
                validTillText.setText(expiryDate);
                verticalValidTillText.setText(expiryDate);
                copyImage.setVisibility(View.VISIBLE);
                verticalCopyView.setVisibility(View.VISIBLE);
                eyeImage.setImageResource(R.drawable.ic_visibility_tpt);
                verticalEyeImage.setImageResource(R.drawable.ic_visibility_tpt);

            }else{
                cvvVisible = false;
                progressBar.setVisibility(View.VISIBLE);
                verticalProgressBar.setVisibility(View.VISIBLE);
                cvvText.setVisibility(View.GONE);
                verticalCvvText.setVisibility(View.GONE);
                requestCardDetails(decryptRefNumber,true);
            }
        });
        // Same toggle for the vertical layout. It shares cvvVisible, so both eye buttons stay in
        // step.
        verticalEyeImage.setOnClickListener(v -> {
            if(!cvvVisible){
                cvvVisible = true;
                cvvText.setText("***");
                verticalCvvText.setText("***");
                String tempcard = cardNumber.replaceAll("....(?!$)", "$0  ");
                cardNumberText.setText(tempcard);
                verticalCardNumberText.setText(tempcard);
                validTillText.setText(expiryDate);
                verticalValidTillText.setText(expiryDate);
                copyImage.setVisibility(View.VISIBLE);
                verticalCopyView.setVisibility(View.VISIBLE);
                eyeImage.setImageResource(R.drawable.ic_visibility_tpt);
                verticalEyeImage.setImageResource(R.drawable.ic_visibility_tpt);

            }else{
                cvvVisible = false;
                progressBar.setVisibility(View.VISIBLE);
                verticalProgressBar.setVisibility(View.VISIBLE);
                cvvText.setVisibility(View.GONE);
                verticalCvvText.setVisibility(View.GONE);
                requestCardDetails(decryptRefNumber,true);
            }
        });
        // Checks run in a fixed order, and the first failure reports its code and returns the
        // view. The sheet then closes inside finishWithError.
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            if (args.getString("key") == null) {
                finishWithError("Please Provide partner key", "P006");
                return view;
            } else if (args.getString("key").trim().equals("")) {
                finishWithError("Please Provide partner key", "P006");
                return view;
            } else if (!(args.getString("key").length() == 10)) {
                finishWithError("Invalid Partner Key", "P001");
                return view;
            } else if (args.getString("PartnerReferenceNumber") == null) {
                finishWithError("Please Provide partner reference number", "P006");
                return view;
            } else if (args.getString("PartnerReferenceNumber").equals("")) {
                finishWithError("Please Provide partner reference number", "P006");
                return view;
            } else if (!ConstantMethods.isPRNAlphaNumeric(args.getString("PartnerReferenceNumber"))) {
                finishWithError("Invalid Partner Reference Number", "DB021");
                return view;
            } else if (args.getString("mobileNumber") == null) {
                finishWithError("Please pass mobile number", "P006");
                return view;
            } else if (args.getString("mobileNumber").equals("")) {
                finishWithError("Please Provide mobile number", "P006");
                return view;
            } else if (!(args.getString("mobileNumber").length() >= 8 && args.getString("mobileNumber").length() <= 10)) {
                finishWithError("Please Provide correct mobile number", "DB005");
                return view;
            } else if (args.getString("encryptionkey") == null) {
                finishWithError("Please Provide encryption key", "P006");
                return view;
            } else if (args.getString("encryptionkey").equals("")) {
                finishWithError("Please Provide encryption key", "P006");
                return view;
            } else if (args.getString("customerId") == null) {

                finishWithError("Please Pass Customer Id", "P006");
                return view;
            } else if (args.getString("customerId").equals("")) {
                finishWithError("Please Provide Customer Id", "P006");
                return view;
            }
            else if (constantMethods.checkRootMethod3(getContext())) {
                finishWithError("Device not supported", "DB010");
                return view;
            }
            else if (!args.containsKey("textColor")) {
                finishWithError("Parameter Missing", "P006");
                return view;
            } else if(args.getString("textColor")==null) {
                finishWithError("Parameter Missing", "P006");
                return view;
            } else if (args.getString("textColor").equals("")) {
                finishWithError("Parameter Missing", "P006");
                return view;
            }
            else if (!args.containsKey("encryptionDetails")) {
                finishWithError("Please Provide Encryption Details", "P006");
                return view;
            } else if (args.getString("encryptionDetails") == null) {
                finishWithError("Invalid Encryption Details", "DB033");
                return view;
            } else if (args.getString("encryptionDetails").equals("")) {
                finishWithError("Invalid Encryption Details", "DB033");
                return view;
            }
            try{
                // "cardImage" must be an int drawable id that isResource accepts. The containsKey
                // check matters because getInt returns 0 for a missing key.
                if(!args.containsKey("cardImage")){
                    finishWithError("Please Provide Card Image", "P006");
                    return view;

                }else{
                    if(!ConstantMethods.isResource(getContext(),args.getInt("cardImage"))){
                        finishWithError("Please Provide valid Card Image", "P006");
                        return view;
                    }else{
                        // encryptionDetails must be JSON with non-empty "decRefNumber" and
                        // "yppMetadata". Malformed JSON falls to the JSONException catch as DB033.
                        JSONObject obj = new JSONObject(args.getString("encryptionDetails"));

                        if (obj.has("decRefNumber") && obj.has("yppMetadata")) {
                            if (obj.getString("decRefNumber").equals("") || obj.getString("yppMetadata").equals("")) {
                                finishWithError("Invalid Encryption json", "DB033");
                                return view;
                            } else {

                                decryptRefNumber = obj.getString("decRefNumber");
                                // Color.parseColor throws IllegalArgumentException for a malformed
                                // colour. The outer catch reports that as DB011.
                                int textcolor = Color.parseColor(args.getString("textColor"));

                                cardImage.setImageDrawable(ContextCompat.getDrawable(getContext(),args.getInt("cardImage")));
                                verticalCardImage.setImageDrawable(ContextCompat.getDrawable(getContext(),args.getInt("cardImage")));
                                progressBar.setIndeterminateTintList(ColorStateList.valueOf(textcolor));
                                verticalProgressBar.setIndeterminateTintList(ColorStateList.valueOf(textcolor));
                                verticalLoadText.setTextColor(Color.parseColor(getArgs().getString("textColor")));
                                // The "**" key path matches every layer, so the whole loading
                                // animation takes the text colour.
                                animationView.addValueCallback(
                                        new KeyPath("**"),
                                        LottieProperty.COLOR_FILTER,
                                        new TintColorCallback(textcolor));
                                // The first request fetches the key for the card metadata. The CVV
                                // is requested only later, from the eye buttons.
                                requestCardDetails(decryptRefNumber, false);
                            }
                        } else {
                            finishWithError("Invalid Encryption json", "DB033");
                            return view;
                        }
                    }
                }



            }catch (JSONException e){
                // Only JSON parsing errors land here. Other exceptions from this block reach the
                // outer catch.
                finishWithErrorDetails("Invalid Encryption Details", "DB033", Arrays.toString(e.getStackTrace()));
                return view;
            }
        } catch (Exception e) {
            finishWithErrorDetails(ExceptionMessages.appendMessage(e, new StringBuilder("Unknown Error - ")), "DB011", Arrays.toString(e.getStackTrace()));
            return view;
        }

        return view;
    }

    /**
     * Decrypts the "yppMetadata" argument with the server's Base64-decoded key and random value.
     * It needs non-empty cardNumber, cardName, expiryDate and encrypted_cvv. Otherwise it reports
     * "Invalid EncryptionDetails" as DB011.
     */
    private void showCardDetails(String key, String random) {

        try {
            JSONObject obj = new JSONObject(args.getString("encryptionDetails"));

            String encryptedResponse = obj.getString("yppMetadata");

            String decryptedString = ConstantMethods.decryptGcmMetadata(encryptedResponse,
                    android.util.Base64.decode(key, android.util.Base64.DEFAULT),
                    android.util.Base64.decode(random, android.util.Base64.DEFAULT));
            JSONObject jsonObjectResult = new JSONObject(decryptedString);
            if (jsonObjectResult.has("cardNumber") && !jsonObjectResult.getString("cardNumber").equals("")) {
                if (jsonObjectResult.has("cardName") && !jsonObjectResult.getString("cardName").equals("")) {
                    if (jsonObjectResult.has("expiryDate") && !jsonObjectResult.getString("expiryDate").equals("")) {
                        if (jsonObjectResult.has("encrypted_cvv") && !jsonObjectResult.getString("encrypted_cvv").equals("")) {
                            // Drops the first three characters. For example, a 19-character value
                            // leaves 16. A value shorter than three throws, and the generic catch
                            // reports it as DB011.
                            cardNumber = jsonObjectResult.getString("cardNumber").substring(3);
                            String cardName = jsonObjectResult.getString("cardName");
                            expiryDate = jsonObjectResult.getString("expiryDate");

                            String tempcard = cardNumber.replaceAll("....(?!$)", "$0  ");
                            cardNumberText.setText(tempcard);
                            verticalCardNumberText.setText(tempcard);
                            nameText.setText(jsonObjectResult.getString("cardName"));
                            verticalNameText.setText(jsonObjectResult.getString("cardName"));
                            validTillText.setText(expiryDate);
                            verticalValidTillText.setText(expiryDate);
                            encryptedCvv = jsonObjectResult.getString("encrypted_cvv") ;
                            cvvText.setText("***");
                            verticalCvvText.setText("***");
                            // Returning here skips the error call below, which is reached only
                            // when a field is missing or empty.
                            return;
                        }
                    }
                }
            }
            finishWithError("Invalid EncryptionDetails", "DB011");
        } catch (JSONException e) {
            e.getMessage();
            finishWithErrorDetails("Unknown Error - " + e.getMessage(), "DB011", Arrays.toString(e.getStackTrace()));
        } catch (Exception e) {
            e.getMessage();
            finishWithErrorDetails(ExceptionMessages.appendMessage(e, new StringBuilder("Unknown Error - ")), "DB011", Arrays.toString(e.getStackTrace()));
        }

    }

    /**
     * Hides copying, decrypts the CVV with the CVV request's key and random value, and masks the
     * number and expiry. The horizontal copy icon is GONE, while the vertical one is INVISIBLE and
     * keeps its space.
     */
    private void showMaskedCard(String key, String random,String encrypted_cvv) {

        try {
            copyImage.setVisibility(View.GONE);
            verticalCopyView.setVisibility(View.INVISIBLE);
            eyeImage.setImageResource(R.drawable.ic_visibility_off_tpt);
            verticalEyeImage.setImageResource(R.drawable.ic_visibility_off_tpt);

            String decryptedCVV = ConstantMethods.decryptGcmMetadata(encrypted_cvv,
                    android.util.Base64.decode(key, android.util.Base64.DEFAULT),
                    android.util.Base64.decode(random, android.util.Base64.DEFAULT));
            cvvText.setText(decryptedCVV);
            verticalCvvText.setText(decryptedCVV);
            // Replaces every character that still has four after it. For example,
            // "1234567890123456" becomes "XXXXXXXXXXXX3456". The horizontal card then shows "XXXX
            // XXXX   XXXX   3456", and the vertical one uses single spaces.
            String tempcard=cardNumber.replaceAll(".(?=.{4})", "X");
            cardNumberText.setText(tempcard.replaceAll("....(?!$)", "$0   "));
            verticalCardNumberText.setText(tempcard.replaceAll("....(?!$)", "$0 "));

            validTillText.setText("XX/XX");
            verticalValidTillText.setText("XX/XX");
        } catch (JSONException e) {
            e.getMessage();
            finishWithErrorDetails("Unknown Error - " + e.getMessage(), "DB011", Arrays.toString(e.getStackTrace()));
        } catch (Exception e) {
            e.getMessage();
            finishWithErrorDetails(ExceptionMessages.appendMessage(e, new StringBuilder("Unknown Error - ")), "DB011", Arrays.toString(e.getStackTrace()));
        }

    }

    /**
     * Wrapper for server-reported failures that keeps the server's own status code.
     */
    void reportError(String Message, String statusCode) {
        finishWithError(Message, statusCode);
    }

    /**
     * Wrapper that always reports DB011 and attaches the given log text to the logged message.
     */
    void reportUnknownError(String Message, String logs) {
        finishWithErrorDetails(Message, "DB011", logs);
    }
    private void finishWithError(String Message, String statusCode) {

        // The view's context, since a late answer can arrive after the sheet was closed.
        Context context = animationView.getContext();
        // The static partner fields set in onCreateView are attached to the logged error.
        JsonObject jsonObject = ConstantMethods.getFinalJsonModelForError(statusCode,
                Message, context,ConstantMethods.partnerRefNumber,ConstantMethods.partnerRefId);
        ConstantMethods.handleErrorLogging(context, jsonObject);
        animationView.setVisibility(View.GONE);
        verticalLoadText.setVisibility(View.GONE);
        Intent result = new Intent();
        result.putExtra("status_code", statusCode);
        result.putExtra("error_msg", Message);
        // The caller gets "Fail" with status_code and error_msg before the sheet is dismissed.
        authCallBack.getAuthenticationCallBack("Fail", result, "BottomViewCard");
        dismiss();
    }

    /**
     * Like finishWithError, but uecResult, such as a stack trace, is appended only to the logged
     * message. The Intent gets Message alone.
     */
    private void finishWithErrorDetails(String Message, String statusCode, String uecResult) {
        animationView.setVisibility(View.GONE);
        verticalLoadText.setVisibility(View.GONE);
        Context context = animationView.getContext();
        JsonObject jsonObject = ConstantMethods.getFinalJsonModelForError(statusCode, Message + " " + uecResult, context,
                ConstantMethods.partnerRefNumber,ConstantMethods.partnerRefId);
        ConstantMethods.handleErrorLogging(context, jsonObject);
        Intent result = new Intent();
        result.putExtra("status_code", statusCode);
        result.putExtra("error_msg", Message);
        authCallBack.getAuthenticationCallBack("Fail", result, "BottomViewCard");
        dismiss();
    }

    public static void showToast(String msg, Context con) {
        // The context must be an Activity, because the cast throws ClassCastException for any
        // other Context.
        Activity activity = (Activity) con;
        LayoutInflater inflater = activity.getLayoutInflater();

        View view = inflater.inflate(R.layout.toast_layout, activity.findViewById(R.id.toast_layout_root));

        TextView text = view.findViewById(R.id.text);
        text.setText(msg);

        Toast toast = new Toast(con.getApplicationContext());
        // Placed at the bottom, raised 40 pixels.
        toast.setGravity(Gravity.BOTTOM, 0, 40);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);

        toast.show();
    }
}
