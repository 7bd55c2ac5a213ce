/*
 * Gson maps one city entry here; every field is nullable, so missing JSON keys become null rather
 * than failing.
 */
package ru.zenvenix.data.network.response.cities

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CityResponse(
    @SerializedName("cityId") val cityId: String?,
    @SerializedName("regionId") val regionId: String?,
    @SerializedName("cityName") val cityName: String?,
    @SerializedName("regionName") val regionName: String?,
    @SerializedName("point") val point: Point?,
)
