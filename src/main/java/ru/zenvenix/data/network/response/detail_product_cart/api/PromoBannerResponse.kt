/*
 * Holds a promotional banner's JSON body as Gson parses it, pairing each property with its
 * same-named key, including footnote lines and a product list.
 */
package ru.zenvenix.data.network.response.detail_product_cart.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.common.ProductResponse

/**
 * Every property is nullable, so a key missing from the JSON simply leaves that property null.
 */
@Keep
data class PromoBannerResponse(
    @field:SerializedName("advertising")
    val advertising: AdvertisingResponse?,
    @field:SerializedName("description")
    val description: String?,
    @field:SerializedName("footnote")
    val footnote: List<String>?,
    @field:SerializedName("image")
    val image: String?,
    @field:SerializedName("items")
    val items: List<ProductResponse>?,
    @field:SerializedName("promoId")
    val promoId: String?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("validityPeriod")
    val validityPeriod: String?
)
