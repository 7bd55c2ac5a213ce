/*
 * Turns checkout parameters into order requests, sends them through the repository and reports
 * success to the navigator. checkoutCart reads the shared flag to decide whether to send an
 * invoice id, then clears it once the submit returns, so a later cart checkout sends the id unless
 * something sets the flag again. Both methods return the response data on a success result and
 * null on an error result; they differ in which navigator callbacks fire.
 */
package app.domain.checkout

import app.ui.holders.CheckoutNavigator
import app.ui.holders.FlagHolder
import app.network2.ErrorResult
import app.network2.SuccessResult
import order.MakeOrderBody
import order.MakeOrderPaymentBody
import order.OrderByOneClickBody
import app.checkout3.OrderRepository
import ru.zenvenix.data.network.response.common.ProductType
import ru.zenvenix.ui.main.checkout.CheckoutParams

class CheckoutInteractor2(
    private val repository: OrderRepository,
    private val checkoutFlow: CheckoutNavigator,
    private val checkoutState: FlagHolder,
) {
    suspend fun checkoutCart(cart: CheckoutParams.Cart): CheckoutDomainModel? {
        // toPaymentType() must yield a non-null value here; otherwise !! throws
        // NullPointerException before any request is sent.
        val body = MakeOrderBody(
            payment = MakeOrderPaymentBody(
                method = cart.paymentMethod.toPaymentType()!!,
                invoiceId = if (checkoutState.enabled) null else cart.paymentMethod.getInvoiceId(),
            )
        )

        // The flag is cleared as soon as submitOrder returns, after success and error alike; if
        // the call throws, also never runs and the flag keeps its value.
        val makeCheckBody = repository.submitOrder(body).also {
            checkoutState.enabled = false
        }

        return when (makeCheckBody) {
            is SuccessResult -> {
                // Submission is reported before the finish callback, and neither callback runs on
                // an error result.
                checkoutFlow.onOrderSubmitted()
                checkoutFlow.onCheckoutFinished()
                makeCheckBody.data
            }

            is ErrorResult -> null
        }

    }

    suspend fun buyOneClick(buyOneClick: CheckoutParams.BuyOneClick) = run {
        val requestBody = OrderByOneClickBody(
            priceType = buyOneClick.priceType,
            productId = buyOneClick.productId,
            price = buyOneClick.price,
            quantity = buyOneClick.quantity,
            productType = if (buyOneClick.isBundle) {
                // isBundle alone picks the product type: true sends BUNDLE, false sends PRODUCT.
                ProductType.BUNDLE
            } else {
                ProductType.PRODUCT
            },
            storeId = buyOneClick.storeId
        )

        // A draft success calls only onOrderSubmitted, never onCheckoutFinished, and the shared
        // flag is neither read nor changed.
        when (val response = repository.submitOrderDraft(requestBody)) {
            is SuccessResult -> {
                checkoutFlow.onOrderSubmitted()
                response.data
            }

            is ErrorResult -> {
                null
            }
        }
    }
}
