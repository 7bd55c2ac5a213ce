/*
 * Gson model of one card entry in a payment JSON response, nesting a PaymentSystemResponse; every
 * property is nullable, so absent keys stay null.
 */
package ru.zenvenix.data.network.response.payment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentCardResponse(
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("invoiceId")
    val invoiceId: String?,
    @field:SerializedName("legalEntityId")
    val legalEntityId: String?,
    @field:SerializedName("maskedNumber")
    val maskedNumber: String?,
    @field:SerializedName("paymentSystem")
    val paymentSystem: PaymentSystemResponse?,
    @field:SerializedName("selected")
    val selected: Boolean?
)
