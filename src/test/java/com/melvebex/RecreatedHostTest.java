/*
 * Opens several SDK sheets and screens, has their host activity recreated as the system would, and
 * checks that nothing crashes. It also checks that no open sheet survives or reports a result.
 * Other test classes are created here only for their helpers. Their fields are set by hand, since
 * JUnit runs no @Before on them, and all of them share this test's backend.
 */
package com.melvebex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BankBackend;

/** The system re-creates a host, as on a turn of the phone, while one of the SDK's sheets is open. */
@RunWith(RobolectricTestRunner.class)
public class RecreatedHostTest {
    BankBackend bank;

    @Before
    public void setUp() throws Exception {
        bank = TestHost.startBank();
        // TestHost.phone grants READ_PHONE_STATE and sets a device id and one SIM subscription for
        // the screens that read them.
        TestHost.phone();
    }

    @After
    public void tearDown() {
        bank.stop();
    }

    @Test
    public void anOpenSheetClosesWithoutACrashWhenTheSystemRecreatesItsHost() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The bare AppCompatActivity gets the SDK theme before any sheet is shown on it.
        controller.get().setTheme(R.style.SdkTheme);
        CardSheetsTest cards = new CardSheetsTest();
        cards.bank = bank;
        cards.host = controller.get();
        cards.debitCardShown();
        cards.cardShown("FETCH_DEBIT_CARD_DETAILS");
        BottomSheetSetPinTest setPin = new BottomSheetSetPinTest();
        setPin.bank = bank;
        setPin.host = controller.get();
        setPin.open(BottomSheetAuthenticationTest.DEVICE_TOKEN);
        // recreate destroys the activity and builds a new one; the idle then runs the fragment
        // work queued by it.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The new host holds no fragments, so neither sheet was restored, and neither helper's
        // list received a result.
        assertTrue(controller.get().getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(cards.received.isEmpty());
        assertTrue(setPin.results.isEmpty());

        BottomSheetAuthenticationTest authentication = new BottomSheetAuthenticationTest();
        authentication.bank = bank;
        // For the authentication sheet, the ETB screen and the Aadhaar screen, the test passes if
        // recreate throws nothing; no further asserts follow.
        authentication.open("ADD_BENE", BottomSheetAuthenticationTest.BENE).requireActivity().recreate();

        ETBCustomerConsentActivityTest etb = new ETBCustomerConsentActivityTest();
        etb.bank = bank;
        ETBCustomerConsentActivity etbActivity = etb.start(bank.seal(ETBCustomerConsentActivityTest.ACCOUNTS).toString());
        // toTheMpinSheet must have opened a sheet before the ETB screen is recreated.
        assertNotNull(ETBCustomerConsentActivityTest.toTheMpinSheet(etbActivity));
        etbActivity.recreate();

        GetEncryptedAadhaarInfoActivityTest aadhaarTest = new GetEncryptedAadhaarInfoActivityTest();
        aadhaarTest.bank = bank;
        GetEncryptedAadhaarInfoActivity aadhaar = aadhaarTest.shown("ON_BOARDING");
        aadhaar.imgLang.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The language sheet must be open under tag bottomLanguageAdapter before the Aadhaar
        // screen is recreated.
        assertNotNull(aadhaar.getSupportFragmentManager().findFragmentByTag("bottomLanguageAdapter"));
        aadhaar.recreate();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
