// Part of the bank backend replacement (stubs/backend): the cipher work that the bank's side of
// each exchange does, with the JDK's own providers.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Crypto {
    static final SecureRandom RANDOM = new SecureRandom();

    private Crypto() {
    }

    public static byte[] random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return b;
    }

    public static String b64(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static byte[] unb64(String data) {
        return Base64.getDecoder().decode(data);
    }

    /** AES/GCM with a 128-bit tag; the IV is whatever length the SDK chose. */
    public static byte[] gcm(int mode, byte[] key, byte[] iv, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        return cipher.doFinal(data);
    }

    public static String openGcm(byte[] key, byte[] iv, String b64Cipher) throws Exception {
        return new String(gcm(Cipher.DECRYPT_MODE, key, iv, unb64(b64Cipher)), StandardCharsets.UTF_8);
    }

    public static String sealGcm(byte[] key, byte[] iv, String plain) throws Exception {
        return b64(gcm(Cipher.ENCRYPT_MODE, key, iv, plain.getBytes(StandardCharsets.UTF_8)));
    }

    public static KeyPair rsa() {
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048);
            return gen.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens what the SDK sealed with RSA/ECB/PKCS1Padding under the public half of a kept pair. */
    public static byte[] openRsa(PrivateKey key, String b64Cipher) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(unb64(b64Cipher));
    }
}
