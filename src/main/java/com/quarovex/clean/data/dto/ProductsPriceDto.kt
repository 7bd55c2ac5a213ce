/*
 * Holds a price range read by Gson, with fixed upper and lower limits plus an optional chosen
 * minimum and maximum.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName
import annotation.ReadOnly

data class ProductsPriceDto(
    @SerializedName("min_price_limit")
    @ReadOnly
    val minPriceLimit: Float,
    @SerializedName("min_price")
    val minPrice: Float?,
    @SerializedName("max_price_limit")
    @ReadOnly
    val maxPriceLimit: Float,
    @SerializedName("max_price")
    val maxPrice: Float?
)
