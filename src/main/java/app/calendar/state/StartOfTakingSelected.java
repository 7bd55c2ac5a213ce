/*
 * Immutable schedule-selection action carrying a LocalDate, equal and hashed by that date.
 */
package app.calendar.state;

import java.time.LocalDate;

final public class StartOfTakingSelected extends ScheduleSelectionAction {

    public final LocalDate date;

    public StartOfTakingSelected(LocalDate date) {
        this.date = date;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StartOfTakingSelected other)) return false;
        // LocalDate.equals compares year, month and day, so two separately parsed equal dates
        // match.
        return (date.equals(other.date));
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public String toString() {
        return "StartOfTakingSelected(date=" + date + ")";
    }

}
