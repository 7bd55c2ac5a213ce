/*
 * Immutable reminder-menu action carrying a long reminder id, with equality and hashing on that
 * id.
 */
package app.calendar.state;

final public class OnChangeMedicineScheduleContinueClicked extends ReminderMenuAction {

    public final long reminderId;

    public OnChangeMedicineScheduleContinueClicked(long reminderId) {
        this.reminderId = reminderId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnChangeMedicineScheduleContinueClicked other)) return false;
        return (reminderId == other.reminderId);
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones as (int)(v ^ (v >>> 32)), so id 7
        // hashes to 7.
        return Long.hashCode(reminderId);
    }

    @Override
    public String toString() {
        return "OnChangeMedicineScheduleContinueClicked(reminderId=" + reminderId + ")";
    }

}
