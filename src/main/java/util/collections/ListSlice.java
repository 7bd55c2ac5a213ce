/*
 * Read-only window onto part of a BackingList that copies nothing: it keeps the source, a start
 * offset and a length, and translates each index by the offset.
 */
package util.collections;

import app.collections2.AbstractReadOnlyList;
import app.navigation3.IndexChecks;

import java.util.List;

import util.backing.BackingList;

public final class ListSlice extends AbstractReadOnlyList {
    public final int offset;
    public final BackingList source;
    public final int size;

    public ListSlice(
            BackingList list,
            int fromIndex,
            int toIndex
    ) {
        super(0);
        this.source = list;
        this.offset = fromIndex;
        // Bounds are checked once, here, against the source's current size; size stays fixed
        // afterwards.
        IndexChecks.checkRange(fromIndex, toIndex, list.size());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int size2() {
        return size;
    }

    @Override
    public final Object get(
            int index
    ) {
        IndexChecks.checkIndex(index, size);
        int i1 = offset + index;
        return source.get(i1);
    }

    @Override
    public final List subList(
            int fromIndex,
            int toIndex
    ) {
        IndexChecks.checkRange(fromIndex, toIndex, size);
        int offset = this.offset;
        // Nested slices point straight at the source with shifted bounds: for offset 3 and size 4,
        // get(2) reads source index 5, and subList(1, 3) becomes a slice over source indices 4 to
        // 6.
        return new ListSlice(source, fromIndex + offset, offset + toIndex);
    }
}
