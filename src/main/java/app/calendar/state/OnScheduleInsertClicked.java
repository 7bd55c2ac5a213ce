/*
 * Immutable reminder-menu action carrying a long timeSlot, with equality and hashing on that
 * value; OpenScheduleDetails carries the same field type.
 */
package app.calendar.state;

final public class OnScheduleInsertClicked extends ReminderMenuAction {

    public final long timeSlot;

    public OnScheduleInsertClicked(long timeSlot) {
        this.timeSlot = timeSlot;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnScheduleInsertClicked other)) return false;
        return (timeSlot == other.timeSlot);
    }

    @Override
    public int hashCode() {
        // Long.hashCode of a small non-negative slot such as 30 is 30.
        return Long.hashCode(timeSlot);
    }

    @Override
    public String toString() {
        return "OnScheduleInsertClicked(timeSlot=" + timeSlot + ")";
    }

}
