package com.melvebex;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.SubscriptionManager;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowSubscriptionManager;

import java.util.function.BooleanSupplier;

import backend.BankBackend;

/** What a host app and its phone give the SDK in the tests: extras, a SIM, the backend. */
final class TestHost {
    static final String KEY = "PARTNER001";

    private TestHost() {
    }

    static BankBackend startBank() throws Exception {
        // Retrofit answers on the main thread only when it sees Android's VM (on the JVM it runs
        // the SDK's callbacks, which touch views, on OkHttp's threads); await() runs them.
        System.setProperty("java.vm.name", "Dalvik");
        return new BankBackend().start(BankBackend.PORT);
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
}
