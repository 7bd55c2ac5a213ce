/*
 * Pickup point as parsed from JSON: id, address, display name and partnerIcon string, each null
 * when the key is absent or null.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PickupPointResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("partnerIcon")
    val partnerIcon: String?,
)
