/*
 * Robolectric tests for ETBCustomerConsentActivity, started with customer accounts that the bank
 * has sealed. start waits until the screen has a non-empty mpinSalt or is finishing. The consent
 * path then ticks a consent, picks an account and enters the MPIN, either on the
 * BottomSheetETBMPIN sheet or, when a productType is given, on the screen's own keypad.
 * assertLinked unwraps the RSA/GCM metadata layers with the backend's private keys and checks the
 * account, the session and the MPIN hash. The remaining tests cover row recycling and the DB033,
 * P006 and DB999 refusals.
 */
package com.melvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvebex.Fragment.BottomSheetETBMPIN;
import com.melvebex.Utils.PinEncryption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import backend.BankBackend;
import backend.Crypto;
import backend.SessionEndpoints;

@RunWith(RobolectricTestRunner.class)
public class ETBCustomerConsentActivityTest {
    /**
     * One SA group with two accounts; spinner position 1 leads to AK1 and position 2 to AK2 in the
     * tests below.
     */
    static final String ACCOUNTS = "{\"customerName\":\"Asha Rao\",\"account\":[{\"accountType\":\"SA\",\"accountDetails\":["
            + "{\"accountNumber\":\"001122334455\",\"accountKey\":\"AK1\"},{\"accountNumber\":\"001122334466\",\"accountKey\":\"AK2\"}]}]}";
    BankBackend bank;

    @Before
    public void setUp() throws Exception {
        bank = TestHost.startBank();
        TestHost.phone();
    }

    @After
    public void tearDown() {
        bank.stop();
    }

    /** Starts the screen as a host would and waits for the accounts (or the end). */
    ETBCustomerConsentActivity start(String encryptionDetails, String... more) throws Exception {
        Intent intent = TestHost.intent(ETBCustomerConsentActivity.class, "key", TestHost.KEY,
                "PartnerReferenceNumber", "PRN20240001", "mobileNumber", "9876543210",
                "encryptionkey", bank.partnerEncryptionKey(TestHost.KEY), "customerId", "CUST7788",
                "encryptionDetails", encryptionDetails);
        // Optional extras come as name/value pairs; an odd count would index past the end of the
        // array.
        for (int i = 0; i < more.length; i += 2) {
            intent.putExtra(more[i], more[i + 1]);
        }
        ETBCustomerConsentActivity activity = Robolectric.buildActivity(ETBCustomerConsentActivity.class, intent).setup().get();
        // Success and refusal both stop this wait: a refused start finishes instead of producing a
        // salt.
        TestHost.await(() -> !activity.mpinSalt.isEmpty() || activity.isFinishing());
        return activity;
    }

    /** The picked account linked: checks the result and opens its metadata with the bank's keys. */
    void assertLinked(ETBCustomerConsentActivity activity, String accountKey, String accountNumber, String mpin) throws Exception {
        TestHost.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject result = JsonParser.parseString(shadowOf(activity).getResultIntent().getStringExtra("result")).getAsJsonObject();
        // The consent token must be one the bank issued during this run.
        assertTrue(bank.deviceTokens.containsKey(result.get("customerConsentToken").getAsString()));
        assertEquals(accountKey, result.get("accountKey").getAsString());
        JsonObject metadata = result.getAsJsonObject("metadata");
        byte[] aes = Crypto.openRsa(SessionEndpoints.CERTIFICATE.getPrivate(), metadata.get("variable").getAsString());
        // "random" opens to a Base64 IV in ASCII, while "variable" opens straight to the AES key;
        // both are needed for the GCM layer.
        byte[] iv = Crypto.unb64(new String(Crypto.openRsa(SessionEndpoints.CERTIFICATE.getPrivate(), metadata.get("random").getAsString()), StandardCharsets.US_ASCII));
        JsonObject inner = JsonParser.parseString(Crypto.openGcm(aes, iv, metadata.get("sdk_metadata").getAsString())).getAsJsonObject();
        assertEquals(accountNumber, inner.get("account_number").getAsString());
        String ypp = inner.get("ypp_request_number").getAsString();
        assertTrue(bank.sessions.sessions.containsKey(ypp));
        // The block is pipe-separated: field 0 must be the request number, and field 2 must be the
        // MPIN hash built with that session's hashKey.
        String[] block = new String(Crypto.openRsa(SessionEndpoints.MS_KEY.getPrivate(), inner.get("mpin_block").getAsString()), StandardCharsets.UTF_8).split("\\|");
        assertEquals(ypp, block[0]);
        assertEquals(PinEncryption.getMpinHash(mpin, bank.sessions.sessions.get(ypp).get("hashKey").getAsString(), 500), block[2]);
    }

