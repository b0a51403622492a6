// Part of the bank backend replacement (stubs/backend): the set-MPIN session that
// BottomSheetSetPin fetches before it builds its request (get-aadhaar-pid-mpin-consent). The bank
// keeps two RSA pairs for it, the request certificate and the MPIN key (msKey), and hands out the
// UIDAI certificate of DecipherEndpoints. Each call opens a session (reference number, hash key,
// session token) that is kept under its reference. The private halves are public fields so that a
// test can open what the SDK sealed.
package backend;

import com.google.gson.JsonObject;

import java.security.KeyPair;
import java.util.Collections;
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

    public KeyPair certificateKeys, msKeys;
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
            uidaiCertificate = DecipherEndpoints.certificate(DecipherEndpoints.UIDAI_KEYS, "UIDAI", 24 * 60);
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
}
