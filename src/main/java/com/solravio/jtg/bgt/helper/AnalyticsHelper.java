package com.solravio.jtg.bgt.helper;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Reports a named UI event to the analytics SDK.
 */
public final class AnalyticsHelper {

    private AnalyticsHelper() {
    }

    public static void reportEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
