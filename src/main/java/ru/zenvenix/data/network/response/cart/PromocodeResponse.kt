/*
 * Promo code data with a nullable id and name mapped from JSON.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PromocodeResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
)
