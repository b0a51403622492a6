/*
 * Watches touches without acting on them; returning false leaves each event to the view's normal
 * handling.
 */
package com.quavero;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener2 implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
