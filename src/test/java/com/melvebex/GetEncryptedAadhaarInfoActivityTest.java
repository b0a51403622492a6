/*
 * Robolectric tests for GetEncryptedAadhaarInfoActivity, launched with a purpose and partner
 * extras. The screen loads Aadhaar consents from the bank, groups the typed number and enables
 * Proceed only for a valid number with the required consent. The result is RSA-sealed for the
 * bank's Aadhaar key; tests open it and match the field layout for each purpose. Other tests cover
 * the Verhoeff check, select-all, the DB037 refusal, the Hindi language sheet, tapping a consent
 * link and closing the details sheet.
 */
package com.melvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melvebex.Fragment.BottomShowDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;

import backend.AadhaarEndpoints;
import backend.BankBackend;
import backend.Crypto;

@RunWith(RobolectricTestRunner.class)
public class GetEncryptedAadhaarInfoActivityTest {
    BankBackend bank;

    @Before
    public void setUp() throws Exception {
        bank = TestHost.startBank();
    }

    @After
    public void tearDown() {
        bank.stop();
    }

    GetEncryptedAadhaarInfoActivity shown(String purpose, String... extras) throws Exception {
        Intent intent = TestHost.intent(GetEncryptedAadhaarInfoActivity.class, "purpose", purpose, "key", TestHost.KEY,
                "encryptionkey", bank.partnerEncryptionKey(TestHost.KEY), "PartnerReferenceNumber", "PRN2024000017",
                "mobileNumber", "9876543210", "kycToken", "KYC778899");
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        GetEncryptedAadhaarInfoActivity activity = Robolectric.buildActivity(GetEncryptedAadhaarInfoActivity.class, intent).setup().get();
        // A refused purpose finishes without setting the adapter, so either condition ends the
        // wait.
        TestHost.await(() -> activity.rcyAadhearConsent.getAdapter() != null || activity.isFinishing());
        return activity;
    }

