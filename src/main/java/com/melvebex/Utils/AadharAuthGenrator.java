/*
 * Builds the encrypted pieces of a PID-style authentication request from a timestamp, an OTP and a
 * random session key. A caller formats a timestamp, derives a session key whose length depends on
 * that timestamp, then passes the same timestamp and key to the PID and HMAC builders. Those
 * builders take the AES-GCM IV and AAD from the timestamp's trailing bytes. The session key itself
 * is wrapped with an RSA public key read from an X.509 certificate. No mutable state is shared
 * apart from the lazily created singleton.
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
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AadharAuthGenrator {
    public static AadharAuthGenrator instance;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized AadharAuthGenrator getInstance() {

        if (instance == null) {
            instance = new AadharAuthGenrator();
        }
        return instance;

    }

    public static byte[] encrypt(byte[] plainText, SecretKey key) throws Exception {
        // The bare "AES" transformation leaves the mode and padding to the provider's default,
        // unlike the GCM methods below.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getEncoded(), "AES"));
        return cipher.doFinal(plainText);


    }

    /**
     * GCM-encrypts the given bytes with an IV and AAD cut from the timestamp, then returns them
     * Base64-encoded without line breaks. The timestamp must be at least 16 bytes long, or the
     * copy below throws. For a 19-byte timestamp, the AAD is bytes 3 to 18 and the IV is bytes 7
     * to 18.
     */
    public static byte[] encryptHmac(byte[] plainText, byte[] key, String timestamp) throws Exception {
        byte[] timestampBytes;
        timestampBytes = timestamp.getBytes("UTF-8");
        Log.d("Received", "timestamp is" + timestamp);
        Log.d("Timestamp bytes len", "" + timestampBytes.length);
        // AAD is the last 16 bytes of the timestamp, IV the last 12
        byte[] aadBytes = Arrays.copyOfRange(timestampBytes, timestampBytes.length - 16, timestampBytes.length);
        byte[] ivBytes = Arrays.copyOfRange(timestampBytes, timestampBytes.length - 12, timestampBytes.length);
        Log.d("aad bytes", " " + aadBytes.length);
        Log.d("iv bytes", " " + ivBytes.length);
        // Set up the cipher

        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

        // Encrypt the plaintext
        Log.d("PID", "Key is " + key);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(ivBytes));
        cipher.updateAAD(aadBytes);
        byte[] hmac = cipher.doFinal(plainText);

        Log.d("plain", "cipher text is " + new String(hmac));
        byte[] encodedBytes = Base64.encode(hmac, Base64.NO_WRAP);
        Log.d("base 64", "encoded Hmac " + encodedBytes);

        return encodedBytes;
    }

    /**
     * Returns null rather than throwing if SHA-256 is unavailable, so callers may receive null.
     */
    public static byte[] getSha256HashNew(String data) {
        try {

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return digest.digest(data.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException nsae) {
            nsae.getMessage();
            return null;
        }
    }

    /**
     * The key is as many SecureRandom bytes as the timestamp has, followed by the first 13 bytes
     * of a SHA-256 of a random UUID. A 19-character timestamp from getFormattedCurrentTime gives
     * 19 + 13 = 32 bytes, which is an AES-256 key. The timestamp's length therefore decides
     * whether the result is a valid AES key size.
     */
    public byte[] genrateRandomSessionKey(String timestamp) {
        try {
            byte[] timeStampBytes = timestamp.getBytes("UTF-8");
            byte[] uuidBytes = getSha256HashNew(UUID.randomUUID().toString());
            byte[] uuidSha256 = Arrays.copyOfRange(uuidBytes, 0, 13);
            byte[] randomBytes = new byte[timeStampBytes.length];
            new SecureRandom().nextBytes(randomBytes);
            byte[] skey = ByteBuffer.allocate(timeStampBytes.length + uuidSha256.length).put(randomBytes).put(uuidSha256).array();
            return skey;
        } catch (UnsupportedEncodingException nsae) {
            nsae.getMessage();
            return null;
        }
    }


    /**
     * The pattern always yields 19 ASCII characters with no zone, formatted in the JVM's default
     * time zone. Its length is what the key and IV/AAD slicing rely on.
     */
    public String getFormattedCurrentTime(Date cDate) {
        String timeStamp = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        timeStamp = formatter.format(cDate);
        Log.d("Formatted", "time is " + cDate);

        return timeStamp;
    }


    /**
     * Returns an empty string when publicKey is null. Otherwise it returns the RSA-encrypted
     * session key as Base64 text.
     */
    public String genrateSkeyNew(byte[] sessionKey, PublicKey publicKey) throws Exception {
        String encodedSKey = "";
        try {
            if (publicKey != null) {
                byte[] encryptedSessionKey = encryptsKey(sessionKey, publicKey);
                encodedSKey = new String(Base64.encode(encryptedSessionKey, Base64.NO_WRAP), "UTF-8");

            }

            return encodedSKey;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * PKCS#1 v1.5 padding limits the plaintext to the modulus size minus 11 bytes, so a 32-byte
     * key fits any usual RSA size.
     */
    public byte[] encryptsKey(byte[] plainText, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encryptedBytes = cipher.doFinal(plainText);
        return encryptedBytes;
    }


    /**
     * For a timestamp T and an OTP O, this produces <Pid ts="T" ver="2.0" wadh=""><Pv
     * otp="O"/></Pid>. The values are inserted without XML escaping, and the same string feeds
     * both the PID and HMAC paths.
     */
    public String buildPidXml(String timeStamp, String OTP) {
        StringBuilder builder = new StringBuilder();
        builder.append("<Pid ts=\"");
        builder.append(timeStamp);
        builder.append("\" ver=\"");
        builder.append("2.0");
        builder.append("\" wadh=\"");
        builder.append("");
        builder.append("\"><Pv otp=\"");
        builder.append(OTP);
        builder.append("\"/></Pid>");
        return builder.toString();
    }

    /**
     * Any failure, including a short timestamp or a bad key length, is rethrown as
     * IllegalStateException.
     */
    public String genratePIDNew(String OTP, byte[] sessionKey, String timeStamp) {

        String encryptedPIDBlock = "";
        try {

            String pid = buildPidXml(timeStamp, OTP);


            byte[] pidBytes = encryptPIDNew(pid.getBytes("UTF-8"), sessionKey, timeStamp);

            encryptedPIDBlock = new String(pidBytes, "UTF-8");
            Log.d("final", "encrypted pid blaock is " + encryptedPIDBlock);
            return encryptedPIDBlock;
        } catch (Exception e) {
            throw new IllegalStateException("Could not encrypt PID block", e);
        }

    }

    /**
     * Hashes the PID XML to 32 bytes and GCM-encrypts that hash with the same key, IV and AAD that
     * genratePIDNew uses for the same timestamp. Base64 output is ASCII, so decoding it as UTF-8
     * is lossless.
     */
    public String genrateHmacNew(String OTP, byte[] sessionKey, String timeStamp) {

        String encodedHmac = "";
        try {

            String pid = buildPidXml(timeStamp, OTP);
            Log.d("Print", "Input Pid built");
            byte[] pidHash = getSha256HashNew(pid);
            Log.d("sha 256", "hash " + pidHash);
            byte[] pidBytes = encryptHmac(pidHash, sessionKey, timeStamp);

            encodedHmac = new String(pidBytes, "UTF-8");
            return encodedHmac;
        } catch (Exception e) {
            throw new IllegalStateException("Could not encrypt HMAC", e);
        }


    }


    /**
     * Uses the same IV and AAD derivation as encryptHmac. The difference is that the output also
     * carries the raw timestamp bytes ahead of the ciphertext.
     */
    public byte[] encryptPIDNew(byte[] plainText, byte[] key, String timestamp) throws Exception {
        byte[] timestampBytes;
        timestampBytes = timestamp.getBytes("UTF-8");
        Log.d("Received", "timestamp is" + timestamp);
        Log.d("Timestamp bytes len", "" + timestampBytes.length);
        // AAD is the last 16 bytes of the timestamp, IV the last 12
        byte[] aadBytes = Arrays.copyOfRange(timestampBytes, timestampBytes.length - 16, timestampBytes.length);
        byte[] ivBytes = Arrays.copyOfRange(timestampBytes, timestampBytes.length - 12, timestampBytes.length);
        Log.d("aad bytes", " " + aadBytes.length);
        Log.d("iv bytes", " " + ivBytes.length);
        // Set up the cipher
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

        // Encrypt the plaintext
        Log.d("PID", "Key is " + key);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(ivBytes));
        cipher.updateAAD(aadBytes);
        byte[] cipherText = cipher.doFinal(plainText);
        // Timestamp bytes followed by the cipher text
        byte[] encryptedPID = ByteBuffer.allocate(timestampBytes.length + cipherText.length).put(timestampBytes).put(cipherText).array();

        Log.d("plain", "cipher text is " + new String(encryptedPID));
        byte[] encodedBytes = Base64.encode(encryptedPID, Base64.NO_WRAP);
        return encodedBytes;
    }

    /**
     * Any exception is swallowed here and null is returned.
     */
    public PublicKey genratePubKey(Context con) {

        PublicKey uidaiPublicKey = null;
        try {

            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");

            X509Certificate certificate = (X509Certificate) certificateFactory.generateCertificate(null);

            PublicKey publicKey = certificate.getPublicKey();
            return publicKey;

        } catch (Exception e) {
            e.getMessage();
            return uidaiPublicKey;
        }
    }


    /**
     * The string's UTF-8 bytes are handed to the X.509 factory, so the certificate must be given
     * as PEM text. Parse failures propagate as CertificateException.
     */
    public PublicKey getPublicKey(String cert) throws NoSuchAlgorithmException, InvalidKeySpecException, IOException, CertificateException {
        ByteArrayInputStream stream = new ByteArrayInputStream(cert.getBytes(StandardCharsets.UTF_8));
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        X509Certificate caCert = (X509Certificate) cf.generateCertificate(stream);
        PublicKey publicKey = caCert.getPublicKey();
        return publicKey;

    }


}
