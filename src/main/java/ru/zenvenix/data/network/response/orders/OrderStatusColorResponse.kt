package ru.zenvenix.data.network.response.orders

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Colours stay raw strings, and each may be null.
 */
@Keep
data class OrderStatusColorResponse(
    @JsonFieldName("bgSolid")
    val bgSolid: String?,

    @JsonFieldName("bgStroke")
    val bgStroke: String?,

    @JsonFieldName("text")
    val text: String?,
)
