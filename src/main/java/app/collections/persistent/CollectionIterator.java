/*
 * Iterates an ArrayMap's keys or values, or the array of a SmilesListener, by index, and supports
 * removal through the iterator. The element count is captured when the iterator is built and
 * reduced only by this iterator's own removals, so hasNext compares the next index with that
 * count. KeySet and ValuesView create it with kind 0 and 1.
 */
package app.collections.persistent;

import java.util.Iterator;

import measurement.MultiTypeHandler;

import tn.Logger;

public final class CollectionIterator implements Iterator, dk.a_2 {
    /**
     * Index of the next element to return.
     */
    public int i;
    public Object map;
    public int size;
    public boolean canRemove;
    /**
     * 0 yields keys, 1 yields values, any other value reads the SmilesListener array.
     */
    public int kind;

    public CollectionIterator(ArrayMap map2, int kind2) {
        this(map2.size);
        this.kind = kind2;
        if (kind2 != 1) {
            this.map = map2;
        } else {
            this.map = map2;
        }
    }

    public final boolean hasNext() {
        return this.i < this.size;
    }

    /**
     * Running past the end throws NoSuchElementException through throwNoSuchElement.
     */
    public final Object next() {
        Object obj;
        if (hasNext()) {
            int i2 = this.i;
            switch (this.kind) {
                case 0:
                    obj = ((ArrayMap) this.map).keyAt(i2);
                    break;
                case 1:
                    obj = ((ArrayMap) this.map).valueAt(i2);
                    break;
                default:
                    obj = ((SmilesListener) this.map).array[i2];
                    break;
            }
            this.i++;
            this.canRemove = true;
            return obj;
        }
        MultiTypeHandler.throwNoSuchElement();
        return null;
    }

    /**
     * Steps back to the element next just returned and removes it, then shrinks size so the entry
     * shifted into that index is returned next; for example after reading index 2 the index
     * becomes 2 again. A second remove without next throws IllegalStateException.
     */
    public final void remove() {
        if (this.canRemove) {
            int i2 = this.i - 1;
            this.i = i2;
            switch (this.kind) {
                case 0:
                    ((ArrayMap) this.map).removeAt(i2);
                    break;
                case 1:
                    ((ArrayMap) this.map).removeAt(i2);
                    break;
                default:
                    ((SmilesListener) this.map).removeAt(i2);
                    break;
            }
            this.size--;
            this.canRemove = false;
            return;
        }
        Logger.throwIllegalState("Call next() before removing an element.");
    }

    public CollectionIterator(SmilesListener set) {
        this(set.size);
        this.kind = 2;
        this.map = set;
    }

    public CollectionIterator(int elementCount) {
        this.size = elementCount;
    }
}
