/*
 * Immutable FormItemAction carrying a DosageUnit. Two actions are equal when their units are the
 * same reference, and the hash comes from the unit's own hashCode.
 */
package app.calendar.state;

import app.selnerex.enums.DosageUnit;

final public class OnFormItemClicked extends FormItemAction {

    public final DosageUnit dosageUnit;

    public OnFormItemClicked(DosageUnit dosageUnit) {
        this.dosageUnit = dosageUnit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnFormItemClicked other)) return false;
        // Units are compared by reference with ==, not with equals.
        return (dosageUnit == other.dosageUnit);
    }

    @Override
    public int hashCode() {
        return dosageUnit.hashCode();
    }

    @Override
    public String toString() {
        return "OnFormItemClicked(dosageUnit=" + dosageUnit + ")";
    }

}
