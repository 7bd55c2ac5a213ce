package ru.zenvenix.data.network.request.stores

import androidx.annotation.Keep
import md.b_2

/**
 * Non-null doubles, so a missing coordinate cannot be expressed here.
 */
@Keep
data class PointBody(
    @b_2("latitude") val latitude: Double,
    @b_2("longitude") val longitude: Double
)
