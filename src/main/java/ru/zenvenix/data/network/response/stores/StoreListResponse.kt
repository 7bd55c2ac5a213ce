package ru.zenvenix.data.network.response.stores

import androidx.annotation.Keep
import md.b_2

/**
 * Holds short store entries; the list itself may be null, not just empty.
 */
@Keep
data class StoreListResponse(
    @b_2("stores") val stores: List<StoreShortResponse>?
)
