/*
 * Models the two ways checkout can start, a cart with its chosen payment method or a
 * single-product purchase, as Parcelable values that can be put in a Bundle, with @Keep on each
 * type.
 */
package ru.zenvenix.ui.main.checkout

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import ru.zenvenix.domain.payment.PaymentMethodDomainModel

@Keep
sealed class CheckoutParams : Parcelable {
    @Keep
    @Parcelize
    data class Cart(
        val cartId: String,
        val paymentMethod: PaymentMethodDomainModel
    ) : CheckoutParams()

    @Keep
    @Parcelize
    data class BuyOneClick(
        val price: Double,
        val priceType: String,
        val productId: String,
        val isBundle: Boolean,
        val quantity: Int,
        val storeId: String
    ) : CheckoutParams()
}
