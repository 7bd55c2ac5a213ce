package ru.zenvenix.data.network.request

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Names a single productId where ForceReplaceProductsBody takes a products list.
 */
@Keep
data class ReplaceBundleBody(
    @field:JsonFieldName("amount")
    val amount: Int,
    @field:JsonFieldName("productId")
    val productId: String,
    @field:JsonFieldName("bundleId")
    val bundleId: String,
    @field:JsonFieldName("productName")
    val productName: String
)
