/*
 * Immutable ReminderEvent carrying only a reminder id. Its equals, hashCode and toString all
 * derive from that id, so events for the same reminder compare equal and share a hash.
 */
package app.calendar.state;

import engine.support.PipelineUtils;

public final class OnTakenClickedEvent extends ReminderEvent {
    public final long reminderId;

    public OnTakenClickedEvent(long reminderId) {
        this.reminderId = reminderId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnTakenClickedEvent)) {
            return false;
        } else {
            return this.reminderId == ((OnTakenClickedEvent) other).reminderId;
        }
    }

    @Override
    public final int hashCode() {
        // For an id such as 42 the hash is 42, because its upper 32 bits are zero.
        return Long.hashCode(this.reminderId);
    }

    @Override
    public final String toString() {
        return PipelineUtils.concatLong(this.reminderId, "OnTakenClicked(reminderId=", ")");
    }
}
