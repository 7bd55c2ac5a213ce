package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import md.b_2

/**
 * All fields are nullable, so callers must handle each one being absent.
 */
@Keep
data class ActualCartErrorDetailsResponse(
    @b_2("actualCart")
    val actualCart: CartResponse?,
    @b_2("buttonText")
    val buttonText: String?,
    @b_2("messageText")
    val messageText: String?,
    @b_2("titleText")
    val titleText: String?,
)
