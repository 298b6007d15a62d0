/*
 * Serializer pairing KeyToneCondition with the one-byte codes 0x00 to 0x02, used for the
 * backspace-key sound.
 */
package com.newland.me.pinpad;

import codec.TypeCodecBase;
import crypto2.KeyToneCondition;

/**
 *
 * 退格键的声音
 */
public class BackspaceKeySoundCodecAlt extends TypeCodecBase {
    public  BackspaceKeySoundCodecAlt(){
        super(KeyToneCondition.class,new byte[][]{{0x0},
                {0x01},{0x02}});
    }
}
