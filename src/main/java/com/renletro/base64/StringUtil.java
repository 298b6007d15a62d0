package com.renletro.base64;

/**
 * String helpers.
 */
public class StringUtil {
    /** The parts with the separator between them; null parts are written as "". */
    public static String join(String[] parts, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(parts[i] == null ? "" : parts[i]);
        }
        return sb.toString();
    }
}
