/*
 * A list entry that holds a schedule option type and the position selected within it, compared by
 * both values.
 */
package app.selnerex;

import app.selnerex.model.ScheduleOptionType;

public final class SingleRowItem extends CheckGroupWrapper {
    public final int selectedPosition;
    public final ScheduleOptionType type;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SingleRowItem)) {
            return false;
        }
        SingleRowItem singleRowItem = (SingleRowItem) other;
        return this.selectedPosition == singleRowItem.selectedPosition && this.type == singleRowItem.type;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the position plus the type's hash, so position 2 adds 62 to the
        // type's hash. type must be non-null or hashCode throws a NullPointerException.
        return this.type.hashCode() + (Integer.hashCode(this.selectedPosition) * 31);
    }

    @Override
    public final String toString() {
        return "SingleRow(selectedPosition=" + this.selectedPosition + ", type=" + this.type + ")";
    }

    public SingleRowItem(int selectedPosition, ScheduleOptionType type) {
        this.selectedPosition = selectedPosition;
        this.type = type;
    }
}
