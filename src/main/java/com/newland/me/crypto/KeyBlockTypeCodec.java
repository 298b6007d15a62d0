package com.newland.me.crypto;

import codec.TypeCodecBase;
import crypto2.KeyBlockType;

/**
 * Key block type of a KEK load: one byte per type, in declaration order.
 */
public class KeyBlockTypeCodec extends TypeCodecBase {

    public KeyBlockTypeCodec() {
        super(KeyBlockType.class, new byte[][]{});
    }
}
