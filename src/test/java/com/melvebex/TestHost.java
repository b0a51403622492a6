package com.melvebex;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.view.MotionEvent;

import com.ncorti.slidetoact.SlideToActView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowSubscriptionManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BankBackend;

/** What a host app and its phone give the SDK in the tests: extras, a SIM, the backend. */
final class TestHost {
    static final String KEY = "PARTNER001";

    private TestHost() {
    }

    static BankBackend startBank() throws Exception {
        answersOnMainThread();
        return new BankBackend().start(BankBackend.PORT);
    }

    /**
     * Retrofit hands answers to the main thread when it runs on Android, which it tells by the VM's
     * name; under Robolectric the name is the JVM's, so it is Android's while Retrofit starts.
     */
    static void answersOnMainThread() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, TestHost.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** A phone with a device id, one SIM and READ_PHONE_STATE granted. */
    static void phone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).buildSubscriptionInfo());
    }

    /** An Intent for the activity with the given extras, as name/value pairs. */
    static Intent intent(Class<?> activity, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** Runs the main looper until done holds (network answers arrive on other threads). */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the slider's knob from its start to its end, as a finger would. */
    static void slide(SlideToActView slider) {
        float y = slider.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, y / 2, y, 0));
        for (int x = (int) (y / 2); x <= slider.getWidth(); x += 20) {
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
