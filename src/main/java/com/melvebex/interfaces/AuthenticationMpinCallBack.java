package com.melvebex.interfaces;

/** The MPIN sheets hand the plain MPIN that was typed to their opener. */
public interface AuthenticationMpinCallBack {
    void getAuthenticationMpin(String mpin);
}
