/*
 * Static helpers for network and root checks, regex input checks, device details, locale
 * switching, amount formatting and request encryption. In generateEncryptedRequestBody, a fresh
 * AES key from getKey encrypts the settings JSON through encrypted. encryptSecretKey and encryptIV
 * then wrap that key and the IV with an RSA public key through encryptWithRsa and loadPublicKey.
 * Root detection runs RootBeer first, then isPackagePresent, which hashes through
 * convertToSha256Hash and checks tsecPackageName, then checkSuExists. The two callback fields are
 * the only shared mutable state, visible process-wide.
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Most helpers are static, but capitalizeFirst, getDeviceUniqueId, getDeviceName and getKeyForGCM
 * need an instance.
 */
public class ConstantMethods {

    public static final String MY_PREFS_NAME = "YesPlus";
    /**
     * Static, so one callback is shared by every caller in the process and assigning a new one
     * replaces the previous; it is null until some code sets it.
     */
    public static BottomCancelCallBack bottomCancelCallBack;
    public static AuthenticationCallBack authenticationCallBack;

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // When there is no default network getActiveNetworkInfo returns null, and the
        // short-circuit && returns false before isConnected is reached.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public static String encoderfun(byte[] decval) {
        byte[] bytesEncoded = decval;
        // NO_WRAP keeps the output on one line with no trailing newline.
        String encval = Base64.encodeToString(bytesEncoded, Base64.NO_WRAP);
        return encval;
    }

    /**
     * apiKey must Base64-decode to 16, 24 or 32 bytes for AES, and under GCM the caller's IV must
     * not be reused with the same key.
     */
    public static String aesNewEncrypt(String data, String apiKey, byte[] iv) throws Exception {
        byte[] keyBytes = Base64.decode(apiKey, Base64.NO_WRAP);
        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, 0, keyBytes.length, "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // 128 is the tag length in bits, and doFinal appends that 16-byte tag: a 10-byte input
            // gives 26 bytes, which is 36 Base64 characters.
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(data.getBytes());
            return encoderfun(encrypted).replaceAll("\n", "");
        } catch (BadPaddingException e) {
            // Only BadPaddingException is rewrapped, and its cause is dropped; other cipher
            // failures propagate as thrown.
            throw new Exception("Invalid input String");
        }
    }

    // SHA-256 hashes of package names that skip the "su" check
    public static ArrayList<String> tsecPackageName = new ArrayList<>(Arrays.asList(
            "d7979611b9b39c6c1eb3e4d32de39ce9fc4638d0fefae35ae5995027f755b6d6,ec5cafd1d728e5251fa064334cbc52e43a541b807a1a294c20050a0466374e31,622d3e4c089c330e343ab841158e46da2de058a6b467b9cf3fbc15d20b3758de,af705f07c8c7003718a2777da6db4fb051d4ddcc2db6f7af8df17907fc7a8c0d,3e8a362e0ca12fc5fc93ba12e609557d9642dd562d820eb5f1731f832f3cab07,6fb81ca034397b27beb6b2628d8795e9037c8686af45ebb3f55d2c4f2738cbec".split("\\s*,\\s*")
    ));

    /**
     * Returns true as soon as RootBeer reports root; otherwise the su lookup runs only when this
     * app's package hash is missing from tsecPackageName, and a listed package gets false without
     * that lookup.
     */
    public static boolean checkRootMethod3(Context context) {
        RootBeer rootBeer = new RootBeer(context);
        if (rootBeer.isRooted()) {
            return true;
        } else {
            if (!isPackagePresent(context.getPackageName())) {
                return checkSuExists(context);
            } else {
                return false;
            }
        }
    }

    /**
     * Runs "which su" and takes any line of output as proof that su is on the PATH.
     */
    public static boolean checkSuExists(Context context) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Only the first line is read; readLine gives null when which prints nothing, which
            // yields false.
            return in.readLine() != null;
        } catch (Throwable t) {
            // A Throwable whose message contains "Cannot run program" yields true, and any other
            // Throwable yields false.
            return t.getMessage().contains("Cannot run program");
        } finally {
            // destroy runs on every path, including the early return inside try, so the child
            // process is not left behind.
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Upper-cases only the first character and leaves the rest as is: "samsung" gives "Samsung",
     * "iPhone" gives "IPhone", and "" gives "".
     */
    public final String capitalizeFirst(String string) {
        if (string.length() == 0) return "";
        char first = string.charAt(0);
        if (Character.isUpperCase(first)) {
            return string;
        } else {
            return Character.toUpperCase(first) + string.substring(1);
        }
    }

    /**
     * The code is lower-cased and used as a language only, so "HI" becomes locale "hi" with no
     * country; only resources of the given Context see the change.
     */
    public static void setAppLocale(String localeCode, Context options) {
        Resources resources = options.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // setLocale exists from API 17, so older devices assign the public locale field instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(new Locale(localeCode.toLowerCase()));
        } else {
            config.locale = new Locale(localeCode.toLowerCase());
        }
        // Applies the edited configuration, with the current display metrics, to these resources.
        resources.updateConfiguration(config, dm);
    }

    /**
     * Returns Base64 ciphertext, and throws an unchecked exception if any step fails. PKCS#1 v1.5
     * limits input to the key size minus 11 bytes, which is 245 bytes for a 2048-bit key.
     */
    public static String enccriptDataWithRSA(String txt, String publicKey, Context options) {
        String outStr = " ";
        try {
            // The key is Base64 of a DER X.509 SubjectPublicKeyInfo, the same form loadPublicKey
            // reads.
            byte[] encodedPublicKeyBytes = Base64.decode(publicKey, Base64.NO_WRAP);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encodedPublicKeyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            java.security.PublicKey publicKeys = keyFactory.generatePublic(keySpec);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, publicKeys);

            String enData = txt;
            // getBytes uses the platform charset, UTF-8 on Android, so a non-ASCII character costs
            // two or more bytes of the size limit.
            byte[] dataToEncrypt = enData.getBytes();
            byte[] encryptedData = cipher.doFinal(dataToEncrypt);

            // RSA output is as long as the modulus, so a 2048-bit key gives 256 bytes, which is
            // 344 Base64 characters.
            outStr = Base64.encodeToString(encryptedData, Base64.NO_WRAP);
            return outStr;

        } catch (Exception e) {
            e.getMessage();
            // The original exception is kept as the cause, so callers can still tell a bad key
            // from oversized input.
            throw new IllegalStateException(e);

        }

    }

    /**
     * Reads Settings.Secure.ANDROID_ID; the empty string comes back only when that read throws.
     */
    public String getDeviceUniqueId(Context context) {
        String deviceId = "";
        try {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.getMessage();
        }
        return deviceId;
    }

    /**
     * ASCII letters, digits and spaces; because of the * quantifier the empty string also passes,
     * so a required field needs its own length check.
     */
    public static boolean isAlphaNumeric(String s) {
        String pattern = "^[a-zA-Z0-9 ]*$";

        return s.matches(pattern);
    }

    /**
     * Same set as isAlphaNumeric plus comma and period: "Paid, thanks." passes, "Paid!" fails.
     */
    public static boolean isRemarkAlphaNumeric(String s) {
        String pattern = "^[a-zA-Z0-9 \\,\\.]*$";

        return s.matches(pattern);
    }

    /**
     * No spaces, unlike isAlphaNumeric: "AB12" passes, "AB 12" fails.
     */
    public static boolean isPRNAlphaNumeric(String s) {
        String pattern = "^[a-zA-Z0-9]*$";

        return s.matches(pattern);
    }


    public static boolean isAadharPRNAlphaNumeric(String s) {
        // A hyphen placed first in the class is a literal, so "1234-5678" passes.
        String pattern = "^[-a-zA-Z0-9]*$";
        return s.matches(pattern);
    }

    public static boolean isAlpha(String name) {
        // Only ASCII ranges are listed, so accented letters fail, while the empty string passes.
        return name.matches("^[a-zA-Z]*$");
    }


    /**
     * Skips the maker when the model already starts with it, ignoring case: "samsung" with
     * "SM-G991B" gives "Samsung SM-G991B", and "Google" with "google Pixel" gives "Google Pixel".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalizeFirst(model);
        } else {
            return capitalizeFirst(manufacturer) + " " + model;
        }

    }


    /**
     * Mutates model in place, adding three properties: sdk_metadata holds the AES-GCM ciphertext
     * of settings, variable holds the RSA-wrapped AES key, and random holds the RSA-encrypted
     * Base64 text of the IV. The AES key is returned, not stored, so the caller has to keep it for
     * any later step with the same key.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static SecretKey generateEncryptedRequestBody(JsonObject settings, JsonObject model, Context context, String rsakey) throws Exception {
        // A fresh 128-bit key per call.
        SecretKey secret = getKey();
        String data = settings.toString();
        byte[] ivByte = new byte[16];
        // A new 16-byte IV from SecureRandom on each call.
        new SecureRandom().nextBytes(ivByte);

        // Ciphertext length is input plus the 16-byte tag: a 100-byte JSON gives 116 bytes, which
        // is 156 Base64 characters.
        String encryptedData = encrypted(data, ivByte, secret.getEncoded());
        String f = encryptSecretKey(secret, rsakey);
        String ingf;
        // Both branches give standard Base64 with no line breaks, so the 16 IV bytes become the
        // same 24-character string either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ingf = java.util.Base64.getEncoder().encodeToString(ivByte);
        } else {
            ingf = Base64.encodeToString(ivByte, Base64.NO_WRAP);
        }
        model.addProperty("sdk_metadata", encryptedData.replaceAll("\n", ""));
        model.addProperty("variable", f);
        // The IV is RSA-encrypted as the 24 ASCII bytes of its Base64 text, not the raw 16 bytes,
        // so what decrypts back is that string.
        model.addProperty("random", encryptIV(ingf, rsakey));

        return secret;
    }

    /**
     * Returns a 128-bit AES key, or null when no AES KeyGenerator is available.
     */
    public static SecretKey getKey() {

        SecretKey secKey = null;
        try {
            KeyGenerator gen = KeyGenerator.getInstance("AES");
            gen.init(128);
            secKey = gen.generateKey();
            return secKey;
        } catch (NoSuchAlgorithmException e) {
            return secKey;
        }

    }

    /**
     * GCM is set up with an IvParameterSpec rather than a GCMParameterSpec, so the tag length
     * comes from the provider, not from this code; the result is Base64 with no line breaks.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String encrypted(String data, byte[] iv, byte[] enck) throws Exception {

        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        SecretKeySpec skeySpec = new SecretKeySpec(enck, "AES");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
        byte[] encrypted = cipher.doFinal(data.getBytes());
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    @SuppressLint("LongLogTag")
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String encryptSecretKey(SecretKey skey, String pki) {
        byte[] encryptedKey = null;
        try {

            encryptedKey = encryptWithRsa(skey.getEncoded(), pki);
        } catch (Exception e) {
            Log.e("exception encoding key: ", String.valueOf(e.getMessage()));
            throw new IllegalStateException(e);
        }

        String keyd;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            keyd = java.util.Base64.getEncoder().encodeToString(encryptedKey);
        } else {
            keyd = Base64.encodeToString(encryptedKey, Base64.NO_WRAP);
        }
        return keyd;

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String encryptnewPinBlock(String pinblock, String pki) {
        byte[] encryptedKey = null;
        try {

            encryptedKey = encryptWithRsa(pinblock.getBytes(), pki);
        } catch (Exception e) {
            Log.e("exception encoding key: ", String.valueOf(e.getMessage()));
            throw new IllegalStateException(e);
        }

        String keyd;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            keyd = java.util.Base64.getEncoder().encodeToString(encryptedKey);
        } else {
            keyd = Base64.encodeToString(encryptedKey, Base64.NO_WRAP);
        }
        return keyd;

    }

    /**
     * A wrong key or IV, or altered text, fails tag verification, and the resulting
     * AEADBadTagException propagates unchanged.
     */
    public static String decryptGcmMetadata(String gcm, byte[] key, byte[] IV) throws Exception {
        byte[] decodedValue = Base64.decode(gcm, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        final SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        final GCMParameterSpec spec = new GCMParameterSpec(128, IV);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, spec);
        byte[] decryptedVal = cipher.doFinal(decodedValue);
        // new String decodes with the platform charset, matching the getBytes used when
        // encrypting.
        return new String(decryptedVal);
    }


    /**
     * Same decryption as decryptGcmMetadata, but the IV comes before the key here. A tag failure
     * throws AEADBadTagException, a subclass of BadPaddingException, so it ends up as a plain
     * Exception with its cause dropped.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static String decrypt(String xwIV, byte[] iv, byte[] enck) throws Exception {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(enck, "AES");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            final GCMParameterSpec spec = new GCMParameterSpec(128, iv);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, spec);
            byte[] decryptedVal = cipher.doFinal(Base64.decode(xwIV, Base64.NO_WRAP));
            return new String(decryptedVal);
        } catch (BadPaddingException e) {

            throw new Exception("Invalid input String");

        }


    }

    /**
     * Invalid bytes make generatePublic throw InvalidKeySpecException, a GeneralSecurityException.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static PublicKey loadPublicKey(String stored)
            throws GeneralSecurityException, IOException {
        byte[] data = Base64.decode(stored, Base64.NO_WRAP);
        X509EncodedKeySpec spec = new X509EncodedKeySpec(data);
        KeyFactory fact = KeyFactory.getInstance("RSA");
        return fact.generatePublic(spec);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String encryptIV(String key, String pki) {
        byte[] encryptedKey = null;
        try {

            encryptedKey = encryptWithRsa(key.getBytes(), pki);
        } catch (Exception e) {
            Log.e("exception encoding key: ", String.valueOf(e.getMessage()));
            throw new IllegalStateException(e);
        }

        String keyd;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            keyd = java.util.Base64.getEncoder().encodeToString(encryptedKey);
        } else {
            keyd = Base64.encodeToString(encryptedKey, Base64.NO_WRAP);
        }
        return keyd;

    }

    /**
     * The public key is parsed again on every call, so each wrapper pays that cost; the output is
     * always modulus-sized.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static byte[] encryptWithRsa(byte[] input, String pki)
            throws Exception {
        Cipher pkCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        pkCipher.init(Cipher.ENCRYPT_MODE, loadPublicKey(pki));
        return pkCipher.doFinal(input);
    }

    public static String firstTwo(String str) {
        // "a" gives "a", "" gives "", and "abcd" gives "ab".
        return str.length() < 2 ? str : str.substring(0, 2);
    }

    public static boolean isNumeric(String name) {
        // Digits only; the empty string passes.
        return name.matches("^[0-9]*$");
    }

    public static boolean isDecimal(String decimal_Amount) {
        // Needs at least one integer digit and, if there is a point, one or two decimals: "10",
        // "10.5" and "10.55" pass; "10.", ".5" and "10.555" fail.
        return decimal_Amount.matches("^\\d+(\\.\\d{1,2})?$");
    }

    public static boolean isNumerics(String amount) {
        // Same pattern as isNumeric, so both accept exactly the same strings.
        return amount.matches("^[0-9]*$");
    }


    /**
     * Needs a point, with optional digits on each side: "1.5", ".5", "1." and even "." match,
     * while "15" fails.
     */
    public static boolean isdouble(String amount) {
        String regx = "([0-9]*)\\.([0-9]*)";

        return Pattern.matches(regx, amount);
    }

    public static boolean isResource(Context context, int resId) {
        try {
            // A null context gives false without touching resources; an unknown id throws
            // NotFoundException, caught below as false.
            return (context != null) && (context.getResources().getResourceName(resId) != null);
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    public static String currencyObjectWithoutDecimal(Double value) {
        // DecimalFormat uses only the interval after the last grouping separator, three here, so
        // 1234567.5 gives "1,234,567.50". Two decimals are always printed, rounded HALF_EVEN by
        // default.
        DecimalFormat formatter = new DecimalFormat("##,##,##,##,##,##,##0.00");
        return formatter.format(value);
    }

    public static String convertToSha256Hash(String strToEncrypt) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(strToEncrypt.getBytes());
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff and padding to two digits keeps leading zeros, so byte 0x0a
                // gives "0a" and the result is always 64 lowercase hex characters.
                stringBuilder.append(String.format("%02x", b & 0xff));
            }
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // null only when SHA-256 is unavailable.
            return null;
        }

    }

    public static boolean isPackagePresent(String packageName) {
        String currentHash = convertToSha256Hash(packageName);
        Log.e("currenrpackeagename", currentHash);

        // An exact string match, so list entries must be the lowercase hex form
        // convertToSha256Hash produces.
        if (tsecPackageName.contains(currentHash)) {
            return true;
        }
        return false;
    }

    /**
     * A 256-bit key, unlike getKey's 128, and a missing algorithm throws instead of returning
     * null.
     */
    public SecretKey getKeyForGCM() throws NoSuchAlgorithmException {
        KeyGenerator gen = KeyGenerator.getInstance("AES");
        gen.init(256);
        return gen.generateKey();
    }


}
