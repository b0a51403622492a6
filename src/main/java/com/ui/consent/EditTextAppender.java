/*
 * Appends an EditText's current text to the given builder and returns that same builder.
 */
package com.ui.consent;

import android.widget.EditText;

public final class EditTextAppender {
    public static StringBuilder appendText(EditText field, StringBuilder out) {
        return out.append(field.getText().toString());
    }
}
