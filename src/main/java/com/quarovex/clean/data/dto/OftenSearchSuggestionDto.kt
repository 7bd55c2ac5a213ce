/*
 * Pairs two strings, st and amount, with no JSON key annotations.
 */
package com.quarovex.clean.data.dto

data class OftenSearchSuggestionDto(
    val st: String,
    val amount: String,
)
