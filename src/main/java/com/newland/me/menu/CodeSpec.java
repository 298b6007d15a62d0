/*
 * Codec that gives TypeCodecBase the RefreshMode type and a table of one-byte encodings.
 */
package com.newland.me.menu;

import codec.TypeCodecBase;
import display.RefreshMode;

public class CodeSpec extends TypeCodecBase {

    public CodeSpec(){
        super(RefreshMode.class, new byte[][] {{0x00}, {0x01}});
    }

}
