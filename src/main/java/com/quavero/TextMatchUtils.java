/*
 * Exact, case-sensitive comparison of an EditText's text with a string; null gives false.
 */
package com.quavero;

import android.widget.EditText;

public final class TextMatchUtils {
    public static boolean textEquals(EditText editText, String str) {
        return editText.getText().toString().equals(str);
    }
}
