/*
 * Groups a query's correction, suggestions, products and chips, keyed by field name.
 */
package com.quarovex.clean.data.dto

data class SuggestionDto(
    val query: String,
    val correction: String,
    val sts: List<OftenSearchSuggestionDto>,
    val products: List<ProductDto>,
    val taps: List<ChipDto>
)
