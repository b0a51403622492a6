/*
 * Counts down the card sheet's display time, writing the remaining seconds into the sheet's
 * txtTimer on every tick. When the time runs out, it posts a DismissTimerRunnable to the main
 * looper to close the sheet.
 */
package com.melvebex.Fragment;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

public class CardCountdownTimer extends CountDownTimer {
    public final BottomViewcardDetails details;
    public CardCountdownTimer(BottomViewcardDetails cardDetails, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        details = cardDetails;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onTick(long millisUntilFinished) {
        String timerEndTime = String.valueOf(millisUntilFinished / 1000);
        // Only the seconds within the current minute are shown: 59500 ms gives 59 − 0 = "59 sec",
        // and exactly 60000 ms gives 60 − 60 = "00 sec".
        details.txtTimer.setText("" + String.format("%02d",
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))) + " sec");
    }

    @Override
    public void onFinish() {
        // Posting to the main looper makes the dismissal run on the UI thread.
        new Handler(Looper.getMainLooper()).post(new DismissTimerRunnable(this));
    }
}
