/*
 * Immutable picker effect carrying a selected position and a ScheduleOptionType; both fields
 * decide equality, the hash and the printed form.
 */
package app.calendar.state;

import app.selnerex.model.ScheduleOptionType;

final public class ShowAdmissionPicker extends PickerAction {

    public final int selectedPosition;
    public final ScheduleOptionType type;

    /**
     * The constructor's position argument is stored as selectedPosition.
     */
    public ShowAdmissionPicker(int position, ScheduleOptionType type) {
        this.selectedPosition = position;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShowAdmissionPicker other)) return false;
        return (selectedPosition == other.selectedPosition && type == other.type);
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(selectedPosition);
        // For example, position 2 gives 31*2 + type.hashCode(), so the same type at another
        // position hashes differently.
        result = 31 * result + type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ShowAdmissionPicker(selectedPosition=" +
                selectedPosition + ", type=" + type + ")";
    }

}
