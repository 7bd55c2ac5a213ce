/*
 * Immutable ReminderEvent subtype carrying a long reminder id, with equality and hashing on that
 * id; OpenSuspendDialog holds the same id type.
 */
package app.calendar.state;

final public class OnSuspendClicked extends ReminderEvent {

    public final long reminderId;

    public OnSuspendClicked(long reminderId) {
        this.reminderId = reminderId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnSuspendClicked other)) return false;
        // This is a numeric long comparison, so ids compare by value, not by object identity.
        return (reminderId == other.reminderId);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(reminderId);
    }

    @Override
    public String toString() {
        return "OnSuspendClicked(reminderId=" + reminderId + ")";
    }

}
