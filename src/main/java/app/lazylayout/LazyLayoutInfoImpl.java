/*
 * Adapts a LazyListOwner to PendingQuery. It answers viewport size, estimated scroll offsets,
 * content padding and item count from the owner's current layout info and scroll position.
 * scrollToItem is passed on to the owner's scroll call. Offsets are per-index estimates rather
 * than measured pixel distances.
 */
package app.lazylayout;

import androidx.room.j1_2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import semantics.CollectionInfo;

import runtime.IntState;

import gestures.ScrollPriority;

import timer.ScheduleOptionItem;

import lazycore.PendingQuery;

import lazycore.ScrollContinuation;

import saving.StateSaver;

import kotlin.Unit;

public final class LazyLayoutInfoImpl implements PendingQuery {
    public final LazyListOwner owner;

    public LazyLayoutInfoImpl(LazyListOwner lazyListOwner) {
        this.owner = lazyListOwner;
    }

    @Override // lazycore.PendingQuery
    public final int viewportSize() {
        LazyListOwner lazyListOwner = this.owner;
        // The viewport size is packed into one long: vertical layouts take the low 32 bits and
        // others the high 32 bits, e.g. 0x0000043800000780 gives 1920 vertically and 1080
        // horizontally.
        return (int) (lazyListOwner.getLayoutInfo().orientation == ScheduleOptionItem.Vertical ? lazyListOwner.getLayoutInfo().getViewportSize() & 4294967295L : lazyListOwner.getLayoutInfo().getViewportSize() >> 32);
    }

    // Positions are estimated as index * 500 + offset.
    @Override // lazycore.PendingQuery
    public final float scrollOffset() {
        int index = ((IntState) this.owner.scrollPosition.index).getIntValue();
        int offset = ((IntState) this.owner.scrollPosition.offset).getIntValue();
        // Example: index 3 and offset 40 give 1540; the int product overflows once the index
        // passes about 4.29 million.
        return (index * 500) + offset;
    }

    @Override // lazycore.PendingQuery
    public final Object scrollToItem(int i2, ScrollContinuation continuation) {
        StateSaver saver = LazyListOwner.SAVER;
        LazyListOwner lazyListOwner = this.owner;
        lazyListOwner.getClass();
        // Scrolls at Default priority, with a j1_2 instance carrying the target index; the
        // continuation lets the call suspend.
        Object objE = lazyListOwner.scroll(ScrollPriority.Default, new j1_2(lazyListOwner, i2, null), continuation);
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Unit unit = Unit.INSTANCE;
        // Any result that is not the suspension marker becomes Unit, so callers see only
        // COROUTINE_SUSPENDED or Unit.
        if (objE != coroutineSuspended) {
            objE = unit;
        }
        return objE == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objE : unit;
    }

    @Override // lazycore.PendingQuery
    public final int contentPadding() {
        LazyListOwner lazyListOwner = this.owner;
        // Example: endPadding 16 and startOffset -24 give 40.
        return (lazyListOwner.getLayoutInfo().endPadding - lazyListOwner.getLayoutInfo().startOffset) + 0;
    }

    @Override // lazycore.PendingQuery
    public final float maxScrollOffset() {
        int index = ((IntState) this.owner.scrollPosition.index).getIntValue();
        int offset = ((IntState) this.owner.scrollPosition.offset).getIntValue();
        // When more content lies ahead, the maximum is reported 100 past the current estimate,
        // e.g. index 3 and offset 40 give 1640; otherwise it equals scrollOffset.
        if (this.owner.canScrollForward()) {
            return (float) ((index * 500) + offset) + 100;
        }
        return (index * 500) + offset;
    }

    @Override // lazycore.PendingQuery
    public final CollectionInfo collectionInfo() {
        return new CollectionInfo(this.owner.getLayoutInfo().totalItemsCount, 1);
    }
}
