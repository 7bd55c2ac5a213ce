/*
 * Wraps one SuspendMode, rejecting null with a NullPointerException. Equality compares the held
 * modes with ==, by identity, and hashCode delegates to the mode, so items holding the same mode
 * instance are equal and hash alike.
 */
package app.ui.handlers;

import java.util.Objects;

import reminder.SuspendMode;

public final class TrackingTimeItem {
    public final SuspendMode tackingTime;

    public TrackingTimeItem(SuspendMode tackingTime) {
        this.tackingTime = Objects.requireNonNull(tackingTime);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof TrackingTimeItem)) {
            return false;
        }

        TrackingTimeItem that = (TrackingTimeItem) obj;

        return this.tackingTime == that.tackingTime;
    }

    @Override
    public int hashCode() {
        return tackingTime.hashCode();
    }

    @Override
    public String toString() {
        return "Item(" +
                "tackingTime=" + tackingTime +
                ')';
    }
}
