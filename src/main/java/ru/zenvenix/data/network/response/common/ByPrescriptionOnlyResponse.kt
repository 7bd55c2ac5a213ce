/*
 * Gson model pairing a prescription code enum with a text string; both may be null.
 */
package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ByPrescriptionOnlyResponse(
    @SerializedName("code")
    val code: ByPrescriptionOnlyCodeResponse?,
    @SerializedName("text")
    val text: String?
)
