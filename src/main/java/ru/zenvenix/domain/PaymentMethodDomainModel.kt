/*
 * Parcelable base for payment methods that maps the two known singleton methods onto the network
 * payment-type enum.
 */
package ru.zenvenix.domain

import android.os.Parcelable
import androidx.annotation.Keep
import payment.OnlinePayment
import payment.UponReceiptPayment
import ru.zenvenix.data.network.response.cart.PaymentTypeResponse

@Keep
internal abstract class PaymentMethodDomainModel : Parcelable {

    /**
     * Compares this by equality with the OnlinePayment and UponReceiptPayment objects; any other
     * instance throws NoWhenBranchMatchedException.
     */
    fun toPaymentType(): PaymentTypeResponse = when (this) {
        OnlinePayment -> PaymentTypeResponse.ONLINE
        UponReceiptPayment -> PaymentTypeResponse.UPON_RECEIPT
        else -> throw NoWhenBranchMatchedException()
    }
}
