/*
 * Holds Gson's nearest city field, null when absent or JSON null.
 */
package ru.zenvenix.data.network.response.cities

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CityRaw(
    @SerializedName("nearestCity") val nearestCity: CityResponse?,
)
