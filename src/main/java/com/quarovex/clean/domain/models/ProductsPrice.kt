/*
 * Holds a price filter's fixed limits and optional chosen bounds.
 */
package com.quarovex.clean.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductsPrice(
    val minPriceLimit: Float,
    val minPrice: Float?,
    val maxPriceLimit: Float,
    val maxPrice: Float?
) : Parcelable {

    /**
     * True only when both chosen bounds are set.
     */
    val isNotNull: Boolean
        get() = minPrice != null && maxPrice != null
}
