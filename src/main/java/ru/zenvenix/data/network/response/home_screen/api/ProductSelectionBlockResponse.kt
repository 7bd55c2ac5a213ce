package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import md.b_2
import ru.zenvenix.data.network.response.common.ProductResponse

/**
 * Items, title and type are all nullable; no defaults apply here.
 */
@Keep
data class ProductSelectionBlockResponse(
    @b_2("items")
    val products: List<ProductResponse>?,
    @b_2("title")
    val title: String?,
    @b_2("type")
    val type: ProductSelectionBlockTypeResponse?,
)
