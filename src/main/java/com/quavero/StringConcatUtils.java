/*
 * Joins two strings; a null argument becomes the text "null".
 */
package com.quavero;

public final class StringConcatUtils {
    public static String concat(String value, String value2) {
        return value + value2;
    }
}
