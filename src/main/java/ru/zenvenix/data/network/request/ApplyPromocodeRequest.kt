package ru.zenvenix.data.network.request

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Only a non-null promocode string is sent, under key "promocode".
 */
@Keep
data class ApplyPromocodeRequest(
    @field:JsonFieldName("promocode")
    val promocode: String
)
