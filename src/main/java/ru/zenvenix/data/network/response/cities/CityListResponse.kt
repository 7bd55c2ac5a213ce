package ru.zenvenix.data.network.response.cities

import androidx.annotation.Keep

import f9.b_2

/**
 * Both lists are non-nullable, unlike every field inside CityResponse.
 */
@Keep
internal data class CityListResponse(
    @b_2("popular") val popular: List<CityResponse>,
    @b_2("list") val list: List<CityResponse>,
)
