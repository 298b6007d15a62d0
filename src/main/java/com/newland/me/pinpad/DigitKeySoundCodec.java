/*
 * Serializer pairing KeySoundSetting with one-byte codes 0x00 to 0x02; KeyboardSettings uses it
 * for the digit-key sound.
 */
package com.newland.me.pinpad;

import codec.TypeCodecBase;
import crypto2.KeySoundSetting;

/**
 *
 * 数字键的声音
 */
public class DigitKeySoundCodec extends TypeCodecBase {
    public  DigitKeySoundCodec(){
        super(KeySoundSetting.class,new byte[][]{
                {0x0},{0x1},{0x2}
        });
    }
}
