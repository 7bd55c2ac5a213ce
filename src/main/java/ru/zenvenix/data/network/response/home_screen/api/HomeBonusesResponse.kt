/*
 * Gson-mapped bonus block with a nullable Double balance and a nullable inactiveBgColor string.
 */
package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomeBonusesResponse(
    @SerializedName("balance") val balance: Double?,
    @SerializedName("inactiveBgColor") val inactiveBgColor: String?
)
