package ru.zenvenix.data.network.response.address

import androidx.annotation.Keep
import md.b_2

/**
 * The list itself is nullable, so handle both a null list and an empty one.
 */
@Keep
data class AddressSuggestionsResponse(
    @b_2("suggestions") val suggestions: List<AddressSuggestedResponse>?
)
