/*
 * Handles a tap on the confirmation reveal toggle by starting a RevealThirdSixCountDownTimer that
 * runs 1000 ms with 100 ms ticks and receives this listener, which gives the timer its route to
 * the sheet.
 */
package com.melvebex.Fragment;

import android.os.CountDownTimer;
import android.view.View;

public class RevealThirdSixClickListener implements View.OnClickListener {
    public final BottomSheetSetPin sheet;

    public RevealThirdSixClickListener(BottomSheetSetPin sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        CountDownTimer timer = new RevealThirdSixCountDownTimer(RevealThirdSixClickListener.this,1000, 100);
        timer.start();
    }
}
