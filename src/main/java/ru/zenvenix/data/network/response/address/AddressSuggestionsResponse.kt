/*
 * Wraps the "suggestions" JSON array; null means the key was absent, not that the list is empty.
 */
package ru.zenvenix.data.network.response.address

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddressSuggestionsResponse(
    @SerializedName("suggestions") val suggestions: List<AddressSuggestedResponse>?
)
