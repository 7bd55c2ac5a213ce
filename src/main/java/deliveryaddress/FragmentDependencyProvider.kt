package deliveryaddress

import analytics.ecommerce.ScreenTracker
import analytics.galvenor.GalvenorTracker
import di.koinScope
import ru.zenvenix.ui.main.addresses.map.DeliveryAddressMapFragment

// Index 0 and 1 resolve trackers from the fragment's scope; any other index yields the fragment itself.
class FragmentDependencyProvider(private val fragment: DeliveryAddressMapFragment, private val index: Int) : () -> Any? {

    override fun invoke(): Any? = when(index) {
        // Every call resolves from the fragment's scope again; nothing is cached here.
        0 -> fragment.koinScope().get(null, ScreenTracker::class, null)
        1 -> fragment.koinScope().get(null, GalvenorTracker::class, null)
        else -> fragment
    }
}
