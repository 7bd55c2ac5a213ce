/*
 * Immutable schedule click action holding a selected int position. Value equality and hashing use
 * that position alone.
 */
package app.calendar.state;

final public class OnDurationIntervalClicked extends ScheduleClickAction {

    public final int selectedPosition;

    public OnDurationIntervalClicked(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the class is final, instanceof admits no subclass, so equality can hold only
        // between OnDurationIntervalClicked objects.
        if (!(o instanceof OnDurationIntervalClicked other)) return false;
        return (selectedPosition == other.selectedPosition);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(selectedPosition);
    }

    @Override
    public String toString() {
        return "OnDurationIntervalClicked(selectedPosition=" + selectedPosition + ")";
    }

}
