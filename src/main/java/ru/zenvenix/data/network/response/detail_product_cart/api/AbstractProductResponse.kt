/*
 * Holds the productsByAttributes array parsed by Gson; both the list and each of its entries may
 * be null.
 */
package ru.zenvenix.data.network.response.detail_product_cart.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AbstractProductResponse(
    @SerializedName("productsByAttributes")
    val productsByAttributes: List<ru.zenvenix.data.network.response.detail_product_cart.api.ProductsByAttributeResponse?>?,
)
