/*
 * Immutable reminder-menu action carrying a long reminder id; equality and hashing use that id
 * alone.
 */
package app.calendar.state;

final public class OnMenuChangeMedicineDosageFormClicked extends ReminderMenuAction {

    public final long reminderId;

    public OnMenuChangeMedicineDosageFormClicked(long reminderId) {
        this.reminderId = reminderId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnMenuChangeMedicineDosageFormClicked other)) return false;
        return (reminderId == other.reminderId);
    }

    @Override
    public int hashCode() {
        // For id -1, v >>> 32 is 0xFFFFFFFF, the XOR leaves 0xFFFFFFFF00000000, and the cast to
        // int gives a hash of 0.
        return Long.hashCode(reminderId);
    }

    @Override
    public String toString() {
        return "OnMenuChangeMedicineDosageFormClicked(reminderId=" + reminderId + ")";
    }

}
