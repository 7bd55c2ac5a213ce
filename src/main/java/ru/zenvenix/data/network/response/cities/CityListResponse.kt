/*
 * Gson maps the response body into two city lists, popular and full.
 */
package ru.zenvenix.data.network.response.cities

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CityListResponse(
    @SerializedName("popular") val popular: List<CityResponse>,
    @SerializedName("list") val list: List<CityResponse>,
)
