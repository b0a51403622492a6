/*
 * Closes the timer's card sheet with dismissAllowingStateLoss, which does not throw if the
 * fragment state was already saved, and logs any exception.
 */
package com.melvebex.Fragment;

import android.util.Log;

public class DismissTimerRunnable implements Runnable {
    public final CardCountDownTimer timer;
    public DismissTimerRunnable(CardCountDownTimer timerTmp) {
        timer = timerTmp;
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
