/*
 * Shows a payment card in a bottom sheet. It checks the caller's arguments, asks the server for a
 * key with an AES-encrypted request, then decrypts the card data the caller passed in and fills
 * one of two layouts, horizontal or vertical. onCreateView validates the arguments and calls
 * fetchCard with masked false; that answer feeds decryptAndShow, which stores cardNumber,
 * expiryDate and encryptedCvv. An eye tap calls fetchCard with masked true, and that answer feeds
 * showCvvOnly; the next tap restores the full view from the stored fields. Errors go through
 * finishWithError, which reports "Fail" and closes the sheet, and a 60-second CardCountDownTimer
 * also closes it.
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
import com.quavero.LottieColorFilterCallback;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.R;
import com.melvebex.ServiceCallBack;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.CustomUncaughtExceptionHandler;
import com.melvebex.interfaces.AuthenticationCallBack;

import java.security.SecureRandom;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * CardCountDownTimer writes txtTimer, and DismissOnFinishRunnable calls finishWithError through a
 * reference to this sheet, so the sheet must outlive the timer until onDestroy cancels it.
 */
public class BottomViewcardDetails extends BottomSheetDialogFragment {

    /**
     * Shown while a CVV request is running and hidden again when its answer or failure arrives.
     */
    public ProgressBar progressBar, verticalProgressBar;
    /**
     * True while the CVV shows as stars. An eye tap in that state sends a CVV request and sets it
     * false; a tap while false restores the stars without a request.
     */
    public boolean cardMasked = true;
    /**
     * Read from the caller's encryptionDetails JSON and sent as decryptRefNumber with every
     * request, including each CVV request.
     */
    public String decRefNumber = "";
    public ShapeableImageView cardImageView, verticalCardImageView;
    public TextView txtcardnumber, txtvalidtill, txtcvv;
    /**
     * Each horizontal view has a vertical twin, and the handlers update both even though only one
     * layout is visible.
     */
    public TextView verticaltxtcardnumber, verticaltxtvalidtill, verticaltxtcvv, verticaltxtlabelcvv, verticalTxtLabelValidTill, verticalTxtName, txtLabelCvv, txtName, txtLabelValidTill, verticaltxtload;
    /**
     * Rewritten once a second by CardCountDownTimer.
     */
    public TextView txtTimer;
    public TextView verticalCopy;
    public ImageView copy, eye, verticalEye;
    public LottieAnimationView lottieAnimationView;
    public CountDownTimer countDownTimer;
    /**
     * Set only by decryptAndShow. The eye handlers, the copy buttons and showCvvOnly read it, so
     * they depend on the first load having succeeded.
     */
    public String cardNumber;
    public String expiryDate;
    public RelativeLayout rlt_vertical_card, rltCard;
    public static int resultCode;
    /**
     * Receives the "Fail" result from finishWithError. Only the two-argument constructor sets it,
     * and onCreate closes a sheet without it.
     */
    public AuthenticationCallBack authCallBack;
    public Bundle bundle;
    /**
     * Filled by decryptAndShow and decrypted later by showCvvOnly, so the CVV stays encrypted in
     * memory until the eye is tapped.
     */
    public String encryptedCvv = "";


    /**
     * Used by the system when it re-creates the fragment.
     */
    public BottomViewcardDetails() {
    }

