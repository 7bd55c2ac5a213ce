package ru.zenvenix.data.network.request

import androidx.annotation.Keep
import json.JsonFieldName
import ru.zenvenix.data.network.response.common.ProductType

/**
 * Same fields and nullability as ChangeCartErrorResponse.ErrorProductResponse, mapping one-to-one.
 */
@Keep
data class ForceReplaceProductBody(
    @field:JsonFieldName("id")
    val id: String?,
    @field:JsonFieldName("type")
    val type: ProductType?
)
