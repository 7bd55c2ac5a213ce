/*
 * Supplies objects for the catalog fragment by id. Id 0 resolves the Navigator, 1 the
 * ScreenTracker and 2 the GalvenorTracker through Koin from the fragment; any other id returns the
 * fragment itself.
 */
package app.catalog

import analytics.ecommerce.ScreenTracker
import analytics.galvenor.GalvenorTracker
import app.catalog.nav.Navigator
import ru.zenvenix.ui.main.catalog.catalog.CatalogFragment
import org.koin.android.ext.android.get

class CatalogServiceProvider(
    private val fragment: CatalogFragment,
    private val id: Int
) : () -> Any {

    override fun invoke(): Any = when (id) {
        1 -> fragment.get<ScreenTracker>()
        2 -> fragment.get<GalvenorTracker>()
        0 -> fragment.get<Navigator>()
        else -> fragment
    }

}
