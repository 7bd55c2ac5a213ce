/*
 * Holds the saved payment card list that Gson reads, along with an optional cart identifier.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

data class PaymentCardsResponseDto(
    @SerializedName("cartId") val cartId: String?,
    @SerializedName("customerCards") val customerCards: List<PaymentCardDto>,
)
