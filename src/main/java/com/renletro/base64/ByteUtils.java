/*
 * Converts between int values and byte arrays of up to four bytes, in either byte order.
 */
package com.renletro.base64;

public class ByteUtils {
    /**
     * An out-of-range offset falls back to 0, and length is clipped to the bytes available and to
     * 4. Example: data {0x12,0x34} with length 2 gives 0x1234 big-endian and 0x3412 little-endian.
     * Empty data yields 0.
     */
    public static int bytesToInt(boolean bigEndian, int offset, int length, byte... data) {
        byte[] word = new byte[4];
        if (offset < 0 || offset >= data.length) {
            offset = 0;
        }
        if (offset + length >= data.length) {
            length = data.length - offset;
        }
        if (length > 4) {
            length = 4;
        }
        // Fills word from its right end, so a short read leaves the high bytes zero.
        for (int source = 3; source >= 0; source--) {
            int target = 3 - source;
            if (bigEndian) {
                word[target] = length > source ? data[(offset + length) - 1 - source] : (byte) 0;
            } else {
                word[target] = length > source ? data[offset + source] : (byte) 0;
            }
        }
        int value = 0;
        for (int index = 0; index < 4; index++) {
            value = (value << 8) | (word[index] & 255);
        }
        return value;
    }

    public static byte[] intToBytes(int value) {
        byte[] bytes = new byte[4];
        // Negative shift distances wrap modulo 32, giving 24, 16, 8, 0
        int shift = 0;
        for (int index = 0; index < 4; index++) {
            shift -= 8;
            bytes[index] = (byte) (value >>> shift);
        }
        return bytes;
    }

    /**
     * Big-endian output matches intToBytes; little-endian stores the same bytes reversed. Example:
     * 0x12345678 becomes {0x78,0x56,0x34,0x12}.
     */
    public static byte[] intToBytesOrdered(int value, boolean bigEndian) {
        byte[] bytes = new byte[4];
        int shift = 0;
        for (int index = 0; index < 4; index++) {
            shift -= 8;
            if (bigEndian) {
                bytes[index] = (byte) (value >>> shift);
            } else {
                bytes[3 - index] = (byte) (value >>> shift);
            }
        }
        return bytes;
    }
}
