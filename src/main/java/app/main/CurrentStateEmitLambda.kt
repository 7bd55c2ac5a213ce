package app.main

import app.ui.holders.CheckoutNavigator
import app.ui.holders.ProductItem
import kotlinx.coroutines.CoroutineScope
import ru.zenvenix.ui.main.MainActivity

/**
 * If the navigator holds a pending product, wraps it into a [ProductItem] and
 * emits it as a single-item list to the navigator's products flow.
 */
class CurrentStateEmitLambda(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val checkoutState = activity.configProvider.value as CheckoutNavigator
        val product = checkoutState.pendingProduct
        // With no pending product nothing is emitted.
        if (product != null) {
            // The item is keyed by the product's short-info id.
            val productQuery = ProductItem(product.productShortInfo.productId, 0, product)
            // The pending product is always sent as a list of exactly one item.
            val productList = listOf(productQuery)
            checkoutState.productsFlow.emit(productList)
        }
    }
}
