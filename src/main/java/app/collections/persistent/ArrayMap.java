/*
 * Adapts the array-backed key/value storage inherited from FeedbackConfig to java.util.Map,
 * handing out entry, key and value views that read and write this same map. Each view is created
 * on first request and cached, so repeated calls return one shared instance per map. The bulk key
 * methods here do the work behind KeySet's containsAll, removeAll and retainAll.
 */
package app.collections.persistent;

import androidx.datastore.preferences.protobuf.h1_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ArrayMap extends FeedbackConfig implements Map {
    public h1_2 entrySetView;
    public KeySet keySetView;
    public ValuesView valuesView;

    public ArrayMap() {
        super(0);
    }

    /**
     * Starts empty with capacity zero, then copies every mapping of the given map through
     * putAllFrom.
     */
    public ArrayMap(ArrayMap arrayMap) {
        super(0);
        putAllFrom(arrayMap);
    }

    public final Set entrySet() {
        h1_2 entries = this.entrySetView;
        if (entries != null) {
            return entries;
        }
        h1_2 newEntries = new h1_2(1, this);
        this.entrySetView = newEntries;
        return newEntries;
    }

    public final Set keySet() {
        KeySet keys = this.keySetView;
        if (keys != null) {
            return keys;
        }
        KeySet newKeys = new KeySet(this);
        this.keySetView = newKeys;
        return newKeys;
    }

    /**
     * Stops at the first key that is not present; an empty collection yields true.
     */
    public final boolean containsAllKeys(Collection collection) {
        for (Object key : collection) {
            if (!super.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reports a change only by comparing size before and after, so keys that are absent or
     * repeated in the collection do not count.
     */
    public final boolean removeAllKeys(Collection collection) {
        int i = this.size;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            super.remove(it.next());
        }
        if (i != this.size) {
            return true;
        }
        return false;
    }

    /**
     * Walks from the last index down so that removeAt shifting later entries never skips one still
     * to visit; for keys [a,b,c] retaining {a}, index 2 and then index 1 are removed.
     */
    public final boolean retainAllKeys(Collection collection) {
        int i = this.size;
        for (int i2 = i - 1; i2 >= 0; i2--) {
            if (!collection.contains(keyAt(i2))) {
                removeAt(i2);
            }
        }
        if (i != this.size) {
            return true;
        }
        return false;
    }

    /**
     * Grows storage once for the case where no incoming key is already present, then inserts each
     * entry through put.
     */
    public final void putAll(Map map) {
        ensureCapacity(this.size + map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public final Collection values() {
        ValuesView values = this.valuesView;
        if (values != null) {
            return values;
        }
        ValuesView newValues = new ValuesView(this);
        this.valuesView = newValues;
        return newValues;
    }

    public ArrayMap(int i) {
        super(i);
    }
}
