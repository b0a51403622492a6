/*
 * Exercises BottomViewcardDetails and GetEncryptedDebitCardBottom the way a host uses them,
 * against a BankBackend and a Firebase server started for each test. Every call of the shared
 * AuthenticationCallBack lambda is stored in received as type, intent and tag. Each sheet helper
 * waits until the sheet shows its data or until something was received, so a Fail result ends the
 * wait instead of a timeout. Error reporting is checked through the events the Firebase server
 * records, found by status_code with eventWithCode. The default uncaught exception handler is
 * cleared around each test because showing a sheet installs one, and the last test calls that
 * handler.
 */
package com.melvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.Fragment.BottomViewcardDetails;
import com.melvebex.Fragment.GetEncryptedDebitCardBottom;
import com.melvebex.Utils.DebitcardKeyboard;
import com.melvebex.Utils.FireBaseJobService;
import com.melvebex.interfaces.AuthenticationCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import backend.AadhaarEndpoints;
import backend.BankBackend;
import backend.Crypto;
import backend.CardEndpoints;
import firebase.FirebaseStandIn;

/** The card sheets as a host opens them: new X(context, callback), setArguments, show. */
@RunWith(RobolectricTestRunner.class)
public class CardSheetsTest {
    static final String KEY = TestHost.KEY;
    BankBackend bank;
    FirebaseStandIn firebase;
    AppCompatActivity host;
    /** What the host's AuthenticationCallBack received: type, data, tag. */
    final List<Object[]> received = new ArrayList<>();
    final AuthenticationCallBack callBack = (type, data, tag) -> received.add(new Object[]{type, data, tag});

    @Before
    public void setUp() throws Exception {
        bank = TestHost.startBank();
        firebase = new FirebaseStandIn().start(FirebaseStandIn.PORT);
        // Cleared so that a handler installed by an earlier test's sheet does not carry into this
        // one; tearDown clears it again.
        Thread.setDefaultUncaughtExceptionHandler(null);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set on the host before any sheet is inflated into it.
        host.setTheme(R.style.SdkTheme);
    }

