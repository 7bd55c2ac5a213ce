/*
 * Holds price figures parsed from JSON and nests an ExpiringResponse object for the expiring key.
 */
package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The property id reads from JSON key priceId, so Kotlin code uses id.
 */
@Keep
data class PriceResponse(
    @field:SerializedName("priceId")
    val id:String?,
    @field:SerializedName("base")
    val base:Double?,
    @field:SerializedName("crossed")
    val crossed:Double?,
    @field:SerializedName("discountPercent")
    val discountPercent:Double?,
    @field:SerializedName("expiring")
    val expiring:ExpiringResponse?,
)
