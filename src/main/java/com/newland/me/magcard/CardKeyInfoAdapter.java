package com.newland.me.magcard;

import cardreader.SwipeResult;
import codec.TypeCodecBase;

public class CardKeyInfoAdapter extends TypeCodecBase {
    /**
     * 构造函数
     */
    public CardKeyInfoAdapter()
    {
        super(SwipeResult.class, new byte[][]{

        });
    }

}
