/*
 * Suspend block run in a coroutine scope. It asks the view model's cart holder to load and publish
 * data for productId, then branches on the result type. On success it posts a Checkout effect. On
 * an ActualCartError409 it posts the cart changes and returns that error's cart.
 */
package app.cart

import app.domain.checkout.ActualCartError409
import kotlinx.coroutines.CoroutineScope
import app.network2.ErrorResult
import app.network2.SuccessResult

/**
 * Case 0 validates the cart (its hash, mobile/v1/cart/my/isActual) and opens checkout. The other case (loading the
 * payment link) is in ProductDetailsLoader.2.kt: its use case exists nowhere.
 */
class ProductDetailsLoader(private val caseIndex: Int, private val owner: CartViewModel2, private val productId: String) :
    suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = loadDetails()

    private suspend fun loadDetails(): Any? =
        when (val result = owner.cartHolder.loadAndPublish(productId)) {
            is SuccessResult -> {
                val cart = owner.cart
                // If either the cart or the view state is null, nothing is posted and the block
                // returns null.
                if (cart != null) {
                    val state = owner.viewState
                    if (state != null) {
                        val payment = cart.payment
                        // A Pickup delivery type selects payment.pickup, and any other type
                        // selects payment.delivery.
                        val method = if (state.deliveryType == FulfillmentType.Pickup) payment.pickup else payment.delivery
                        owner.postEffect(Checkout(cart.id, method))
                    }
                }
                null
            }

            is ErrorResult -> {
                // Error data of any other type yields null and posts no effect.
                val details = result.data as? ActualCartError409
                if (details != null) {
                    owner.postEffect(CartChanges(details.details))
                    // The cart carried by the 409 error becomes the block's result.
                    details.cart
                } else {
                    null
                }
            }
        }
}
