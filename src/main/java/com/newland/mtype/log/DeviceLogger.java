package com.newland.mtype.log;

import android.util.Log;

/**
 * Logger of one SDK class, writing to the Android log.
 */
public class DeviceLogger {

    private final String tag;

    DeviceLogger(String tag) {
        this.tag = tag;
    }

    public boolean isDebugEnabled() {
        return DeviceLoggerFactory.debugEnabled;
    }

    public boolean isEnabled() {
        return DeviceLoggerFactory.debugEnabled;
    }

    public void debug(String msg) {
        if (isDebugEnabled()) {
            Log.d(tag, msg);
        }
    }

    public void debug(String msg, Throwable t) {
        if (isDebugEnabled()) {
            Log.d(tag, msg, t);
        }
    }

    public void info(String msg) {
        Log.i(tag, msg);
    }

    public void warn(String msg) {
        Log.w(tag, msg);
    }

    public void warn(String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public void error(String msg) {
        Log.e(tag, msg);
    }

    public void error(String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public void e(String msg) {
        Log.e(tag, msg);
    }

    public void e(String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public void d(String msg, Throwable t) {
        debug(msg, t);
    }
}
