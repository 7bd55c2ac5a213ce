/*
 * Composable item body for a lazy list (selector 0) or a lazy grid (any other selector). It finds
 * the interval that holds the stored global index and turns that index into a position inside the
 * interval. It then invokes that interval's item lambda with the local position. When the composer
 * says no work is needed, it skips the group instead of composing.
 */
package app.lazylayout;

import app.dispatch.IntervalList;

import lazycore.Interval;

import lazycore.ItemProvider;

import app.serial.Function2;

import app.serial.Function4;

import lazygrid.GridInterval;

import lazygrid.GridItemProvider;

import lazygrid.GridItemScope;

import app.callbacks2.Composer;

import app.callbacks2.ComposerImpl;

import kotlin.Unit;

public final class LazyRenderLambda implements Function2 {
    public final int $r8$classId;
    public final ItemProvider f$0;
    public final int f$1;

    public LazyRenderLambda(ItemProvider itemProvider, int index, int i2) {
        this.$r8$classId = i2;
        this.f$0 = itemProvider;
        this.f$1 = index;
    }

    @Override // app.serial.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.$r8$classId) {
            case 0: {
                Composer $composer = (Composer) p0;
                int count = ((Number) p1).intValue();
                // changed is false only when the low two bits are exactly 2 (e.g. 2 or 6); bit 0
                // is passed separately as force, and shouldExecute decides using both.
                boolean changed = (count & 3) != 2;
                int force = count & 1;
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                if (composerImpl.shouldExecute(force, changed)) {
                    LazyItemProvider lazyItemProvider = (LazyItemProvider) this.f$0;
                    IntervalList bundles = lazyItemProvider.content.bundles;
                    int index = this.f$1;
                    Interval itemInfo = bundles.intervalAt(index);
                    // Example: intervals of sizes 3 and 5 start at 0 and 3, so global index 4 lies
                    // in the second and gets local index 1.
                    int localIndex = index - itemInfo.startIndex;
                    ((ItemDescriptor) itemInfo.value).content.invoke(lazyItemProvider.itemScope, Integer.valueOf(localIndex), composerImpl, Integer.valueOf(0));
                } else {
                    // skipToGroupEnd keeps this group's previous output when nothing changed.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) p0;
                int count = ((Number) p1).intValue();
                boolean changed = (count & 3) != 2;
                int force = count & 1;
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                if (composerImpl.shouldExecute(force, changed)) {
                    // The grid reads its intervals through getIntervals and always uses the shared
                    // GridItemScope instead of a per-provider scope.
                    IntervalList bundles2 = ((GridItemProvider) this.f$0).content.getIntervals();
                    int index = this.f$1;
                    Interval itemInfo2 = bundles2.intervalAt(index);
                    int localIndex = index - itemInfo2.startIndex;
                    Function4 item = ((GridInterval) itemInfo2.value).item;
                    Integer localIndexValue = localIndex;
                    Integer charIndex = 0;
                    item.invoke(GridItemScope.INSTANCE, localIndexValue, composerImpl, charIndex);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
