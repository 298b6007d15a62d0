// Stand-in for the MobPush SDK's PushCache (com.mob.pushsdk.pushcache, not served): the push switch and the reports
// not yet confirmed by the server, kept in the application's SharedPreferences "mobpush_cache".
package com.mob.pushsdk.pushcache;

import android.content.Context;
import android.content.SharedPreferences;

import com.mob.MobSDK;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PushCache {
    private static final String KEY_ENABLED = "push_enabled";
    private static final String KEY_REPORTS = "reports";

    private PushCache() {
    }

    private static SharedPreferences prefs() {
        return MobSDK.getContext().getSharedPreferences("mobpush_cache", Context.MODE_PRIVATE);
    }

    /** The switch is on until it is turned off. */
    public static boolean isPushEnabled() {
        return prefs().getBoolean(KEY_ENABLED, true);
    }

    public static void setPushEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public static synchronized void saveReport(String json) {
        Set<String> reports = new HashSet<>(prefs().getStringSet(KEY_REPORTS, new HashSet<>()));
        reports.add(json);
        prefs().edit().putStringSet(KEY_REPORTS, reports).apply();
    }

    public static synchronized void removeReports(List<String> done) {
        Set<String> reports = new HashSet<>(prefs().getStringSet(KEY_REPORTS, new HashSet<>()));
        reports.removeAll(done);
        prefs().edit().putStringSet(KEY_REPORTS, reports).apply();
    }
}
