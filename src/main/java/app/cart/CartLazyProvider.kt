package app.cart

import analytics.galvenor.GalvenorTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import ru.zenvenix.ui.main.cart.screen.CartFragment

/**
 * For kind 0 this returns the GalvenorTracker from the fragment's Koin scope. Any other kind
 * returns the fragment itself.
 */
@OptIn(KoinInternalApi::class)
class CartLazyProvider(
    private val fragment: CartFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.getKoinScope().get<GalvenorTracker>(GalvenorTracker::class, null, null)
        else -> fragment
    }
}
