package com.melvebex.interfaces;

/** A sheet or activity closed by the customer: status "error", message and code (e.g. DB035). The host implements it. */
public interface BottomCancelCallBack {
    void getBottomCallBack(String status, String msg, String code);
}
