package time

import bundles.BundleCollection
import bundles.BundleCollectionBase
import bundles.CollectionRef

/**
 * The cart's bundle register (StoreRepository.eventSink): for each product of the cart that a
 * bundle is offered for, the bundle id under "<productId>_bundleId".
 */
class Clock {
    val storage = HashMap<String, String>()

    fun register(bundle: BundleCollectionBase) {
        when (bundle) {
            is BundleCollection -> storage[bundle.productId + "_bundleId"] = bundle.id
            is CollectionRef -> bundle.products.forEach { storage[it.id + "_bundleId"] = bundle.id }
        }
    }
}
