package ru.zenvenix.data.network.response.cities

import androidx.annotation.Keep

import f9.b_2

/**
 * Every field is nullable, so any key may be missing from the response.
 */
@Keep
internal data class CityResponse(
    @b_2("cityId") val cityId: String?,
    @b_2("regionId") val regionId: String?,
    @b_2("cityName") val cityName: String?,
    @b_2("regionName") val regionName: String?,
    @b_2("point") val point: Point?,
)
