/*
 * Gson model of one page of message history: the list of messages and a flag saying whether the
 * server holds more.
 */
package ru.elletra.push.sdk.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.elletra.push.sdk.model.content.HistoryMessage;

@Keep
public class HistoryResponse {

    /**
     * A boxed Boolean, so it is null when the key is missing from the JSON, and unboxing it
     * directly would then throw.
     */
    @SerializedName("moreMessagesForSent")
    @Expose
    private final Boolean moreMessagesForSent;
    @SerializedName("messages")
    @Expose
    private final List<HistoryMessage> messages;

    public HistoryResponse(Boolean moreMessagesForSent, List<HistoryMessage> messages) {
        this.moreMessagesForSent = moreMessagesForSent;
        this.messages = messages;
    }

    public List<HistoryMessage> getMessages() {
        return messages;
    }

    public Boolean getMoreMessagesForSent() {
        return moreMessagesForSent;
    }

    @Override
    public String toString() {
        // Appending the list calls toString on each HistoryMessage in it.
        return "HistoryResponse{" +
                "moreMessagesForSent=" + moreMessagesForSent +
                ", messages=" + messages +
                '}';
    }
}
