/*
 * Immutable ReminderEvent that names a reminder and the SuspendMode picked for it. Equality needs
 * both the id and the mode to match, and the mode is compared by reference.
 */
package app.calendar.state;

import reminder.SuspendMode;

public final class OnSuspendItemClickedEvent extends ReminderEvent {
    public final long reminderId;
    public final SuspendMode takingTime;

    public OnSuspendItemClickedEvent(long reminderId, SuspendMode takingTime) {
        this.reminderId = reminderId;
        this.takingTime = takingTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnSuspendItemClickedEvent)) {
            return false;
        }
        OnSuspendItemClickedEvent onSuspendItemClickedEvent = (OnSuspendItemClickedEvent) other;
        return this.reminderId == onSuspendItemClickedEvent.reminderId && this.takingTime == onSuspendItemClickedEvent.takingTime;
    }

    @Override
    public final int hashCode() {
        // The hash is the mode's hash plus 31 times Long.hashCode of the id. takingTime must be
        // non-null here, or a NullPointerException is thrown.
        return this.takingTime.hashCode() + (Long.hashCode(this.reminderId) * 31);
    }

    @Override
    public final String toString() {
        return "OnSuspendItemClicked(reminderId=" + this.reminderId + ", takingTime=" + this.takingTime + ")";
    }
}
