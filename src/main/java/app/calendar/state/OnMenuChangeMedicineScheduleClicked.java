/*
 * Immutable reminder-menu action holding a long reminder id, compared by numeric equality and
 * hashed through Long.hashCode.
 */
package app.calendar.state;

final public class OnMenuChangeMedicineScheduleClicked extends ReminderMenuAction {

    public final long reminderId;

    public OnMenuChangeMedicineScheduleClicked(long reminderId) {
        this.reminderId = reminderId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnMenuChangeMedicineScheduleClicked other)) return false;
        // This is a primitive long comparison, and an id of 0 gets no special handling.
        return (reminderId == other.reminderId);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(reminderId);
    }

    @Override
    public String toString() {
        return "OnMenuChangeMedicineScheduleClicked(reminderId=" + reminderId + ")";
    }

}
