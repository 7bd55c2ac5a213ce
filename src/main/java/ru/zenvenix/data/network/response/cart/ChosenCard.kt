/*
 * Gson model of a card with an id, a masked number and a nested payment system; every field is
 * nullable, so keys missing from the JSON stay null.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChosenCard(
    @field:SerializedName("id")
    val id: String?,

    @field:SerializedName("maskedNumber")
    val maskedNumber: String?,

    @field:SerializedName("paymentSystem")
    val paymentSystem: PaymentSystem?,
)
