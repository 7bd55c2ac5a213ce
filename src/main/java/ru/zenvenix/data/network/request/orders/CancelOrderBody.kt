package ru.zenvenix.data.network.request.orders

import androidx.annotation.Keep
import md.b_2

/**
 * A plain class, not a data class, so it has no generated equals, copy or toString.
 */
@Keep
class CancelOrderBody(
    @b_2("userInput") val userInput: String
)
