/*
 * Gson maps the two JSON code strings to these constants and gives null for any other string;
 * value repeats the same text.
 */
package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ByPrescriptionOnlyCodeResponse(val value: String) {
    @SerializedName("WITHOUT_PRESCRIPTION")
    WITHOUT_PRESCRIPTION("WITHOUT_PRESCRIPTION"),

    @SerializedName("BY_PRESCRIPTION_ONLY")
    BY_PRESCRIPTION_ONLY("BY_PRESCRIPTION_ONLY")
}
