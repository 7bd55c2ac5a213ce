/*
 * Holds a short store record parsed by Gson; missing JSON keys leave fields null.
 */
package ru.zenvenix.data.network.response.stores

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StoreShortResponse(
    @SerializedName("address")
    val address: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("partnerIcon")
    val partnerIcon: String?
)
