// Stand-in for the MobPush SDK's logger (com.mob.pushsdk.base.log.SdkLogger, not served): writes to logcat.
package com.mob.pushsdk.base.log;

import android.util.Log;

public class SdkLogger {
    private static final String TAG = "MobPush";
    private static final SdkLogger INSTANCE = new SdkLogger();

    private SdkLogger() {
    }

    public static SdkLogger getInstance() {
        return INSTANCE;
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void info(String message) {
        Log.i(TAG, message);
    }

    public void warn(Throwable t) {
        Log.w(TAG, t);
    }

    public void error(Throwable t) {
        Log.e(TAG, "", t);
    }

    /** Logs an SDK event by its number (e.g. 2002 = push unregistered). */
    public void log(int event) {
        Log.i(TAG, "event " + event);
    }
}
