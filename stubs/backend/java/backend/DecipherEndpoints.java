// Part of the bank backend replacement (stubs/backend): the keys behind the encrypt, decipher
// (full and lite) and Aadhaar PID jobs. The bank keeps an RSA pair for card data (its public half
// is getPublicKey's certificate) and the pair of the UIDAI certificate (uidiaKey) that PID session
// keys are sealed to; both private halves are public here so that tests can open what the SDK made.
package backend;

import com.google.gson.JsonObject;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.math.BigInteger;
import java.security.KeyPair;
import java.util.Base64;
import java.util.Date;

public final class DecipherEndpoints {
    /** The bank's pair for card data. */
    public static final KeyPair CARD_KEYS = Crypto.rsa();
    /** The pair of the UIDAI certificate; the MPIN jobs hand out the same certificate. */
    public static final KeyPair UIDAI_KEYS = Crypto.rsa();
    /** The field of a device binding (BankBackend.deviceTokens) that names the payload sealed for it. */
    static final String PAYLOAD_REF = "payloadRef";

    private DecipherEndpoints() {
    }

    static void register(BankBackend bank) {
        bank.onPlain("getPublicKey", r -> {
            JsonObject result = new JsonObject();
            result.addProperty("certificate", Crypto.b64(CARD_KEYS.getPublic().getEncoded()));
            result.addProperty("expiryDate", BankBackend.expiry(30));
            return result;
        });
        bank.on("get-decipher-info-with-symmetric-key", r -> {
            r.get("partnerReferenceNumber");
            r.get("mobileNumber");
            r.get("purpose");
            return bank.sealedKey(r.get("decryptRefNumber"));
        });
        // The lite request names no reference: the bank sealed the payload for the device token.
        bank.on("get-decipher-info-lite-with-symmetric-key", r -> {
            r.get("partnerReferenceNumber");
            r.get("purpose");
            JsonObject device = bank.deviceTokens.get(r.get("deviceToken"));
            if (device == null || !r.get("mobileNumber").equals(device.get("mobileNumber").getAsString())) {
                throw new BankBackend.Refused("DB030", "Invalid device token");
            }
            return bank.sealedKey(device.has(PAYLOAD_REF) ? device.get(PAYLOAD_REF).getAsString() : null);
        });
        bank.on("get-aadhaar-uidai-key", r -> {
            r.get("partnerReferenceNumber");
            if (!"SET_MPIN".equals(r.get("purpose"))) {
                throw new BankBackend.Refused("DB032", "Invalid purpose");
            }
            JsonObject result = new JsonObject();
            result.addProperty("uidiaKey", certificate(UIDAI_KEYS, "UIDAI", 24 * 60));
            result.addProperty("expiryDate", BankBackend.expiry(24 * 60));
            return result;
        });
    }

    /**
     * The bank's side of the lite job: seals plaintext for a device token that get-token issued
     * and returns {"encrypted_payload"}, which the partner hands the SDK.
     */
    public static JsonObject sealForDevice(BankBackend bank, String deviceToken, String plaintext) throws Exception {
        JsonObject device = bank.deviceTokens.get(deviceToken);
        if (device == null) {
            throw new IllegalArgumentException("no device token " + deviceToken);
        }
        JsonObject sealed = bank.seal(plaintext);
        device.addProperty(PAYLOAD_REF, sealed.get("decRefNumber").getAsString());
        JsonObject out = new JsonObject();
        out.addProperty("encrypted_payload", sealed.get("yppMetadata").getAsString());
        return out;
    }

    /** A self-signed X.509 certificate of the pair, as PEM text, valid for the given minutes. */
    public static String certificate(KeyPair keys, String commonName, int minutes) throws Exception {
        long now = System.currentTimeMillis();
        X500Name name = new X500Name("CN=" + commonName);
        byte[] der = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), new Date(now - 60_000L),
                new Date(now + minutes * 60_000L), name, keys.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())).getEncoded();
        return "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(der)
                + "\n-----END CERTIFICATE-----\n";
    }
}
