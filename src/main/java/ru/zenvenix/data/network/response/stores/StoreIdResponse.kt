package ru.zenvenix.data.network.response.stores

import androidx.annotation.Keep
import md.b_2

/**
 * Holds a single nullable storeId; Keep stops shrinking from stripping it.
 */
@Keep
data class StoreIdResponse(
    @b_2("storeId") val storeId: String?
)
