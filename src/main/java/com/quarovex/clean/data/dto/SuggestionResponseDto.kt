/*
 * Reads a response whose suggestion data sits under the "result" key.
 */
package com.quarovex.clean.data.dto

data class SuggestionResponseDto(
    val result: SuggestionDto
)
