/*
 * Groups a search query and its correction with often-searched suggestions, matching products and
 * chip data.
 */
package com.quarovex.clean.domain.models

data class Suggestion(
    val query: String,
    val correction: String,
    val oftenSearch: List<OftenSearchSuggestion>,
    val products: List<Product>,
    val chipsData: List<ChipData>,
)
