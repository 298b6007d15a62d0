// Stand-in for the MobPush SDK's PushService (com.mob.pushsdk.service, not served): what the SDK's service layer
// offers; PushServiceImpl implements it.
package com.mob.pushsdk.service;

import com.mob.pushsdk.MobPushCallback;

public interface PushService {
    /** Answers whether push messages can arrive now. */
    void queryStatus(MobPushCallback<Boolean> callback);

    void registerListener();

    void unregister();

    void setPushEnabled(boolean enabled);
}
