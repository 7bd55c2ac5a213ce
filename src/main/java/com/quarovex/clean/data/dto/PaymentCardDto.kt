package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO банковской карты клиента.
 */
data class PaymentCardDto(
    @SerializedName("identifierCard") val identifierCard: String,
    @SerializedName("cardNumber") val lastFourDigits: String,
    @SerializedName("cardType") val cardType: String,
    @SerializedName("cardImage") val cardImage: String,
)
