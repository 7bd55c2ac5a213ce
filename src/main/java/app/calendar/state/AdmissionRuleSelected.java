/*
 * Immutable schedule-selection action holding a chosen position. Value equality and hashing both
 * rest on that single int field.
 */
package app.calendar.state;

final public class AdmissionRuleSelected extends ScheduleSelectionAction {

    public final int selectedPosition;

    public AdmissionRuleSelected(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class is final, so this instanceof check accepts only AdmissionRuleSelected objects,
        // and equals stays symmetric.
        if (!(o instanceof AdmissionRuleSelected other)) return false;
        return (selectedPosition == other.selectedPosition);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(selectedPosition);
    }

    @Override
    public String toString() {
        return "AdmissionRuleSelected(selectedPosition=" + selectedPosition + ")";
    }

}
