/*
 * Gives JavaScript callers access to the accessory manager's beeper. The constructor binds the
 * PosAccessoryManager singleton and records its version in the shared DeviceContext. beep then
 * validates all three arguments with checkParam before it sounds the beeper.
 */
package com.renletro.device2;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.pos.sdk.accessory.PosAccessoryManager;
import com.renletro.base.BaseService;

import util.DeviceContext;
import logging.Logger;

public class BeeperService extends BaseService {
    private PosAccessoryManager beeperBinder;

    /**
     * Also copies the version from PosAccessoryManager.getInstance().getVersion() into the shared DeviceContext, so building this
     * service sets spVersion for every reader of it.
     */
    public BeeperService(Context context) {
        Logger.info(getClass(), "获取BeeperBinder");
        this.context = context;
        beeperBinder = PosAccessoryManager.getInstance();
        DeviceContext.getInstance().spVersion = PosAccessoryManager.getInstance().getVersion();
        Logger.info(getClass(), "spVersion = " + DeviceContext.getInstance().spVersion);
    }

    /**
     * 蜂鸣器接口
     */
    @JavascriptInterface
    public void beep(int time, int frequency, int voice) throws Exception {
        Logger.info(getClass(), "beep");
        // Each argument is checked against the limit 0 before the device is touched, so an invalid
        // value throws and no sound is made.
        checkParam(time, "time", 0);
        checkParam(frequency, "frequency", 0);
        checkParam(voice, "voice", 0);
        // The argument order differs from this method's own: frequency is passed before time, and
        // the leading flag is always true.
        beeperBinder.beep(true, frequency, time);
    }

}
