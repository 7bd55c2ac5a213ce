/*
 * Immutable schedule-selection action pairing an int id with a LocalTime; both take part in
 * equality and hashing.
 */
package app.calendar.state;

import java.time.LocalTime;

final public class TimeSelected extends ScheduleSelectionAction {

    public final int id;
    public final LocalTime time;

    public TimeSelected(
            int id, LocalTime time
    ) {
        this.id = id;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimeSelected other)) return false;
        // Both the id and the time must match, and LocalTime.equals compares hour, minute, second
        // and nanosecond.
        return (id == other.id && time.equals(other.time));
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(id);
        result = 31 * result + time.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TimeSelected(id=" + id + ", time=" + time + ")";
    }

}
