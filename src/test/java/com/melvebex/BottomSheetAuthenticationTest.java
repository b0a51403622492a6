/*
 * Drives BottomSheetAuthentication under Robolectric against a BankBackend started for each test,
 * and checks what the sheet hands back to its host. open builds a bare host activity and wires two
 * lambdas that record the AuthenticationCallBack and BottomCancelCallBack arguments into the type,
 * data and cancel fields. It then passes the request as string arguments and shows the sheet.
 * type, rows and slide act on the sheet's keypad, list and slider. openResult and checkPinBlock
 * play the bank's part: they unseal the "result" extra with the SessionEndpoints private keys and
 * check the pin block against the session the backend kept. JUnit makes a new instance for each
 * test, so these fields start null, and tests wait on TestHost.await or an idled main looper
 * before reading them.
 */
package com.melvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvebex.Fragment.BottomSheetAuthentication;
import com.melvebex.Utils.PinEncryption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;

import backend.BankBackend;
import backend.Crypto;
import backend.SessionEndpoints;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetAuthenticationTest {
    /**
     * These request values go into the sheet's arguments and are also rebuilt into the expected
     * hash string, so a change here must match both places.
     */
    static final String PRN = "PRN20240001";
    static final String MOBILE = "9876543210";
    static final String DEVICE_TOKEN = "DEVTOKEN42";
    static final String CUSTOMER = "10012345";
    static final String ACCOUNT_KEY = "AKSAV0001";
    /**
     * The beneficiary request for ADD_BENE. Its five values appear, in this order, at the end of
     * the hashed field string, and requestsThatTheSheetRefuses reuses it with text substitutions.
     */
    static final String BENE = "{\"beneficiaryId\":\"B77\",\"beneficiaryName\":\"Asha Rao\",\"beneficiaryAccountNo\":\"50100012345678\","
            + "\"beneficiaryIfsc\":\"HDFC0001234\",\"beneficiaryTransferMode\":\"IMPS\"}";

    BankBackend bank;
    /** What the host's callbacks received: type or status, then the intent's extras or message/code. */
    String type;
    Intent data;
    /**
     * Status, message and code, set only by the cancel lambda in open.
     */
    String[] cancel;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own backend, stopped in tearDown, so the sessions that checkPinBlock
        // looks up belong to that test.
        bank = TestHost.startBank();
    }

    @After
    public void tearDown() {
        bank.stop();
    }

    /** Opens the sheet as a host does: new, setArguments, show. */
    BottomSheetAuthentication open(String purpose, String transactionDetails) throws Exception {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // show the sheet.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The assertion fails the test if the sheet reports under any tag other than
        // BottomAuthentication; type and data keep only the latest call.
        BottomSheetAuthentication sheet = new BottomSheetAuthentication(host, (t, d, source) -> {
            assertEquals("BottomAuthentication", source);
            type = t;
            data = d;
        }, (status, msg, code) -> cancel = new String[]{status, msg, code});
        Bundle args = new Bundle();
        // Keys and values are flattened into one array that the loop reads two at a time, so the
        // array must keep an even length.
        String[] pairs = {"key", TestHost.KEY, "PartnerReferenceNumber", PRN, "mobileNumber", MOBILE,
                "encryptionkey", bank.partnerEncryptionKey(TestHost.KEY), "deviceToken", DEVICE_TOKEN, "customerId", CUSTOMER,
                "accountKey", ACCOUNT_KEY, "authenticationMode", "MPIN", "authenticationPurpose", purpose,
                "TransactionDetails", transactionDetails};
        for (int i = 0; i < pairs.length; i += 2) {
            args.putString(pairs[i], pairs[i + 1]);
        }
        sheet.setArguments(args);
        sheet.show(host.getSupportFragmentManager(), "auth");
        // Idling runs the fragment transaction and the work it posts, so the view, keypad and list
        // exist when open returns.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    /** Presses digits on the sheet's in-app keypad. */
    static void type(BottomSheetAuthentication sheet, String digits) {
        for (char c : digits.toCharArray()) {
            // Digit buttons are found by resource name, button_0 to button_9, in the com.melvebex
            // package.
            int id = sheet.getResources().getIdentifier("button_" + c, "id", "com.melvebex");
            sheet.keyboardView.findViewById(id).performClick();
        }
    }

    /** The rows that the sheet's list shows, as "title value" joined by ", ". */
    static String rows(BottomSheetAuthentication sheet) {
        // A RecyclerView has no child rows until a measure and layout pass; this pass at 1080 by
        // 1920 makes them visible to getChildCount.
        sheet.recyclerView.measure(0, 0);
        sheet.recyclerView.layout(0, 0, 1080, 1920);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < sheet.recyclerView.getChildCount(); i++) {
            View row = sheet.recyclerView.getChildAt(i);
            View box = row.findViewById(R.id.rltmain);
            // Rows whose rltmain box is hidden are skipped, while rows without that box are always
            // counted; this is why the ADD_NOMINEE check expects two rows from three fields.
            if (box == null || box.getVisibility() == View.VISIBLE) {
                // Each row is written as title, space, value, with ", " between rows, giving for
                // example "Customer Id 10012345, Card Number 1098".
                shown.append(shown.length() == 0 ? "" : ", ").append(((TextView) row.findViewById(R.id.txttittle)).getText())
                        .append(' ').append(((TextView) row.findViewById(R.id.txtvalue)).getText());
            }
        }
        return shown.toString();
    }

    /** Slides the slider to its end, once the sheet has unlocked it. */
    static void slide(BottomSheetAuthentication sheet) {
        // The assertion fails early with a clear message when the sheet has not unlocked the
        // slider, instead of sliding a locked one.
        assertFalse("slider still locked", sheet.slideToAct.isLocked());
        TestHost.slide(sheet.slideToAct);
    }

    /** The bank's side: opens {sdk_metadata, variable, random} with the private half of the certificate. */
    static JsonObject openResult(String result) throws Exception {
        JsonObject sealed = JsonParser.parseString(result).getAsJsonObject();
        // variable is the RSA-sealed AES key. random is the base64 text of the IV, sealed the same
        // way, so it is unsealed, read as ASCII, then base64-decoded.
        byte[] aes = Crypto.openRsa(SessionEndpoints.CERTIFICATE.getPrivate(), sealed.get("variable").getAsString());
        byte[] iv = Crypto.unb64(new String(Crypto.openRsa(SessionEndpoints.CERTIFICATE.getPrivate(), sealed.get("random").getAsString()), StandardCharsets.US_ASCII));
        // sdk_metadata is base64 AES-GCM ciphertext whose plaintext is the JSON that the
        // assertions read.
        return JsonParser.parseString(new String(Crypto.gcm(Cipher.DECRYPT_MODE, aes, iv, Crypto.unb64(sealed.get("sdk_metadata").getAsString())), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static String sha512(String text) throws Exception {
        // The digest is read as a positive BigInteger and printed as 128 zero-padded lowercase hex
        // digits, two for each of the 64 SHA-512 bytes, so leading zero bytes are kept.
        return String.format("%0128x", new BigInteger(1, MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))));
    }

    /** Checks the pin block against the MPIN and the session's hash key; returns the session. */
    static JsonObject checkPinBlock(BankBackend bank, JsonObject inner, String mpin) throws Exception {
        // The sheet's request number is the key under which the backend stored its session.
        String yppRefNum = inner.get("ypp_request_number").getAsString();
        JsonObject session = bank.sessions.sessions.get(yppRefNum);
        // pin_block is sealed with the MS_KEY pair and opens to pipe-separated text: field 0 is
        // the request number and field 2 is the MPIN hash, while field 1 is not checked.
        String[] block = new String(Crypto.openRsa(SessionEndpoints.MS_KEY.getPrivate(), inner.get("pin_block").getAsString()), StandardCharsets.UTF_8).split("\\|");
        assertEquals(yppRefNum, block[0]);
        // The hash is recomputed from the typed MPIN and the session's hashKey with the app's own
        // PinEncryption, so the test checks that the two agree rather than checking a fixed value.
        assertEquals(PinEncryption.getMpinHash(mpin, session.get("hashKey").getAsString(), 500), block[2]);
        return session;
    }

    @Test
    public void addBeneficiaryAuthorisedWithTheMpin() throws Exception {
        BottomSheetAuthentication sheet = open("ADD_BENE", BENE);
        assertEquals("Add Beneficiary", sheet.titleText.getText().toString());
        // The adapter holds three items for this five-field request; the count comes from the
        // adapter, not from laid-out rows.
        assertEquals(3, sheet.recyclerView.getAdapter().getItemCount());
        // The MPIN is typed only after the bank's hashKey has arrived, because the pin block is
        // built from it.
        TestHost.await(() -> !sheet.hashKey.isEmpty());
        type(sheet, "246813");
        slide(sheet);
        TestHost.await(() -> type != null);

        assertEquals("Success", type);
        JsonObject inner = openResult(data.getStringExtra("result"));
        checkPinBlock(bank, inner, "246813");
        // The hashed string is the five request values, then the result's timestamp, request
        // number and pin block, then the five beneficiary values, all joined by "|". A different
        // order in the sheet changes the digest.
        String fields = PRN + "|" + MOBILE + "|" + DEVICE_TOKEN + "|" + CUSTOMER + "|" + ACCOUNT_KEY + "|" + inner.get("timestamp").getAsString()
                + "|" + inner.get("ypp_request_number").getAsString() + "|" + inner.get("pin_block").getAsString()
                + "|B77|Asha Rao|50100012345678|HDFC0001234|IMPS";
        assertEquals(sha512(fields), inner.get("metadata_hash").getAsString());
    }

    @Test
    public void generateDebitCardPinCarriesThePinBlockOfTheNewPin() throws Exception {
        // The bank seals this 16-digit PAN, and the sheet receives only yppMetadata and
        // decRefNumber. The await on cardNumber checks that the sheet got the full number back.
        String pan = "4321987654321098";
        JsonObject sealed = bank.seal("{\"setPinRefNumber\":\"" + pan + "\"}");
        BottomSheetAuthentication sheet = open("GENERATE_DEBIT_CARD_PIN", "{\"cardNumber\":\"1098\",\"cclast4Digits\":\"1098\",\"yppMetadata\":\""
                + sealed.get("yppMetadata").getAsString() + "\",\"decRefNumber\":\"" + sealed.get("decRefNumber").getAsString() + "\"}");
        TestHost.await(() -> !sheet.hashKey.isEmpty() && pan.equals(sheet.cardNumber));
        assertEquals("Customer Id " + CUSTOMER + ", Card Number 1098", rows(sheet));
        // The four-digit card PIN is typed twice before the first slide; the six-digit MPIN that
        // follows authorises it on the second slide.
        type(sheet, "0746");
        type(sheet, "0746");
        slide(sheet);
        type(sheet, "135792");
        slide(sheet);
        TestHost.await(() -> type != null);

        assertEquals("Success", type);
        JsonObject inner = openResult(data.getStringExtra("result"));
        checkPinBlock(bank, inner, "135792");
        // 0 4 0746 ffffffffff XOR 0000 and the PAN's digits 3..14
        assertEquals("04075f789abcdef6", inner.get("dc_pin_block").getAsString());
        // dc_card_number is the four digits passed as cardNumber, not the full PAN.
        assertEquals("1098", inner.get("dc_card_number").getAsString());
    }

    @Test
    public void requestsWithOnlyOptionalFieldsShowTheirRowsAndGoOnToTheMpin() throws Exception {
        // Each request carries only optional fields, and beneficiaryAccountKey gets no row in the
        // expected text.
        BottomSheetAuthentication modify = open("MODIFY_STANDING_INSTRUCTIONS", "{\"neftSiId\":\"SI9\",\"beneficiaryId\":\"B77\","
                + "\"beneficiaryName\":\"Asha Rao\",\"beneficiaryAccountKey\":\"AK77\",\"beneficiaryIfsc\":\"HDFC0001234\"}");
        assertEquals("NEFT SI ID SI9, Beneficiary ID B77, Beneficiary Name Asha Rao, Beneficiary IFSC HDFC0001234", rows(modify));
        TestHost.await(() -> !modify.hashKey.isEmpty());
        // data is still null after the session loaded, so no Fail result reached the host.
        assertNull(data);

        BottomSheetAuthentication sheet = open("ADD_NOMINEE", "{\"nomineeName\":\"Ravi Rao\",\"nomineeRelationship\":\"SON\",\"nomineeDob\":\"01-01-1990\"}");
        assertEquals("Nominee Name Ravi Rao, Nominee Relationship SON", rows(sheet));

        // Sending an e-commerce international limit makes ecomLayout visible.
        sheet = open("SET_CC_CONTROLS", "{\"cclast4Digits\":\"1098\",\"ecomIntlSingleTxnLimit\":\"500000\"}");
        assertEquals(View.VISIBLE, sheet.ecomLayout.getVisibility());
        // data is never reset in this test, so its being null at the end covers all four sheets
        // opened here.
        open("SET_CC_CONTROLS", "{\"cclast4Digits\":\"1098\",\"dpRestrictInd\":\"1\"}");
        assertNull(data);
    }

    @Test
    public void requestsThatTheSheetRefuses() throws Exception {
        // OPEN_LOCKER is answered at once with DB032. The result can be read straight after open
        // because open idles the looper.
        open("OPEN_LOCKER", BENE);
        assertEquals("DB032", data.getStringExtra("status_code"));

        // data is cleared so the next assertion reads only the next sheet's result.
        data = null;
        // Amount and remarks are added, and the IFSC is rearranged to start with digits; the sheet
        // refuses this with DB034.
        open("BENE_FUND_TRANSFER", BENE.replace("}", ",\"transferAmount\":\"500\",\"transferRemarks\":\"rent\"}").replace("HDFC0001234", "1234HDFC000"));
        assertEquals("DB034", data.getStringExtra("status_code"));

        data = null;
        // Transaction details that are not JSON also get DB034.
        open("ADD_BENE", "beneficiaryId=B77");
        assertEquals("DB034", data.getStringExtra("status_code"));
    }

    @Test
    public void theCrossTellsTheHostThatTheCustomerCancelled() throws Exception {
        BottomSheetAuthentication sheet = open("ADD_BENE", BENE);
        // The cross closes the sheet, and idling lets the dismissal and the cancel callback run.
        sheet.getView().findViewById(R.id.img_cross).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("DB035", cancel[2]);
        assertEquals("Authentication not completed by customer", cancel[1]);
        assertNull(type);
        // Either state passes, because after idling the fragment may still be being removed or may
        // already be detached.
        assertTrue(sheet.isRemoving() || !sheet.isAdded());
    }
}
