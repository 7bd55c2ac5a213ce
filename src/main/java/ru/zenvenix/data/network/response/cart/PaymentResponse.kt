package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import g9.b_2

/**
 * This shares its simple name with the apis PaymentResponse, so imports must pick the right
 * package.
 */
@Keep
internal data class PaymentResponse(
    @field:b_2("method")
    val method: PaymentMethodResponse?
)
