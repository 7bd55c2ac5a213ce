package ru.zenvenix.data.network.response.payment

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Every field is nullable, so a key the server omits is read as null.
 */
@Keep
data class PaymentCardResponse(
    @field:JsonFieldName("id")
    val id: String?,
    @field:JsonFieldName("invoiceId")
    val invoiceId: String?,
    @field:JsonFieldName("legalEntityId")
    val legalEntityId: String?,
    @field:JsonFieldName("maskedNumber")
    val maskedNumber: String?,
    @field:JsonFieldName("paymentSystem")
    val paymentSystem: PaymentSystemResponse?,
    @field:JsonFieldName("selected")
    val selected: Boolean?
)
