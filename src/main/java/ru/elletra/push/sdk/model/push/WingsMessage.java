package ru.elletra.push.sdk.model.push;

import androidx.annotation.Keep;

import java.util.Map;

/**
 * A push message as received from one cloud ("google", "huawei", "xiaomi" …), before it is
 * processed and stored: the sender, the id, the delivery flags and the data payload.
 */
@Keep
public class WingsMessage {
    private final String cloud;
    private final String from;
    private final String messageId;
    private final boolean mutableContent;
    private final int timeToLive;
    private final boolean deliveryReceiptRequested;
    private final Map<String, String> data;

    public WingsMessage(String cloud, String from, String messageId, boolean mutableContent, int timeToLive,
                        boolean deliveryReceiptRequested, Map<String, String> data) {
        this.cloud = cloud;
        this.from = from;
        this.messageId = messageId;
        this.mutableContent = mutableContent;
        this.timeToLive = timeToLive;
        this.deliveryReceiptRequested = deliveryReceiptRequested;
        this.data = data;
    }

    public String getCloud() {
        return cloud;
    }

    public String getMessageId() {
        return messageId;
    }

    public Map<String, String> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "WingsMessage{" +
                "cloud='" + cloud + '\'' +
                ", from='" + from + '\'' +
                ", messageId='" + messageId + '\'' +
                ", mutableContent=" + mutableContent +
                ", timeToLive=" + timeToLive +
                ", deliveryReceiptRequested=" + deliveryReceiptRequested +
                ", data=" + data +
                '}';
    }
}
