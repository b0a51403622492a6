package com.melvebex.interfaces;

/** The consent adapters tell their activity that a consent box changed. */
public interface CheckBoxCallback {
    void getCallBack();
}
