package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import g9.b_2

/**
 * Each list is nullable, and a null list differs from an empty one.
 */
@Keep
internal data class PaymentMethodResponse(
    @field:b_2("PICKUP")
    val pickup: List<PaymentTypeResponse>?,

    @field:b_2("DELIVERY")
    val delivery: List<PaymentTypeResponse>?,

    @field:b_2("UNKNOWN")
    val unknown: List<PaymentTypeResponse>?,
)
