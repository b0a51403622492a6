/*
 * Returns false for every touch, so the view handles the event normally.
 */
package com.ui.consent;

import android.view.MotionEvent;
import android.view.View;

public final class EmptyTouchListener implements View.OnTouchListener {
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
