/*
 * Gson model of a prescription-only marker with a code and display text.
 */
package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ByPrescriptionOnlyApi(
    @SerializedName("code") val code: String,
    @SerializedName("text") val text: String
)
