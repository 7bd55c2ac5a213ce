package ru.zenvenix.data.network.response.catalog

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * desc is nullable, so null matches neither ascending nor descending.
 */
@Keep
data class SortResponse(
        @field:JsonFieldName("desc")
        val desc: Boolean?,
        @field:JsonFieldName("key")
        val key: String?,
        @field:JsonFieldName("selected")
        val selected: Boolean?,
        @field:JsonFieldName("text")
        val text: String?)
