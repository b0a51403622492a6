/*
 * Starts a new 60-second ResendCountDownTimer that ticks each second, but only when the sheet's
 * resendAvailable flag reads "true" and attemptsLeft is above 0; otherwise the tap does nothing.
 */
package com.melvebex.Fragment;

import android.os.CountDownTimer;
import android.view.View;

public class ResendClickListener implements View.OnClickListener {
    public final BottomSheetSetPin sheet;

    public ResendClickListener(BottomSheetSetPin sheet) {
        this.sheet = sheet;
    }
    @Override
    public void onClick(View view) {
        if (sheet.resendAvailable.equals("true")) {
            if (sheet.attemptsLeft > 0) {
                CountDownTimer timer = new ResendCountDownTimer(ResendClickListener.this,60000, 1000);
                timer.start();
            }

        }
    }
}
