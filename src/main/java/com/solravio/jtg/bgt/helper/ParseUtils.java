package com.solravio.jtg.bgt.helper;

import android.text.TextUtils;

/**
 * Lenient number parsing: text that is null, empty or not a number gives the default.
 */
public final class ParseUtils {

    private ParseUtils() {
    }

    public static int parseIntOrDefault(String text, int defaultValue) {
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double parseDoubleOrDefault(String text, double defaultValue) {
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float parseFloatOrDefault(String text, float defaultValue) {
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** "3.0" -> "3", "0.50" -> "0.5"; text that is not a number is returned unchanged. */
    public static String normalizeNumber(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        try {
            return new java.math.BigDecimal(text.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return text;
        }
    }

    public static boolean nullToFalse(Boolean value) {
        return value != null && value;
    }
}
