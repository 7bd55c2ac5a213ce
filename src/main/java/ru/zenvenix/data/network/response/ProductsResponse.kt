/*
 * Product list read by Gson with a total count; either field stays null when its JSON key is
 * absent.
 */
package ru.zenvenix.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.common.ProductResponse

@Keep
data class ProductsResponse(
    @SerializedName("products") val products: List<ProductResponse>?,
    @SerializedName("total") val total: Int?
)
