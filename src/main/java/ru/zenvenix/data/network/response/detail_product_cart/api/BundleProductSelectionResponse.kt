/*
 * Carries the alsoBought and analogs product lists; both the lists and their entries may be null.
 */
package ru.zenvenix.data.network.response.detail_product_cart.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.common.ProductResponse

/**
 * Plain class rather than data class, so it has no generated equals or copy.
 */
@Keep
class BundleProductSelectionResponse(
    @SerializedName("alsoBought")
    val alsoBought: List<ProductResponse?>?,
    @SerializedName("analogs")
    val analogs: List<ProductResponse?>?,
)
