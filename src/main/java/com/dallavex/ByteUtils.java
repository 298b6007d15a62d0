package com.dallavex;

import java.security.SecureRandom;

/**
 * Byte-buffer helpers of the registration scheme (memcpy/memcmp style: destination first).
 */
public final class ByteUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    private ByteUtils() {
    }

    /** Copies len bytes of src from srcOff into dst at dstOff. */
    public static void copy(byte[] dst, int dstOff, byte[] src, int srcOff, int len) {
        System.arraycopy(src, srcOff, dst, dstOff, len);
    }

    /** 0 when the first len bytes of a and b are equal, 1 otherwise. */
    public static int compare(byte[] a, byte[] b, int len) {
        for (int i = 0; i < len; i++) {
            if (a[i] != b[i]) {
                return 1;
            }
        }
        return 0;
    }

    /** Fills len bytes of buf from off with random bytes. */
    public static void randomFill(byte[] buf, int off, int len) {
        byte[] r = new byte[len];
        RANDOM.nextBytes(r);
        System.arraycopy(r, 0, buf, off, len);
    }

    public static int toUnsigned(byte b) {
        return b & 0xFF;
    }

    /** The two hex digits of b. */
    public static String hexByte(byte b) {
        return String.format("%02X", b & 0xFF);
    }

    /** The hex digits of the first len bytes of data. */
    public static String toHex(byte[] data, int len) {
        StringBuilder sb = new StringBuilder(len * 2);
        for (int i = 0; i < len; i++) {
            sb.append(hexByte(data[i]));
        }
        return sb.toString();
    }

    /**
     * Decodes len ASCII hex digits into out; returns the number of bytes written, or -1 on a
     * character that is not a hex digit.
     */
    public static int hexToBytes(byte[] hex, int len, byte[] out) {
        int n = 0;
        for (int i = 0; i + 1 < len && n < out.length; i += 2) {
            int hi = Character.digit(hex[i], 16);
            int lo = Character.digit(hex[i + 1], 16);
            if (hi < 0 || lo < 0) {
                return -1;
            }
            out[n++] = (byte) ((hi << 4) | lo);
        }
        return n;
    }
}
