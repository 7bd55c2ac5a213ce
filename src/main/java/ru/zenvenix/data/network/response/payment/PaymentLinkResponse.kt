package ru.zenvenix.data.network.response.payment

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * The key is snake_case, unlike the camelCase keys of the other responses.
 */
@Keep
class PaymentLinkResponse(
    @field:JsonFieldName("payment_link")
    val paymentLink: String?
)
