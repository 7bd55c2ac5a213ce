/*
 * Stores an instant as volatile millis and chronology fields, passing the chronology through
 * ChronologyUtils.resolve on construction. The no-argument constructor captures the current system
 * time with the default chronology. The zone constructor builds a chronology for the given zone.
 */
package instant;

import java.io.Serializable;

import app.util2.DateTimeBase;

import chrono.StandardChronology;

import time.ChronologyUtils;
import time.DateTimeZone;

public abstract class BaseDateTime extends BaseInstant implements Serializable {
    public volatile DateTimeBase chronology;
    public volatile long millis;

    public BaseDateTime(long millis, DateTimeBase dateTimeBase) {
        super(0);
        DateTimeBase chronology = ChronologyUtils.resolve(dateTimeBase);
        this.chronology = chronology;
        this.millis = millis;
        // This must run after both fields are set, because it reads millis and replaces
        // chronology.
        adjustChronology();
    }

    @Override
    public final DateTimeBase getChronology() {
        return this.chronology;
    }

    @Override
    public final long getMillis() {
        return this.millis;
    }

    public final void adjustChronology() {
        long current = this.millis;
        // Only the two extreme long values, such as Long.MAX_VALUE, switch the chronology to its
        // UTC form.
        if (current == Long.MIN_VALUE || current == Long.MAX_VALUE) {
            this.chronology = this.chronology.withUtc();
        }
    }

    public BaseDateTime() {
        this(System.currentTimeMillis(), StandardChronology.defaultInstance());
    }

    public BaseDateTime(long millis, DateTimeZone dateTimeZone) {
        this(millis, StandardChronology.forZone(dateTimeZone));
    }

    /**
     * Leaves millis at 0 and chronology null, and skips resolve and adjustChronology.
     */
    public BaseDateTime(int i) {
        super(0);
    }
}
