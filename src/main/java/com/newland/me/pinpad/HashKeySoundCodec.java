/*
 * Serializer pairing BuzzerSetting with two one-byte codes, 0x00 and 0x01; KeyboardSettings uses
 * it for the # key sound.
 */
package com.newland.me.pinpad;

import codec.TypeCodecBase;
import crypto2.BuzzerSetting;

/**
 *
 * 井号键的声音
 */
public class HashKeySoundCodec extends TypeCodecBase {
    public HashKeySoundCodec(){
        super(BuzzerSetting.class,new byte[][]{{0x00},
                {0x01}});
    }
}
