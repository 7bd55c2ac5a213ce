package ru.zenvenix.data.network.request

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Nothing is checked here; amount and products are sent as given.
 */
@Keep
data class ForceReplaceProductsBody(
    @field:JsonFieldName("amount")
    val amount: Int,
    @field:JsonFieldName("bundleId")
    val bundleId: String,
    @field:JsonFieldName("products")
    val products: List<ForceReplaceProductBody>
)
