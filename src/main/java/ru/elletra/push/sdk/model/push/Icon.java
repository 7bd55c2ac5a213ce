package ru.elletra.push.sdk.model.push;

import androidx.annotation.Keep;

/**
 * A message's icon in the local cache (table "icon"): its URL and the image as Base64 PNG.
 */
@Keep
public class Icon {
    private final String messageId;
    private final String url;
    private final String value;

    public Icon(String messageId, String url, String value) {
        this.messageId = messageId;
        this.url = url;
        this.value = value;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }
}
