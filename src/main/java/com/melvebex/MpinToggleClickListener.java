/*
 * Handles clicks on the show-MPIN icon: each click creates an MpinToggleTimer for the activity,
 * lasting 1000 ms with 100 ms ticks, and starts it.
 */
package com.melvebex;

import android.os.CountDownTimer;
import android.view.View;

public class MpinToggleClickListener implements View.OnClickListener {

    public final ETBCustomerConsentActivity activity;

    public MpinToggleClickListener(ETBCustomerConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CountDownTimer holdTimer = (CountDownTimer)new MpinToggleTimer(this, 1000L, 100L);
        holdTimer.start();
    }
}
