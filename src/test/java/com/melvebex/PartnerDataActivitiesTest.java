/*
 * Starts four partner-data activities through Robolectric with the extras a host would pass,
 * against the loopback bank backend, and checks each result code and result Intent. Each test runs
 * one good request and opens or compares its result with keys the backend holds. It then runs one
 * bad request that must cancel with a given status_code. The helper run builds the Intent from the
 * shared partner extras plus the test's own pairs and blocks until the activity finishes, while
 * setUp and tearDown give each test a fresh backend.
 */
package com.melvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import backend.BankBackend;
import backend.Crypto;
import backend.DecipherEndpoints;

/** The encrypt, decipher (full and lite) and Aadhaar PID activities, started as a host would. */
@RunWith(RobolectricTestRunner.class)
public class PartnerDataActivitiesTest {
    /**
     * PRN and MOBILE go out as extras on every run; PRN must come back inside the sealed card
     * text, and MOBILE is also the number the device token is registered with in the lite test.
     */
    static final String PRN = "PRN20240001";
    static final String MOBILE = "9876543210";
    BankBackend bank;

    @Before
    public void setUp() throws Exception {
        // TestHost.startBank makes Retrofit post answers to the main looper, which TestHost.await
        // drains, then starts the server on the fixed BankBackend.PORT.
        bank = TestHost.startBank();
    }

    @After
    public void tearDown() {
        // Stops the server so that the next test's backend can bind the same fixed port.
        bank.stop();
    }

