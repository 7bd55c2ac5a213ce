package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Kept from shrinking so these fields stay intact for JSON field mapping.
 */
@Keep
internal data class ByPrescriptionOnlyApi(
    @JsonFieldName("code") val code: String,
    @JsonFieldName("text") val text: String
)
