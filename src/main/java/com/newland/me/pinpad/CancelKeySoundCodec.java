/*
 * Serializer pairing KeyTonePolicy with one-byte codes 0x00 to 0x02; KeyboardSettings uses it for
 * the cancel-key sound.
 */
package com.newland.me.pinpad;

import codec.TypeCodecBase;
import crypto2.KeyTonePolicy;

/**
 * 取消键声音
 */
public class CancelKeySoundCodec extends TypeCodecBase {
    public  CancelKeySoundCodec(){
        super(KeyTonePolicy.class,new byte[][]{{0x0},
                {0x01},{0x02}});
    }
}
