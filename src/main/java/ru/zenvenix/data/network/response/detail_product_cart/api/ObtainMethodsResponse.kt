/*
 * How a product can be obtained: a today count, a nested AvailableUponRequest object and two
 * flags; a missing key stays null, which differs from false.
 */
package ru.zenvenix.data.network.response.detail_product_cart.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.stores.AvailableUponRequest

@Keep
data class ObtainMethodsResponse(
    @SerializedName("availableToday")
    val availableToday: Int?,
    @SerializedName("availableUponRequest")
    val availableUponRequest: AvailableUponRequest?,
    @SerializedName("deliveryPossible")
    val deliveryPossible: Boolean?,
    @SerializedName("oneClickOnly")
    val oneClickOnly: Boolean?,
)
