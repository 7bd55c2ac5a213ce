package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Kept from shrinking so the count field stays available for JSON mapping.
 */
@Keep
internal data class BonusesApi(
    @JsonFieldName("count") val count: Int
)
