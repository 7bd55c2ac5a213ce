package ru.elletra.push.sdk.model.push;

import androidx.annotation.Keep;

import java.util.Date;

/**
 * A stored message with its attributes and its newest status (the local cache's "MessageData"
 * view).
 */
@Keep
public class MessageData extends Message {
    private final String classifierId;
    private final String classifierName;
    private final boolean isImportant;
    private final Date messageSentDate;
    private final int statusNameInternal;
    private final Date statusDateInternal;

    public MessageData(int notificationId, String messageId, String title, String subtitle, String body, Date messageDate,
                       boolean contentAvailable, String content, String customData, int type, String classifierId,
                       String classifierName, boolean isImportant, Date messageSentDate, int statusNameInternal,
                       Date statusDateInternal) {
        super(notificationId, messageId, title, subtitle, body, messageDate, contentAvailable, content, customData, type);
        this.classifierId = classifierId;
        this.classifierName = classifierName;
        this.isImportant = isImportant;
        this.messageSentDate = messageSentDate;
        this.statusNameInternal = statusNameInternal;
        this.statusDateInternal = statusDateInternal;
    }

    public String getClassifierId() {
        return classifierId;
    }

    public String getClassifierName() {
        return classifierName;
    }

    public boolean isImportant() {
        return isImportant;
    }

    public Date getMessageSentDate() {
        return messageSentDate;
    }

    public int getStatusNameInternal() {
        return statusNameInternal;
    }

    public Date getStatusDateInternal() {
        return statusDateInternal;
    }
}
