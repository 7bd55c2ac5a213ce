/*
 * A list entry that pairs an integer id with a time of day and is compared by both. time must be
 * non-null for equals and hashCode to work.
 */
package app.selnerex;

import java.time.LocalTime;

public final class TimeOfTakingItem extends CheckGroupWrapper {
    public final int id;
    public final LocalTime time;

    /**
     * Builds a copy in which each set mask bit takes that field from the given item instead of
     * from the argument: bit 1 keeps the id and bit 2 keeps the time. For example, mask 1 with
     * time 08:30 yields the old id and 08:30, and mask 3 copies both fields.
     */
    public static TimeOfTakingItem copy$default(TimeOfTakingItem timeOfTakingItem, int id, LocalTime localTime, int mask) {
        if ((mask & 1) != 0) {
            id = timeOfTakingItem.id;
        }
        if ((mask & 2) != 0) {
            localTime = timeOfTakingItem.time;
        }
        return new TimeOfTakingItem(id, localTime);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeOfTakingItem)) {
            return false;
        }
        TimeOfTakingItem timeOfTakingItem = (TimeOfTakingItem) other;
        return this.id == timeOfTakingItem.id && this.time.equals(timeOfTakingItem.time);
    }

    @Override
    public final int hashCode() {
        return this.time.hashCode() + (Integer.hashCode(this.id) * 31);
    }

    @Override
    public final String toString() {
        return "TimeOfTacking(id=" + this.id + ", time=" + this.time + ")";
    }

    public TimeOfTakingItem(int id, LocalTime time) {
        this.id = id;
        this.time = time;
    }
}
