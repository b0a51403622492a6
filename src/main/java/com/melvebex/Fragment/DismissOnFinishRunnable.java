/*
 * Runs on the main thread when the card timer ends. It reports the DB081 close through
 * finishWithError and then dismisses allowing state loss; exceptions are only logged.
 */
package com.melvebex.Fragment;

import android.util.Log;

public final class DismissOnFinishRunnable implements Runnable {

    public final CardCountDownTimer timer;

    public DismissOnFinishRunnable(CardCountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        try {
            timer.details.finishWithError("Close button callback on view card", "DB081");
            timer.details.dismissAllowingStateLoss();
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }
    }
}
