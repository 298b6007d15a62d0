/*
 * Codec that gives TypeCodecBase the ResponseCode type and the byte table passed here.
 */
package com.newland.me.menu;

import codec.TypeCodecBase;
import display.ResponseCode;

public class MenuDownloadRequestSpec extends TypeCodecBase {

    public MenuDownloadRequestSpec(){
        super(ResponseCode.class, new byte[][] {});
    }
}
