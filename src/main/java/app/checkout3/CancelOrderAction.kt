/*
 * Packages one order call on the owner's api as a no-argument suspend function whose untyped
 * result is the raw api response.
 */
package app.checkout3

import ru.zenvenix.data.network.request.orders.CancelOrderBody

class CancelOrderAction(
    val owner: PaymentRepository,
    val orderId: String,
    val caseId: Int
) : suspend () -> Any? {

    // caseId selects which order call is made
    override suspend fun invoke(): Any? = when (caseId) {
        // Any caseId outside 0 to 3, negatives included, falls through to repeatOrder.
        0 -> owner.api.cancelOrder(
            orderId,
            CancelOrderBody("")
        )
        1 -> owner.api.payOrder(orderId)
        2 -> owner.api.prolongateOrder(orderId)
        3 -> owner.api.getOrder(orderId)
        else -> owner.api.repeatOrder(orderId)
    }
}
