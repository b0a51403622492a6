package com.melvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals("9774d56d682e549c1", bank.deviceTokens.get(token).get("simId").getAsString());
    }

    @Test
    public void proceedWithoutTheRequiredConsentDoesNothing() throws Exception {
        GetCustomerConsentActivity activity = consentShown("9876543210");
        activity.findViewById(R.id.btnProcced).performClick();
        TestHost.await(() -> true);
        assertTrue(!activity.isFinishing() && bank.deviceTokens.isEmpty());
    }

    @Test
    public void aFiveDigitMobileNumberIsRefusedWithDB005() throws Exception {
        GetCustomerConsentActivity activity = consentShown("98765");
        tickRequiredConsent(activity);
        activity.findViewById(R.id.btnProcced).performClick();
        TestHost.await(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("DB005", shadowOf(activity).getResultIntent().getStringExtra("status_code"));
    }
}
