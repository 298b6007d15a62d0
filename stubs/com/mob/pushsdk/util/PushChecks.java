// Stand-in for the MobPush SDK's checks (com.mob.pushsdk.util, not served).
package com.mob.pushsdk.util;

import android.content.Context;
import android.os.Bundle;

import com.mob.MobSDK;
import com.mob.pushsdk.pushcache.PushCache;

import org.json.JSONObject;

public class PushChecks {

    private PushChecks() {
    }

    /** Push work is blocked while the privacy policy is not granted or the push switch is off. */
    public static boolean isBlocked(Context context) {
        return !MobSDK.isPolicyGranted() || !PushCache.isPushEnabled();
    }

    /** A parsed push is invalid when there is none or it holds nothing. */
    public static boolean isInvalid(JSONObject push) {
        return push == null || push.length() == 0;
    }

    /** Whether the extras carry the push's own data (the "pushData" JSON text). */
    public static boolean hasPushData(Bundle extras) {
        return extras != null && extras.containsKey("pushData");
    }
}
