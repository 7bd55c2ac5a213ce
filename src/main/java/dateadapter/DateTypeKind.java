/*
 * Adapts several date source types through one class, switched on an int kind, with one shared
 * constant per kind. getValueClass reports the handled type. parse resolves a Chronology for
 * calendars and instants, and toMillis reads epoch milliseconds. Both defer to KindBase for kinds
 * they do not handle. For the non-string kinds, the String parameter is cast through Object to the
 * real type.
 */
package dateadapter;

import dateformat.Converters;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.atomic.AtomicReference;

import app.util2.DateTimeBase;

import app.navigation3.KindBase;

import datetime.Atomics;
import datetime.DateZone;
import datetime.Millis;

import chronology.BuddhistChronology;
import chronology.Chronology;
import chronology.ChronologyFactory;
import chronology.GregorianChronology;
import chronology.ISOChronology;
import chronology.JulianChronology;

import instant.AbstractInstant;

public final class DateTypeKind extends KindBase implements Typed {

    public static final DateTypeKind CALENDAR = new DateTypeKind(0);
    public static final DateTypeKind DATE = new DateTypeKind(1);
    public static final DateTypeKind LONG = new DateTypeKind(2);
    public static final DateTypeKind NOTHING = new DateTypeKind(3);
    public static final DateTypeKind PROXY = new DateTypeKind(4);
    public static final DateTypeKind STRING = new DateTypeKind(5);

    /**
     * 0 is Calendar, 1 Date, 2 Long, 3 no class, 4 AbstractInstant, and anything else String.
     */
    public final int kind;

    public DateTypeKind(int kind) {
        this.kind = kind;
    }

    @Override
    public final Class getValueClass() {
        switch (kind) {
            case 0:
                return Calendar.class;
            case 1:
                return Date.class;
            case 2:
                return Long.class;
            case 3:
                // NOTHING reports no value class, so callers of getValueClass must allow null.
                return null;
            case 4:
                return AbstractInstant.class;
            default:
                // Covers STRING and any kind value outside 0 to 4.
                return String.class;
        }
    }

    @Override
    public DateTimeBase parse(String value) {
        switch (kind) {
            case 0: {
                // Passing anything but a Calendar here throws ClassCastException.
                Calendar calendar = (Calendar) (Object) value;
                DateZone zone;
                try {
                    // A time zone that DateZone rejects falls back to the default zone instead of
                    // failing.
                    zone = DateZone.forTimeZone(calendar.getTimeZone());
                } catch (IllegalArgumentException e) {
                    zone = DateZone.getDefault();
                }
                Chronology chronology;
                // The Buddhist calendar is detected by its class name, so no direct reference to
                // that class is needed.
                if (calendar.getClass().getName().endsWith(".BuddhistCalendar")) {
                    chronology = BuddhistChronology.getInstance(zone);
                } else if (calendar instanceof GregorianCalendar) {
                    long cutoverMillis = ((GregorianCalendar) calendar).getGregorianChange().getTime();
                    // A cutover of Long.MIN_VALUE means pure Gregorian and Long.MAX_VALUE means
                    // pure Julian; 4 is passed unchanged in every branch.
                    if (cutoverMillis == Long.MIN_VALUE) {
                        chronology = GregorianChronology.getInstance(zone, 4);
                    } else if (cutoverMillis == Long.MAX_VALUE) {
                        chronology = JulianChronology.getInstance(zone, 4);
                    } else {
                        Millis cutoverInstant;
                        // 15 October 1582
                        if (cutoverMillis == -12219292800000L) {
                            // The standard cutover is passed as null so the factory uses its
                            // default; any other cutover is wrapped in Millis.
                            cutoverInstant = null;
                        } else {
                            Millis millis = ChronologyFactory.DEFAULT_CUTOVER;
                            cutoverInstant = new Millis(cutoverMillis);
                        }
                        chronology = ChronologyFactory.getInstance(zone, cutoverInstant, 4);
                    }
                } else {
                    // Any other Calendar subclass is treated as ISO in the resolved zone.
                    chronology = ISOChronology.getInstance(zone);
                }
                return chronology;
            }
            case 4: {
                DateTimeBase chrono = ((AbstractInstant) (Object) value).getChronology();
                AtomicReference reference = Atomics.REFERENCE;
                // An instant with no chronology yields the UTC ISO chronology.
                return chrono == null ? ISOChronology.getInstanceUTC() : chrono;
            }
            default:
                // Kinds 1, 2, 3 and 5 defer to KindBase.parse.
                return super.parse(value);
        }
    }

    @Override
    public long toMillis(String value) {
        switch (kind) {
            case 0:
                // The Calendar is converted to a Date and then to milliseconds.
                return ((Calendar) (Object) value).getTime().getTime();
            case 1:
                return ((Date) (Object) value).getTime();
            case 2:
                // Unboxing a null Long throws NullPointerException.
                return (Long) (Object) value;
            case 4:
                return ((AbstractInstant) (Object) value).getMillis();
            case 5:
                // Strings are converted by the default converter picked for a null type.
                return Converters.DEFAULT.forType(null).toMillis(value);
            default:
                // Only NOTHING, or an unlisted kind, reaches KindBase here.
                return super.toMillis(value);
        }
    }
}
