package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import g9.b_2

/**
 * Every field is nullable, so a partly filled card still builds.
 */
@Keep
internal data class ChosenCard(
    @field:b_2("id")
    val id: String?,

    @field:b_2("maskedNumber")
    val maskedNumber: String?,

    @field:b_2("paymentSystem")
    val paymentSystem: PaymentSystem?,
)
