package com.xiaomi.mipush.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Xiaomi Mi Push SDK's received message (not served by any registry): only the
 * members the push SDK reads.
 */
public class MiPushMessage {
    private final String messageId;
    private final String title;
    private final String content;
    private final String topic;
    private final int passThrough;
    private final boolean arrivedMessage;
    private final Map<String, String> extra = new HashMap<>();

    public MiPushMessage(String messageId, String title, String content, String topic, int passThrough,
                         boolean arrivedMessage, Map<String, String> extra) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
        this.topic = topic;
        this.passThrough = passThrough;
        this.arrivedMessage = arrivedMessage;
        if (extra != null) this.extra.putAll(extra);
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public int getPassThrough() {
        return passThrough;
    }

    public boolean isArrivedMessage() {
        return arrivedMessage;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
