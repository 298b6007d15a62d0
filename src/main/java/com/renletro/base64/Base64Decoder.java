package com.renletro.base64;

/**
 * Base64 text (line breaks allowed) to bytes.
 */
public class Base64Decoder {
    public static byte[] decode(String text) {
        return java.util.Base64.getMimeDecoder().decode(text);
    }
}
