/*
 * Payment part of an order: type and status are required, while card info, expiry and link may be
 * null.
 */
package app.orders

import ru.zenvenix.data.network.response.payment.PaymentTypeResponse

data class OrderPaymentDomainModel(
    val method: PaymentTypeResponse,
    val status: PaymentStatus,
    val cardInfo: String?,
    val expire: String?,
    val link: String?,
)
