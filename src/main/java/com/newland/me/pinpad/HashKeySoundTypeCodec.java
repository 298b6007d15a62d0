/*
 * Serializer with the same BuzzerSetting class and two-code table as HashKeySoundCodec.
 */
package com.newland.me.pinpad;

import codec.TypeCodecBase;
import crypto2.BuzzerSetting;

public class HashKeySoundTypeCodec extends TypeCodecBase{
    public HashKeySoundTypeCodec() {
        super(BuzzerSetting.class, new byte[][]{{0x00}, {0x01}});
    }
}
