/*
 * Chat list item that carries a Disconnected value in logMessage. Equality, hashCode and toString
 * all delegate to that value, which must be non-null for equals and hashCode to work.
 */
package chat.entry;

import app.events2.Disconnected;

public final class EventEntry extends ChatItem {
    public final Disconnected logMessage;

    public final String toString() {
        return "EventEntry(logMessage=" + this.logMessage + ')';
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof EventEntry && this.logMessage.equals(((EventEntry) obj).logMessage);
        }
        return true;
    }

    public final int hashCode() {
        return this.logMessage.hashCode();
    }

    public EventEntry(Disconnected disconnected) {
        this.logMessage = disconnected;
    }
}
