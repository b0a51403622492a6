// Part of the bank backend replacement (stubs/backend): the set-MPIN session that
// BottomSheetSetPin fetches before it builds its request (get-aadhaar-pid-mpin-consent). The bank
// keeps three RSA key pairs: the request certificate, the MPIN key (msKey) and a UIDAI-style key
// whose public half it hands out as an X.509 certificate text (made with BouncyCastle). Each call
// opens a session (reference number, hash key, session token) that is kept under its reference.
// The private halves are public fields so that a test can open what the SDK sealed.
package backend;

import com.google.gson.JsonObject;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.math.BigInteger;
import java.security.KeyPair;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class SetPinEndpoints {
    static final Map<BankBackend, SetPinEndpoints> BY_BANK = Collections.synchronizedMap(new WeakHashMap<>());
    /** Minutes that a session's keys stay valid (expiryDate, msLocalTime, uidiaLocalTime). */
    static final int VALID_MINUTES = 30;

    /** What one get-aadhaar-pid-mpin-consent call opened, kept under its yppRefNum. */
    public static final class Session {
        public String partnerKey, partnerReferenceNumber, customerId, sessionToken, yppRefNum, hashKey, expiryDate;
    }

    public KeyPair certificateKeys, msKeys, uidaiKeys;
    public String uidaiCertificate;
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();

    private SetPinEndpoints() {
    }

    /** The set-PIN state of a running backend. */
    public static SetPinEndpoints of(BankBackend bank) {
        return BY_BANK.get(bank);
    }

    static void register(BankBackend bank) {
        SetPinEndpoints setPin = new SetPinEndpoints();
        BY_BANK.put(bank, setPin);
        bank.on("get-aadhaar-pid-mpin-consent", setPin::consent);
    }

    synchronized JsonObject consent(BankBackend.Request r) throws Exception {
        if (!"SET_MPIN".equals(r.get("purpose"))) {
            throw new BankBackend.Refused("DB037", "Invalid purpose");
        }
        if (certificateKeys == null) {
            certificateKeys = Crypto.rsa();
            msKeys = Crypto.rsa();
            uidaiKeys = Crypto.rsa();
            uidaiCertificate = certificate(uidaiKeys, "CN=UIDAI authentication key (bank backend replacement)");
        }
        Session s = new Session();
        s.partnerKey = r.partnerKey;
        s.partnerReferenceNumber = r.get("partnerReferenceNumber");
        s.customerId = r.get("customerId");
        s.sessionToken = BankBackend.alphanumeric(24);
        s.yppRefNum = "YPP" + BankBackend.alphanumeric(16);
        s.hashKey = Crypto.b64(Crypto.random(24));
        s.expiryDate = BankBackend.expiry(VALID_MINUTES);
        sessions.put(s.yppRefNum, s);

        JsonObject result = new JsonObject();
        result.addProperty("certificate", Crypto.b64(certificateKeys.getPublic().getEncoded()));
        result.addProperty("expiryDate", s.expiryDate);
        result.addProperty("yppRefNum", s.yppRefNum);
        result.addProperty("hashKey", s.hashKey);
        result.addProperty("msKey", Crypto.b64(msKeys.getPublic().getEncoded()));
        result.addProperty("msLocalTime", s.expiryDate);
        result.addProperty("uidiaKey", uidaiCertificate);
        result.addProperty("uidiaLocalTime", s.expiryDate);
        result.addProperty("customerId", s.sessionToken);
        return result;
    }

    /** A self-signed X.509 certificate of the pair's public key, as PEM text. */
    static String certificate(KeyPair keys, String subject) throws Exception {
        X500Name name = new X500Name(subject);
        long now = System.currentTimeMillis();
        byte[] der = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), new Date(now - 60_000L),
                new Date(now + 365L * 24 * 3600 * 1000), name, keys.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())).getEncoded();
        return "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(der)
                + "\n-----END CERTIFICATE-----\n";
    }
}
