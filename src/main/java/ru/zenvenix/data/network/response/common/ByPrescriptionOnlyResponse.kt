package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import serialization.JsonFieldName

/**
 * Code and text are nullable independently; either may arrive without the other.
 */
@Keep
data class ByPrescriptionOnlyResponse(
    @JsonFieldName("code")
    val code: ByPrescriptionOnlyCodeResponse?,
    @JsonFieldName("text")
    val text: String?
)
