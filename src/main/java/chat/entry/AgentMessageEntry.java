/*
 * Immutable chat list item that pairs a received HistoryMessage with its CoroutineHelper position
 * and a flag for whether it is the last message. Equality covers all three fields, and hashCode
 * matches it, so equal entries act as one key in hash-based collections.
 */
package chat.entry;

import com.fensanix.sdk.model.pojo.message.HistoryMessage;
import position.CoroutineHelper;
import app.navigation3.LogMessages;

public final class AgentMessageEntry extends PositionedEntry {
    public final HistoryMessage message;
    public final CoroutineHelper position;
    public final boolean isLastMessage;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AgentMessageEntry) {
                AgentMessageEntry other = (AgentMessageEntry) obj;

                // Both fields are dereferenced here and in hashCode, so message and position must
                // be non-null, even though the constructor does not check them.
                if (message.equals(other.message) && position.equals(other.position)) {
                    if (isLastMessage == other.isLastMessage) {
                        return true;
                    }
                }
            }
            return false;

        } else return true;
    }

    @Override
    public final int hashCode() {
        // Computes (message*31 + position)*31 + flag, and int overflow wraps; e.g. message hash 2
        // and position hash 5 give 67*31 = 2077, plus 1231 for true (1237 for false) = 3308.
        return Boolean.hashCode(isLastMessage) + ((position.hashCode() + (message.hashCode() * 31)) * 31);
    }

    @Override
    public final CoroutineHelper getPosition() {
        return position;
    }

    @Override
    public final String toString() {
        return LogMessages.appendBoolChar(new StringBuilder("AgentMessageEntry(message=").append(message).append(", position=").append(position).append(", isLastMessage="), isLastMessage, ')');
    }

    public AgentMessageEntry(HistoryMessage message, CoroutineHelper position, boolean isLastMessage) {

        this.message = message;
        this.position = position;
        this.isLastMessage = isLastMessage;
    }
}
