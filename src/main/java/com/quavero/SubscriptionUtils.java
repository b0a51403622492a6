package com.quavero;

import android.Manifest;
import android.content.pm.PackageManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionUtils {
    /**
     * The device's active SIM subscriptions. Without READ_PHONE_STATE the list is empty; with no
     * active SIM SubscriptionManager gives null, which is passed on.
     */
    public static List<SubscriptionInfo> getSubscriptionList(AppCompatActivity activity) {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return new ArrayList<>();
        }
        return SubscriptionManager.from(activity).getActiveSubscriptionInfoList();
    }
}
