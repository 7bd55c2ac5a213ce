package order

import md.b_2

import ru.zenvenix.data.network.response.payment.PaymentTypeResponse

/**
 * invoiceId is nullable, so a payment body can carry a method with no invoice.
 */
data class MakeOrderPaymentBody(
        @b_2("method")
        private val method: PaymentTypeResponse,

        @b_2("invoiceId")
        private val invoiceId: String?
)
