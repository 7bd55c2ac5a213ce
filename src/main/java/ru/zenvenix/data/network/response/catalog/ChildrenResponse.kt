package ru.zenvenix.data.network.response.catalog

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class ChildrenResponse(
        @field:JsonFieldName("id")
        val id: String?,
        @field:JsonFieldName("name")
        val name: String?)
