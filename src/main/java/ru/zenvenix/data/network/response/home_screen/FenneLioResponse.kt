package ru.zenvenix.data.network.response.home_screen

import androidx.annotation.Keep
import json.JsonFieldName
import ru.zenvenix.data.network.response.common.ProductResponse

/**
 * dateFrom and dateTo stay as raw strings, with no date parsing here. Any field may be null.
 */
@Keep
data class FenneLioResponse(
    @field:JsonFieldName("dateFrom")
    val dateFrom: String?,
    @field:JsonFieldName("dateTo")
    val dateTo: String?,
    @field:JsonFieldName("descriptionHTML")
    val descriptionHTML: String?,
    @field:JsonFieldName("icon")
    val icon: String?,
    @field:JsonFieldName("image")
    val image: String?,
    @field:JsonFieldName("product")
    val product: ProductResponse?
)
