/*
 * Links a shipping method to its region, delivery points and an optional store id.
 */
package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson does not run Kotlin null checks, so a missing key leaves even non-null fields null.
 */
@Keep
data class ShippingMethodDataBody(
    @SerializedName("deliveryPoints")
    val deliveryPoints: List<DeliveryPointBody>,

    @SerializedName("regionId")
    val regionId: String,

    @SerializedName("shippingMethod")
    val shippingMethod: ShippingMethodResponse,

    @SerializedName("storeId")
    val storeId: String?,
)
