package ru.zenvenix.data.network.response.detail_product_cart.api

import androidx.annotation.Keep
import md.b_2

/**
 * Kept from shrinking. name and text may each be null independently.
 */
@Keep
data class InstructionResponse(
    @b_2("name")
    val name: String?,
    @b_2("text")
    val text: String?,
)
