/*
 * Request body that Gson serializes to JSON with one "cardId" string.
 */
package ru.zenvenix.data.network.request.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentCardBody(
    @SerializedName("cardId") val cardId: String
)
