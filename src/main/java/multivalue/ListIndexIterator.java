/*
 * Bidirectional, mutable iterator over a List that tracks its position by index alone. cursor sits
 * between elements. next and previous move it and record the index just returned, and remove and
 * set act on that recorded index.
 */
package multivalue;

import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.markers.KMutableListIterator;

public final class ListIndexIterator implements ListIterator, KMutableListIterator {
    public int cursor;
    public final Object list;
    /**
     * Holds -1 until next or previous runs; add and remove do not reset it.
     */
    private int lastIndex = -1;

    public ListIndexIterator(List list, int cursor) {
        this.list = list;
        this.cursor = cursor;
    }

    @Override // java.util.ListIterator
    public final void add(Object element) {
        ((List) this.list).add(this.cursor, element);
        // Advancing past the inserted element means a following next returns the element after it,
        // while previous returns the inserted one.
        this.cursor++;
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final boolean hasNext() {
        return this.cursor < ((List) this.list).size();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final Object next() {
        List list = (List) this.list;
        int index = this.cursor;
        this.cursor = index + 1;
        this.lastIndex = index;
        return list.get(index);
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        List list = (List) this.list;
        int index = this.cursor - 1;
        this.cursor = index;
        this.lastIndex = index;
        return list.get(index);
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final void remove() {
        List list = (List) this.list;
        // Removes the element last returned by next() or previous() and leaves the cursor at its index.
        int index = this.lastIndex;
        // Example: after next on [a,b,c] from 0, cursor is 1 and lastIndex is 0. remove then
        // deletes a and leaves cursor at 0, so next returns b.
        this.cursor = index;
        list.remove(index);
    }

    @Override // java.util.ListIterator
    public final void set(Object element) {
        ((List) this.list).set(this.lastIndex, element);
    }
}
