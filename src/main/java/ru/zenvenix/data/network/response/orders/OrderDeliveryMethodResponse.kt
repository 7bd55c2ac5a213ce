package ru.zenvenix.data.network.response.orders

import androidx.annotation.Keep
import serialization.JsonFieldName

/**
 * Each value string equals its constant name and its JSON name.
 */
@Keep
enum class OrderDeliveryMethodResponse(val value: String) {
    // Самовывоз
    @JsonFieldName("SELF_PICKUP")
    SELF_PICKUP("SELF_PICKUP"),

    // Доставка
    @JsonFieldName("DELIVERY")
    DELIVERY("DELIVERY")
}
