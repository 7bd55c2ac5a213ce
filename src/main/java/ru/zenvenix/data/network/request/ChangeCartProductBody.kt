/*
 * Request body describing one cart line to change: product and price ids, unit price, amount,
 * product type and product name. Each value is serialized under its property name.
 */
package ru.zenvenix.data.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.common.ProductType

@Keep
data class ChangeCartProductBody(
    @field:SerializedName("productId")
    val productId: String,
    @field:SerializedName("priceId")
    val priceId: String,
    @field:SerializedName("price")
    val price: Double,
    @field:SerializedName("amount")
    val amount: Int,
    @field:SerializedName("productType")
    val productType: ProductType,
    @field:SerializedName("productName")
    val productName: String
)
