/*
 * Immutable OpenAction effect carrying a long reminder id, with equality and hashing on that id.
 */
package app.calendar.state;

final public class OpenSchedule extends OpenAction {

    public final long reminderId;

    public OpenSchedule(long reminderId) {
        this.reminderId = reminderId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OpenSchedule other)) return false;
        return (reminderId == other.reminderId);
    }

    @Override
    public int hashCode() {
        // Reminder id 42 hashes to 42, because its high word is zero.
        return Long.hashCode(reminderId);
    }

    @Override
    public String toString() {
        return "OpenSchedule(reminderId=" + reminderId + ")";
    }

}
