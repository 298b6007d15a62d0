// Stand-in for com.uyumao.sdk.UYMManager (an analytics add-on of the Umeng SDK, not served). It
// collects nothing, so the switches the app sets have nothing to turn on.
package com.uyumao.sdk;

import android.content.Context;

public class UYMManager {
    private UYMManager() {
    }

    public static void enableYm1(Context context, boolean enable) {
    }

    public static void enableYm2(Context context, boolean enable) {
    }

    public static void enableYm3(Context context, boolean enable) {
    }

    public static void enableYm4(Context context, boolean enable) {
    }

    public static void enableYm5(Context context, boolean enable) {
    }

    public static void enableYm6(Context context, boolean enable) {
    }
}
