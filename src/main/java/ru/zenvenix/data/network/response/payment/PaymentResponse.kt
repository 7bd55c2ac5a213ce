package ru.zenvenix.data.network.response.payment

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Either part is null when the server omits its key.
 */
@Keep
data class PaymentResponse(
    @field:JsonFieldName("cards")
    val cards: List<PaymentCardResponse>?,
    @field:JsonFieldName("method")
    val method: PaymentMethodResponse?
)
