/*
 * Runs one of two product page jobs on the view model, chosen by kind. Kind 0 loads the product
 * for key and then dispatches a location event for whatever product is loaded. Any other kind
 * stores key under the current product's id in the subscription store, then passes the current
 * screen state through AddProductToCartUpdater and pushes that same state object.
 */
package app.productdetails

import analytics.LocationEvent
import analytics.ecommerce.EventDispatcher
import app.domain.BundleProductCollection

class RefreshLambda(private val kind: Int, private val repository: ProductDetailsViewModel, private val key: String) {

    suspend fun run() {
        when (kind) {
            0 -> {
                repository.loadProduct(key, fromBundleSelection = true)
                repository.product?.let {
                    EventDispatcher.dispatch(LocationEvent(it))
                }
            }

            else -> {
                // Falls back to an empty parent id when no product is loaded.
                val parentId: String = repository.product?.productId ?: ""
                val item: BundleProductCollection =
                    repository.subscriptionStore.source.put(parentId, key)
                val currentState: ProductState = repository.screenState
                AddProductToCartUpdater(
                    repository,
                    repository.product?.settings?.enabled == true,
                    (repository.product?.listOfOptions?.find { it.extId == repository.selectedOptionId }?.expiring?.let { it == 0 } != false) && repository.product?.hasAvailableObtainMethod() == false,
                    item,
                    key
                ).invoke(currentState)
                repository.updateScreenState(currentState)
            }
        }
    }
}
