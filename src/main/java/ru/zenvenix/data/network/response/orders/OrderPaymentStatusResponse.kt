package ru.zenvenix.data.network.response.orders

import androidx.annotation.Keep
import serialization.JsonFieldName

/**
 * Value, constant name and JSON name are the same string for each entry.
 */
@Keep
enum class OrderPaymentStatusResponse(val value: String) {
    // Оплачен
    @JsonFieldName("PAID")
    PAID("PAID"),

    // Не оплачен
    @JsonFieldName("NOT_PAID")
    NOT_PAID("NOT_PAID")
}
