/*
 * Immutable value holding one message's extra content: the message id it belongs to, a MIME type
 * and the content string. Gson maps only the two exposed fields, under the JSON names contentType
 * and content.
 */
package ru.elletra.push.sdk.model.content;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/****
 * Extra content of a message, stored in the local cache
 */
@Keep
public class ExtraContent {
    /**
     * Has no Gson annotations, so a Gson instance that serializes only exposed fields neither
     * reads nor writes it, and the id has to come from the constructor.
     */
    private final String messageId;

    @Expose
    @SerializedName("contentType")
    private final String mimeType;

    @Expose
    @SerializedName("content")
    private final String value;

    public ExtraContent(String messageId,
                        String mimeType,
                        String value) {
        this.messageId = messageId;
        this.mimeType = mimeType;
        this.value = value;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "ExtraContent{" +
                "messageId='" + messageId + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
