/*
 * Robolectric tests that drive CreateSrActivity against a fresh BankBackend for each test. The
 * activity is launched with transaction details that hold a PAN, a customer reference sealed by
 * the bank and the remittance blocks. The helpers wait for the customer's name to show, then
 * accept each declaration through its BottomShowDetails page, pick a source of funds and reach the
 * BottomSheetAuthentication MPIN sheet. The tests check three outcomes: the OK result whose
 * metadata hash covers the pipe-joined fields, the DB035 cancel from the sheet's No button, and
 * the DB034 refusal of bad details.
 */
package com.melvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.melvebex.Fragment.BottomSheetAuthentication;
import com.melvebex.Fragment.BottomShowDetails;
import com.melvebex.Utils.ConstantMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BankBackend;

@RunWith(RobolectricTestRunner.class)
public class CreateSrActivityTest {
    /**
     * The bank seals this; its customerName is what startForTheCustomer waits to see on screen.
     */
    static final String CUSTOMER = "{\"customerName\":\"Asha Rao\",\"addressLine1\":\"12 MG Road\",\"addressLine2\":\"\",\"addressLine3\":\"\","
            + "\"city\":\"Pune\",\"district\":\"Pune\",\"pincode\":\"411001\",\"country\":\"India\",\"customerEmail\":\"asha@example.com\",\"accountNumber\":\"001234567890\"}";
    /**
     * A JSON fragment without outer braces, spliced into the details strings. Its values come back
     * in the expected hash, but in a different order: currency, INR debit, FCY amount, FCY
     * currency, then charges.
     */
    static final String REMITTANCE = "\"transferInfo\":{\"acctCurrency\":\"INR\",\"inrDebitAmt\":\"100000.00\",\"inrCharges\":\"250.00\",\"fcyDebitAmt\":\"1200\",\"transCurrency\":\"USD\"},"
            + "\"beneInfo\":{\"name\":\"John Smith\",\"address\":\"1 Main St Boston\",\"bankName\":\"First Bank\",\"bankAddress\":\"Boston MA\",\"acctNo\":\"123456789\",\"country\":\"US\",\"swiftCode\":\"FRSTUS33\"},"
            + "\"remittanceInfo\":{\"remittancecode\":\"S0305\",\"remittancedesc\":\"Education\",\"country\":\"US\"}";

    BankBackend bank;
    /**
     * Set by toTheMpinSheet and by the refusal loop, so tests can inspect the activity after a
     * helper returns.
     */
    CreateSrActivity activity;

    @Before
    public void setUp() throws Exception {
        bank = TestHost.startBank();
        // A host that starts the activity itself has opened no BottomSheetAuthentication.
        ConstantMethods.authenticationCallBack = null;
        // These are statics, so values left by an earlier test in the same JVM would otherwise
        // still be set here.
        ConstantMethods.bottomCancelCallBack = null;
    }

    @After
    public void tearDown() {
        bank.stop();
    }

    /**
     * Returns right after setup() without waiting for the network; callers await whatever they
     * need. The details string is passed through as given, so malformed JSON reaches the activity
     * unchanged.
     */
    CreateSrActivity start(String transactionDetails) throws Exception {
        Intent intent = TestHost.intent(CreateSrActivity.class, "TransactionDetails", transactionDetails,
                "customerId", BottomSheetAuthenticationTest.CUSTOMER, "PartnerReferenceNumber", BottomSheetAuthenticationTest.PRN,
                "accountKey", BottomSheetAuthenticationTest.ACCOUNT_KEY, "mobileNumber", BottomSheetAuthenticationTest.MOBILE,
                "authenticationPurpose", "CREATE_LRS", "encryptionkey", bank.partnerEncryptionKey(TestHost.KEY),
                "deviceToken", BottomSheetAuthenticationTest.DEVICE_TOKEN, "key", TestHost.KEY);
        return Robolectric.buildActivity(CreateSrActivity.class, intent).setup().get();
    }

