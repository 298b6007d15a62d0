/*
 * Serializer with the same EnterKeyMode class and four-code table as EnterKeyEnableCodec.
 */
package com.newland.me.pinpad;

import codec.TypeCodecBase;
import crypto2.EnterKeyMode;

public class EnterKeyEnableTypeCodec extends TypeCodecBase{
    public EnterKeyEnableTypeCodec() {
        super(EnterKeyMode.class, new byte[][]{{0x00}, {0x01}, {0x02}, {0x03}});
    }
}
