/*
 * Serializer with the same BeepSetting class and two-code table as StarKeySoundCodec.
 */
package com.newland.me.pinpad;

import codec.TypeCodecBase;
import crypto2.BeepSetting;

public class StarKeySoundTypeCodec extends TypeCodecBase{
    public StarKeySoundTypeCodec() {
        super(BeepSetting.class, new byte[][]{{0x00}, {0x01}});
    }
}
