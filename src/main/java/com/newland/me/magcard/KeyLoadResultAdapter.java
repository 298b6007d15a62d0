/*
 * Type codec for SwipStatus built on TypeCodecBase with an empty byte-code table; KeyLoadResponse
 * decodes its status byte with it.
 */
package com.newland.me.magcard;

import magcard.SwipStatus;
import codec.TypeCodecBase;

public class KeyLoadResultAdapter extends TypeCodecBase {
    /**
     * 构造函数
     */
    public KeyLoadResultAdapter()
    {
        super(SwipStatus.class, new byte[][]{

        });
    }

}
