/*
 * Drives BottomSheetSetPin and BottomSheetDebitCardSetMpin under Robolectric, with a BankBackend
 * for each test and one bare activity as host. open passes the partner values as arguments and
 * shows the sheet. It then waits until either the session's hashKey arrives or the host has a
 * result, so failing setups return too. The inner Callback records each result as type plus tag in
 * results, keeps the last intent in result, and records each resend request in resends. The
 * success test then plays the bank and the Aadhaar side: it opens the sealed result, the MPIN
 * block and the PID, and recomputes the metadata hash.
 */
package com.melvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;
import com.melvebex.Fragment.BottomSheetSetPin;
import com.melvebex.Utils.PinEncryption;
import com.melvebex.interfaces.AuthenticationCallBack;
import com.melvebex.interfaces.AuthenticationResendOtpCallBack;
import com.ncorti.slidetoact.SlideToActView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;

import backend.BankBackend;
import backend.Crypto;
import backend.DecipherEndpoints;
import backend.SessionEndpoints;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetSetPinTest {
    BankBackend bank;
    AppCompatActivity host;
    final List<String> results = new ArrayList<>();
    final List<String> resends = new ArrayList<>();
    Intent result;

    /** The host's callback: it must take both the result and the resend request. */
    class Callback implements AuthenticationCallBack, AuthenticationResendOtpCallBack {
        @Override
        public void getAuthenticationCallBack(String type, Intent data, String tag) {
            results.add(type + " " + tag);
            // Only the last intent is kept, so tests that read result also check that results has
            // a single entry.
            result = data;
        }

        @Override
        public void getAuthenticationResendOtpCallBack(String resend) {
            resends.add(resend);
        }
    }

    @Before
    public void setUp() throws Exception {
        bank = TestHost.startBank();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        bank.stop();
    }

    BottomSheetSetPin open(String deviceToken) throws Exception {
        BottomSheetSetPin sheet = new BottomSheetSetPin(host, new Callback());
        Bundle args = new Bundle();
        args.putString("key", TestHost.KEY);
        args.putString("PartnerReferenceNumber", "PRN20240001");
        args.putString("mobileNumber", "9876543210");
        args.putString("encryptionkey", bank.partnerEncryptionKey(TestHost.KEY));
        args.putString("deviceToken", deviceToken);
        args.putString("customerId", "CUST0042");
        sheet.setArguments(args);
        sheet.show(host.getSupportFragmentManager(), "setpin");
        // The session arrives while the customer waits for the OTP.
        TestHost.await(() -> !sheet.hashKey.isEmpty() || !results.isEmpty());
        return sheet;
    }

    /** Types digits on the sheet's own keypad. */
    static void type(View sheetView, String digits) {
        View keyboard = sheetView.findViewById(R.id.keyboard);
        for (char c : digits.toCharArray()) {
            // The digit's offset from '0' indexes the ten button ids, so only the characters 0 to
            // 9 work; any other character throws ArrayIndexOutOfBoundsException.
            int id = new int[]{R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4,
                    R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9}[c - '0'];
            keyboard.findViewById(id).performClick();
        }
        // Idling lets the clicks' posted work, such as validation and error text, finish before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void otpAndMatchingMpinReturnThePidAndMpinBlockSealedForTheBank() throws Exception {
        BottomSheetSetPin sheet = open("DEVTOKEN01");
        View v = sheet.getView();
        // The first six digits are the OTP, accepted with the example slider; the next twelve are
        // the MPIN and its confirmation.
        type(v, "482913");
        TestHost.slide(v.findViewById(R.id.example));
        assertEquals(View.GONE, v.findViewById(R.id.rltotp).getVisibility());
        type(v, "246810246810");
        TestHost.slide(v.findViewById(R.id.sldeswipetoconfirm));
        TestHost.await(() -> !results.isEmpty());

        assertEquals(Arrays.asList("Success BottomSetPin"), results);
        JsonObject sealed = JsonParser.parseString(result.getStringExtra("result")).getAsJsonObject();
        byte[] aes = Crypto.openRsa(SessionEndpoints.CERTIFICATE.getPrivate(), sealed.get("variable").getAsString());
        byte[] iv = Crypto.unb64(new String(Crypto.openRsa(SessionEndpoints.CERTIFICATE.getPrivate(), sealed.get("random").getAsString()), StandardCharsets.US_ASCII));
        // The AES key and IV recovered from variable and random open sdk_metadata.
        JsonObject inner = JsonParser.parseString(Crypto.openGcm(aes, iv, sealed.get("sdk_metadata").getAsString())).getAsJsonObject();

        String ypp = inner.get("ypp_request_number").getAsString();
        JsonObject session = bank.sessions.sessions.get(ypp);
        // mpin_block opens with MS_KEY into pipe-separated fields: the request number, an
        // unchecked field, then the MPIN hash.
        String[] block = new String(Crypto.openRsa(SessionEndpoints.MS_KEY.getPrivate(), inner.get("mpin_block").getAsString()), StandardCharsets.UTF_8).split("\\|");
        assertEquals(ypp, block[0]);
        assertEquals(PinEncryption.getMpinHash("246810", session.get("hashKey").getAsString(), 500), block[2]);

        // The AES key for the PID is sealed with the public half of the UIDAI key pair and opened
        // here with its private half.
        byte[] sessionKey = Crypto.openRsa(DecipherEndpoints.UIDAI_KEYS.getPrivate(), inner.get("sessionKey").getAsString());
        byte[] pid = Crypto.unb64(inner.get("pid").getAsString());
        // The first 19 bytes of the PID are a header. Bytes 7 to 18 (12 bytes) are the GCM IV and
        // bytes 3 to 18 are the additional authenticated data, and the ciphertext with its 128-bit
        // tag starts at byte 19.
        byte[] ts = Arrays.copyOf(pid, 19);
        Cipher gcm = Cipher.getInstance("AES/GCM/NoPadding");
        gcm.init(Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(sessionKey, "AES"),
                new javax.crypto.spec.GCMParameterSpec(128, Arrays.copyOfRange(ts, 7, 19)));
        gcm.updateAAD(Arrays.copyOfRange(ts, 3, 19));
        String pidXml = new String(gcm.doFinal(Arrays.copyOfRange(pid, 19, pid.length)), StandardCharsets.UTF_8);
        // The decrypted PID XML must carry the OTP that was typed.
        assertTrue(pidXml, pidXml.contains("<Pv otp=\"482913\"/>"));

        // The hash uses the customerId kept in the session rather than the one passed as an
        // argument, followed by timestamp, request number, MPIN block and PID.
        String hashed = "PRN20240001|9876543210|DEVTOKEN01|" + session.get("customerId").getAsString() + "|" + inner.get("timestamp").getAsString()
                + "|" + ypp + "|" + inner.get("mpin_block").getAsString() + "|" + inner.get("pid").getAsString();
        StringBuilder hex = new StringBuilder();
        // Each digest byte becomes two lowercase hex digits, so the expected value is 128
        // characters long.
        for (byte b : MessageDigest.getInstance("SHA-512").digest(hashed.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        assertEquals(hex.toString(), inner.get("metadata_hash").getAsString());
    }

    @Test
    public void mpinsThatDoNotMatchAreRefusedAndNothingIsSent() throws Exception {
        BottomSheetSetPin sheet = open("DEVTOKEN01");
        View v = sheet.getView();
        type(v, "482913");
        TestHost.slide(v.findViewById(R.id.example));
        // The MPIN and its confirmation differ in their last six digits.
        type(v, "246810135792");
        TextView error = v.findViewById(R.id.txtconfirm6digitpinerror);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(host.getString(R.string.MPIN_Not_Matching_With_Confirm_MPIN_tpt), error.getText().toString());
        SlideToActView confirm = v.findViewById(R.id.sldeswipetoconfirm);
        assertTrue(confirm.isLocked());
        // Sliding and tapping proceed after the mismatch must still send nothing.
        TestHost.slide(v.findViewById(R.id.sldeswipetoconfirm));
        v.findViewById(R.id.btnProcced).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());
    }

    @Test
    public void resendIsOfferedAfterSixtySecondsAndAskedOfTheHostForEachAttempt() throws Exception {
        BottomSheetSetPin sheet = open("DEVTOKEN01");
        TextView timer = sheet.getView().findViewById(R.id.txtTime);
        TextView attempts = sheet.getView().findViewById(R.id.txtattempts);
        // A tap before the countdown ends asks nothing of the host.
        timer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(resends.isEmpty());
        // Each round waits past 60 seconds for the Resend OTP label, taps it and checks the
        // attempts left. Three rounds use up the attempts, and each round reaches the host as
        // "true".
        for (String left : new String[]{"2 attempts left", "1 attempts left", "You have no attempts left"}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            assertEquals("Resend OTP", timer.getText().toString());
            timer.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(left, attempts.getText().toString());
        }
        assertEquals(Arrays.asList("true", "true", "true"), resends);
    }

    @Test
    public void aDeviceTokenWithSymbolsFailsWithDB030() throws Exception {
        // The hyphen fails the device token check before any session is created, so open returns
        // on the Fail result.
        open("DEV-TOKEN");
        assertEquals(Arrays.asList("Fail BottomSetPin"), results);
        assertEquals("DB030", result.getStringExtra("status_code"));
        assertTrue(bank.sessions.sessions.isEmpty());
    }

    @Test
    public void debitCardSheetHandsTheSixDigitsTypedOnItsKeypadToTheHost() throws Exception {
        List<String> mpins = new ArrayList<>();
        BottomSheetDebitCardSetMpin sheet = new BottomSheetDebitCardSetMpin(host, mpins::add, "Set MPIN");
        sheet.show(host.getSupportFragmentManager(), "mpin");
        shadowOf(Looper.getMainLooper()).idle();
        View v = sheet.getView();
        // Showing the sheet sets FLAG_SECURE on the host's window.
        assertTrue((host.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // Five digits are not enough, and sliding then hands nothing over; the sixth digit
        // completes the MPIN.
        type(v, "13579");
        TestHost.slide(v.findViewById(R.id.example));
        assertTrue(mpins.isEmpty());
        type(v, "0");
        TestHost.slide(v.findViewById(R.id.example));
        assertEquals(Arrays.asList("135790"), mpins);
        // Handing over the MPIN also dismisses the sheet.
        assertFalse(sheet.isAdded());
    }
}