    static void type(View keyboard, String digits) {
        for (char c : digits.toCharArray()) {
            // c - '0' maps each digit to its button; any other character indexes outside the
            // array.
            keyboard.findViewById(new int[]{R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4,
                    R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9}[c - '0']).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ticks the first consent, picks the second account and proceeds to the MPIN sheet. */
    static BottomSheetETBMPIN toTheMpinSheet(ETBCustomerConsentActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rcyEtbConsentText);
        list.measure(0, 0);
        // Without a measure and layout the RecyclerView creates no view holders, so
        // findViewHolderForAdapterPosition would return null.
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(2, list.getAdapter().getItemCount());
        // Only the first consent row is ticked before proceeding.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox).performClick();
        activity.bank_spinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnProcced).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The sheet is looked up by the tag the activity shows it under.
        return (BottomSheetETBMPIN) activity.getSupportFragmentManager().findFragmentByTag("addBottomDialogFragment");
    }

    @Test
    public void tickedConsentAndMpinOnTheSheetLinkThePickedAccount() throws Exception {
        ETBCustomerConsentActivity activity = start(bank.seal(ACCOUNTS).toString());
        BottomSheetETBMPIN sheet = toTheMpinSheet(activity);
        View root = sheet.getView();
        type(root.findViewById(R.id.keyboard), "482913");
        // The sheet is given an exact width and a bounded height so that slideButton has a real
        // size before the slide gesture.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        TestHost.slide(sheet.slideButton);
        assertLinked(activity, "AK2", "001122334466", "482913");
    }

    @Test
    public void productConsentTakesTheMpinOnTheScreensOwnKeypad() throws Exception {
        ETBCustomerConsentActivity activity = start(bank.seal(ACCOUNTS).toString(), "productType", "SA");
        // With productType SA, no sheet opens: the MPIN goes on the activity's own keyboard and
        // Proceed submits it.
        activity.bank_spinner.setSelection(1);
        type(activity.findViewById(R.id.keyboard), "705162");
        activity.findViewById(R.id.btnProcced).performClick();
        assertLinked(activity, "AK1", "001122334455", "705162");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRecycledRowShowsItsOwnConsentsTick() throws Exception {
        ETBCustomerConsentActivity activity = start(bank.seal(ACCOUNTS).toString());
        RecyclerView list = activity.findViewById(R.id.rcyEtbConsentText);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        ((CheckBox) row.itemView.findViewById(R.id.checkbox)).setChecked(true);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(row, 1);
        assertFalse(((CheckBox) row.itemView.findViewById(R.id.checkbox)).isChecked());
        assertTrue(activity.arrayList.get(0).isIschecked());
    }

    void assertRefused(ETBCustomerConsentActivity activity, String code) throws Exception {
        TestHost.await(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // error_msg serves as the assertion message, so a wrong code reports the screen's reason.
        assertEquals(shadowOf(activity).getResultIntent().getStringExtra("error_msg"), code, shadowOf(activity).getResultIntent().getStringExtra("status_code"));
    }

    @Test
    public void badDetailsAProductOutsideCaCcSaAndNoNewAccountAreRefused() throws Exception {
        // Empty encryption details give DB033, a product outside CA, CC and SA gives P006, and
        // excluding both accounts through accountKeyList leaves none to link, which gives DB999.
        assertRefused(start(""), "DB033");
        assertRefused(start(bank.seal(ACCOUNTS).toString(), "productType", "FD"), "P006");
        assertRefused(start(bank.seal(ACCOUNTS).toString(), "accountKeyList", "[\"AK1\",\"AK2\"]"), "DB999");
    }
}
