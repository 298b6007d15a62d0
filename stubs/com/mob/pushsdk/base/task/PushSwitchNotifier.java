// Stand-in for the MobPush SDK's PushSwitchNotifier (com.mob.pushsdk.base.task, not served): there is no push
// server to tell, so the change is broadcast inside the application as ACTION_SWITCH_CHANGED.
package com.mob.pushsdk.base.task;

import android.content.Context;
import android.content.Intent;

import com.mob.MobSDK;

public class PushSwitchNotifier {
    public static final String ACTION_SWITCH_CHANGED = "com.mob.push.intent.SWITCH_CHANGED";
    public static final String EXTRA_ENABLED = "enabled";

    private PushSwitchNotifier() {
    }

    public static void notifyChanged(boolean enabled) {
        Context context = MobSDK.getContext();
        Intent intent = new Intent(ACTION_SWITCH_CHANGED).setPackage(context.getPackageName());
        context.sendBroadcast(intent.putExtra(EXTRA_ENABLED, enabled));
    }
}
