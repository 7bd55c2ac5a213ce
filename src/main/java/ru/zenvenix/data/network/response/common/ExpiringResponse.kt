/*
 * Gson model of a price with two strings, text and expireText; any may be null.
 */
package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExpiringResponse(
    @SerializedName("price")
    val price: Double?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("expireText")
    val expireText: String?
)
