package com.renletro.reader;

import android.util.Log;

public class EventLog {
    public static boolean enabled;

    public static void debug(String message) {
        if (enabled)
            Log.d("SRLog", message);
    }

    public static void debugTagged(String tag, String message) {
        if (enabled)
            Log.d("SRLog", "l:" + tag + " m:" + message);
    }

    public static void error(String message) {
        Log.e("SRLog", message);
    }

    public static void errorTagged(String tag, String message) {
        Log.e("SRLog", "l:" + tag + " m:" + message);
    }

    public static void info(String message) {
        Log.i("SRLog", message);
    }

    public static void infoTagged(String tag, String message) {
        Log.i("SRLog", "l:" + tag + " m:" + message);
    }
}
