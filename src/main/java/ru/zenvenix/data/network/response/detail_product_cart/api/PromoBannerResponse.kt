package ru.zenvenix.data.network.response.detail_product_cart.api

import androidx.annotation.Keep
import json.JsonFieldName
import ru.zenvenix.data.network.response.common.ProductResponse

/**
 * Kept from shrinking. Binding goes through the JsonFieldName on each backing field. Every value
 * is nullable, so a missing key gives null.
 */
@Keep
data class PromoBannerResponse(
    @field:JsonFieldName("advertising")
    val advertising: AdvertisingResponse?,
    @field:JsonFieldName("description")
    val description: String?,
    @field:JsonFieldName("footnote")
    val footnote: List<String>?,
    @field:JsonFieldName("image")
    val image: String?,
    @field:JsonFieldName("items")
    val items: List<ProductResponse>?,
    @field:JsonFieldName("promoId")
    val promoId: String?,
    @field:JsonFieldName("title")
    val title: String?,
    @field:JsonFieldName("validityPeriod")
    val validityPeriod: String?
)
