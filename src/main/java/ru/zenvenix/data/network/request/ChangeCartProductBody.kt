package ru.zenvenix.data.network.request

import androidx.annotation.Keep
import json.JsonFieldName
import ru.zenvenix.data.network.response.common.ProductType

/**
 * Wire keys come from JsonFieldName, not property names; price is a Double, so fractions can
 * round.
 */
@Keep
data class ChangeCartProductBody(
    @field:JsonFieldName("productId")
    val productId: String,
    @field:JsonFieldName("priceId")
    val priceId: String,
    @field:JsonFieldName("price")
    val price: Double,
    @field:JsonFieldName("amount")
    val amount: Int,
    @field:JsonFieldName("productType")
    val productType: ProductType,
    @field:JsonFieldName("productName")
    val productName: String
)
