package ru.zenvenix.data.network.response.stores

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Flags stay nullable, so an unset flag is kept apart from false.
 */
@Keep
data class StoresFilterResponse(
    @JsonFieldName("allAvailable")
    val allAvailable: Boolean?,
    @JsonFieldName("getToday")
    val getToday: Boolean?,
    @JsonFieldName("allTime")
    val allTime: Boolean?,
    @JsonFieldName("isFavorite")
    val isFavorite: Boolean?
)
