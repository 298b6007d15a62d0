/*
 * Serializes any object to JSON with Gson and writes it to the debug log; logData always returns
 * true.
 */
package com.solravio.jtg.bgt.helper;

import android.util.Log;

import com.google.gson.Gson;

public class LogHelper {

    private static final String TAG = "LogHelper";
    private static boolean logEnabled;

    public static boolean logData(Object obj) {
        Log.d(TAG, "logData() called with: obj = [" + new Gson().toJson(obj) + "]");
        return true;
    }
}
