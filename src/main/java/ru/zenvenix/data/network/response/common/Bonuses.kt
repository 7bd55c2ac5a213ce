package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import serialization.JsonFieldName

/**
 * Count is a Double, so fractional bonus amounts are representable.
 */
@Keep
data class Bonuses(
    @JsonFieldName("backgroundColor")
    val backgroundColor: String?,
    @JsonFieldName("count")
    val count: Double?,
    @JsonFieldName("textColor")
    val textColor: String?
)
