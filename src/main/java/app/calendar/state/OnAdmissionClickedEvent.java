/*
 * Immutable click event that pairs a list position with a ScheduleOptionType. Two events are equal
 * only when both the position and the type match, and the type is compared by reference.
 */
package app.calendar.state;

import app.selnerex.model.ScheduleOptionType;

public final class OnAdmissionClickedEvent extends ScheduleClickAction {
    public final int selectedPosition;
    public final ScheduleOptionType type;

    public OnAdmissionClickedEvent(int selectedPosition, ScheduleOptionType type) {
        this.selectedPosition = selectedPosition;
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnAdmissionClickedEvent)) {
            return false;
        } else {
            OnAdmissionClickedEvent event = (OnAdmissionClickedEvent) other;
            return this.selectedPosition == event.selectedPosition && this.type == event.type;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is the type's hash plus 31 times the position, so position 2 adds 62. The type
        // must be non-null here, or this call throws NullPointerException.
        return this.type.hashCode() + (Integer.hashCode(this.selectedPosition) * 31);
    }

    @Override
    public final String toString() {
        return "OnAdmissionClicked(selectedPosition=" + this.selectedPosition + ", type=" + this.type + ")";
    }
}
