@file:OptIn(KoinInternalApi::class)

package app.catalog.actions

import analytics.galvenor.GalvenorTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import ru.zenvenix.ui.main.catalog.root_categories.RootCategoriesFragment

/**
 * Each invocation resolves again; nothing is cached between calls.
 */
class RootCategoriesProvider(
    private val fragment: RootCategoriesFragment,
    private val kind: Int
) : () -> Any {

    // kind 0 resolves the tracker from the fragment's Koin scope, any other kind yields the fragment itself
    override fun invoke(): Any {
        return when (kind) {
            // Resolved with no qualifier and no parameters.
            0 -> fragment.getKoinScope().get<GalvenorTracker>(GalvenorTracker::class, null, null)
            else -> fragment
        }
    }
}
