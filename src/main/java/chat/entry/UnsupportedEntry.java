/*
 * Chat list item that wraps a raw SocketMessage and has no position or text getters. Equals,
 * hashCode and toString all delegate to that message.
 */
package chat.entry;

import com.fensanix.sdk.model.pojo.socket.SocketMessage;

public final class UnsupportedEntry extends ChatItem {
    public final SocketMessage message;

    @Override
    public final String toString() {
        return "UnsupportedEntry(message=" + message + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UnsupportedEntry) {
                UnsupportedEntry other = (UnsupportedEntry) obj;
                // Equals and hashCode both need a non-null message, and the constructor does not
                // check it.
                return message.equals(other.message);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    public UnsupportedEntry(SocketMessage socketMessage) {

        this.message = socketMessage;
    }
}
