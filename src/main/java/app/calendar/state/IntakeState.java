/*
 * Immutable view state pairing an intake list with a ready-button flag. The copy method builds a
 * new instance by taking each field either from an existing state or from a supplied replacement,
 * as chosen by a bit mask.
 */
package app.calendar.state;

import app.sheet.ViewState;
import java.util.ArrayList;
import java.util.List;

final public class IntakeState extends ViewState {

    public final List intakeList;
    public final boolean isReadyButtonEnabled;

    public IntakeState(
            List intakeList,
            boolean isReadyButtonEnabled
    ) {
        this.intakeList = intakeList;
        this.isReadyButtonEnabled = isReadyButtonEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof IntakeState other)) return false;

        // List.equals compares element by element, so states built from different list objects
        // with equal contents compare equal.
        return (intakeList.equals(other.intakeList) &&
                isReadyButtonEnabled == other.isReadyButtonEnabled);
    }

    @Override
    public int hashCode() {
        int result = intakeList.hashCode();
        result = 31 * result + Boolean.hashCode(isReadyButtonEnabled);
        return result;
    }

    @Override
    public String toString() {
        return "State(" +
                "intakeList=" + intakeList +
                ", isReadyButtonEnabled=" + isReadyButtonEnabled +
                ")";
    }

    // A set bit in the flag keeps the existing value of the matching field.
    public static IntakeState copy(
            IntakeState state, ArrayList intakeList,
            boolean isReadyButtonEnabled, int _flag_) {

        // Bit 0x1 guards the list and bit 0x2 guards the flag. With flag 3 the result holds
        // state's two values. With flag 1 it keeps state.intakeList but takes the passed boolean.
        // With 0 it uses both arguments. Other bits are ignored.
        final List _intakeList = (_flag_ & 0x1) != 0 ? state.intakeList : intakeList;
        final boolean _isReadyButtonEnabled = (_flag_ & 0x2) != 0 ? state.isReadyButtonEnabled : isReadyButtonEnabled;

        return new IntakeState(_intakeList, _isReadyButtonEnabled);
    }

}
