// Stand-in for com.mob.pushsdk.MobPushCallback (MobPush SDK, not served).
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T result);
}
