// Part of the bank backend replacement (stubs/backend): the set-MPIN session that
// BottomSheetSetPin fetches before it builds its request (get-aadhaar-pid-mpin-consent). It hands
// out the bank's request certificate and MPIN key (the pairs of SessionEndpoints) and the UIDAI
// certificate (DecipherEndpoints), and opens a session (reference number, hash key, session token)
// that is kept with the get-hash-key sessions under its reference number.
package backend;

import com.google.gson.JsonObject;

final class SetPinEndpoints {
    private SetPinEndpoints() {
    }

    static void register(BankBackend bank) {
        bank.on("get-aadhaar-pid-mpin-consent", r -> {
            r.get("customerId");
            r.get("partnerReferenceNumber");
            if (!"SET_MPIN".equals(r.get("purpose"))) {
                throw new BankBackend.Refused("DB037", "Invalid purpose");
            }
            String yppRefNum = "YPP" + BankBackend.alphanumeric(12);
            String expiry = BankBackend.expiry(SessionEndpoints.LIFE);
            JsonObject result = new JsonObject();
            result.addProperty("certificate", Crypto.b64(SessionEndpoints.CERTIFICATE.getPublic().getEncoded()));
            result.addProperty("expiryDate", expiry);
            result.addProperty("yppRefNum", yppRefNum);
            result.addProperty("hashKey", BankBackend.alphanumeric(32));
            result.addProperty("msKey", Crypto.b64(SessionEndpoints.MS_KEY.getPublic().getEncoded()));
            result.addProperty("msLocalTime", expiry);
            result.addProperty("uidiaKey", DecipherEndpoints.certificate(DecipherEndpoints.UIDAI_KEYS, "UIDAI", 24 * 60));
            result.addProperty("uidiaLocalTime", expiry);
            // The SDK keeps this as its session token and puts it into the request's hash.
            result.addProperty("customerId", BankBackend.alphanumeric(24));
            JsonObject session = result.deepCopy();
            session.addProperty("request", r.partnerKey + "|" + r.inner);
            session.addProperty("expires", System.currentTimeMillis() + SessionEndpoints.LIFE * 60_000L);
            bank.sessions.sessions.put(yppRefNum, session);
            return result;
        });
    }
}
