/*
 * Immutable list row that pairs a start date with an integer duration and has value equality, so
 * two rows holding the same pair are interchangeable.
 */
package app.selnerex;

import java.time.LocalDate;

public final class DoubleRow extends ListItem {
    public final int durationOfTacking;
    public final LocalDate startDateOfTacking;

    public DoubleRow(LocalDate localDate, int durationOfTacking) {
        this.startDateOfTacking = localDate;
        this.durationOfTacking = durationOfTacking;
    }

    // the mask marks the parameters that keep the values of the given row
    public static DoubleRow copy$default(DoubleRow doubleRow, LocalDate localDate, int durationOfTacking, int mask) {
        if ((mask & 1) != 0) {
            localDate = doubleRow.startDateOfTacking;
        }
        if ((mask & 2) != 0) {
            durationOfTacking = doubleRow.durationOfTacking;
        }
        // For example, mask 2 uses the new date and keeps the old duration, while mask 3 returns a
        // row equal to the original.
        return new DoubleRow(localDate, durationOfTacking);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DoubleRow) {
                DoubleRow doubleRow = (DoubleRow) obj;
                // The date is compared with LocalDate.equals, so a row built with a null date
                // throws NullPointerException here when it meets another DoubleRow.
                if (this.startDateOfTacking.equals(doubleRow.startDateOfTacking)) {
                    if (this.durationOfTacking == doubleRow.durationOfTacking) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal rows give equal hashes; for example, a date hash of 10 and a duration of 7 give 10
        // * 31 + 7 = 317.
        return Integer.hashCode(this.durationOfTacking) + (this.startDateOfTacking.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DoubleRow(startDateOfTacking=" + this.startDateOfTacking + ", durationOfTacking=" + this.durationOfTacking + ')';
    }
}
