/*
 * Gson request body that pairs a payment method with an optional invoiceId; by default Gson leaves
 * out a null invoiceId.
 */
package order

import com.google.gson.annotations.SerializedName

import ru.zenvenix.data.network.response.payment.PaymentTypeResponse

data class MakeOrderPaymentBody(
        @SerializedName("method")
        private val method: PaymentTypeResponse,

        @SerializedName("invoiceId")
        private val invoiceId: String?
)
