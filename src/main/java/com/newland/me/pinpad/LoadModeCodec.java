/*
 * Serializer pairing DataMode with one-byte codes 0x00 to 0x02, used for KeyLoadRequest's load
 * mode.
 */
package com.newland.me.pinpad;

import codec.TypeCodecBase;
import crypto2.DataMode;

public class LoadModeCodec extends TypeCodecBase {
    public LoadModeCodec(){
        super(DataMode.class,new byte[][]{{0x00},
                {0x01},{0x02}});
    }
}
