package app.cart

import app.domain.checkout.ActualCartError409
import kotlinx.coroutines.CoroutineScope
import app.network2.ErrorResult
import app.network2.SuccessResult

/**
 * Case 0 validates the product. Any other index loads the payment link for productId.
 */
class ProductDetailsLoader(private val caseIndex: Int, private val owner: CartViewModel2, private val productId: String) :
    suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (caseIndex) {
            0 -> {
                loadDetails()
            }

            else -> {
                owner.cartUseCase.loadPaymentLink(productId)
            }
        }

    private suspend fun loadDetails(): Any? =
        when (val result = owner.cartUseCase.repository.validate(productId)) {
            is SuccessResult -> {
                val cart = owner.cartState
                if (cart != null) {
                    val state = owner.state as CartUiState?
                    if (state != null) {
                        val payment = cart.payment
                        // Pickup takes the pickup payment method. Every other mode takes the
                        // delivery one.
                        val method = if (state.deliveryMode == DeliveryMode.Pickup) payment.pickup else payment.delivery
                        owner.processEvent(Checkout(cart.id, method))
                    }
                }
                // Success always returns null. The effect is sent only when both cart and UI state
                // exist.
                null
            }

            is ErrorResult -> {
                // Only an ActualCartError409 payload sends an error event and returns its cart.
                // Any other error payload returns null.
                val details = result.data as ActualCartError409?
                if (details != null) {
                    owner.processEvent(ErrorEvent(details.details))
                    details.cart
                } else {
                    null
                }
            }
        }
}
