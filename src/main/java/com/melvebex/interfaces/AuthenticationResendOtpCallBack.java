package com.melvebex.interfaces;

/** BottomSheetSetPin asks the host to send the Aadhaar OTP again; the host implements it beside AuthenticationCallBack. */
public interface AuthenticationResendOtpCallBack {
    void getAuthenticationResendOtpCallBack(String resend);
}
