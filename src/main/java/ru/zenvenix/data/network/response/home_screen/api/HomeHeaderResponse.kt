/*
 * Holds the home screen header's colors as raw strings from the JSON keys that lack the HEX
 * suffix, plus loyalty and shipping method blocks.
 */
package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so any key missing from the JSON leaves null.
 */
@Keep
data class HomeHeaderResponse(
    @SerializedName("backgroundColor")
    val backgroundColorHEX: String?,
    @SerializedName("cardBackgroundColor")
    val cardBackgroundColorHEX: String?,
    @SerializedName("titleColor")
    val titleColorHEX: String?,
    @SerializedName("iconColor")
    val iconColorHEX: String?,
    @SerializedName("loyalty")
    val loyalty: HomeHeaderLoyaltyResponse?,
    @SerializedName("shippingMethod")
    val shippingMethod: ShippingMethodDataResponse?,
)
