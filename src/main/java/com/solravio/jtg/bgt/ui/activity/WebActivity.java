/*
 * Web page screen that supplies its own layout and entry points and leaves the rest to
 * BaseWebActivity.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseWebActivity;

public class WebActivity extends BaseWebActivity {
    private static final String TAG = "WebActivity";

    /**
     * Passes a null Intent to startWithIntent, so it ends in the same startWithExtras call as
     * start.
     */
    public static void start12(Context context, String url, String title) {
        startWithIntent(context, url, title, null);
    }

    /**
     * The form the callers use: the url first, then the title.
     */
    public static void start(Context context, String url, String title) {
        BaseWebActivity.startWithExtras(WebActivity.class, context, url, title, null);
    }

    public static void startWithIntent(Context context, String url, String title, Intent intent) {
        // The caller's Intent goes to startWithExtras along with the url and title.
        BaseWebActivity.startWithExtras(WebActivity.class, context, url, title, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }
}
