package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import serialization.JsonFieldName

/**
 * Price is nullable, so the expiring texts may arrive without a price.
 */
@Keep
data class ExpiringResponse(
    @JsonFieldName("price")
    val price: Double?,
    @JsonFieldName("text")
    val text: String?,
    @JsonFieldName("expireText")
    val expireText: String?
)
