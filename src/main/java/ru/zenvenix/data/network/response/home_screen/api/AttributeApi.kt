package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Kept from shrinking so these fields stay intact for JSON field mapping.
 */
@Keep
internal data class AttributeApi(
    @JsonFieldName("code") val code: String,
    @JsonFieldName("name") val name: String,
    @JsonFieldName("value") val value: String
)
