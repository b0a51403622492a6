// Part of the bank backend replacement (stubs/backend): the Aadhaar consent texts, per purpose and
// product (aadhaar_consents.json), and the RSA key that the SDK encrypts the Aadhaar number with.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.KeyPair;
import java.security.PrivateKey;

public final class AadhaarEndpoints {
    /** The bank's Aadhaar key pair: made once, kept; its public half goes out as certificate. */
    static final KeyPair KEYS = Crypto.rsa();
    static final JsonObject CONSENTS = JsonParser.parseReader(BankBackend.resource("aadhaar_consents.json")).getAsJsonObject();

    private AadhaarEndpoints() {
    }

    /** What the bank opens the SDK's Aadhaar ciphertext with. */
    public static PrivateKey privateKey() {
        return KEYS.getPrivate();
    }

    static void register(BankBackend bank) {
        bank.on("get-aadhaar-customer-consent", r -> consent(r.get("purpose"), null));
        bank.on("get-aadhaar-customer-consent-text", r -> consent(r.get("purpose"), r.get("productType")));
    }

    /** The texts of the purpose (of its product, where the product has its own) and the key. */
    static JsonObject consent(String purpose, String productType) throws BankBackend.Refused {
        JsonObject entry = CONSENTS.getAsJsonObject(purpose + "/" + productType);
        if (entry == null) {
            entry = CONSENTS.getAsJsonObject(purpose);
        }
        if (entry == null) {
            throw new BankBackend.Refused("DB037", "Invalid Purpose");
        }
        JsonObject result = CustomerEndpoints.token(entry.get("field").getAsString(), entry.get("texts").toString());
        result.addProperty("certificate", Crypto.b64(KEYS.getPublic().getEncoded()));
        result.addProperty("expiryDate", BankBackend.expiry(30));
        if (entry.has("internationalMnoAccepted")) {
            result.add("internationalMnoAccepted", entry.get("internationalMnoAccepted"));
        }
        return result;
    }
}
