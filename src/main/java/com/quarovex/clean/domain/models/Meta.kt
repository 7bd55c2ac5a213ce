/*
 * Holds listing metadata: a mutable total plus optional sorts, prices and filter facets, all null
 * by default.
 */
package com.quarovex.clean.domain.models

data class Meta (
    var total: Int? = null,
    val sorts: List<ProductsSort>? = null,
    val prices: ProductsPrice? = null,
    val filterFacets: List<FilterFacet>? = null,
)
