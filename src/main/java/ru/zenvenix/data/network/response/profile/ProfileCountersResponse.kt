package ru.zenvenix.data.network.response.profile

import androidx.annotation.Keep
import md.JsonFieldName

/**
 * These JSON keys start upper-case, unlike the Kotlin property names they map to.
 */
@Keep
data class ProfileCountersResponse(
    @JsonFieldName("FavoriteProductsCount") val favoriteProductsCount: Int?,
    @JsonFieldName("ActiveOrdersCount") val activeOrdersCount: Int?,
)
