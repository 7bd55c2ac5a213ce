/*
 * Holds the JSON body of a product detail reply as one flat, immutable data class that Gson fills
 * by reflection, with a few nested response types for price, instructions, obtain methods and
 * banners. Six related product lists share the common ProductResponse element type, so any code
 * that maps product cards can take any of these lists alike. Every property is nullable except
 * productType, so readers must handle a missing key as null, not as an empty list or false.
 */
package ru.zenvenix.data.network.response.detail_product_cart

import androidx.annotation.Keep

import ru.zenvenix.data.network.response.common.AttributeResponse
import ru.zenvenix.data.network.response.common.Bonuses
import ru.zenvenix.data.network.response.common.ByPrescriptionOnlyResponse
import ru.zenvenix.data.network.response.common.DeliveryPossibleResponse
import ru.zenvenix.data.network.response.common.LabelResponse
import ru.zenvenix.data.network.response.common.ProductResponse
import ru.zenvenix.data.network.response.common.ProductType
import ru.zenvenix.data.network.response.detail_product_cart.api.AbstractProductResponse
import ru.zenvenix.data.network.response.detail_product_cart.api.InstructionResponse
import ru.zenvenix.data.network.response.detail_product_cart.api.ObtainMethodsResponse
import ru.zenvenix.data.network.response.detail_product_cart.api.PriceDetailResponse
import ru.zenvenix.data.network.response.detail_product_cart.api.PromoBannerResponse

import com.google.gson.annotations.SerializedName

@Keep
data class ProductDetailsResponse(
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("extId")
    val extId: String?,
    @field:SerializedName("amount")
    val amount: Int?,
    @field:SerializedName("expiring")
    val expiring: String?,
    @field:SerializedName("abstractProduct")
    val abstractProduct: AbstractProductResponse?,
    @field:SerializedName("alsoBought")
    val alsoBought: List<ProductResponse>?,
    @field:SerializedName("analogs")
    val analogs: List<ProductResponse>?,
    @field:SerializedName("attributes")
    val attributes: List<AttributeResponse>?,
    @field:SerializedName("bonuses")
    val bonuses: Bonuses?,
    @field:SerializedName("byPrescriptionOnly")
    val byPrescriptionOnly: ByPrescriptionOnlyResponse?,
    @field:SerializedName("deliveryPossible")
    val deliveryPossible: DeliveryPossibleResponse?,
    @field:SerializedName("images")
    val images: List<String>?,
    @field:SerializedName("instructions")
    val instructions: List<InstructionResponse>?,
    @field:SerializedName("isAvailableInFavoriteStore")
    val isAvailableInFavoriteStore: Boolean?,
    @field:SerializedName("isFavorite")
    val isFavorite: Boolean?,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("obtainMethods")
    val obtainMethods: ObtainMethodsResponse?,
    @field:SerializedName("price")
    val price: PriceDetailResponse?,
    @field:SerializedName("profitable")
    val profitable: List<ProductResponse>?,
    @field:SerializedName("bundles")
    val bundles: List<ProductResponse>?,
    @field:SerializedName("promoBanner")
    val promoBanner: PromoBannerResponse?,
    @field:SerializedName("recentlyWatched")
    val recentlyWatched: List<ProductResponse>?,
    @field:SerializedName("url")
    val url: String?,
    @field:SerializedName("isImportant")
    val isImportant: Boolean?,
    @field:SerializedName("canSetAsImportant")
    val canSetAsImportant: Boolean?,
    @field:SerializedName("labels")
    val labels: List<LabelResponse>?,
    @field:SerializedName("description")
    val description: String?,
    @field:SerializedName("products")
    val products: List<ProductResponse>?,
    @field:SerializedName("productType")
    val productType: ProductType
)
