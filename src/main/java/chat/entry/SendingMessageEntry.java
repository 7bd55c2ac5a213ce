/*
 * Chat entry for an outgoing ClientMessage at a given position; it extends ChatEntry directly
 * rather than PositionedEntry. Equality covers message and position, and hashCode combines them
 * with the shared 31 multiplier.
 */
package chat.entry;

import com.fensanix.sdk.model.pojo.message.ClientMessage;
import position.CoroutineHelper;

public final class SendingMessageEntry extends ChatEntry {
    public final ClientMessage message;
    public final CoroutineHelper position;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SendingMessageEntry) {
                SendingMessageEntry sendingMessageEntry = (SendingMessageEntry) obj;
                // Both fields are dereferenced, so neither may be null; entries that differ only
                // in position are unequal.
                return message.equals(sendingMessageEntry.message) && position.equals(sendingMessageEntry.position);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return position.hashCode() + (message.hashCode() * 31);
    }

    @Override
    public final CoroutineHelper getPosition() {
        return position;
    }

    @Override
    public final String toString() {
        return "SendingMessageEntry(message=" + message + ", position=" + position + ')';
    }

    public SendingMessageEntry(ClientMessage clientMessage, CoroutineHelper coroutineHelper) {

        this.message = clientMessage;
        this.position = coroutineHelper;
    }
}
