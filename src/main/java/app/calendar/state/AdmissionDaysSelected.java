/*
 * Immutable schedule-selection action carrying one int position. Two instances are equal exactly
 * when their positions match, and the hash is that int itself.
 */
package app.calendar.state;

final public class AdmissionDaysSelected extends ScheduleSelectionAction {

    public final int selectedPosition;

    public AdmissionDaysSelected(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdmissionDaysSelected other)) return false;
        return (selectedPosition == other.selectedPosition);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns its argument unchanged, so position 3 hashes to 3, which keeps
        // the hash in step with equals.
        return Integer.hashCode(selectedPosition);
    }

    @Override
    public String toString() {
        return "AdmissionDaysSelected(selectedPosition=" + selectedPosition + ")";
    }

}
