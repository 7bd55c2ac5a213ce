package ru.zenvenix.data.network.response.payment

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Both fields are nullable, so a missing icon or name arrives as null.
 */
@Keep
data class PaymentSystemResponse(
    @field:JsonFieldName("icon")
    val icon: String?,
    @field:JsonFieldName("name")
    val name: String?
)
