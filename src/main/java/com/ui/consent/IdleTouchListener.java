/*
 * Always returns false, so touches pass on to the view's own handling.
 */
package com.ui.consent;

import android.view.MotionEvent;
import android.view.View;

public final class IdleTouchListener implements View.OnTouchListener {
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
