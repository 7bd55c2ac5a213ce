/*
 * Gson-parsed store coordinates as nullable latitude and longitude doubles; either is null when
 * absent.
 */
package ru.zenvenix.data.network.response.stores

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LocationResponse(
                            @SerializedName("latitude") val latitude: Double?,
                            @SerializedName("longitude") val longitude: Double?,
)
