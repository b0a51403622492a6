// Part of the bank backend replacement (stubs/backend): the existing-customer consent. It serves the
// ETB consent texts (etb-consents.json) with the key and nonce that open the accounts the bank
// sealed under decryptRefNumber, and a custIdKey that get-hash-key later checks against customerId.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class EtbEndpoints {
    private EtbEndpoints() {
    }

    static void register(BankBackend bank) {
        String texts = JsonParser.parseReader(BankBackend.resource("etb-consents.json")).getAsJsonArray().toString();
        bank.on("get-etb-consent-with-symmetric-key", r -> consent(bank, r, texts));
        bank.on("get-etb-consent-with-symmetric-key-text", r -> {
            r.get("productType");
            if (!"TPT_APP_ACCESS_ETB".equals(r.get("consentType"))) {
                throw new BankBackend.Refused("DB037", "Invalid consent type");
            }
            return consent(bank, r, texts);
        });
    }

    static JsonObject consent(BankBackend bank, BankBackend.Request r, String texts) throws Exception {
        String customerId = r.get("customerId");
        r.get("partnerReferenceNumber");
        r.get("mobileNumber");
        if (!"ETB_CONSENT".equals(r.get("purpose"))) {
            throw new BankBackend.Refused("DB037", "Invalid purpose");
        }
        JsonObject result = CustomerEndpoints.token("etbConsentText", texts);
        JsonObject key = bank.sealedKey(r.get("decryptRefNumber"));
        result.add("key", key.get("key"));
        result.add("random", key.get("random"));
        String custIdKey = BankBackend.alphanumeric(24);
        bank.sessions.customerKeys.put(custIdKey, customerId);
        result.addProperty("custId", customerId);
        result.addProperty("custIdKey", custIdKey);
        return result;
    }
}
