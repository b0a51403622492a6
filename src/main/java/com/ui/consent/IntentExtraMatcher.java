/*
 * Compares a string extra of the launching intent with the expected value; a missing extra throws
 * NullPointerException.
 */
package com.ui.consent;

import com.melvebex.GetEncryptedAadhaarInfoActivity;

public final class IntentExtraMatcher {
    public static boolean matchesExtra(GetEncryptedAadhaarInfoActivity activity, String key, String expected) {
        return activity.getIntent().getStringExtra(key).equals(expected);
    }
}
