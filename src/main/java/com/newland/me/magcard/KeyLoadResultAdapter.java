package com.newland.me.magcard;

import cardreader.SwipeResult;
import codec.TypeCodecBase;

public class KeyLoadResultAdapter extends TypeCodecBase {
    /**
     * 构造函数
     */
    public KeyLoadResultAdapter()
    {
        super(SwipeResult.class, new byte[][]{

        });
    }

}
