/*
 * Serializer with the same KeySoundSetting class and code table as DigitKeySoundCodec.
 */
package com.newland.me.pinpad;

import codec.TypeCodecBase;
import crypto2.KeySoundSetting;

public class DigitKeySoundTypeCodec extends TypeCodecBase{
    public DigitKeySoundTypeCodec() {
        super(KeySoundSetting.class, new byte[][]{{0x00}, {0x01}, {0x02}});
    }
}
