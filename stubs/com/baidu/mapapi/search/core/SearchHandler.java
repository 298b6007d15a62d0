// Part of the Baidu map SDK stand-in (not served): delivers search answers on the main thread, later,
// as the SDK's search callbacks arrive.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

public final class SearchHandler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SearchHandler() {
    }

    public static void post(Runnable answer) {
        MAIN.post(answer);
    }
}
