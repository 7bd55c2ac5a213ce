/*
 * Looks up one of two catalog filter sources in the fragment's Koin scope, chosen by the key it
 * was built with.
 */
package app.catalog.filter

import app.catalog.filter.source.CatalogFilterParamsSource
import app.catalog.filter.source.CatalogFilterStateSource
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import ru.zenvenix.ui.main.catalog.filter.CatalogFilterBottomSheetFragment

class CatalogFilterProvider(
    private val fragment: CatalogFilterBottomSheetFragment,
    private val key: Int,
) : () -> Any {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        val scope = fragment.getKoinScope()
        // Key 0 gives the state source. Every other key, for example 1 or 7, gives the params
        // source.
        return when (key) {
            0 -> scope.get<CatalogFilterStateSource>()
            else -> scope.get<CatalogFilterParamsSource>()
        }
    }
}
