package com.pos.sdk.utils;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Hex text of byte arrays for the SDK's toString and log lines.
 */
public class PosHexUtils {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();
    private static final Set<String> TAGS = new CopyOnWriteArraySet<>();

    /**
     * Upper-case hex with no separators, e.g. {0x12, 0xAB} gives "12AB"; null gives "null".
     */
    public static String bytesToHex(byte[] data) {
        if (data == null) {
            return "null";
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[i * 2] = DIGITS[(data[i] >> 4) & 0x0F];
            out[i * 2 + 1] = DIGITS[data[i] & 0x0F];
        }
        return new String(out);
    }

    public static String bytesToHexString(byte[] data) {
        return bytesToHex(data);
    }

    public static String toHexString(byte[] data) {
        return bytesToHex(data);
    }

    /**
     * Records a log tag that uses these helpers.
     */
    public static void registerTag(String tag) {
        TAGS.add(tag);
    }
}
