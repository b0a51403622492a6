/*
 * Returns false for every touch, leaving the event unconsumed.
 */
package com.ui.consent;

import android.view.MotionEvent;
import android.view.View;

public final class NullTouchListener implements View.OnTouchListener {
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
