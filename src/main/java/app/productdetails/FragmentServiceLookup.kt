package app.productdetails

import analytics.ecommerce.ScreenTracker
import analytics.galvenor.GalvenorTracker
import org.koin.android.ext.android.get
import ru.zenvenix.ui.main.product_details.ProductDetailsFragment
import screen.ScreenContract

internal class FragmentServiceLookup(
    private val fragment: ProductDetailsFragment,
    private val index: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Index chooses what Koin resolves from the fragment: 0 ScreenContract, 1 ScreenTracker, 2
        // GalvenorTracker. Any other index returns the fragment itself.
        return when (index) {
            0 -> fragment.get<ScreenContract>()
            1 -> fragment.get<ScreenTracker>()
            2 -> fragment.get<GalvenorTracker>()
            else -> fragment
        }
    }
}
