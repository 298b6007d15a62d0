package com.solravio.jtg.bgt.helper;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed version name of the app.
 */
public final class AppVersion {

    private AppVersion() {
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
