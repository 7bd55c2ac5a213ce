/*
 * Presents the values of an ArrayMap as a java.util.Collection that can read, remove and clear
 * through the map but never add. Lookups search by value with indexOfValue, iteration uses
 * CollectionIterator in value mode, and bulk removal walks the map's indices directly. Duplicate
 * values are allowed, unlike keys.
 */
package app.collections.persistent;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ValuesView implements Collection {
    public final ArrayMap map;

    public ValuesView(ArrayMap map2) {
        this.map = map2;
    }

    /**
     * Values cannot be added without keys, so both add methods throw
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
        FeedbackConfig arrayMap = this.map;
        if (arrayMap.indexOfValue(obj) >= 0) {
            return true;
        }
        return false;
    }

    public final boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final Iterator iterator() {
        return new CollectionIterator(this.map, 1);
    }

    /**
     * Removes only the single entry at the index indexOfValue reports, even if other entries hold
     * an equal value.
     */
    public final boolean remove(Object obj) {
        FeedbackConfig arrayMap = this.map;
        int index = arrayMap.indexOfValue(obj);
        if (index < 0) {
            return false;
        }
        arrayMap.removeAt(index);
        return true;
    }

    /**
     * After a removal the index and the bound both step back so the entry shifted into that slot
     * is checked; for values [x,x,y] with {x}, index 0 is tested twice and y remains.
     */
    public final boolean removeAll(Collection collection) {
        FeedbackConfig arrayMap = this.map;
        int i = arrayMap.size;
        boolean z = false;
        int i2 = 0;
        while (i2 < i) {
            if (collection.contains(arrayMap.valueAt(i2))) {
                arrayMap.removeAt(i2);
                i2--;
                i--;
                z = true;
            }
            i2++;
        }
        return z;
    }

    /**
     * Mirror of removeAll that drops entries whose value is not in the collection, with the same
     * step-back after each removal.
     */
    public final boolean retainAll(Collection collection) {
        FeedbackConfig arrayMap = this.map;
        int i = arrayMap.size;
        boolean z = false;
        int i2 = 0;
        while (i2 < i) {
            if (!collection.contains(arrayMap.valueAt(i2))) {
                arrayMap.removeAt(i2);
                i2--;
                i--;
                z = true;
            }
            i2++;
        }
        return z;
    }

    public final int size() {
        return this.map.size;
    }

    /**
     * Like KeySet.toArray: a too-small array is replaced by a new one of the same component type,
     * and a longer one gets null after the last value.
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
            array2[i] = arrayMap.valueAt(i);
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
            objArr[i] = arrayMap.valueAt(i);
        }
        return objArr;
    }
}
