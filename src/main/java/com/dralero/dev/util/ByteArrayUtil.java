package com.dralero.dev.util;

/**
 * Byte array helpers.
 */
public class ByteArrayUtil {
    /**
     * A copy of length bytes of src starting at offset.
     */
    public static byte[] subArray(byte[] src, int offset, int length) {
        byte[] out = new byte[length];
        System.arraycopy(src, offset, out, 0, length);
        return out;
    }
}
