// Stand-in for com.mob.pushsdk.MobPushNotifyMessage (MobPush SDK, not served): a notification message.
package com.mob.pushsdk;

import java.io.Serializable;
import java.util.HashMap;

public class MobPushNotifyMessage implements Serializable {
    private int mobNotifyId;
    private String messageId;
    private String title;
    private String content;
    private HashMap<String, String> extrasMap = new HashMap<>();

    public int getMobNotifyId() {
        return mobNotifyId;
    }

    public void setMobNotifyId(int mobNotifyId) {
        this.mobNotifyId = mobNotifyId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public HashMap<String, String> getExtrasMap() {
        return extrasMap;
    }

    public void setExtrasMap(HashMap<String, String> extrasMap) {
        this.extrasMap = extrasMap == null ? new HashMap<>() : extrasMap;
    }

    @Override
    public String toString() {
        return "MobPushNotifyMessage{mobNotifyId=" + mobNotifyId + ", messageId=" + messageId
                + ", title=" + title + ", content=" + content + ", extras=" + extrasMap + "}";
    }
}
