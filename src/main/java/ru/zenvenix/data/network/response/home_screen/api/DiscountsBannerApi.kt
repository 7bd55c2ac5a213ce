package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Both fields are non-null: each banner has an image and a promo id.
 */
@Keep
data class DiscountsBannerApi (
    @JsonFieldName("image") val image: String,
    @JsonFieldName("promoId") val promoId: String,
)
