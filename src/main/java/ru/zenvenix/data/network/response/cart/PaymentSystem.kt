package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import g9.b_2

/**
 * icon and name may both be null, so any display code needs fallbacks.
 */
@Keep
internal data class PaymentSystem(
    @field:b_2("icon")
    val icon: String?,

    @field:b_2("name")
    val name: String?,
)
