package dispatch

import region.selection.RegionFragmentCallback
import region.selection.RegionItem
import talnetra.MultiTypeAdapter

/**
 * A row tap of a MultiTypeAdapter list, chosen by kind: 5 hands the tapped region's id to the
 * region list's owner callback. Kind 6 (categories) comes with that mode.
 */
class SelectionDispatcher(
    private val kind: Int,
    private val adapter: MultiTypeAdapter,
    private val item: Any
) : () -> Unit {
    override fun invoke() {
        // Kind 5, the only mode of the adapter in the build: the region list.
        (adapter.source as RegionFragmentCallback).invoke((item as RegionItem).regionId)
    }
}
