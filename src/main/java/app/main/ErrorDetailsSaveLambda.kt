/*
 * Hands the product list from a cart change error to the checkout navigator, run as a coroutine
 * body whose scope argument is unused.
 */
package app.main

import app.ui.holders.CheckoutNavigator
import kotlinx.coroutines.CoroutineScope
import ru.zenvenix.data.network.errors.ChangeCartErrorResponse
import ru.zenvenix.ui.main.MainActivity

/** Passes the products of a cart error to the checkout navigator. */
class ErrorDetailsSaveLambda(
    private val response: ChangeCartErrorResponse.ErrorDetailsResponse,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null products list does nothing, so the navigator's cart is left as it was.
        response.products?.let { products ->
            val checkoutNavigator = activity.configProvider.value as CheckoutNavigator
            checkoutNavigator.updateCart(products)
        }
    }
}
