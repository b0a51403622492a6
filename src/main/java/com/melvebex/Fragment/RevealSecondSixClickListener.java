/*
 * Handles a tap on the MPIN reveal toggle by starting a RevealSecondSixCountDownTimer that runs
 * 1000 ms with 100 ms ticks and receives this listener, which gives the timer its route to the
 * sheet.
 */
package com.melvebex.Fragment;

import android.os.CountDownTimer;
import android.view.View;

public class RevealSecondSixClickListener implements View.OnClickListener {
    public final BottomSheetSetPin sheet;

    public RevealSecondSixClickListener(BottomSheetSetPin sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        CountDownTimer timer = new RevealSecondSixCountDownTimer(RevealSecondSixClickListener.this,1000, 100);
        timer.start();
    }
}
