package com.melvebex.interfaces;

import android.content.Intent;

/** The outcome of a bottom sheet for the host: type "Success" (extra result) or "Fail" (status_code, error_msg), and the sheet's tag. */
public interface AuthenticationCallBack {
    void getAuthenticationCallBack(String type, Intent data, String source);
}
