/*
 * Response model whose payment_link JSON field Gson maps to the nullable paymentLink.
 */
package ru.zenvenix.data.network.apis

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal class PaymentResponse(
    @field:SerializedName("payment_link")
    val paymentLink: String?,
)
