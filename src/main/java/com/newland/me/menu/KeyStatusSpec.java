/*
 * Codec that gives TypeCodecBase the FillMode type and the byte table passed here.
 */
package com.newland.me.menu;

import codec.TypeCodecBase;
import display.FillMode;

public class KeyStatusSpec extends TypeCodecBase {

    public KeyStatusSpec(){
        super(FillMode.class, new byte[][] {});
    }
}
