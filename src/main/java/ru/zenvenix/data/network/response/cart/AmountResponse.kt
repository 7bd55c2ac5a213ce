/*
 * Gson model of a cart amount, current and max; either may arrive null.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AmountResponse(
    @SerializedName("current") val current: Int?,
    @SerializedName("max") val max: Int?
)
