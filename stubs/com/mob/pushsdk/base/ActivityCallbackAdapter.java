// Stand-in for the MobPush SDK's ActivityCallbackAdapter (com.mob.pushsdk.base, not served): a tracker that
// ignores every activity until a subclass overrides a callback.
package com.mob.pushsdk.base;

import android.app.Activity;

import com.mob.tools.utils.ActivityTracker;

public class ActivityCallbackAdapter implements ActivityTracker.Tracker {

    @Override
    public void onActivityResumed(Activity activity, String name) {
    }
}
