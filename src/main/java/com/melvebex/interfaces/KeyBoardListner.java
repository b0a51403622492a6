package com.melvebex.interfaces;

/** The Done key of the in-app keypads (KeyboardView, AuthenticationKeyboardView, BottomSheetKeyboardView). */
public interface KeyBoardListner {
    void getDonekeyboardCallBack();
}
