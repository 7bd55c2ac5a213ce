package ru.zenvenix.data.network.response.orders

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * code is the parsed enum. Any field may be null.
 */
@Keep
data class OrderStatusDetailsResponse(
    @JsonFieldName("code")
    val code: OrderStatusResponse?,

    @JsonFieldName("title")
    val title: String?,

    @JsonFieldName("icon")
    val icon: String?,

    @JsonFieldName("color")
    val color: OrderStatusColorResponse?
)
