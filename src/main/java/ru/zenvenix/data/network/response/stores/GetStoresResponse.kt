package ru.zenvenix.data.network.response.stores

import androidx.annotation.Keep
import md.b_2

/**
 * Kept through shrinking; stores and filters may each be null independently.
 */
@Keep
data class GetStoresResponse(

    @b_2("stores") val stores: List<StoreResponse>?,
    @b_2("filters") val filters: StoresFilterResponse?,

    )
