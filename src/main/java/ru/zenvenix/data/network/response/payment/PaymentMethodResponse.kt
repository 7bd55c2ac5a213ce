/*
 * Gson model grouping payment types under the uppercase keys PICKUP, DELIVERY and UNKNOWN; a
 * missing key leaves that list null, not empty.
 */
package ru.zenvenix.data.network.response.payment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentMethodResponse(
    @field:SerializedName("PICKUP")
    val pickup: List<PaymentTypeResponse>?,
    @field:SerializedName("DELIVERY")
    val delivery: List<PaymentTypeResponse>?,
    @field:SerializedName("UNKNOWN")
    val unknown: List<PaymentTypeResponse>?
)
