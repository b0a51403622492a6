/*
 * Countdown started by ResendClickListener for each allowed resend. Through the listener's sheet
 * it redraws the timer text, spends one attempt and asks the host to resend through
 * resendOtpCallBack. The resendAvailable flag is shared with ResendClickListener: this class
 * clears it while counting, which stops further taps, and sets it again when the count ends.
 */
package com.melvebex.Fragment;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

import java.util.concurrent.TimeUnit;

public class ResendCountDownTimer extends CountDownTimer {
    public final ResendClickListener listener;

    public ResendCountDownTimer(ResendClickListener resendClickListener,long ms, long countDownInterval) {
        super(ms, countDownInterval);
        this.listener = resendClickListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener.sheet.attemptsLeft > 0) {
            listener.sheet.timerText.setTextColor(Color.parseColor("#1D2929"));
            listener.sheet.resendText.setText("Resend OTP in");
            listener.sheet.timerText.setVisibility(View.VISIBLE);
            listener.sheet.resendText.setVisibility(View.VISIBLE);
            listener.sheet.timerText.setTextColor(Color.parseColor("#1D2929"));
            listener.sheet.timerText.setText("" + String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            // The first tick after a click still sees "true" and spends an attempt; the flag is
            // then set to "false", so later ticks skip this. From 3: 3→2 resends, 2→1 resends, 1→0
            // resends and shows "no attempts left".
            if (listener.sheet.resendAvailable.equals("true")) {
                listener.sheet.attemptsLeft--;
                if(listener.sheet.attemptsLeft == 0){
                    listener.sheet.attemptsText.setText("You have no attempts left");
                    listener.sheet.resendOtpCallBack.getAuthenticationResendOtpCallBack("true");
                    listener.sheet.timerText.setVisibility(View.GONE);
                    listener.sheet.resendText.setVisibility(View.GONE);
                }
                else{
                    listener.sheet.attemptsText.setText(listener.sheet.attemptsLeft + " attempts left");
                    listener.sheet.resendOtpCallBack.getAuthenticationResendOtpCallBack("true");
                }
            }

            listener.sheet.resendAvailable = "false";
        }
    }

    @Override
    public void onFinish() {
        listener.sheet.resendAvailable = "true";
        listener.sheet.timerText.setText("Resend OTP");
        listener.sheet.resendText.setVisibility(View.GONE);
        listener.sheet.timerText.setTextColor(Color.parseColor("#2A7DC0"));
    }
}
