/*
 * Serializer with the same KeyFeedbackPolicy class and code table 0x00 to 0x02 as
 * ConfirmKeySoundCodec.
 */
package com.newland.me.pinpad;

import codec.TypeCodecBase;
import crypto2.KeyFeedbackPolicy;

public class ConfirmKeySoundTypeCodec extends TypeCodecBase{
    public ConfirmKeySoundTypeCodec() {
        super(KeyFeedbackPolicy.class, new byte[][]{{0x00}, {0x01}, {0x02}});
    }
}
