/*
 * Translates a payment method into the response payment type and reads the invoice id of a saved
 * card.
 */
package ru.zenvenix.domain.payment

import android.os.Parcelable
import androidx.annotation.Keep
import logging.Logger
import app.payment.PaymentMethod
import app.payment.PaymentOnReceipt
import app.payment.PaymentSavedCard
import ru.zenvenix.data.network.response.payment.PaymentTypeResponse

@Keep
abstract class PaymentMethodDomainModel : Parcelable {

    fun toPaymentType(): PaymentTypeResponse? {
        // A PaymentMethod instance maps to ONLINE and the ON_RECEIPT value to UPON_RECEIPT;
        // anything else is logged and returns null.
        return when {
            this is PaymentMethod -> PaymentTypeResponse.ONLINE
            this == PaymentOnReceipt.ON_RECEIPT -> PaymentTypeResponse.UPON_RECEIPT
            else -> {
                Logger.logError()
                null
            }
        }
    }

    fun getInvoiceId(): String? {
        return (this as? PaymentSavedCard)?.card?.invoiceId
    }
}
