/*
 * City coordinates from Gson; each stays null when its JSON key is absent.
 */
package ru.zenvenix.data.network.response.cities

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Point(
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
)
