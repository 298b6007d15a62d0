// Stand-in for com.mob.pushsdk.MobPush (MobPush SDK, not served). There is no push server: a message
// reaches the added receivers as a local broadcast of ACTION_MESSAGE carrying the message object in
// EXTRA_MESSAGE (and EXTRA_OPENED = true for a tapped notification), as the SDK's own service would
// hand it on. Tags are kept on this device and reported through the receivers' onTagsCallback.
package com.mob.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;

import com.mob.MobSDK;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class MobPush {
    public static final String ACTION_MESSAGE = "com.mob.push.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "mobpush_message";
    public static final String EXTRA_OPENED = "mobpush_opened";

    static final int TAG_ADD = 1;
    static final int TAG_CLEAN = 3;

    private static final List<MobPushReceiver> receivers = new ArrayList<>();
    private static final Set<String> tags = new LinkedHashSet<>();
    private static Context wiredContext;

    private MobPush() {
    }

    /**
     * A new application (process) starts with no receivers and no tags, as the SDK does.
     */
    public static synchronized void addPushReceiver(MobPushReceiver receiver) {
        Context context = MobSDK.getContext();
        if (context != null && context != wiredContext) {
            receivers.clear();
            tags.clear();
            IntentFilter filter = new IntentFilter(ACTION_MESSAGE);
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(new MessageReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(new MessageReceiver(), filter);
            }
            wiredContext = context;
        }
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    /**
     * Answers this installation's registration id, made once and kept; null while the privacy
     * policy has not been granted.
     */
    public static void getRegistrationId(MobPushCallback<String> callback) {
        Context context = MobSDK.getContext();
        String id = null;
        if (MobSDK.isPolicyGranted() && context != null) {
            SharedPreferences sp = context.getSharedPreferences("mobpush", Context.MODE_PRIVATE);
            id = sp.getString("registration_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("registration_id", id).apply();
            }
        }
        if (callback != null) {
            callback.onCallback(id);
        }
    }

    public static void addTags(String[] newTags) {
        String[] now;
        synchronized (MobPush.class) {
            if (newTags != null) {
                for (String tag : newTags) {
                    if (tag != null) {
                        tags.add(tag);
                    }
                }
            }
            now = tags.toArray(new String[0]);
        }
        notifyTags(now, TAG_ADD);
    }

    public static void cleanTags() {
        synchronized (MobPush.class) {
            tags.clear();
        }
        notifyTags(new String[0], TAG_CLEAN);
    }

    private static void notifyTags(String[] now, int operation) {
        Context context = MobSDK.getContext();
        for (MobPushReceiver receiver : snapshot()) {
            receiver.onTagsCallback(context, now, operation, 0);
        }
    }

    private static synchronized List<MobPushReceiver> snapshot() {
        return new ArrayList<>(receivers);
    }

    private static class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Serializable message = intent.getSerializableExtra(EXTRA_MESSAGE);
            boolean opened = intent.getBooleanExtra(EXTRA_OPENED, false);
            for (MobPushReceiver receiver : snapshot()) {
                if (message instanceof MobPushCustomMessage) {
                    receiver.onCustomMessageReceive(context, (MobPushCustomMessage) message);
                } else if (message instanceof MobPushNotifyMessage && opened) {
                    receiver.onNotifyMessageOpenedReceive(context, (MobPushNotifyMessage) message);
                } else if (message instanceof MobPushNotifyMessage) {
                    receiver.onNotifyMessageReceive(context, (MobPushNotifyMessage) message);
                }
            }
        }
    }
}
