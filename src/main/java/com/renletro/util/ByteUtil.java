package com.renletro.util;

/**
 * Hex helpers of the reader SDK.
 */
public class ByteUtil {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Hex of length bytes from offset; a separator other than 0 goes between the bytes.
     */
    public static String toHexString(byte[] data, int separator, int offset, int length) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int end = Math.min(data.length, offset + length);
        for (int i = offset; i < end; i++) {
            if (separator != 0 && i > offset) {
                sb.append((char) separator);
            }
            sb.append(DIGITS[(data[i] >> 4) & 0xF]).append(DIGITS[data[i] & 0xF]);
        }
        return sb.toString();
    }

    /** Hex text (either case, an odd last digit ignored) to bytes; null gives an empty array. */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
