/*
 * Gson model of a map point; either coordinate is null when the JSON lacks it.
 */
package ru.zenvenix.data.network.response.cities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PointResponse(
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?
)
