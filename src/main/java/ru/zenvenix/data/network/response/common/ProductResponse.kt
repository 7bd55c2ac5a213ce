/*
 * Describes one product as Gson reads it from a network JSON body. Each key is bound by
 * @SerializedName, and every field is nullable, so a key that is absent or null in the JSON leaves
 * that property null instead of failing the parse. Nested objects reuse other response types, and
 * bundles nests this same type.
 */
package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import ru.zenvenix.data.network.response.detail_product_cart.api.InstructionResponse
import ru.zenvenix.data.network.response.detail_product_cart.api.ObtainMethodsResponse
import ru.zenvenix.data.network.response.stores.StockResponse
import com.google.gson.annotations.SerializedName

@Keep
data class ProductResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("extId") val extId: String?,
    @SerializedName("attributes") val attributes: List<AttributeResponse>?,
    @SerializedName("amount") val amount: Int?,
    @SerializedName("count") val count: Int?,
    @SerializedName("bonuses") val bonuses: Bonuses?,
    @SerializedName("byPrescriptionOnly") val byPrescriptionOnly: ByPrescriptionOnlyResponse?,
    @SerializedName("deliveryPossible") val deliveryPossible: DeliveryPossibleResponse?,
    @SerializedName("isFavorite") val isFavorite: Boolean?,
    @SerializedName("labels") val labels: List<LabelResponse>?,
    @SerializedName("mainImage") val mainImage: MainImage?,
    @SerializedName("instructions") val instructions: List<InstructionResponse>?,
    @SerializedName("shippingLabel") val shippingLabel: ShippingLabelResponse?,
    @SerializedName("name") val name: String?,
    @SerializedName("price") val price: PriceResponse?,
    @SerializedName("stock") val stock: StockResponse?,
    @SerializedName("productType") val productType: ProductType?,
    @SerializedName("bundles") val bundles: List<ProductResponse>?,
    @SerializedName("obtainMethods") val obtainMethods: ObtainMethodsResponse?
)
