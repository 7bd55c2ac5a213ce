/*
 * Wraps a list of elements as a PendingQuery, comparing and hashing by list contents, so two
 * wrappers over equal lists are equal and hash alike.
 */
package app.core;

import java.util.ArrayList;

public final class ArrayValue extends PendingQuery {
    public final ArrayList elements;

    public ArrayValue(ArrayList arrayList) {
        this.elements = arrayList;
    }

    @Override
    public final boolean equals(Object arrayList) {
        // Matches only another ArrayValue whose list is equal element by element in order, as
        // ArrayList.equals compares; a null list here throws NullPointerException.
        if (this != arrayList) {
            if (arrayList instanceof ArrayValue) {
                if (this.elements.equals(((ArrayValue) arrayList).elements)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.elements.hashCode();
    }

    @Override
    public final String toString() {
        return "ArrayValue(" + this.elements + ')';
    }
}
