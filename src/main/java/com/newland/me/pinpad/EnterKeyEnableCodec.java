/*
 * Serializer pairing EnterKeyMode with four one-byte codes, 0x00 to 0x03; KeyboardSettings uses it
 * for enterKeyEnabled.
 */
package com.newland.me.pinpad;

import codec.TypeCodecBase;
import crypto2.EnterKeyMode;

/**
 * 是否启用回车键
 */
public class EnterKeyEnableCodec extends TypeCodecBase {
    public EnterKeyEnableCodec(){
        super(EnterKeyMode.class,new byte[][]{{0x00},
                {0x01},{0x02},{0x03}});
    }
}
