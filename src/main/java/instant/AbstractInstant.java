/*
 * Base for instants defined by a millisecond count and a chronology, both supplied by subclasses.
 * Ordering looks only at millis. Hashing adds the chronology's hash to a folded millis value. The
 * toMutable conversion assumes the concrete object is a BaseDateTime.
 */
package instant;

import app.util2.DateTimeBase;

import format.DateFormats;

import time.Duration;
import time.MutableDateTime;

public abstract class AbstractInstant implements Comparable {
    public AbstractInstant() {}

    public abstract DateTimeBase getChronology();
    public abstract long getMillis();

    @Override
    public final int compareTo(Object obj) {
        AbstractInstant abstractInstant = (AbstractInstant) obj;
        if (this == abstractInstant) {
            return 0;
        }
        long otherMillis = abstractInstant.getMillis();
        long ownMillis = getMillis();
        if (ownMillis == otherMillis) {
            return 0;
        }
        // Comparing explicitly avoids casting a long difference to int, which could overflow and
        // flip the sign.
        return ownMillis < otherMillis ? -1 : 1;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AbstractInstant) {
            AbstractInstant abstractInstant = (AbstractInstant) obj;
            if (getMillis() == abstractInstant.getMillis() && android.support.v4.media.session.a_2.q(getChronology(), abstractInstant.getChronology())) {
                return true;
            }
        }
        return false;
    }

    public Duration toDuration() {
        return new Duration(getMillis());
    }

    public final int hashCode() {
        // Folds 64 bits into 32 by XORing the high and low halves. For example, millis 2^32+1
        // gives 2^32 ^ 1... which casts to int 0.
        int hashCode = (int) (getMillis() ^ (getMillis() >>> 32));
        return getChronology().hashCode() + hashCode;
    }

    public MutableDateTime toMutable() {
        // Any subclass outside BaseDateTime throws ClassCastException here. The copy keeps the
        // chronology's zone.
        BaseDateTime dateTime = (BaseDateTime) this;
        return new MutableDateTime(dateTime.millis, dateTime.getChronology().getZone());
    }

    public String toString() {
        return DateFormats.isoFormatter.print(this);
    }

    public AbstractInstant(int i) {}
}
