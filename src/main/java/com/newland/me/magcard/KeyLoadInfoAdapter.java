/*
 * Type codec for SwipStatus built on TypeCodecBase with an empty byte-code table; MagCardResponse
 * decodes its status byte with it.
 */
package com.newland.me.magcard;

import magcard.SwipStatus;
import codec.TypeCodecBase;

public class KeyLoadInfoAdapter extends TypeCodecBase {
    /**
     * 构造函数
     */
    public KeyLoadInfoAdapter()
    {
        super(SwipStatus.class, new byte[][]{

        });
    }

}
