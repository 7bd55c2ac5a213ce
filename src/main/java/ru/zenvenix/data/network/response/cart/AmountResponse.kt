package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import serialization.FieldName

/**
 * Both fields are nullable, so callers must handle missing values.
 */
@Keep
data class AmountResponse(
    @FieldName("current") val current: Int?,
    @FieldName("max") val max: Int?
)
