/*
 * Returns a new StringBuilder already holding the given text; null appends "null".
 */
package com.quavero;

public final class StringBuilderUtils {
    public static StringBuilder newBuilder(String value) {
        return new StringBuilder().append(value);
    }
}
