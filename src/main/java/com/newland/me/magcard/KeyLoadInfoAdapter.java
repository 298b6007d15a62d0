package com.newland.me.magcard;

import cardreader.SwipeResult;
import codec.TypeCodecBase;

public class KeyLoadInfoAdapter extends TypeCodecBase {
    /**
     * 构造函数
     */
    public KeyLoadInfoAdapter()
    {
        super(SwipeResult.class, new byte[][]{

        });
    }

}
