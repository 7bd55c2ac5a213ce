/*
 * Gathers cart totals from JSON: a product count, a discount list, bonuses and a nested total
 * price object, each null when its key is absent.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TotalsResponse(
    @field:SerializedName("totalProductsCount") val totalProductsCount: Int?,
    @field:SerializedName("discounts") val discounts: List<TotalsDiscountResponse>?,
    @field:SerializedName("totalBonuses") val totalBonuses: Double?,
    @field:SerializedName("totalPrice") val totalPrice: TotalPriceResponse?
)
