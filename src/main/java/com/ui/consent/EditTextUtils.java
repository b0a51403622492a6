/*
 * True only when the field's text has length zero; spaces count as content.
 */
package com.ui.consent;

import android.widget.EditText;

public final class EditTextUtils {
    public static boolean isEmpty(EditText field) {
        return field.getText().toString().isEmpty();
    }
}
