/*
 * Immutable OpenAction effect carrying a long timeSlot, compared and hashed by value.
 */
package app.calendar.state;

final public class OpenScheduleDetails extends OpenAction {

    public final long timeSlot;

    public OpenScheduleDetails(long timeSlot) {
        this.timeSlot = timeSlot;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check rejects an OpenSchedule even when its reminderId equals this
        // timeSlot, because the types differ.
        if (!(o instanceof OpenScheduleDetails other)) return false;
        return (timeSlot == other.timeSlot);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(timeSlot);
    }

    @Override
    public String toString() {
        return "OpenScheduleDetails(timeSlot=" + timeSlot + ")";
    }

}
