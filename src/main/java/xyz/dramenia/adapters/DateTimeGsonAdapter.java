/*
 * Converts DateTimeValue objects to and from JSON text. Writing wraps the value's toString in a
 * new k_2. Reading takes the element's string, picks a converter for its runtime class through a
 * registry in the static k1_2.g and a per-class lookup cache, then fills a new DateTimeValue with
 * that converter's chronology and millis. The registry is built on first use and reused after; the
 * cache array is replaced by an updated copy on each miss, never edited in place.
 */
package xyz.dramenia.adapters;

import animation.ScanStateHolder;

import androidx.lifecycle.k1_2;

import app.util2.DateTimeBase;

import com.google.gson.e_2;
import com.google.gson.f_2;
import com.google.gson.g_2;
import com.google.gson.k_2;
import com.google.gson.l_2;

import dateadapter.DateTypeKind;
import dateadapter.ReflectClassKind;
import dateadapter.Typed;

import datetime.DateTimeHelpers;
import datetime.DateTimeValue;

import instant.BaseDateTime;
import instant.BaseInstant;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicReference;

import lookup.MultiHolder;

public final class DateTimeGsonAdapter implements l_2, f_2 {

    @Override
    public g_2 a(final Object object, final Type type, final ScanStateHolder scanStateHolder) {
        final BaseInstant instant = (DateTimeValue) object;
        return new k_2(instant.toString());
    }

