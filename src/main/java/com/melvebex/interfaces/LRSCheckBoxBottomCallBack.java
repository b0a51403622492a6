package com.melvebex.interfaces;

/** BottomShowDetails tells CreateSrActivity that a declaration page was accepted. */
public interface LRSCheckBoxBottomCallBack {
    void getCheckBoxDoneCall();
}
