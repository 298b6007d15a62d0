package com.renletro.base642;

import java.util.Arrays;

/**
 * Base64 in groups: 3 bytes to 4 characters and back. Options bit 16 selects the URL-safe
 * alphabet ('-' and '_' for '+' and '/').
 */
public class Base64Util {
    public static final int URL_SAFE = 16;
    private static final byte[] STANDARD =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();
    private static final byte[] URL =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes();

    private static byte[] alphabet(int options) {
        return (options & URL_SAFE) != 0 ? URL : STANDARD;
    }

    /**
     * Value of each 7-bit character: 0 to 63 for the alphabet, -1 for '=', -5 for white space,
     * -9 for anything else.
     */
    public static byte[] getDecodeTable(int options) {
        byte[] table = new byte[128];
        Arrays.fill(table, (byte) -9);
        byte[] alphabet = alphabet(options);
        for (int i = 0; i < alphabet.length; i++) {
            table[alphabet[i]] = (byte) i;
        }
        table['='] = -1;
        table[' '] = table['\n'] = table['\r'] = table['\t'] = -5;
        return table;
    }

    /** Encodes the first numBytes (1 to 3) of source into dest, padded with '='; returns dest. */
    public static byte[] encode(byte[] dest, byte[] source, int numBytes, int options) {
        byte[] alphabet = alphabet(options);
        int b = (numBytes > 0 ? (source[0] & 0xFF) << 16 : 0)
                | (numBytes > 1 ? (source[1] & 0xFF) << 8 : 0)
                | (numBytes > 2 ? (source[2] & 0xFF) : 0);
        dest[0] = alphabet[(b >>> 18) & 63];
        dest[1] = alphabet[(b >>> 12) & 63];
        dest[2] = numBytes > 1 ? alphabet[(b >>> 6) & 63] : (byte) '=';
        dest[3] = numBytes > 2 ? alphabet[b & 63] : (byte) '=';
        return dest;
    }

    /**
     * Decodes 4 characters at srcOffset into dest at destOffset; returns the number of bytes
     * written (1 to 3). Throws when a character is not in the alphabet.
     */
    public static int decode(byte[] source, int srcOffset, byte[] dest, int destOffset, int options) {
        byte[] table = getDecodeTable(options);
        int[] v = new int[4];
        int pad = 0;
        for (int i = 0; i < 4; i++) {
            byte c = source[srcOffset + i];
            int value = c < 0 ? -9 : table[c];
            if (value == -1 && i >= 2) {
                pad++;
                v[i] = 0;
            } else if (value < 0 || pad > 0) {
                throw new IllegalArgumentException("Invalid character in Base64 data.");
            } else {
                v[i] = value;
            }
        }
        int b = (v[0] << 18) | (v[1] << 12) | (v[2] << 6) | v[3];
        dest[destOffset] = (byte) (b >>> 16);
        if (pad < 2) {
            dest[destOffset + 1] = (byte) (b >>> 8);
        }
        if (pad < 1) {
            dest[destOffset + 2] = (byte) b;
        }
        return 3 - pad;
    }

    /** Base64 text of the whole array, standard alphabet, no line breaks. */
    public static String encode(byte[] data) {
        StringBuilder sb = new StringBuilder();
        byte[] quad = new byte[4];
        byte[] group = new byte[3];
        for (int i = 0; i < data.length; i += 3) {
            int n = Math.min(3, data.length - i);
            System.arraycopy(data, i, group, 0, n);
            sb.append(new String(encode(quad, group, n, 0)));
        }
        return sb.toString();
    }
}
