package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import serialization.JsonFieldName

/**
 * Value is always held as a string, whatever the attribute code.
 */
@Keep
data class AttributeResponse(
    @JsonFieldName("code")
    val code: String?,
    @JsonFieldName("name")
    val name: String?,
    @JsonFieldName("value")
    val value: String?
)
