/*
 * Lists the shipping method kinds Gson maps from JSON strings; each constant repeats its name in
 * value.
 */
package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ShippingMethodResponse(val value: String) {
    /**
     * Gson yields null, not UNKNOWN, for a string matching none of these names.
     */
    @SerializedName("PICKUP")
    PICKUP("PICKUP"),

    @SerializedName("DELIVERY")
    DELIVERY("DELIVERY"),

    @SerializedName("UNKNOWN")
    UNKNOWN("UNKNOWN")
}
