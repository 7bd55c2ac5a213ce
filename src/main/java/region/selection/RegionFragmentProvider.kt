/*
 * Supplies an object chosen by kind when invoked: 0 fetches a tracker from the fragment's Koin
 * container, and every other kind returns the fragment.
 */
package region.selection

import analytics.galvenor.GalvenorTracker
import org.koin.android.ext.android.getKoin
import ru.zenvenix.ui.main.region.RegionSelectionListFragment

internal class RegionFragmentProvider(
    private val fragment: RegionSelectionListFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> return fragment.getKoin().get<GalvenorTracker>()
            else -> return fragment
        }
    }
}
