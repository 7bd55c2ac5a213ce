/*
 * Profile edit event carrying the selected Gender. Two events are equal when they hold the same
 * Gender reference.
 */
package app.profile2;

import app.profile.Gender;

public final class GenderChanged extends ProfileEditEvent {
    public final Gender gender;

    public GenderChanged(Gender gender) {
        this.gender = gender;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GenderChanged)) return false;
        GenderChanged genderChanged = (GenderChanged) other;
        return gender == genderChanged.gender;
    }

    @Override
    public final int hashCode() {
        // gender must be non-null here, although toString prints a null value as "null".
        return gender.hashCode();
    }

    @Override
    public final String toString() {
        return "Gender(gender=" + gender + ")";
    }
}
