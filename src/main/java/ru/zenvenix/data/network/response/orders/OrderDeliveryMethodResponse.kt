/*
 * Gson maps the JSON strings SELF_PICKUP and DELIVERY onto these two constants by their serialized
 * names.
 */
package ru.zenvenix.data.network.response.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * An unrecognised JSON string deserializes to null here instead of failing.
 */
@Keep
enum class OrderDeliveryMethodResponse(val value: String) {
    // Самовывоз
    @SerializedName("SELF_PICKUP")
    SELF_PICKUP("SELF_PICKUP"),

    // Доставка
    @SerializedName("DELIVERY")
    DELIVERY("DELIVERY")
}
