package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import serialization.JsonFieldName

/**
 * The JSON key is priceId but the property is id. Every value may be null.
 */
@Keep
data class PriceResponse(
    @field:JsonFieldName("priceId")
    val id:String?,
    @field:JsonFieldName("base")
    val base:Double?,
    @field:JsonFieldName("crossed")
    val crossed:Double?,
    @field:JsonFieldName("discountPercent")
    val discountPercent:Double?,
    @field:JsonFieldName("expiring")
    val expiring:ExpiringResponse?,
)
