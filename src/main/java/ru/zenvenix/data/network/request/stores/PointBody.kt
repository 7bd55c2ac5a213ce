/*
 * Non-null latitude and longitude doubles, serialized as a JSON object and nested inside BestBody.
 */
package ru.zenvenix.data.network.request.stores

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PointBody(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
