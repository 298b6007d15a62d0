/*
 * Serializer pairing BeepSetting with two one-byte codes, 0x00 and 0x01; KeyboardSettings uses it
 * for the * key sound.
 */
package com.newland.me.pinpad;

import codec.TypeCodecBase;
import crypto2.BeepSetting;

/**
 *
 * *键的声音
 */
public class StarKeySoundCodec extends TypeCodecBase {
    public StarKeySoundCodec(){
        super(BeepSetting.class,new byte[][]{{0x00},
                {0x01}});
    }
}
