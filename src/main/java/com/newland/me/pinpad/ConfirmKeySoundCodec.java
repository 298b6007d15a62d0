/*
 * Serializer pairing KeyFeedbackPolicy with one-byte codes 0x00 to 0x02; KeyboardSettings uses it
 * for the confirm-key sound.
 */
package com.newland.me.pinpad;

import codec.TypeCodecBase;
import crypto2.KeyFeedbackPolicy;

public class ConfirmKeySoundCodec extends TypeCodecBase {
    public  ConfirmKeySoundCodec(){
        super(KeyFeedbackPolicy.class,new byte[][]{{0x0},
                {0x01},{0x02}});
    }
}
