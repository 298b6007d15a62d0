package com.solravio.jtg.bgt.helper;

import app.config3.BuildConfig;

/**
 * Push tags that every device carries (platform and app version), optionally with extra tags.
 */
public final class ParamUtils {

    private ParamUtils() {
    }

    public static String[] getDefaultParams() {
        return new String[]{"android", "v" + BuildConfig.versionName};
    }

    public static String[] mergeWithDefaults(String[] tags) {
        String[] defaults = getDefaultParams();
        String[] merged = new String[defaults.length + tags.length];
        System.arraycopy(defaults, 0, merged, 0, defaults.length);
        System.arraycopy(tags, 0, merged, defaults.length, tags.length);
        return merged;
    }
}
