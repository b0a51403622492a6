/*
 * Gathers the SDK's shared static helpers: input validators, device, network and locale queries,
 * root detection, SHA-256 hashing, AES-GCM and RSA encryption, and error-event upload.
 * generateEncryptedRequestBody builds a request body. It takes a key from getKey and encrypts the
 * JSON through encrypted. It then wraps the key and the IV with encryptSecretKey and encryptIV,
 * which both load the RSA key through loadPublicKey. decryptGcmMetadata and decrypt reverse
 * AES-GCM output, given the raw key and IV. For error upload, getFinalJsonModelForError builds the
 * event and handleErrorLogging gets a token through createFirebaseToken, which stores it in the
 * static firebaseToken before logErrorEvent reads it.
 */
package com.melvebex.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.google.gson.JsonObject;
import com.melvebex.NetworkController.FireBaseApiClient;
import com.scottyab.rootbeer.RootBeer;
import com.melvebex.interfaces.AuthenticationCallBack;
import com.melvebex.interfaces.BottomCancelCallBack;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every member is static except getKeyForGCM, getDeviceName and getDeviceUniqueId, so the static
 * fields act as process-wide state shared by all callers.
 */
public class ConstantMethods {

    public static final String MY_PREFS_NAME = "YesPlus";

    /**
     * Static, so the process holds one listener of each kind, and setting it again replaces the
     * earlier one.
     */
    public static BottomCancelCallBack bottomCancelCallBack;
    public static AuthenticationCallBack authenticationCallBack;

    /** Whom the error events belong to: each screen sets them from the host's arguments. */
    public static String partnerRefId, partnerRefNumber, mobileNumber;
    /** The token from createFirebaseToken, sent with each uploaded event. */
    public static String firebaseToken;

    /**
     * Each constant carries a fixed code string, which callers read through customErrorCode or
     * getCustomErrorCode.
     */
    public enum CustomErrorCodeEnum {
        UN_CAUGHT_EXCEPTION("DB011");

        public final String customErrorCode;

        CustomErrorCodeEnum(String customErrorCode) {
            this.customErrorCode = customErrorCode;
        }

        public String getCustomErrorCode() {
            return customErrorCode;
        }
    }

    /**
     * Makes a new random 256-bit AES key on each call. Unlike getKey, it lets
     * NoSuchAlgorithmException reach the caller.
     */
    public SecretKey getKeyForGCM() throws NoSuchAlgorithmException {
        KeyGenerator keyGen = KeyGenerator.getInstance("AES");
        keyGen.init(256);
        SecretKey sKey = keyGen.generateKey();
        return sKey;
    }

    /**
     * Drops the manufacturer when the model already begins with it, ignoring case, and capitalises
     * the first letter of what is shown. For example, manufacturer "abc" with model "abc x1" gives
     * "Abc x1", and manufacturer "abc" with model "Z9" gives "Abc Z9".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            if (model.length() != 0 && !Character.isUpperCase(model.charAt(0))) {
                model = Character.toUpperCase(model.charAt(0)) + model.substring(1);
            }
            return model;
        } else {
            if (manufacturer.length() != 0 && !Character.isUpperCase(manufacturer.charAt(0))) {
                manufacturer = Character.toUpperCase(manufacturer.charAt(0)) + manufacturer.substring(1);
            }
            return manufacturer + " " + model;
        }
    }

    /**
     * Returns the ANDROID_ID setting, or the empty string if reading it throws. The exception is
     * read and then dropped.
     */
    public String getDeviceUniqueId(Context context) {
        String deviceName = "";
        try {
            deviceName = Settings.Secure.getString(
                    context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ex) {
            ex.getMessage();
        }
        return deviceName;
    }

    public static boolean isNetworkConnected(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no active network, so the null check runs
        // first and short-circuits the second call.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();

    }

    public static String encoderfun(byte[] encbyte) {
        // NO_WRAP keeps the Base64 text on one line, so it can go into JSON or headers without
        // line breaks.
        String enc = Base64.encodeToString(encbyte, Base64.NO_WRAP);
        return enc;

    }

    /**
     * encyKey is the Base64 of a raw AES key of 16, 24 or 32 bytes, and ivBytes is the GCM nonce
     * chosen by the caller. The 128-bit tag is appended, so 10 bytes of text give 26 bytes, which
     * encode to 36 Base64 characters.
     */
    public static String aesNewEncrypt(String strToEncrypt, String encyKey, byte[] ivBytes) throws Exception {
        try {
            byte[] decodedKey = Base64.decode(encyKey, Base64.NO_WRAP);
            SecretKeySpec secretKey = new SecretKeySpec(decodedKey, 0, decodedKey.length, "AES");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            GCMParameterSpec spec = new GCMParameterSpec(128, ivBytes);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, spec);
            byte[] cipherText = cipher.doFinal(strToEncrypt.getBytes());
            String encrypt = encoderfun(cipherText);
            return encrypt.replaceAll("\n", "");
        } catch (BadPaddingException e) {
            throw new Exception("Invalid input String");
        }
    }

