/*
 * Each click starts a new PinRevealTimer, which gets this listener and, through its public field,
 * the BottomSheetAuthentication.
 */
package com.melvebex.Fragment;

import android.view.View;

public class PinRevealClickListener implements View.OnClickListener {
    public final BottomSheetAuthentication authentication;
    public PinRevealClickListener(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }
    @Override
    public void onClick(View v) {
        // A fresh timer is built on every click, and none is stored or cancelled here.
        new PinRevealTimer(this, 1000,100).start();
    }
}
