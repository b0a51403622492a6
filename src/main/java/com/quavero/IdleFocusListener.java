package com.quavero;

import android.view.View;

/**
 * Does nothing when a view gains or loses focus.
 */
public final class IdleFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // no-op
    }
}
