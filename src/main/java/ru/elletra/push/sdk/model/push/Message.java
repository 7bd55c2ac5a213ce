package ru.elletra.push.sdk.model.push;

import androidx.annotation.Keep;

import java.util.Date;

/**
 * A received push message as stored in the local cache (table "messages"); type is one of the
 * MessageType names.
 */
@Keep
public class Message {
    private final int notificationId;
    private final String messageId;
    private final String title;
    private final String subtitle;
    private final String body;
    private final Date messageDate;
    private final boolean contentAvailable;
    private final String content;
    private final String customData;
    private final int type;

    public Message(int notificationId, String messageId, String title, String subtitle, String body, Date messageDate,
                   boolean contentAvailable, String content, String customData, int type) {
        this.notificationId = notificationId;
        this.messageId = messageId;
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.messageDate = messageDate;
        this.contentAvailable = contentAvailable;
        this.content = content;
        this.customData = customData;
        this.type = type;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBody() {
        return body;
    }

    public Date getMessageDate() {
        return messageDate;
    }

    public boolean isContentAvailable() {
        return contentAvailable;
    }

    public String getContent() {
        return content;
    }

    public String getCustomData() {
        return customData;
    }

    public int getType() {
        return type;
    }
}
