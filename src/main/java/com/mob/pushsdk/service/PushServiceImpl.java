/*
 * Implements the push service by passing calls to PushCore and PushCache. registerListener gives
 * PushCore a listener that logs each message's type and id to both the logger and the file logger,
 * then passes the JSON and its type to MessageDispatcher. setPushEnabled writes the cached switch
 * and reports a change from a background task.
 */
package com.mob.pushsdk.service;

import com.mob.pushsdk.MobPushCallback;
import com.mob.pushsdk.base.log.SdkFileLogger;
import com.mob.pushsdk.base.log.SdkLogger;
import com.mob.pushsdk.base.task.PushSwitchNotifier;
import com.mob.pushsdk.base.task.TaskExecutor;
import com.mob.pushsdk.pushcache.PushCache;

// ================== 核心实现 ==================
public class PushServiceImpl implements PushService {

    private final PushCore.MessageListener messageListener = new PushCore.MessageListener() {
        @Override
        public void onMessage(int type, String msgid, String jsonData) {
            SdkLogger.getInstance().info("messageReceived: " + type + " : " + msgid);
            SdkFileLogger.getInstance().write("messageReceived: " + type + " : " + msgid);
            MessageDispatcher.getInstance().dispatch(jsonData, type);
        }
    };

    private final PushCore.NoOpCallback emptyListener = new PushCore.NoOpCallback() {
    };

    // 状态查询
    @Override
    public void queryStatus(MobPushCallback<Boolean> callback) {
        PushCore.queryStatus(callback);
    }

    /**
     * 注册监听
     */
    @Override
    public void registerListener() {

        // The same listener instance is passed on every call.
        PushCore.registerListener(messageListener);
    }

    @Override
    public void unregister() {
        SdkLogger.getInstance().log(2002);
        PushCore.unregister();
    }

    @Override
    public void setPushEnabled(boolean enabled) {
        // Acts only when the cached switch differs from the requested state: it updates the switch
        // and reports the change on the executor. When the switch already matches, nothing happens.
        if (PushCache.isPushEnabled() != enabled) {
            PushCache.setPushEnabled(enabled);
            TaskExecutor.execute(new TaskExecutor.PushTask() {
                @Override
                public void run() {
                    // Reads the switch back from the cache when the task runs, rather than
                    // capturing the value that was requested.
                    PushSwitchNotifier.notifyChanged(PushCache.isPushEnabled());
                }
            });
        }
    }
}
