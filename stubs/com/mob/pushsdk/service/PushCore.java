// Stand-in for the MobPush SDK's push connection (com.mob.pushsdk.service.PushCore, not served). There is no push
// server: a raw message reaches the core as a broadcast of ACTION_RAW_MESSAGE inside the application, with
// EXTRA_TYPE (MessageDispatcher.TYPE_*), EXTRA_ID and EXTRA_JSON, as the server's connection would hand it on.
package com.mob.pushsdk.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.mob.MobSDK;
import com.mob.pushsdk.MobPushCallback;
import com.mob.pushsdk.pushcache.PushCache;

public final class PushCore {
    public static final String ACTION_RAW_MESSAGE = "com.mob.push.intent.RAW_MESSAGE";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ID = "msgid";
    public static final String EXTRA_JSON = "json";

    public interface MessageListener {
        void onMessage(int type, String msgid, String jsonData);
    }

    /** A listener that drops every message. */
    public interface NoOpCallback extends MessageListener {
        @Override
        default void onMessage(int type, String msgid, String jsonData) {
        }
    }

    private static BroadcastReceiver connection;

    private PushCore() {
    }

    /** Connects the listener, in place of any connected before. */
    public static synchronized void registerListener(final MessageListener listener) {
        unregister();
        Context context = MobSDK.getContext();
        connection = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                listener.onMessage(intent.getIntExtra(EXTRA_TYPE, 0), intent.getStringExtra(EXTRA_ID),
                        intent.getStringExtra(EXTRA_JSON));
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_RAW_MESSAGE);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(connection, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(connection, filter);
        }
    }

    /** Disconnects; no message arrives until a listener is registered again. */
    public static synchronized void unregister() {
        if (connection != null) {
            MobSDK.getContext().unregisterReceiver(connection);
            connection = null;
        }
    }

    /** True while a listener is connected and the push switch is on. */
    public static void queryStatus(MobPushCallback<Boolean> callback) {
        boolean connected;
        synchronized (PushCore.class) {
            connected = connection != null;
        }
        callback.onCallback(connected && PushCache.isPushEnabled());
    }
}
