/*
 * Keeps listeners in a LinkedHashSet, which preserves insertion order and ignores duplicates.
 */
package analytics.ecommerce;

import java.util.LinkedHashSet;

/**
 * Insertion-ordered set of listeners.
 */
public final class ListenerSet implements PhoneHistory {
    public final LinkedHashSet listeners = new LinkedHashSet<>();

    public ListenerSet() {
    }
}