    /** Starts the activity with the partner's usual extras and these, and waits for its result. */
    Intent run(Class<? extends Activity> type, int expectedCode, String... extras) throws Exception {
        // The encryption key is read from the backend's own partner table, so the envelope the
        // activity seals opens on the server. The test's pairs are added after these defaults, so
        // a repeated name replaces the default value.
        Intent intent = TestHost.intent(type, "key", TestHost.KEY, "PartnerReferenceNumber", PRN, "mobileNumber", MOBILE,
                "encryptionkey", bank.partnerEncryptionKey(TestHost.KEY));
        // Extras are read as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // at the last name.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Network answers arrive on other threads, so TestHost.await keeps running the main looper
        // until the activity calls finish, failing after 20 seconds.
        TestHost.await(activity::isFinishing);
        assertEquals(expectedCode, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void theCardNumberComesBackSealedWithTheBanksPublicKey() throws Exception {
        Intent result = run(EncryptInfoActivity.class, Activity.RESULT_OK, "purpose", "FETCH_DEBIT_CARD_LIMITS",
                "encrypt", "{\"debitCardNumber\":\"4111111111111111\"}");
        // The result is RSA-sealed for CARD_KEYS, so only its private half opens it. The plaintext
        // must be number|PRN|timestamp to the second: 4111111111111111|PRN20240001| followed by
        // digits in the shape dddd-dd-ddTdd:dd:dd.
        String plain = new String(Crypto.openRsa(DecipherEndpoints.CARD_KEYS.getPrivate(), result.getStringExtra("result")),
                StandardCharsets.UTF_8);
        assertTrue(plain, plain.matches("4111111111111111\\|" + PRN + "\\|\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d"));

        // The same request with a fifteen-digit number must cancel with status_code DB033.
        Intent refused = run(EncryptInfoActivity.class, Activity.RESULT_CANCELED, "purpose", "FETCH_DEBIT_CARD_LIMITS",
                "encrypt", "{\"debitCardNumber\":\"411111111111111\"}");
        assertEquals("DB033", refused.getStringExtra("status_code"));
    }

    @Test
    public void decipherReturnsExactlyWhatTheBankSealed() throws Exception {
        String metadata = "{\"customerName\":\"Asha Rao\",\"accountNumber\":\"001234567890\"}";
        // seal stores a fresh AES key and nonce under a new decRefNumber and returns that
        // reference with the yppMetadata ciphertext. The activity must fetch the key and give back
        // the exact plaintext.
        JsonObject sealed = bank.seal(metadata);
        Intent result = run(DecipherInfoActivity.class, Activity.RESULT_OK, "purpose", "FETCH_ACCOUNT_DETAILS",
                "customerId", "CUST0001", "encryptionDetails", sealed.toString());
        assertEquals(metadata, result.getStringExtra("result"));

        // With yppMetadata removed, the same reference must be refused with DB033.
        sealed.remove("yppMetadata");
        Intent refused = run(DecipherInfoActivity.class, Activity.RESULT_CANCELED, "purpose", "FETCH_ACCOUNT_DETAILS",
                "customerId", "CUST0001", "encryptionDetails", sealed.toString());
        assertEquals("DB033", refused.getStringExtra("status_code"));
    }

    @Test
    public void decipherLiteReturnsWhatTheBankSealedForTheDevice() throws Exception {
        JsonObject device = new JsonObject();
        device.addProperty("mobileNumber", MOBILE);
        // The token is registered with the mobile number that run passes, and then the payload is
        // sealed for that token.
        bank.deviceTokens.put("DEVICETOKEN01", device);
        String payload = "{\"cardLimit\":\"50000\"}";
        String encrypted = DecipherEndpoints.sealForDevice(bank, "DEVICETOKEN01", payload).toString();
        Intent result = run(DecipherInfoLiteActivity.class, Activity.RESULT_OK, "purpose", "TPT_BANKING_SERVICES",
                "deviceToken", "DEVICETOKEN01", "encryptedInformation", encrypted);
        assertEquals(payload, result.getStringExtra("result"));

        // The same ciphertext and token under purpose CARD_SERVICES must cancel with DB037.
        Intent refused = run(DecipherInfoLiteActivity.class, Activity.RESULT_CANCELED, "purpose", "CARD_SERVICES",
                "deviceToken", "DEVICETOKEN01", "encryptedInformation", encrypted);
        assertEquals("DB037", refused.getStringExtra("status_code"));
    }

    @Test
    public void thePidBlockOpensWithTheUidaiKeyToTheOtp() throws Exception {
        // The result holds sessionKey, the AES key RSA-sealed for UIDAI_KEYS, and pid, whose first
        // 19 bytes are the timestamp, followed by the GCM ciphertext and tag.
        Intent result = run(GetAadhaarPIDActivity.class, Activity.RESULT_OK, "aadhaarData", "482913");
        JsonObject pidResult = JsonParser.parseString(result.getStringExtra("result")).getAsJsonObject();
        byte[] sessionKey = Crypto.openRsa(DecipherEndpoints.UIDAI_KEYS.getPrivate(), pidResult.get("sessionKey").getAsString());
        byte[] pid = Crypto.unb64(pidResult.get("pid").getAsString());
        byte[] ts = Arrays.copyOf(pid, 19);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The nonce is timestamp bytes 7 to 18 (12 bytes) and the additional data is bytes 3 to 18
        // (16 bytes). If either differs from what the activity used, doFinal fails on the tag.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sessionKey, "AES"), new GCMParameterSpec(128, Arrays.copyOfRange(ts, 7, 19)));
        cipher.updateAAD(Arrays.copyOfRange(ts, 3, 19));
        String xml = new String(cipher.doFinal(pid, 19, pid.length - 19), StandardCharsets.UTF_8);
        String stamp = new String(ts, StandardCharsets.UTF_8);
        // The XML must carry the same stamp as the pid prefix, ver 2.0, an empty wadh and the OTP
        // from aadhaarData, and the result's timestamp field must equal that stamp.
        assertEquals("<Pid ts=\"" + stamp + "\" ver=\"2.0\" wadh=\"\"><Pv otp=\"482913\"/></Pid>", xml);
        assertEquals(stamp, pidResult.get("timestamp").getAsString());

        // A five-digit OTP must cancel with P006.
        Intent refused = run(GetAadhaarPIDActivity.class, Activity.RESULT_CANCELED, "aadhaarData", "48291");
        assertEquals("P006", refused.getStringExtra("status_code"));
    }
}
