/*
 * Gson-parsed stock split into units available today and an on-request count with its date.
 */
package ru.zenvenix.data.network.response.stores

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StockResponse(
    @SerializedName("availableToday") val availableToday: Int?,
    @SerializedName("availableUponRequest") val availableUponRequest: AvailableUponRequest?,
)
