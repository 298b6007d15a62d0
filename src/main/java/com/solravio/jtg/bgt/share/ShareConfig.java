package com.solravio.jtg.bgt.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.solravio.jtg.bgt.R;

import app.config3.BuildConfig;

/**
 * Default share content: the app's name as title, its web address as link; no image, file or
 * text of its own.
 */
public final class ShareConfig {

    private static volatile ShareConfig instance;

    private final String title;

    private ShareConfig(Context context) {
        this.title = context.getString(R.string.app_name);
    }

    public static ShareConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (ShareConfig.class) {
                if (instance == null) {
                    instance = new ShareConfig(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return title;
    }

    public String getWebUrl() {
        return BuildConfig.shareBaseUrl;
    }

    public String getLinkUrl() {
        return BuildConfig.shareBaseUrl;
    }

    public String getImagePath() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public Bitmap getImageBitmap() {
        return null;
    }

    public String getFilePath() {
        return null;
    }
}
