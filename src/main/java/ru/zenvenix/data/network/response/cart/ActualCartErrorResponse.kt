package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import md.b_2

@Keep
sealed class ActualCartErrorResponse {
    companion object

    @Keep
    data class CartError409(
        @b_2("code")
        val code: String?,
        @b_2("details")
        val details: ActualCartErrorDetailsResponse?,
        @b_2("message")
        val message: String?,
    )
}
