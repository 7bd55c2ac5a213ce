/*
 * Gson model carrying a bonus count read from the count key.
 */
package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BonusesApi(
    @SerializedName("count") val count: Int
)
