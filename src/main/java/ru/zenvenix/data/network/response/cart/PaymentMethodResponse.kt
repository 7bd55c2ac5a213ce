/*
 * Groups payment types by delivery mode: the PICKUP, DELIVERY and UNKNOWN JSON keys each map to a
 * nullable list of PaymentTypeResponse values.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentMethodResponse(
    @field:SerializedName("PICKUP")
    val pickup: List<PaymentTypeResponse>?,

    @field:SerializedName("DELIVERY")
    val delivery: List<PaymentTypeResponse>?,

    @field:SerializedName("UNKNOWN")
    val unknown: List<PaymentTypeResponse>?,
)
