/*
 * Builds the encrypted pieces of an Aadhaar-style OTP authentication request. A timestamp string
 * from getFormattedCurrentTime drives every step: it sets the length of the random session key,
 * its trailing bytes become the AES-GCM IV and AAD, and it is embedded in the Pid XML.
 * genratePIDNew and genrateHmacNew encrypt that XML and its SHA-256 hash with the session key.
 * genrateSkeyNew wraps the session key with an RSA public key taken from an X.509 certificate. The
 * class holds no per-call state, so one shared instance serves all callers.
 */
package com.melvebex.Utils;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AadharAuthGenrator {

    public static AadharAuthGenrator instance;

    /**
     * Creates the shared instance lazily; synchronized so that concurrent first calls cannot each
     * create one.
     */
    public static synchronized AadharAuthGenrator getInstance() {
        if (instance == null)
            instance = new AadharAuthGenrator();
        return instance;
    }


    /**
     * Rebuilds an AES key spec from the key's encoded bytes and encrypts the whole buffer in a
     * single doFinal call.
     */
    public static byte[] encrypt(byte[] src, SecretKey sessionKey)
            throws Exception {
        Cipher aesCipher = Cipher.getInstance("AES");
        aesCipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sessionKey
                .getEncoded(), "AES"));
        return aesCipher.doFinal(src);
    }

    public static byte[] encryptHmac(byte[] data, byte[] key, String timestamp) throws Exception {
        byte[] timeByte = timestamp.getBytes("UTF-8");
        Log.d("Received","timestamp is" + timestamp);
        Log.d("Timestamp bytes len", timeByte.length + "");
        // Both slices count back from the end of the timestamp, so a timestamp shorter than 16
        // bytes makes copyOfRange throw. For a 19-byte timestamp, the AAD is bytes 3 to 18 and the
        // IV is bytes 7 to 18.
        byte[] aad = Arrays.copyOfRange(timeByte, timeByte.length - 16, timeByte.length);
        byte[] iv = Arrays.copyOfRange(timeByte, timeByte.length - 12, timeByte.length);
        Log.d("aad bytes", " " + aad.length);
        Log.d("iv bytes", " " + iv.length);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        Log.d("PID", "Key is " + key);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"),
                new IvParameterSpec(iv));

        cipher.updateAAD(aad);
        byte[] finalCipherText = cipher.doFinal(data);
        Log.d("plain", "cipher text is " + new String(finalCipherText));
        // Only the GCM output (ciphertext plus tag) is Base64-encoded here; unlike encryptPIDNew,
        // no timestamp prefix is added.
        byte[] base64_encoded = Base64.encode(finalCipherText, Base64.NO_WRAP);
        Log.d("base 64", "encoded Hmac " + base64_encoded);

        return base64_encoded;

    }


    /**
     * Returns the 32-byte digest, or null if the platform has no SHA-256 provider.
     */
    public static byte[] getSha256HashNew(String data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            e.getMessage();
            return null;
        }
    }

    public byte[] genrateRandomSessionKey(String timestamp) {
        try {
            byte[] timeByte = timestamp.getBytes("UTF-8");
            String randomKey = UUID.randomUUID().toString();
            byte[] keyByte = getSha256HashNew(randomKey);
            // Keeps only the first 13 bytes of the hash. The final key is as long as the timestamp
            // plus 13, so a 19-byte timestamp gives a 32-byte key, which AES-GCM accepts as a
            // 256-bit key.
            keyByte = Arrays.copyOfRange(keyByte, 0, 13);

            ByteBuffer byteBuffer = ByteBuffer.allocate(timeByte.length + keyByte.length);
            byte[] randomByte = new byte[timeByte.length];
            // The random bytes come first and the hash bytes second; the timestamp's content is
            // never used, only its length.
            new SecureRandom().nextBytes(randomByte);
            byteBuffer.put(randomByte);
            byteBuffer.put(keyByte);
            return byteBuffer.array();

        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }

        return null;

    }


    public String getFormattedCurrentTime(Date cDate) {
        // The pattern always yields 19 characters in the default time zone, with no zone suffix.
        // The key length and the IV and AAD slicing depend on that length.
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String dateAsString = isoFormat.format(cDate);
        Log.d("Formatted", "time is " + cDate);
        return dateAsString;
    }

    public String genrateSkeyNew(byte[] random_key, PublicKey skey) throws Exception {
        String skey_base64 = "";
        // A null key yields an empty string rather than an error.
        if (skey != null) {

            byte[] key = encryptsKey(random_key, skey);

            byte[] encoded = Base64.encode(key, Base64.NO_WRAP);
            skey_base64 = new String(encoded, "UTF-8");

        }
        return skey_base64;
    }

    public byte[] encryptsKey(byte[] skey, PublicKey pubkey) throws Exception {

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pubkey);
        byte[] finalCipherText = cipher.doFinal(skey);
        return finalCipherText;
    }

    public String genratePIDNew(String OTP, byte[] session_key, String timeStamp) {
        String encrypted_pid = "";
        // The timestamp must be the same string used for the session key and for genrateHmacNew.
        // Otherwise the IV, AAD and embedded ts would not match across the request.
        String pid = "<Pid ts=\"" + timeStamp + "\" ver=\"" + "2.0" + "\" wadh=\"" + "" + "\"><Pv otp=\"" + OTP + "\"/></Pid>";
        try {
            byte[] pidByte = pid.getBytes("UTF-8");


            byte[] encrypted = encryptPIDNew(pidByte, session_key, timeStamp);
            encrypted_pid = new String(encrypted, "UTF-8");
            Log.d("final", "encrypted pid blaock is " + encrypted_pid);

        } catch (Exception e) {
            // Any encoding or cipher failure surfaces as an unchecked IllegalStateException, with
            // the cause attached.
            throw new IllegalStateException("Could not encrypt PID block", e);
        }

        return encrypted_pid;

    }

    public String genrateHmacNew(String OTP, byte[] session_key, String timeStamp) {
        String encrypted_pid = "";
        String pid = "<Pid ts=\"" + timeStamp + "\" ver=\"" + "2.0" + "\" wadh=\"" + "" + "\"><Pv otp=\"" + OTP + "\"/></Pid>";

        try {

            // Hashes the same XML that genratePIDNew encrypts, so the same OTP and timestamp must
            // be passed to both.
            byte[] hash = getSha256HashNew(pid);
            Log.d("sha 256", "hash " + hash);
            byte[] encrypted = encryptHmac(hash, session_key, timeStamp);
            encrypted_pid = new String(encrypted, "UTF-8");

        } catch (Exception e) {
            throw new IllegalStateException("Could not encrypt HMAC", e);
        }

        return encrypted_pid;

    }

    public byte[] encryptPIDNew(byte[] src, byte[] key, String timestamp) throws Exception {

        byte[] timeByte = timestamp.getBytes("UTF-8");
        Log.d("Received","timestamp is" + timestamp);
        Log.d("Timestamp bytes len", timeByte.length + "");
        byte[] aad = Arrays.copyOfRange(timeByte, timeByte.length - 16, timeByte.length);

        byte[] iv = Arrays.copyOfRange(timeByte, timeByte.length - 12, timeByte.length);
        Log.d("aad bytes", " " + aad.length);
        Log.d("iv bytes", " " + iv.length);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        Log.d("PID", "Key is " + key);

        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"),
                new IvParameterSpec(iv));

        cipher.updateAAD(aad);

        byte[] cipherText = cipher.doFinal(src);

        // Prefix the timestamp bytes to the cipher text
        ByteBuffer byteBuffer = ByteBuffer.allocate(timeByte.length + cipherText.length);
        // Output layout before Base64 is the timestamp bytes, then the ciphertext with the GCM tag
        // appended, so a receiver can read ts back to rebuild the IV and AAD.
        byteBuffer.put(timeByte);
        byteBuffer.put(cipherText);
        byte[] finalCipherText = byteBuffer.array();
        Log.d("plain", "cipher text is " + new String(finalCipherText));
        // Base64 encode the cipher text
        return Base64.encode(finalCipherText, Base64.NO_WRAP);
    }

    public PublicKey genratePubKey(Context mContext) {
        PublicKey mPublicKey = null;
        try
        {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            X509Certificate certificate = (X509Certificate) certificateFactory.generateCertificate(null);
            PublicKey publicKey = certificate.getPublicKey();
            return publicKey;
        }catch (Exception e){
            e.getMessage();
        }



        // Reached only after an exception was caught, so the caller receives null.
        return mPublicKey;
    }
    public PublicKey getPublicKey(String publicKeyPEM) throws NoSuchAlgorithmException, InvalidKeySpecException,IOException,CertificateException {
        // The string must hold a whole certificate rather than a bare key; its UTF-8 bytes go
        // straight to the X.509 factory.
        ByteArrayInputStream fin =  new ByteArrayInputStream((publicKeyPEM.getBytes(StandardCharsets.UTF_8)));
        CertificateFactory f = CertificateFactory.getInstance("X.509");
        X509Certificate certificate = (X509Certificate)f.generateCertificate(fin);
        PublicKey pk = certificate.getPublicKey();
        return pk;
    }
}
