/*
 * Wraps previously ordered products, read from the JSON key items, with a priority; both are null
 * when absent.
 */
package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.common.ProductResponse

@Keep
data class PreviouslyOrderedResponse(
    @SerializedName("items")
    val products: List<ProductResponse>?,
    @SerializedName("priority")
    val priority: Int?,
)
