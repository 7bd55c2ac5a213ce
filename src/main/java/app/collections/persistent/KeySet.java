/*
 * Presents the keys of an ArrayMap as a java.util.Set that reads and removes through the map but
 * never adds. Iteration uses CollectionIterator in key mode, while containsAll, removeAll and
 * retainAll go to ArrayMap's bulk key methods. Equality and hash follow the Set rules, so this
 * view compares equal to any set holding the same keys.
 */
package app.collections.persistent;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class KeySet implements Set {
    public final ArrayMap map;

    public KeySet(ArrayMap map2) {
        this.map = map2;
    }

    /**
     * Keys can only enter through the map, so both add methods throw
     * UnsupportedOperationException.
     */
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        this.map.clear();
    }

    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    /**
     * Two sets are equal when sizes match and every element of the other is a key here; a
     * NullPointerException or ClassCastException from the other set counts as not equal.
     */
    public final boolean equals(Object other) {
        ArrayMap arrayMap = this.map;
        if (other == this) {
            return true;
        }
        if (!(other instanceof Set)) {
            return false;
        }
        try {
            Set set = (Set) other;
            if (!(arrayMap.size == set.size() && arrayMap.containsAllKeys(set))) {
                return false;
            }
            return true;
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    /**
     * Sums the keys' hash codes with null counting as zero, so order does not matter; keys hashing
     * to 3 and 4 give 7.
     */
    public final int hashCode() {
        int i;
        FeedbackConfig arrayMap = this.map;
        int i2 = 0;
        for (int i3 = arrayMap.size - 1; i3 >= 0; i3--) {
            Object key = arrayMap.keyAt(i3);
            if (key == null) {
                i = 0;
            } else {
                i = key.hashCode();
            }
            i2 += i;
        }
        return i2;
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final Iterator iterator() {
        return new CollectionIterator(this.map, 0);
    }

    /**
     * Returns false when the key is absent and leaves the map unchanged.
     */
    public final boolean remove(Object obj) {
        FeedbackConfig arrayMap = this.map;
        int index = arrayMap.indexOfKey(obj);
        if (index < 0) {
            return false;
        }
        arrayMap.removeAt(index);
        return true;
    }

    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    public final boolean retainAll(Collection collection) {
        return this.map.retainAllKeys(collection);
    }

    public final int size() {
        return this.map.size;
    }

    /**
     * A too-small array is replaced by a new one of the same component type sized to the map; if
     * the given array is longer, the slot after the last key is set to null, e.g. length 5 with 3
     * keys nulls index 3.
     */
    public final Object[] toArray(Object[] array) {
        Object[] array2;
        FeedbackConfig arrayMap = this.map;
        if (array.length < arrayMap.size) {
            array2 = (Object[]) Array.newInstance(array.getClass().getComponentType(), arrayMap.size);
        } else {
            array2 = array;
        }
        int i = 0;
        while (i < arrayMap.size) {
            array2[i] = arrayMap.keyAt(i);
            i++;
        }
        int length = array2.length;
        int i2 = arrayMap.size;
        if (length > i2) {
            array2[i2] = null;
        }
        return array2;
    }

    public final Object[] toArray() {
        FeedbackConfig arrayMap = this.map;
        Object[] objArr = new Object[arrayMap.size];
        for (int i = 0; i < arrayMap.size; i++) {
            objArr[i] = arrayMap.keyAt(i);
        }
        return objArr;
    }
}
