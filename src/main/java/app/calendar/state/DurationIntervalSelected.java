/*
 * Immutable schedule-selection action carrying a duration int, compared and hashed by that value
 * alone.
 */
package app.calendar.state;

final public class DurationIntervalSelected extends ScheduleSelectionAction {

    public final int duration;

    public DurationIntervalSelected(int duration) {
        this.duration = duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DurationIntervalSelected other)) return false;
        return (duration == other.duration);
    }

    @Override
    public int hashCode() {
        // A duration of 14 hashes to 14, because Integer.hashCode is the identity on its argument.
        return Integer.hashCode(duration);
    }

    @Override
    public String toString() {
        return "DurationIntervalSelected(duration=" + duration + ")";
    }

}
