package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Both fields are non-null, unlike most other home screen responses.
 */
@Keep
data class DeliveryPossibleApi(
    @JsonFieldName("code") val code: String,
    @JsonFieldName("text") val text: String
)
