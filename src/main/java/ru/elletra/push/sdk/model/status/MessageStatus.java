package ru.elletra.push.sdk.model.status;

import androidx.annotation.Keep;

import java.util.Date;

/**
 * A status that a message reached (1 delivered, 2 read), whether it was sent to the server, and
 * when; stored in the local cache's "message_status" table.
 */
@Keep
public class MessageStatus {
    private final String messageId;
    private final boolean isSent;
    private final Date statusDateInternal;
    private final int statusNameInternal;

    public MessageStatus(String messageId, boolean isSent, Date statusDateInternal, int statusNameInternal) {
        this.messageId = messageId;
        this.isSent = isSent;
        this.statusDateInternal = statusDateInternal;
        this.statusNameInternal = statusNameInternal;
    }

    public String getMessageId() {
        return messageId;
    }

    public boolean isSent() {
        return isSent;
    }

    public Date getStatusDateInternal() {
        return statusDateInternal;
    }

    public int getStatusNameInternal() {
        return statusNameInternal;
    }
}
