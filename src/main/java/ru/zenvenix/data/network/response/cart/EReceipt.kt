package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Enabled is a nullable Boolean, so true, false and absent are distinct.
 */
@Keep
data class EReceipt(
    @JsonFieldName("enabled")
    val enabled: Boolean?,
    @JsonFieldName("email")
    val email: String?,
)
