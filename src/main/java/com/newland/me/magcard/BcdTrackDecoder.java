/*
 * Decode-only codec for BCD track bytes that follows the same steps as BcdTrackCodec;
 * KeyLoadResponse uses it for its ten-byte field at index 2, and encode always throws.
 */
package com.newland.me.magcard;

import codec.ModelDecoder;
import app.util.EmvUtils;

/**
 * 磁道解码：'E'替换为'*'，去掉首字符之后的'F'及其后面的内容。
 */
public class BcdTrackDecoder implements ModelDecoder {
    @Override
    public Object decode(byte[] content, int offset, int mask) throws Exception {
        // Passes mask*2 as the digit count, since each BCD byte holds two digits.
        String s = EmvUtils.bcdToString(content, offset, mask * 2, false);
        s = s.replace('E', '*');
        int fIndex = s.indexOf('F');
        // Example: "6222EEEE1234FFFF" becomes "6222****1234"; with 'F' at index 0 nothing is cut.
        if (fIndex > 0) {
            return s.substring(0, fIndex);
        }
        return s;
    }

    @Override
    public byte[] encode(Object obj) throws Exception {
        throw new UnsupportedOperationException("not supported this method!");
    }

}
