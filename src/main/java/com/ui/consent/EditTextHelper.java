package com.ui.consent;

import android.widget.EditText;

public final class EditTextHelper {
    private EditTextHelper() {
    }

    /** setText puts the cursor at the start; typing goes on at the end. */
    public static void moveCursorToEnd(EditText editText) {
        editText.setSelection(editText.getText().length());
    }
}
