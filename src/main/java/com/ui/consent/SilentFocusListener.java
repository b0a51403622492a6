/*
 * Does nothing on focus gain or loss.
 */
package com.ui.consent;

import android.view.View;

public final class SilentFocusListener implements View.OnFocusChangeListener {
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
