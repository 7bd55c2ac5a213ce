/*
 * Gson-mapped discounts banner holding an image string and a promoId string.
 */
package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DiscountsBannerApi (
    @SerializedName("image") val image: String,
    @SerializedName("promoId") val promoId: String,
)
