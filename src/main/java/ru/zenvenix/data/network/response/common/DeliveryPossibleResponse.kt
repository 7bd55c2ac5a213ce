/*
 * Gson model pairing a delivery-possible code, whose enum comes from the domain package, with a
 * text string; both nullable.
 */
package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import ru.zenvenix.domain.product.DeliveryPossibleCodeResponse
import com.google.gson.annotations.SerializedName

@Keep
data class DeliveryPossibleResponse(
    @SerializedName("code")
    val code: DeliveryPossibleCodeResponse?,
    @SerializedName("text")
    val text: String?
)
