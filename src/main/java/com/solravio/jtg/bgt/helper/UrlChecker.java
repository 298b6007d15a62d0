package com.solravio.jtg.bgt.helper;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Tells a web address from other scan results.
 */
public final class UrlChecker {

    private static final UrlChecker INSTANCE = new UrlChecker();
    private static final Pattern URL = Pattern.compile("^(https?)://[^\\s/$.?#].[^\\s]*$", Pattern.CASE_INSENSITIVE);

    private UrlChecker() {
    }

    public static UrlChecker getInstance() {
        return INSTANCE;
    }

    public boolean isUrl(String text) {
        return !TextUtils.isEmpty(text) && URL.matcher(text.trim()).matches();
    }
}
