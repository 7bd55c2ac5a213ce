/*
 * A named attribute group whose items list holds ProductsByAttributeItemResponse options; the list
 * and its entries may be null.
 */
package ru.zenvenix.data.network.response.detail_product_cart.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductsByAttributeResponse(
    @SerializedName("items")
    val items: List<ProductsByAttributeItemResponse?>?,
    @SerializedName("name")
    val name: String?,
)
