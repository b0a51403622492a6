package com.quavero;

import com.melvebex.GetEncryptedAadhaarInfoActivity;

/**
 * Small helper that encapsulates reading a string extra from the activity
 * intent and comparing it to an expected value.
 */
public final class IntentExtraChecker {
    /**
     * The extra must be present. A missing one makes value.equals throw NullPointerException.
     */
    public static boolean extraEquals(GetEncryptedAadhaarInfoActivity activity, String key, String expected) {
        String value = activity.getIntent().getStringExtra(key);
        return value.equals(expected);
    }
}
