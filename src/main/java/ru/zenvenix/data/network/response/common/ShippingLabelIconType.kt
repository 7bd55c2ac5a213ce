/*
 * Icon kinds for a shipping label, matched by exact JSON string; under Gson, any other string
 * parses to null.
 */
package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ShippingLabelIconType(val value: String){
    @SerializedName("PICKUP") PICKUP("PICKUP"),
    @SerializedName("DELIVERY") DELIVERY("DELIVERY")
}
