/*
 * Encodes a string as GBK bytes, returning null if the runtime lacks GBK; a null string throws
 * NullPointerException. Also records whether the default charset is SJIS or EUC_JP.
 */
package com.renletro.util;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class CharsetUtils {
    private static final String defaultCharsetName = Charset.defaultCharset().name();
    private static final boolean isJapaneseCharset = ("SJIS".equalsIgnoreCase(defaultCharsetName)
            || "EUC_JP".equalsIgnoreCase(defaultCharsetName));

    public static byte[] toGbkBytes(String data) {
        try {
            return data.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
