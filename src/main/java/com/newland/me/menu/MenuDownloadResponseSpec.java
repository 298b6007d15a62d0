/*
 * Codec for ResponseCode; MenuDownloadResult uses it to decode its one-byte download result field.
 */
package com.newland.me.menu;

import codec.TypeCodecBase;
import display.ResponseCode;

public class MenuDownloadResponseSpec extends TypeCodecBase {

    public MenuDownloadResponseSpec(){
        super(ResponseCode.class, new byte[][] {});
    }
}
