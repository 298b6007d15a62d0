package com.solravio.jtg.bgt.helper;

import android.content.Context;

import com.solravio.jtg.bgt.utils.PhoneUtils;

/**
 * Shows a remote document (PDF, video) in the system viewer or browser.
 */
public final class OnlinePreview {

    private OnlinePreview() {
    }

    public static void openPreview(Context context, String url) {
        PhoneUtils.openUrl(context, url);
    }
}
