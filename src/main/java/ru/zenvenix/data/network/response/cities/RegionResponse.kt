/*
 * Gson model of one region: its id, name and optional map point, each nullable.
 */
package ru.zenvenix.data.network.response.cities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegionResponse(
    @SerializedName("regionId")
    val regionId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("point")
    val point: PointResponse?
)
