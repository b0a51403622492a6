/*
 * Ignores every focus change; it can be attached where a listener is needed.
 */
package com.ui.consent;

import android.view.View;

public final class IdleFocusListener implements View.OnFocusChangeListener {
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
