@file:OptIn(KoinInternalApi::class)

package app.offers

import analytics.ecommerce.ScreenTracker
import analytics.galvenor.GalvenorTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import ru.zenvenix.ui.main.purchases.PurchasesFragment

// index 0 and 1 resolve trackers from Koin, any other index hands back the fragment itself
class PurchasesProvider(
    private val fragment: PurchasesFragment,
    private val index: Int
) : () -> Any {
    /**
     * The result is untyped, so callers must cast to ScreenTracker, GalvenorTracker or the fragment
     * according to the index.
     */
    override fun invoke(): Any = when (index) {
        0 -> fragment.getKoinScope().get<ScreenTracker>()
        1 -> fragment.getKoinScope().get<GalvenorTracker>()
        else -> fragment
    }
}
