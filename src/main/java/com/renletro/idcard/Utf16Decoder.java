/*
 * Builds the string one char per byte pair, low byte first, using ByteUtils. A lone trailing byte
 * becomes a char by itself.
 */
package com.renletro.idcard;

import com.renletro.base64.ByteUtils;

/**
 * Decodes little-endian UTF-16 text and trims the result.
 */
public class Utf16Decoder {
    public static String decode(byte[] buffer) {
        int limit = buffer.length;

        String result = "";

        for (int i = 0; i < limit; i += 2) {
            int codePoint = ByteUtils.bytesToInt(false, i, 2, buffer);
            result += (char) codePoint;
        }

        return result.trim();
    }

}
