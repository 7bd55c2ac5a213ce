/*
 * Snapshot of a list of items plus a count, compared by its items alone.
 */
package app.search.model;

import java.util.ArrayList;

public final class IndexedList {
    public final int count;
    public final ArrayList items;

    public IndexedList(ArrayList items, int count) {
        // The list is copied, so later changes to the caller's list do not show here.
        this.items = new ArrayList(items);
        this.count = count;
    }

    public final boolean equals(Object obj) {
        // count is ignored, so two instances with equal items but different counts are equal.
        if (!(obj instanceof IndexedList) || !this.items.equals(((IndexedList) obj).items)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // XOR with a constant keeps the hash consistent with equals, which uses items only.
        return this.items.hashCode() ^ Boolean.FALSE.hashCode();
    }

    public final String toString() {
        return "{ " + this.items + " }";
    }
}
