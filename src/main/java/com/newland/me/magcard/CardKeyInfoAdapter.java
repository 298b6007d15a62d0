/*
 * Type codec for SwipStatus built on TypeCodecBase with an empty byte-code table; MagCardData
 * decodes its status byte with it.
 */
package com.newland.me.magcard;

import magcard.SwipStatus;
import codec.TypeCodecBase;

public class CardKeyInfoAdapter extends TypeCodecBase {
    /**
     * 构造函数
     */
    public CardKeyInfoAdapter()
    {
        super(SwipStatus.class, new byte[][]{

        });
    }

}
