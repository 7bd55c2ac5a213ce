/*
 * Maps a delivery address from JSON: the address text, optional apartment, entrance, entry code
 * and floor, and map coordinates.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the fields without calling this constructor, so the null defaults are not what sets
 * them, and a missing latitude or longitude reads as 0.0.
 */
@Keep
data class DeliveryAddressResponse(
    @SerializedName("address")
    val address: String?,
    @SerializedName("apartment")
    val apartment: String? = null,
    @SerializedName("entrance")
    val entrance: String? = null,
    @SerializedName("entryCode")
    val entryCode: String? = null,
    @SerializedName("floor")
    val floor: String? = null,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
)
