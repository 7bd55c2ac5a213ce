/*
 * Handles a store confirmation: it either sends a one-click checkout for the first product or
 * refreshes with the chosen store and closes.
 */
package app.events3

import app.requests.StockAvailability
import kotlinx.coroutines.flow.firstOrNull
import ru.zenvenix.ui.main.checkout.CheckoutParams

suspend fun StoreSelectionViewModel.buyOneClickCoroutine(
    action: StoreConfirmAction,
    availability: StockAvailability
) {
    // Покупка в 1 клик
    if (pageRepository.currentPageFlow.firstOrNull() == true) {
        // Only the first product is used, and an empty product list sends nothing.
        params.products.firstOrNull()?.let { product ->
            sendEffect(
                CheckoutEvent(
                    CheckoutParams.BuyOneClick(
                        product.price,
                        product.priceId,
                        product.id,
                        product.isBundle,
                        availability.quantity,
                        action.storeId
                    )
                )
            )
        }
    } else {
        // The chosen store id is kept as lastQuery before the close effect is sent.
        isRefreshing = true
        lastQuery = action.storeId
        sendEffect(CloseEffect)
    }
}
