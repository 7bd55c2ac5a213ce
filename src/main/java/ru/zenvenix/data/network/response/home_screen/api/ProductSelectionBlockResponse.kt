/*
 * Describes a titled block of products from the JSON key items, with a type choosing DEFAULT or
 * PREVIOUSLY_ORDERED; every field may be null.
 */
package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.common.ProductResponse

@Keep
data class ProductSelectionBlockResponse(
    @SerializedName("items")
    val products: List<ProductResponse>?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: ProductSelectionBlockTypeResponse?,
)
