/*
 * Measured result of a lazily laid out page. It holds the visible items, the items kept before and
 * after them, and offset and scroll values, and it delegates size, alignment lines, rulers and
 * placement to a wrapped MeasureResult. copyWithOffset tries to absorb a small scroll by shifting
 * the existing items in place and returning a new state that shares the same lists. When any check
 * fails, it returns null instead.
 */
package app.lazy.layout;

import animation.PositionSpec;
import kotlin.collections.EmptyList;
import app.collections2.ListUtils;
import functions.SuspendFunction2;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import measure.MeasureResult;
import timer.LayoutOrientation;

public final class PageLayoutState implements MeasureResult {
    public final List items;
    public final int beforeContent;
    public final int afterContent;
    public final int itemSpacing;
    public final LayoutOrientation orientation;
    public final int startOffset;
    public final int endOffset;
    public final int padding;
    public final LazyItem firstItem;
    public final LazyItem lastItem;
    public final float scrollOffset;
    public final int maxScrollOffset;
    public final boolean needsRelayout;
    public final PositionSpec spec;
    public final MeasureResult measureResult;
    public final boolean isLookingAhead;
    public final List beforeItems;
    public final List afterItems;
    public final CoroutineScope scope;

    public PageLayoutState(List list, int i, int i2, int i3, LayoutOrientation orientation, int i4, int i5, int i6, LazyItem lazyItem, LazyItem lazyItem2, float f, int i7, boolean z, PositionSpec animSpec, MeasureResult measureResult, boolean z2, List list2, List list3, CoroutineScope coroutineScope) {
        this.items = list;
        this.beforeContent = i;
        this.afterContent = i2;
        this.itemSpacing = i3;
        this.orientation = orientation;
        this.startOffset = i4;
        this.endOffset = i5;
        this.padding = i6;
        this.firstItem = lazyItem;
        this.lastItem = lazyItem2;
        this.scrollOffset = f;
        this.maxScrollOffset = i7;
        this.needsRelayout = z;
        this.spec = animSpec;
        this.measureResult = measureResult;
        this.isLookingAhead = z2;
        this.beforeItems = list2;
        this.afterItems = list3;
        this.scope = coroutineScope;
    }

    /**
     * Starts an empty horizontal state: no items, no first or last item, zero scrollOffset and
     * maxScrollOffset, no relayout flag and not a lookahead pass.
     */
    public PageLayoutState(int beforeContent, int afterContent, int itemSpacing, int startOffset, int endOffset, int padding, PositionSpec spec, MeasureResult measureResult, CoroutineScope scope) {
        this(EmptyList.INSTANCE, beforeContent, afterContent, itemSpacing, LayoutOrientation.Horizontal, startOffset, endOffset, padding, null, null, 0.0f, 0, false, spec, measureResult, false, EmptyList.INSTANCE, EmptyList.INSTANCE, scope);
    }

    @Override
    public final Map getAlignmentLines() {
        return this.measureResult.getAlignmentLines();
    }

    @Override
    public final void placeChildren() {
        this.measureResult.placeChildren();
    }

    @Override
    public final int getHeight() {
        return this.measureResult.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.measureResult.getWidth();
    }

    @Override
    public final SuspendFunction2 getRulers() {
        return this.measureResult.getRulers();
    }

    /**
     * All checks run before any item is touched, so a null result leaves the items unchanged. On
     * success the items in all three lists are shifted by n, which this state also sees, since the
     * new state shares those lists.
     */
    public final PageLayoutState copyWithOffset(int n) {
        int n2 = this.beforeContent + this.afterContent;
        if (this.isLookingAhead) {
            return null;
        }
        List list = this.items;
        if (list.isEmpty() || this.firstItem == null) {
            return null;
        }
        // The new maxScrollOffset must stay in [0, beforeContent + afterContent); e.g. with 100
        // and 20 the sum is 120, and maxScrollOffset 50 with n = 30 gives 20, which passes.
        int n3 = this.maxScrollOffset - n;
        if (n3 < 0 || n3 >= n2) {
            return null;
        }
        // The scroll offset drops by n as a fraction of that sum and must end strictly between
        // -0.5 and 0.5; continuing the example, 30 / 120 = 0.25, so a scrollOffset of 0.4 becomes
        // 0.15.
        float f = n2 != 0 ? (float) n / (float) n2 : 0.0f;
        float f2 = this.scrollOffset - f;
        if (this.lastItem == null || f2 >= 0.5f || f2 <= -0.5f) {
            return null;
        }
        LazyItem lazyItem = (LazyItem) ListUtils.first(list);
        LazyItem lazyItem2 = (LazyItem) ListUtils.last(list);
        int n4 = this.endOffset;
        int n5 = this.startOffset;
        // For positive n, the first item's gap to startOffset and the last item's gap to endOffset
        // must both exceed n; e.g. startOffset 0 with first offset -50 gives 50, and endOffset 500
        // with last offset 400 gives 100, so min 50 > 30 fits. Negative n uses the gaps measured
        // with the content sum added.
        boolean fits = n < 0
                ? Math.min(lazyItem.offset + n2 - n5, lazyItem2.offset + n2 - n4) > -n
                : Math.min(n5 - lazyItem.offset, n4 - lazyItem2.offset) > n;
        if (!fits) {
            return null;
        }
        int size = list.size();
        for (int k = 0; k < size; ++k) {
            ((LazyItem) list.get(k)).applyScrollDelta(n);
        }
        List beforeList = this.beforeItems;
        int size1 = beforeList.size();
        for (int k = 0; k < size1; ++k) {
            ((LazyItem) beforeList.get(k)).applyScrollDelta(n);
        }
        List afterList = this.afterItems;
        int size2 = afterList.size();
        for (int k = 0; k < size2; ++k) {
            ((LazyItem) afterList.get(k)).applyScrollDelta(n);
        }
        // Relayout is flagged if it already was or whenever the shift is positive.
        boolean bl3 = this.needsRelayout || n > 0;
        return new PageLayoutState(this.items, this.beforeContent, this.afterContent, this.itemSpacing, this.orientation, this.startOffset, this.endOffset, this.padding, this.firstItem, this.lastItem, f2, n3, bl3, this.spec, this.measureResult, this.isLookingAhead, this.beforeItems, this.afterItems, this.scope);
    }

    /**
     * Width goes in the high 32 bits and height in the low 32, masked so a negative height cannot
     * spill into the width; width 3 and height 5 pack to 0x0000000300000005.
     */
    public final long packedSize() {
        MeasureResult measureResult = this.measureResult;
        return ((long) measureResult.getWidth()) << 32 | (((long) measureResult.getHeight()) & 0xffffffffL);
    }

}
