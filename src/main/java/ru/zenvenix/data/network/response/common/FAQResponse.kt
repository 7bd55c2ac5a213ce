package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import serialization.JsonFieldName

/**
 * The body is read from the textHTML key; both fields are optional.
 */
@Keep
data class FAQResponse(
    @JsonFieldName("title")
    val title: String?,
    @JsonFieldName("textHTML")
    val textHTML: String?
)
