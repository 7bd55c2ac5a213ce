/*
 * Adapts a LazyListOwner to ItemRangeInfo. It takes item count and first and last placed indices
 * from the owner's layout info and scroll position. It also estimates how many items fit in the
 * viewport.
 */
package app.lazylayout;

import java.util.Iterator;
import java.util.List;

import runtime.IntState;

import timer.ScheduleOptionItem;

import app.collections2.ListUtils;

import lazycore.ItemRangeInfo;

public final class LazyListInfoImpl implements ItemRangeInfo {
    public final LazyListOwner owner;

    public LazyListInfoImpl(LazyListOwner lazyListOwner) {
        this.owner = lazyListOwner;
    }

    @Override // lazycore.ItemRangeInfo
    public final int itemCount() {
        return this.owner.getLayoutInfo().totalItemsCount;
    }

    @Override // lazycore.ItemRangeInfo
    public final int lastPlacedIndex() {
        // Clamps the last visible item's index to itemCount - 1, e.g. last visible index 12 with
        // 10 items gives 9.
        return Math.min(itemCount() - 1, ((BuyOneClickContinuation) ListUtils.last((List) this.owner.getLayoutInfo().visibleItems)).index);
    }

    // Viewport size divided by the average visible item size plus spacing, at least 1.
    @Override // lazycore.ItemRangeInfo
    public final int estimatedVisibleCount() {
        LazyListOwner lazyListOwner = this.owner;
        // An empty visible list returns 0 before the average is computed, which also avoids
        // dividing by zero.
        if (((List) lazyListOwner.getLayoutInfo().visibleItems).isEmpty()) {
            return 0;
        }
        CheckoutCartContinuation layoutInfo = lazyListOwner.getLayoutInfo();
        int viewportSize = (int) (layoutInfo.orientation == ScheduleOptionItem.Vertical ? layoutInfo.getViewportSize() & 4294967295L : layoutInfo.getViewportSize() >> 32);
        CheckoutCartContinuation layoutInfo2 = lazyListOwner.getLayoutInfo();
        Iterator it = ((List) layoutInfo2.visibleItems).iterator();
        int i2 = 0;
        while (it.hasNext()) {
            i2 += ((BuyOneClickContinuation) it.next()).size;
        }
        // Integer average size, e.g. sizes 100, 110 and 120 give 110; with spacing 10 the stride
        // is 120, and a 1000 viewport yields 8.
        int size = i2 / ((List) layoutInfo2.visibleItems).size();
        int i3 = layoutInfo2.mainAxisSpacing;
        int i4 = size + i3;
        // A zero stride or a viewport shorter than one stride falls back to 1.
        if (i4 != 0 && viewportSize / i4 >= 1) {
            return viewportSize / i4;
        }
        return 1;
    }

    @Override // lazycore.ItemRangeInfo
    public final boolean hasVisibleItems() {
        return !((List) this.owner.getLayoutInfo().visibleItems).isEmpty();
    }

    @Override // lazycore.ItemRangeInfo
    public final int firstPlacedIndex() {
        // A negative scroll index is clamped to 0.
        return Math.max(0, ((IntState) this.owner.scrollPosition.index).getIntValue());
    }
}
