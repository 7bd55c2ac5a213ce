package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import json.JsonFieldName
import ru.zenvenix.data.network.response.cities.RegionResponse

/**
 * Every field is nullable, so a delivery point may arrive without a region, address or
 * coordinates, and readers must handle each case.
 */
@Keep
data class DeliveryPointResponse(
    @JsonFieldName("region") val region: RegionResponse?,
    @JsonFieldName("cityId") val cityId: String?,
    @JsonFieldName("address") val address: String?,
    @JsonFieldName("cordsAddress") val cordsAddress: String?,
    @JsonFieldName("entrance") val entrance: String?,
    @JsonFieldName("entryCode") val entryCode: String?,
    @JsonFieldName("floor") val floor: String?,
    @JsonFieldName("apartment") val apartment: String?,
    @JsonFieldName("latitude") val latitude: Double?,
    @JsonFieldName("longitude") val longitude: Double?,
    @JsonFieldName("active") val active: Boolean?,
)
