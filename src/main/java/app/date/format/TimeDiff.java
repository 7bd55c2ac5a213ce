/*
 * Immutable value holding a span split into days, hours and minutes; equals compares all three
 * fields and toString lists them in that order.
 */
package app.date.format;

import engine.support.PipelineUtils;

public final class TimeDiff {
    public final long days;
    public final long hours;
    public final long minutes;

    public TimeDiff(long days, long hours, long minutes) {
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeDiff)) {
            return false;
        }
        TimeDiff timeDiff = (TimeDiff) other;
        return this.days == timeDiff.days && this.hours == timeDiff.hours && this.minutes == timeDiff.minutes;
    }

    /**
     * Built from the same three fields equals checks, so equal instances share a hash code; days
     * are weighted by 31 before hours are combined in, and minutes are added last.
     */
    public int hashCode() {
        return Long.hashCode(this.minutes) + PipelineUtils.combineLongHash(Long.hashCode(this.days) * 31, 31, this.hours);
    }

    public String toString() {
        long j = this.days;
        long j2 = this.hours;
        long j3 = this.minutes;
        StringBuilder sb = new StringBuilder("TimeDiff(days=");
        sb.append(j);
        sb.append(", hours=");
        sb.append(j2);
        sb.append(", minutes=");
        sb.append(j3);
        sb.append(")");
        return sb.toString();
    }
}
