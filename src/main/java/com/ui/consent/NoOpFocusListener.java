/*
 * Empty focus handler; focus changes on the view cause no action.
 */
package com.ui.consent;

import android.view.View;

public final class NoOpFocusListener implements View.OnFocusChangeListener {
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
