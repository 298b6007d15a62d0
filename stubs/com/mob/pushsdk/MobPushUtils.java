// Stand-in for com.mob.pushsdk.MobPushUtils (MobPush SDK, not served): only parsePushIntent.
package com.mob.pushsdk;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class MobPushUtils {
    /** The channel of a message that MobPush delivered itself (no vendor channel named in its extras). */
    public static final String CHANNEL_MOB = "mob";

    private MobPushUtils() {
    }

    /**
     * The notification that an intent carries (a MobPushNotifyMessage under MobPush.EXTRA_MESSAGE) as JSON: id,
     * channel (the extras' "channel", else CHANNEL_MOB), title, content and extras; an empty object when the
     * intent carries none. With remove, the message is taken off the intent, so it is parsed only once.
     */
    public static JSONObject parsePushIntent(Intent intent, boolean remove) throws JSONException {
        JSONObject json = new JSONObject();
        Serializable message = intent.getSerializableExtra(MobPush.EXTRA_MESSAGE);
        if (message instanceof MobPushNotifyMessage) {
            MobPushNotifyMessage notify = (MobPushNotifyMessage) message;
            String channel = notify.getExtrasMap().get("channel");
            json.put("id", notify.getMessageId());
            json.put("channel", channel != null ? channel : CHANNEL_MOB);
            json.put("title", notify.getTitle());
            json.put("content", notify.getContent());
            json.put("extras", new JSONObject(notify.getExtrasMap()));
            if (remove) {
                intent.removeExtra(MobPush.EXTRA_MESSAGE);
            }
        }
        return json;
    }
}
