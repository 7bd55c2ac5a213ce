// Stand-in for Huawei Push Kit's RemoteMessage (HMS is not served by Maven Central): only the
// members the app reads, the message id and its data payload.
package com.huawei.hms.push;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final String messageId;
    private final Map<String, String> data;

    public RemoteMessage(String messageId, Map<String, String> data) {
        this.messageId = messageId;
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    /** The sender and the time to live are not modelled: null and 0. */
    public String getFrom() {
        return null;
    }

    public int getTtl() {
        return 0;
    }

    public String getMessageId() {
        return messageId;
    }

    public Map<String, String> getDataOfMap() {
        return data;
    }
}
