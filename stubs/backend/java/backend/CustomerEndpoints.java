// Part of the bank backend replacement (stubs/backend): new-customer consent and device tokens.
package backend;

import com.google.gson.JsonObject;

final class CustomerEndpoints {
    private CustomerEndpoints() {
    }

    static void register(BankBackend bank) {
        bank.onPlain("get-customer-consent", r -> token("consentText", bank.consentText("customer")));
        bank.on("get-customer-consent-text", r -> {
            r.get("productType");
            r.get("consentType");
            return token("ntbConsentText", bank.consentText("ntb"));
        });
        bank.on("get-token", r -> {
            if (!"2.02".equals(r.exchange.getRequestHeaders().getFirst("version"))) {
                throw new BankBackend.Refused("P006", "Unsupported version");
            }
            JsonObject binding = new JsonObject();
            for (String field : new String[]{"deviceId", "simId", "applicationPackageName", "mobileNumber", "partnerReferenceNumber"}) {
                binding.addProperty(field, r.get(field));
            }
            String token = BankBackend.alphanumeric(32);
            bank.deviceTokens.put(token, binding);
            JsonObject result = new JsonObject();
            result.addProperty("deviceToken", token);
            result.addProperty("yppReferenceNumber", BankBackend.alphanumeric(12));
            return result;
        });
    }

    /** customerConsentToken: a JSON text whose field holds the consent array as JSON text. */
    static JsonObject token(String field, String texts) {
        JsonObject token = new JsonObject();
        token.addProperty(field, texts);
        JsonObject result = new JsonObject();
        result.addProperty("customerConsentToken", token.toString());
        return result;
    }
}
