/*
 * Immutable profile edit event carrying a birth date string. Equality and hashing depend on that
 * string alone, so two events with equal dates compare equal.
 */
package app.profile2;

public final class BirthDateChanged extends ProfileEditEvent {
    public final String date;

    public BirthDateChanged(String date) {
        this.date = date;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            BirthDateChanged that = other instanceof BirthDateChanged ? (BirthDateChanged) other : null;
            // A null date would throw here and in hashCode, so callers must pass a non-null
            // string.
            if (that == null || !date.equals(that.date)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return date.hashCode();
    }

    @Override
    public final String toString() {
        return app.navigation3.LogMessages.concat3("BirthDate(date=", date, ")");
    }
}
