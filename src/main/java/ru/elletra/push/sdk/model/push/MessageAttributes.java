package ru.elletra.push.sdk.model.push;

import androidx.annotation.Keep;

import java.util.Date;

/**
 * A message's classifier, importance and send date (table "message_attributes").
 */
@Keep
public class MessageAttributes {
    private final String messageId;
    private final String classifierId;
    private final String classifierName;
    private final boolean isImportant;
    private final Date messageSentDate;

    public MessageAttributes(String messageId, String classifierId, String classifierName, boolean isImportant,
                             Date messageSentDate) {
        this.messageId = messageId;
        this.classifierId = classifierId;
        this.classifierName = classifierName;
        this.isImportant = isImportant;
        this.messageSentDate = messageSentDate;
    }

    public String getMessageId() {
        return messageId;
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
}
