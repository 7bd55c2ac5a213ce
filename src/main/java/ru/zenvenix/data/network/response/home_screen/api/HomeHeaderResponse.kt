package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import md.b_2

/**
 * All fields are nullable, and colours stay raw strings with no format check here.
 */
@Keep
data class HomeHeaderResponse(
    @b_2("backgroundColor")
    val backgroundColorHEX: String?,
    @b_2("cardBackgroundColor")
    val cardBackgroundColorHEX: String?,
    @b_2("titleColor")
    val titleColorHEX: String?,
    @b_2("iconColor")
    val iconColorHEX: String?,
    @b_2("loyalty")
    val loyalty: HomeHeaderLoyaltyResponse?,
    @b_2("shippingMethod")
    val shippingMethod: ShippingMethodDataResponse?,
)
