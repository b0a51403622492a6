package com.melvebex.Fragment;

import android.view.View;

// Click listener that starts a timer briefly revealing the MPIN digits
public final class RevealClickListener implements View.OnClickListener {

    public final BottomSheetAuthentication authentication;

    public RevealClickListener(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public final void onClick(View v) {
        // Each click starts a new timer. Earlier timers keep running, and each one masks the
        // fields when it finishes.
        RevealTimer timer = new RevealTimer(this);
        timer.start();
    }
}
