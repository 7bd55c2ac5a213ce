/*
 * Stores several values per key in a DateItem, keeping a lone value directly and more than one
 * value in a PersistentList. removeLast pops the last value under the null key and collapses the
 * entry as it shrinks. flattenValues walks every slot of the backing storage to build one list of
 * all values. equals, hashCode and toString delegate to the wrapped map.
 */
package multivalue;

import app.collections2.ArrayUtil;

import app.collections.persistent.DateItem;
import app.collections.persistent.PersistentEmptyList;
import app.collections.persistent.PersistentList;

import feedback.ui.ComponentAdapter;

public final class MultiValueMap {
    public final DateItem map;

    public MultiValueMap(DateItem map) {
        this.map = map;
    }

    /**
     * Returns null when the null key has no entry. A stored value that is not a list is removed
     * and returned as is.
     */
    public static final Object removeLast(DateItem dateItem) {
        Object value = dateItem.get(null);
        if (value == null) {
            return null;
        }
        if (value instanceof PersistentList) {
            PersistentList collection = (PersistentList) value;
            if (!collection.isEmpty()) {
                int lastIndex = collection.size - 1;
                Object last = collection.get(lastIndex);
                collection.removeAt(lastIndex);
                // Example: [x,y] loses y and collapses to x stored directly; [x] loses x and the
                // key is removed; [x,y,z] just shrinks to [x,y].
                if (collection.isEmpty()) {
                    dateItem.remove(null);
                }
                // A single remaining value is stored directly instead of in a list.
                if (collection.size == 1) {
                    dateItem.set(null, collection.first());
                }
                return last;
            }
            // A stored empty list is treated as an error; null follows only if this call returns.
            ComponentAdapter.throwNoSuchElement("List is empty.");
            return null;
        }
        dateItem.remove(null);
        return value;
    }

    public static final PersistentList flattenValues(DateItem dateItem) {
        if (dateItem.isEmpty()) {
            // An empty map returns the shared empty list rather than a fresh one.
            PersistentList empty = PersistentEmptyList.EMPTY;
            return empty;
        }
        PersistentList result = new PersistentList();
        Object[] values = dateItem.values;
        long[] metadata = dateItem.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // Each metadata word covers eight slots; a low byte below 0x80 marks an occupied slot.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // For groups before lastGroup this gives 8 slots. For lastGroup itself the
                    // shift yields 1, so 7 slots are read and the method returns after that group.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & word) < 128L) {
                            Object value = values[(group << 3) + slot];
                            if (value instanceof PersistentList) {
                                PersistentList collection = (PersistentList) value;
                                if (!collection.isEmpty()) {
                                    // A nested list is appended in one bulk copy, growing storage
                                    // once to the combined size instead of adding element by
                                    // element.
                                    int newSize = result.size + collection.size;
                                    Object[] content = result.content;
                                    if (content.length < newSize) {
                                        result.resizeStorage(newSize, content);
                                    }
                                    Object[] array = result.content;
                                    Object[] elements = collection.content;
                                    ArrayUtil.copyInto(result.size, 0, collection.size, elements, array);
                                    result.size += collection.size;
                                }
                            } else {
                                result.add(value);
                            }
                        }
                        // Shifting brings the next slot's control byte into the low byte for the
                        // occupancy test.
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        return result;
                    }
                }
                if (group == lastGroup) {
                    return result;
                }
                group++;
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another MultiValueMap whose wrapped map is equal; hashCode uses the same
        // map, which keeps the two consistent.
        if (other instanceof MultiValueMap) {
            DateItem otherMap = ((MultiValueMap) other).map;
            if (map.equals(otherMap)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return map.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiValueMap(map=" + map + ")";
    }
}