    static <T> T shown(CreateSrActivity activity, Class<T> type) {
        // Idling first commits any pending fragment transaction, so a sheet opened by the last
        // click is listed. If several fragments match, the last one wins; if none match, the
        // method returns null.
        shadowOf(Looper.getMainLooper()).idle();
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                found = type.cast(f);
            }
        }
        return found;
    }

    /** Ticks a declaration's box, reads its page and accepts it. */
    static void accept(CreateSrActivity activity, View box, String page) {
        box.performClick();
        BottomShowDetails details = shown(activity, BottomShowDetails.class);
        WebView web = details.getView().findViewById(R.id.webView);
        assertEquals("file:///android_asset/lrs/" + page, shadowOf(web).getLastLoadedUrl());
        // The shadow WebView runs no client callbacks, so the test signals that the page has
        // finished loading itself before pressing save.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        details.getView().findViewById(R.id.lnrSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity for the customer whose details the bank sealed, and waits for them to show. */
    CreateSrActivity startForTheCustomer() throws Exception {
        JsonObject sealed = bank.seal(CUSTOMER);
        // The sealed object's decRefNumber is sent under the key decReferenceNumber, next to its
        // yppMetadata.
        CreateSrActivity shown = start("{\"panNo\":\"ABCDE1234F\",\"customerDetails\":{\"decReferenceNumber\":\"" + sealed.get("decRefNumber").getAsString()
                + "\",\"yppMetadata\":\"" + sealed.get("yppMetadata").getAsString() + "\"}," + REMITTANCE + "}");
        // The name shows only once the activity has fetched and opened the sealed customer
        // details.
        TestHost.await(() -> "Asha Rao".contentEquals(shown.activityCreateSrBinding.txtName.getText()));
        return shown;
    }

    /** Starts the activity for the customer, accepts every declaration and goes on to the MPIN sheet. */
    BottomSheetAuthentication toTheMpinSheet() throws Exception {
        activity = startForTheCustomer();
        // The debited amount is inrDebitAmt 100000.00 plus inrCharges 250.00, which gives 100250.0
        // in double formatting.
        assertEquals("100250.0", activity.activityCreateSrBinding.txtAmountDebited.getText().toString());

        accept(activity, activity.activityCreateSrBinding.checkbox1, "terms.html");
        accept(activity, activity.activityCreateSrBinding.checkbox2, "ofac.html");
        accept(activity, activity.activityCreateSrBinding.checkbox3, "portfolio.html");
        accept(activity, activity.activityCreateSrBinding.checkbox4, "hold.html");
        accept(activity, activity.activityCreateSrBinding.checkbox5, "role.html");
        // The select-all box is accepted last, after the five single declarations; each accept
        // opens its own page.
        accept(activity, activity.activityCreateSrBinding.checkboxAll, "all.html");
        assertTrue(activity.activityCreateSrBinding.checkbox5.isChecked() && activity.activityCreateSrBinding.checkboxAll.isChecked());
        // Position 2 is the entry that comes back as "Income from Business" in source_of_fund and
        // at the end of the hashed fields.
        activity.activityCreateSrBinding.spinnerSourceOfFund.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        activity.activityCreateSrBinding.btnNext.performClick();

        BottomSheetAuthentication sheet = shown(activity, BottomSheetAuthentication.class);
        // The MPIN is only typed after the sheet holds a non-empty hashKey, so the PIN block can
        // be built.
        TestHost.await(() -> !sheet.hashKey.isEmpty());
        return sheet;
    }

    @Test
    public void remittanceConfirmedWithTheDeclarationsAndTheMpin() throws Exception {
        BottomSheetAuthentication sheet = toTheMpinSheet();
        BottomSheetAuthenticationTest.type(sheet, "975310");
        BottomSheetAuthenticationTest.slide(sheet);
        TestHost.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject inner = BottomSheetAuthenticationTest.openResult(shadowOf(activity).getResultIntent().getStringExtra("result"));
        JsonObject session = BottomSheetAuthenticationTest.checkPinBlock(bank, inner, "975310");
        // The expected order is the partner fields, the bank session's customerId, the request
        // number and the PIN block, then PAN, the transfer, beneficiary and remittance values, and
        // finally the source of funds.
        String fields = BottomSheetAuthenticationTest.PRN + "|" + BottomSheetAuthenticationTest.MOBILE + "|" + BottomSheetAuthenticationTest.DEVICE_TOKEN
                + "|" + BottomSheetAuthenticationTest.ACCOUNT_KEY + "|" + session.get("customerId").getAsString() + "|" + inner.get("ypp_request_number").getAsString()
                + "|" + inner.get("pin_block").getAsString() + "|ABCDE1234F|INR|100000.00|1200|USD|250.00|John Smith|1 Main St Boston|Boston MA|123456789|US|FRSTUS33"
                + "|S0305|Education|US|Income from Business";
        // Any change to a field, or to their order, changes this SHA-512 value.
        assertEquals(BottomSheetAuthenticationTest.sha512(fields), inner.get("metadata_hash").getAsString());
        assertEquals("Income from Business", inner.get("source_of_fund").getAsString());
    }

    @Test
    public void noOnTheMpinSheetReturnsDB035() throws Exception {
        // The sheet's No button ends the flow without an MPIN.
        toTheMpinSheet().getView().findViewById(R.id.lnrNo).performClick();
        TestHost.await(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("DB035", shadowOf(activity).getResultIntent().getStringExtra("status_code"));
        assertEquals("Authentication not completed by customer", shadowOf(activity).getResultIntent().getStringExtra("error_msg"));
    }

    @Test
    public void detailsWithoutThePanOrNotInJsonAreRefused() throws Exception {
        // The first string has no panNo; the second is cut-off JSON. Both must end at once with
        // DB034.
        for (String details : new String[]{"{\"customerDetails\":{\"decReferenceNumber\":\"R1\",\"yppMetadata\":\"x\"}," + REMITTANCE + "}",
                "{\"customerDetails\":"}) {
            activity = start(details);
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
            assertEquals("DB034", shadowOf(activity).getResultIntent().getStringExtra("status_code"));
        }
    }
}
