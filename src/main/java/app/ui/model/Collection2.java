/*
 * Value type for a home-screen collection entry. It pairs a CollectionRef with a flag for whether
 * it was ordered before, and equality covers both fields.
 */
package app.ui.model;

import bundles.CollectionRef;

import util.CommonUtils;

/**
 * Home-screen item whose getPriority() is fixed at 100. Orders reports -100.
 */
public final class Collection2 extends Prioritized {
    public final CollectionRef data;
    public final boolean previouslyOrdered;

    public Collection2(CollectionRef data, boolean previouslyOrdered) {
        this.data = data;
        this.previouslyOrdered = previouslyOrdered;
    }

    @Override
    public int getPriority() {
        return 100;
    }

    public boolean equals(Object obj) {
        // Same instance short-circuits to true; any other object must be a Collection2 with equal
        // data and the same flag.
        if (this != obj) {
            if (obj instanceof Collection2) {
                Collection2 other = (Collection2) obj;
                if (data.equals(other.data) && previouslyOrdered == other.previouslyOrdered) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Priority is a constant, so mixing 100 into the hash keeps hashCode consistent with
        // equals, which compares only data and previouslyOrdered. data must be non-null here.
        int result = CommonUtils.combineHash(100, data.hashCode() * 31, 31);
        return Boolean.hashCode(previouslyOrdered) + result;
    }

    public String toString() {
        // The priority shown is the constant, not a stored field.
        return "Collection(data=" + data + ", priority=" + 100 + ", previouslyOrdered=" + previouslyOrdered + ")";
    }
}
