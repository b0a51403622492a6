/*
 * Handles taps on the remittance screen's Next button by opening an MPIN authentication sheet
 * built from the activity's intent extras. It does this only when the combined consent box is
 * ticked, a source of fund is chosen and no authentication is already running. It then sets the
 * activity's in-progress flag, which the activity's getBottomCallBack clears.
 */
package com.melvebex;

import android.os.Bundle;
import android.view.View;


import com.melvebex.Fragment.BottomSheetAuthentication;

public final class AuthenticationClickListener implements View.OnClickListener {

    public final CreateSrActivity activity;

    public AuthenticationClickListener(CreateSrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The button's tint only signals readiness, so the same consent and source-of-fund test is
        // repeated here before anything opens.
        if (activity.activityCreateSrBinding.checkboxAll.isChecked() && !activity.sourceOfFund.equals("Select") && !CreateSrActivity.isAuthInProgress(activity)) {
            Bundle arguments = new Bundle();
            arguments.putString("authenticationPurpose", activity.getIntent().getStringExtra("authenticationPurpose"));
            arguments.putString("key", activity.getIntent().getStringExtra("key"));
            arguments.putString("encryptionkey", activity.getIntent().getStringExtra("encryptionkey"));
            arguments.putString("PartnerReferenceNumber", activity.getIntent().getStringExtra("PartnerReferenceNumber"));
            arguments.putString("mobileNumber", activity.getIntent().getStringExtra("mobileNumber"));
            arguments.putString("deviceToken", activity.getIntent().getStringExtra("deviceToken"));
            arguments.putString("customerId", activity.getIntent().getStringExtra("customerId"));
            arguments.putString("accountKey", activity.getIntent().getStringExtra("accountKey"));
            arguments.putString("authenticationMode", "MPIN");
            // Overwrites the intent's authenticationPurpose put above, since a Bundle keeps one
            // value per key.
            arguments.putString("authenticationPurpose", "CREATE_LRS");
            BottomSheetAuthentication bottomSheetAadharConsent = new BottomSheetAuthentication(CreateSrActivity.getActivityRef(activity), activity, activity, true);
            bottomSheetAadharConsent.setArguments(arguments);
            bottomSheetAadharConsent.show(CreateSrActivity.getActivityRef(activity).getSupportFragmentManager(), "addBottomDialogFragment");

            CreateSrActivity.setAuthInProgress(activity);
        }
    }
}
