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

import md.JsonFieldName

@Keep
data class ProductDetailsResponse(
    @field:JsonFieldName("id")
    val id: String?,
    @field:JsonFieldName("extId")
    val extId: String?,
    @field:JsonFieldName("amount")
    val amount: Int?,
    @field:JsonFieldName("expiring")
    val expiring: String?,
    @field:JsonFieldName("abstractProduct")
    val abstractProduct: AbstractProductResponse?,
    @field:JsonFieldName("alsoBought")
    val alsoBought: List<ProductResponse>?,
    @field:JsonFieldName("analogs")
    val analogs: List<ProductResponse>?,
    @field:JsonFieldName("attributes")
    val attributes: List<AttributeResponse>?,
    @field:JsonFieldName("bonuses")
    val bonuses: Bonuses?,
    @field:JsonFieldName("byPrescriptionOnly")
    val byPrescriptionOnly: ByPrescriptionOnlyResponse?,
    @field:JsonFieldName("deliveryPossible")
    val deliveryPossible: DeliveryPossibleResponse?,
    @field:JsonFieldName("images")
    val images: List<String>?,
    @field:JsonFieldName("instructions")
    val instructions: List<InstructionResponse>?,
    @field:JsonFieldName("isAvailableInFavoriteStore")
    val isAvailableInFavoriteStore: Boolean?,
    @field:JsonFieldName("isFavorite")
    val isFavorite: Boolean?,
    @field:JsonFieldName("name")
    val name: String?,
    @field:JsonFieldName("obtainMethods")
    val obtainMethods: ObtainMethodsResponse?,
    @field:JsonFieldName("price")
    val price: PriceDetailResponse?,
    @field:JsonFieldName("profitable")
    val profitable: List<ProductResponse>?,
    @field:JsonFieldName("bundles")
    val bundles: List<ProductResponse>?,
    @field:JsonFieldName("promoBanner")
    val promoBanner: PromoBannerResponse?,
    @field:JsonFieldName("recentlyWatched")
    val recentlyWatched: List<ProductResponse>?,
    @field:JsonFieldName("url")
    val url: String?,
    @field:JsonFieldName("isImportant")
    val isImportant: Boolean?,
    @field:JsonFieldName("canSetAsImportant")
    val canSetAsImportant: Boolean?,
    @field:JsonFieldName("labels")
    val labels: List<LabelResponse>?,
    @field:JsonFieldName("description")
    val description: String?,
    @field:JsonFieldName("products")
    val products: List<ProductResponse>?,
    @field:JsonFieldName("productType")
    val productType: ProductType
)
