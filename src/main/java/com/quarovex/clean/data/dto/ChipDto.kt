/*
 * Data class pairing a tap value with a related search string.
 */
package com.quarovex.clean.data.dto

data class ChipDto(
    val tap: String,
    val relatedSearch: String
)
