/*
 * Starts a new PinRevealTimer on every click, passing itself so the timer can reach the activity.
 */
package com.melvebex;

import android.view.View;

public final class PinRevealClickListener implements View.OnClickListener {
    public final ETBCustomerConsentActivity activity;

    public PinRevealClickListener(ETBCustomerConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new PinRevealTimer(this).start();
    }
}
