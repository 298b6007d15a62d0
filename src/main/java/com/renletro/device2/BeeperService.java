package com.renletro.device2;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.pos.sdk.accessory.k_2;
import com.renletro.base.BaseService;

import util.DeviceContext;
import logging.Logger;

public class BeeperService extends BaseService {
    private k_2 beeperBinder;

    /**
     * Also copies the version from k_2.g().l() into the shared DeviceContext, so building this
     * service sets spVersion for every reader of it.
     */
    public BeeperService(Context context) {
        Logger.info(getClass(), "获取BeeperBinder");
        this.context = context;
        beeperBinder = k_2.g();
        DeviceContext.getInstance().spVersion = k_2.g().l();
        Logger.info(getClass(), "spVersion = " + DeviceContext.getInstance().spVersion);
    }

    /**
     * 蜂鸣器接口
     */
    @JavascriptInterface
    public void beep(int time, int frequency, int voice) throws Exception {
        Logger.info(getClass(), "beep");
        checkParam(time, "time", 0);
        checkParam(frequency, "frequency", 0);
        checkParam(voice, "voice", 0);
        // Frequency goes before time here, the reverse of beep's own parameter order.
        beeperBinder.o(true, frequency, time);
    }

}
