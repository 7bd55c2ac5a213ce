/*
 * Carries the bonus count and the bonus discount figures as doubles, which Gson maps from the JSON
 * keys of the same names.
 */
package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName

data class BonusesDto(
    @SerializedName("bonusCount") val bonusCount: Double,
    @SerializedName("bonusDiscount") val bonusDiscount: Double,
    @SerializedName("bonusDiscountTotal") val bonusDiscountTotal: Double
)
