/*
 * Gson-mapped pair of a code string and a text string, both typed non-null.
 */
package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeliveryPossibleApi(
    @SerializedName("code") val code: String,
    @SerializedName("text") val text: String
)
