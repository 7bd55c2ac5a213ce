/*
 * Groups cart error bodies under a sealed class whose one nested type, CartError409, maps a code,
 * a message and a details object.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
sealed class ActualCartErrorResponse {
    companion object

    @Keep
    data class CartError409(
        @SerializedName("code")
        val code: String?,
        @SerializedName("details")
        val details: ActualCartErrorDetailsResponse?,
        @SerializedName("message")
        val message: String?,
    )
}
