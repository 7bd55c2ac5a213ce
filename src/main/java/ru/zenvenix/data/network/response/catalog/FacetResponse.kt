package ru.zenvenix.data.network.response.catalog

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Nothing here ties type to whether attributes is present.
 */
@Keep
data class FacetResponse(
        @field:JsonFieldName("attributes")
        val attributes: List<FacetAttribute>?,
        @field:JsonFieldName("type")
        val type: String?)
