/*
 * Gson model holding a single link string read from the snake_case key payment_link.
 */
package ru.zenvenix.data.network.response.payment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PaymentLinkResponse(
    @field:SerializedName("payment_link")
    val paymentLink: String?
)
