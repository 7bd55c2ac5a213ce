package ru.zenvenix.data.network.response.cities

import androidx.annotation.Keep

import f9.b_2

/**
 * nearestCity is nullable, so callers must handle responses without one.
 */
@Keep
internal data class CityRaw(
    @b_2("nearestCity") val nearestCity: CityResponse?,
)
