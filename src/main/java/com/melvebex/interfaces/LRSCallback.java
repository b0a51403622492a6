package com.melvebex.interfaces;

import android.content.Intent;

/** BottomSheetAuthentication opened for an LRS request hands its outcome to CreateSrActivity. */
public interface LRSCallback {
    void getLRSCallBack(String status, Intent data, String source);
}
