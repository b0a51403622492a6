/*
 * Counts down 60 seconds in one-second ticks, writing the seconds left into the sheet's timerText.
 * At the end it posts a DismissRunnable to the main looper to close the sheet.
 * BottomViewcardDetails starts it in onCreateView and cancels it in onDestroy.
 */
package com.melvebex.Fragment;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

final class CardCountdownTimer extends CountDownTimer {
    final BottomViewcardDetails details;

    public CardCountdownTimer(BottomViewcardDetails details) {
        // 60000 ms in total, ticking every 1000 ms.
        super(60000, 1000);
        this.details = details;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String.valueOf(millisUntilFinished / 1000);
        // Shows the seconds within the current minute, padded to two digits. For example, 45300 ms
        // gives 45 - 0, so "45 sec".
        details.timerText.setText("" + String.format("%02d",
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
                + " sec");
    }

    @Override
    public void onFinish() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new DismissRunnable(this));
    }
}