    /**
     * Only the callback is kept; the context argument is not stored.
     */
    public BottomViewcardDetails(Context mContext, AuthenticationCallBack authCallBack) {
        this.authCallBack = authCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for the sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);
        // A sheet that the system re-creates has no callback to answer, so it closes.
        if (authCallBack == null) {
            dismiss();
        }
    }

    /**
     * Stores no state. A re-created sheet has no callback and dismisses itself in onCreate.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    /**
     * The context is cast to Activity to inflate the custom toast layout, so it must be an
     * Activity. The toast sits 40 pixels above the bottom edge.
     */
    public static void showToast(final String msg, final Context context) {
        Activity activity = (Activity) context;
        View layout = activity.getLayoutInflater().inflate(R.layout.toast_layout,
                activity.findViewById(R.id.toast_layout_root));
        TextView text = layout.findViewById(R.id.text);
        text.setText(msg);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, 40);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Binds the views of both layouts, picks one by isVertical, starts the timer and wires the
     * buttons before validating, so finishWithError finds its views on any error. The first
     * request is sent only when every argument check passes.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // FLAG_SECURE is set on the host activity's window and the sheet's, blocking screenshots
        // and non-secure displays while card data may be on screen.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        View view = inflater.inflate(R.layout.bottom_view_card_details, container, false);
        // Back presses and outside taps do not close the sheet; it closes only through the cross
        // button, the timer or an error.
        setCancelable(false);
        // Replaces the default handler for every thread of the process, not only this sheet's.
        Thread.setDefaultUncaughtExceptionHandler(new CustomUncaughtExceptionHandler(requireContext()));
        // These statics feed getFinalJsonModelForError, so they are set before any error below.
        ConstantMethods.partnerRefId = getArguments().getString("key");
        ConstantMethods.mobileNumber = getArguments().getString("mobileNumber");
        ConstantMethods.partnerRefNumber = getArguments().getString("PartnerReferenceNumber");
        // finishWithError takes its context from this view, so it must be bound before any error
        // can be reported.
        lottieAnimationView = view.findViewById(R.id.animationView);
        txtcardnumber = view.findViewById(R.id.txtcardnumber);
        txtLabelValidTill = view.findViewById(R.id.txtlabelvalidtill);
        txtvalidtill = view.findViewById(R.id.txtvalidtill);
        txtLabelCvv = view.findViewById(R.id.txtlabelcvv);
        verticaltxtload = view.findViewById(R.id.verticaltxtload);
        txtcvv = view.findViewById(R.id.txtcvv);
        txtName = view.findViewById(R.id.txtName);
        copy = view.findViewById(R.id.imgcopy);
        eye = view.findViewById(R.id.img_eye);
        ImageView cross = view.findViewById(R.id.img_cross);
        cardImageView = view.findViewById(R.id.imgcardview);
        verticalCardImageView = view.findViewById(R.id.verticalimgcardview);
        progressBar = view.findViewById(R.id.ProgressBar);
        verticalProgressBar = view.findViewById(R.id.verticalProgressBar);
        lottieAnimationView.setAnimation(R.raw.bs_cvv_load);
        txtTimer = view.findViewById(R.id.txttimer);


        verticaltxtcardnumber = view.findViewById(R.id.verticaltxtcardnumber);
        verticalTxtName = view.findViewById(R.id.verticaltxtName);
        verticaltxtlabelcvv = view.findViewById(R.id.verticaltxtlabelcvv);
        verticalTxtLabelValidTill = view.findViewById(R.id.verticaltxtlabelvalidtill);
        verticaltxtvalidtill = view.findViewById(R.id.verticaltxtvalidtill);
        verticaltxtcvv = view.findViewById(R.id.verticaltxtcvv);
        verticalCopy = view.findViewById(R.id.verticalimgcopy);
        verticalEye = view.findViewById(R.id.verticalimg_eye);
        rlt_vertical_card = view.findViewById(R.id.rlt_vertical_card);
        rltCard = view.findViewById(R.id.rlt_card);

        // Kept in a field because fetchCard and decryptAndShow read the arguments again later.
        bundle = getArguments();

        // Only the string "true" selects the vertical layout; a missing key or any other string
        // shows the horizontal one.
        if (bundle.containsKey("isVertical") && bundle.getString("isVertical").equals("true")) {
            rlt_vertical_card.setVisibility(View.VISIBLE);
            rltCard.setVisibility(View.GONE);
        } else {
            rltCard.setVisibility(View.VISIBLE);
            rlt_vertical_card.setVisibility(View.GONE);
        }

        // The 60-second countdown starts before validation, so it runs whether or not the card
        // loads.
        countDownTimer = new CardCountDownTimer(this).start();
        //<--------------------Dummy data----------------------------->
        String CardNumber = "1233456735249874";
        CardNumber = CardNumber.replaceAll("....(?!$)", "$0    ");
        //<----------Set on click task------------->
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", cardNumber);
                clipboard.setPrimaryClip(clip);
                showToast("" + getContext().getString(R.string.card_number_copied_tpt), getContext());
            }
        });

        verticalCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", cardNumber);
                clipboard.setPrimaryClip(clip);
                showToast("" + getContext().getString(R.string.card_number_copied_tpt), getContext());
            }
        });

        // Closing by hand is reported as a Fail with DB081, the same code the timer uses.
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithError("Close button callback on view card", "DB081");
                dismiss();
            }
        });

        System.out.println(CardNumber);
        eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the CVV is showing, the number, expiry and copy button come back from the
                // stored fields and the CVV returns to stars, with no request. Otherwise the tap
                // starts a CVV request, and its answer fills the views.
                if (!cardMasked) {
                    cardMasked = true;
                    txtcvv.setText("***");
                    verticaltxtcvv.setText("***");
                    String cardNumber = BottomViewcardDetails.this.cardNumber.replaceAll("....(?!$)", "$0  ");
                    txtcardnumber.setText(cardNumber);
                    verticaltxtcardnumber.setText(cardNumber);
                    txtvalidtill.setText(expiryDate);
                    verticaltxtvalidtill.setText(expiryDate);
                    copy.setVisibility(View.VISIBLE);
                    verticalCopy.setVisibility(View.VISIBLE);
                    eye.setImageResource(R.drawable.ic_visibility_tpt);
                    verticalEye.setImageResource(R.drawable.ic_visibility_tpt);

                } else {
                    cardMasked = false;
                    progressBar.setVisibility(View.VISIBLE);
                    verticalProgressBar.setVisibility(View.VISIBLE);
                    txtcvv.setVisibility(View.GONE);
                    verticaltxtcvv.setVisibility(View.GONE);
                    fetchCard(decRefNumber, true);

                }


            }
        });
        // Same toggle as eye. Both listeners share cardMasked and update both layouts.
        verticalEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cardMasked) {
                    cardMasked = true;
                    txtcvv.setText("***");
                    verticaltxtcvv.setText("***");
                    String cardNumber = BottomViewcardDetails.this.cardNumber.replaceAll("....(?!$)", "$0  ");
                    txtcardnumber.setText(cardNumber);
                    verticaltxtcardnumber.setText(cardNumber);
                    txtvalidtill.setText(expiryDate);
                    verticaltxtvalidtill.setText(expiryDate);
                    copy.setVisibility(View.VISIBLE);
                    verticalCopy.setVisibility(View.VISIBLE);
                    eye.setImageResource(R.drawable.ic_visibility_tpt);
                    verticalEye.setImageResource(R.drawable.ic_visibility_tpt);

                } else {
                    cardMasked = false;
                    progressBar.setVisibility(View.VISIBLE);
                    verticalProgressBar.setVisibility(View.VISIBLE);
                    txtcvv.setVisibility(View.GONE);
                    verticaltxtcvv.setVisibility(View.GONE);
                    fetchCard(decRefNumber, true);
                }
            }
        });


        Bundle dataBundle = getArguments();
        try {
            new ConstantMethods();
            // Checks run in this order and the first failure wins; for example, a missing key
            // reports P006 even if the mobile number is also wrong.
            if (dataBundle.getString("key") == null) {
                finishWithError("Please Provide partner key", "P006");
            } else if (dataBundle.getString("key").trim().equals("")) {
                finishWithError("Please Provide partner key", "P006");
            } else if (!(dataBundle.getString("key").length() == 10)) {
                finishWithError("Invalid Partner Key", "P001");
            } else if (dataBundle.getString("PartnerReferenceNumber") == null) {
                finishWithError("Please Provide partner reference number", "P006");
            } else if (dataBundle.getString("PartnerReferenceNumber").equals("")) {
                finishWithError("Please Provide partner reference number", "P006");
            } else if (ConstantMethods.isPRNAlphaNumeric(dataBundle.getString("PartnerReferenceNumber")) == false) {
                finishWithError("Invalid Partner Reference Number", "DB021");
            } else if (dataBundle.getString("mobileNumber") == null) {
                finishWithError("Please pass mobile number", "P006");
            } else if (dataBundle.getString("mobileNumber").equals("")) {
                finishWithError("Please Provide mobile number", "P006");
            } else if (!(dataBundle.getString("mobileNumber").length() >= 8 && dataBundle.getString("mobileNumber").length() <= 10)) {
                finishWithError("Please Provide correct mobile number", "DB005");
            } else if (dataBundle.getString("encryptionkey") == null) {
                finishWithError("Please Provide encryption key", "P006");
            } else if (dataBundle.getString("encryptionkey").equals("")) {
                finishWithError("Please Provide encryption key", "P006");
            } else if (dataBundle.getString("customerId") == null) {
                finishWithError("Please Pass Customer Id", "P006");
            } else if (dataBundle.getString("customerId").equals("")) {
                finishWithError("Please Provide Customer Id", "P006");
            } else if (ConstantMethods.checkRootMethod3(getContext())) {
                finishWithError("Device not supported", "DB010");
            } else if (!dataBundle.containsKey("textColor") || (dataBundle.getString("textColor") == null || dataBundle.getString("textColor").equals(""))) {
                finishWithError("Parameter Missing", "P006");
            } else if (!dataBundle.containsKey("encryptionDetails")) {
                finishWithError("Please Provide Encryption Details", "P006");
            } else if (dataBundle.getString("encryptionDetails") == null) {
                finishWithError("Invalid Encryption Details", "DB033");
            } else if (dataBundle.getString("encryptionDetails").equals("")) {
                finishWithError("Invalid Encryption Details", "DB033");
            } else {
                try {
                    // cardImage must be an int resource id accepted by ConstantMethods.isResource;
                    // it is drawn into both card image views.
                    if (!dataBundle.containsKey("cardImage")) {
                        finishWithError("Please Provide Card Image", "P006");
                    } else if (!ConstantMethods.isResource(getContext(), dataBundle.getInt("cardImage"))) {
                        finishWithError("Please Provide valid Card Image", "P006");
                    } else {
                        // Malformed JSON throws JSONException and ends in the catch below as
                        // DB033. Both decRefNumber and yppMetadata must be present and non-empty.
                        JSONObject encDetails = new JSONObject(dataBundle.getString("encryptionDetails"));
                        if (!encDetails.has("decRefNumber") || !encDetails.has("yppMetadata")) {
                            finishWithError("Invalid Encryption json", "DB033");
                        } else if (encDetails.getString("decRefNumber").equals("") || encDetails.getString("yppMetadata").equals("")) {
                            finishWithError("Invalid Encryption json", "DB033");
                        } else {
                            // yppMetadata stays in the arguments and is read back by
                            // decryptAndShow; only decRefNumber is stored here.
                            decRefNumber = encDetails.getString("decRefNumber");
                            int color = Color.parseColor(dataBundle.getString("textColor"));
                            cardImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), dataBundle.getInt("cardImage")));
                            verticalCardImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), dataBundle.getInt("cardImage")));
                            progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
                            verticalProgressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
                            verticaltxtload.setTextColor(Color.parseColor(dataBundle.getString("textColor")));
                            // The "**" key path matches every layer of the loading animation, so
                            // the whole animation takes the caller's text color.
                            lottieAnimationView.addValueCallback(
                                    new KeyPath("**"),
                                    LottieProperty.COLOR_FILTER,
                                    new LottieColorFilterCallback(color));
                            // The first request uses masked false and loads the full card details;
                            // the loading animation stays until its answer arrives.
                            fetchCard(decRefNumber, false);
                        }
                    }
                } catch (JSONException exception) {
                    finishWithError("Invalid Encryption Details", "DB033");
                }
            }
        } catch (Exception e) {
            // Anything else thrown above, such as a bad color string, ends here with an empty
            // status code.
            finishWithError("Unknown Error - " + e.getMessage(), "");
        }

        return view;
    }

    /**
     * Sends one encrypted request and handles its answer: masked false fills the card through
     * decryptAndShow, and masked true reveals the CVV through showCvvOnly. The same flag goes to
     * the server as isCvv. It needs bundle stored and the views bound by onCreateView, since both
     * the request and the callbacks use them.
     */
    public final void fetchCard(String decryptRefNumber, boolean masked) {
        JsonObject bodyObject = new JsonObject();
        JsonObject headerObject = new JsonObject();
        bodyObject.addProperty("customerId", bundle.getString("customerId"));
        bodyObject.addProperty("partnerReferenceNumber", bundle.getString("PartnerReferenceNumber"));
        bodyObject.addProperty("mobileNumber", bundle.getString("mobileNumber"));
        bodyObject.addProperty("purpose", bundle.getString("purpose"));
        bodyObject.addProperty("decryptRefNumber", decryptRefNumber);
        bodyObject.addProperty("isCvv", masked);
        try {
            new ConstantMethods();
            String plainRequest = bodyObject.toString();
            // A fresh random 16-byte IV for each request. It goes to the server base64-encoded in
            // the header next to the body it encrypted.
            byte[] iv = new byte[16];
            SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
            sr.nextBytes(iv);
            String encryptedRequest = ConstantMethods.aesNewEncrypt(plainRequest, bundle.getString("encryptionkey"), iv);
            // ConstantMethods.aesNewEncrypt returns an empty string on failure, which is reported
            // as DB011 with no request sent.
            if (encryptedRequest.equals("")) {
                finishWithError("Unknown Error - invalid encryption key passed", "DB011");
            } else {
                String encodedIV = "";
                // java.util.Base64 exists only from API 26. Older devices use android.util.Base64
                // with NO_WRAP, which gives the same single-line text: 24 characters for 16 bytes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    encodedIV = Base64.getEncoder().encodeToString(iv);
                } else {
                    encodedIV = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                }
                headerObject.addProperty("iv", encodedIV);
                headerObject.addProperty("key", bundle.getString("key"));
                // The IV, partner key and fixed service name travel in clear, and the encrypted
                // request is the body field.
                headerObject.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                headerObject.addProperty("body", encryptedRequest);

                ApiServices Loginapi = ApiClient.getClient(getContext()).create(ApiServices.class);
                Call<GetAadhaarConsentModule> call = Loginapi.viewCard(headerObject);
                // ApiClient.hitServer delivers the result to one of the callbacks below. The
                // failure callbacks report DB011, while a non-"00" status passes on the server's
                // own code and message.
                ApiClient.hitServer(getContext(), call, new ServiceCallBack<GetAadhaarConsentModule>() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    public void onResponse(Call<GetAadhaarConsentModule> call, Response<GetAadhaarConsentModule> response) {

                        try {
                            // Loaders are hidden first, so they are gone whichever branch below
                            // runs.
                            lottieAnimationView.setVisibility(View.GONE);
                            verticaltxtload.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            verticalProgressBar.setVisibility(View.GONE);

                            String responseBody = new Gson().toJson(response.body());
                            JSONObject responseJson = new JSONObject(responseBody);
                            // A null body throws on the next line and ends in the catch below as
                            // DB011.
                            GetAadhaarConsentModule finalResponse = response.body();
                            String statusCode = finalResponse.getResult().getApi_status();

                            // Only "00" counts as success; any other status closes the sheet with
                            // the server's message and code.
                            if (statusCode.equals("00")) {
                                if (finalResponse.getResult() != null && !finalResponse.getResult().equals("")) {
                                    // A missing or empty key leaves the sheet open, with the
                                    // loaders hidden and nothing filled in.
                                    if (finalResponse.getResult().getKey() != null && !finalResponse.getResult().getKey().equals("")) {
                                        String key = finalResponse.getResult().getKey();
                                        String random = finalResponse.getResult().getRandom();


                                        // masked false is the first load: the card text and
                                        // buttons are colored and revealed before decryptAndShow
                                        // fills them.
                                        if (!masked) {


                                            txtcardnumber.setTextColor(Color.parseColor(bundle.getString("textColor")));
                                            verticaltxtcardnumber.setTextColor(Color.parseColor(bundle.getString("textColor")));
                                            txtLabelValidTill.setTextColor(Color.parseColor(bundle.getString("textColor")));
                                            verticalTxtLabelValidTill.setTextColor(Color.parseColor(bundle.getString("textColor")));
                                            txtvalidtill.setTextColor(Color.parseColor(bundle.getString("textColor")));
                                            verticaltxtvalidtill.setTextColor(Color.parseColor(bundle.getString("textColor")));
                                            txtLabelCvv.setTextColor(Color.parseColor(bundle.getString("textColor")));
                                            verticaltxtlabelcvv.setTextColor(Color.parseColor(bundle.getString("textColor")));
                                            txtcvv.setTextColor(Color.parseColor(bundle.getString("textColor")));
                                            verticaltxtcvv.setTextColor(Color.parseColor(bundle.getString("textColor")));
                                            txtName.setTextColor(Color.parseColor(bundle.getString("textColor")));
                                            verticalTxtName.setTextColor(Color.parseColor(bundle.getString("textColor")));
                                            txtLabelValidTill.setVisibility(View.VISIBLE);
                                            verticalTxtLabelValidTill.setVisibility(View.VISIBLE);
                                            txtcvv.setVisibility(View.VISIBLE);
                                            verticaltxtcvv.setVisibility(View.VISIBLE);
                                            txtLabelCvv.setVisibility(View.VISIBLE);
                                            verticaltxtlabelcvv.setVisibility(View.VISIBLE);
                                            eye.setVisibility(View.VISIBLE);
                                            verticalEye.setVisibility(View.VISIBLE);
                                            copy.setVisibility(View.VISIBLE);
                                            verticalCopy.setVisibility(View.VISIBLE);
                                            eye.setColorFilter(Color.parseColor(bundle.getString("textColor")), PorterDuff.Mode.SRC_IN);
                                            verticalEye.setColorFilter(Color.parseColor(bundle.getString("textColor")), PorterDuff.Mode.SRC_IN);
                                            copy.setColorFilter(Color.parseColor(bundle.getString("textColor")), PorterDuff.Mode.SRC_IN);
                                            // verticalCopy is a TextView, so its background is
                                            // tinted instead of an image.
                                            verticalCopy.getBackground().setColorFilter(Color.parseColor(bundle.getString("textColor")), PorterDuff.Mode.SRC_ATOP);
                                            decryptAndShow(key, random, bundle.getString("purpose"));
                                        } else {
                                            // CVV request: the progress bars from the eye tap are
                                            // hidden and the CVV view shown again. Then
                                            // showCvvOnly decrypts the encryptedCvv saved by the
                                            // first load.
                                            progressBar.setVisibility(View.GONE);
                                            verticalProgressBar.setVisibility(View.GONE);
                                            txtcvv.setVisibility(View.VISIBLE);
                                            verticaltxtcvv.setVisibility(View.VISIBLE);
                                            showCvvOnly(key, random, encryptedCvv);
                                        }

                                    }
                                } else {
                                    finishWithError("UnKnown Error - Unable to process, please try again later", "DB011");
                                }
                            } else {

                                finishWithError(finalResponse.getResult().getApi_status_message(), finalResponse.getResult().getApi_status());

                            }
                        } catch (Exception e) {
                            // Any exception while reading the answer, such as a missing result, is
                            // reported as DB011.
                            finishWithError("Unknown Error - " + e.getMessage(), "DB011");
                            progressBar.setVisibility(View.GONE);
                            verticalProgressBar.setVisibility(View.GONE);
                            txtcvv.setVisibility(View.VISIBLE);
                            verticaltxtcvv.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(Call<GetAadhaarConsentModule> call, Throwable t) {
                        finishWithError("Unknown Error - " + t.getMessage(), "DB011");
                        progressBar.setVisibility(View.GONE);
                        verticalProgressBar.setVisibility(View.GONE);

                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> responseBody, String expired_message) {
                        finishWithError("Unknown Error - " + expired_message, "DB011");
                        progressBar.setVisibility(View.GONE);
                        verticalProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(String status, String message) {
                        finishWithError("Unknown Error - " + message, "DB011");
                        progressBar.setVisibility(View.GONE);
                        verticalProgressBar.setVisibility(View.GONE);
                    }
                });
            }
        } catch (Exception ex) {
            finishWithError("Unknown Error - " + ex.getMessage(), "DB011");
            progressBar.setVisibility(View.GONE);
            verticalProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Decrypts the caller's yppMetadata with the server's key and random, both base64. It expects
     * a JSON object with non-empty cardNumber, cardName, expiryDate and encrypted_cvv, and any
     * missing field ends the sheet with DB011. The number and expiry go into fields for later
     * toggles, and the CVV stays encrypted in encryptedCvv and shows as stars.
     */
    private void decryptAndShow(String key, String random, String purpose) {
        try {
            JSONObject encDetails = new JSONObject(bundle.getString("encryptionDetails"));
            String decryptedString = ConstantMethods.decryptGcmMetadata(encDetails.getString("yppMetadata"), android.util.Base64.decode(key, android.util.Base64.DEFAULT), android.util.Base64.decode(random, android.util.Base64.DEFAULT));
            JSONObject decryptedJsonObject = new JSONObject(decryptedString);
            if (!decryptedJsonObject.has("cardNumber") || decryptedJsonObject.getString("cardNumber").equals("")
                    || !decryptedJsonObject.has("cardName") || decryptedJsonObject.getString("cardName").equals("")
                    || !decryptedJsonObject.has("expiryDate") || decryptedJsonObject.getString("expiryDate").equals("")
                    || !decryptedJsonObject.has("encrypted_cvv") || decryptedJsonObject.getString("encrypted_cvv").equals("")) {
                finishWithError("Invalid EncryptionDetails", "DB011");
            } else {
                // A null purpose throws here and ends as DB011. Any purpose other than
                // FETCH_DEBIT_CARD_DETAILS drops the first three characters, so a 19-character
                // value leaves 16.
                if (purpose.equals("FETCH_DEBIT_CARD_DETAILS")) {
                    cardNumber = decryptedJsonObject.getString("cardNumber");
                } else {
                    cardNumber = decryptedJsonObject.getString("cardNumber").substring(3);
                }
                String cardName = decryptedJsonObject.getString("cardName");
                expiryDate = decryptedJsonObject.getString("expiryDate");
                // Groups of four are split by two spaces, except after the last, so
                // 1111222233334444 becomes 1111  2222  3333  4444.
                String CardNumber = cardNumber.replaceAll("....(?!$)", "$0  ");
                txtcardnumber.setText(CardNumber);
                verticaltxtcardnumber.setText(CardNumber);
                txtName.setText(decryptedJsonObject.getString("cardName"));
                verticalTxtName.setText(decryptedJsonObject.getString("cardName"));
                txtvalidtill.setText(expiryDate);
                verticaltxtvalidtill.setText(expiryDate);
                encryptedCvv = decryptedJsonObject.getString("encrypted_cvv");
                txtcvv.setText("***");
                verticaltxtcvv.setText("***");

            }
        } catch (JSONException ex) {
            finishWithError("Unknown Error - " + ex.getMessage(), "DB011");

        } catch (Exception e) {
            finishWithError("Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Shows the decrypted CVV while masking the rest. It decrypts encrypted_cvv with the key and
     * random from the CVV request, replaces all but the last four digits with X and hides the
     * expiry. It reads cardNumber, so decryptAndShow must have run first.
     */
    private void showCvvOnly(String key, String random, String encrypted_cvv) {
        try {
            copy.setVisibility(View.GONE);
            // The vertical copy button keeps its space (INVISIBLE) while the horizontal one is
            // removed (GONE). The eye icons switch to visibility-off, so the next tap restores the
            // full view.
            verticalCopy.setVisibility(View.INVISIBLE);
            eye.setImageResource(R.drawable.ic_visibility_off_tpt);
            verticalEye.setImageResource(R.drawable.ic_visibility_off_tpt);
            String decryptedString = ConstantMethods.decryptGcmMetadata(encrypted_cvv, android.util.Base64.decode(key, android.util.Base64.DEFAULT), android.util.Base64.decode(random, android.util.Base64.DEFAULT));

            txtcvv.setText(decryptedString);
            verticaltxtcvv.setText(decryptedString);
            // Each character with at least four after it becomes X, so 1111222233334444 gives
            // XXXXXXXXXXXX4444. Grouping then gives XXXX   XXXX   XXXX   4444 with three spaces
            // horizontally and one space vertically.
            String cardNumber1 = cardNumber.replaceAll(".(?=.{4})", "X");
            String CardNumber = cardNumber1.replaceAll("....(?!$)", "$0   ");
            txtcardnumber.setText(CardNumber);
            String verticalCardNumber = cardNumber1.replaceAll("....(?!$)", "$0 ");
            verticaltxtcardnumber.setText(verticalCardNumber);
            txtvalidtill.setText("XX/XX");
            verticaltxtvalidtill.setText("XX/XX");
        } catch (JSONException ex) {
            finishWithError("Unknown Error - " + ex.getMessage(), "DB011");
        } catch (Exception ex) {
            finishWithError("Unknown Error - " + ex.getMessage(), "DB011");

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from calling finishWithError on a sheet that is already gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    /**
     * Logs the error, sends "Fail" with status_code and error_msg extras tagged "BottomViewCard",
     * then dismisses. The views must already be bound.
     */
    public final void finishWithError(String message, String statusCode) {
        // The view's context, since a late answer can arrive after the sheet was closed.
        Context context = lottieAnimationView.getContext();
        // The log entry uses the partner statics set in onCreateView.
        ConstantMethods.handleErrorLogging(context, ConstantMethods.getFinalJsonModelForError(statusCode,
                message, context, ConstantMethods.partnerRefNumber, ConstantMethods.partnerRefId));
        lottieAnimationView.setVisibility(View.GONE);
        verticaltxtload.setVisibility(View.GONE);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("status_code", statusCode);
        returnIntent.putExtra("error_msg", message);
        // authCallBack must be set, and only the two-argument constructor sets it.
        authCallBack.getAuthenticationCallBack("Fail", returnIntent, "BottomViewCard");
        dismiss();

    }
}
