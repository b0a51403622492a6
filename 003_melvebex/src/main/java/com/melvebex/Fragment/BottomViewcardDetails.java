/*
 * Shows a payment card's number, holder name, expiry and CVV in a bottom sheet, in a horizontal or
 * a vertical layout chosen from the fragment arguments. onCreateView checks the arguments in a
 * fixed order and reports the first failure through sendResult. When every check passes, it parses
 * the encryption details and calls fetchCardDetails. fetchCardDetails encrypts a request with the
 * caller's encryption key and a fresh IV, then hands the server's key and random values to
 * showDecryptedCardDetails on the first load, or to showDecryptedCvv when an eye icon asks for the
 * CVV. The fields cardHidden, decRefNumber, cardNumber, expiryDate and cvv carry state between
 * these steps and the click listeners. A CardCountdownTimer started in onCreateView closes the
 * sheet after 60 seconds, and errors reach the AuthenticationCallBack through sendResult, which
 * also dismisses the sheet.
 */
package com.melvebex.Fragment;

import android.annotation.SuppressLint;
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
import com.melvebex.callbacks.TintColorFilterCallback;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.R;
import com.melvebex.ServiceCallBack;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.interfaces.AuthenticationCallBack;

import java.security.SecureRandom;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class BottomViewcardDetails extends BottomSheetDialogFragment  {
    /**
     * Receives the success or failure Intent built in sendResult; it is the only channel back to
     * the caller.
     */
    public AuthenticationCallBack callBack;
    public ImageView imgEye,verticalImgEye;
    public ShapeableImageView imgCard, verticalImgCard;
    public LottieAnimationView animationView;
    public TextView txtCardNumber, txtValidTill, txtLabelValidTill, txtLabelCvv,txtTimer,verticalTxtLoad;
    public TextView txtName, txtCvv,verticalTxtCardNumber,verticalTxtName,verticalTxtValidTill,verticalTxtLabelCvv,verticalTxtLabelValidTill,verticalTxtCvv,verticalTxtCopy;
    public ImageView imgCopy;
    public ProgressBar progressBar, verticalProgressBar;
    public CountDownTimer countDownTimer;
    /**
     * True while the CVV is masked and the card number and expiry are shown; false while the CVV
     * is shown and the number and expiry are masked. Both eye listeners branch on it before they
     * change it.
     */
    public boolean cardHidden = true;
    /**
     * decRefNumber is set from the encryption details and sent again with each CVV request. cvv
     * holds the CVV still encrypted, as read from the decrypted metadata. cardNumber and
     * expiryDate stay null until showDecryptedCardDetails succeeds.
     */
    public String decRefNumber = "",cvv="",cardNumber,expiryDate;
    /**
     * Captured in onCreateView and read later by fetchCardDetails, the response handler and the
     * static helpers, so those must not run before onCreateView has set it.
     */
    public Bundle Arguments;
    public RelativeLayout verticalCardLayout,cardLayout;

    /**
     * The context parameter is not stored; only the callback is kept.
     */
    public BottomViewcardDetails(Context context, AuthenticationCallBack callBacks) {
        callBack = callBacks;
    }
    /**
     * The context is cast to Activity both to inflate toast_layout and to find its root, so a
     * non-Activity context throws ClassCastException here. The custom view is shown near the
     * bottom with a 40-pixel vertical offset.
     */
    public static void showToast(String msg, Context context) {
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_layout, (ViewGroup) ((Activity) context).findViewById(R.id.toast_layout_root));


        TextView text =  layout.findViewById(R.id.text);
        text.setText(msg);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, 40);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Marks the host activity's window secure, so its content is kept out of screenshots and
        // non-secure displays while card data can be on screen.
        getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        View root = inflater.inflate(R.layout.bottom_view_card_details, container, false);
        // Back presses and outside touches do not close the sheet. It closes through the cross
        // icon, sendResult or the countdown.
        setCancelable(false);
        animationView = root.findViewById(R.id.animationView);
        txtCardNumber = root.findViewById(R.id.txtcardnumber);
        txtLabelValidTill = root.findViewById(R.id.txtlabelvalidtill);
        txtValidTill = root.findViewById(R.id.txtvalidtill);
        txtLabelCvv = root.findViewById(R.id.txtlabelcvv);
        verticalTxtLoad = root.findViewById(R.id.verticaltxtload);
        txtCvv = root.findViewById(R.id.txtcvv);
        txtName = root.findViewById(R.id.txtName);
        imgCopy = root.findViewById(R.id.imgcopy);
        imgEye = root.findViewById(R.id.img_eye);
        ImageView imgCross = root.findViewById(R.id.img_cross);
        imgCard = root.findViewById(R.id.imgcardview);
        verticalImgCard = root.findViewById(R.id.verticalimgcardview);
        progressBar = root.findViewById(R.id.ProgressBar);
        verticalProgressBar = root.findViewById(R.id.verticalProgressBar);
        txtTimer = root.findViewById(R.id.txttimer);
        // This loader stays visible until sendResult or a server response hides it. Its colour is
        // tinted later to match textColor.
        animationView.setAnimation(R.raw.bs_cvv_load);
        verticalTxtCardNumber = root.findViewById(R.id.verticaltxtcardnumber);
        verticalTxtName = root.findViewById(R.id.verticaltxtName);
        verticalTxtLabelCvv = root.findViewById(R.id.verticaltxtlabelcvv);
        verticalTxtLabelValidTill = root.findViewById(R.id.verticaltxtlabelvalidtill);
        verticalTxtValidTill = root.findViewById(R.id.verticaltxtvalidtill);
        verticalTxtCvv = root.findViewById(R.id.verticaltxtcvv);
        verticalTxtCopy = root.findViewById(R.id.verticalimgcopy);
        verticalImgEye = root.findViewById(R.id.verticalimg_eye);

        verticalCardLayout = root.findViewById(R.id.rlt_vertical_card);
         cardLayout = root.findViewById(R.id.rlt_card);

        // The fragment must be given an arguments bundle, because the layout check below reads it
        // outside the try block.
        Arguments = getArguments();

        // isVertical is compared as the string "true". A missing key or any other value selects
        // the horizontal layout.
        if(Arguments.containsKey("isVertical") && Arguments.getString("isVertical").equals("true")){
            verticalCardLayout.setVisibility(View.VISIBLE);
            cardLayout.setVisibility(View.GONE);
        }else{
            cardLayout.setVisibility(View.VISIBLE);
            verticalCardLayout.setVisibility(View.GONE);
        }
        // Runs for 60000 ms with a tick every 1000 ms. It starts before argument validation, so it
        // also runs while an error is being reported; onDestroy cancels it.
        countDownTimer = new CardCountdownTimer(this,60 * 1000, 1000).start();
        String encodeString = "1233456735249874";
        String finalSpacedCode = encodeString.replaceAll("....(?!$)", "$0    ");

        // Copies the raw cardNumber field, not the spaced or masked text on screen. That field has
        // the first three characters of the decrypted value already removed.
        imgCopy.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"UseRequireInsteadOfGet", "ServiceCast"})
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", cardNumber);
                clipboard.setPrimaryClip(clip);
                showToast(""+getContext().getString(R.string.card_number_copied_tpt),getContext());
            }
        });

        // This copy control for the vertical layout is a TextView, and it copies the same
        // cardNumber as imgCopy.
        verticalTxtCopy.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"UseRequireInsteadOfGet", "ServiceCast"})
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", cardNumber);
                clipboard.setPrimaryClip(clip);
                showToast(""+getContext().getString(R.string.card_number_copied_tpt),getContext());
            }
        });

        // Dismisses the sheet without calling the callback, so the caller gets neither a success
        // nor a failure from this path.
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });

        System.out.println(finalSpacedCode);
        // Toggles between showing the number and expiry and showing the CVV. Each toggle updates
        // the views of both layouts, so switching layouts never shows stale values.
        imgEye.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                // Hides the CVV again and restores the number and expiry that showDecryptedCvv
                // replaced with X's. For example, 1111222233334444 is shown as "1111  2222  3333
                // 4444", because each group of four characters not at the end gets two spaces.
                if (!cardHidden) {
                    cardHidden = true;
                    txtCvv.setText("***");
                    verticalTxtCvv.setText("***");
                    String encodeString = cardNumber;
                    String finalSpacedCode = encodeString.replaceAll("....(?!$)", "$0  ");
                    txtCardNumber.setText(finalSpacedCode);
                    verticalTxtCardNumber.setText(finalSpacedCode);

                    txtValidTill.setText(expiryDate);
                    verticalTxtValidTill.setText(expiryDate);

                    imgCopy.setVisibility(View.VISIBLE);
                    verticalTxtCopy.setVisibility(View.VISIBLE);
                    imgEye.setImageResource(R.drawable.ic_visibility_tpt);
                    verticalImgEye.setImageResource(R.drawable.ic_visibility_tpt);

                } else {
                    // Sets the flag before the server answers. The progress bars take the CVV's
                    // place until the response handler shows it again, and isCvv=true sends the
                    // request down the CVV branch.
                    cardHidden = false;
                    progressBar.setVisibility(View.VISIBLE);
                    verticalProgressBar.setVisibility(View.VISIBLE);
                    txtCvv.setVisibility(View.GONE);
                    verticalTxtCvv.setVisibility(View.GONE);
                    fetchCardDetails(decRefNumber,true);
                }
            }
        });

        // Same toggle as imgEye, for the vertical layout's eye icon.
        verticalImgEye.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                if (!cardHidden) {
                    cardHidden = true;
                    txtCvv.setText("***");
                    verticalTxtCvv.setText("***");
                    String encodeString = cardNumber;
                    String finalSpacedCode = encodeString.replaceAll("....(?!$)", "$0  ");
                    txtCardNumber.setText(finalSpacedCode);
                    verticalTxtCardNumber.setText(finalSpacedCode);

                    txtValidTill.setText(expiryDate);
                    verticalTxtValidTill.setText(expiryDate);

                    imgCopy.setVisibility(View.VISIBLE);
                    verticalTxtCopy.setVisibility(View.VISIBLE);
                    imgEye.setImageResource(R.drawable.ic_visibility_tpt);
                    verticalImgEye.setImageResource(R.drawable.ic_visibility_tpt);

                } else {
                    cardHidden = false;
                    progressBar.setVisibility(View.VISIBLE);
                    verticalProgressBar.setVisibility(View.VISIBLE);
                    txtCvv.setVisibility(View.GONE);
                    verticalTxtCvv.setVisibility(View.GONE);
                    fetchCardDetails(decRefNumber,true);
                }
            }
        });

        // Checks run in this order: partner key, partner reference number, mobile number,
        // encryption key, customer id, the checkRootMethod3 device check, textColor,
        // encryptionDetails, then cardImage. Only the first failure is reported, and any exception
        // thrown becomes "Unknown Error" with an empty code.
        try {
            new ConstantMethods();

            // Blankness is tested on the trimmed key, but the length of exactly 10 is tested on
            // the untrimmed string.
            if (Arguments.getString("key") != null)
                if (!Arguments.getString("key").trim().equals(""))
                    if (Arguments.getString("key").length() == 10) {
                        if (Arguments.getString("PartnerReferenceNumber") != null)
                            if (!Arguments.getString("PartnerReferenceNumber").equals("")) {
                                // A reference that is present and non-empty still fails with DB021
                                // when ConstantMethods.isPRNAlphaNumeric rejects it.
                                if (ConstantMethods.isPRNAlphaNumeric(Arguments.getString("PartnerReferenceNumber"))) {
                                    if (Arguments.getString("mobileNumber") != null) {
                                        if (!Arguments.getString("mobileNumber").equals("")) {
                                            // Only the length is checked, and the bounds are
                                            // inclusive: 8 characters passes, while 7 or 11
                                            // characters fails with DB005.
                                            if (Arguments.getString("mobileNumber").length() >= 8 && Arguments.getString("mobileNumber").length() <= 10) {
                                                if (Arguments.getString("encryptionkey") != null) {
                                                    if (!Arguments.getString("encryptionkey").equals("")) {
                                                        if (Arguments.getString("customerId") != null) {
                                                            if (!Arguments.getString("customerId").equals("")) {
                                                                // When ConstantMethods.checkRootMethod3 returns
                                                                // true, the error is sent and the view returns
                                                                // before any card request is made.
                                                                if (ConstantMethods.checkRootMethod3(getContext())) {
                                                                    sendResult("error", "Device not supported", "DB010");

                                                                    return root;
                                                                }
                                                                // textColor is parsed later with Color.parseColor.
                                                                // An unparseable value throws
                                                                // IllegalArgumentException, which the outer catch
                                                                // turns into "Unknown Error".
                                                                if (Arguments.containsKey("textColor") && Arguments.getString("textColor") != null && !Arguments.getString("textColor").equals("")) {
                                                                    if (Arguments.containsKey("encryptionDetails")) {
                                                                        if (Arguments.getString("encryptionDetails") != null) {
                                                                            if (!Arguments.getString("encryptionDetails").equals("")) {
                                                                                try {
                                                                                    if (Arguments.containsKey("cardImage")) {
                                                                                        // cardImage is read as an int resource id. It must
                                                                                        // pass ConstantMethods.isResource, or P006 is sent
                                                                                        // before any JSON parsing.
                                                                                        if (!ConstantMethods.isResource(getContext(), Arguments.getInt("cardImage"))) {
                                                                                            sendResult("error", "Please Provide valid Card Image", "P006");
                                                                                            return root;
                                                                                        }
                                                                                    } else {
                                                                                        sendResult("error", "Please Provide Card Image", "P006");
                                                                                        return root;
                                                                                    }

                                                                                    // The encryption details must be a JSON object with
                                                                                    // non-empty decRefNumber and yppMetadata. Only
                                                                                    // decRefNumber is kept here; yppMetadata is parsed
                                                                                    // again from Arguments in showDecryptedCardDetails.
                                                                                    JSONObject encryptResult = new JSONObject(Arguments.getString("encryptionDetails"));
                                                                                    if (!encryptResult.has("decRefNumber") || !encryptResult.has("yppMetadata")) {
                                                                                        sendResult("error", "Invalid Encryption json", "DB033");
                                                                                        return root;

                                                                                    }
                                                                                    if (encryptResult.getString("decRefNumber").equals("") || encryptResult.getString("yppMetadata").equals("")) {
                                                                                        sendResult("error", "Invalid Encryption json", "DB033");
                                                                                        return root;
                                                                                    }

                                                                                    decRefNumber = encryptResult.getString("decRefNumber");
                                                                                    // Parsed once here to tint the progress bars and the
                                                                                    // animation; the text views parse textColor again
                                                                                    // when the details arrive.
                                                                                    int color = Color.parseColor(Arguments.getString("textColor"));

                                                                                    imgCard.setImageDrawable(ContextCompat.getDrawable(getContext(), Arguments.getInt("cardImage")));
                                                                                    verticalImgCard.setImageDrawable(ContextCompat.getDrawable(getContext(), Arguments.getInt("cardImage")));
                                                                                    progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
                                                                                    verticalProgressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
                                                                                    verticalTxtLoad.setTextColor(Color.parseColor(Arguments.getString("textColor")));
                                                                                    // The "**" key path matches every layer, so
                                                                                    // TintColorFilterCallback recolours the whole
                                                                                    // loading animation with the text colour.
                                                                                    animationView.addValueCallback(
                                                                                            new KeyPath("**"),
                                                                                            LottieProperty.COLOR_FILTER,
                                                                                            new TintColorFilterCallback(this,color));

                                                                                    // The first request passes isCvv=false, so the
                                                                                    // response fills in number, name and expiry while
                                                                                    // the CVV stays masked.
                                                                                    fetchCardDetails(decRefNumber,false);

                                                                                } catch (JSONException e) {
                                                                                    sendResult("error", "Invalid Encryption Details", "DB033");
                                                                                }

                                                                            } else {
                                                                                sendResult("error", "Invalid Encryption Details", "DB033");
                                                                            }
                                                                        } else {
                                                                            sendResult("error", "Invalid Encryption Details", "DB033");
                                                                        }
                                                                    } else {
                                                                        sendResult("error", "Please Provide Encryption Details", "P006");
                                                                    }

                                                                } else {
                                                                    sendResult("error", "Parameter Missing", "P006");
                                                                }
                                                            } else {
                                                                sendResult("error", "Please Provide Customer Id", "P006");
                                                            }
                                                        } else {
                                                            sendResult("error", "Please Pass Customer Id", "P006");
                                                        }
                                                    } else {

                                                        sendResult("error", "Please Provide encryption key", "P006");
                                                    }
                                                } else {

                                                    sendResult("error", "Please Provide encryption key", "P006");
                                                }
                                            } else {

                                                sendResult("error", "Please Provide correct mobile number", "DB005");
                                            }
                                        } else {

                                            sendResult("error", "Please Provide mobile number", "P006");
                                        }
                                    } else {

                                        sendResult("error", "Please pass mobile number", "P006");
                                    }
                                } else {
                                    sendResult("error", "Invalid Partner Reference Number", "DB021");

                                }
                            } else {
                                sendResult("error", "Please Provide partner reference number", "P006");

                            }
                        else {

                            sendResult("error", "Please Provide partner reference number", "P006");

                        }
                    } else {
                        sendResult("error", "Invalid Partner Key", "P001");

                    }
                else {
                    sendResult("error", "Please Provide partner key", "P006");
                }
            else {
                sendResult("error", "Please Provide partner key", "P006");

            }
        } catch (Exception e) {
            // Catches anything the validation or setup throws, such as a bad colour string or a
            // null argument. The error code here is empty, unlike the DB and P codes above.
            sendResult("error", "Unknown Error - " + e.getMessage(), "");
        }
        return root;
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops onTick from writing to txtTimer, and onFinish from
        // dismissing, after the fragment is gone.
        super.onDestroy();

        if(countDownTimer!=null)
            countDownTimer.cancel();
    }

    /**
     * Assigns the flag on the given instance and returns the value just assigned.
     */
    public static boolean setCardHidden(BottomViewcardDetails details, boolean s) {
        return details.cardHidden = s;
    }
    /**
     * Reports a result or an error to the client application and dismisses the sheet
     *
     * @param type    check for success and error
     * @param message success or error message
     * @param code    response code
     */
    public final void sendResult(String type, String message, String code) {
        // Loader views are hidden first. A type other than "result" or "error" stops after this,
        // with no callback and no dismiss.
        animationView.setVisibility(View.GONE);
        verticalTxtLoad.setVisibility(View.GONE);
        // On success the message travels under the "result" extra with the tag "BottomViewcard".
        // On failure the code and message go under "status_code" and "error_msg" with the tag
        // "BottomViewCard", so a receiver comparing tags must match each spelling exactly.
        if (type.equals("result")) {
            Intent intent = new Intent();
            intent.putExtra("result", message);
            callBack.getAuthenticationCallBack("Success", intent, "BottomViewcard");
            dismiss();

        } else if (type.equals("error")) {

            Intent intent = new Intent();
            intent.putExtra("status_code", code);
            intent.putExtra("error_msg", message);
            callBack.getAuthenticationCallBack("Fail", intent, "BottomViewCard");
            dismiss();
        }
    }

    // Requests the decryption key for the card details, or for the CVV when isCvv is set
    public final void fetchCardDetails(String reference,boolean isCvv) {
        // jsonObject is the inner payload that gets encrypted; object is the outer envelope sent
        // as-is. purpose is never validated, and a null value is stored by Gson as JSON null.
        JsonObject jsonObject = new JsonObject();
        JsonObject object = new JsonObject();
        jsonObject.addProperty("customerId", Arguments.getString("customerId"));
        jsonObject.addProperty("partnerReferenceNumber", Arguments.getString("PartnerReferenceNumber"));
        jsonObject.addProperty("mobileNumber", Arguments.getString("mobileNumber"));
        jsonObject.addProperty("purpose", Arguments.getString("purpose"));
        jsonObject.addProperty("decryptRefNumber", reference);
        jsonObject.addProperty("isCvv", isCvv);


        try {
            new ConstantMethods();
            // A new 16-byte IV is drawn for every request and sent base64-encoded in the
            // envelope's "iv" field alongside the ciphertext.
            byte[] ivBytes = new byte[16];
            SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
            secureRandom.nextBytes(ivBytes);
            String encryptedData = ConstantMethods. aesNewEncrypt(jsonObject.toString(), Arguments.getString("encryptionkey"), ivBytes);
            // An empty string from aesNewEncrypt is treated as a bad encryption key, so no request
            // is sent and DB011 is reported.
            if (encryptedData.equals("")) {
                sendResult("error", "Unknown Error - invalid encryption key passed", "DB011");
            } else {
                String iv = "";

                // java.util.Base64 exists only from API 26. Older devices use android.util.Base64
                // with NO_WRAP, which gives the same standard alphabet without line breaks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                     iv = Base64.getEncoder().encodeToString(ivBytes);
                } else {
                    iv = android.util.Base64.encodeToString(ivBytes, android.util.Base64.NO_WRAP);
                }
                object.addProperty("iv", iv);
                object.addProperty("key", Arguments.getString("key"));
                object.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                object.addProperty("body", encryptedData);
                // hitServer runs the viewCard call and routes its outcome to one of the four
                // callback methods below.
                ApiServices apiService = ApiClient.getClient(getContext()).create(ApiServices.class);
                Call<GetAadhaarConsentModule> call = apiService.viewCard(object);

                ApiClient.hitServer(getContext(), call, new ServiceCallBack<GetAadhaarConsentModule>() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    public void onResponse(@NonNull Call<GetAadhaarConsentModule> call, @NonNull retrofit2.Response<GetAadhaarConsentModule> response) {
                        try {
                            // Every loader is hidden as soon as any response arrives, whether it
                            // succeeds or fails.
                            animationView.setVisibility(View.GONE);
                            verticalTxtLoad.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            verticalProgressBar.setVisibility(View.GONE);
                            // A null body serialises to "null", which the JSONObject constructor
                            // rejects, so that case lands in the catch below with DB011.
                            String json = new Gson().toJson(response.body());
                            new JSONObject(json);
                            GetAadhaarConsentModule result = response.body();
                            // Status "00" means success. Any other status is forwarded as the
                            // error, using the server's message and its status as the code.
                            if (result.getResult().getApi_status().equals("00")) {
                                if (result.getResult() != null && !result.getResult().equals("")) {
                                    // When the returned key is null or empty, nothing further
                                    // happens: the loaders are already hidden and no result is
                                    // sent.
                                    if (result.getResult().getKey() != null && !result.getResult().getKey().equals("")) {
                                        String key = result.getResult().getKey();
                                        String random = result.getResult().getRandom();
                                        // On the first load, textColor is applied to every text
                                        // and icon in both layouts and the hidden labels and
                                        // controls are shown before decryption fills the text.
                                        if(!isCvv) {
                                            txtCardNumber.setTextColor(Color.parseColor(Arguments.getString("textColor")));
                                            verticalTxtCardNumber.setTextColor(Color.parseColor(Arguments.getString("textColor")));
                                            txtLabelValidTill.setTextColor(Color.parseColor(Arguments.getString("textColor")));
                                            verticalTxtLabelValidTill.setTextColor(Color.parseColor(Arguments.getString("textColor")));
                                            txtValidTill.setTextColor(Color.parseColor(Arguments.getString("textColor")));
                                            verticalTxtValidTill.setTextColor(Color.parseColor(Arguments.getString("textColor")));
                                            txtLabelCvv.setTextColor(Color.parseColor(Arguments.getString("textColor")));
                                            verticalTxtLabelCvv.setTextColor(Color.parseColor(Arguments.getString("textColor")));
                                            txtCvv.setTextColor(Color.parseColor(Arguments.getString("textColor")));
                                            verticalTxtCvv.setTextColor(Color.parseColor(Arguments.getString("textColor")));
                                            txtName.setTextColor(Color.parseColor(Arguments.getString("textColor")));
                                            verticalTxtName.setTextColor(Color.parseColor(Arguments.getString("textColor")));
                                            txtLabelValidTill.setVisibility(View.VISIBLE);
                                            verticalTxtLabelValidTill.setVisibility(View.VISIBLE);
                                            txtCvv.setVisibility(View.VISIBLE);
                                            verticalTxtCvv.setVisibility(View.VISIBLE);
                                            txtLabelCvv.setVisibility(View.VISIBLE);
                                            verticalTxtLabelCvv.setVisibility(View.VISIBLE);
                                            imgEye.setVisibility(View.VISIBLE);
                                            verticalImgEye.setVisibility(View.VISIBLE);
                                            imgCopy.setVisibility(View.VISIBLE);
                                            verticalTxtCopy.setVisibility(View.VISIBLE);
                                            imgEye.setColorFilter(Color.parseColor(Arguments.getString("textColor")), PorterDuff.Mode.SRC_IN);
                                            verticalImgEye.setColorFilter(Color.parseColor(Arguments.getString("textColor")), PorterDuff.Mode.SRC_IN);
                                            imgCopy.setColorFilter(Color.parseColor(Arguments.getString("textColor")), PorterDuff.Mode.SRC_IN);
                                            // verticalTxtCopy is a TextView, so its background
                                            // drawable is tinted with SRC_ATOP, while the image
                                            // views tint their image with SRC_IN.
                                            verticalTxtCopy.getBackground().setColorFilter(Color.parseColor(Arguments.getString("textColor")), PorterDuff.Mode.SRC_ATOP);

                                            showDecryptedCardDetails(BottomViewcardDetails.this, key, random);
                                        } else {
                                            // For the CVV, the views that the eye click swapped
                                            // for progress bars are restored before the stored
                                            // encrypted CVV is decrypted with the new key.
                                            progressBar.setVisibility(View.GONE);
                                            verticalProgressBar.setVisibility(View.GONE);
                                            txtCvv.setVisibility(View.VISIBLE);
                                            verticalTxtCvv.setVisibility(View.VISIBLE);
                                            showDecryptedCvv(BottomViewcardDetails.this, key, random, cvv);
                                        }
                                    }

                                } else {
                                    sendResult("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                                }
                            } else {
                                sendResult("error", result.getResult().getApi_status_message(), result.getResult().getApi_status());

                            }
                        } catch (Exception e) {

                            // After reporting the error, the progress bars are hidden and the CVV
                            // views shown, in case the failure happened during a CVV request.
                            sendResult("error", "Unknown Error - " + e.getMessage(), "DB011");
                            progressBar.setVisibility(View.GONE);
                            verticalProgressBar.setVisibility(View.GONE);
                            txtCvv.setVisibility(View.VISIBLE);
                            verticalTxtCvv.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<GetAadhaarConsentModule> call, @NonNull Throwable t) {
                        // Network failure, token expiry and service errors are all reported as
                        // DB011, with the underlying message appended after "Unknown Error - ".
                        sendResult("error", "Unknown Error - " + t.getMessage(), "DB011");
                        progressBar.setVisibility(View.GONE);
                        verticalProgressBar.setVisibility(View.GONE);

                    }

                    @Override
                    public void ontokenexpired(Response<GetAadhaarConsentModule> response, String s) {
                        sendResult("error", "Unknown Error - " + s, "DB011");
                        progressBar.setVisibility(View.GONE);
                        verticalProgressBar.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(String s, String s1) {
                        sendResult("error", "Unknown Error - " + s1, "DB011");
                        progressBar.setVisibility(View.GONE);
                        verticalProgressBar.setVisibility(View.GONE);

                    }
                });
            }
        } catch (Exception e) {
            sendResult("error", "Unknown Error - " + e.getMessage(), "DB011");
            progressBar.setVisibility(View.GONE);
            verticalProgressBar.setVisibility(View.GONE);

        }
    }

    // Decrypts the card metadata and shows number, name and expiry with the CVV masked
    @SuppressLint("SetTextI18n")
    public static void showDecryptedCardDetails(BottomViewcardDetails details, String key, String random) {
        // The server's key and random are base64-decoded with java.util.Base64 and used to decrypt
        // yppMetadata from the original encryption details. The result must be a JSON object with
        // non-empty cardNumber, cardName, expiryDate and encrypted_cvv, or DB011 is reported.
        try {
            JSONObject encryptResult = new JSONObject(details.Arguments.getString("encryptionDetails"));
            String decryptedString = ConstantMethods.decryptGcmMetadata(encryptResult.getString("yppMetadata"), java.util.Base64.getDecoder().decode(key), java.util.Base64.getDecoder().decode(random));
            JSONObject cardObject = new JSONObject(decryptedString);
            if (cardObject.has("cardNumber") && !cardObject.getString("cardNumber").equals("") && cardObject.has("cardName") && !cardObject.getString("cardName").equals("") && cardObject.has("expiryDate") && !cardObject.getString("expiryDate").equals("") && cardObject.has("encrypted_cvv") && !cardObject.getString("encrypted_cvv").equals("")) {

                // Drops the first three characters, so a value of "abc1111222233334444" becomes
                // "1111222233334444". A value shorter than three characters throws, and the
                // generic catch reports it.
                details.cardNumber = cardObject.getString("cardNumber").substring(3);

                String cardName = cardObject.getString("cardName");
               details.expiryDate= cardObject.getString("expiryDate");

                String finalSpacedCode = details.cardNumber.replaceAll("....(?!$)", "$0  ");
                details.txtCardNumber.setText(finalSpacedCode);
                details.verticalTxtCardNumber.setText(finalSpacedCode);
                details.txtName.setText(cardObject.getString("cardName"));
                details.verticalTxtName.setText(cardObject.getString("cardName"));
                details.txtValidTill.setText(details.expiryDate);
                details.verticalTxtValidTill.setText(details.expiryDate);
                // The CVV is kept encrypted here and decrypted only in showDecryptedCvv, with a
                // key from a separate isCvv request.
                details.cvv = cardObject.getString("encrypted_cvv");
                details.txtCvv.setText("***");
                details.verticalTxtCvv.setText("***");
            } else {
                details.sendResult("error", "Invalid EncryptionDetails", "DB011");
            }
        } catch (JSONException e) {
            String jgf = e.getMessage();
            details.sendResult("error", "Unknown Error - " + e.getMessage(), "DB011");
        } catch (Exception e) {

            details.sendResult("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    // Decrypts and shows the CVV while masking card number and expiry
    public static void showDecryptedCvv(BottomViewcardDetails details, String serverKey, String serverRandom, String encrycvv) {
        // The horizontal copy icon is set to GONE and the vertical one to INVISIBLE, so only the
        // vertical layout keeps that space. Both eye icons switch to the visibility-off image.
        try {
            details.imgCopy.setVisibility(View.GONE);
            details.verticalTxtCopy.setVisibility(View.INVISIBLE);
            details.imgEye.setImageResource(R.drawable.ic_visibility_off_tpt);
            details.verticalImgEye.setImageResource(R.drawable.ic_visibility_off_tpt);
            // Decrypts the stored encrypted_cvv with the key and random from the CVV response, not
            // the ones used for the card metadata.
            String decryptedString = ConstantMethods.decryptGcmMetadata(encrycvv, java.util.Base64.getDecoder().decode(serverKey), java.util.Base64.getDecoder().decode(serverRandom));
            details.txtCvv.setText(decryptedString);
            details.verticalTxtCvv.setText(decryptedString);

            String encodeString = details.cardNumber;
            // Replaces every character that has at least four characters after it, so
            // 1111222233334444 becomes XXXXXXXXXXXX4444. A null cardNumber throws here, and the
            // generic catch reports it.
            String cardNumberHide = encodeString.replaceAll(".(?=.{4})", "X");
            // The horizontal layout spaces the groups of four with three spaces ("XXXX   XXXX
            // XXXX   4444"), while the vertical layout below uses one ("XXXX XXXX XXXX 4444").
            String finalSpacedCode = cardNumberHide.replaceAll("....(?!$)", "$0   ");
            details.txtCardNumber.setText(finalSpacedCode);
            details.verticalTxtCardNumber.setText(cardNumberHide.replaceAll("....(?!$)", "$0 "));
            // The expiry is masked only on screen; the expiryDate field keeps the real value so
            // the eye toggle can restore it.
            details.txtValidTill.setText("XX/XX");
            details.verticalTxtValidTill.setText("XX/XX");

        } catch (JSONException e) {
            String jgf = e.getMessage();
            details.sendResult("error", "Unknown Error - " + e.getMessage(), "DB011");

        } catch (Exception e) {

            details.sendResult("error", "Unknown Error - " + e.getMessage(), "DB011");

        }
    }

}
