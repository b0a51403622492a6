package com.quavero;

import android.widget.EditText;

public final class EditTextRefresher {
    /**
     * Called right after a box's transformation method changes: puts the cursor back at the end
     * of the text, where setTransformationMethod leaves it at the start.
     */
    public static void refresh(EditText editText) {
        editText.setSelection(editText.getText().length());
    }
}
