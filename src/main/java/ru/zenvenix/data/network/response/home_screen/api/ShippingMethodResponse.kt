package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import md.b_2

/**
 * Each constant's value string repeats its own name exactly.
 */
@Keep
enum class ShippingMethodResponse(val value: String) {
    @b_2("PICKUP")
    PICKUP("PICKUP"),

    @b_2("DELIVERY")
    DELIVERY("DELIVERY"),

    @b_2("UNKNOWN")
    UNKNOWN("UNKNOWN")
}
