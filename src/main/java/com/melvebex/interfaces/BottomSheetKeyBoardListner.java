package com.melvebex.interfaces;

/** BottomSheetKeyboardView tells its sheet whether the boxes it fills are complete. */
public interface BottomSheetKeyBoardListner {
    void getkeyboardCallBack(boolean complete);
}
