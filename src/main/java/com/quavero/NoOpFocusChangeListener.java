/*
 * Focus listener whose callback ignores every focus change it receives.
 */
package com.quavero;

import android.view.View;

public final class NoOpFocusChangeListener implements View.OnFocusChangeListener {
    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View view, boolean flag) {
    }
}
