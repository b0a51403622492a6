/*
 * Closes the timer's sheet on the main thread using dismissAllowingStateLoss and only logs any
 * exception it throws.
 */
package com.melvebex.Fragment;

import android.util.Log;

final class DismissRunnable implements Runnable {
    final CardCountDownTimer timer;

    public DismissRunnable(CardCountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        try {
            timer.details.dismissAllowingStateLoss();
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }
}
