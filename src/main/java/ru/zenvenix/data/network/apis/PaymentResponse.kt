package ru.zenvenix.data.network.apis

import androidx.annotation.Keep
import g9.b_2

/**
 * paymentLink is nullable, so callers must handle a missing link.
 */
@Keep
internal class PaymentResponse(
    @field:b_2("payment_link")
    val paymentLink: String?,
)
