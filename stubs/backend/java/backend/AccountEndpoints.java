// Part of the bank backend replacement (stubs/backend): the accounts behind the account keys that
// a partner holds (accounts.json). fetch-account-number answers the account number of a key, as
// BottomSheetAuthentication asks before it shows an FD or RD closure.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(BankBackend bank) {
        Map<String, String> accounts = new HashMap<>();
        for (JsonElement e : JsonParser.parseReader(BankBackend.resource("accounts.json")).getAsJsonArray()) {
            JsonObject account = e.getAsJsonObject();
            accounts.put(account.get("accountKey").getAsString(), account.get("accountNumber").getAsString());
        }
        bank.on("fetch-account-number", r -> {
            String number = accounts.get(r.get("accountKey"));
            if (number == null) {
                throw new BankBackend.Refused("DB034", "Unknown account key");
            }
            JsonObject result = new JsonObject();
            result.addProperty("accountNumber", number);
            return result;
        });
    }
}
