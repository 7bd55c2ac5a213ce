/*
 * One entry of the discounts list in the cart totals: a title paired with its numeric value,
 * either of which may be null.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TotalsDiscountResponse(
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("value") val value: Double?
)
