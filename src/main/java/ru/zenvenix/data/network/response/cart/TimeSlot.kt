package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Both fields are nullable. Same id and name shape as PromocodeResponse.
 */
@Keep
data class TimeSlot(
    @JsonFieldName("id")
    val id: String?,
    @JsonFieldName("name")
    val name: String?,
)
