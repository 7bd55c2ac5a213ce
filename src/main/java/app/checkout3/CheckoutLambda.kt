/*
 * Dispatches one of five store API calls by an integer code, wrapping the single string argument
 * in the request body each call expects and sending it through the owner's api.
 */
package app.checkout3

import checkout.delivery.IsActualBody
import checkout.delivery.PickupBody
import ru.zenvenix.data.network.request.ApplyPromocodeRequest
import ru.zenvenix.data.network.request.cart.PaymentCardBody

/**
 * Runs the store API call selected by [kind] with [arg] as its request value.
 */
class CheckoutLambda(
    val kind: Int,
    val owner: StoreRepository,
    val arg: String
) {
    /**
     * Codes 0 to 3 pick fixed calls, and any other value, including negative ones, falls through
     * to the cart actuality check.
     */
    suspend operator fun invoke() = when (kind) {
        0 -> owner.api.applyPromocode(ApplyPromocodeRequest(arg))
        1 -> owner.api.choosePaymentCard("DELIVERY", PaymentCardBody(arg))
        2 -> owner.api.setPickup(PickupBody(arg))
        3 -> owner.api.deletePaymentCard("DELIVERY", PaymentCardBody(arg))
        else -> owner.api.checkActualCart(IsActualBody(arg))
    }
}
