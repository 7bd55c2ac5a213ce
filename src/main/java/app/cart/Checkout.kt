/*
 * Screen effect that opens checkout for a cart with the chosen payment method.
 */
package app.cart

import ru.zenvenix.domain.payment.PaymentMethodDomainModel

data class Checkout(
    val cartId: String,
    val paymentMethod: PaymentMethodDomainModel,
) : CartScreenEffect()
