package ru.zenvenix.data.network.response.cities

import androidx.annotation.Keep

import f9.b_2

/**
 * Either coordinate may be null on its own, and neither is range-checked.
 */
@Keep
internal data class Point(
    @b_2("latitude") val latitude: Double?,
    @b_2("longitude") val longitude: Double?,
)
