package ru.zenvenix.data.network.request.cart

import androidx.annotation.Keep
import md.b_2

/**
 * Request body with a single required, non-null card id string.
 */
@Keep
data class PaymentCardBody(
    @b_2("cardId") val cardId: String
)
