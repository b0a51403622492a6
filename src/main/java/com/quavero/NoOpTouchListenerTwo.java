/*
 * Touch listener returning false for every event, so the touched view's own handling always runs.
 */
package com.quavero;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListenerTwo implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
