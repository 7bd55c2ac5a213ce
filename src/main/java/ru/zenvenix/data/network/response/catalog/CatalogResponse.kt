package ru.zenvenix.data.network.response.catalog

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Outer wrapper. Both data and its nested fields may be null.
 */
@Keep
data class CatalogResponse(
        @field:JsonFieldName("data")
        val data: CatalogDataResponse?)
