/*
 * Gson model pairing the card list with a PaymentMethodResponse of payment types; either may be
 * null.
 */
package ru.zenvenix.data.network.response.payment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentResponse(
    @field:SerializedName("cards")
    val cards: List<PaymentCardResponse>?,
    @field:SerializedName("method")
    val method: PaymentMethodResponse?
)
