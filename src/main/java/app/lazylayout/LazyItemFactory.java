/*
 * Measures lazy-list items on demand and wraps each result with its layout settings. Each index's
 * measurables are measured once and the placeables cached by index. Every call to measureItem
 * wraps the cached placeables with the item's key, content type, layout direction, offsets and
 * spacing in a new BuyOneClickContinuation.
 */
package app.lazylayout;

import java.util.ArrayList;
import java.util.List;

import app.measure.Measurable;

import app.layoutscope.ItemMeasureScope;

import app.ui.transform.AlignmentRule;

import app.collections.persistent.IntMaps;
import app.collections.persistent.MutableIntMap;

import app.util2.ConstraintsFactory;
import app.util2.ConstraintsReader;

public final class LazyItemFactory {
    /**
     * Set from the contentPadding argument, not from the constraints argument, and handed to every
     * measured item.
     */
    public final long constraints;
    public final ItemMeasureScope measurer;
    /**
     * Keyed by item index. Entries are never removed here, so an index is measured once per
     * factory even if later calls pass different constraints.
     */
    public final MutableIntMap measuredCache;
    public final LazyItemProvider itemProvider;
    public final ItemMeasureScope measurerRef;
    public final long baseConstraints;
    public final LazyListOwner host;
    public final int itemCount;
    public final int spacing;
    public final AlignmentRule placement;
    public final int startOffset;
    public final int endOffset;

    public LazyItemFactory(
            final long constraints,
            final LazyItemProvider itemProvider,
            final ItemMeasureScope measurer,
            final int itemCount,
            final int spacing,
            final AlignmentRule placement,
            final int startOffset,
            final int endOffset,
            final long contentPadding,
            final LazyListOwner host) {
        this.measurer = measurer;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.placement = placement;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.constraints = contentPadding;
        this.host = host;
        MutableIntMap emptyCache = IntMaps.EMPTY;
        this.measuredCache = new MutableIntMap();
        this.itemProvider = itemProvider;
        this.measurerRef = measurer;
        // Keeps the incoming max width and passes Integer.MAX_VALUE as the second bound; 5 goes
        // through to ConstraintsFactory as is.
        this.baseConstraints = ConstraintsFactory.create(
                ConstraintsReader.maxWidth(constraints),
                Integer.MAX_VALUE,
                5);
    }

    /**
     * Measures the item at the given index, reusing the cached measured content for that index
     * when present.
     */
    public final BuyOneClickContinuation measureItem(final int i, final long j) {
        final LazyItemProvider itemProvider = this.itemProvider;
        final Object k = itemProvider.keyAt(i);
        final Object m = itemProvider.contentTypeAt(i);
        MutableIntMap measuredCache = this.measuredCache;
        List invoke = (List) measuredCache.get(i);
        if (invoke == null) {
            List a = this.measurerRef.measurablesAt(i);
            invoke = new java.util.ArrayList<>(a.size());
            int size = a.size();
            for (int i2 = 0; i2 < size; i2++) {
                // The constraints j are applied only on a cache miss.
                invoke.add(((Measurable) a.get(i2)).measure(j));
            }
            measuredCache.set(i, invoke);
        }
        // Every item except the last gets the spacing. With itemCount 5 and spacing 8, indices 0
        // to 3 get 8 and index 4 gets 0.
        return new BuyOneClickContinuation(i, invoke, this.placement, this.measurer.layoutScope.getLayoutDirection(), this.startOffset, this.endOffset, i != this.itemCount - 1 ? this.spacing : 0, this.constraints, k, m, this.host.layoutAnimator, j);
    }
}
