// Part of the bank backend replacement (stubs/backend): the keys that open a card's details.
package backend;

import com.google.gson.JsonObject;

public final class CardEndpoints {
    private CardEndpoints() {
    }

    static void register(BankBackend bank) {
        bank.on("view-card-encrypted-key", r -> {
            for (String field : new String[]{"customerId", "partnerReferenceNumber", "mobileNumber", "purpose"}) {
                r.get(field);
            }
            String ref = r.get("decryptRefNumber");
            return bank.sealedKey(r.inner.get("isCvv").getAsBoolean() ? ref + "CVV" : ref);
        });
    }

    /**
     * The bank's own side: seals a card for a partner. The CVV is sealed apart, under its own key,
     * which view-card-encrypted-key gives only when asked with isCvv. Returns the
     * encryptionDetails {"decRefNumber", "yppMetadata"} that the host passes on.
     */
    public static JsonObject sealCard(BankBackend bank, String cardNumber, String cardName, String expiryDate, String cvv) throws Exception {
        JsonObject sealedCvv = bank.seal(cvv);
        JsonObject card = new JsonObject();
        card.addProperty("cardNumber", cardNumber);
        card.addProperty("cardName", cardName);
        card.addProperty("expiryDate", expiryDate);
        card.addProperty("encrypted_cvv", sealedCvv.get("yppMetadata").getAsString());
        JsonObject details = bank.seal(card.toString());
        String ref = details.get("decRefNumber").getAsString();
        bank.sealed.put(ref + "CVV", bank.sealed.remove(sealedCvv.get("decRefNumber").getAsString()));
        return details;
    }
}