    public static boolean checkRootMethod3(Context context) {
        // Returns true when RootBeer reports root. Otherwise it returns true only if the package
        // name hashes to none of tsecPackageName and checkSuExists finds su, so for listed names
        // the su check never runs.
        if (new RootBeer(context).isRooted()) {
            return true;
        } else return !ConstantMethods.isPackagePresent(context.getPackageName()) && ConstantMethods.checkSuExists(context);
    }

    public static boolean checkSuExists(Context context) {
        Process process = null;
        try {
            // Runs which su and counts any first line of output as su being present.
            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
            String line = null;
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            line = in.readLine();
            return (null != line) ? true : false;
        } catch (Throwable t) {
            // If starting the process fails with a message containing "Cannot run program", the
            // result is true. Any other throwable falls through to false.
            if (t.getMessage().contains("Cannot run program")) {
                return true;
            }
        } finally {
            // finally destroys the child process on every path, including the returns inside try.
            if (process != null) {
                process.destroy();
            }
        }

        return false;
    }


    /**
     * Lowercases the code first, so "EN" and "en" give the same Locale. updateConfiguration
     * applies it to this context's Resources, so text loaded from them afterwards uses the new
     * language.
     */
    public static void setAppLocale(String language, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(new Locale(language.toLowerCase()));
        } else {
            config.locale = new Locale(language.toLowerCase());
        }
        resources.updateConfiguration(config, dm);
    }

    /**
     * On any failure an IllegalStateException is thrown instead of returning ciphertext. With
     * PKCS#1 v1.5 padding, data can be at most the key size in bytes minus 11, e.g. 245 bytes for
     * a 2048-bit key.
     */
    public static String enccriptDataWithRSA(String data, String str, Context context) {
        String encriptResult = null;
        try {
            // str is the Base64 of an X.509 RSA public key. The result is as long as the key, e.g.
            // 256 bytes, or 344 Base64 characters, for a 2048-bit key.
            byte[] pkkey = Base64.decode(str, Base64.NO_WRAP);
            KeyFactory kf = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(pkkey);
            PublicKey publicKey = kf.generatePublic(keySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] bt = cipher.doFinal(data.getBytes());
            encriptResult = Base64.encodeToString(bt, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("RSA encryption failed", e);
        }
        return encriptResult;
    }

    /**
     * The * quantifier lets the empty string pass, and spaces are allowed, so "ab 12" passes and
     * "ab-12" fails. A null argument throws NullPointerException.
     */
    public static boolean isAlphaNumeric(String s) {
        String pattern = "^[a-zA-Z0-9 ]*$";
        return s.matches(pattern);
    }

    /**
     * Like isAlphaNumeric but also accepts commas and periods, e.g. "Paid, thanks." passes.
     */
    public static boolean isRemarkAlphaNumeric(String s) {
        String pattern = "^[a-zA-Z0-9 \\,\\.]*$";
        return s.matches(pattern);
    }

    /**
     * Letters and digits only, with no spaces; the empty string passes.
     */
    public static boolean isPRNAlphaNumeric(String s) {
        String pattern = "^[a-zA-Z0-9]*$";
        return s.matches(pattern);
    }

    /**
     * Like isPRNAlphaNumeric plus the hyphen, which stands first in the class so it is taken
     * literally.
     */
    public static boolean isAadharPRNAlphaNumeric(String s) {
        String pattern = "^[-a-zA-Z0-9]*$";
        return s.matches(pattern);
    }

    /**
     * ASCII letters only; the empty string passes.
     */
    public static boolean isAlpha(String name) {
        return name.matches("^[a-zA-Z]*$");
    }

    /**
     * The JSON is AES-GCM encrypted under a new 128-bit key and a random 16-byte IV. The key and
     * the Base64 IV are each RSA-encrypted with publicKey, so the request carries the AES key only
     * in encrypted form. The plain key is returned to the caller.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static SecretKey generateEncryptedRequestBody(JsonObject jsonObject,
                                                               JsonObject finalJsonObject,
                                                               Context context, String publicKey) throws Exception {
        // A fresh 128-bit key on each call, so no two request bodies share a key.
        SecretKey key = ConstantMethods.getKey();
        String iv;
        byte[] ivBytes = new byte[16];
        // 16 random bytes from SecureRandom serve as this request's IV.
        new SecureRandom().nextBytes(ivBytes);
        String metadata = ConstantMethods.encrypted(jsonObject.toString(), ivBytes,
                key.getEncoded());
        // The 16 raw key bytes are RSA-wrapped; with a 2048-bit public key this gives 256 bytes,
        // or 344 Base64 characters.
        String encodedKey = ConstantMethods.encryptSecretKey(key, publicKey);

        // Both branches give standard Base64 with no line breaks. The 16 IV bytes become 24
        // characters ending in "==", and encryptIV encrypts that text rather than the raw bytes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            iv = java.util.Base64.getEncoder().encodeToString(ivBytes);
        } else {
            iv = android.util.Base64.encodeToString(ivBytes, Base64.NO_WRAP);
        }

        // finalJsonObject is changed in place. To recover the IV, the receiver must RSA-decrypt
        // random and then Base64-decode the result.
        finalJsonObject.addProperty("sdk_metadata", metadata.replaceAll("\n", ""));
        finalJsonObject.addProperty("variable", encodedKey);
        finalJsonObject.addProperty("random", encryptIV(iv, publicKey));

        return key;
    }

    /**
     * Returns a new 128-bit AES key, or null if no AES KeyGenerator exists, because that exception
     * is swallowed.
     */
    public static SecretKey getKey() {
        SecretKey key = null;
        try {
            KeyGenerator gen = KeyGenerator.getInstance("AES");
            gen.init(128);
            // Generate the secret key specs.
            key = gen.generateKey();
        } catch (NoSuchAlgorithmException ignored) {
        }

        return key;
    }

    /**
     * keyBytes is the raw AES key. The result is Base64 of the ciphertext with the GCM tag
     * appended.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String encrypted(String plainText, byte[] ivBytes, byte[] keyBytes) throws Exception {
        IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
        SecretKeySpec newKey = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, newKey, ivSpec);

        // The plaintext becomes bytes in the platform default charset, and decrypt and
        // decryptGcmMetadata turn bytes back into text the same way.
        return encoderfun(cipher.doFinal(plainText.getBytes()));
    }

    /**
     * RSA-wraps the raw encoded bytes of sKey with the Base64 X.509 key from loadPublicKey. Any
     * failure is logged and rethrown as IllegalStateException, so this method returns ciphertext
     * or throws and never returns null.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @SuppressLint("LongLogTag")
    public static String encryptSecretKey(SecretKey sKey, String encodedPublicKey) {
        byte[] encryptedKeyB = null;
        try {
            // Get the bytes of the key.
            byte[] keyB = sKey.getEncoded();

            // Get the public key
            PublicKey publicKey = ConstantMethods.loadPublicKey(encodedPublicKey);

            // Encrypt the secret key cipher
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            encryptedKeyB = cipher.doFinal(keyB);
        } catch (Exception e) {
            Log.e("exception encoding key: ", e.getMessage());
            throw new IllegalStateException("RSA encryption failed", e);
        }
        // Both branches yield the same standard Base64 text with no line breaks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            return java.util.Base64.getEncoder().encodeToString(encryptedKeyB);
        else
            return Base64.encodeToString(encryptedKeyB, Base64.NO_WRAP);
    }


    /**
     * Wraps the pin block text the same way encryptSecretKey wraps a key, using its bytes in the
     * default charset. The size limit described at enccriptDataWithRSA applies.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String encryptnewPinBlock(String pinBlock, String encodedPublicKey) {
        byte[] encryptedKeyB = null;
        try {
            // Get the bytes of the pin block.
            byte[] keyB = pinBlock.getBytes();

            // Get the public key
            PublicKey publicKey = ConstantMethods.loadPublicKey(encodedPublicKey);

            // Encrypt the pin block with RSA
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            encryptedKeyB = cipher.doFinal(keyB);
        } catch (Exception e) {
            Log.e("exception encoding key: ", e.getMessage());
            throw new IllegalStateException("RSA encryption failed", e);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            return java.util.Base64.getEncoder().encodeToString(encryptedKeyB);
        else
            return Base64.encodeToString(encryptedKeyB, Base64.NO_WRAP);
    }

    /**
     * Reverses encrypted: decodedKey and decodedIV must be the raw key and IV that were used to
     * encrypt. A wrong key or IV, or altered data, fails the tag check with AEADBadTagException,
     * which propagates unchanged.
     */
    public static String decryptGcmMetadata(String encryptedData, byte[] decodedKey, byte[] decodedIV) throws Exception {

        byte[] decodedData = Base64.decode(encryptedData, Base64.NO_WRAP);

        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

        SecretKey key = new SecretKeySpec(decodedKey, "AES");

        final GCMParameterSpec spec = new GCMParameterSpec(128, decodedIV); //128 bit auth tag length

        cipher.init(Cipher.DECRYPT_MODE, key, spec);
        byte[] decryptedData = cipher.doFinal(decodedData);

        String decryptedString = new String(decryptedData);

        return decryptedString;
    }

    /**
     * Decrypts like decryptGcmMetadata, but a failed tag check, which is a BadPaddingException,
     * comes out as a plain Exception with a fixed message.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static String decrypt(String strToDecrypt, byte[] iv, byte[] keyBytes) throws Exception {
            try {
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            GCMParameterSpec spec = new GCMParameterSpec(128, iv);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec);
            byte[] decryptedBytes = cipher.doFinal(Base64.decode(strToDecrypt, Base64.NO_WRAP));
            return new String(decryptedBytes);
        } catch (BadPaddingException e) {
            throw new Exception("Invalid input String");
        }
    }


    /**
     * Expects the Base64 of a DER X.509 SubjectPublicKeyInfo. A malformed key throws
     * InvalidKeySpecException, which is a GeneralSecurityException.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static PublicKey loadPublicKey(String stored) throws GeneralSecurityException, IOException {
        byte[] data = Base64.decode(stored, Base64.NO_WRAP);
        X509EncodedKeySpec spec = new X509EncodedKeySpec(data);
        KeyFactory fact = KeyFactory.getInstance("RSA");
        return fact.generatePublic(spec);
    }
    /**
     * Encrypts the IV's Base64 text, not its raw bytes: 24 ASCII bytes for a 16-byte IV.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String encryptIV(String sKey, String encodedPublicKey) {
        byte[] encryptedKeyB = null;
        try {
            // Get the bytes of the IV string.
            byte[] keyB = sKey.getBytes();

            // Get the public key
            PublicKey publicKey = ConstantMethods.loadPublicKey(encodedPublicKey);

            // Encrypt the IV with RSA
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            encryptedKeyB = cipher.doFinal(keyB);
        } catch (Exception e) {
            Log.e("exception encoding key: ", e.getMessage());
            throw new IllegalStateException("RSA encryption failed", e);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            return java.util.Base64.getEncoder().encodeToString(encryptedKeyB);
        else
            return Base64.encodeToString(encryptedKeyB, Base64.NO_WRAP);
    }
    /**
     * Returns at most the first two characters: "abc" gives "ab", while "A" and "" come back
     * unchanged.
     */
    public static String firstTwo(String str) {
        return str.length() < 2 ? str : str.substring(0, 2);
    }


    /**
     * Digits only; the empty string passes.
     */
    public static boolean isNumeric(String numbers) {
        String pattern = "^[0-9]*$";
        return numbers.matches(pattern);
    }

    public static boolean isDecimal(String data) {
        // Requires at least one digit, optionally followed by a point and one or two digits. "12",
        // "12.5" and "12.50" pass; "12.505", ".5" and "" fail.
        return data.matches("^\\d+(\\.\\d{1,2})?$");

    }

    /**
     * Same pattern as isNumeric.
     */
    public static boolean isNumerics(String no) {
        String pattern = "^[0-9]*$";
        return no.matches(pattern);
    }

    public static boolean isdouble(String myString) {
        // Requires exactly one point, with any digits, possibly none, on either side. "1.5" and
        // "." pass, "12" fails, and null gives false rather than an exception.
        return myString != null && Pattern.matches("([0-9]*)\\.([0-9]*)", myString);
    }

    /**
     * getResourceName throws NotFoundException for an unknown id, so true means the id names an
     * existing resource. A null context gives false.
     */
    public static boolean isResource(Context context, int resId) {
        try {
            if (context != null) {

                return context.getResources().getResourceName(resId) != null;
            } else {
                return false;

            }
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    public static String currencyObjectWithoutDecimal(Double doubleAmount) {
        // DecimalFormat uses the spacing of the last grouping separator, so digits are grouped in
        // threes, and there are always two decimals. For example, 1234567.5 becomes "1,234,567.50"
        // under a locale that uses comma and point.
        DecimalFormat decimalFormat = new DecimalFormat("##,##,##,##,##,##,##0.00");
        return decimalFormat.format(doubleAmount);
    }

    /**
     * Returns the digest as 64 lowercase hex characters of the default-charset bytes, or null only
     * if SHA-256 is unavailable.
     */
    public static String convertToSha256Hash(String stringToEncrypt) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(stringToEncrypt.getBytes());
            byte messageDigest[] = digest.digest();


            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF stops negative bytes from sign-extending, and the loop pads to
                // two digits, so byte 0x0A becomes "0a", not "a".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Holds six SHA-256 hex digests; the split also trims spaces around each comma. Entries must
     * be lowercase to match the output of convertToSha256Hash.
     */
    public static ArrayList<String> tsecPackageName = new ArrayList<>(Arrays.asList("d7979611b9b39c6c1eb3e4d32de39ce9fc4638d0fefae35ae5995027f755b6d6,ec5cafd1d728e5251fa064334cbc52e43a541b807a1a294c20050a0466374e31,622d3e4c089c330e343ab841158e46da2de058a6b467b9cf3fbc15d20b3758de,af705f07c8c7003718a2777da6db4fb051d4ddcc2db6f7af8df17907fc7a8c0d,3e8a362e0ca12fc5fc93ba12e609557d9642dd562d820eb5f1731f832f3cab07,6fb81ca034397b27beb6b2628d8795e9037c8686af45ebb3f55d2c4f2738cbec".split("\\s*,\\s*")));

    /**
     * Compares the exact hex digest of packageName with the list, so the names themselves never
     * appear in the code.
     */
    public static boolean isPackagePresent(String packageName) {
        String qwer = convertToSha256Hash(packageName);

        Log.e("currenrpackeagename", qwer);

        return tsecPackageName.contains(qwer);
    }

    public static boolean isValidDate(String dateToValidate, String dateFromat) {
        // Parsing is not lenient, so out-of-range fields such as month 13 fail instead of rolling
        // over. An invalid pattern throws IllegalArgumentException here, and nothing catches it.
        DateFormat sdf = new SimpleDateFormat(dateFromat, Locale.getDefault());
        sdf.setLenient(false);

        try {
            return sdf.parse(dateToValidate) != null;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * The error event that is uploaded: the code and message that the host also receives, whom
     * they belong to, the app and the time.
     */
    public static JsonObject getFinalJsonModelForError(String statusCode, String message, Context context, String partnerRefNumber, String partnerRefId) {
        JsonObject event = new JsonObject();
        event.addProperty("status_code", statusCode);
        event.addProperty("error_msg", message);
        event.addProperty("partnerReferenceNumber", partnerRefNumber);
        event.addProperty("partnerKey", partnerRefId);
        // mobileNumber comes from the static field, while both partner values come from the
        // parameters.
        event.addProperty("mobileNumber", mobileNumber);
        event.addProperty("applicationPackageName", context.getPackageName());
        event.addProperty("deviceOS", "Android " + Build.VERSION.RELEASE);
        // Local device time without a zone offset, using US digits whatever the device locale.
        event.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
        return event;
    }

    /** Uploads the error event in the background, as FireBaseJobService does after a crash. */
    public static void handleErrorLogging(Context context, JsonObject errorEvent) {
        // A token is requested first, and the upload runs only if one was issued. The upload
        // result is ignored, and nothing here retries.
        createFirebaseToken(FireBaseApiClient.firebaseParam(context), success -> {
            if (success) {
                // Must run before logErrorEvent, which reads the static
                // FireBaseApiClient.services.
                new FireBaseApiClient(context);
                logErrorEvent(errorEvent, uploaded -> {
                });
            }
        });
    }

    /** Asks the project at firebaseParam[0] for a token for the app firebaseParam[1]. */
    public static void createFirebaseToken(String[] firebaseParam, FireBaseApiClient.TokenCallBack callBack) {
        // firebaseParam needs at least two elements: index 0 picks the endpoint, and index 1 goes
        // in the body as appId.
        JsonObject request = new JsonObject();
        request.addProperty("appId", firebaseParam[1]);
        FireBaseApiClient.create(firebaseParam[0]).createToken(request).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Counts as issued only for a successful response whose body exists and has a
                // token field; anything else reports false.
                boolean issued = response.isSuccessful() && response.body() != null && response.body().has("token");
                if (issued) {
                    // Stored before the callback runs, so logErrorEvent called from the callback
                    // sees the new token.
                    firebaseToken = response.body().get("token").getAsString();
                }
                callBack.onToken(issued);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callBack.onToken(false);
            }
        });
    }

    /** Uploads the event with the token, through the client that new FireBaseApiClient readied. */
    public static void logErrorEvent(JsonObject errorEvent, FireBaseApiClient.EventCallBack callBack) {
        // Needs an earlier successful createFirebaseToken; otherwise the header reads "Bearer
        // null".
        FireBaseApiClient.services.logEvent("Bearer " + firebaseToken, errorEvent).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                callBack.onLogged(response.isSuccessful());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callBack.onLogged(false);
            }
        });
    }
}
