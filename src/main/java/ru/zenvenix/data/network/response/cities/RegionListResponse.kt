/*
 * Gson wrapper holding the list of regions read from the "regions" key.
 */
package ru.zenvenix.data.network.response.cities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegionListResponse(
    @SerializedName("regions")
    val regions: List<RegionResponse>
)
