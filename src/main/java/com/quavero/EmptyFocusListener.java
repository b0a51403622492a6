package com.quavero;

import android.view.View;

/**
 * Ignores every focus change, whether the view gains or loses focus.
 */
public final class EmptyFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // no-op
    }
}
