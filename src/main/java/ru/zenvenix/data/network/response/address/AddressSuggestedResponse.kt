/*
 * One address suggestion read by Gson: display value, city, street, house, coordinates and
 * distance, each left null when its JSON key is missing.
 */
package ru.zenvenix.data.network.response.address

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddressSuggestedResponse(
    @SerializedName("value") val value: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("street") val street: String?,
    @SerializedName("house") val house: String?,
    @SerializedName("distance") val distance: Double?
)
