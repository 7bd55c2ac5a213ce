package ru.zenvenix.data.network.response.catalog

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * selected may be null, which is not the same as false.
 */
@Keep
data class FilterResponse(
        @field:JsonFieldName("code")
        val code: String?,
        @field:JsonFieldName("text")
        val text: String?,
        @field:JsonFieldName("selected")
        val selected: Boolean?)
