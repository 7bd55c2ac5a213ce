package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Kept from shrinking so these fields stay intact for JSON field mapping.
 */
@Keep
data class BannerApi(
    @JsonFieldName("image") val image: String,
    @JsonFieldName("promoId") val promoId: String
)
