/*
 * Holds the three color strings Gson reads for an order status: solid background, background
 * stroke and text.
 */
package ru.zenvenix.data.network.response.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderStatusColorResponse(
    @SerializedName("bgSolid")
    val bgSolid: String?,

    @SerializedName("bgStroke")
    val bgStroke: String?,

    @SerializedName("text")
    val text: String?,
)
