/*
 * A named instruction text as parsed by Gson; name and text may each be null.
 */
package ru.zenvenix.data.network.response.detail_product_cart.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InstructionResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("text")
    val text: String?,
)