    /**
     * Measures and lays out the list so that holders exist; GetCustomerConsentActivityTest uses
     * this helper too.
     */
    static View row(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Types the digits one by one, as the keyboard does; the screen groups them itself. */
    static void type(EditText field, String digits) {
        for (char c : digits.toCharArray()) {
            // Appending one digit at a time lets the screen's text handling regroup after each
            // keystroke, as a real keyboard would.
            field.append(String.valueOf(c));
        }
    }

    @Test
    public void onBoardingReturnsTheNumberEncryptedWithTheBanksKey() throws Exception {
        GetEncryptedAadhaarInfoActivity activity = shown("ON_BOARDING");
        ((CheckBox) row(activity.rcyAadhearConsent, 0, R.id.checkbox)).setChecked(true);
        type(activity.edtAadhaarNo, "234567890124");
        // Twelve digits are shown in three groups of four, separated by spaces.
        assertEquals("2345 6789 0124", activity.edtAadhaarNo.getText().toString());
        assertTrue(activity.proceed.isEnabled());
        activity.proceed.performClick();
        TestHost.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String sealed = shadowOf(activity).getResultIntent().getStringExtra("result");
        String plain = new String(Crypto.openRsa(AadhaarEndpoints.privateKey(), sealed), StandardCharsets.UTF_8);
        // For ON_BOARDING the plaintext is PRN, mobile, KYC token, a timestamp to the second, and
        // then the bare Aadhaar number, separated by pipes.
        assertTrue(plain, plain.matches("PRN2024000017\\|9876543210\\|KYC778899\\|\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\|234567890124"));
    }

    @Test
    public void msOnBoardingOfASavingsAccountAsksWithItsFlagAndNeedsNoBox() throws Exception {
        GetEncryptedAadhaarInfoActivity activity = shown("MS_ON_BOARDING", "productType", "SA");
        // The consent-text request for MS_ON_BOARDING with SA must carry this consent type.
        assertEquals("ONBOARDING_NTB", bank.received.get("get-aadhaar-customer-consent-text").get("consentType").getAsString());
        type(activity.edtAadhaarNo, "234567890124");
        activity.proceed.performClick();
        TestHost.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String plain = new String(Crypto.openRsa(AadhaarEndpoints.privateKey(), shadowOf(activity).getResultIntent().getStringExtra("result")), StandardCharsets.UTF_8);
        // Here the plaintext starts with 37 zeros, puts the Aadhaar number before the timestamp
        // and carries no KYC token.
        assertTrue(plain, plain.matches("0{37}PRN2024000017\\|9876543210\\|234567890124\\|\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void aNumberFailingTheVerhoeffCheckKeepsProceedOff() throws Exception {
        GetEncryptedAadhaarInfoActivity activity = shown("ON_BOARDING");
        ((CheckBox) row(activity.rcyAadhearConsent, 0, R.id.checkbox)).setChecked(true);
        // This differs from the valid number only in the last digit, the Verhoeff check digit, so
        // the number is rejected.
        type(activity.edtAadhaarNo, "234567890123");
        assertEquals(View.VISIBLE, activity.txt_aadharError.getVisibility());
        assertFalse(activity.proceed.isEnabled());
    }

    @Test
    public void selectAllTicksEverySellerConsent() throws Exception {
        GetEncryptedAadhaarInfoActivity activity = shown("SELLER_ON_BOARDING");
        // A single click on the select-all row ticks both seller consents and flips the label.
        activity.lnrCheckBox.performClick();
        assertTrue(((CheckBox) row(activity.rcyAadhearConsent, 0, R.id.checkbox)).isChecked());
        assertTrue(((CheckBox) row(activity.rcyAadhearConsent, 1, R.id.checkbox)).isChecked());
        assertTrue(activity.allCheck);
        assertEquals("Unselect All", activity.txtSelectAll.getText().toString());
    }

    @Test
    public void anUnknownPurposeIsRefusedWithDB037() throws Exception {
        // A purpose outside the known set is refused with DB037 at start.
        GetEncryptedAadhaarInfoActivity activity = shown("KYC");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("DB037", shadowOf(activity).getResultIntent().getStringExtra("status_code"));
    }

    @Test
    public void theLanguageSheetSwitchesTheConsentsToHindi() throws Exception {
        GetEncryptedAadhaarInfoActivity activity = shown("ON_BOARDING");
        activity.imgLang.performClick();
        TestHost.await(() -> activity.getSupportFragmentManager().findFragmentByTag("bottomLanguageAdapter") != null);
        View sheet = activity.getSupportFragmentManager().findFragmentByTag("bottomLanguageAdapter").requireView();
        // Row 1 of the language list is Hindi; the choice takes effect only when Save is pressed.
        row(sheet.findViewById(R.id.rcylanglist), 1, R.id.radioButton).performClick();
        sheet.findViewById(R.id.lnrSave).performClick();
        TestHost.await(() -> true);

        assertEquals("Hindi", activity.textView.getText().toString());
        String text = ((TextView) row(activity.rcyAadhearConsent, 0, R.id.txtconsent)).getText().toString();
        assertTrue(text, text.startsWith("मैं खाता खोलने"));
    }

    @Test
    public void tappingTheSecondLinkOfAConsentOpensThatLinksPage() throws Exception {
        GetEncryptedAadhaarInfoActivity activity = shown("ON_BOARDING");
        TextView consent = (TextView) row(activity.rcyAadhearConsent, 0, R.id.txtconsent);
        Spanned text = (Spanned) consent.getText();
        // One character past the start of the second URLSpan, so that the offset falls inside that
        // link.
        int second = text.getSpanStart(text.getSpans(0, text.length(), URLSpan.class)[1]) + 1;
        // Robolectric measures no text, so the layout says where the tap lands: on the second link.
        ReflectionHelpers.setField(TextView.class, consent, "mLayout", new StaticLayout(text, consent.getPaint(), consent.getWidth(),
                Layout.Alignment.ALIGN_NORMAL, 1, 0, false) {
            @Override
            public int getOffsetForHorizontal(int line, float horiz) {
                return second;
            }
        });
        // A bare ACTION_UP at any point resolves through the forced layout offset to the second
        // link, which starts a viewing intent with its URL.
        consent.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 20, 20, 0));
        assertEquals("https://bank.example/privacy-notice.html", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theDetailsSheetClosesOverTheAadhaarScreen() throws Exception {
        GetEncryptedAadhaarInfoActivity activity = shown("ON_BOARDING");
        // The sheet is shown by hand under the same tag the screen uses, with "aadharConsent" as
        // its third argument.
        BottomShowDetails details = new BottomShowDetails("Terms", "https://bank.example/general-terms-and-conditions.html", "aadharConsent");
        details.show(activity.getSupportFragmentManager(), "addBottomDialogFragment");
        TestHost.await(() -> details.getView() != null);
        details.requireView().findViewById(R.id.img_cross).performClick();
        TestHost.await(() -> true);

        Fragment open = activity.getSupportFragmentManager().findFragmentByTag("addBottomDialogFragment");
        // Closing with the cross must remove the sheet without finishing the Aadhaar screen under
        // it.
        assertTrue(open == null && !activity.isFinishing());
    }
}
