package com.solravio.jtg.bgt.helper;

import android.os.SystemClock;

/**
 * Drops repeated clicks: a click within the interval after the last accepted one is "fast".
 */
public final class ClickThrottle {

    private static final long DEFAULT_INTERVAL = 1000;

    private static long lastClickTime;

    private ClickThrottle() {
    }

    public static boolean isFastClick() {
        return isFastClickWithin(DEFAULT_INTERVAL);
    }

    /** Same as isFastClickWithin. */
    public static boolean isFastClick(long intervalMillis) {
        return isFastClickWithin(intervalMillis);
    }

    /** True when the previous accepted click was less than intervalMillis ago. */
    public static synchronized boolean isFastClickWithin(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
