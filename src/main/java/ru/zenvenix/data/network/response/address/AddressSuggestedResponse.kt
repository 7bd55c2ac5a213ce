package ru.zenvenix.data.network.response.address

import androidx.annotation.Keep
import md.b_2

/**
 * Every field is nullable, so a suggestion may lack coordinates, distance or address parts.
 */
@Keep
data class AddressSuggestedResponse(
    @b_2("value") val value: String?,
    @b_2("city") val city: String?,
    @b_2("latitude") val latitude: Double?,
    @b_2("longitude") val longitude: Double?,
    @b_2("street") val street: String?,
    @b_2("house") val house: String?,
    @b_2("distance") val distance: Double?
)
