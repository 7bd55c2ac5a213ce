package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import ru.zenvenix.data.network.response.detail_product_cart.api.InstructionResponse
import ru.zenvenix.data.network.response.detail_product_cart.api.ObtainMethodsResponse
import ru.zenvenix.data.network.response.stores.StockResponse
import md.JsonFieldName

@Keep
data class ProductResponse(
    @JsonFieldName("id") val id: String?,
    @JsonFieldName("extId") val extId: String?,
    @JsonFieldName("attributes") val attributes: List<AttributeResponse>?,
    @JsonFieldName("amount") val amount: Int?,
    @JsonFieldName("count") val count: Int?,
    @JsonFieldName("bonuses") val bonuses: Bonuses?,
    @JsonFieldName("byPrescriptionOnly") val byPrescriptionOnly: ByPrescriptionOnlyResponse?,
    @JsonFieldName("deliveryPossible") val deliveryPossible: DeliveryPossibleResponse?,
    @JsonFieldName("isFavorite") val isFavorite: Boolean?,
    @JsonFieldName("labels") val labels: List<LabelResponse>?,
    @JsonFieldName("mainImage") val mainImage: MainImage?,
    @JsonFieldName("instructions") val instructions: List<InstructionResponse>?,
    @JsonFieldName("shippingLabel") val shippingLabel: ShippingLabelResponse?,
    @JsonFieldName("name") val name: String?,
    @JsonFieldName("price") val price: PriceResponse?,
    @JsonFieldName("stock") val stock: StockResponse?,
    @JsonFieldName("productType") val productType: ProductType?,
    @JsonFieldName("bundles") val bundles: List<ProductResponse>?,
    @JsonFieldName("obtainMethods") val obtainMethods: ObtainMethodsResponse?
)