    @After
    public void tearDown() {
        bank.stop();
        firebase.stop();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * The common partner arguments plus extra pairs read two at a time; an odd number of pairs
     * throws ArrayIndexOutOfBoundsException.
     */
    Bundle arguments(String... pairs) {
        Bundle bundle = new Bundle();
        bundle.putString("key", KEY);
        bundle.putString("PartnerReferenceNumber", "PRN20240611");
        bundle.putString("mobileNumber", "9876543210");
        bundle.putString("encryptionkey", bank.partnerEncryptionKey(KEY));
        bundle.putString("customerId", "CUST0042");
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        return bundle;
    }

    BottomViewcardDetails cardShown(String purpose) throws Exception {
        // The bank seals the number, name, expiry and CVV into encryptionDetails, and the sheet
        // must open that itself.
        JsonObject details = CardEndpoints.sealCard(bank, "4000123412345678", "ASHA RAO", "09/29", "417");
        BottomViewcardDetails sheet = new BottomViewcardDetails(host, callBack);
        Bundle bundle = arguments("purpose", purpose, "encryptionDetails", details.toString(), "textColor", "#FFFFFF");
        bundle.putInt("cardImage", R.drawable.ic_copy_tpt);
        sheet.setArguments(bundle);
        sheet.show(host.getSupportFragmentManager(), "card");
        // txtcardnumber is null until the view exists, so the null check comes first, and any
        // callback also ends the wait.
        TestHost.await(() -> sheet.txtcardnumber != null && sheet.txtcardnumber.length() > 0 || !received.isEmpty());
        return sheet;
    }

    JsonObject eventWithCode(String code) throws InterruptedException {
        // The event can arrive after the callback, so the lookup waits before it takes the first
        // event with that code.
        TestHost.await(() -> firebase.events.stream().anyMatch(e -> code.equals(e.get("status_code").getAsString())));
        return firebase.events.stream().filter(e -> code.equals(e.get("status_code").getAsString())).findFirst().get();
    }

    @Test
    public void viewCardShowsTheSealedCardThenItsCvvAndCopiesTheNumber() throws Exception {
        BottomViewcardDetails sheet = cardShown("FETCH_DEBIT_CARD_DETAILS");
        // For FETCH_DEBIT_CARD_DETAILS all sixteen digits are shown in groups of four separated by
        // two spaces.
        assertEquals("4000  1234  1234  5678", sheet.txtcardnumber.getText().toString());
        assertEquals("ASHA RAO", sheet.txtName.getText().toString());
        assertEquals("09/29", sheet.txtvalidtill.getText().toString());
        assertEquals("***", sheet.txtcvv.getText().toString());

        sheet.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the plain number, without spaces, on the clipboard.
        assertEquals("4000123412345678", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The eye reveals the CVV, masks the number down to its last four and hides the copy
        // button.
        sheet.eye.performClick();
        TestHost.await(() -> "417".equals(sheet.txtcvv.getText().toString()) || !received.isEmpty());
        assertEquals("417", sheet.txtcvv.getText().toString());
        assertEquals("XXXX   XXXX   XXXX   5678", sheet.txtcardnumber.getText().toString());
        assertEquals(View.GONE, sheet.copy.getVisibility());
        assertTrue(received.isEmpty());
    }

    @Test
    public void otherPurposesDropTheFirstThreeCharactersOfTheNumber() throws Exception {
        BottomViewcardDetails sheet = cardShown("FETCH_CC_DETAILS");
        // Here 4000123412345678 loses "400", leaving the 13 characters 0123412345678, which are
        // grouped by four with the last digit on its own.
        assertEquals("0123  4123  4567  8", sheet.txtcardnumber.getText().toString());
    }

    @Test
    public void viewCardClosesAfterSixtySecondsWithDB081AndTheErrorReachesFirebase() throws Exception {
        BottomViewcardDetails sheet = cardShown("FETCH_DEBIT_CARD_DETAILS");
        // Past 60 seconds the sheet closes itself and reports Fail with DB081 under the tag
        // BottomViewCard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(1, received.size());
        assertEquals("Fail", received.get(0)[0]);
        assertEquals("DB081", ((Intent) received.get(0)[1]).getStringExtra("status_code"));
        assertEquals("BottomViewCard", received.get(0)[2]);
        assertFalse(sheet.isAdded());
        JsonObject event = eventWithCode("DB081");
        // The Firebase event carries the partner reference number from the arguments.
        assertEquals("PRN20240611", event.get("partnerReferenceNumber").getAsString());
    }

    GetEncryptedDebitCardBottom debitCardShown() throws Exception {
        GetEncryptedDebitCardBottom sheet = new GetEncryptedDebitCardBottom(host, callBack);
        sheet.setArguments(arguments("deviceToken", "TOKEN123", "purpose", "SET_MPIN"));
        sheet.show(host.getSupportFragmentManager(), "debit");
        // The wait ends once the sheet holds the bank's certificate or a Fail result has arrived.
        TestHost.await(() -> !sheet.certificate.isEmpty() || !received.isEmpty());
        return sheet;
    }

    /** Taps the digits on the in-app keypad below the field, as the user does. */
    static void type(GetEncryptedDebitCardBottom sheet, int field, int keyboard, String digits) {
        EditText edit = sheet.getView().findViewById(field);
        // The field is focused before any key is pressed because the keypad writes into the
        // focused field.
        edit.requestFocus();
        DebitcardKeyboard keys = sheet.getView().findViewById(keyboard);
        for (char digit : digits.toCharArray()) {
            keys.findViewById(keys.getResources().getIdentifier("button_" + digit, "id", "com.melvebex")).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void debitCardDetailsComeBackSealedForTheBank() throws Exception {
        GetEncryptedDebitCardBottom sheet = debitCardShown();
        // YearMonth prints as year-month; replacing the hyphen gives year/month, and the keypad
        // receives it without the slash.
        String expiry = YearMonth.now().plusYears(2).toString().replace('-', '/');
        type(sheet, R.id.edtdebitcardno, R.id.keyboard, "654321");
        type(sheet, R.id.edtexpirydate, R.id.keyboard2, expiry.replace("/", ""));
        // The field puts the slash back as the digits are typed.
        assertEquals(expiry, sheet.expiryDateField.getText().toString());
        // The OTP mode choice appears once a card number and a valid expiry are in, and Email is
        // picked.
        assertEquals(View.VISIBLE, sheet.otpModeLayout.getVisibility());
        sheet.getView().findViewById(R.id.rdEmail).performClick();
        SlideToActView slider = sheet.getView().findViewById(R.id.example);
        assertFalse(slider.isLocked());
        slider.completeSlider();
        TestHost.await(() -> !received.isEmpty());

        assertEquals("Success", received.get(0)[0]);
        assertEquals("BottomSetPin", received.get(0)[2]);
        String sealed = ((Intent) received.get(0)[1]).getStringExtra("result");
        // The result is one RSA block for the Aadhaar key pair. Fields 0 to 3 are the partner
        // values and fields 5 to 7 are card digits, expiry and mode; field 4 is not checked.
        String[] fields = new String(Crypto.openRsa(AadhaarEndpoints.privateKey(), sealed), StandardCharsets.UTF_8).split("\\|");
        assertEquals("PRN20240611|9876543210|TOKEN123|CUST0042", String.join("|", java.util.Arrays.copyOf(fields, 4)));
        assertEquals("654321|" + expiry + "|EMAIL", fields[5] + "|" + fields[6] + "|" + fields[7]);
    }

    @Test
    public void aPastExpiryKeepsTheSliderLocked() throws Exception {
        GetEncryptedDebitCardBottom sheet = debitCardShown();
        type(sheet, R.id.edtdebitcardno, R.id.keyboard, "654321");
        // Last month's expiry keeps the slider locked, and retyping the card number does not
        // unlock it; the current month does.
        type(sheet, R.id.edtexpirydate, R.id.keyboard2, YearMonth.now().minusMonths(1).toString().replace("-", ""));
        assertTrue(((SlideToActView) sheet.getView().findViewById(R.id.example)).isLocked());
        // The fields are cleared before retyping because the keypad appends to what is already
        // there.
        sheet.cardNumberField.setText("");
        type(sheet, R.id.edtdebitcardno, R.id.keyboard, "654321");
        assertTrue(((SlideToActView) sheet.getView().findViewById(R.id.example)).isLocked());
        sheet.expiryDateField.setText("");
        type(sheet, R.id.edtexpirydate, R.id.keyboard2, YearMonth.now().toString().replace("-", ""));
        assertFalse(((SlideToActView) sheet.getView().findViewById(R.id.example)).isLocked());
    }

    @Test
    public void debitCardSheetRefusesAnotherPurposeWithDB032AndTheErrorReachesFirebase() throws Exception {
        GetEncryptedDebitCardBottom sheet = new GetEncryptedDebitCardBottom(host, callBack);
        // SET_PIN is refused with DB032, while the SET_MPIN sent in debitCardShown goes on.
        sheet.setArguments(arguments("deviceToken", "TOKEN123", "purpose", "SET_PIN"));
        sheet.show(host.getSupportFragmentManager(), "debit");
        TestHost.await(() -> !received.isEmpty());
        assertEquals("Fail", received.get(0)[0]);
        assertEquals("DB032", ((Intent) received.get(0)[1]).getStringExtra("status_code"));
        // The Firebase event carries the partner key from the arguments.
        assertEquals(KEY, eventWithCode("DB032").get("partnerKey").getAsString());
    }

    @Test
    public void anUncaughtExceptionIsUploadedByTheJobThatTheHandlerSchedules() throws Exception {
        GetEncryptedDebitCardBottom sheet = new GetEncryptedDebitCardBottom(host, callBack);
        sheet.setArguments(arguments("deviceToken", "TOKEN123", "purpose", "SET_PIN"));
        sheet.show(host.getSupportFragmentManager(), "debit");
        shadowOf(Looper.getMainLooper()).idle();
        // The handler the sheet installed is called directly, as if a crash had happened on this
        // thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("card reader gone"));

        JobScheduler scheduler = (JobScheduler) host.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The handler schedules a job for FireBaseJobService instead of uploading the error
        // itself, and the first pending job is taken.
        JobInfo job = scheduler.getAllPendingJobs().get(0);
        assertEquals(FireBaseJobService.class.getName(), job.getService().getClassName());
        FireBaseJobService service = Robolectric.setupService(FireBaseJobService.class);
        // The job is started by hand with its id and extras so that the upload happens inside the
        // test, and the exception's message must then reach Firebase under DB011.
        service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null));
        JsonObject event = eventWithCode("DB011");
        assertTrue(event.get("error_msg").getAsString().contains("card reader gone"));
    }
}
