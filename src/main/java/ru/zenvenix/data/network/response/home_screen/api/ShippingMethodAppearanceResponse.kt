/*
 * Holds optional color strings for the address row, chevron and selected or unselected shipping
 * options, read by kotlinx.serialization; no field has a default, so default Json needs every key
 * present, though its value may be null.
 */
package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ShippingMethodAppearanceResponse(
    val addressTextColor: String?,
    val addressIconTint: String?,
    val chevronIconTint: String?,
    val selectedTextColor: String?,
    val unselectedTextColor: String?,
    val selectedIconColor: String?,
    val unselectedIconColor: String?,
    val selectedBackground: String?,
    val unselectedBackground: String?,
)
