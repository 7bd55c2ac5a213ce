// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase is not served by Maven Central):
// the sender, message id, time to live and data payload that the app reads.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;
    private final String from;
    private final String messageId;
    private final int ttl;

    public RemoteMessage(Map<String, String> data) {
        this(null, null, 0, data);
    }

    public RemoteMessage(String from, String messageId, int ttl, Map<String, String> data) {
        this.from = from;
        this.messageId = messageId;
        this.ttl = ttl;
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public String getFrom() {
        return from;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getTtl() {
        return ttl;
    }

    public Map<String, String> getData() {
        return data;
    }
}
