package ru.zenvenix.data.network.response.detail_product_cart.api

import androidx.annotation.Keep
import md.b_2
import ru.zenvenix.data.network.response.common.ProductResponse

/**
 * This is a plain class, not a data class, so there is no generated equals, copy or toString.
 */
@Keep
class BundleProductSelectionResponse(
    @b_2("alsoBought")
    val alsoBought: List<ProductResponse?>?,
    @b_2("analogs")
    val analogs: List<ProductResponse?>?,
)
