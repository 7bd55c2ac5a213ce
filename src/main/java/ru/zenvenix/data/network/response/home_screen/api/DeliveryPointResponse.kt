/*
 * Holds one delivery point as Gson reads it from JSON: region, city id, address texts, entrance
 * details, coordinates and an active flag, every field nullable so an absent key stays null.
 */
package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.cities.RegionResponse

@Keep
data class DeliveryPointResponse(
    @SerializedName("region") val region: RegionResponse?,
    @SerializedName("cityId") val cityId: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("cordsAddress") val cordsAddress: String?,
    @SerializedName("entrance") val entrance: String?,
    @SerializedName("entryCode") val entryCode: String?,
    @SerializedName("floor") val floor: String?,
    @SerializedName("apartment") val apartment: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("active") val active: Boolean?,
)
