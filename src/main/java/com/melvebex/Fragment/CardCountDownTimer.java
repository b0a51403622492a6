/*
 * Counts down 60 seconds in one-second ticks, writing the remaining seconds into the sheet's
 * timer, and when it ends posts a DismissOnFinishRunnable to the main thread.
 */
package com.melvebex.Fragment;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

public final class CardCountDownTimer extends CountDownTimer {

    public final BottomViewcardDetails details;

    public CardCountDownTimer(BottomViewcardDetails details) {
        super(60000, 1000);
        this.details = details;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String second = String.valueOf((millisUntilFinished/1000));
        // Shows seconds within the current minute: 45300 ms gives 45 - 0, so "45 sec".
        details.txtTimer.setText("" + String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))) + " sec");
    }

    @Override
    public void onFinish() {
        new Handler(Looper.getMainLooper())
            .post(new DismissOnFinishRunnable(this));
    }
}
