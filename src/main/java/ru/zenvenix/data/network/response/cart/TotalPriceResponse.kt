/*
 * Carries a cart's price, crossed and delivery amounts as nullable Doubles that Gson fills from
 * the matching JSON keys.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TotalPriceResponse(
    @field:SerializedName("price") val price: Double?,
    @field:SerializedName("crossed") val crossed: Double?,
    @field:SerializedName("delivery") val delivery: Double?
)
