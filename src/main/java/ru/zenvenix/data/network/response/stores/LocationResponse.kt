package ru.zenvenix.data.network.response.stores

import androidx.annotation.Keep
import md.b_2

/**
 * Latitude and longitude are separately nullable; one may arrive without the other.
 */
@Keep
data class LocationResponse(
                            @b_2("latitude") val latitude: Double?,
                            @b_2("longitude") val longitude: Double?,
)
