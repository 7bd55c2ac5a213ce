/*
 * Base for chat items that carry a position. Its getters read the text, sender and type straight
 * from the wrapped message by checking the concrete subclass. Entries without a message, such as
 * HeadEntry and TailEntry, get an empty string from each getter.
 */
package chat.entry;

import position.CoroutineHelper;

public abstract class ChatEntry extends ChatItem {

    public final String getText() {
        if (this instanceof AgentMessageEntry) {
            return ((AgentMessageEntry) this).message.getData();
        } else if (this instanceof ClientMessageEntry) {
            return ((ClientMessageEntry) this).message.getData();
        } else if (this instanceof SendingMessageEntry) {
            return ((SendingMessageEntry) this).message.getData();
        } else return "";
    }

    /**
     * SendingMessageEntry is not matched here, so it yields an empty string, as the entries
     * without a message do.
     */
    public final String getExtra() {
        if (this instanceof AgentMessageEntry)
            return ((AgentMessageEntry) this).message.getFrom();
        else if (this instanceof ClientMessageEntry)
            return ((ClientMessageEntry) this).message.getFrom();
        else return "";
    }

    public final String getLabel() {
        if (this instanceof AgentMessageEntry)
            return ((AgentMessageEntry) this).message.getType();
        else if (this instanceof ClientMessageEntry)
            return ((ClientMessageEntry) this).message.getType();
        else if (this instanceof SendingMessageEntry)
            return ((SendingMessageEntry) this).message.getType();
        else return "";
    }

    public abstract CoroutineHelper getPosition();
}
