package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import md.b_2
import ru.zenvenix.data.network.response.common.ProductResponse

/**
 * Products and priority are both nullable; no default is applied here.
 */
@Keep
data class PreviouslyOrderedResponse(
    @b_2("items")
    val products: List<ProductResponse>?,
    @b_2("priority")
    val priority: Int?,
)
