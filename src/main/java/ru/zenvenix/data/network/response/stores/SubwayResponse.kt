package ru.zenvenix.data.network.response.stores

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Reads the JSON key "title" into name; keep the annotation when renaming.
 */
@Keep
data class SubwayResponse(
    @JsonFieldName("title")
    val name: String?,
    @JsonFieldName("lineColor")
    val lineColor: String?
)
