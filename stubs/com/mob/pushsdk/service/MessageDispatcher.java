// Stand-in for the MobPush SDK's MessageDispatcher (com.mob.pushsdk.service, not served): turns a raw message into a
// MobPush message and hands it to the app's MobPushReceivers through MobPush's ACTION_MESSAGE broadcast.
package com.mob.pushsdk.service;

import android.content.Context;
import android.content.Intent;

import com.mob.MobSDK;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.base.log.SdkLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

public class MessageDispatcher {
    /** A pass-through (custom) message: JSON id and content. */
    public static final int TYPE_CUSTOM = 1;
    /** A notification: JSON id, title, content and the extras object. */
    public static final int TYPE_NOTIFY = 2;
    /** A notification the user tapped, same JSON as TYPE_NOTIFY. */
    public static final int TYPE_NOTIFY_OPENED = 3;

    private static final MessageDispatcher INSTANCE = new MessageDispatcher();

    private MessageDispatcher() {
    }

    public static MessageDispatcher getInstance() {
        return INSTANCE;
    }

    /** A message of an unknown type or with broken JSON is logged and dropped. */
    public void dispatch(String jsonData, int type) {
        try {
            JSONObject json = new JSONObject(jsonData == null ? "" : jsonData);
            Serializable message;
            if (type == TYPE_CUSTOM) {
                MobPushCustomMessage custom = new MobPushCustomMessage();
                custom.setMessageId(json.optString("id"));
                custom.setContent(json.optString("content"));
                message = custom;
            } else if (type == TYPE_NOTIFY || type == TYPE_NOTIFY_OPENED) {
                MobPushNotifyMessage notify = new MobPushNotifyMessage();
                notify.setMessageId(json.optString("id"));
                notify.setMobNotifyId(notify.getMessageId().hashCode());
                notify.setTitle(json.optString("title"));
                notify.setContent(json.optString("content"));
                HashMap<String, String> extras = new HashMap<>();
                JSONObject extrasJson = json.optJSONObject("extras");
                if (extrasJson != null) {
                    for (Iterator<String> keys = extrasJson.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        extras.put(key, extrasJson.optString(key));
                    }
                }
                notify.setExtrasMap(extras);
                message = notify;
            } else {
                SdkLogger.getInstance().info("unknown message type " + type);
                return;
            }
            Context context = MobSDK.getContext();
            Intent intent = new Intent(MobPush.ACTION_MESSAGE).setPackage(context.getPackageName())
                    .putExtra(MobPush.EXTRA_MESSAGE, message)
                    .putExtra(MobPush.EXTRA_OPENED, type == TYPE_NOTIFY_OPENED);
            context.sendBroadcast(intent);
        } catch (JSONException e) {
            SdkLogger.getInstance().error(e);
        }
    }
}
