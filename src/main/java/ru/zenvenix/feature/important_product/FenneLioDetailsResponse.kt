/*
 * Holds the nullable title, description, image and footnote list read from JSON; @Keep stops
 * shrinking from removing it.
 */
package ru.zenvenix.feature.important_product

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class FenneLioDetailsResponse(
        @JsonFieldName("title") val title: String?,
        @JsonFieldName("description") val description: String?,
        @JsonFieldName("image") val image: String?,
        @JsonFieldName("footnotes") val footnotes: List<String>?,
)
