/*
 * Supplies a lazy list's item count, keys, content types and per-item composition from its
 * interval content. Keys come first from the holder's extra array, offset by its size, and
 * otherwise fall back to the intervals. Each item is composed inside a restart group that wraps it
 * as a pinnable item. Equality and hash depend only on the intervals.
 */
package app.lazylayout

import app.composition.ComposableLambdas
import app.dispatch.Holder
import app.lazycore.ItemProvider
import app.lazycore.PinnableItems
import app.callbacks2.Composer
import app.callbacks2.ComposerImpl

class LazyItemProvider(
    val owner: LazyListOwner,
    val intervals: LazyListContent,
    val itemContent: ItemContentFactory,
    val pinnedItems: Holder
) : ItemProvider {

    override val itemCount: Int
        get() = intervals.holder().size

    /**
     * Indices below pinnedItems.size give a negative offset, so getOrNull returns null and the key
     * comes from intervals; with size 2, index 3 reads extra[1].
     */
    override fun getKey(index: Int): Any =
        (pinnedItems.extra as Array<*>).getOrNull(index - pinnedItems.size) ?: intervals.keyAt(index)

    /**
     * The type lambda gets the index local to its interval; an interval starting at 10 gets 2 for
     * index 12.
     */
    override fun getContentType(index: Int): Any? =
        intervals.intervalList.intervalAt(index).let { interval ->
            interval.content.type.invoke(index - interval.startIndex)
        }

    override fun getIndex(key: Any): Int =
        pinnedItems.indexOf(key)

    override fun animator(index: Int, key: Any?, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-462424778)
        // Bit flags recording whether index, key and this provider changed since the last composition.
        val dirty = (if (composerImpl.changedInt(index)) 4 else 2) or changed or
            (if (composerImpl.changed(key)) 32 else 16) or
            (if (composerImpl.changedInstance(this)) 256 else 128)
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            PinnableItems.pinnableItem(
                key,
                index,
                owner.pinnedList,
                ComposableLambdas.create(-824725566, PinnedItemContent(this, index, 0), composerImpl),
                composerImpl,
                (dirty shr 3 and 0xe) or 0xc00 or (dirty shl 3 and 0x70)
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        // A non-null scope lets this call rerun later with the same index, key and changed flags.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = RestartItem(this, index, key, changed, 0)
        }
    }

    override fun equals(other: Any?) =
        if (this === other) true
        else if (other !is LazyItemProvider) false
        else intervals == other.intervals

    override fun hashCode() =
        intervals.hashCode()
}
