/*
 * Immutable view state holding a schedule list and a button flag, with value equality over both.
 * The copy method swaps in a new list and carries the flag over from an existing state.
 */
package app.calendar.state;

import app.sheet.ViewState;
import java.util.ArrayList;
import java.util.List;

final public class ScheduleListState extends ViewState {

    public final List scheduleList;
    public final boolean isButtonEnabled;

    public ScheduleListState(List scheduleList, boolean isButtonEnabled) {
        this.scheduleList = scheduleList;
        this.isButtonEnabled = isButtonEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScheduleListState other)) return false;
        // List.equals compares element by element, so equal contents held in different lists still
        // match.
        return (scheduleList.equals(other.scheduleList) &&
                isButtonEnabled == other.isButtonEnabled);
    }

    @Override
    public int hashCode() {
        int result = scheduleList.hashCode();
        result = 31 * result + Boolean.hashCode(isButtonEnabled);
        return result;
    }

    @Override
    public String toString() {
        return "State(" +
                "scheduleList=" + scheduleList +
                ", isButtonEnabled=" + isButtonEnabled +
                ")";
    }

    /**
     * No mask is used here. The list argument replaces the old list as given and
     * state.isButtonEnabled is kept, so state must be non-null or a NullPointerException follows.
     */
    public static ScheduleListState copy(
            ScheduleListState state, ArrayList scheduleList) {

        final List _scheduleList = scheduleList;
        final boolean _isButtonEnabled = state.isButtonEnabled;

        return new ScheduleListState(_scheduleList, _isButtonEnabled);
    }
}
