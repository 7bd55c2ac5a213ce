package ru.zenvenix.data.network.response.stores

import androidx.annotation.Keep
import md.b_2

/**
 * Both fields are nullable; date stays a raw string here, never parsed.
 */
@Keep
data class AvailableUponRequest(
    @b_2("count") val count: Int?,
    @b_2("date") val date: String?
)
