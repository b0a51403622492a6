/*
 * Robolectric tests for GetCustomerConsentActivity against a fresh BankBackend. consentShown
 * launches the screen with a mobile number and waits until the consent list has an adapter or the
 * screen finishes. The tests tick the required consent and proceed, then check that the bank
 * recorded a device token for the number. They also check the refusals: no tick means nothing
 * happens, and a short number gives DB005. Further tests cover rebinding of recycled rows, Hindi
 * texts after a late permission grant, and a consent set that needs no box.
 */
package com.melvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BankBackend;

@RunWith(RobolectricTestRunner.class)
public class GetCustomerConsentActivityTest {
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

    GetCustomerConsentActivity consentShown(String mobile) throws Exception {
        Intent intent = TestHost.intent(GetCustomerConsentActivity.class, "key", TestHost.KEY,
                "mobileNumber", mobile, "encryptionkey", bank.partnerEncryptionKey(TestHost.KEY));
        GetCustomerConsentActivity activity = Robolectric.buildActivity(GetCustomerConsentActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcyconsenttext);
        // A refusal may finish the screen before any adapter is set, so either condition ends the
        // wait.
        TestHost.await(() -> list.getAdapter() != null || activity.isFinishing());
        return activity;
    }

    /** Ticks the one consent that needs a check box (the first of the two English entries). */
    static void tickRequiredConsent(GetCustomerConsentActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rcyconsenttext);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        ((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox)).setChecked(true);
    }

    @Test
    public void tickedConsentGetsTheDeviceTokenThatTheBankIssued() throws Exception {
        GetCustomerConsentActivity activity = consentShown("9876543210");
        tickRequiredConsent(activity);
        activity.findViewById(R.id.btnProcced).performClick();
        TestHost.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("00", result.getStringExtra("status_code"));
        String token = result.getStringExtra("customer_consent_token");
        assertTrue(bank.deviceTokens.containsKey(token));
        assertEquals("9876543210", bank.deviceTokens.get(token).get("mobileNumber").getAsString());
        // The bank must have stored both the mobile number and this SIM id against the issued
        // token.
        assertEquals("9774d56d682e549c1", bank.deviceTokens.get(token).get("simId").getAsString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRecycledRowShowsItsOwnConsentsTick() throws Exception {
        GetCustomerConsentActivity activity = consentShown("9876543210");
        tickRequiredConsent(activity);
        RecyclerView list = activity.findViewById(R.id.rcyconsenttext);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(row, 1);
        assertFalse(((CheckBox) row.itemView.findViewById(R.id.checkbox)).isChecked());
        assertTrue(activity.consentList.get(0).isIschecked());
    }

    @Test
    public void proceedWithoutTheRequiredConsentDoesNothing() throws Exception {
        GetCustomerConsentActivity activity = consentShown("9876543210");
        activity.findViewById(R.id.btnProcced).performClick();
        // An always-true wait gives pending work one chance to run, so a late finish or token
        // request would be caught.
        TestHost.await(() -> true);
        assertTrue(!activity.isFinishing() && bank.deviceTokens.isEmpty());
    }

    @Test
    @Config(qualifiers = "hi")
    public void aHindiPhoneGrantingThePermissionGetsTheHindiTexts() throws Exception {
        // With the permission denied, the screen cannot read the phone at start and waits for the
        // permission result.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        GetCustomerConsentActivity activity = Robolectric.buildActivity(GetCustomerConsentActivity.class, TestHost.intent(GetCustomerConsentActivity.class,
                "key", TestHost.KEY, "mobileNumber", "9876543210", "encryptionkey", bank.partnerEncryptionKey(TestHost.KEY))).setup().get();
        TestHost.phone();
        // This stands in for the system reply to request code 1 with both permissions granted;
        // after it, the consents load in the "hi" locale.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        RecyclerView list = activity.findViewById(R.id.rcyconsenttext);
        TestHost.await(() -> list.getAdapter() != null);
        String text = ((TextView) GetEncryptedAadhaarInfoActivityTest.row(list, 0, R.id.txtconsent)).getText().toString();
        assertTrue(text, text.startsWith("मैं बैंक को"));
    }

    @Test
    public void aConsentSetWithNoBoxLetsProceedAct() throws Exception {
        // A single consent that needs no check box, so Proceed must succeed with nothing ticked.
        bank.consents.add("customer", JsonParser.parseString("[{\"languageCode\": \"ENG\", \"isCheckboxRequired\": \"false\","
                + " \"consentTitle\": \"Information\", \"consentText\": \"The bank reads the device id and the SIM ids.\"}]"));
        GetCustomerConsentActivity activity = consentShown("9876543210");
        activity.findViewById(R.id.btnProcced).performClick();
        TestHost.await(activity::isFinishing);
        assertEquals("00", shadowOf(activity).getResultIntent().getStringExtra("status_code"));
    }

    @Test
    public void aFiveDigitMobileNumberIsRefusedWithDB005() throws Exception {
        // Five digits pass the consent step but are refused with DB005 once Proceed is pressed.
        GetCustomerConsentActivity activity = consentShown("98765");
        tickRequiredConsent(activity);
        activity.findViewById(R.id.btnProcced).performClick();
        TestHost.await(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("DB005", shadowOf(activity).getResultIntent().getStringExtra("status_code"));
    }
}
