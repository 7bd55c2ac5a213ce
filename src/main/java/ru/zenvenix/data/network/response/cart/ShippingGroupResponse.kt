package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import json.JsonFieldName
import ru.zenvenix.data.network.response.common.ProductResponse

/**
 * Items reuse the shared ProductResponse. DeliveryDate stays an unparsed string.
 */
@Keep
data class ShippingGroupResponse(
    @JsonFieldName("code")
    val code: String?,
    @JsonFieldName("items")
    val items: List<ProductResponse>?,
    @JsonFieldName("deliveryDate")
    val deliveryDate: String?,
)
