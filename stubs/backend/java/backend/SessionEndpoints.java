// Part of the bank backend replacement (stubs/backend): get-hash-key, the MPIN session. It issues a
// session (hash key, reference number, expiry times) with the public halves of the RSA pairs that
// it keeps: certificate (request metadata), msKey (MPIN pin block), ccKey (credit-card pin block).
// The same request within a session's life is answered DB036, and the SDK reuses what it holds.
package backend;

import com.google.gson.JsonObject;

import java.security.KeyPair;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SessionEndpoints {
    /** Minutes that a session, and the keys issued with it, stay valid. */
    public static final int LIFE = 10;
    public static final KeyPair CERTIFICATE = Crypto.rsa();
    public static final KeyPair MS_KEY = Crypto.rsa();
    public static final KeyPair CC_KEY = Crypto.rsa();
    /** Sessions by the yppRefNum issued: the result sent, plus "request" and "expires" (millis). */
    public final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** custIdKey issued by the ETB consent call → the customer id it stands for. */
    public final Map<String, String> customerKeys = new ConcurrentHashMap<>();

    private SessionEndpoints() {
    }

    static SessionEndpoints register(BankBackend bank) {
        SessionEndpoints store = new SessionEndpoints();
        bank.on("get-hash-key", r -> {
            String customerId = r.get("customerId");
            r.get("purpose");
            r.get("partnerReferenceNumber");
            if (r.inner.has("custIdKey") && !customerId.equals(store.customerKeys.get(r.get("custIdKey")))) {
                throw new BankBackend.Refused("DB037", "Customer key does not match the customer");
            }
            String request = r.partnerKey + "|" + r.inner;
            for (JsonObject session : store.sessions.values()) {
                if (session.get("request").getAsString().equals(request)
                        && session.get("expires").getAsLong() > System.currentTimeMillis()) {
                    throw new BankBackend.Refused("DB036", "Session already issued for this request");
                }
            }
            JsonObject result = new JsonObject();
            String yppRefNum = "YPP" + BankBackend.alphanumeric(12);
            result.addProperty("hashKey", BankBackend.alphanumeric(32));
            result.addProperty("yppRefNum", yppRefNum);
            result.addProperty("certificate", Crypto.b64(CERTIFICATE.getPublic().getEncoded()));
            result.addProperty("msKey", Crypto.b64(MS_KEY.getPublic().getEncoded()));
            result.addProperty("ccKey", Crypto.b64(CC_KEY.getPublic().getEncoded()));
            result.addProperty("expiryDate", BankBackend.expiry(LIFE));
            result.addProperty("msLocalTime", BankBackend.expiry(LIFE));
            result.addProperty("ccLocalTime", BankBackend.expiry(LIFE));
            result.addProperty("customerId", customerId);
            JsonObject session = result.deepCopy();
            session.addProperty("request", request);
            session.addProperty("expires", System.currentTimeMillis() + LIFE * 60_000L);
            store.sessions.put(yppRefNum, session);
            return result;
        });
        return store;
    }
}
