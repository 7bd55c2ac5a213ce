package ru.zenvenix.data.network.response.payment

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * The JSON keys are uppercase names, and each maps to a list of payment types.
 */
@Keep
data class PaymentMethodResponse(
    @field:JsonFieldName("PICKUP")
    val pickup: List<PaymentTypeResponse>?,
    @field:JsonFieldName("DELIVERY")
    val delivery: List<PaymentTypeResponse>?,
    @field:JsonFieldName("UNKNOWN")
    val unknown: List<PaymentTypeResponse>?
)
