/*
 * Runs one product screen action chosen by kind, casting request to the event type that kind
 * expects, so a mismatched request throws. An option click reloads the product, a count change
 * goes to addToCart, a Favorite toggles the favourite, and any other kind updates the counter
 * before the router confirms the change.
 */
package app.productdetails

internal class StateUpdateLambda(private val kind: Int, private val owner: ProductDetailsViewModel, private val request: ClickableEvent) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val productId = (request as OptionClicked).productId
                    owner.loadProduct(productId, fromBundleSelection = true)
            }
            1 -> {
                owner.addToCart(request as ProductCountChange)
            }
            2 -> {
                with(request as Favorite) {
                    owner.toggleFavourite(storeId, isBundle, toState, null)
                }
            }

            else -> {
                val currentState = owner.screenState

                // Without a model or counter, returns before anything is sent to the router.
                val model = currentState.model ?: return
                val counter = model.counter ?: return
                val updateCounterState = request as CurrentProductCountChange
                model.counter =
                    counter.copy(currentValue = counter.currentValue + updateCounterState.addProductToCart.itemsToAddInCart, viewEnabled = false)
                owner.updateScreenState(currentState)
                val checkout = owner.router.addToCart(updateCounterState.addProductToCart)
                // A false result undoes the same amount and re-enables the control, so 5 goes back
                // to 3; on success the control stays disabled here.
                if (!checkout){
                    // roll the counter back when the cart rejected the change
                    val currentModel = currentState.model ?: return
                    val counterValue = currentModel.counter ?: return
                    currentModel.counter = counterValue.copy(currentValue = counterValue.currentValue - updateCounterState.addProductToCart.itemsToAddInCart, viewEnabled = true)
                    owner.updateScreenState(currentState)
                }
            }
        }
    }
}