    @Override
    public Object deserialize(final g_2 json, final Type type, final e_2 context) {
        final String text = json.g();
        // Created up front; chronology and millis are overwritten below before it is returned.
        final BaseDateTime result = new DateTimeValue(0);
        // Lazily builds the shared converter registry
        if (k1_2.g == null) {
            final k1_2 manager = new k1_2(15);
            DateTypeKind readableInstant;
            DateTypeKind string;
            DateTypeKind calendar;
            DateTypeKind date;
            DateTypeKind longValue;
            DateTypeKind nullValue;
            // b lists the six DateTypeKind instances and is the only holder this method reads; c,
            // d, e and f reuse the same instances in other combinations.
            manager.b = new MultiHolder(new Typed[]{readableInstant = DateTypeKind.READABLE_INSTANT,
                    string = DateTypeKind.STRING, calendar = DateTypeKind.CALENDAR, date = DateTypeKind.DATE,
                    longValue = DateTypeKind.LONG_VALUE, nullValue = DateTypeKind.NULL_VALUE});
            manager.c = new MultiHolder(new Typed[]{ReflectClassKind.READABLE_PARTIAL, readableInstant, string,
                    calendar, date, longValue, nullValue});
            ReflectClassKind readableDuration;
            ReflectClassKind readableInterval;
            manager.d = new MultiHolder(new Typed[]{readableDuration = ReflectClassKind.READABLE_DURATION,
                    readableInterval = ReflectClassKind.READABLE_INTERVAL, string, longValue, nullValue});
            manager.e = new MultiHolder(new Typed[]{readableDuration, ReflectClassKind.READABLE_PERIOD,
                    readableInterval, string, nullValue});
            manager.f = new MultiHolder(new Typed[]{readableInterval, string, nullValue});
            k1_2.g = manager;
        }
        // first holds the candidate converters and second the cache table, as the casts below
        // show.
        final MultiHolder instantSet = (MultiHolder) k1_2.g.b;
        Typed best = null;
        final Class valueClass;
        // text comes from json.g() as a String, so the key is either String.class or null.
        if (text == null) {
            valueClass = null;
        } else {
            valueClass = text.getClass();
        }
        // Open-addressing cache of already resolved types
        final MultiHolder[] table = (MultiHolder[]) instantSet.second;
        final int length = table.length;
        int index = 0;
        int wrap;
        // A null key probes from slot 0; any other key starts at its hash masked by length - 1,
        // e.g. length 16 and hash 42 give slot 10. The mask relies on a power-of-two length, which
        // doubling on growth keeps.
        if (valueClass == null) {
            wrap = 1;
        } else {
            index = valueClass.hashCode() & length - 1;
            wrap = 0;
        }
        Typed selected;
        // Linear probing stops at an empty slot (a miss) or a slot holding the same Class (a hit),
        // wrapping to slot 0 past the end; it ends because the table always keeps at least one
        // empty slot.
        while (true) {
            if (wrap != 0) {
                index = 0;
                wrap = 0;
                continue;
            }
            final MultiHolder entry = table[index];
            if (entry == null) {
                // On a miss, candidates are checked from last to first: an exact supported type
                // wins at once, a supported supertype of the key stays, and any other is removed
                // with without, after which candidates and count are reread.
                Typed[] candidates = (Typed[]) instantSet.first;
                int position = candidates.length;
                MultiHolder remaining = instantSet;
                int count = position;
                while (true) {
                    if (--position < 0) {
                        // With a null key, a converter is chosen only by an exact null match
                        // above; otherwise every non-null supported type was kept but none is
                        // picked, so best stays null.
                        if (valueClass != null && count != 0) {
                            if (count == 1) {
                                best = candidates[0];
                            } else {
                                int size = count;
                                // Drops candidates whose supported type is a supertype of another candidate's
                                while (--count >= 0) {
                                    final Class candidateType = candidates[count].supportedType();
                                    MultiHolder narrowed = remaining;
                                    int current = count;
                                    int newSize = size;
                                    while (--size >= 0) {
                                        // E.g. with survivors supporting CharSequence and Object
                                        // for a String key, Object is assignable from
                                        // CharSequence, so the Object converter is dropped and one
                                        // remains; after each drop the shorter array is reread and
                                        // the indices reset from its length.
                                        if (size != current && candidates[size].supportedType().isAssignableFrom(candidateType)) {
                                            narrowed = narrowed.without(size);
                                            candidates = (Typed[]) narrowed.first;
                                            newSize = candidates.length;
                                            current = newSize - 1;
                                        }
                                    }
                                    size = newSize;
                                    count = current;
                                    remaining = narrowed;
                                }
                                // Any result other than exactly one survivor throws, listing each
                                // remaining converter's class and supported type.
                                if (size != 1) {
                                    final StringBuilder builder = new StringBuilder("Unable to find best converter for type \"");
                                    builder.append(valueClass.getName());
                                    builder.append("\" from remaining set: ");
                                    for (int k = 0; k < size; k++) {
                                        final Typed converter = candidates[k];
                                        final Class supported = converter.supportedType();
                                        builder.append(converter.getClass().getName());
                                        builder.append('[');
                                        builder.append(supported == null ? null : supported.getName());
                                        builder.append("], ");
                                    }
                                    throw new IllegalStateException(builder.toString());
                                }
                                best = candidates[0];
                            }
                        }
                        break;
                    }
                    final Typed converter = candidates[position];
                    final Class supported = converter.supportedType();
                    if (supported == valueClass) {
                        best = converter;
                        break;
                    }
                    if (supported != null && (valueClass == null || supported.isAssignableFrom(valueClass))) {
                        continue;
                    }
                    remaining = remaining.without(position);
                    candidates = (Typed[]) remaining.first;
                    count = candidates.length;
                }
                // The result is cached even when best is null, so a later call with the same key
                // hits the cache and fails at the null check below without scanning again.
                final MultiHolder newEntry = new MultiHolder(28, valueClass, best);
                // Works on a copy; the new array replaces instantSet.second only once complete, so
                // the array a caller probed is never changed.
                final MultiHolder[] updated = (MultiHolder[]) table.clone();
                updated[index] = newEntry;
                int slot = 0;
                // If the copy still has an empty slot it is published as is; otherwise it is full
                // and is rehashed into twice the length, e.g. the fourth key in a length-4 table
                // yields a length-8 table holding four entries.
                while (true) {
                    if (slot >= length) {
                        // Table is full: rehash into one twice as large
                        final int newLength = length << 1;
                        final MultiHolder[] grown = new MultiHolder[newLength];
                        int moved = 0;
                        while (moved < length) {
                            final MultiHolder existing = updated[moved];
                            final Class key = (Class) existing.first;
                            int target = 0;
                            int restart;
                            // Same start rule as the lookup, null at slot 0 and others at hash &
                            // (newLength - 1), so later probes find each moved entry.
                            if (key == null) {
                                restart = 1;
                            } else {
                                target = key.hashCode() & newLength - 1;
                                restart = 0;
                            }
                            while (true) {
                                if (restart != 0) {
                                    target = 0;
                                    restart = 0;
                                    continue;
                                }
                                if (grown[target] == null) {
                                    grown[target] = existing;
                                    moved++;
                                    break;
                                }
                                // Probing wraps to slot 0 past the end; with twice as many slots
                                // as entries an empty one is always found.
                                if (++target >= newLength) {
                                    restart = 1;
                                    continue;
                                }
                                restart = 0;
                            }
                        }
                        instantSet.second = grown;
                        break;
                    }
                    if (updated[slot] == null) {
                        instantSet.second = updated;
                        break;
                    }
                    slot++;
                }
                selected = best;
                break;
            }
            if ((Class) entry.first == valueClass) {
                selected = (Typed) entry.second;
                break;
            }
            if (++index >= length) {
                wrap = 1;
                continue;
            }
            wrap = 0;
        }
        final DateTypeKind converter = (DateTypeKind) selected;
        if (converter == null) {
            throw new IllegalArgumentException("No instant converter found for type: "
                    .concat(text == null ? "null" : text.getClass().getName()));
        }
        // chronology and millis must both be set before adjustChronology runs on the result.
        final DateTimeBase base = converter.parse(text);
        final AtomicReference atomicReference = DateTimeHelpers.sharedReference;
        result.chronology = base;
        result.millis = converter.toMillis(text);
        result.adjustChronology();
        return result;
    }
}
