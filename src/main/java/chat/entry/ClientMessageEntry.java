/*
 * Immutable chat list item for a HistoryMessage at a given position, with value equality over
 * message and position and a matching hashCode; it differs from AgentMessageEntry only by having
 * no last-message flag.
 */
package chat.entry;

import com.fensanix.sdk.model.pojo.message.HistoryMessage;
import position.CoroutineHelper;

public final class ClientMessageEntry extends PositionedEntry {
    public final HistoryMessage message;
    public final CoroutineHelper position;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ClientMessageEntry) {
                ClientMessageEntry other = (ClientMessageEntry) obj;

                return message.equals(other.message) && position.equals(other.position);
            }
            return false;

        } else return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier scheme as the other entries: message hash 2 and position
        // hash 5 give 2*31 + 5 = 67.
        return position.hashCode() + (message.hashCode() * 31);
    }

    @Override
    public final CoroutineHelper getPosition() {
        return position;
    }

    @Override
    public final String toString() {
        return "ClientMessageEntry(message=" + message + ", position=" + position + ')';
    }

    public ClientMessageEntry(HistoryMessage message, CoroutineHelper position) {

        this.message = message;
        this.position = position;
    }
}
