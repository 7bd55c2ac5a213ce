package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import serialization.JsonFieldName

/**
 * Keep value, constant name and JsonFieldName identical when adding entries.
 */
@Keep
enum class ByPrescriptionOnlyCodeResponse(val value: String) {
    @JsonFieldName("WITHOUT_PRESCRIPTION")
    WITHOUT_PRESCRIPTION("WITHOUT_PRESCRIPTION"),

    @JsonFieldName("BY_PRESCRIPTION_ONLY")
    BY_PRESCRIPTION_ONLY("BY_PRESCRIPTION_ONLY")
}
