/*
 * An immutable value that pairs a dosage unit with a selection flag and is compared by value.
 * SelneRexDosageFormAction scans lists of these for the first item with isSelected set.
 */
package app.selnerex;

import app.selnerex.enums.DosageUnit;

public final class DosageItem {
    public final DosageUnit dosageUnit;
    public final boolean isSelected;

    /**
     * Returns a new item with the same unit and the given flag and leaves the original unchanged;
     * copy(item, true) gives a selected copy.
     */
    public static DosageItem copy(DosageItem dosageItem, boolean isSelected) {
        DosageUnit dosageUnit = dosageItem.dosageUnit;
        return new DosageItem(dosageUnit, isSelected);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DosageItem)) {
            return false;
        }
        DosageItem dosageItem = (DosageItem) other;
        return this.dosageUnit == dosageItem.dosageUnit && this.isSelected == dosageItem.isSelected;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so two items with the same unit
        // still hash differently when only the flag differs.
        return Boolean.hashCode(this.isSelected) + (this.dosageUnit.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Dosage(dosageUnit=" + this.dosageUnit + ", isSelected=" + this.isSelected + ")";
    }

    public DosageItem(DosageUnit dosageUnit, boolean isSelected) {
        this.dosageUnit = dosageUnit;
        this.isSelected = isSelected;
    }
}
