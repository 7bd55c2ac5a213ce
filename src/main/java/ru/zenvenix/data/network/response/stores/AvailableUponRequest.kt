/*
 * Gson-parsed stock obtainable on request: a count and an unparsed date string.
 */
package ru.zenvenix.data.network.response.stores

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AvailableUponRequest(
    @SerializedName("count") val count: Int?,
    @SerializedName("date") val date: String?
)
